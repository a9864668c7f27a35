package com.eltetec.offerwall.common.log;

import android.util.Log;

import com.eltetec.offerwall.BuildConfig;

/**
 * The SDK's log. Debug, verbose and info lines are written in debug builds only;
 * warnings and errors always.
 */
public class Logger {
    private static final String PREFIX = "Eltetec.";

    private static String text(String msg) {
        return msg == null ? "null" : msg;
    }

    public static void log(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.v(PREFIX + tag, text(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(PREFIX + tag, text(msg));
        }
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.i(PREFIX + tag, text(msg));
        }
    }

    public static void warn(String tag, String msg) {
        Log.w(PREFIX + tag, text(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(PREFIX + tag, text(msg));
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
