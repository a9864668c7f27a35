package com.telsarix.v3mobileplus.interfaces;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The key with which this app identifies itself to the antivirus app (first argument of doTask):
 * SHA-256 over the package name and its signing certificates, upper-case hex, so the antivirus app can
 * tell the caller from a repackaged copy.
 */
public class AuthManager {
    private static AuthManager instance;
    private final Context context;
    private String authKey;

    private AuthManager(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static synchronized AuthManager getInstance(Context context) {
        if (instance == null) {
            instance = new AuthManager(context);
        }
        return instance;
    }

    public synchronized String getAuthKey() {
        if (authKey != null) {
            return authKey;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            String pkg = context.getPackageName();
            md.update(pkg.getBytes(StandardCharsets.UTF_8));
            for (Signature sig : signatures(pkg)) {
                md.update(sig.toByteArray());
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02X", b & 0xff));
            }
            authKey = sb.toString();
        } catch (Exception e) {
            return "";
        }
        return authKey;
    }

    private Signature[] signatures(String pkg) {
        try {
            PackageManager pm = context.getPackageManager();
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo info = pm.getPackageInfo(pkg, PackageManager.GET_SIGNING_CERTIFICATES);
                if (info.signingInfo != null && info.signingInfo.getApkContentsSigners() != null) {
                    return info.signingInfo.getApkContentsSigners();
                }
            } else {
                PackageInfo info = pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
                if (info.signatures != null) {
                    return info.signatures;
                }
            }
        } catch (Exception e) {
        }
        return new Signature[0];
    }
}
