// Stand-in for the Eltetec install-attribution SDK (com.eltetec.tracking, an ad service), which the registry does not serve.
// It keeps the attribution records locally in the app's SharedPreferences ("eltetec_tracking"): the app key,
// the first start of this install and the in-app events sent, and answers the listener on the main thread.
package com.eltetec.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EltetecTracking {
    private static final String TAG = "EltetecTracking";
    private static final String PREFS_NAME = "eltetec_tracking";
    private static final String KEY_APP_KEY = "app_key";
    private static final String KEY_INSTALL_TIME = "install_time";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_EVENTS = "events";

    private static EltetecTracking instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String appKey;

    private EltetecTracking() {
    }

    public static synchronized EltetecTracking getInstance() {
        if (instance == null) {
            instance = new EltetecTracking();
        }
        return instance;
    }

    public synchronized void init(Context context, String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            Log.w(TAG, "init: empty app key");
            return;
        }
        this.appKey = appKey;
        prefs(context).edit().putString(KEY_APP_KEY, appKey).commit();
    }

    /** Records the start of the app: the first one is the install, later ones are counted. */
    public synchronized void execute(Context context) {
        if (appKey == null) {
            Log.w(TAG, "execute: init() was not called");
            return;
        }
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(KEY_INSTALL_TIME)) {
            editor.putLong(KEY_INSTALL_TIME, System.currentTimeMillis());
            Log.i(TAG, "Install recorded for app key " + appKey);
        }
        editor.putInt(KEY_LAUNCH_COUNT, prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1).commit();
    }

    public void inappevent(Context context, String eventKey, String deviceId, final EltetecTrackingListener listener) {
        String error = null;
        synchronized (this) {
            if (appKey == null) {
                error = "init() was not called";
            } else if (TextUtils.isEmpty(eventKey)) {
                error = "empty event key";
            } else {
                try {
                    SharedPreferences prefs = prefs(context);
                    JSONArray events = new JSONArray(prefs.getString(KEY_EVENTS, "[]"));
                    JSONObject event = new JSONObject();
                    event.put("app_key", appKey);
                    event.put("event", eventKey);
                    event.put("device_id", deviceId == null ? "" : deviceId);
                    event.put("time", System.currentTimeMillis());
                    events.put(event);
                    prefs.edit().putString(KEY_EVENTS, events.toString()).commit();
                    Log.i(TAG, "Event recorded: " + event);
                } catch (JSONException e) {
                    error = "event not recorded: " + e.getMessage();
                }
            }
        }
        if (listener == null) {
            return;
        }
        final String message = error;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (message == null) {
                    listener.onSuccess();
                } else {
                    listener.onError(message);
                }
            }
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
