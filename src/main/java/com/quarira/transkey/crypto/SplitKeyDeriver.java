/*
 * Derives both keys from one PBKDF2 run with a single salt. It produces 64 bytes and splits them:
 * the first 32 become the encryption key and the rest become the MAC key. Names, salt and sizes
 * come from overridable getters. setKeyBytes and setKeys install keys directly and reset cost to
 * -1.
 */
package com.quarira.transkey.crypto;

import com.quarira.transkey.Utils;
import com.quarira.transkey.crypto2.Sha1;
import com.quarira.transkey.pattern.zhanghai.pa;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SplitKeyDeriver extends KeyDeriver {

	/**
	 * Stays -1 until deriveKeys succeeds, and returns to -1 whenever keys are set directly.
	 */
	protected int cost = -1;

	protected String getPrfName() {
		return Sha1.xorDecode("");
	}

	protected String getMacAlgorithm() {
		return "";
	}

	protected String getCipherTransform() {
		return pa.L("");
	}

	protected String getKeyAlgorithm() {
		return pa.L("");
	}

	protected int getEncKeyBits() {
		return 256;
	}

	protected int getMacKeyBits() {
		return 256;
	}

	protected byte[] getSalt() {
		return new byte[] {};
	}

	@Override
	public KeyDeriver newInstance() {
		return new SplitKeyDeriver();
	}

	@Override
	public String getAlgorithm() {
		return pa.L("");
	}

	@Override
	public void deriveKeys(String secret, int cost)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			UnsupportedEncodingException, GeneralSecurityException {
		if (secret.length() == 0) {
			throw new IllegalArgumentException(Sha1.xorDecode(""));
		}
		// A cost of 1 to 31 means 2^cost iterations and 64 or more is the count itself. Costs 32
		// to 63 are refused because 1 << 32 wraps to 1.
		if (cost < 1 || (32 <= cost && cost < 64)) {
			throw new IllegalArgumentException(pa.L(""));
		}
		// The 64-byte length here and the 32-byte split below are fixed, not taken from
		// getEncKeyBits or getMacKeyBits.
		byte[] bytes = Pbkdf2.pbkdf2(getPrfName(),
				secret.getBytes(Sha1.xorDecode("")), getSalt(),
				(cost < 64) ? (1 << cost) : cost, 64);
		cipher = Cipher.getInstance(getCipherTransform());
		encKey = new SecretKeySpec(Utils.copyOfRange(bytes, 0,
				32), getKeyAlgorithm());
		mac = Mac.getInstance(getMacAlgorithm());
		macKey = new SecretKeySpec(Utils.copyOfRange(bytes, 32,
				64), getMacAlgorithm());
		this.cost = cost;
	}

	@Override
	public int getKeyLength() {
		return (getEncKeyBits() + getMacKeyBits()) / 8;
	}

	@Override
	public void setKeyBytes(byte[] keyBytes) throws NoSuchAlgorithmException,
			InvalidKeySpecException, UnsupportedEncodingException,
			GeneralSecurityException {
		int encKeyBytesLength = getEncKeyBits() / 8;
		int macKeyBytesLength = getMacKeyBits() / 8;
		// With the default sizes only a 64-byte array passes, and each key gets 32 bytes.
		if (keyBytes.length != encKeyBytesLength + macKeyBytesLength) {
			throw new InvalidKeySpecException(
					Sha1.xorDecode(""));
		}
		cipher = Cipher.getInstance(getCipherTransform());
		encKey = new SecretKeySpec(keyBytes, 0, encKeyBytesLength, getKeyAlgorithm());
		mac = Mac.getInstance(getMacAlgorithm());
		macKey = new SecretKeySpec(keyBytes, encKeyBytesLength, macKeyBytesLength, getMacAlgorithm());
		cost = -1;
	}

	@Override
	public int getCost() {
		return cost;
	}

	@Override
	public void setKeys(SecretKeySpec encKey, SecretKeySpec macKey)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			UnsupportedEncodingException, GeneralSecurityException {
		cipher = Cipher.getInstance(getCipherTransform());
		this.encKey = encKey;
		mac = Mac.getInstance(getMacAlgorithm());
		this.macKey = macKey;
		cost = -1;
	}

	@Override
	public boolean checkCipher() {
		try {
			// On success this replaces cipher; any exception gives false.
			cipher = Cipher.getInstance(getCipherTransform());
		} catch (Exception e) {
			return false;
		}
		return true;
	}
}
