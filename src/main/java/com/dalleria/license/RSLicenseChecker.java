package com.dalleria.license;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Checks a licence file that the app ships in its assets. A licence is signed by its issuer, and the
 * issuer's verification key is not part of this project: no licence file verifies, so every check fails
 * (ERR_NOT_FOUND when the file is missing, ERR_UNVERIFIED otherwise) and no licence option is granted.
 */
public final class RSLicenseChecker {
	public static final int ERR_NOT_FOUND = -101;
	public static final int ERR_UNVERIFIED = -102;

	private static RSLicenseChecker instance;

	private final Context context;
	private int status = ERR_NOT_FOUND;

	private RSLicenseChecker(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized RSLicenseChecker getInstance(Context context) {
		if (instance == null) {
			instance = new RSLicenseChecker(context);
		}
		return instance;
	}

	/** 0 or more when the named licence file verifies, a negative error otherwise. */
	public int checkLicenseFile(String fileName) {
		if (fileName == null || fileName.isEmpty()) {
			return status = ERR_NOT_FOUND;
		}
		try (InputStream in = context.getAssets().open(fileName)) {
			if (in.read() < 0) {
				return status = ERR_UNVERIFIED;
			}
		} catch (IOException e) {
			return status = ERR_NOT_FOUND;
		}
		return status = ERR_UNVERIFIED;
	}

	/** Whether the last checked licence verified. */
	public boolean doubleCheckLicense() {
		return status >= 0;
	}

	/** The options the last verified licence grants, or null. */
	public String getSchema_Options() {
		return null;
	}
}
