package com.quarira.transkey;

import com.quarira.transkey.crypto.KeyDeriver;

import java.io.Serializable;

/**
 * The secure key of a TransKeyCipher, in the Serializable form that TransKeyCipher(Serializable) takes back;
 * its static methods decode the keypad's hidden literals (the same XOR decoding as KeyDeriver.xorDecode).
 */
public class ServiceNames implements Serializable {
	private static final long serialVersionUID = 1L;

	// The 16-byte key the typed keys are encrypted with.
	public byte[] secureKey;
	// The key as the host passed it in text form, if it did.
	public String secureKeyString;

	public static String decode(String encoded) {
		return KeyDeriver.xorDecode(encoded);
	}

	public static String xorDecode(String encoded) {
		return KeyDeriver.xorDecode(encoded);
	}
}
