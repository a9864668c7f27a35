package com.quarira.transkey.pattern.zhanghai;

import com.quarira.transkey.crypto.KeyDeriver;

/**
 * Decodes the keypad's hidden literals; the same XOR decoding as KeyDeriver.xorDecode.
 */
public final class StringDecoder {
	private StringDecoder() {
	}

	public static String decode(String encoded) {
		return KeyDeriver.xorDecode(encoded);
	}

	public static String xorDecode(String encoded) {
		return KeyDeriver.xorDecode(encoded);
	}
}
