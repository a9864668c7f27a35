package com.eltetec.webview.utils.loader;

/**
 * Results of the point requests: the total point and the point left after a use.
 */
public interface EltetecWebviewPointListener {
    void onReceivePoint(int point);

    void onErrorReceivePoint(String message);

    void onResultPoint(int point);

    void onErrorResultPoint(String message);
}
