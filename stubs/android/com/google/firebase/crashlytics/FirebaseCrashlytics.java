// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which the registry does not serve.
// Non-fatal exceptions are recorded locally: appended with time, thread and stack trace to
// <files dir>/firebase-crashlytics/non-fatals.log, and written to the log.
package com.google.firebase.crashlytics;

import android.app.ActivityThread;
import android.app.Application;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";

    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        String record = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + " [" + Thread.currentThread().getName() + "] " + trace + "\n";
        Log.w(TAG, "Non-fatal exception recorded", throwable);

        // Crashlytics finds the app through its own start-up provider; the stand-in asks the running process.
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            return;
        }
        synchronized (this) {
            File dir = new File(application.getFilesDir(), "firebase-crashlytics");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                Log.w(TAG, "Cannot create " + dir);
                return;
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, "non-fatals.log"), true)) {
                out.write(record.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                Log.w(TAG, "Exception not written: " + e.getMessage());
            }
        }
    }
}
