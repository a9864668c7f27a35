package com.dalleria.license;

import android.content.Context;

import com.dalleria.license.codec.Base64Codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Checks a licence file that the app ships in its assets: the file is the licence key in Base64 (Base64Codec), read
 * into a License. A licence is signed by its issuer, and the issuer's verification key is not part of this project:
 * no licence verifies, so every check fails (ERR_NOT_FOUND when the file is missing, the codec's error when it is not
 * Base64, ERR_UNVERIFIED otherwise) and no licence option is granted.
 */
public final class RSLicenseChecker {
	public static final int ERR_NOT_FOUND = -101;
	public static final int ERR_UNVERIFIED = -102;

	private static RSLicenseChecker instance;

	private final Context context;
	private int status = ERR_NOT_FOUND;
	private License license;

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
		license = null;
		if (fileName == null || fileName.isEmpty()) {
			return status = ERR_NOT_FOUND;
		}
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		try (InputStream in = context.getAssets().open(fileName)) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				data.write(buffer, 0, n);
			}
		} catch (IOException e) {
			return status = ERR_NOT_FOUND;
		}
		try {
			License read = new License();
			byte[] key = data.toString("US-ASCII").trim().getBytes(StandardCharsets.US_ASCII);
			read.licenseData = new String(Base64Codec.decode(key), StandardCharsets.UTF_8);
			license = read;
		} catch (LicenseException | IOException e) {
			return status = e instanceof LicenseException ? ((LicenseException) e).getCode() : ERR_UNVERIFIED;
		}
		return status = ERR_UNVERIFIED;
	}

	/** Whether the last checked licence verified. */
	public boolean doubleCheckLicense() {
		return status >= 0;
	}

	/** The options the last verified licence grants, or null. */
	public String getSchema_Options() {
		return status >= 0 && license != null ? license.getSchema_Options() : null;
	}
}
