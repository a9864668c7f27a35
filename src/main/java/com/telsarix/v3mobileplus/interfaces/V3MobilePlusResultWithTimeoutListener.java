package com.telsarix.v3mobileplus.interfaces;

/**
 * Results of the remote control when started with a timeout
 * ({@link V3MobilePlusCtl#RmCtlV3MobilePlus(int, String, int)}); registered with
 * {@link V3MobilePlusCtl#registerResultListener(V3MobilePlusResultWithTimeoutListener)}.
 */
public interface V3MobilePlusResultWithTimeoutListener {
    /** The antivirus app has started on this app's request; the timeout is cancelled. */
    void OnV3MobilePlusStarted();

    /** Any other status of the antivirus app: one of V3MobilePlusCtl's ERR_ codes, with its message. */
    void OnV3MobilePlusStatus(int status, String message);

    /** The request failed before the app answered: ERR_V3M_TIMEOUT, ERR_INVALIED_LICENSEKEY, ERR_V3M_NOT_USABLE or a bridge error. */
    void OnV3MobilePlusError(int errorCode);
}
