/*
 * Defines the contract for an object that holds an encryption key, a MAC key and their Cipher and
 * Mac objects. A subclass fills them from a secret and a cost, from one raw key array, or from two
 * ready key specs. The class also has a static XOR character decoder that other classes call for
 * their strings.
 */
package com.quarira.transkey.crypto;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class KeyDeriver {

	// Walks from the last character backwards, alternating two XOR values.
	public static String xorDecode(String s) {
		char[] data = new char[s.length()];

		// Characters are paired from the end, so the last character always takes 0x59 and the rest
		// depend on the length. For length 3, index 2 gets 0x59, index 1 gets 0x35 and index 0
		// gets 0x59, then the check below breaks before index -1.
		for (int i = s.length() - 1; i >= 0; i -= 2) {
			data[i] = (char) (s.charAt(i) ^ 0x59);
			if (i - 1 < 0) {
				break;
			}
			data[i - 1] = (char) (s.charAt(i - 1) ^ 0x35);
		}
		return new String(data);
	}

	protected SecretKeySpec encKey;
	protected SecretKeySpec macKey;
	protected Cipher cipher;
	protected Mac mac;

	public abstract KeyDeriver newInstance();

	public abstract String getAlgorithm();

	public abstract void deriveKeys(String secret, int cost)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			UnsupportedEncodingException, GeneralSecurityException;

	public abstract int getCost();

	public abstract void setKeys(SecretKeySpec encKey, SecretKeySpec macKey)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			UnsupportedEncodingException, GeneralSecurityException;

	public abstract int getKeyLength();

	public abstract void setKeyBytes(byte[] keyBytes)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			UnsupportedEncodingException, GeneralSecurityException;

	public abstract boolean checkCipher();
}
