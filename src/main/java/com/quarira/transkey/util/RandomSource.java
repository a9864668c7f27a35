/*
 * Forwards boolean, bounded int and byte requests to one static SecureRandom, which the
 * package-private constructor creates by name; getInstance returns the instance held by
 * RandomSourceHolder.
 */
package com.quarira.transkey.util;

import com.quarira.transkey.PopupWindows;
import com.quarira.transkey.crypto2.Sha1;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class RandomSource {
	private final String tag = this.getClass().getSimpleName();
	private static SecureRandom random;

	public boolean nextBoolean() {
		return random.nextBoolean();
	}

	public int nextInt(int max) {
		return random.nextInt(max);
	}

	public void nextBytes(byte[] data) {
		random.nextBytes(data);
	}

	RandomSource() {
		try {
			DebugLog.logDebug(tag, PopupWindows.decode(""));
			// If the algorithm is unavailable, the error is only logged and random stays null.
			random = SecureRandom.getInstance(Sha1.xorDecode(""));
		} catch (NoSuchAlgorithmException e) {
			DebugLog.logDebug(tag, PopupWindows.decode("") + e.getMessage());
		}
	}

	public static RandomSource getInstance() {
		return RandomSourceHolder.instance;
	}
}
