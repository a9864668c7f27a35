package com.telsarix.v3mobileplus.interfaces;

/** Result of a root multi-check: as {@link V3MobilePlusRootCheckResultListener}, with {@code data} a JSON array of detections. */
public interface V3MobilePlusRootMultiCheckResultListener {
    void onScanResult(int integrity, int status, String data, int ret);
}
