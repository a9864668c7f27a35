// Stand-in for Google Analytics for Firebase (com.google.firebase:firebase-analytics), which the registry does not serve.
// Events are checked against Firebase's naming rules and recorded locally: one JSON line per event in
// <files dir>/firebase-analytics/events.jsonl, and in the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final Pattern EVENT_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]{0,39}");
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};

    private static FirebaseAnalytics instance;

    private final Context context;
    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (name == null || !EVENT_NAME.matcher(name).matches() || hasReservedPrefix(name)) {
            Log.w(TAG, "Invalid event name, event dropped: " + name);
            return;
        }
        final JSONObject event = new JSONObject();
        try {
            event.put("time", System.currentTimeMillis());
            event.put("name", name);
            JSONObject values = new JSONObject();
            if (params != null) {
                for (String key : params.keySet()) {
                    values.put(key, JSONObject.wrap(params.get(key)));
                }
            }
            event.put("params", values);
        } catch (JSONException e) {
            Log.w(TAG, "Event parameters not recorded: " + e.getMessage());
        }
        Log.i(TAG, "Event " + event);
        writer.execute(new Runnable() {
            @Override
            public void run() {
                append(event.toString());
            }
        });
    }

    private static boolean hasReservedPrefix(String name) {
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private void append(String line) {
        File dir = new File(context.getFilesDir(), "firebase-analytics");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "Cannot create " + dir);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "events.jsonl"), true)) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, "Event not written: " + e.getMessage());
        }
    }
}
