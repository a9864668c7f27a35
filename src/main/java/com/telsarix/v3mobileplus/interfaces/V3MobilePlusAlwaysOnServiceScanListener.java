package com.telsarix.v3mobileplus.interfaces;

/** Results of the antivirus app's always-on (real-time) scan, as JSON. */
public interface V3MobilePlusAlwaysOnServiceScanListener {
    void OnAlwaysOnServiceScanResult(String result);
}
