package com.quarira.transkey.crypto2;

import org.spongycastle.crypto.engines.SEEDEngine;
import org.spongycastle.crypto.params.KeyParameter;

/**
 * The block cipher that encrypts the keypad's key blocks: SEED (128-bit blocks, 128-bit key), each 16-byte
 * block on its own (ECB), as TransKeyCipher encrypts and decrypts one typed key per block.
 *
 * Every operation takes a key first: an empty (or null) one means the key given to setKey.
 */
public class CipherEngine {
	public static final int BLOCK_SIZE = 16;

	private byte[] key;

	public CipherEngine() {
	}

	public void setKey(byte[] key) {
		this.key = key == null ? null : key.clone();
	}

	/** Encrypts the first length bytes of in (whole blocks) into out. */
	public void encrypt(byte[] key, byte[] in, int length, byte[] out) {
		if (length % BLOCK_SIZE != 0) {
			throw new IllegalArgumentException("Length " + length + " is not a multiple of " + BLOCK_SIZE);
		}
		process(true, key, in, length, out);
	}

	/** Encrypts the first length bytes of in, the last block filled up with zeros, into out. */
	public void encryptPadded(byte[] key, byte[] in, int length, byte[] out) {
		int padded = (length + BLOCK_SIZE - 1) / BLOCK_SIZE * BLOCK_SIZE;
		byte[] block = new byte[padded];
		System.arraycopy(in, 0, block, 0, length);
		process(true, key, block, padded, out);
		java.util.Arrays.fill(block, (byte) 0);
	}

	/** Decrypts the first length bytes of in (whole blocks) into out. */
	public void decrypt(byte[] key, byte[] in, int length, byte[] out) {
		if (length % BLOCK_SIZE != 0) {
			throw new IllegalArgumentException("Length " + length + " is not a multiple of " + BLOCK_SIZE);
		}
		process(false, key, in, length, out);
	}

	private void process(boolean encrypt, byte[] key, byte[] in, int length, byte[] out) {
		byte[] useKey = key != null && key.length > 0 ? key : this.key;
		if (useKey == null) {
			throw new IllegalStateException("No key set");
		}
		SEEDEngine engine = new SEEDEngine();
		engine.init(encrypt, new KeyParameter(useKey));
		for (int offset = 0; offset < length; offset += BLOCK_SIZE) {
			engine.processBlock(in, offset, out, offset);
		}
	}
}
