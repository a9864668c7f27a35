// Stand-in for the antivirus app com.telsarix.v3mobileplus (V3 Mobile Plus), which cannot be installed here: its
// service com.telsarix.v3mobileplus.interfaces.AppInterfaceService, which the SDK's AIDLBridge binds to. It implements
// the IV3MobilePlusCommand calls the SDK makes and answers them from its own state (started callers, permissions and
// agreements given, detection history) and from the device (installed packages, su binaries, build tags), calling
// back through IV3MobileRemoteCallBack on the main thread as the real app does once a scan ends. Its signature data is
// set by system properties: telsarix.v3.malware (package names), telsarix.v3.badhosts (URL hosts), telsarix.v3.breached
// (leaked e-mail addresses), each comma-separated. It has no TDS server, so root checks carry auth "-1"
// (the SDK then checks integrity itself), and it does not verify licence keys beyond refusing an empty one.
package com.telsarix.v3mobileplus.interfaces;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Patterns;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

public class AppInterfaceService extends Service {
    /** The engine version reported in device information. */
    public static final String ENGINE_VERSION = "2.6.66";
    /** The antivirus app's signing certificate: the one the SDK checks (V3MobilePlusCtl). */
    public static final String SIGNATURE = "3082019b30820104a00302010202044b84b93a300d06092a864886f70d01010505003011310f300d0603550403130641686e4c61623020170d3130303232343035323933305a180f32303630303231323035323933305a3011310f300d0603550403130641686e4c616230819f300d06092a864886f70d010101050003818d0030818902818100ea026802bd244414697938a78ab685223204cc216bf698619f2428e14e5b3d0de8658d0cd6807480455131a3017718bd0318d59c47edda6b41feaaddb87c8803330640ae87bdf3d521aa3c7c065cdd049d4fa2b76c6047fd3ae7cacebf953bbb1a4e39ab1cace6e5d66d30a49396ca7d3a5e83402054a43b404f7b64060468e70203010001300d06092a864886f70d010105050003818100e0fddd199b6a32462cb12b69c6e10c0fc3fe19629bf6d0d0edc2d25aacc06cd08e1397c241b52be68ba24e02ad2efab799dc919d6dc1c9303d5850dab346a4b254f5692c9a5165c74d599974d895baf88b0de1b9da9309546bf762bc420bca74e8e2dc2087f01a389a03e2916cf2504b3427facf2a1bb4add493324b51dd5192";

    private static final String RESPONSE_SUCCESS = "0";
    private static final String RESPONSE_FAILURE = "-1|0";
    private static final int ERR_INVALID_LICENSEKEY = 104;
    /** Notifications not allowed: the SDK reads 108 from checkNotiPermission so. */
    private static final int ERR_NO_NOTIFICATION = 108;
    private static final int ERR_PERMISSION = 109;

    // Root-check scope bits this app checks (0x10, the debugger, and 0x400 are handled by the SDK).
    private static final int SCOPE_SU_BINARY = 0x1;
    private static final int SCOPE_ROOT_PACKAGES = 0x2;
    private static final int SCOPE_BUILD_TAGS = 0x4;
    private static final int SCOPE_REMOTE_CONTROL = 0x8;
    private static final int RULE_PACKAGES = 100000;
    private static final int RULE_SU_BINARY = 100001;
    private static final int RULE_BUILD_TAGS = 100002;

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su"};
    private static final String[] ROOT_PACKAGES = {"com.topjohnwu.magisk", "eu.chainfire.supersu",
            "com.noshufou.android.su", "com.koushikdutta.superuser", "com.kingroot.kinguser"};
    private static final String[] REMOTE_CONTROL_PACKAGES = {"com.teamviewer.host.market",
            "com.teamviewer.quicksupport.market", "com.anydesk.anydeskandroid", "com.rsupport.rs.activity.rsupport.aas2"};

    private static final int MALWARE_DETECTED = 0;
    private static final int MALWARE_REMOVED = 1;

    private final RemoteCallbackList<IV3MobileRemoteCallBack> callbacks = new RemoteCallbackList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Map<String, String> started = new HashMap<>();   // caller -> licence key
    private final Map<String, Runnable> intervalChecks = new HashMap<>();
    private final Set<String> rootCheckerPermission = new HashSet<>();
    private final Set<String> notiPermission = new HashSet<>();
    private final Map<String, Set<Integer>> permissions = new HashMap<>();
    private final Map<String, Set<Integer>> agreements = new HashMap<>();
    private final Map<String, Detection> history = new LinkedHashMap<>();
    private boolean threatAppPermission;
    private boolean activated = true;
    /** The user accepted this app's policy when setting it up. */
    private boolean policyAgreed = true;
    private int rootCheckScope;
    private int secureViewDeviceId = -999;
    private int lastRootStatus;

    private static final class Detection {
        String packageName;
        String filePath;
        long detectTime;
        int status;
    }

    private interface Callback {
        void to(IV3MobileRemoteCallBack cb) throws RemoteException;
    }

    private final IV3MobilePlusCommand.Stub binder = new IV3MobilePlusCommand.Stub() {
        @Override
        public String doTask(String authKey, int command, String callerAppId, String licenseKey) {
            return command(authKey, command, callerAppId, licenseKey);
        }

        @Override
        public String doTaskWithVersion(String authKey, int command, String callerAppId, String licenseKey, String sdkVersion) {
            return command(authKey, command, callerAppId, licenseKey);
        }

        @Override
        public void setConfig(Bundle config) {
            // INTRO_TYPE and OPTION_ELEMENT choose how the real app shows itself on start; this one has no screen.
        }

        @Override
        public void registerCallback(IV3MobileRemoteCallBack callback) {
            if (callback != null) {
                callbacks.register(callback);
            }
        }

        @Override
        public void unregisterCallback(IV3MobileRemoteCallBack callback) {
            if (callback != null) {
                callbacks.unregister(callback);
            }
        }

        @Override
        public void setRootCheckScope(int scope) {
            synchronized (AppInterfaceService.this) {
                rootCheckScope = scope;
            }
        }

        @Override
        public boolean isThreatAppUsable(String callerAppId) {
            return true;
        }

        @Override
        public void startThreatAppScan(final String callerAppId, final int option) {
            broadcast(cb -> cb.remoteCallbackThreatAppScanData(callerAppId, threatData(option, false)));
        }

        @Override
        public void startThreatAppScanWithInfo(String callerAppId, final int option) {
            broadcast(cb -> cb.remoteCallbackThreatAppData(threatData(option, true)));
        }

        @Override
        public void startRootCheckScan(String callerAppId, int scope) {
            rootCheck(callerAppId, scope, false);
        }

        @Override
        public void startRootMultiCheckScan(String callerAppId, int scope) {
            rootCheck(callerAppId, scope, true);
        }

        @Override
        public void startRootCheckScanInterval(final String callerAppId, final int scope, int intervalMin) {
            final long period = Math.max(1, intervalMin) * 60_000L;
            Runnable check = new Runnable() {
                @Override
                public void run() {
                    rootCheck(callerAppId, scope, false);
                    handler.postDelayed(this, period);
                }
            };
            synchronized (AppInterfaceService.this) {
                Runnable old = intervalChecks.put(callerAppId, check);
                if (old != null) {
                    handler.removeCallbacks(old);
                }
            }
            handler.post(check);
        }

        @Override
        public void stopRootCheckScanInterval(String callerAppId) {
            stopInterval(callerAppId);
        }

        @Override
        public void checkPolicyAgreement(String callerAppId) {
            final String result = agreement(callerAppId, -1);
            broadcast(cb -> cb.remoteCallbackPolicyAgreement(result));
        }

        @Override
        public synchronized int checkThreatAppScanPermission() {
            return threatAppPermission ? 0 : ERR_PERMISSION;
        }

        @Override
        public int requestThreatAppScanPermission() {
            synchronized (AppInterfaceService.this) {
                threatAppPermission = true;
            }
            return 0;
        }

        @Override
        public int checkRootCheckerPermission(String callerAppId) {
            synchronized (AppInterfaceService.this) {
                return rootCheckerPermission.contains(callerAppId) ? 0 : ERR_PERMISSION;
            }
        }

        @Override
        public int requestRootCheckerPermission(String callerAppId) {
            synchronized (AppInterfaceService.this) {
                rootCheckerPermission.add(callerAppId);
            }
            return 0;
        }

        @Override
        public void setSecureViewDeviceId(int deviceId) {
            synchronized (AppInterfaceService.this) {
                secureViewDeviceId = deviceId;
            }
        }

        @Override
        public void activateV3MobilePlus() {
            synchronized (AppInterfaceService.this) {
                activated = true;
            }
        }

        @Override
        public String getDeviceInfo(String type) {
            JSONObject o = new JSONObject();
            try {
                synchronized (AppInterfaceService.this) {
                    o.put("ret", 0);
                    o.put("type", type);
                    o.put("model", Build.MODEL);
                    o.put("manufacturer", Build.MANUFACTURER);
                    o.put("osVersion", Build.VERSION.RELEASE);
                    o.put("sdkInt", Build.VERSION.SDK_INT);
                    o.put("rooted", lastRootStatus);
                    o.put("engineVersion", ENGINE_VERSION);
                    o.put("activated", activated);
                    o.put("secureViewDeviceId", secureViewDeviceId);
                }
            } catch (JSONException e) {
            }
            return o.toString();
        }

        @Override
        public void requestRealTimeScanData(final String callerAppId, final int requestDays) {
            broadcast(cb -> cb.remoteCallbackRealTimeScanData(callerAppId, realTimeData(requestDays)));
        }

        @Override
        public int checkNotiPermission(String callerAppId) {
            synchronized (AppInterfaceService.this) {
                return notiPermission.contains(callerAppId) ? 0 : ERR_NO_NOTIFICATION;
            }
        }

        @Override
        public int requestNotiPermission(String callerAppId) {
            synchronized (AppInterfaceService.this) {
                notiPermission.add(callerAppId);
            }
            return 0;
        }

        @Override
        public int checkPermission(String callerAppId, int permissionType) {
            synchronized (AppInterfaceService.this) {
                Set<Integer> given = permissions.get(callerAppId);
                return given != null && given.contains(permissionType) ? 0 : ERR_PERMISSION;
            }
        }

        @Override
        public void requestPermission(String callerAppId, int permissionType) {
            grant(permissions, callerAppId, permissionType);
        }

        @Override
        public void requestPermissionBI(String callerAppId, int permissionType) {
            grant(permissions, callerAppId, permissionType);
        }

        @Override
        public void startUrlScan(final String callerAppId, final String url) {
            final boolean bad = isMaliciousUrl(url);
            final JSONObject o = new JSONObject();
            try {
                o.put("url", url);
                o.put("host", host(url));
                o.put("malicious", bad);
            } catch (JSONException e) {
            }
            broadcast(cb -> cb.remoteCallbackUrlScanData(callerAppId, bad ? 1 : 0, o.toString()));
        }

        @Override
        public void startSmsScan(final String callerAppId, String smsData) {
            JSONArray urls = new JSONArray();
            JSONArray bad = new JSONArray();
            Matcher m = Patterns.WEB_URL.matcher(smsData == null ? "" : smsData);
            while (m.find()) {
                urls.put(m.group());
                if (isMaliciousUrl(m.group())) {
                    bad.put(m.group());
                }
            }
            final JSONObject o = new JSONObject();
            try {
                o.put("urls", urls);
                o.put("maliciousUrls", bad);
            } catch (JSONException e) {
            }
            final int ret = bad.length() > 0 ? 1 : 0;
            broadcast(cb -> cb.remoteCallbackSmsScanData(callerAppId, ret, o.toString()));
        }

        @Override
        public void requestResultDetectionView(final String callerAppId, final int blockTime) {
            broadcast(cb -> cb.remoteCallbackMalwareDetectionResult(callerAppId, detectionResult(blockTime)));
        }

        @Override
        public void checkPolicyAgreementForType(String callerAppId, int agreementType) {
            final String result = agreement(callerAppId, agreementType);
            broadcast(cb -> cb.remoteCallbackPolicyAgreement(result));
        }

        @Override
        public int checkAgreementForType(String callerAppId, int agreementType) {
            synchronized (AppInterfaceService.this) {
                Set<Integer> given = agreements.get(callerAppId);
                return given != null && given.contains(agreementType) ? 0 : ERR_PERMISSION;
            }
        }

        @Override
        public void requestAgreementForType(String callerAppId, int agreementType) {
            grant(agreements, callerAppId, agreementType);
            final String result = agreement(callerAppId, agreementType);
            broadcast(cb -> cb.remoteCallbackPolicyAgreement(result));
        }

        @Override
        public void requestAgreementForTypeBI(String callerAppId, int agreementType) {
            requestAgreementForType(callerAppId, agreementType);
        }

        @Override
        public void startPrivacyBreachScan(final String callerAppId, String emailAddress, int reportPeriodDays) {
            final JSONObject o = new JSONObject();
            try {
                o.put("ret", 0);
                o.put("email", emailAddress);
                o.put("breached", emailAddress != null && setting("telsarix.v3.breached", true).contains(emailAddress.toLowerCase(Locale.ROOT)));
                o.put("reportPeriod", reportPeriodDays);
            } catch (JSONException e) {
            }
            broadcast(cb -> cb.remoteCallbackPrivacyBreachScanData(callerAppId, o.toString()));
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        callbacks.kill();
        super.onDestroy();
    }

    /** The remote-control commands of V3MobilePlusCtl: 1 start, 2 stop, 3 keep-alive, 4 start with root check, 5 start with integration. */
    private String command(String authKey, final int command, final String caller, String licenseKey) {
        if (authKey == null || authKey.isEmpty() || caller == null) {
            return RESPONSE_FAILURE;
        }
        if (command < 1 || command > 5) {
            return null;
        }
        if ((command == 1 || command == 4 || command == 5) && (licenseKey == null || licenseKey.isEmpty())) {
            broadcast(cb -> cb.remoteCallbackPlusStatus(ERR_INVALID_LICENSEKEY, "", caller));
            return RESPONSE_FAILURE;
        }
        final int scope;
        synchronized (this) {
            switch (command) {
                case 2:
                    started.remove(caller);
                    break;
                case 3:
                    if (!started.containsKey(caller)) {
                        return RESPONSE_FAILURE;
                    }
                    break;
                default:
                    started.put(caller, licenseKey);
            }
            scope = rootCheckScope;
        }
        if (command == 2) {
            stopInterval(caller);
        }
        if (command == 1 || command == 5) {
            final List<DetectedMalwareInfo> found = malwareScan();
            if (!found.isEmpty()) {
                broadcast(cb -> cb.remoteCallbackMalwareDetection(found));
            }
        }
        if (command == 4) {
            rootCheck(caller, scope, false);
        } else if (command == 5) {
            rootCheck(caller, scope, true);
        }
        broadcast(cb -> cb.remoteCallbackCommand(command));
        return RESPONSE_SUCCESS;
    }

    /** Calls every registered callback on the main thread. */
    private void broadcast(final Callback call) {
        handler.post(() -> {
            int n = callbacks.beginBroadcast();
            try {
                for (int i = 0; i < n; i++) {
                    try {
                        call.to(callbacks.getBroadcastItem(i));
                    } catch (RemoteException e) {
                    }
                }
            } finally {
                callbacks.finishBroadcast();
            }
        });
    }

    private synchronized void stopInterval(String caller) {
        Runnable check = intervalChecks.remove(caller);
        if (check != null) {
            handler.removeCallbacks(check);
        }
    }

    private synchronized void grant(Map<String, Set<Integer>> given, String caller, int type) {
        Set<Integer> set = given.get(caller);
        if (set == null) {
            set = new HashSet<>();
            given.put(caller, set);
        }
        set.add(type);
    }

    private synchronized String agreement(String caller, int type) {
        JSONObject o = new JSONObject();
        try {
            Set<Integer> given = agreements.get(caller);
            boolean agreed = type < 0 ? policyAgreed : given != null && given.contains(type);
            o.put("ret", 0);
            o.put("agreementType", type);
            o.put("agreement", agreed ? "Y" : "N");
        } catch (JSONException e) {
        }
        return o.toString();
    }

    /** Root check of the device for the scope bits; the result reaches the callbacks as {"auth","root"}. */
    private void rootCheck(final String caller, int scope, final boolean multi) {
        final boolean allowed;
        synchronized (this) {
            allowed = rootCheckerPermission.contains(caller);
        }
        if (!allowed) {
            if (multi) {
                broadcast(cb -> cb.remoteCallbackRootMultiCheckScanData(caller, 0, ERR_PERMISSION, ""));
            } else {
                broadcast(cb -> cb.remoteCallbackRootCheckScanData(caller, 0, ERR_PERMISSION, ""));
            }
            return;
        }
        List<JSONObject> found = new ArrayList<>();
        try {
            if ((scope & SCOPE_SU_BINARY) != 0) {
                StringBuilder paths = new StringBuilder();
                for (String p : SU_PATHS) {
                    if (new File(p).exists()) {
                        paths.append(paths.length() > 0 ? ";" : "").append(p);
                    }
                }
                if (paths.length() > 0) {
                    found.add(entry(1, 1, RULE_SU_BINARY, paths.toString()));
                }
            }
            StringBuilder pkgs = new StringBuilder();
            if ((scope & SCOPE_ROOT_PACKAGES) != 0) {
                appendInstalled(pkgs, ROOT_PACKAGES);
            }
            if ((scope & SCOPE_REMOTE_CONTROL) != 0) {
                appendInstalled(pkgs, REMOTE_CONTROL_PACKAGES);
            }
            if (pkgs.length() > 0) {
                found.add(entry(2, 1, RULE_PACKAGES, pkgs.toString()));
            }
            if ((scope & SCOPE_BUILD_TAGS) != 0 && Build.TAGS != null && Build.TAGS.contains("test-keys")) {
                found.add(entry(3, 1, RULE_BUILD_TAGS, Build.TAGS));
            }
            final int status = found.isEmpty() ? 0 : 1;
            if (found.isEmpty()) {
                found.add(entry(0, 0, 0, ""));
                found.get(0).put("ret", 0);
            }
            String root;
            if (multi) {
                JSONArray all = new JSONArray();
                for (JSONObject o : found) {
                    all.put(o);
                }
                root = all.toString();
            } else {
                root = found.get(0).toString();
            }
            JSONObject data = new JSONObject();
            data.put("auth", "-1");
            data.put("root", root);
            final String scanData = data.toString();
            synchronized (this) {
                lastRootStatus = status;
            }
            if (multi) {
                broadcast(cb -> cb.remoteCallbackRootMultiCheckScanData(caller, status, 0, scanData));
            } else {
                broadcast(cb -> cb.remoteCallbackRootCheckScanData(caller, status, 0, scanData));
            }
        } catch (JSONException e) {
        }
    }

    private static JSONObject entry(int detectedType, int reason, int ruleId, String description) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("detectedType", detectedType);
        o.put("reason", reason);
        o.put("ruleid", ruleId);
        o.put("description", description);
        o.put("ret", 1);
        return o;
    }

    private void appendInstalled(StringBuilder out, String[] packages) {
        for (String p : packages) {
            if (installed(p) != null) {
                out.append(out.length() > 0 ? ";" : "").append(p);
            }
        }
    }

    private PackageInfo installed(String packageName) {
        try {
            return getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Installed packages that the signature data names; updates the detection history. */
    private synchronized List<DetectedMalwareInfo> malwareScan() {
        Set<String> signatures = setting("telsarix.v3.malware", false);
        long now = System.currentTimeMillis();
        List<DetectedMalwareInfo> found = new ArrayList<>();
        for (Detection d : history.values()) {
            if (installed(d.packageName) == null) {
                d.status = MALWARE_REMOVED;
            }
        }
        for (String pkg : signatures) {
            PackageInfo info = installed(pkg);
            if (info == null) {
                continue;
            }
            Detection d = history.get(pkg);
            if (d == null || d.status == MALWARE_REMOVED) {
                d = new Detection();
                d.packageName = pkg;
                d.detectTime = now;
                history.put(pkg, d);
            }
            ApplicationInfo app = info.applicationInfo;
            d.filePath = app != null && app.sourceDir != null ? app.sourceDir : "";
            d.status = MALWARE_DETECTED;
            DetectedMalwareInfo m = new DetectedMalwareInfo();
            m.setPackageName(pkg);
            m.setFilePath(d.filePath);
            m.setDetectTime(d.detectTime);
            m.setMalwareType(1);
            m.setMalwareStatus(MALWARE_DETECTED);
            found.add(m);
        }
        return found;
    }

    private JSONObject historyEntry(Detection d, boolean withInfo) throws JSONException {
        boolean isInstalled = installed(d.packageName) != null;
        JSONObject o = new JSONObject();
        o.put("packageName", d.packageName);
        o.put("filePath", d.filePath);
        o.put("detectTime", d.detectTime);
        o.put("removeStatus", d.status == MALWARE_REMOVED);
        o.put("isInstalled", isInstalled);
        o.put("installed", isInstalled);
        if (withInfo) {
            PackageInfo info = installed(d.packageName);
            o.put("versionName", info != null && info.versionName != null ? info.versionName : "");
        }
        return o;
    }

    /** The threat apps on the device: malware from the history, root management and remote-control apps. */
    private String threatData(int option, boolean withInfo) {
        malwareScan();
        JSONObject o = new JSONObject();
        try {
            synchronized (this) {
                if (!threatAppPermission) {
                    o.put("ret", ERR_PERMISSION);
                    o.put("mobileDeviceThreatInfo", new JSONArray());
                    return o.toString();
                }
                JSONArray info = new JSONArray();
                JSONArray malware = new JSONArray();
                for (Detection d : history.values()) {
                    malware.put(historyEntry(d, withInfo));
                }
                info.put(new JSONObject().put("threatType", "malware").put("data", malware));
                info.put(new JSONObject().put("threatType", "rooting").put("data", packageEntries(ROOT_PACKAGES, withInfo)));
                info.put(new JSONObject().put("threatType", "remoteControl").put("data", packageEntries(REMOTE_CONTROL_PACKAGES, withInfo)));
                o.put("ret", 0);
                o.put("option", option);
                o.put("mobileDeviceThreatInfo", info);
            }
        } catch (JSONException e) {
        }
        return o.toString();
    }

    private JSONArray packageEntries(String[] packages, boolean withInfo) throws JSONException {
        JSONArray out = new JSONArray();
        for (String p : packages) {
            if (installed(p) != null) {
                Detection d = new Detection();
                d.packageName = p;
                d.filePath = "";
                d.detectTime = System.currentTimeMillis();
                d.status = MALWARE_DETECTED;
                out.put(historyEntry(d, withInfo));
            }
        }
        return out;
    }

    /** Detections of the last requestDays days (all when negative). */
    private String realTimeData(int requestDays) {
        malwareScan();
        JSONObject o = new JSONObject();
        try {
            long since = requestDays < 0 ? Long.MIN_VALUE : System.currentTimeMillis() - requestDays * 86_400_000L;
            JSONArray data = new JSONArray();
            synchronized (this) {
                for (Detection d : history.values()) {
                    if (d.detectTime >= since) {
                        data.put(historyEntry(d, false));
                    }
                }
            }
            o.put("ret", 0);
            o.put("requestDays", requestDays);
            o.put("data", data);
        } catch (JSONException e) {
        }
        return o.toString();
    }

    private String detectionResult(int blockTime) {
        List<DetectedMalwareInfo> found = malwareScan();
        JSONObject o = new JSONObject();
        try {
            JSONArray data = new JSONArray();
            synchronized (this) {
                for (Detection d : history.values()) {
                    if (d.status == MALWARE_DETECTED) {
                        data.put(historyEntry(d, false));
                    }
                }
            }
            o.put("ret", 0);
            o.put("count", found.size());
            o.put("blockTime", blockTime);
            o.put("data", data);
        } catch (JSONException e) {
        }
        return o.toString();
    }

    private static String host(String url) {
        if (url == null) {
            return "";
        }
        Uri uri = Uri.parse(url.contains("://") ? url : "http://" + url);
        return uri.getHost() == null ? "" : uri.getHost().toLowerCase(Locale.ROOT);
    }

    private static boolean isMaliciousUrl(String url) {
        String h = host(url);
        for (String bad : setting("telsarix.v3.badhosts", true)) {
            if (!h.isEmpty() && (h.equals(bad) || h.endsWith("." + bad))) {
                return true;
            }
        }
        return false;
    }

    /** A comma-separated system property as a set, in lower case when asked (hosts, e-mail addresses). */
    private static Set<String> setting(String key, boolean lowerCase) {
        Set<String> out = new HashSet<>();
        String value = System.getProperty(key, "");
        for (String s : value.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(lowerCase ? s.trim().toLowerCase(Locale.ROOT) : s.trim());
            }
        }
        return out;
    }
}
