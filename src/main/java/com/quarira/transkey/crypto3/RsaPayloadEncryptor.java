package com.quarira.transkey.crypto3;

import android.util.Base64;

import com.quarira.transkey.crypto.KeyDeriver;
import com.quarira.transkey.crypto2.Sha1;
import com.quarira.transkey.util.DebugLog;
import com.quarira.transkey.util.RandomSource;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.spongycastle.jce.provider.BouncyCastleProvider;

public class RsaPayloadEncryptor {

	static {
		Security.insertProviderAt(new BouncyCastleProvider(), 1);
	}

	/** Returns a random string of lowercase letters and digits of length len.
	 * @param len
	 */
	private static String randomString(int len) {
		RandomSource rs = RandomSource.getInstance();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < len; i++) {
			if(rs.nextBoolean())
				sb.append((char)('a' + rs.nextInt(26)));
			else
				sb.append(rs.nextInt(10));
		}
		return sb.toString();
	}

	/**
	 * Encrypts raw bytes into encoded & ciphered data via RSA public key.
	 *
	 * @param publicKey The public key to utilize for cipher operation.
	 * @param keyId The key id appended to the result.
	 * @param inputData The input data to cipher.
	 * @return The encrypted result.
	 */
	public static String encryptPayload(String publicKey, String keyId, byte[] inputData) {
		String returnData = "";
		try {
            KeyFactory keyFact = KeyFactory.getInstance(Sha1.xorDecode(""), KeyDeriver.xorDecode(""));

			X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT));
			PublicKey pub = keyFact.generatePublic(pubKeySpec);

			Cipher c = Cipher.getInstance(Sha1.xorDecode(""), KeyDeriver.xorDecode(""));
			c.init(Cipher.ENCRYPT_MODE, pub);
			byte[] cipherData = c.doFinal(inputData);

			returnData = String.format(Sha1.xorDecode(""),Base64.encodeToString(cipherData, Base64.DEFAULT)).replace(KeyDeriver.xorDecode(""), "");

			// fill up to 256 characters with random padding
			String padding = randomString(256 - returnData.length());
			String lenOfEncryptedPayload = String.valueOf(returnData.length());
			String lenOfKeyId = String.valueOf(keyId.length());

			//add leading padding if shorter than 4 characters
			int inputLength = lenOfEncryptedPayload.length();
			int keyIdLength = lenOfKeyId.length();

			for (int i = 0; i < 4 - inputLength; i++)
				lenOfEncryptedPayload = Sha1.xorDecode("") + lenOfEncryptedPayload;

			for (int i = 0; i < 4 - keyIdLength; i++)
				lenOfKeyId = KeyDeriver.xorDecode("") + lenOfKeyId;

			returnData = lenOfEncryptedPayload + returnData + padding + lenOfKeyId + keyId;

		} catch(Exception e) {
			e.printStackTrace();

			DebugLog.logDebug("", Sha1.xorDecode("") + e.getMessage());
			returnData = e.getMessage() + KeyDeriver.xorDecode("");
		}

		return returnData;
	}

}
