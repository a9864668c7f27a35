package com.eltetec.webview.model;

public class Constants {
    public static final boolean DEBUG = false;
    public static final String VERSION = String.valueOf(1);
    // the offerwall server's address; the system property eltetec.offerwall.url points it elsewhere
    public static final String BASE_URL = System.getProperty("eltetec.offerwall.url", "https://ssl.offerwall.example/");
}
