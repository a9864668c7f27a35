// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which the registry does not serve.
// It hands out this install's push token: generated once per install, then kept in the app's SharedPreferences;
// and it delivers a message sent to that token to the app's messaging service (deliver), as FCM does.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Map;

public class FirebaseMessaging {
    private static final String PREFS_NAME = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";

    private static FirebaseMessaging instance;

    private final SecureRandom random = new SecureRandom();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The token of this install, as a completed task (the app adds its listener to it). */
    public Task<String> getToken() {
        try {
            return Tasks.forResult(tokenOfInstall());
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * A message sent to a push token arrives (what the FCM network does; a test or the start command sends it): if the
     * token is this install's, the app's messaging service (declared for MESSAGING_EVENT) is started with the data.
     */
    public void deliver(String token, Map<String, String> data) {
        if (!tokenOfInstall().equals(token)) {
            throw new IllegalArgumentException("Not this install's push token (FCM answers UNREGISTERED): " + token);
        }
        Application application = ActivityThread.currentApplication();
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(application.getPackageName());
        ResolveInfo service = application.getPackageManager().resolveService(intent, 0);
        if (service == null) {
            throw new IllegalStateException("The app declares no service for " + FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        }
        intent.setClassName(application, service.serviceInfo.name);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        application.startService(intent);
    }

    private synchronized String tokenOfInstall() {
        // Firebase finds the app through its own start-up provider; the stand-in asks the running process.
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("No application is running yet: the push token is not available");
        }
        SharedPreferences prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            // Same shape as an FCM registration token: an instance id, a colon and a long random part.
            token = randomPart(16) + ":APA91b" + randomPart(100);
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    private String randomPart(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
