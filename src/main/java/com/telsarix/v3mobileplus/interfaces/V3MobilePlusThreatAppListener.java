package com.telsarix.v3mobileplus.interfaces;

/** Result of a threat-app scan: JSON with the "mobileDeviceThreatInfo" array. */
public interface V3MobilePlusThreatAppListener {
    void OnThreatAppScanCompleted(String threatData);
}
