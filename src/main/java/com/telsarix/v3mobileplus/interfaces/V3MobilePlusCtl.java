/*
 * Controls a separately installed companion app from the host app. Callers get the singleton
 * through getInstance, register typed listeners, then send start and stop commands and feature
 * requests. Each request is checked against the companion's installed version and forwarded
 * through a bridge taken from V3MobilePlusBridgeManager. Results come back through the
 * BridgeCallbackInterface methods, several of which drop data addressed to another package;
 * root-check results are also reworked and given an integrity value before every listener in the
 * matching list receives them. The command and scan-start methods write the shared fields mState,
 * mRootCheckMode, mIntegrity, mTimeOut and the host-exclude flag, and the callbacks read them, so
 * a scope must be set before its results arrive.
 */
package com.telsarix.v3mobileplus.interfaces;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Patterns;

import com.telsarix.v3mobileplus.bridge.BridgeCallbackInterface;
import com.telsarix.v3mobileplus.bridge.V3MobilePlusBridge;
import com.telsarix.v3mobileplus.bridge.V3MobilePlusBridgeManager;
import com.telsarix.v3mobileplus.interfaces.http.TDSConnectionMgr;
import com.telsarix.v3mobileplus.interfaces.installer.ProductInstaller;
import com.telsarix.v3mobileplus.interfaces.parser.json.JSONArray;
import com.telsarix.v3mobileplus.interfaces.parser.json.JSONException;
import com.telsarix.v3mobileplus.interfaces.parser.json.JSONObject;
import com.telsarix.v3mobileplus.interfaces.patch.PatchManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * commonRmCtlV3MobilePlus registers this object as the bridge's callback target when it handles a
 * start-type command. That is how the callback methods below get called for this instance.
 */
public class V3MobilePlusCtl implements BridgeCallbackInterface {
    /**
     * Lazily filled by getInstance. mCtx is stored in the same step and supplies the package name
     * compared in the callbacks and the Context for every bridge call.
     */
    private static V3MobilePlusCtl instance = null;
    private static Context mCtx = null;
    public static final String TAG = "V3MobilePlus - AIDL";
    public final static boolean DEBUG = false;

    /**
     * Result codes returned by the public methods and passed to OnV3MobilePlusStatus or
     * OnV3MobilePlusError. ERR_SUCCESS is 0, so a bridge connection state of 0 also reads as
     * success. ERR_FAILURE is the fallback most feature methods return when a bridge call throws.
     */
    public final static int ERR_SUCCESS = 0;
    public final static int ERR_NOT_INSTALLED = 101;
    public final static int ERR_NEW_VERSION = 102;
    public final static int ERR_NOT_CONNECTABLE = 103;
    public final static int ERR_INVALIED_LICENSEKEY = 104;
    public final static int ERR_V3M_NOT_USABLE = 107;
    public final static int ERR_V3M_NOT_IN_PROFILE = 108;
    public final static int ERR_V3M_PERMISSION = 109;
    public final static int ERR_V3M_TIMEOUT = 110;
    public final static int ERR_V3M_LISTENER = 111;
    public final static int ERR_V3M_LOWER_VERSION = 112;
    public final static int ERR_V3M_PARTIAL_SUPPORT = 113;
    public final static int ERR_V3M_ROOTCHECK_SCOPE = 114;
    public final static int ERR_V3M_NOT_FOUND = 201;
    public final static int ERR_V3M_NOT_SIGNING = 203;
    public final static int ERR_V3M_NOT_CHECK = 202;
    public final static int ERR_FRIDA_DETECTED = 204;

    public final static int ERR_FAILURE = -1;

    /**
     * Command codes for RmCtlV3MobilePlus. START, START_WITH_ROOT and START_WITH_INTEGRATION are
     * handled alike as start commands: callback registration, a secure-view id reset and mState
     * moving to STATE_START. STOP tears the connection down, and any other value such as KEEPALIVE
     * is only sent through requestCommand.
     */
    public final static int RMCTLV3_CMD_START = 1;
    public final static int RMCTLV3_CMD_STOP = 2;
    public final static int RMCTLV3_CMD_KEEPALIVE = 3;
    public final static int RMCTLV3_CMD_START_WITH_ROOT = 4;
    public final static int RMCTLV3_CMD_START_WITH_INTEGRATION = 5;

    /**
     * Bit 1024 that callers may OR into a root-check scope. The start methods turn it into the
     * host-exclude flag and clear it from the scope they send. mRootCheckMode still keeps it.
     */
    public final static int EXCEPT_TEAMVIEWER_HOST = 1024;

    private final static int PATCH_TIMEOUT_MIN = 3*1000;
    private final static int PATCH_TIMEOUT_MAX = 20*1000;

    /**
     * Status value that bridgeCallbackPlusStatus treats as the started notice. Every other status
     * is forwarded to the listeners as a status code.
     */
    public final static int BRIDGE_STARTED = 0;
    public final static int ENGINE_UPDATED = 2;
    public final static int ROOTCHECK = 0;
    /**
     * The TDS reply is compared as text, so only the exact string "0" takes the success branch in
     * the onTDSResult handlers.
     */
    private final static String RESPONSE_SUCCESS = "0";
    private final static String RESPONSE_FAILURE = "-1|0";

    // 자동 시작 옵션
    public final static String OPTION_ELEMENT = "OPTION_ELEMENT";

    // 인트로 페이지 설정 옵션값
    public final static String INTRO_TYPE = "INTRO_TYPE";
    public final static int INTRO_TYPE_DEFAULT = 0;
    public final static int INTRO_TYPE_TOAST = 1;
    public final static int INTRO_TYPE_NONE = 2;

    public final static int REMOTE_APP = 1;
    public final static int PROFILE_CHECKED = 1;

    // V3MobilePlus Main 앱의 Play Store package name
    private final  String V3MOBILEPLUS_PACKAGENAME = "com.telsarix.v3mobileplus";
    /**
     * First URL tried by startProductMarketInstaller. startProductInstallURL compares a caller's
     * URL against it, ignoring case, to decide whether the https fallback applies.
     */
    private final  String GOOGLEPLAY_INSTALL_URL = "market://details?id="+V3MOBILEPLUS_PACKAGENAME;

    private final long KEEPALIVE_TIME = 60 * 1000;
    /**
     * Values stored in mState. mState itself starts at 0, which matches none of them.
     */
    public final static int STATE_START = 1;
    public final static int STATE_RUNNING = 2;
    public final static int STATE_STOP = 3;

    private final String TEAMVIEWHOST_PKG = "com.teamviewer.host.market";


    /**
     * Written by the command methods and read by bridgeCallbackCommand. A start command never
     * moves STATE_RUNNING back to STATE_START.
     */
    private int mState = 0;

    /**
     * Defaults to START. Because mState starts at 0, bridgeCallbackCommand returns early for every
     * result until a command changes one of these two fields.
     */
    private int mRmCtlCommand = RMCTLV3_CMD_START;
    private String mLicenseKey = null;

    private int mRmCtlTimeout = 0;
    /**
     * Timeout in seconds. A value of 0 or less arms no timer and also keeps the command path from
     * pushing error codes to the timeout listeners.
     */
    private int mTimeOut = 0;
    /**
     * Set when the delayed message is posted. It is cleared by the started notice or by the
     * Handler itself, so each arming reports at most one ERR_V3M_TIMEOUT.
     */
    private boolean mFlagTimeout = false;


    private V3MobilePlusBridgeManager bridgeMgr = null;

    /**
     * One list per callback kind, all created in the constructor. The getters at the end return
     * these same list objects, so outside code can change who gets callbacks.
     */
    private ArrayList<V3MobilePlusResultListener> mV3MPlusResultListener = null;
    private ArrayList<V3MobilePlusMalwareDetectListener> mV3MPlusMalwareDetectListener = null;
    private ArrayList<V3MobilePlusThreatAppListener> mV3PlusThreatAppListener = null;
    private ArrayList<V3MobilePlusResultWithTimeoutListener> mV3PlusResultWithTimeoutListener = null;
    private ArrayList<V3MobilePlusRootCheckResultListener> mV3PlusRootCheckResultListener = null;
    private ArrayList<V3MobilePlusRootMultiCheckResultListener> mV3PlusRootMultiCheckResultListener = null;
    private ArrayList<V3MobilePlusPolicyAgreementListener> mV3PlusPolicyAgreementListener = null;
    private ArrayList<V3MobilePlusAlwaysOnServiceScanListener> mV3PlusAlwaysOnServiceScanListener = null;
    private ArrayList<V3MobilePlusDeviceInfoListener> mV3PlusDeviceInfoListener = null;
    private ArrayList<V3MobilePlusMalwareDetectResultListener> mV3MPlusMalwareDetectResultListener = null;
    private ArrayList<V3MobilePlusUrlScanResultListener> mV3PlusUrlScanResultListener = null;
    private ArrayList<V3MobilePlusSmsScanResultListener> mV3PlusSmsScanResultListener = null;
    private ArrayList<V3MobilePlusPrivacyBreachScanResultListener> mV3PlusPrivacyBreachScanResultListener = null;
    V3MobilePlusResultWithTimeoutListener mListener ;


    private Bundle mConfiguration = new Bundle();
    /**
     * Null until setOptionsElements is called. When present, its root-check scope and timeout can
     * replace the arguments of commonRmCtlV3MobilePlus. Its isExcludeDeletedApps switches on
     * filtering of threat-app results.
     */
    private OptionsElement mOptionsElement;
    /**
     * The last scope chosen, with the EXCEPT_TEAMVIEWER_HOST bit still in it. Bit 0x10 turns on
     * the debugger merge in both root-check callbacks.
     */
    private int mRootCheckMode = 0;
    private Utils utils = new Utils();
    private boolean isInternalContentProvider = false;
    private String pkgNameForInternal = null;
    /**
     * 0 means the last signature check passed and 1 means it failed. The OR updates keep a failure
     * set across callbacks until a stop or bridgeCallbackCommand(2) resets it to 0. A TDS reply
     * can overwrite it with -2 or -4.
     */
    private int mIntegrity = 0;
    /**
     * When true, the root-check callbacks pass their JSON through removeTeamViewHost before
     * delivery.
     */
    private boolean isTeamviewHostExclude = false;

    /**
     * Builds every listener list empty plus a new bridge manager. No connection is attempted until
     * a command method calls tryToConnectBridge.
     */
    public V3MobilePlusCtl() {
        mV3MPlusResultListener = new ArrayList<V3MobilePlusResultListener>();
        mV3MPlusMalwareDetectListener = new ArrayList<V3MobilePlusMalwareDetectListener>();
        mV3PlusThreatAppListener = new ArrayList<V3MobilePlusThreatAppListener>();
        mV3PlusResultWithTimeoutListener = new ArrayList<V3MobilePlusResultWithTimeoutListener>();
        mV3PlusRootCheckResultListener = new ArrayList<V3MobilePlusRootCheckResultListener>();
        mV3PlusRootMultiCheckResultListener = new ArrayList<V3MobilePlusRootMultiCheckResultListener>();
        mV3PlusPolicyAgreementListener = new ArrayList<V3MobilePlusPolicyAgreementListener>();
        mV3PlusAlwaysOnServiceScanListener = new ArrayList<V3MobilePlusAlwaysOnServiceScanListener>();
        mV3PlusDeviceInfoListener = new ArrayList<V3MobilePlusDeviceInfoListener>();
        mV3MPlusMalwareDetectResultListener = new ArrayList<V3MobilePlusMalwareDetectResultListener>();
        mV3PlusUrlScanResultListener = new ArrayList<V3MobilePlusUrlScanResultListener>();
        mV3PlusSmsScanResultListener = new ArrayList<V3MobilePlusSmsScanResultListener>();
        mV3PlusPrivacyBreachScanResultListener = new ArrayList<V3MobilePlusPrivacyBreachScanResultListener>();

        bridgeMgr = new V3MobilePlusBridgeManager();
    }

    /**
     * Receives command results from the bridge.
     */
    @Override
    public void bridgeCallbackCommand(int resultCode) {
        // Results are ignored while the last command is plain START and mState is not
        // STATE_RUNNING. This also covers the time before any command, because both fields start
        // there. START_WITH_ROOT and START_WITH_INTEGRATION are not filtered here.
        if ((mRmCtlCommand == RMCTLV3_CMD_START) && (mState != STATE_RUNNING)) {
            return;
        }

        // Any code other than 2 cancels the pending timeout message. Code 2 instead clears
        // integrity and the root-check mode and closes the connection, without touching the timer.
        if (resultCode != 2) {
            mHandler.removeCallbacksAndMessages(null);
        }
        else{
            mIntegrity = 0;
                mRootCheckMode = 0;
            bridgeMgr.closeConnection();
        }
    }

    /**
     * Unlike most callbacks this one does not compare package names. Each non-null listener
     * receives the same list object.
     */
    @Override
    public void bridgeCallbackMalwareDetection(List<DetectedMalwareInfo> data) {
        if (mV3MPlusMalwareDetectListener != null && mV3MPlusMalwareDetectListener.size() > 0) {
            for (V3MobilePlusMalwareDetectListener listener : mV3MPlusMalwareDetectListener) {
                if (listener != null) {
                    listener.OnMalwareDetected(data);
                }
            }
        }
    }

    /**
     * Handles threat-app scan results addressed to this app's package.
     */
    @Override
    public void bridgeCallbackThreatAppScanData(String packageName, String data) {

        if (packageName.equals(mCtx.getPackageName())) {
            if (mV3PlusThreatAppListener != null && mV3PlusThreatAppListener.size() > 0) {

                // The filter runs once, before the loop, so every listener sees the same text. If
                // the filter fails, it hands back the original string.
                if (mOptionsElement != null) {
                    if (mOptionsElement.isExcludeDeletedApps()) {
                        data = removeNotInstalledPackage(data);
                    }
                }

                for (V3MobilePlusThreatAppListener listener : mV3PlusThreatAppListener) {
                    listener.OnThreatAppScanCompleted(data);
                }
            }
        }
    }

    /**
     * No package filter and no deleted-app filtering here, unlike bridgeCallbackThreatAppScanData.
     */
    @Override
    public void bridgeCallbackThreatAppData(String data) {
        if (mV3PlusThreatAppListener != null && mV3PlusThreatAppListener.size() > 0) {
            for (V3MobilePlusThreatAppListener listener : mV3PlusThreatAppListener) {
                if (listener != null) {
                    listener.OnThreatAppScanCompleted(data);
                }
            }
        }
    }

    /**
     * Handles one root-check result for this app. A positive ret is an error and goes straight out
     * with integrity 1 and empty data. Otherwise data must be JSON with "auth" and "root". An
     * empty or negative auth checks the signature locally and delivers at once. Any other auth is
     * first sent for TDS auth and delivered from that callback. A JSONException drops the result
     * silently.
     */
    @Override
    public void brideCallbackRootCheckScanData(String package_name, int status, int ret, String data) {
        if (package_name.equals(mCtx.getPackageName())) {

            if (ret > 0) {
                if (mV3PlusRootCheckResultListener != null && mV3PlusRootCheckResultListener.size() > 0) {
                    for (V3MobilePlusRootCheckResultListener listener : mV3PlusRootCheckResultListener) {
                        listener.onScanResult(1, status, "", ret);
                    }
                }
                return;
            }

            try {
                JSONObject rootCheckJson = new JSONObject(data);
                final String auth = rootCheckJson.get("auth").toString();
                String rootData = rootCheckJson.get("root").toString();
                // removeTeamViewHost returns entries unchanged unless their ruleid is 100000 and
                // their description names TEAMVIEWHOST_PKG.
                if ((rootCheckJson.get("root") != null) && (getTeamViewerHostExclude())) {
                    rootData = removeTeamViewHost(rootData);
                }
                // Needed as a separate final variable because the anonymous TDS callback captures
                // it, and rootData is reassigned just above.
                final String finalRootData = rootData;

                if (auth != null && !auth.isEmpty()) {
                    int authCode = getNumber(auth);

                    // Example: auth "-1" gives -1 and takes this local path. Auth "7", or "abc"
                    // that getNumber turns into 0, goes to TDS instead.
                    if (authCode < 0) {
                        //무결성
                        mIntegrity = mIntegrity | ((requestIntegrityCheck() == 0) ? 0: 1);

                        if (mV3PlusRootCheckResultListener != null && mV3PlusRootCheckResultListener.size() > 0) {
                            for (V3MobilePlusRootCheckResultListener listener : mV3PlusRootCheckResultListener) {

                                // debugger check scope
                                if ((mRootCheckMode & 0x10) == 0x10) {
                                    // An empty root string skips the debugger check and is
                                    // delivered as is.
                                    if (!rootData.isEmpty()) {
                                        JSONObject tmp = new JSONObject(rootData);
                                        // A detectedType from 1 to 7 passes through unchanged,
                                        // while 0 or 8 and above lets DebuggerManager rework the
                                        // JSON. Example: mode 0x11 with type 3 keeps rootData;
                                        // type 0 goes to checkDebugger.
                                        int type = (Integer) tmp.get("detectedType");
                                        if (type < 8 && type != 0) {
                                            listener.onScanResult(mIntegrity, status, rootData, 0);
                                        } else {
                                            listener.onScanResult(mIntegrity, status, DebuggerManager.getInstance().checkDebugger(rootData), 0);
                                        }
                                    }
                                    else{
                                        listener.onScanResult(mIntegrity, status, rootData, 0);
                                    }
                                } else {
                                    listener.onScanResult(mIntegrity, status, rootData, 0);
                                }
                            }
                        }
                    } else {
                        //TDS authentication
                        TDSConnectionMgr tdsConnectionMgr = new TDSConnectionMgr();
                        // Listeners are called only from onTDSResult, with mIntegrity replaced by
                        // the value computed from the reply.
                        tdsConnectionMgr.reuqestTdsAuth(auth, new TDSConnectionMgr.TDSConnectionCallback() {
                            @Override
                            public void onTDSResult(String data) {
                                // Maps the reply text to integrity. The four listed codes give 1,
                                // and "-2" and "-4" are kept as negatives. "0" takes a fresh
                                // signature check that replaces any earlier failure, and any other
                                // reply ORs a fresh check into mIntegrity. Example: "-2009" gives
                                // 1 even with a matching signature.
                                int integrity = 1;
                                if(data.equals("-2004") || data.equals("-2008") || data.equals("-2009") || data.equals("-2011"))
                                {
                                    integrity = 1;
                                }
                                else if(data.equals("-2")) {
                                    integrity = -2;
                                }
                                else if(data.equals("-4")){
                                    integrity = -4;
                                }
                                else if (data.equals(V3MobilePlusCtl.RESPONSE_SUCCESS)) {
                                    //무결성
                                    integrity = (requestIntegrityCheck() == 0) ? 0 : 1;
                                } else {
                                    //무결성
                                    integrity = mIntegrity | ((requestIntegrityCheck() == 0) ? 0 : 1);
                                }

                                // Assigned rather than OR-ed. Example: if an earlier reply left -2
                                // and the next reply is an unlisted code with a failing signature,
                                // -2 | 1 gives -1.
                                mIntegrity = integrity;

                                // Deliver TDS responses
                                if (mV3PlusRootCheckResultListener != null && mV3PlusRootCheckResultListener.size() > 0) {
                                    for (V3MobilePlusRootCheckResultListener listener : mV3PlusRootCheckResultListener) {

                                        // debugger check scope
                                        if ((mRootCheckMode & 0x10) == 0x10) {
                                            if (!finalRootData.isEmpty()) {
                                                JSONObject tmp = new JSONObject(finalRootData);
                                                int type = (Integer)tmp.get("detectedType");
                                                if (type < 8 && type != 0)
                                                {
                                                    listener.onScanResult(mIntegrity, status, finalRootData, 0);
                                                }
                                                else{
                                                    listener.onScanResult(mIntegrity, status, DebuggerManager.getInstance().checkDebugger(finalRootData), 0);
                                                }
                                            }
                                            else{
                                                listener.onScanResult(mIntegrity, status, finalRootData, 0);
                                            }
                                        } else {
                                            listener.onScanResult(mIntegrity, status, finalRootData, 0);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }else{
                    //무결성
                    mIntegrity = mIntegrity | ((requestIntegrityCheck() == 0) ? 0 : 1);

                    //providing results to listener
                    if (mV3PlusRootCheckResultListener != null && mV3PlusRootCheckResultListener.size() > 0) {
                        // Empty auth: same local integrity update and the same per-listener
                        // debugger handling as a negative auth code.
                        for (V3MobilePlusRootCheckResultListener listener : mV3PlusRootCheckResultListener) {
                            // debugger check scope
                            if ((mRootCheckMode & 0x10) == 0x10) {
                                if (!rootData.isEmpty()) {
                                    JSONObject tmp = new JSONObject(rootData);
                                    int type = (Integer) tmp.get("detectedType");
                                    if (type < 8 && type != 0) {
                                        listener.onScanResult(mIntegrity, status, rootData, 0);
                                    } else {
                                        listener.onScanResult(mIntegrity, status, DebuggerManager.getInstance().checkDebugger(rootData), 0);
                                    }
                                }
                                else{
                                    listener.onScanResult(mIntegrity, status, rootData, 0);
                                }
                            } else {
                                listener.onScanResult(mIntegrity, status, rootData, 0);
                            }
                        }
                    }
                }

            } catch (JSONException e) {
            }

        }
    }

    /**
     * Multi-result variant. Here "root" holds a JSON array of entries with the same fields as the
     * single result, and the positive-ret, auth and TDS handling follow
     * brideCallbackRootCheckScanData. With bit 0x10 set, a loop scans detectedType values and, if
     * no entry has 8, adds one checkDebugger() object. That object overwrites index 0 when the
     * array is the single all-zero placeholder and is appended otherwise.
     */
    @Override
    public void brideCallbackRootMultiCheckScanData(String package_name, int status, int ret, String data) {
        if (package_name.equals(mCtx.getPackageName())) {
            if (ret > 0) {
                if (mV3PlusRootMultiCheckResultListener != null && mV3PlusRootMultiCheckResultListener.size() > 0) {
                    for (V3MobilePlusRootMultiCheckResultListener listener : mV3PlusRootMultiCheckResultListener) {
                        listener.onScanResult(1, status, "", ret);
                    }
                }
                return;
            }

            try {
                JSONObject rootCheckJson = new JSONObject(data);
                final String auth = rootCheckJson.get("auth").toString();
                String rootData = rootCheckJson.get("root").toString();
                JSONArray rootDataArray = new JSONArray(rootData);
                if (!rootDataArray.isEmpty()) {
                    // Each entry is rewritten in place. An entry that only named TEAMVIEWHOST_PKG
                    // becomes the all-zero placeholder, so the array length never changes.
                    if (getTeamViewerHostExclude()) {
                        for (int i = 0; i < rootDataArray.length(); i++) {
                            rootData = removeTeamViewHost((rootDataArray.getJSONObject(i)).toString());
                            rootDataArray.put(i, new JSONObject(rootData));
                        }
                        rootData = rootDataArray.toString();
                    }
                }

                final JSONArray checkEmpty = rootDataArray;
                final String finalRootData = rootData;
                // Computed after the exclusion pass. So a lone entry that only named the excluded
                // package now counts as empty, and debugger findings replace it instead of sitting
                // beside it.
                final Boolean IS_EMPTY_ROOT_CHECK_RESULT = isEmptyRootMultiCheckResult(checkEmpty);

                if (auth != null && !auth.isEmpty()) {
                    int authCode = getNumber(auth);
                    if (authCode < 0) {
                        //무결성
                        mIntegrity = mIntegrity | ((requestIntegrityCheck() == 0) ? 0 : 1);
                        //providing results to listener
                        if (mV3PlusRootMultiCheckResultListener != null && mV3PlusRootMultiCheckResultListener.size() > 0) {
                            for (V3MobilePlusRootMultiCheckResultListener listener : mV3PlusRootMultiCheckResultListener) {
                                // debugger check scope
                                if ((mRootCheckMode & 0x10) == 0x10) {
                                    if (!rootDataArray.isEmpty()) {
                                        for (int i = 0; i < rootDataArray.length(); i++) {
                                            // Example: types [3, 5] reach the last index without
                                            // an 8, so one debugger check runs. Types [3, 8] break
                                            // at index 1 and nothing is added.
                                            int tmp = (Integer)rootDataArray.getJSONObject(i).get("detectedType");
                                            if( tmp == 8) // Add EXIST this mean JNI and CPP exist
                                                break;
                                            if (i == rootDataArray.length() - 1) {
                                                String res = DebuggerManager.getInstance().checkDebugger();
                                                if(!res.isEmpty()) {
                                                    JSONObject debugDetectInfo = new JSONObject(res);
                                                    if (IS_EMPTY_ROOT_CHECK_RESULT) {
                                                        // put(0, ...) replaces the placeholder at index 0,
                                                        // while put(obj) appends after the existing entries.
                                                        rootDataArray.put(0, debugDetectInfo);
                                                    } else {
                                                        rootDataArray.put(debugDetectInfo);
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                        listener.onScanResult(mIntegrity, status, rootDataArray.toString(), 0);
                                    } else{
                                        listener.onScanResult(mIntegrity, status, finalRootData, 0);
                                    }
                                } else {
                                    listener.onScanResult(mIntegrity, status, finalRootData, 0);
                                }
                            }
                        }
                    } else {
                        //TDS authentication
                        TDSConnectionMgr tdsConnectionMgr = new TDSConnectionMgr();
                        // Parsed again from the final string, so the TDS callback works on its own
                        // array object, separate from rootDataArray.
                        JSONArray finalRootJsonArray = new JSONArray(finalRootData);
                        tdsConnectionMgr.reuqestTdsAuth(auth, new TDSConnectionMgr.TDSConnectionCallback() {
                            @Override
                            public void onTDSResult(String data) {
                                int integrity = 1;
                                if(data.equals("-2004") || data.equals("-2008") || data.equals("-2009") || data.equals("-2011"))
                                {
                                    integrity = 1;
                                }
                                else if(data.equals("-2")) {
                                    integrity = -2;
                                }
                                else if(data.equals("-4")){
                                    integrity = -4;
                                }
                                else if (data.equals(RESPONSE_SUCCESS)) {
                                    //무결성
                                    integrity = (requestIntegrityCheck() == 0) ? 0 : 1;
                                } else {
                                    //무결성
                                    integrity = mIntegrity | ((requestIntegrityCheck() == 0) ? 0 : 1);
                                }

                                mIntegrity = integrity;

                                // Deliver TDS responses
                                if (mV3PlusRootMultiCheckResultListener != null && mV3PlusRootMultiCheckResultListener.size() > 0) {
                                    for (V3MobilePlusRootMultiCheckResultListener listener : mV3PlusRootMultiCheckResultListener) {
                                        // debugger check scope
                                        if ((mRootCheckMode & 0x10) == 0x10) {
                                            if (!finalRootJsonArray.isEmpty()) {
                                                for (int i = 0; i < finalRootJsonArray.length(); i++) {
                                                    int tmp = (Integer)finalRootJsonArray.getJSONObject(i).get("detectedType");
                                                    if( tmp == 8) // Add EXIST this mean JNI and CPP exist
                                                        break;

                                                    if (i == finalRootJsonArray.length() - 1) {
                                                        final String debugDetectInfo = DebuggerManager.getInstance().checkDebugger();
                                                        if(!debugDetectInfo.isEmpty()) {
                                                            JSONObject debugDetectInfoJ = new JSONObject(debugDetectInfo);
                                                            if (IS_EMPTY_ROOT_CHECK_RESULT) {
                                                                finalRootJsonArray.put(0, debugDetectInfoJ);
                                                            } else {
                                                                finalRootJsonArray.put(debugDetectInfoJ);
                                                            }
                                                        }
                                                        break;
                                                    }
                                                }
                                                listener.onScanResult(mIntegrity, status, finalRootJsonArray.toString(), 0);
                                            } else{
                                                listener.onScanResult(mIntegrity, status, finalRootData, 0);
                                            }
                                        } else {
                                            listener.onScanResult(mIntegrity, status, finalRootData, 0);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }else{
                    //무결성
                    mIntegrity = mIntegrity | ((requestIntegrityCheck() == 0) ? 0 : 1);

                    //providing results to listener
                    if (mV3PlusRootMultiCheckResultListener != null && mV3PlusRootMultiCheckResultListener.size() > 0) {
                        for (V3MobilePlusRootMultiCheckResultListener listener : mV3PlusRootMultiCheckResultListener) {
                            // debugger check scope
                            if ((mRootCheckMode & 0x10) == 0x10) {
                                if (!rootDataArray.isEmpty()) {
                                    for (int i = 0; i < rootDataArray.length(); i++) {
                                        int tmp = (Integer)rootDataArray.getJSONObject(i).get("detectedType");
                                        if( tmp == 8) // Add EXIST this mean JNI and CPP exist
                                            break;

                                        if (i == rootDataArray.length() - 1) {
                                            final String debugDetectInfo = DebuggerManager.getInstance().checkDebugger();
                                            if(!debugDetectInfo.isEmpty()) {
                                                JSONObject debugDetectInfoJ = new JSONObject(debugDetectInfo);
                                                if (IS_EMPTY_ROOT_CHECK_RESULT) {
                                                    rootDataArray.put(0, debugDetectInfoJ);
                                                } else {
                                                    rootDataArray.put(debugDetectInfoJ);
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    listener.onScanResult(mIntegrity, status, rootDataArray.toString(), 0);
                                } else{
                                    listener.onScanResult(mIntegrity, status, finalRootData, 0);
                                }
                            } else {
                                listener.onScanResult(mIntegrity, status, finalRootData, 0);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Reads ret, reason, description, detectedType and ruleid. A missing field or a value of
     * another type makes get or a cast throw, which is caught and yields false. Example: one entry
     * {"ret":0,"reason":0,"description":"","detectedType":0,"ruleid":0} gives true; two such
     * entries give false.
     */
    private Boolean isEmptyRootMultiCheckResult(JSONArray jsonArray) {
        // True only when the array holds exactly one entry whose fields are all 0 or empty
        boolean isEmptyRootResult = false;
        try {
            if(!jsonArray.isEmpty()) {
                if (jsonArray.length() == 1) {
                    JSONObject rootCheckObj = jsonArray.getJSONObject(0);
                    int tmpRet = (int) rootCheckObj.get("ret");
                    int tmpReason = (int) rootCheckObj.get("reason");
                    String tmpDescription = (String) rootCheckObj.get("description");
                    int tmpDetectedType = (int) rootCheckObj.get("detectedType");
                    int tmpRuleId = (int) rootCheckObj.get("ruleid");
                    if (tmpRet == 0 && tmpDescription.isEmpty() && tmpReason == 0 && tmpDetectedType == 0 && tmpRuleId == 0) {
                        isEmptyRootResult = true;
                    }
                }
            }
        } catch( Exception e) {
            isEmptyRootResult = false;
        }
        return isEmptyRootResult;
    }

    /**
     * Delivers start and status notices to both result listener lists.
     */
    @Override
    public void bridgeCallbackPlusStatus(int status, String data, String package_name) {
        int resultStatus;
        // A null package name is accepted and reported as ERR_V3M_PARTIAL_SUPPORT, while another
        // app's package name is ignored.
        if (package_name == null) {
            resultStatus = V3MobilePlusCtl.ERR_V3M_PARTIAL_SUPPORT;
        } else {
            if (!package_name.equals(mCtx.getPackageName())) {
                return;
            }
            resultStatus = status;
        }
        // Compares the raw status rather than resultStatus, so status 0 counts as started even
        // when the package name was null.
        if (status == BRIDGE_STARTED) {
            if ((mV3MPlusResultListener != null) && (mV3MPlusResultListener.size() > 0)) {
                for (V3MobilePlusResultListener listener : mV3MPlusResultListener) {
                    listener.OnV3MobilePlusStarted();
                }
            }
            if ((mV3PlusResultWithTimeoutListener != null) && (mV3PlusResultWithTimeoutListener.size() > 0)) {
                for (V3MobilePlusResultWithTimeoutListener listener : mV3PlusResultWithTimeoutListener) {
                    // Disarming happens inside the loop, so it runs only when at least one timeout
                    // listener is registered.
                    mFlagTimeout = false;
                    mHandler.removeCallbacksAndMessages(null);
                    listener.OnV3MobilePlusStarted();
                }
            }
        } else {
            if (data != null && !data.isEmpty()) {
                try {
                    JSONObject jsondata = new JSONObject(data);
                    // A missing "RA" key or unreadable JSON is swallowed, and status delivery
                    // still goes ahead. Only the exact value "N" posts the secure-view removal.
                    final String bRA = jsondata.getString("RA");
                    if (bRA.equals("N")) {
                        removeSecureViewOnMainThread();
                    }
                } catch (Exception e) {
                }
            }
            // call user setting call back function for every registered callback list.
            if ((mV3MPlusResultListener != null) && (mV3MPlusResultListener.size() > 0)) {
                for (V3MobilePlusResultListener listener : mV3MPlusResultListener) {
                    listener.OnV3MobilePlusStatus(resultStatus, "");
                }
            }
            if ((mV3PlusResultWithTimeoutListener != null) && (mV3PlusResultWithTimeoutListener.size() > 0)) {
                for (V3MobilePlusResultWithTimeoutListener listener : mV3PlusResultWithTimeoutListener) {
                    listener.OnV3MobilePlusStatus(resultStatus, "");
                }
            }
        }
    }

    /**
     * No package filter; every non-null listener receives the raw data string.
     */
    @Override
    public void bridgeCallbackPolicyAgreement(String data) {
        if (mV3PlusPolicyAgreementListener != null && mV3PlusPolicyAgreementListener.size() > 0) {
            for (V3MobilePlusPolicyAgreementListener listener : mV3PlusPolicyAgreementListener) {
                if (listener != null) {
                    listener.OnPolicyAgreement(data);
                }
            }
        }
    }

    /**
     * Delivered only for this app's package. Null entries in the list are skipped, the same rule
     * the device-info, malware-result, URL, SMS and privacy callbacks below follow.
     */
    @Override
    public void bridgeCallbackRealTimeScanData(String package_name, String data) {
        if (package_name.equals(mCtx.getPackageName())) {
            if (mV3PlusAlwaysOnServiceScanListener != null && mV3PlusAlwaysOnServiceScanListener.size() > 0) {
                for (V3MobilePlusAlwaysOnServiceScanListener listener : mV3PlusAlwaysOnServiceScanListener) {
                    if (listener != null) {
                        listener.OnAlwaysOnServiceScanResult(data);
                    }
                }
            }
        }
    }

    @Override
    public void bridgeCallbackDeviceInfoResult(String package_name, String data) {
        if (package_name.equals(mCtx.getPackageName())) {
            if (mV3PlusDeviceInfoListener != null && mV3PlusDeviceInfoListener.size() > 0) {
                for (V3MobilePlusDeviceInfoListener listener : mV3PlusDeviceInfoListener) {
                    if (listener != null) {
                        listener.OnDeviceInfoResult(data);
                    }
                }
            }
        }
    }

    @Override
    public void bridgeCallbackMalwareDetectionResult(String package_name, String resultData) {
        if (package_name.equals(mCtx.getPackageName())) {
            if (mV3MPlusMalwareDetectResultListener != null && mV3MPlusMalwareDetectResultListener.size() > 0) {
                for (V3MobilePlusMalwareDetectResultListener listener : mV3MPlusMalwareDetectResultListener) {
                    if (listener != null) {
                        listener.OnMalwareDetectedResult(resultData);
                    }
                }
            }
        }
    }

    @Override
    public void bridgeCallbackUrlScanData(String package_name, int resultcode, String resultData) {
        if (package_name.equals(mCtx.getPackageName())) {
            if (mV3PlusUrlScanResultListener != null && mV3PlusUrlScanResultListener.size() > 0) {
                for (V3MobilePlusUrlScanResultListener listener : mV3PlusUrlScanResultListener) {
                    if (listener != null) {
                        listener.OnUrlScanResult(resultcode, resultData);
                    }
                }
            }
        }
    }

    @Override
    public void bridgeCallbackSmsScanData(String package_name, int resultcode, String resultData) {
        if (package_name.equals(mCtx.getPackageName())) {
            if (mV3PlusSmsScanResultListener != null && mV3PlusSmsScanResultListener.size() > 0) {
                for (V3MobilePlusSmsScanResultListener listener : mV3PlusSmsScanResultListener) {
                    if (listener != null) {
                        listener.OnSmsScanResult(resultcode, resultData);
                    }
                }
            }
        }
    }

    @Override
    public void bridgeCallbackPrivacyBreachScanData(String package_name, String resultData) {
        if(package_name.equals(mCtx.getPackageName())) {
            if(mV3PlusPrivacyBreachScanResultListener != null && mV3PlusPrivacyBreachScanResultListener.size() >0) {
                for (V3MobilePlusPrivacyBreachScanResultListener listener : mV3PlusPrivacyBreachScanResultListener ) {
                    if( listener != null ) {
                        listener.OnPrivacyBreachScanResult(resultData);
                    }
                }
            }
        }
    }

    /**
     * Bound to the main looper. It handles the delayed message posted in commonRmCtlV3MobilePlus,
     * and removeCallbacksAndMessages(null) elsewhere cancels that message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Both checks must hold. A started notice clears the flag first, so a late message
            // sends nothing.
            if (mTimeOut > 0 && mFlagTimeout) {
                sendErrorCode(ERR_V3M_TIMEOUT);
                mFlagTimeout = false;
            }
        }
    };

    /**
     * Creates the instance under the class lock. Only the Context from the creating call is
     * stored; later calls with another Context get the same instance still bound to the first one.
     */
    public static V3MobilePlusCtl getInstance(Context context) {

        if (instance == null) {
            synchronized (V3MobilePlusCtl.class) {
                if (instance == null) {
                    instance = new V3MobilePlusCtl();
                    mCtx = context;
                }
            }
        }
        return instance;
    }

    /**
     * Returns 0 for null or non-numeric text, so such an auth value takes the TDS path in the
     * root-check callbacks. Example: "-3" gives -3; "x1" gives 0.
     */
    private int getNumber(String val) {
        try {
            return Integer.parseInt(val);
        } catch (Exception ex) {
        }
        return 0;
    }

    /**
     * Refuses with ERR_V3M_PARTIAL_SUPPORT when Utils reports the companion below 2031. A listener
     * already present is added again and would be called twice.
     */
    public synchronized int registerResultListener(V3MobilePlusResultListener listener) {
        if (utils.isV3MPLowerVersion(mCtx, 2031)) {
            return ERR_V3M_PARTIAL_SUPPORT;
        }

        if (mV3MPlusResultListener != null) {
            mV3MPlusResultListener.add(listener);
        }

        return ERR_SUCCESS;
    }

     /**
      * ArrayList.remove drops only the first match, so a listener added twice needs two calls.
      */
     public synchronized void unRegisterResultListener(V3MobilePlusResultListener listener) {
        if (mV3MPlusResultListener != null && mV3MPlusResultListener.contains(listener)) {
            mV3MPlusResultListener.remove(listener);
        }
    }

    /**
     * This overload has no version check and also keeps the last registered listener in mListener.
     * Duplicates are added.
     */
    public synchronized void registerResultListener(V3MobilePlusResultWithTimeoutListener listener) {
        if (mV3PlusResultWithTimeoutListener != null) {
            mListener = listener;
            mV3PlusResultWithTimeoutListener.add(listener);
        }
    }

    public synchronized void unRegisterResultListener(V3MobilePlusResultWithTimeoutListener listener) {
        if (mV3PlusResultWithTimeoutListener != null && mV3PlusResultWithTimeoutListener.contains(listener)) {
            mV3PlusResultWithTimeoutListener.remove(listener);
        }
    }

    /**
     * Returns false for null. A listener already present is added again; true means it was
     * appended.
     */
    public synchronized boolean registerMalwareDetectListener(V3MobilePlusMalwareDetectListener listener) {
        boolean retVal = false;

        if (mV3MPlusMalwareDetectListener != null && listener != null) {
            mV3MPlusMalwareDetectListener.add(listener);
            retVal = true;
        }

        return retVal;

    }

    /**
     * Returns true only if the listener was present; one call removes one occurrence.
     */
    public synchronized boolean unRegisterMalwareDetectListener(V3MobilePlusMalwareDetectListener listener) {
        boolean retVal = false;

        if (mV3MPlusMalwareDetectListener != null && mV3MPlusMalwareDetectListener.contains(listener)) {
            mV3MPlusMalwareDetectListener.remove(listener);
            retVal = true;
        }

        return retVal;

    }

    /**
     * Returns true both for a new listener and for one already listed, which is not added twice.
     * Returns false for null.
     */
    public synchronized boolean registerThreatAppListener(V3MobilePlusThreatAppListener listener) {
        boolean retVal = false;
        try {
            if (mV3PlusThreatAppListener.contains(listener)) {
                return true;
            }
            if (mV3PlusThreatAppListener != null && listener != null) {
                mV3PlusThreatAppListener.add(listener);
                retVal = true;
            }
        } catch (Exception ex) {
        }

        return retVal;
    }

    public synchronized void unRegisterThreatAppListener(V3MobilePlusThreatAppListener listener) {
        if (mV3PlusThreatAppListener != null && mV3PlusThreatAppListener.contains(listener)) {
            mV3PlusThreatAppListener.remove(listener);
        }
    }

    /**
     * Adds only when not already present and reports nothing back. The multi-check, policy,
     * always-on and device-info registrations below follow the same rule.
     */
    public synchronized void registerRootCheckResultListener(V3MobilePlusRootCheckResultListener listener) {
        if (mV3PlusRootCheckResultListener != null) {
            if (!mV3PlusRootCheckResultListener.contains(listener))
                mV3PlusRootCheckResultListener.add(listener);
        }
    }

    public synchronized void unRegisterRootCheckResultListener(V3MobilePlusRootCheckResultListener listener) {
        if (mV3PlusRootCheckResultListener != null && mV3PlusRootCheckResultListener.contains(listener)) {
            mV3PlusRootCheckResultListener.remove(listener);
        }
    }

    public synchronized void registerRootMultiCheckResultListener(V3MobilePlusRootMultiCheckResultListener multiRootCheckListener) {
        if (mV3PlusRootMultiCheckResultListener != null) {
            if (!mV3PlusRootMultiCheckResultListener.contains(multiRootCheckListener))
                mV3PlusRootMultiCheckResultListener.add(multiRootCheckListener);
        }
    }

    public synchronized void unRegisterRootMultiCheckResultListener(V3MobilePlusRootMultiCheckResultListener multiRootCheckListener) {
        if (mV3PlusRootMultiCheckResultListener != null && mV3PlusRootMultiCheckResultListener.contains(multiRootCheckListener)) {
            mV3PlusRootMultiCheckResultListener.remove(multiRootCheckListener);
        }
    }

    public synchronized void registerPolicyAgreementListener(V3MobilePlusPolicyAgreementListener listener) {
        if (mV3PlusPolicyAgreementListener != null) {
            if (!mV3PlusPolicyAgreementListener.contains(listener))
                mV3PlusPolicyAgreementListener.add(listener);
        }
    }

    public synchronized void unRegisterPolicyAgreementListener(V3MobilePlusPolicyAgreementListener listener) {
        if (mV3PlusPolicyAgreementListener != null && mV3PlusPolicyAgreementListener.contains(listener)) {
            mV3PlusPolicyAgreementListener.remove(listener);
        }

    }

    public synchronized void registerAlwaysOnServiceScanListener(V3MobilePlusAlwaysOnServiceScanListener listener) {
        if (mV3PlusAlwaysOnServiceScanListener != null) {
            if (!mV3PlusAlwaysOnServiceScanListener.contains(listener))
                mV3PlusAlwaysOnServiceScanListener.add(listener);
        }
    }

    public synchronized void unRegisterAlwaysOnServiceScanListener(V3MobilePlusAlwaysOnServiceScanListener listener) {
        if (mV3PlusAlwaysOnServiceScanListener != null && mV3PlusAlwaysOnServiceScanListener.contains(listener)) {
            mV3PlusAlwaysOnServiceScanListener.remove(listener);
        }
    }

    public synchronized void registerDeviceInfoListener(V3MobilePlusDeviceInfoListener listener) {
        if(mV3PlusDeviceInfoListener != null) {
            if(!mV3PlusDeviceInfoListener.contains(listener))
                mV3PlusDeviceInfoListener.add(listener);
        }
    }

    public synchronized void unRegisterDeviceInfoListener(V3MobilePlusDeviceInfoListener listener) {
        if(mV3PlusDeviceInfoListener != null && mV3PlusDeviceInfoListener.contains(listener)) {
            mV3PlusDeviceInfoListener.remove(listener);
        }
    }

    /**
     * Same rule as the malware registration: null gives false, and duplicates are appended. The
     * URL, SMS and privacy registrations below behave the same way.
     */
    public synchronized boolean registerMalwareDetectResultListener(V3MobilePlusMalwareDetectResultListener listener) {
        boolean retVal = false;

        if (mV3MPlusMalwareDetectResultListener != null && listener != null) {
            mV3MPlusMalwareDetectResultListener.add(listener);
            retVal = true;
        }

        return retVal;
    }

    public synchronized boolean unRegisterMalwareDetectResultListener(V3MobilePlusMalwareDetectResultListener listener) {
        boolean retVal = false;

        if (mV3MPlusMalwareDetectResultListener != null && mV3MPlusMalwareDetectResultListener.contains(listener)) {
            mV3MPlusMalwareDetectResultListener.remove(listener);
            retVal = true;
        }

        return retVal;
    }

    public synchronized boolean registerUrlScanResultListener(V3MobilePlusUrlScanResultListener listener) {
        boolean retVal = false;

        if(mV3PlusUrlScanResultListener != null && listener != null){
            mV3PlusUrlScanResultListener.add(listener);
            retVal = true;
        }

        return retVal;
    }

    /**
     * No return value; removes the first matching entry if present.
     */
    public synchronized void unRegisterUrlScanResultListener(V3MobilePlusUrlScanResultListener listener) {
        if(mV3PlusUrlScanResultListener != null && mV3PlusUrlScanResultListener.contains(listener)){
            mV3PlusUrlScanResultListener.remove(listener);
        }
    }

    public synchronized boolean registerSmsScanResultListener(V3MobilePlusSmsScanResultListener listener) {
        boolean retVal = false;

        if(mV3PlusSmsScanResultListener != null && listener != null){
            mV3PlusSmsScanResultListener.add(listener);
            retVal = true;
        }

        return retVal;
    }

    public synchronized void unRegisterSmsScanResultListener(V3MobilePlusSmsScanResultListener listener) {
        if(mV3PlusSmsScanResultListener != null && mV3PlusSmsScanResultListener.contains(listener)){
            mV3PlusSmsScanResultListener.remove(listener);
        }
    }

    public synchronized boolean registerPrivacyBreachScanResultListener(V3MobilePlusPrivacyBreachScanResultListener listener) {
        boolean retVal = false;

        if(mV3PlusPrivacyBreachScanResultListener != null && listener != null){
            mV3PlusPrivacyBreachScanResultListener.add(listener);
            retVal = true;
        }

        return retVal;
    }

    public synchronized void unRegisterPrivacyBreachScanResultListener(V3MobilePlusPrivacyBreachScanResultListener listener) {
        if(mV3PlusPrivacyBreachScanResultListener != null && mV3PlusPrivacyBreachScanResultListener.contains(listener) ){
            mV3PlusPrivacyBreachScanResultListener.remove(listener);
        }
    }

    /**
     * The third argument goes to the slot that start-with-root reads as a scope and other commands
     * read as a timeout in seconds. Example: (RMCTLV3_CMD_START, key, 30) arms a 30-second timer.
     */
    public synchronized int RmCtlV3MobilePlus(int cmd, String licenseKey, int timeout) {
        return commonRmCtlV3MobilePlus(cmd, licenseKey, timeout);
    }

    /**
     * Passes 0. Non-root commands then run with no timer, and start-with-root falls back to the
     * options scope or returns ERR_V3M_ROOTCHECK_SCOPE.
     */
    public synchronized int RmCtlV3MobilePlus(int cmd, String licenseKey) {
        return commonRmCtlV3MobilePlus(cmd, licenseKey, 0);
    }

    /**
     * Routes to the variant that records pkgNameForInternal and sets isInternalContentProvider.
     * That variant never arms a timer or sets the bridge callback.
     */
    public synchronized int RmCtlV3MobilePlus(int cmd, String licenseKey, int rootCheckMode, String pkgNameForInternal) {
        return commonRmCtlV3MobilePlus(cmd, licenseKey, rootCheckMode, pkgNameForInternal);
    }

    /**
     * Entries whose ruleid parses to 100000 and whose description contains the package are
     * changed; all others come back as the same string. Null or empty input is returned unchanged.
     * Example: "a.b;" + TEAMVIEWHOST_PKG + ";c.d" becomes "a.b;c.d".
     */
    private String removeTeamViewHost(String rootCheckDesc) {
        String retJsonStr = rootCheckDesc;
        if (rootCheckDesc != null && !rootCheckDesc.isEmpty()) {
            JSONObject jsonObject = new JSONObject(rootCheckDesc);
            String descrp = jsonObject.get("description").toString();
            int ruleID = Integer.parseInt(jsonObject.get("ruleid").toString());
            /***********************************************************************************************
            TeamViewer Host check format: description json has these cases
            1. only the teamviewer pkg found - RuleID(100000), description(com.teamviewer.host.market)
            2. multiple packages found including teamviewer - RuleID(100000), description(otherpackagename;com.teamviewer.host.market)
             ***********************************************************************************************/
            if ((ruleID == 100000) && (descrp.contains(TEAMVIEWHOST_PKG))) {
                // split treats ";" as a regular expression with no special meaning, so it splits
                // at each semicolon and drops trailing empty parts.
                String checkString = ";";
                String[] separatedDescription = descrp.split(checkString);
                final String teamViewHostString = TEAMVIEWHOST_PKG;
                if (separatedDescription != null) {
                    StringBuilder description = new StringBuilder();
                    if (separatedDescription.length == 1) {
                        //Case #1: only the teamviewer pkg found, report an empty result
                        JSONObject newJsonObject = new JSONObject();
                        newJsonObject.put("detectedType", 0);
                        newJsonObject.put("reason", 0);
                        newJsonObject.put("ruleid", 0);
                        newJsonObject.put("description", "");
                        newJsonObject.put("ret", 0);
                        return newJsonObject.toString();
                    } else {
                        //Case #2: remove "com.teamviewer.host.market" in the description
                        for (String str : separatedDescription) {
                            if (!str.equals(teamViewHostString)) {
                                // The separator goes in only between kept parts, so no leading or
                                // trailing semicolon appears.
                                if (description.length() != 0) {
                                    description.append(checkString);
                                }
                                description.append(str);
                            }
                        }

                        jsonObject.remove(descrp);
                        jsonObject.put("description", description.toString());
                        retJsonStr = jsonObject.toString();
                    }
                }
            }
        }
        return retJsonStr;
    }


    /**
     * Steps run in this order: install check, per-command version and scope or timeout setup,
     * license check, wake-up when the companion is unusable, recording the command, arming the
     * timer, connecting, setting the callback, then sending. Returns 0 when the command was sent,
     * otherwise an ERR_ code or the bridge's connection state.
     */
    private int commonRmCtlV3MobilePlus(int cmd, String licenseKey, int rootCheckMode) {
        if(!checkV3MobilePlusInstalled())
            return ERR_NOT_INSTALLED;

        if (cmd == RMCTLV3_CMD_START_WITH_ROOT) {
            if(utils.isV3MPLowerVersion(mCtx))
                return ERR_V3M_LOWER_VERSION;

            // A positive options scope wins over the argument. The interval version check refuses
            // only when the options ask for an interval of 0 or more.
            if ((mOptionsElement != null) && (mOptionsElement.getRootCheckScope() > 0)) {
                mRootCheckMode = mOptionsElement.getRootCheckScope();
                if (mOptionsElement.getRootCheckInterval() >= 0) {
                    if (utils.isV3MPLowerVersionForDeviceInfoAndIntervalRC(mCtx))
                        return ERR_V3M_LOWER_VERSION;
                }
            } else if (rootCheckMode > 0) {
                mRootCheckMode = rootCheckMode;
            } else {
                return ERR_V3M_ROOTCHECK_SCOPE;
            }
        } else if (cmd == RMCTLV3_CMD_START_WITH_INTEGRATION) {
            // Neither this branch nor the root branch sets mTimeOut, so the value left by an
            // earlier command still decides whether errors go to the timeout listeners.
            if (utils.isV3MPLowerVersion(mCtx, 2487))
                return ERR_V3M_LOWER_VERSION;
        } else {
            // Example: -1 with an options timeout of 15 gives mTimeOut 15. -1 without options
            // stays -1, which counts as no timeout.
            mTimeOut = rootCheckMode;
            if (rootCheckMode < 0) {
                if (mOptionsElement != null && mOptionsElement.getTimeout() > 0) {
                    mTimeOut = mOptionsElement.getTimeout();
                }
            }
        }

        // With a timeout set, the error is also pushed to OnV3MobilePlusError; the code is
        // returned either way.
        if (licenseKey == null) {
            if (mTimeOut > 0) {
                sendErrorCode(ERR_INVALIED_LICENSEKEY);
            }

            return ERR_INVALIED_LICENSEKEY;
        }

        if ( !checkV3MobilePlusInstalled()) {
            return ERR_NOT_INSTALLED;
        }

        // Launches the companion's activity and carries on without waiting; the connection attempt
        // below runs right after.
        if ( !ProductInstaller.isUsableProduct(mCtx, V3MOBILEPLUS_PACKAGENAME)) {
            sendIntentForWakeUp();
        }

        // Recorded before connecting, so bridgeCallbackCommand compares against this command even
        // when the connection fails.
        mRmCtlCommand = cmd;
        mLicenseKey = licenseKey;

        if (mTimeOut > 0) {
            mFlagTimeout = true;
            // mTimeOut is in seconds and the delay in milliseconds. Example: 30 gives 30000 ms.
            mHandler.sendEmptyMessageDelayed(0, mTimeOut * 1000);
        }

        int bridgeConnState = bridgeMgr.tryToConnectBridge(mCtx);

        // Set whether or not the connection succeeded, and before the command is sent.
        if (mRmCtlCommand == RMCTLV3_CMD_START || mRmCtlCommand == RMCTLV3_CMD_START_WITH_ROOT || mRmCtlCommand == RMCTLV3_CMD_START_WITH_INTEGRATION)
            bridgeMgr.getBridge(mCtx).setBridgeCallbackInterface(V3MobilePlusCtl.this);

        // Connected: send and return the state. Not connected but usable: nothing is sent; with a
        // timeout the state is also pushed as an error, and without one it is just returned at the
        // end.
        if (bridgeConnState == 0
                || ProductInstaller.isUsableProduct(mCtx, V3MOBILEPLUS_PACKAGENAME)) {

            if (bridgeConnState == 0) {
                // do command.
                V3MobilePlusBridge bridge = bridgeMgr.getBridge(mCtx);
                bridge.requestCommand(mCtx, cmd, licenseKey, mCtx.getPackageName(), rootCheckMode);

                if ((cmd == RMCTLV3_CMD_START) || (cmd == RMCTLV3_CMD_START_WITH_ROOT) || (cmd == RMCTLV3_CMD_START_WITH_INTEGRATION)) {
                    // secure view 관련 initialization
                    SecureViewController.getInstance(mCtx).setDeviceId(-999);

                    if (mState != STATE_RUNNING) {
                        mState = STATE_START;
                    }
                } else if (cmd == RMCTLV3_CMD_STOP) {
                    // If any stop step throws, the connection is still closed and
                    // ERR_NOT_CONNECTABLE is returned instead of 0.
                    try {
                        mState = STATE_STOP;
                        bridgeMgr.getBridge(mCtx).activateV3MobilePlus();
                        initSecureViewDeviceId();
                        mIntegrity = 0;
                        bridgeMgr.closeConnection();
                    } catch (Exception e) {
                        bridgeMgr.closeConnection();
                        bridgeConnState = ERR_NOT_CONNECTABLE;
                    }

                    // Cleared whether or not the stop steps succeeded.
                    setTeamViewerHostExclude(false);
                }

                return bridgeConnState;
            } else {
                if (mTimeOut > 0) {
                    // deliver the AIDL error to the client as is
                    sendErrorCode(bridgeConnState);
                    return bridgeConnState;
                }
            }

        } else {
            if (mTimeOut > 0) {
                sendErrorCode(ERR_V3M_NOT_USABLE);
            }

            return ERR_V3M_NOT_USABLE;
        }

        return bridgeConnState;
    }

    /**
     * Variant for a caller-given internal package name. Install and version checks run only for
     * start-with-root, which takes the third argument as its scope with no options lookup. No
     * timer is armed and no callback is set.
     */
    private int commonRmCtlV3MobilePlus(int cmd, String licenseKey, int rootCheckMode, String pkgNameForInternal) {

        this.pkgNameForInternal = pkgNameForInternal;
        isInternalContentProvider = true;

        if (cmd == RMCTLV3_CMD_START_WITH_ROOT) {
            if(!checkV3MobilePlusInstalled())
                return ERR_NOT_INSTALLED;

            if(utils.isV3MPLowerVersion(mCtx))
                return ERR_V3M_LOWER_VERSION;

            mRootCheckMode = rootCheckMode;
        } else {
            mTimeOut = rootCheckMode;
            if(rootCheckMode < 0){
                if(mOptionsElement != null && mOptionsElement.getTimeout() > 0) {
                    mTimeOut = mOptionsElement.getTimeout();
                }
            }
        }

        if(licenseKey == null) {
            if(mTimeOut > 0){
                sendErrorCode(ERR_INVALIED_LICENSEKEY);
            }
            return ERR_INVALIED_LICENSEKEY;
        }

        if( !ProductInstaller.isUsableProduct(mCtx, V3MOBILEPLUS_PACKAGENAME)) {
            sendIntentForWakeUp();
        }

        mRmCtlCommand = cmd;
        mLicenseKey = licenseKey;

        int bridgeConnState = bridgeMgr.tryToConnectBridge(mCtx);

        // Connected or usable falls through to the state handling below; otherwise
        // ERR_V3M_NOT_USABLE is returned.
        if(bridgeConnState == ERR_SUCCESS
                || ProductInstaller.isUsableProduct(mCtx, V3MOBILEPLUS_PACKAGENAME)) {

        } else {
            if(mTimeOut > 0) {
                sendErrorCode(ERR_V3M_NOT_USABLE);
            }
            return ERR_V3M_NOT_USABLE;
        }

        // Only a successful connection changes mState. A failed one with a timeout set pushes the
        // raw connection state as an error.
        if(bridgeConnState == ERR_SUCCESS) {
            if ( (cmd == RMCTLV3_CMD_START) || (cmd == RMCTLV3_CMD_START_WITH_ROOT) || (cmd == RMCTLV3_CMD_START_WITH_INTEGRATION)) {
                if(mState != STATE_RUNNING) {
                    mState = STATE_START;
                }
            } else if (cmd == RMCTLV3_CMD_STOP) {
                try {
                    mState = STATE_STOP;
                    bridgeMgr.getBridge(mCtx).activateV3MobilePlus();
                    bridgeMgr.closeConnection();

                } catch (Exception e) {
                    bridgeConnState = ERR_NOT_CONNECTABLE;
                }
            }

        } else {
            if(mTimeOut > 0) {
                sendErrorCode(bridgeConnState);
            }
        }
        return bridgeConnState;
    }

     /**
      * Asks ProductInstaller, whereas the command paths use the private PackageManager lookup
      * checkV3MobilePlusInstalled.
      */
     public synchronized boolean isV3MobileInstalled() {
         return ProductInstaller.isInstallationProduct(mCtx, V3MOBILEPLUS_PACKAGENAME);
    }

    /**
     * Returns 0 only when the companion has exactly one signer, the memory check does not return
     * 1, and that signer matches the embedded certificate string. A null PackageInfo gives
     * ERR_V3M_NOT_CHECK. A missing package or any other exception gives ERR_V3M_NOT_FOUND.
     */
    public synchronized int requestIntegrityCheck() {
        try {
            PackageInfo packageInfo = null;

            Signature[] sigs;
            // API 28 and up reads signers through signingInfo; older versions read the signatures
            // field.
            if(Build.VERSION.SDK_INT >= 28){
                packageInfo = mCtx.getPackageManager().getPackageInfo(V3MOBILEPLUS_PACKAGENAME,PackageManager.GET_SIGNING_CERTIFICATES);
                if(packageInfo == null)
                    return ERR_V3M_NOT_CHECK;

                sigs = packageInfo.signingInfo.getApkContentsSigners();
            }else{
                packageInfo = mCtx.getPackageManager().getPackageInfo(V3MOBILEPLUS_PACKAGENAME, PackageManager.GET_SIGNATURES);
                if(packageInfo == null)
                    return ERR_V3M_NOT_CHECK;

                sigs = packageInfo.signatures;
            }

            // Example: a package with two signers returns here, before the memory check and the
            // comparison.
            if(1 != sigs.length){
                return ERR_V3M_NOT_SIGNING;
            }

            /* Memory Detection */
             MemoryCheckManager memoryCheckManager = MemoryCheckManager.getInstance();
             // Runs before the certificate comparison, so ERR_FRIDA_DETECTED takes precedence over
             // a signer mismatch.
             if(1 == memoryCheckManager.checkMemory())
             {
                return ERR_FRIDA_DETECTED;
             }

            // checking TelsaRix official signature
            for (int i = 0, len = sigs.length; i < len; i++) {
                // toCharsString gives the hex form of the encoded certificate, compared as an
                // exact, case-sensitive string.
                if (sigs[i].toCharsString().equals("3082019b30820104a00302010202044b84b93a300d06092a864886f70d01010505003011310f300d0603550403130641686e4c61623020170d3130303232343035323933305a180f32303630303231323035323933305a3011310f300d0603550403130641686e4c616230819f300d06092a864886f70d010101050003818d0030818902818100ea026802bd244414697938a78ab685223204cc216bf698619f2428e14e5b3d0de8658d0cd6807480455131a3017718bd0318d59c47edda6b41feaaddb87c8803330640ae87bdf3d521aa3c7c065cdd049d4fa2b76c6047fd3ae7cacebf953bbb1a4e39ab1cace6e5d66d30a49396ca7d3a5e83402054a43b404f7b64060468e70203010001300d06092a864886f70d010105050003818100e0fddd199b6a32462cb12b69c6e10c0fc3fe19629bf6d0d0edc2d25aacc06cd08e1397c241b52be68ba24e02ad2efab799dc919d6dc1c9303d5850dab346a4b254f5692c9a5165c74d599974d895baf88b0de1b9da9309546bf762bc420bca74e8e2dc2087f01a389a03e2916cf2504b3427facf2a1bb4add493324b51dd5192")) {
                    return ERR_SUCCESS;
                }

            }

            return ERR_V3M_NOT_SIGNING;
        } catch (Exception ex) {
            return ERR_V3M_NOT_FOUND;
        }
    }

    /**
     * Tries the market-scheme URL first and, if that throws, the https store page. ERR_FAILURE
     * comes back only when both throw.
     */
    public synchronized int startProductMarketInstaller() {

        try {
            return ProductInstaller.startOpenMarketInstaller(mCtx, GOOGLEPLAY_INSTALL_URL);
        } catch (Exception ex) {
            try {
                return ProductInstaller.startOpenMarketInstaller(mCtx, "https://play.google.com/store/apps/details?id="+V3MOBILEPLUS_PACKAGENAME);
            } catch (Exception e) {
                e.printStackTrace();
                return ERR_FAILURE;
            }
        }
    }

    public synchronized int installTStore() {
        try {
            return ProductInstaller.installTStore(mCtx);
        } catch (Exception e) {
            return ERR_FAILURE;
        }

    }

    /**
     * Ignores any value from ProductInstaller and returns ERR_SUCCESS unless the call throws.
     */
    public synchronized int installOneStore() {
        try {
            ProductInstaller.installOneStore(mCtx);
            return ERR_SUCCESS;
        } catch (Exception e) {
            return ERR_FAILURE;
        }
    }

    public synchronized int installOlleh() {

        try {
            return ProductInstaller.installOllehMarket(mCtx);
        } catch (Exception e) {
            return ERR_FAILURE;
        }
    }

    public synchronized int installLGUPlus() {
        try {
            return ProductInstaller.installLGUPlus(mCtx);
        } catch (Exception e) {
            return ERR_FAILURE;
        }
    }

    /**
     * The https fallback applies only when url equals GOOGLEPLAY_INSTALL_URL ignoring case. Any
     * other failed url, or a failed fallback, returns ERR_FAILURE.
     */
    public synchronized int startProductInstallURL(String url) {
        try {
            return ProductInstaller.startOpenMarketInstaller(mCtx, url);
        } catch (Exception ex) {

            if(url.equalsIgnoreCase(GOOGLEPLAY_INSTALL_URL)) {
                try {
                    return ProductInstaller.startOpenMarketInstaller(mCtx, "https://play.google.com/store/apps/details?id="+V3MOBILEPLUS_PACKAGENAME);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return ERR_FAILURE;
        }
    }

    public synchronized boolean isV3MobileRunning(String packageName) {
        return bridgeMgr.getBridge(mCtx).isBridgeAlive();
    }

    public void setIntroType(int type) {
            bridgeMgr.getBridge(mCtx).setIntroType(type);
    }

    /**
     * Any exception from getBridge or the bridge call is swallowed and ERR_FAILURE returned. The
     * scan-start methods below use the same pattern.
     */
    public synchronized int checkThreatAppScanPermission() {
        int retVal = ERR_FAILURE;
        try {
            retVal = bridgeMgr.getBridge(mCtx).checkThreatAppScanPermission(mCtx.getPackageName());
        } catch (Exception e) {

        }

        return retVal;
    }

    public synchronized int requestThreatAppScanPermission() {
        int retVal = ERR_FAILURE;
        try {
            retVal = bridgeMgr.getBridge(mCtx).requestThreatAppScanPermission(mCtx.getPackageName());
        } catch (Exception e) {

        }

        return retVal;
    }

    public synchronized int startThreatAppScan(int mode) {
        int retVal = ERR_FAILURE;
        try {
            retVal = bridgeMgr.getBridge(mCtx).startThreatAppScan(mode, mCtx.getPackageName());
        } catch (Exception e) {
        }

        return retVal;
    }

    public synchronized int startThreatAppScanWithInfo(int mode) {
        int retVal = ERR_FAILURE;
        try {
            retVal = bridgeMgr.getBridge(mCtx).startThreatAppScanWithInfo(mode, mCtx.getPackageName());
        } catch (Exception e) {
        }

        return retVal;
    }

    /**
     * Stores the full scope for the callbacks but sends it without EXCEPT_TEAMVIEWER_HOST.
     * Example: 0x411 stores 0x411, sets the exclude flag and sends 0x011. A scope of 0 or less is
     * refused before any state changes.
     */
    public synchronized int startRootcheck(int scope) {

          if(utils.isV3MPLowerVersion(mCtx)) {
            return ERR_V3M_LOWER_VERSION;
        }

        if (scope <= 0) {
            return ERR_V3M_ROOTCHECK_SCOPE;
        }
        mRootCheckMode = scope;

        // The XOR clears the bit here because the test above proved it is set.
        if ((scope & EXCEPT_TEAMVIEWER_HOST) > 0) {
            setTeamViewerHostExclude(true);
            scope = scope ^ EXCEPT_TEAMVIEWER_HOST;
        } else {
            setTeamViewerHostExclude(false);
        }

        return bridgeMgr.getBridge(mCtx).startRootCheck(scope, mCtx.getPackageName());
    }

    /**
     * Same scope handling as startRootcheck, but requires companion version 2612 and starts the
     * multi-result root check.
     */
    public synchronized int startRootCheckMultiScan(int scope) {
        if(utils.isV3MPLowerVersion(mCtx, 2612))
            return ERR_V3M_LOWER_VERSION;
        if(scope <= 0)
            return ERR_V3M_ROOTCHECK_SCOPE;

        mRootCheckMode = scope;
        if ((scope & EXCEPT_TEAMVIEWER_HOST) > 0) {
            setTeamViewerHostExclude(true);
            scope = scope ^ EXCEPT_TEAMVIEWER_HOST;
        } else {
            setTeamViewerHostExclude(false);
        }

        return bridgeMgr.getBridge(mCtx).startRootMultiCheck(scope, mCtx.getPackageName());
    }

    /**
     * Interval form. It also needs the version Utils requires for interval root checks and passes
     * intervalMin to the bridge unchanged.
     */
    public synchronized int startRootcheck(int scope, int intervalMin) {
        if(utils.isV3MPLowerVersion(mCtx) || utils.isV3MPLowerVersionForDeviceInfoAndIntervalRC(mCtx)) {
            return ERR_V3M_LOWER_VERSION;
        }

        if(scope <= 0) {
            return ERR_V3M_ROOTCHECK_SCOPE;
        }
        mRootCheckMode = scope;

        if ((scope & EXCEPT_TEAMVIEWER_HOST) > 0) {
            setTeamViewerHostExclude(true);
            scope = scope ^ EXCEPT_TEAMVIEWER_HOST;
        } else {
            setTeamViewerHostExclude(false);
        }

        return bridgeMgr.getBridge(mCtx).startRootCheck(scope, mCtx.getPackageName(), intervalMin);
    }

    public synchronized int stopRootCheckInterval() {
        if(utils.isV3MPLowerVersion(mCtx) || utils.isV3MPLowerVersionForDeviceInfoAndIntervalRC(mCtx)) {
            return ERR_V3M_LOWER_VERSION;
        }

        return bridgeMgr.getBridge(mCtx).stopRootCheckInterval();
    }

    public synchronized int checkRootCheckerPermission() {
        if(utils.isV3MPLowerVersion(mCtx))
            return ERR_V3M_LOWER_VERSION;

        return bridgeMgr.getBridge(mCtx).checkRootCheckerPermission(mCtx.getPackageName());
    }

    /**
     * The version is checked again after the request. If it reports lower then, the bridge's
     * result is replaced with ERR_V3M_LOWER_VERSION.
     */
    public synchronized int requestRootCheckerPermission() {
        if(utils.isV3MPLowerVersion(mCtx)) {
            return ERR_V3M_LOWER_VERSION;
        }

        int ret = bridgeMgr.getBridge(mCtx).requestRootCheckerPermission(mCtx.getPackageName());

        if(utils.isV3MPLowerVersion(mCtx)) {
            ret = ERR_V3M_LOWER_VERSION;
        }

        return ret;
    }

    /**
     * Not synchronized, unlike most bridge methods. Needs companion version 2429, as
     * requestPermission does.
     */
    public int checkPermission(int featureId) {
        if(utils.isV3MPLowerVersion(mCtx, 2429)) {
            return ERR_V3M_LOWER_VERSION;
        }

        return bridgeMgr.getBridge(mCtx).checkPermission(mCtx.getPackageName(), featureId);
    }

    public int requestPermission(int featureId) {
        if(utils.isV3MPLowerVersion(mCtx, 2429)) {
            return ERR_V3M_LOWER_VERSION;
        }

        return bridgeMgr.getBridge(mCtx).requestPermission(mCtx.getPackageName(), featureId);
    }

    public int requestPermissionBI(int featureId) {
        if(utils.isV3MPLowerVersion(mCtx, 2612))
            return ERR_V3M_LOWER_VERSION;

        return bridgeMgr.getBridge(mCtx).requestPermissionBI(mCtx.getPackageName(), featureId);
    }

    /**
     * Tries the first activity class and falls back to the second if that throws. A second failure
     * is ignored, so callers cannot tell whether anything started.
     */
    private void sendIntentForWakeUp() {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(V3MOBILEPLUS_PACKAGENAME, "com.telsarix.v3mobileplus.interfaces.legacywebinterface.WebInterfaceActivity"));
            // NEW_TASK is required to start an activity from a Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mCtx.startActivity(intent);
        } catch (Exception ex) {
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(V3MOBILEPLUS_PACKAGENAME, "com.telsarix.v3mobileplus.interfaces.interface.WebInterfaceActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCtx.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only NameNotFoundException counts as not installed. The flag only limits what extra data the
     * lookup fetches.
     */
    private boolean checkV3MobilePlusInstalled() {
        PackageManager pm = mCtx.getPackageManager();
        try {
            pm.getPackageInfo(V3MOBILEPLUS_PACKAGENAME, PackageManager.GET_CONFIGURATIONS);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;
    }

    private void closeAIDLBind() {
        try {
            mIntegrity = 0;
            setTeamViewerHostExclude(false);

        } catch (Exception ex) {
        }
    }

    private void initSecureViewDeviceId() {
        setSecureViewDeviceId(-999);
    }

    /**
     * Always posts, even from the main thread, so the removal runs after the current callback
     * returns.
     */
    public void removeSecureViewOnMainThread(){
        Handler myHandler = new Handler(Looper.getMainLooper());
        myHandler.post(new Runnable() {
            @Override
            public void run() {
                SecureViewController.getInstance(mCtx).removeSecureView();
            }
        });
    }

    private void startSetKeepaliveAlarm() {
    }

    private void stopSetKeepaliveAlarm() {
    }

    /**
     * Only timeout listeners receive these codes; plain result listeners see only
     * OnV3MobilePlusStatus.
     */
    private void sendErrorCode(int code) {
        if ((mV3PlusResultWithTimeoutListener != null) && (mV3PlusResultWithTimeoutListener.size() > 0)) {
            for (V3MobilePlusResultWithTimeoutListener listener : mV3PlusResultWithTimeoutListener) {
                listener.OnV3MobilePlusError(code);
            }
        }
    }


    /**
     * Empty bodies, so calling any of these overloads does nothing.
     */
    @Deprecated
    public void checkV3MPatchVersion() {
    }

    @Deprecated
    public void checkV3MPatchVersion(int timeout) {
    }

    @Deprecated
    public void checkV3MPatchVersionWithTimeout() {
    }

    @Deprecated
    public void checkV3MPatchVersionWithTimeout(int timeout) {

    }

    @Deprecated
    private void setAlarmTime(PatchManager manager, int timeout) {

    }

    /**
     * The options are stored before the version check, so commonRmCtlV3MobilePlus uses them even
     * when this returns ERR_V3M_LOWER_VERSION. Only the flag update and the bridge copy are
     * skipped then.
     */
    public int setOptionsElements(OptionsElement o) {
        mOptionsElement = o;

        if (utils.isV3MPLowerVersion(mCtx)) {
            return ERR_V3M_LOWER_VERSION;
        }

        // Example: scope 0x410 sets the exclude flag, and 0x010 or 0 clears it.
        setTeamViewerHostExclude(
                (mOptionsElement.getRootCheckScope() != 0) &&
                        ((mOptionsElement.getRootCheckScope() & EXCEPT_TEAMVIEWER_HOST) > 0));

        bridgeMgr.getBridge(mCtx).setOptionsElements(mOptionsElement);

        return V3MobilePlusCtl.ERR_SUCCESS;
    }

    public OptionsElement getOptionsElements() {
        if (mOptionsElement != null) {
            return mOptionsElement;
        }

        return null;
    }

    /**
     * Expects "mobileDeviceThreatInfo" to be an array of objects, each holding a "data" array. On
     * any exception the original text is returned, since data is reassigned only after the whole
     * pass.
     */
    private String removeNotInstalledPackage(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.getJSONArray("mobileDeviceThreatInfo");

            // The double cast lets the raw array iterate as JSONObject. An element of another type
            // throws, which the outer catch absorbs.
            for (JSONObject tmpObject : (Iterable<JSONObject>) (Iterable) jsonArray) {
                JSONArray array = tmpObject.getJSONArray("data");
                // Entries are removed through the iterator so the "data" array is changed in place
                // during the walk.
                for (Iterator<Object> iterator = array.iterator(); iterator.hasNext(); ) {
                    Object obj = iterator.next();

                    if (((JSONObject) obj).getBoolean("removeStatus")) {
                        iterator.remove();
                    } else {
                        // Lower companion versions report installation under "installed", newer
                        // ones under "isInstalled". Entries with removeStatus true are dropped
                        // before either is read.
                        if (utils.isV3MPLowerVersion(mCtx)) {
                            if (!((JSONObject) obj).getBoolean("installed")) {
                                iterator.remove();
                            }
                        } else {
                            if (!((JSONObject) obj).getBoolean("isInstalled")) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
            data = jsonObject.toString();
        } catch (Exception e) {
        }

        return data;
    }

    /**
     * Returns ERR_V3M_LOWER_VERSION when Utils reports the companion too old for secure view,
     * otherwise whatever the bridge returns.
     */
    public int setSecureViewDeviceId(int deviceID)
    {
        if (utils.isV3MPLowerVersionForSecureView(mCtx)) {
            return ERR_V3M_LOWER_VERSION;
        }

        return bridgeMgr.getBridge(mCtx).setSecureViewDeviceId(deviceID);
    }

    /**
     * Returns JSON text either way. A low companion version gives {"ret":112}, otherwise the
     * bridge's string.
     */
    public String getDeviceInfo() {
        if (utils.isV3MPLowerVersionForDeviceInfoAndIntervalRC(mCtx)) {
            JSONObject object = new JSONObject();
            object.put("ret", V3MobilePlusCtl.ERR_V3M_LOWER_VERSION);
            return object.toString();
        }

        return bridgeMgr.getBridge(mCtx).getDeviceInfo(mCtx.getPackageName());
    }

    /**
     * Success only means the bridge call did not throw; no result from that call is used here.
     */
    public int checkPolicyAgreement() {
        try {
            if (utils.isV3MPLowerVersionForDeviceInfoAndIntervalRC(mCtx))
                return V3MobilePlusCtl.ERR_V3M_LOWER_VERSION;

            bridgeMgr.getBridge(mCtx).checkPolicyAgreement(mCtx.getPackageName());
            return V3MobilePlusCtl.ERR_SUCCESS;
        } catch (Exception ex) {
        }

        return V3MobilePlusCtl.ERR_FAILURE;
    }

    /**
     * Passes -1 as the second bridge argument and needs companion version 2391.
     */
    public synchronized int startAlwaysOnServiceScanData() {
        try {
            if (utils.isV3MPLowerVersion(mCtx, 2391))
                return V3MobilePlusCtl.ERR_V3M_LOWER_VERSION;

            return bridgeMgr.getBridge(mCtx).startRealTimeScanData(mCtx.getPackageName(), -1);
        } catch (Exception ex) {
        }

        return V3MobilePlusCtl.ERR_FAILURE;
    }

    /**
     * The URL must match Patterns.WEB_URL before the version check. A null url throws inside
     * matcher and is returned as ERR_FAILURE.
     */
    public synchronized int startUrlScan(String url) {
        try {
            if(!Patterns.WEB_URL.matcher(url).matches()){
                return V3MobilePlusCtl.ERR_FAILURE;
            }

            if(utils.isV3MPLowerVersion(mCtx, 2487)) {
                return V3MobilePlusCtl.ERR_V3M_LOWER_VERSION;
            }

            return bridgeMgr.getBridge(mCtx).startUrlScan(mCtx.getPackageName(), url);
        } catch (Exception ex) {
        }

        return V3MobilePlusCtl.ERR_FAILURE;
    }

    /**
     * Unlike startUrlScan, the message text is passed on unchecked.
     */
    public synchronized int startSmsScan(String msg) {
        try {
            if(utils.isV3MPLowerVersion(mCtx, 2487)) {
                return V3MobilePlusCtl.ERR_V3M_LOWER_VERSION;
            }

            return bridgeMgr.getBridge(mCtx).startSmsScan(mCtx.getPackageName(), msg);
        } catch (Exception ex) {
        }

        return V3MobilePlusCtl.ERR_FAILURE;
    }

    public synchronized int checkNotiPermission() {
        try {
            if (utils.isV3MPLowerVersion(mCtx, 2391))
                return V3MobilePlusCtl.ERR_V3M_LOWER_VERSION;

            return bridgeMgr.getBridge(mCtx).checkNotiPermission(mCtx.getPackageName());
        } catch (Exception ex) {
        }

        return V3MobilePlusCtl.ERR_FAILURE;
    }

    public synchronized int requestResultDetectionView(int flag) {
        try {
            if(utils.isV3MPLowerVersion(mCtx, 2487)) {
                return V3MobilePlusCtl.ERR_V3M_LOWER_VERSION;
            }

            return bridgeMgr.getBridge(mCtx).requestResultDetectionView(mCtx.getPackageName(), flag);
        } catch (Exception e) {
        }

        return V3MobilePlusCtl.ERR_FAILURE;
    }

    public synchronized int checkPolicyAgreementForType(int type) {
        try {
            if (utils.isV3MPLowerVersion(mCtx, 2487))
                return V3MobilePlusCtl.ERR_V3M_LOWER_VERSION;

            bridgeMgr.getBridge(mCtx).checkPolicyAgreementForType(mCtx.getPackageName(), type);
            return V3MobilePlusCtl.ERR_SUCCESS;
        } catch (Exception e) {
        }

        return V3MobilePlusCtl.ERR_FAILURE;
    }

    /**
     * Returns the bridge's own result, whereas checkPolicyAgreementForType and
     * requestAgreementForType return ERR_SUCCESS when their calls do not throw.
     */
    public synchronized int checkAgreementForType(int type) {
        try {
            if (utils.isV3MPLowerVersion(mCtx, 2597))
                return V3MobilePlusCtl.ERR_V3M_LOWER_VERSION;

            return bridgeMgr.getBridge(mCtx).checkAgreementForType(mCtx.getPackageName(), type);
        } catch (Exception e) {
        }

        return V3MobilePlusCtl.ERR_FAILURE;
    }

    public synchronized int requestAgreementForType(int type) {
        try {
            if (utils.isV3MPLowerVersion(mCtx, 2597))
                return V3MobilePlusCtl.ERR_V3M_LOWER_VERSION;

            bridgeMgr.getBridge(mCtx).requestAgreementForType(mCtx.getPackageName(), type);

            return V3MobilePlusCtl.ERR_SUCCESS;
        } catch (Exception e) {
        }

        return V3MobilePlusCtl.ERR_FAILURE;
    }

    public synchronized int requestAgreementForTypeBI(int type) {
        try {
            if(utils.isV3MPLowerVersion(mCtx, 2612)) {
                return V3MobilePlusCtl.ERR_V3M_LOWER_VERSION;
            }

            bridgeMgr.getBridge(mCtx).requestAgreementForTypeBI(mCtx.getPackageName(), type);
            return V3MobilePlusCtl.ERR_SUCCESS;
        } catch (Exception e) {
        }

        return V3MobilePlusCtl.ERR_FAILURE;
    }

    public synchronized int requestNotiPermission() {
        try {
            if (utils.isV3MPLowerVersion(mCtx, 2391))
                return V3MobilePlusCtl.ERR_V3M_LOWER_VERSION;

            return bridgeMgr.getBridge(mCtx).requestNotiPermission(mCtx.getPackageName());
        } catch (Exception ex) {
        }

        return V3MobilePlusCtl.ERR_FAILURE;
    }

    /**
     * Needs companion version 2666. Results come back through bridgeCallbackPrivacyBreachScanData
     * for this app's package.
     */
    public synchronized int startPrivacyBreachScan(String value, int flag) {
        try {
            if(utils.isV3MPLowerVersion(mCtx, 2666)) {
                return V3MobilePlusCtl.ERR_V3M_LOWER_VERSION;
            }
            return bridgeMgr.getBridge(mCtx).startPrivacyBreachScan(mCtx.getPackageName(), value, flag);
        } catch (Exception e) {
        }

        return V3MobilePlusCtl.ERR_FAILURE;
    }

    /**
     * These getters return the live lists. Changes made through them skip the synchronized
     * register methods and their duplicate and null rules.
     */
    public ArrayList<V3MobilePlusResultListener> getV3MobilePlusResultListener() {
        return mV3MPlusResultListener;
    }

    public ArrayList<V3MobilePlusMalwareDetectListener> getV3MobilePlusMalwareDetectListener() {
        return mV3MPlusMalwareDetectListener;
    }

    public ArrayList<V3MobilePlusThreatAppListener> getV3MobilePlusThreatAppListener() {
        return mV3PlusThreatAppListener;
    }

    public ArrayList<V3MobilePlusResultWithTimeoutListener> getV3MobilePlusResultWithTimeoutListener() {
        return mV3PlusResultWithTimeoutListener;
    }

    public ArrayList<V3MobilePlusRootCheckResultListener> getV3MobilePlusRootCheckResultListener() {
        return mV3PlusRootCheckResultListener;
    }

    public ArrayList<V3MobilePlusRootMultiCheckResultListener> getV3MobilePlusRootMultiCheckResultListener() {
        return mV3PlusRootMultiCheckResultListener;
    }

    /**
     * Public, so callers can change the flag between root-check starts. Each start call and
     * setOptionsElements overwrites it.
     */
    public void setTeamViewerHostExclude(boolean isExcept) {
        isTeamviewHostExclude = isExcept;
    }

    public boolean getTeamViewerHostExclude() {
        return isTeamviewHostExclude;
    }

    /**
     * Returns the scope with the EXCEPT_TEAMVIEWER_HOST bit still set if it was passed in.
     */
    public int getRootcheckScope() {
        return mRootCheckMode;
    }
}
