package com.telsarix.v3mobileplus.interfaces;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * The secure view: a cover over this app's screen while the antivirus app reports a remote-access session
 * ("RA" in its status). The antivirus app is told the display it belongs to (setSecureViewDeviceId); -999 means none.
 * When the app reports "RA":"N" the cover is taken off the current activity.
 */
public class SecureViewController {
    /** Tag of the cover view in the activity's decor view. */
    public static final String SECURE_VIEW_TAG = "V3MobilePlusSecureView";
    private static final int NO_DEVICE = -999;
    private static SecureViewController instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private int deviceId = NO_DEVICE;

    private SecureViewController(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { currentActivity = new WeakReference<>(activity); }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) {
                    if (currentActivity.get() == activity) {
                        currentActivity = new WeakReference<>(null);
                    }
                }
            });
        }
    }

    public static synchronized SecureViewController getInstance(Context context) {
        if (instance == null) {
            instance = new SecureViewController(context);
        }
        return instance;
    }

    /** The display the secure view belongs to; -999 takes it off. */
    public synchronized void setDeviceId(int id) {
        deviceId = id;
        if (id == NO_DEVICE) {
            removeSecureView();
        }
    }

    /** Takes the cover off the current activity, on the main thread. */
    public void removeSecureView() {
        synchronized (this) {
            deviceId = NO_DEVICE;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::removeSecureView);
            return;
        }
        Activity activity = currentActivity.get();
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View cover;
        View decor = activity.getWindow().peekDecorView();
        while (decor != null && (cover = decor.findViewWithTag(SECURE_VIEW_TAG)) != null && cover.getParent() instanceof ViewGroup) {
            ((ViewGroup) cover.getParent()).removeView(cover);
        }
    }
}
