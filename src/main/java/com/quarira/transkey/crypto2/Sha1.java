package com.quarira.transkey.crypto2;

import com.quarira.transkey.crypto.KeyDeriver;

/**
 * Decodes the keypad's hidden literals; the same XOR decoding as KeyDeriver.xorDecode.
 */
public final class Sha1 {
	private Sha1() {
	}

	public static String xorDecode(String encoded) {
		return KeyDeriver.xorDecode(encoded);
	}
}
