package com.belnovex.android;

import android.util.Log;

/** The SDK's log, under the tag "BelnoVex". */
class FPLogger {
    private static final String TAG = "BelnoVex";

    static void d(String where, String message) {
        Log.d(TAG, where + " : " + message);
    }

    static void i(String where, String message) {
        Log.i(TAG, where + " : " + message);
    }

    static void e(String where, String message) {
        Log.e(TAG, where + " : " + message);
    }

    static void e(String where, String message, Throwable error) {
        Log.e(TAG, where + " : " + message, error);
    }
}
