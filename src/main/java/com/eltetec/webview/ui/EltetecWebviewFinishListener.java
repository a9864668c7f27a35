package com.eltetec.webview.ui;

/**
 * Called when the web offerwall's page asks to be closed.
 */
public interface EltetecWebviewFinishListener {
    void onFinish();
}
