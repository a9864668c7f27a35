package com.quarira.transkey.crypto3;

import android.util.Base64;

import com.quarira.transkey.PopupWindows;
import com.quarira.transkey.pattern.zhanghai.StringDecoder;
import com.quarira.transkey.util.RandomSource;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/** RSA public key encryption of payloads into a
 * length-prefixed, randomly padded string format.
 *
 */
public class RsaHybridEncryptor {

    private static String label = "TransKeyRSA";

    /**
     * public key encrypt the inputData
     * @param publicKey - public key to encrypt with
     * @param label - short string id (key id)
     * @param inputData - data to encrypt
     * @return
     */
    public static String encryptPayload(String publicKey, String label, byte[] inputData) {
        String returnData;
        try {

            byte[] step2 = rsaEncrypt(publicKey, inputData);
            returnData = String.format(PopupWindows.xorDecode("\u0010*"), Base64.encodeToString(step2, Base64.DEFAULT)).replace(StringDecoder.xorDecode("S"), "");
            String padding = randomString(256 - returnData.length());
            String lengthStr = String.valueOf(returnData.length());
            String labelLengthStr = String.valueOf(label.length());

            int inputLength = lengthStr.length();
            int keyIdLength = labelLengthStr.length();

            for (int i = 0; i < 4 - inputLength; i++)
                lengthStr = PopupWindows.xorDecode("i") + lengthStr;

            for (int i = 0; i < 4 - keyIdLength; i++)
                labelLengthStr = StringDecoder.xorDecode("i") + labelLengthStr;

            String b = lengthStr + returnData + padding + labelLengthStr + label;

            returnData = b.replace(PopupWindows.xorDecode("S"), "");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            returnData = null;
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            returnData = null;
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            returnData = null;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            returnData = null;
        } catch (Exception e) {
            e.printStackTrace();
            returnData = null;
        }
        return returnData;
    }

    /**
     * Encrypts the first data as a payload and appends the second data, RSA encrypted as well
     * @param publicKey - public key to encrypt with. BASE64
     * @param label
     * @param asymEncryptThis
     * @param symEncryptThis
     * @return
     */
    public static String encryptHybrid(String publicKey, String label, byte[] asymEncryptThis, byte[] symEncryptThis) {
        String readyToSend;
        try {
            String encRsa = encryptPayload(publicKey, label, asymEncryptThis);
            readyToSend = appendBase64(encRsa, rsaEncrypt(publicKey, symEncryptThis)).replace(StringDecoder.xorDecode(""), "");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            readyToSend = null;
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            readyToSend = null;
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            readyToSend = null;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            readyToSend = null;
        } catch (Exception e) {
            e.printStackTrace();
            readyToSend = null;
        }

        return readyToSend;
    }

    /**
     * Generates a random string of lowercase letters and digits of length len.
     * @param len
     * @return random string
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
     * RSA public key encryption of data (raw bytes)
     * @param publicKey
     * @param inputData
     * @return
     * @throws Exception
     */
    private static byte[] rsaEncrypt(String publicKey, byte[] inputData) throws Exception {
        KeyFactory keyFact = KeyFactory.getInstance(StringDecoder.xorDecode("\u000bf\u0018"));

        X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT));
        PublicKey pub = keyFact.generatePublic(pubKeySpec);

        Cipher c = Cipher.getInstance(PopupWindows.xorDecode("g\ntvp\u001awve\u0012v\n\u0004\tT=Q0[>"));
        c.init(Cipher.ENCRYPT_MODE, pub);

        return c.doFinal(inputData);
    }

    /**
     * Given a passed string, append a Base64 encoded string to it
     * @param existingString - passed string
     * @param dataToBase64 - data that needs to be encoded & appended
     * @return
     */
    private static String appendBase64(String existingString, byte[] dataToBase64) {
        String tmp = String.format(PopupWindows.xorDecode(""), Base64.encodeToString(dataToBase64, Base64.DEFAULT));
        return existingString + tmp;
    }

}
