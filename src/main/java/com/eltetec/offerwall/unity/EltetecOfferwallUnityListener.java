package com.eltetec.offerwall.unity;

/**
 * Offerwall events forwarded to a Unity host.
 */
public interface EltetecOfferwallUnityListener {
    void onOfferwallLoadComplete();

    void onOfferwallLoadError();

    void onOfferwallClosed();
}
