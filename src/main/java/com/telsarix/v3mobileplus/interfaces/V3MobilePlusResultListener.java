package com.telsarix.v3mobileplus.interfaces;

/**
 * Results of the V3 Mobile Plus remote control, registered with
 * {@link V3MobilePlusCtl#registerResultListener(V3MobilePlusResultListener)}.
 */
public interface V3MobilePlusResultListener {
    /** The antivirus app has started on this app's request (bridge status BRIDGE_STARTED). */
    void OnV3MobilePlusStarted();

    /** Any other status of the antivirus app: one of V3MobilePlusCtl's ERR_ codes, with its message. */
    void OnV3MobilePlusStatus(int status, String message);

    /** Reported whether the antivirus engine needs a patch; the engine now updates itself. */
    @Deprecated
    void OnPatchState(boolean patchNeeded);
}
