package com.eltetec.offerwall;

/**
 * Result of loading the mini offerwall.
 */
public interface EltetecMiniOfferwallListener {
    void onSuccess();

    void onError(int code, String message);
}
