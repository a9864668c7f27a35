package com.quarira.transkey.pattern.zhanghai;

import com.quarira.transkey.crypto.KeyDeriver;

/**
 * Decodes the keypad's hidden literals; the same XOR decoding as KeyDeriver.xorDecode.
 */
public final class pa {
	private pa() {
	}

	public static String L(String encoded) {
		return KeyDeriver.xorDecode(encoded);
	}
}
