/*
 * Sends messages to android.util.Log at debug, verbose, error, warning or info level, but only
 * while Global.debug is true. Each message is wrapped in decoded prefix and suffix strings and run
 * through String.format before logging.
 */
package com.quarira.transkey.util;

import android.util.Log;

import com.quarira.transkey.Global;
import com.quarira.transkey.crypto.KeyDeriver;
import com.quarira.transkey.pattern.zhanghai.la;

public class DebugLog {
	private static final DebugLog instance = new DebugLog();

	public static void logDebug(String tag, String message) {
		// Because the message becomes part of the format string, any % in it is read as a format
		// specifier.
		if (Global.debug)
			Log.d(tag, nullTest(String.format(KeyDeriver.xorDecode("")
					+ message + la.L_7(""))));
	}

	public static void logDebugException(String tag, String message,
			Throwable tr) {
		// Puts the throwable's stack trace text between the message and the closing suffix.
		if (Global.debug)
			Log.d(tag, nullTest(String.format(la.L_7("")
					+ message + KeyDeriver.xorDecode("")
					+ Log.getStackTraceString(tr) + la.L_7(""))));
	}

	public static void logVerbose(String tag, String message) {
		if (Global.debug)
			Log.v(tag, nullTest(String.format(KeyDeriver.xorDecode("")
					+ message + la.L_7(""))));
	}

	public static void logError(String tag, String message) {
		if (Global.debug)
			Log.e(tag, nullTest(String.format(KeyDeriver.xorDecode("")
					+ message + la.L_7(""))));
	}

	public static void logWarn(String tag, String message) {
		if (Global.debug)
			Log.w(tag, nullTest(String.format(KeyDeriver.xorDecode("")
					+ message + la.L_7(""))));
	}

	public static void logInfo(String tag, String message) {
		if (Global.debug)
			Log.i(tag, nullTest(String.format(KeyDeriver.xorDecode("")
					+ message + la.L_7(""))));
	}

	private static String nullTest(String message) {
		return (message == null ? "" : message);
	}
}
