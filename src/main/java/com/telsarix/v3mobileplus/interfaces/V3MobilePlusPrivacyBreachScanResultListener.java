package com.telsarix.v3mobileplus.interfaces;

/** Result of a privacy-breach (leaked account) scan, as JSON. */
public interface V3MobilePlusPrivacyBreachScanResultListener {
    void OnPrivacyBreachScanResult(String result);
}
