package com.telsarix.v3mobileplus.interfaces;

/** Result of an SMS scan: a result code and the details as JSON. */
public interface V3MobilePlusSmsScanResultListener {
    void OnSmsScanResult(int resultCode, String result);
}
