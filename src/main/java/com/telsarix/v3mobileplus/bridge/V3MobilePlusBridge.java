/*
 * Abstract contract shared by the bridge implementations that V3MobilePlusBridgeManager hands out,
 * an AIDLBridge by default or a ContentProviderBridge after fallback. Callers make the same calls
 * either way: they register a BridgeCallbackInterface, send commands through requestCommand, and
 * receive asynchronous results through that callback, while most methods return an int status
 * right away.
 */
package com.telsarix.v3mobileplus.bridge;

import android.content.Context;

import com.telsarix.v3mobileplus.interfaces.OptionsElement;

public abstract class V3MobilePlusBridge {
    public abstract int checkPermission(String licensekey, int permissiontype);

    public abstract int requestPermission(String licensekey, int permissiontype);

    public abstract int checkAgreementForType(String licensekey, int type);

    public abstract int requestAgreementForType(String licensekey, int type);

    public abstract int checkNotiPermission(String licensekey);

    public abstract int requestNotiPermission(String licensekey);

    public abstract void checkPolicyAgreement(String licensekey);
    public abstract int checkPolicyAgreementForType(String licensekey, int type);

    /**
     * In ContentProviderBridge the options are only stored and go out with the next requestCommand
     * 1 or 4.
     */
    public abstract int setOptionsElements(OptionsElement json);

    public abstract int setSecureViewDeviceId(int deviceId);

    public abstract void setIntroType(int type);

    public abstract void activateV3MobilePlus();

    public abstract int startThreatAppScan(int option, String pkgName);

    public abstract int startThreatAppScanWithInfo(int option, String pkgName);

    public abstract int startRootCheck(int option, String pkgName);

    public abstract int startRootCheck(int option, String pkgName, int intervalTime);

    public abstract int startRootMultiCheck(int option, String pkgName);

    public abstract int stopRootCheckInterval();

    public abstract int startPrivacyBreachScan(String pkgName, String filePath, int result);

    public abstract int startRealTimeScanData(String filePath, int result);

    public abstract int startUrlScan(String url, String pkgName);

    public abstract int startSmsScan(String message, String phoneNumber);

    public abstract int checkThreatAppScanPermission(String pkgName);
    public abstract int requestThreatAppScanPermission(String pkgName);
    public abstract int checkRootCheckerPermission(String pkgName);
    public abstract int requestRootCheckerPermission(String pkgName);
    public abstract int requestResultDetectionView(String pkgName, int blockTime);

    public abstract int requestPermissionBI(String licensekey, int permissiontype);

    public abstract int requestAgreementForTypeBI(String licensekey, int type);

    /**
     * ContentProviderBridge returns true without waiting for any answer.
     */
    public abstract boolean isBridgeAlive();

    public abstract void closeConnection();

    /**
     * ContentProviderBridge acts on command 1 or 4 to start, 2 to close, and sends 3 from
     * isBridgeAlive; it also remembers licensekey for later calls.
     */
    public abstract void requestCommand(Context contexts, int command, String licensekey, String packageName, int pluscletPermission);

    public abstract void setBridgeCallbackInterface(BridgeCallbackInterface callbackInterface);

    public abstract String getDeviceInfo(String pkgName);
}
