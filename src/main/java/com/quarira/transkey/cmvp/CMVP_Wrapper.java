package com.quarira.transkey.cmvp;

import org.spongycastle.crypto.engines.SEEDEngine;
import org.spongycastle.crypto.params.KeyParameter;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * The keypad's crypto calls when Global.useModule is 1, in place of the certified crypto module they were
 * made for: SEED on the given key (each 16-byte block on its own, the last one filled up with zeros),
 * keys and numbers from SecureRandom.
 */
public class CMVP_Wrapper {
	private static final int BLOCK_SIZE = 16;
	private static CMVP_Wrapper instance;

	private final SecureRandom random = new SecureRandom();

	private CMVP_Wrapper() {
	}

	public static synchronized CMVP_Wrapper getInstance() {
		if (instance == null) {
			instance = new CMVP_Wrapper();
		}
		return instance;
	}

	/** The first length bytes of data encrypted with key. */
	public byte[] encryptData(byte[] data, int length, byte[] key) {
		return process(true, data, length, key);
	}

	/** The first length bytes of data decrypted with key. */
	public byte[] decryptData(byte[] data, int length, byte[] key) {
		return process(false, data, length, key);
	}

	/** A new 16-byte secure key. */
	public byte[] GenerateSecureKey() {
		byte[] key = new byte[BLOCK_SIZE];
		random.nextBytes(key);
		return key;
	}

	/** A random number from 0 to bound - 1. */
	public int getRandomIntData(int bound) {
		return random.nextInt(bound);
	}

	private static byte[] process(boolean encrypt, byte[] data, int length, byte[] key) {
		int padded = (length + BLOCK_SIZE - 1) / BLOCK_SIZE * BLOCK_SIZE;
		byte[] in = Arrays.copyOf(data, padded);
		if (length < padded) {
			Arrays.fill(in, length, padded, (byte) 0);
		}
		byte[] out = new byte[padded];
		SEEDEngine engine = new SEEDEngine();
		engine.init(encrypt, new KeyParameter(key));
		for (int offset = 0; offset < padded; offset += BLOCK_SIZE) {
			engine.processBlock(in, offset, out, offset);
		}
		Arrays.fill(in, (byte) 0);
		return out;
	}
}
