package com.eltetec.offerwall.common.user;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.device.UserInfo;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Reads the device's identifiers into the offerwall's user info (device id, Android id,
 * advertising id) and reports to its listener on the main thread. Starts when created.
 */
public class IdTask {
    private static final String TAG = "IdTask";

    private final Context context;
    private final IdTaskResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public IdTask(Context context, IdTaskResultListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
        start();
    }

    private void start() {
        final UserInfo userInfo = EltetecOfferwall.getInstance().getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getPubKey()) || TextUtils.isEmpty(userInfo.getUserKey())) {
            Logger.warn(TAG, "user info not initialized");
            report(false);
            return;
        }

        // the advertising id may not be read on the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                userInfo.setAndroidId(readAndroidId());
                userInfo.setDeviceId(readDeviceId());
                userInfo.setAdvId(readAdvertisingId());
                report(true);
            }
        }, "EltetecIdTask").start();
    }

    private String readAndroidId() {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Logger.warn(TAG, "android id : " + e);
            return null;
        }
    }

    // needs READ_PHONE_STATE; newer systems refuse it to ordinary apps
    @SuppressWarnings("deprecation")
    private String readDeviceId() {
        if (context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager != null ? manager.getDeviceId() : null;
        } catch (Exception e) {
            Logger.warn(TAG, "device id : " + e);
            return null;
        }
    }

    // empty when the user limited ad tracking or no advertising id service is present
    private String readAdvertisingId() {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info != null && !info.isLimitAdTrackingEnabled()) {
                return info.getId();
            }
        } catch (Throwable e) {
            Logger.warn(TAG, "advertising id : " + e);
        }
        return null;
    }

    private void report(final boolean success) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            }
        });
    }
}
