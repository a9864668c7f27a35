/*
 * Talks to the product app through its content provider: each request is packed into ContentValues
 * by getContentProviderValue and sent as an insert to the provider root, whose returned Uri
 * signals success or carries a permission code. Results come back asynchronously: a successful
 * requestCommand 1 or 4 registers mReceiver for the scan-done broadcast, which either handles
 * status scan 4 inline or calls queryResult to read the matching provider table and pass rows to
 * the BridgeCallbackInterface. setOptionsElements and setIntroType must be called before
 * requestCommand for their values to be sent, and closeConnection unregisters the receiver before
 * sending command 2.
 */
package com.telsarix.v3mobileplus.bridge;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.telsarix.v3mobileplus.interfaces.DetectedMalwareInfo;
import com.telsarix.v3mobileplus.interfaces.OptionsElement;
import com.telsarix.v3mobileplus.interfaces.SecureViewController;
import com.telsarix.v3mobileplus.interfaces.V3MobilePlusCtl;
import com.telsarix.v3mobileplus.interfaces.V3MobilePlusResultListener;
import com.telsarix.v3mobileplus.interfaces.parser.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContentProviderBridge extends V3MobilePlusBridge {
    private final String TAG = "ContentProviderManager";
    /**
     * Set through setBridgeCallbackInterface; every callback site checks it for null, so results
     * are dropped silently when none is set.
     */
    private BridgeCallbackInterface callbackInterface;
    private Context mCtx;
    /**
     * Holds only INTRO_TYPE, which requestCommand sends as introType, defaulting to 0 when
     * setIntroType was never called.
     */
    private final Bundle mConfig = new Bundle();
    /**
     * Last license passed to requestCommand, reused by isBridgeAlive and closeConnection; it
     * starts empty and becomes null if a caller passes null.
     */
    private String mLicense = "";
    /**
     * Stored by setOptionsElements and read only when requestCommand sends command 1 or 4.
     */
    private OptionsElement optionsElement;
    /**
     * Registered only after command 1 or 4 is accepted by the provider, and set to null by
     * closeConnection.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null)
                return;

            String action = intent.getAction();
            // Any other action is ignored; scan defaults to 0, which matches no case in
            // queryResult and so does nothing.
            if(action != null && action.equals("com.telsarix.v3mobileplus.SCAN_DONE")){
                int scan = intent.getIntExtra("scan", 0);  //  스캔에 대한 식별자
                // Scan 4 is a status notice handled here without a provider query; every other
                // identifier is resolved by queryResult.
                if ( scan == 4) {
                    int status = intent.getIntExtra("status", -1); //  결과값
                    String param = intent.getStringExtra("param");

                    // param is optional JSON; when its RA field is N the secure view is removed on
                    // the main thread. A missing RA field or malformed JSON throws and is
                    // swallowed, so listeners are still notified.
                    if(param != null && !param.isEmpty()) {
                        try {
                            JSONObject paramObject = new JSONObject(param);
                            String raField = paramObject.getString("RA");
                            if(raField.equals("N")) {
                                V3MobilePlusCtl.getInstance(mCtx).removeSecureViewOnMainThread();
                            }
                        } catch (Exception e) {
                        }
                    }

                    // Every registered result listener gets the raw status, -1 when the broadcast
                    // omits it, with an empty message.
                    ArrayList<V3MobilePlusResultListener> resultListeners = V3MobilePlusCtl.getInstance(mCtx).getV3MobilePlusResultListener();
                    if(resultListeners != null && resultListeners.size() > 0) {
                        for (V3MobilePlusResultListener resultListener : resultListeners) {
                            resultListener.OnV3MobilePlusStatus(status, "");
                        }
                    }
                } else {
                    queryResult(scan);
                }
            }
        }
    };
    ContentProviderBridge(Context context) {
        mCtx = context;
    }

    /**
     * Only two codes come out of here: 0 when the provider returns a Uri and 103 when it returns
     * null or the call throws, so callers never see an exception from the insert.
     */
    private int insertContentProviderValue(ContentValues values) {
        try {
            Uri result = mCtx.getContentResolver().insert(Uri.parse("content://com.telsarix.v3mobileplus.provider"), values);
            if(result != null)
                return 0;
        } catch(Exception e) {
            //  예외발생시 확인불가한 오류(103) 처리 후 처리루틴 진행은 하지 않음
            return 103;
        }

        return 103;
    }

    /**
     * Copies only Integer, String and Boolean values; any other type, or a null value such as a
     * null pkgName or license, is left out without warning. Empty strings are kept, which is how
     * marker keys like startRoot reach the provider.
     */
    private ContentValues getContentProviderValue(HashMap<String, Object> param){
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            Object object = entry.getValue();
            if(object instanceof Integer) {
                values.put(entry.getKey(), (Integer) entry.getValue());
            } else if(object instanceof String) {
                values.put(entry.getKey(), (String) entry.getValue());
            } else if(object instanceof Boolean) {
                values.put(entry.getKey(), (Boolean) entry.getValue());
            }
        }
        return values;
    }

    /**
     * Reads the provider table matching the scan identifier and forwards it to the callback: 1
     * reads scan rows, 2 reads root rows and 3 reads threat rows; other values do nothing.
     */
    private void queryResult(int scan){
        switch(scan){
            case 2:{
                Uri uri = Uri.parse("content://com.telsarix.v3mobileplus.provider/root");
                Cursor cursor = mCtx.getContentResolver().query(uri, null, null, null, null);
                String packageName = "";
                String auth = "";
                int result = -1;
                String info = "";
                int realTime = -1;

                if(cursor != null) {
                    // Each row overwrites the previous values, so only the last row is reported.
                    while (cursor.moveToNext()) {
                        packageName = cursor.getString(cursor.getColumnIndex("packageName"));
                        auth = cursor.getString(cursor.getColumnIndex("authToken"));
                        result = cursor.getInt(cursor.getColumnIndex("result"));
                        info = cursor.getString(cursor.getColumnIndex("info"));
                        realTime = cursor.getInt(cursor.getColumnIndex("realtime"));
                    }

                    // The result is forwarded only when the last row names this app, or when this
                    // code runs inside the product package itself; with no rows packageName stays
                    // empty and nothing is sent outside the product package.
                    if(mCtx.getPackageName().equals(packageName) || mCtx.getPackageName().equals("com.telsarix.v3mobileplus")) {
                        // data is a JSON string with auth set to the last row's authToken and root
                        // set to its info column.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("auth", auth);
                        jsonObject.put("root", info);
                        String data = jsonObject.toString();
                        if (callbackInterface != null) {
                            callbackInterface.brideCallbackRootCheckScanData(packageName, result, realTime, data);
                        }
                        cursor.close();
                    }
                }
                break;
            }
            case 3:{
                Uri uri = Uri.parse("content://com.telsarix.v3mobileplus.provider/threat");
                Cursor cursor = mCtx.getContentResolver().query(uri, null, null, null, null);
                String data = "";

                if(cursor != null) {
                    // Only the last threat value is kept; with no rows the callback still fires
                    // with an empty string.
                    while (cursor.moveToNext()) {
                        data = cursor.getString(cursor.getColumnIndex("threat"));
                    }

                    if (callbackInterface != null) {
                        callbackInterface.bridgeCallbackThreatAppData(data);
                    }
                    cursor.close();
                }
                break;
            }
            case 1:{
                Uri uri = Uri.parse("content://com.telsarix.v3mobileplus.provider/scan");
                Cursor cursor = mCtx.getContentResolver().query(uri, null, null, null, null);

                if(cursor != null) {
                    try {
                        ArrayList<DetectedMalwareInfo> mDetectedListInfo = new ArrayList<>();

                        // One DetectedMalwareInfo per row. detectTime, malwareType and
                        // malwareStatus are read as strings and parsed here, so a non-numeric
                        // value throws and the catch below drops the whole list, not just that
                        // row.
                        while (cursor.moveToNext()) {
                            DetectedMalwareInfo detectedMalwareInfo = new DetectedMalwareInfo();

                            detectedMalwareInfo.setPackageName(cursor.getString(cursor.getColumnIndex("packageName")));
                            detectedMalwareInfo.setDetectTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("detectTime"))));
                            detectedMalwareInfo.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
                            detectedMalwareInfo.setMalwareType(Integer.parseInt(cursor.getString(cursor.getColumnIndex("malwareType"))));
                            detectedMalwareInfo.setMalwareStatus(Integer.parseInt(cursor.getString(cursor.getColumnIndex("malwareStatus"))));

                            mDetectedListInfo.add(detectedMalwareInfo);
                        }

                        // An empty table still produces a callback with an empty list.
                        if(callbackInterface != null) {
                            callbackInterface.bridgeCallbackMalwareDetection(mDetectedListInfo);
                        }
                        cursor.close();
                    } catch(Exception e) {
                    }
                }
                break;
            }
        }
    }

    /**
     * startThreat 1 asks for a plain threat-app scan; the return is only the insert status (0 or
     * 103), while threat data is read by queryResult when a scan-done broadcast arrives.
     */
    @Override
    public int startThreatAppScan(int option, String pkgName) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("startThreat", 1);
        paramMap.put("option", option);
        paramMap.put("pkgName", pkgName);
        ContentValues values = getContentProviderValue(paramMap);
        return insertContentProviderValue(values);
    }

    /**
     * Same request with startThreat 2, sent only when checkThreatAppScanPermission returns 0; any
     * other code, including 109 or -1, is reported as 103.
     */
    @Override
    public int startThreatAppScanWithInfo(int option, String pkgName) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("startThreat", 2);
        paramMap.put("option", option);
        paramMap.put("pkgName", pkgName);
        int ret = checkThreatAppScanPermission(pkgName);
        if(ret == 0){
            ContentValues values = getContentProviderValue(paramMap);
            return insertContentProviderValue(values);
        }
        else{
            return 103;
        }
    }

    /**
     * startRoot carries an empty string, which getContentProviderValue keeps, so the key reaches
     * the provider as a marker.
     */
    @Override
    public int startRootCheck(int option, String pkgName) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("startRoot", "");
        paramMap.put("option", option);
        paramMap.put("pkgName", pkgName);
        ContentValues values = getContentProviderValue(paramMap);

        return insertContentProviderValue(values);
    }

    /**
     * Same root-check request with intervalTime added; stopRootCheckInterval later sends
     * stopInterval for this app's package.
     */
    @Override
    public int startRootCheck(int option, String pkgName, int intervalTime) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("startRoot", "");
        paramMap.put("option", option);
        paramMap.put("pkgName", pkgName);
        paramMap.put("intervalTime", intervalTime);
        ContentValues values = getContentProviderValue(paramMap);

        return insertContentProviderValue(values);
    }

    /**
     * Returns 103, the same code as a failed insert, without contacting the provider.
     */
    @Override
    public int startRootMultiCheck(int option, String pkgName) {
        return 103;
    }

    @Override
    public int stopRootCheckInterval() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("stopInterval", "");
        // Uses the host package name, as this method takes no parameter to supply one.
        paramMap.put("pkgName", mCtx.getPackageName());
        ContentValues values = getContentProviderValue(paramMap);

        return insertContentProviderValue(values);
    }

    @Override
    public int startPrivacyBreachScan(String pkgName, String appName, int option) {
        return 0;
    }

    @Override
    public int startRealTimeScanData(String filePath, int option){
        return 0;
    }

    @Override
    public int startUrlScan(String url, String pkgName) {
        return 0;
    }

    @Override
    public int startSmsScan(String message, String phoneNumber) {
        return 0;
    }

    /**
     * The insert status is discarded, so this call reports nothing back to the caller.
     */
    @Override
    public void checkPolicyAgreement(String pkgName) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("checkPolicyAgreement", "");
        paramMap.put("pkgName", mCtx.getPackageName());
        ContentValues values = getContentProviderValue(paramMap);
        insertContentProviderValue(values);
    }

    /**
     * Sends a permission request only when the check returns 109; any other code, for instance 0
     * or -1, is returned unchanged with no request made. Example: the check returns 109, the
     * insert succeeds, and 0 is returned.
     */
    @Override
    public int requestThreatAppScanPermission(String pkgName) {
        int ret = checkThreatAppScanPermission(pkgName);
        if(ret == 109) {
            try {
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("requestThreatAppPermission", "");
                paramMap.put("pkgName", pkgName);
                ContentValues values = getContentProviderValue(paramMap);
                return insertContentProviderValue(values);
            } catch (Exception e) {
                return -1;
            }
        }
        return ret;
    }

    @Override
    public int requestResultDetectionView(String pkgName, int blockTime) {return 0; }

    /**
     * The provider answers through the Uri returned by insert: its last path segment is parsed as
     * the code, so a Uri ending in /109 yields 109. A null Uri or empty segment gives -1; unlike
     * insertContentProviderValue, resolver exceptions and a non-numeric segment propagate to the
     * caller.
     */
    @Override
    public int checkThreatAppScanPermission(String pkgName) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("checkThreatAppPermission", "");
        paramMap.put("pkgName", pkgName);
        ContentValues values = getContentProviderValue(paramMap);
        Uri uri = mCtx.getContentResolver().insert(Uri.parse("content://com.telsarix.v3mobileplus.provider"), values);

        if(uri != null && uri.getLastPathSegment() != null && !uri.getLastPathSegment().isEmpty()) {
            return Integer.parseInt(uri.getLastPathSegment());
        }
        else {
            return -1;
        }
    }

    /**
     * Same Uri-segment protocol as checkThreatAppScanPermission, with checkRootCheckerPermission
     * as the marker key.
     */
    @Override
    public int checkRootCheckerPermission(String pkgName) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("checkRootCheckerPermission", "");
        paramMap.put("pkgName", pkgName);
        ContentValues values = getContentProviderValue(paramMap);
        Uri uri = mCtx.getContentResolver().insert(Uri.parse("content://com.telsarix.v3mobileplus.provider"), values);

        if(uri != null && uri.getLastPathSegment() != null && !uri.getLastPathSegment().isEmpty()) {
            return Integer.parseInt(uri.getLastPathSegment());
        }
        else {
            return -1;
        }
    }

    /**
     * Same Uri-segment protocol; unlike requestThreatAppScanPermission it sends the request
     * without checking first.
     */
    @Override
    public int requestRootCheckerPermission(String pkgName) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("requestRootCheckerPermission", "");
        paramMap.put("pkgName", pkgName);
        ContentValues values = getContentProviderValue(paramMap);
        Uri uri = mCtx.getContentResolver().insert(Uri.parse("content://com.telsarix.v3mobileplus.provider"), values);

        if(uri != null && uri.getLastPathSegment() != null && !uri.getLastPathSegment().isEmpty()) {
            return Integer.parseInt(uri.getLastPathSegment());
        }
        else {
            return -1;
        }
    }

    @Override
    public int checkPermission(String pkgName, int permissionType) {
        return 0;
    }

    @Override
    public int requestPermission(String pkgName, int permissionType) {
        return 0;
    }

    @Override
    public int checkAgreementForType(String pkgName, int agreementType) {
        return 0;
    }

    @Override
    public int requestAgreementForType(String pkgName, int agreementType) {
        return 0;
    }

    @Override
    public int checkNotiPermission(String pkgName) {
        return 0;
    }

    @Override
    public int requestNotiPermission(String pkgName) {
        return 0;
    }

    @Override
    public int checkPolicyAgreementForType(String pkgName, int agreementType) {
        return 0;
    }

    /**
     * The insert status is ignored and 0 is always returned; requestCommand's command 2 calls this
     * with -999.
     */
    @Override
    public int setSecureViewDeviceId(int id) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("setSecureViewDeviceId", "");
        paramMap.put("deviceId", id);
        ContentValues values = getContentProviderValue(paramMap);
        insertContentProviderValue(values);

        return 0;
    }

    @Override
    public int setOptionsElements(OptionsElement optionsElement) {
        this.optionsElement = optionsElement;
        return 0;
    }

    @Override
    public void setIntroType(int type) {
        mConfig.putInt("INTRO_TYPE", type);
    }

    @Override
    public void activateV3MobilePlus() {

    }

    @Override
    public int requestPermissionBI(String licensekey, int permissionType) {
        return 0;
    }

    @Override
    public int requestAgreementForTypeBI(String licensekey, int type) {
        return 0;
    }

    /**
     * Always returns true. It reissues requestCommand with command 3 and the stored license, and
     * requestCommand's switch has no case for 3, so no provider insert is made.
     */
    @Override
    public boolean isBridgeAlive() {
        requestCommand(mCtx, 3, mLicense, mCtx.getPackageName(), 0);
        return true;
    }

    /**
     * The receiver is unregistered first; if it is not registered, the resulting exception is
     * swallowed. Command 2 is then sent with the last stored license.
     */
    @Override
    public void closeConnection() {
        try {
            mCtx.unregisterReceiver(mReceiver);
            mReceiver = null;
        } catch(Exception e) { }

        requestCommand(mCtx, 2, mLicense, mCtx.getPackageName(), 0);
    }

    /**
     * Every call first stores licensekey in mLicense, even for commands that then send nothing.
     * Commands 1 and 4 build the same request, differing only in the command value written; 2
     * tears down; other values do nothing.
     */
    @Override
    public void requestCommand(Context context, int command, String licensekey, String packageName, int pluscletPermission) {
        mLicense = licensekey;
        switch (command) {
            case 1: {
                // Without a license nothing is sent and no receiver is registered.
                if(licensekey != null) {
                    HashMap<String, Object> paramMap = new HashMap<>();
                    paramMap.put("command", command);
                    paramMap.put("pkgName", context.getPackageName());
                    paramMap.put("license", licensekey);
                    paramMap.put("introType", mConfig.getInt("INTRO_TYPE", 0));
                    if (optionsElement != null) {
                        JSONObject resultObject;
                        int scope = optionsElement.getRootCheckScope();
                        // XOR clears the bit because it is known to be set here, e.g. scope 0x403
                        // becomes 0x003. The copy is built from the exclude-deleted,
                        // exclude-exception, timeout and scope settings alone, and optionsElement
                        // itself is left unchanged.
                        if ((scope & 0x400) > 0) {
                            //  커맨드 전달 전 0x400 값 제거
                            OptionsElement tmpElement = new OptionsElement.Builder(context)
                                    .setExcludeDeletedApps(optionsElement.isExcludeDeletedApps())
                                    .setExcludeExceptionApps(optionsElement.isExcludeExceptionsApps())
                                    .setTimeOut(optionsElement.getTimeout())
                                    .setRootCheckScope(scope ^ 0x400)
                                    .build();

                            resultObject = new JSONObject(tmpElement.toString());
                        }
                        else {
                            resultObject = new JSONObject(optionsElement.toString());
                        }

                        paramMap.put("optionElement", resultObject.toString());
                    }
                    ContentValues values = getContentProviderValue(paramMap);
                    int ret = insertContentProviderValue(values);
                    // Only a successful insert registers the receiver and reports status 0. On
                    // TIRAMISU and later the receiver is registered with RECEIVER_EXPORTED so
                    // broadcasts from other apps can reach it.
                    if(ret != 103) {
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.telsarix.v3mobileplus.SCAN_DONE");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            context.registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
                        } else {
                            context.registerReceiver(mReceiver, filter);
                        }

                        if (callbackInterface != null) {
                            callbackInterface.bridgeCallbackPlusStatus(0, "", mCtx.getPackageName());
                        }
                    }
                }
                break;
            }
            // Identical to command 1 except for the command value written into the request.
            case 4:{
                if(licensekey != null) {
                    HashMap<String, Object> paramMap = new HashMap<>();
                    paramMap.put("command", command);
                    paramMap.put("pkgName", context.getPackageName());
                    paramMap.put("license", licensekey);
                    paramMap.put("introType", mConfig.getInt("INTRO_TYPE", 0));
                    if (optionsElement != null) {
                        JSONObject resultObject;
                        int scope = optionsElement.getRootCheckScope();
                        if ((scope & 0x400) > 0) {
                            //  커맨드 전달 전 0x400 값 제거
                            OptionsElement tmpElement = new OptionsElement.Builder(context)
                                    .setExcludeDeletedApps(optionsElement.isExcludeDeletedApps())
                                    .setExcludeExceptionApps(optionsElement.isExcludeExceptionsApps())
                                    .setTimeOut(optionsElement.getTimeout())
                                    .setRootCheckScope(scope ^ 0x400)
                                    .build();

                            resultObject = new JSONObject(tmpElement.toString());
                        }
                        else {
                            resultObject = new JSONObject(optionsElement.toString());
                        }

                        paramMap.put("optionElement", resultObject.toString());
                    }
                    ContentValues values = getContentProviderValue(paramMap);
                    int ret = insertContentProviderValue(values);
                    if(ret != 103) {
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.telsarix.v3mobileplus.SCAN_DONE");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            context.registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
                        } else {
                            context.registerReceiver(mReceiver, filter);
                        }

                        if (callbackInterface != null) {
                            callbackInterface.bridgeCallbackPlusStatus(0, "", mCtx.getPackageName());
                        }
                    }
                }
                break;
            }
            case 2:
                // The secure-view device id is reset to -999 both in the provider and in the local
                // SecureViewController before command 2 is sent.
                setSecureViewDeviceId(-999);
                SecureViewController.getInstance(context).setDeviceId(-999);
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("command", command);
                paramMap.put("pkgName", context.getPackageName());
                // licensekey may be null here; getContentProviderValue then leaves the license key
                // out.
                paramMap.put("license", licensekey);
                ContentValues values = getContentProviderValue(paramMap);
                insertContentProviderValue(values);

                break;
        }
    }

    @Override
    public void setBridgeCallbackInterface(BridgeCallbackInterface callbackInterface) {
        this.callbackInterface = callbackInterface;
    }

    /**
     * Returns the deviceInfo column of the last provider row as-is; when the query returns null or
     * no rows, the fallback JSON with ret set to -1 is returned.
     */
    @Override
    public String getDeviceInfo(String param){
        JSONObject result = new JSONObject();
        result.put("ret", -1);
        String jsonResult = result.toString();
        Uri uri = Uri.parse("content://com.telsarix.v3mobileplus.provider/deviceinfo");
        Cursor cursor = mCtx.getContentResolver().query(uri, null, null, null, null);

        if(cursor != null) {
            while (cursor.moveToNext()) {
                jsonResult = cursor.getString(cursor.getColumnIndex("deviceInfo"));
            }

            cursor.close();
        }

        return jsonResult;
    }
}
