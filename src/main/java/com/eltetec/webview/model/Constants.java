package com.eltetec.webview.model;

public class Constants {
    public static final boolean DEBUG = false;
    public static final String VERSION = String.valueOf(1);
}
