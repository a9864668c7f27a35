package com.telsarix.v3mobileplus.interfaces;

/** Result of a URL scan: a result code and the details as JSON. */
public interface V3MobilePlusUrlScanResultListener {
    void OnUrlScanResult(int resultCode, String result);
}
