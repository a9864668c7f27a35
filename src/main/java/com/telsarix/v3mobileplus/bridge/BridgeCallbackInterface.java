/*
 * Callback contract a bridge uses to hand results back to the host. ContentProviderBridge calls it
 * after a scan-done broadcast with plus status, malware lists, root-check data and threat-app
 * data, and the remaining methods carry results that bridge does not produce.
 */
package com.telsarix.v3mobileplus.bridge;

import com.telsarix.v3mobileplus.interfaces.DetectedMalwareInfo;

import java.util.List;

public interface BridgeCallbackInterface {
    public void bridgeCallbackCommand(int command);
    public void bridgeCallbackMalwareDetection(List<DetectedMalwareInfo> malwareList);
    public void bridgeCallbackPolicyAgreement(String result);
    public void bridgeCallbackMalwareDetectionResult(String packageName, String result);
    public void bridgeCallbackDeviceInfoResult(String param, String result);

    /**
     * From ContentProviderBridge, data is a JSON string holding auth and root, and source carries
     * the row's realtime value.
     */
    public void brideCallbackRootCheckScanData(String pkgName, int ret, int source, String data);

    public void brideCallbackRootMultiCheckScanData(String pkgName, int ret, int source, String data);

    public void bridgeCallbackThreatAppData(String threat);

    public void bridgeCallbackThreatAppScanData(String pkgName, String threatData);

    public void bridgeCallbackPrivacyBreachScanData(String path, String data);

    public void bridgeCallbackRealTimeScanData(String path, String data);

    public void bridgeCallbackUrlScanData(String url, int ret, String data);

    public void bridgeCallbackSmsScanData(String phone, int ret, String data);
    public void bridgeCallbackPlusStatus(int status, String message, String packageName);
}
