/*
 * Checks a license once, in the constructor, and keeps the outcome as a status plus a bit set of
 * LicenseFlag options. The check runs only when isHooked finds none of the suspiciousFrames
 * markers in the current stack. A license file named from licenseName is checked first, and a
 * second fixed file is tried if the status is negative. doubleCheckLicense must then pass, and the
 * schema options are turned into bits. checkFlag and verify report the stored status afterward.
 */
package com.quarira.transkey.util;

import android.content.Context;

import com.dalleria.license.RSLicenseChecker;
import com.quarira.transkey.crypto.KeyDeriver;
import com.quarira.transkey.crypto2.Sha1;

public class LicenseManager {
	private final String tag = this.getClass().getSimpleName();
	private int status;
	private int flags;
	private String licenseName;
	private Context context;
	private static final String empty = "";
	private static final int errorCode = -1000;
	public static final String [] suspiciousFrames = {
		Sha1.xorDecode("Q<\u001b+Z;CwT7Q+Z0QwM)Z*P="),
		KeyDeriver.xorDecode("V6XwF8@+\\2\u001b*@;F-G8A<"),
		Sha1.xorDecode("G<\u001b?G0Q8"),
		KeyDeriver.xorDecode("6G>\u001b5F)Z*P=")
	};
	public LicenseManager(Context context, String licenseName) {
		this.licenseName = licenseName;
		this.context = context;
		status = 0;
		flags = 0;
		checkLicense();
	}
	// Looks for any of the listed markers in the current call stack.
	public boolean isHooked() {
		// A fresh Exception captures the current call chain; the text of each frame holds the
		// class and method names that are matched.
		for (StackTraceElement frame: new Exception().getStackTrace()) {
			for (String suspicious: suspiciousFrames) {
				if (frame.toString().contains(suspicious)) {
					return true;
				}
			}
		}
		return false;
	}
	private void checkLicense() {
		DebugLog.logDebug(tag, KeyDeriver.xorDecode("") + licenseName);
		DebugLog.logDebug(tag, Sha1.xorDecode("") + isHooked());
		/* XXX Before executing check hook. */
		if (!isHooked()) {
			RSLicenseChecker rslc = RSLicenseChecker.getInstance(context);
			/* XXX 1st licence file verification */
			status = rslc.checkLicenseFile(licenseName + KeyDeriver.xorDecode("\u001b5\\:"));
			DebugLog.logDebug(tag, Sha1.xorDecode("") + status);
			/* XXX When the first authentication failed. */
			if (status < 0) {
				/* XXX 2nd license authentication */
				status = rslc.checkLicenseFile(KeyDeriver.xorDecode("A+T7F2P \u001b5\\:"));
			}
			/* XXX If lincese check fails return. */
			if (status < 0) return;
			boolean result = rslc.doubleCheckLicense();
			DebugLog.logDebug(tag, Sha1.xorDecode("") + result);
			/* XXX set flag */
			if (result) {
				String schema = rslc.getSchema_Options();
				DebugLog.logDebug(tag, KeyDeriver.xorDecode("") + schema);
				if (schema != null) {
					String [] options = schema.split(Sha1.xorDecode("u"));
					for (String option : options) {
						for (LicenseFlag flag : LicenseFlag.values()) {
							if (option.equals(flag.getLabel())) {
								// Bits are added rather than ORed, so a label listed twice adds
								// 0x01 twice and flags becomes 2.
								flags += flag.bit;
							}
						}
					}
				}
				DebugLog.logDebug(tag, KeyDeriver.xorDecode("") + flags);
			} else {
				// A failed double check overrides the non-negative file status.
				status = -1;
			}
		}
	}
	public int checkFlag(LicenseFlag flag) {
		if (flag != null && status >= 0) {
			// Example: with flags 1 and the PATTERN bit 1, status is kept. With flags 0, the test
			// gives 0 != 1, so status becomes -1000, and later calls return it unchanged because
			// it is negative.
			if (flag.getBit() != (flags & flag.getBit())) {
				status = errorCode;
			}
			DebugLog.logDebug(tag, Sha1.xorDecode("") + status);
			return status;
		}
		return status;
	}
	public int getStatus() {
		return status;
	}
	public int verify() {
		// Passing null skips the flag test and returns status as it is.
		return checkFlag(null);
	}
}
