package com.telsarix.v3mobileplus.interfaces;

/** Device information reported by the antivirus app, as JSON. */
public interface V3MobilePlusDeviceInfoListener {
    void OnDeviceInfoResult(String result);
}
