package com.quarira.transkey.crypto2;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The HMAC that guards the keypad's cipher data: HMAC-SHA1 over the lower-case hex text, keyed with the
 * secure key. Its hex form (40 characters) precedes the cipher data in the "Ex" results.
 */
public final class HmacAlgorithm {
	private static final String ALGORITHM = "HmacSHA1";
	private static final int MAC_LENGTH = 20;

	private HmacAlgorithm() {
	}

	/** The JCE name of the MAC, also the PRF of the keypad's PBKDF2. */
	public static String getAlgorithm() {
		return ALGORITHM;
	}

	/** Length of the MAC in hex characters. */
	public static int getHexLength() {
		return MAC_LENGTH * 2;
	}

	/** The MAC of data keyed with the first keyLength bytes of key. */
	public static byte[] computeHmac(String data, byte[] key, int keyLength) {
		byte[] macKey = Arrays.copyOf(key, keyLength);
		try {
			Mac mac = Mac.getInstance(ALGORITHM);
			mac.init(new SecretKeySpec(macKey, ALGORITHM));
			return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(ALGORITHM, e);
		} finally {
			Arrays.fill(macKey, (byte) 0);
		}
	}
}
