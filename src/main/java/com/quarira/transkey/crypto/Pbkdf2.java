/*
 * Computes PBKDF2 on top of any JCA Mac. pbkdf2 keys a Mac named macName with authKey and passes
 * it to fillPbkdf2, which uses plainTextBytes as the salt and writes outputBytes bytes of derived
 * key.
 */
package com.quarira.transkey.crypto;

import com.quarira.transkey.crypto2.Sha1;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Pbkdf2 {
  public static byte[] pbkdf2(String macName, byte[] authKey, byte[] plainTextBytes, int iterCount,
      int outputBytes)
      throws GeneralSecurityException {
    Mac hmac = Mac.getInstance(macName);
    SecretKeySpec authKeySpec = new SecretKeySpec(authKey, macName);
    hmac.init(authKeySpec);

    byte[] output = new byte[outputBytes];
    fillPbkdf2(hmac, plainTextBytes, iterCount, output, outputBytes);
    return output;
  }

  public static void fillPbkdf2(Mac mac, byte[] salt, int iterCount, byte[] output,
      int outputOffset)
      throws GeneralSecurityException {
    int hLen = mac.getMacLength();
    // Despite its name, outputOffset is the number of bytes to derive, and output must be at least
    // that long.
    double dkLen = outputOffset;

    if (dkLen > (Math.pow(2, 32) - 1) * hLen) {
      throw new GeneralSecurityException(Sha1.xorDecode(""));
    }

    byte[] tblock = new byte[hLen];
    byte[] iblock = new byte[hLen];

    // Example with a 20-byte HMAC-SHA1 and 32 requested bytes: scount is 2 and r is 12, so the
    // second block copies only 12 bytes.
    int scount = (int) Math.ceil((double) dkLen / (double) hLen);
    int r = outputOffset - (scount - 1) * hLen;

    byte[] ibytes = new byte[salt.length + 4];
    System.arraycopy(salt, 0, ibytes, 0, salt.length);

    for (int count = 1; count <= scount; count++) {
      // The block counter starts at 1 and is appended big-endian after the salt.
      ibytes[salt.length + 0] = (byte) ((count >> 24) & 0xff);
      ibytes[salt.length + 1] = (byte) ((count >> 16) & 0xff);
      ibytes[salt.length + 2] = (byte) ((count >> 8) & 0xff);
      ibytes[salt.length + 3] = (byte) (count & 0xff);

      mac.update(ibytes);
      // doFinal also resets the Mac, so the next update starts a fresh MAC under the same key.
      mac.doFinal(iblock, 0);
      System.arraycopy(iblock, 0, tblock, 0, hLen);

      // Each chained MAC replaces iblock, and tblock keeps their XOR; an iterCount of 1 or less
      // leaves just the first MAC.
      for (int i = 1; i < iterCount; i++) {
        mac.update(iblock);
        mac.doFinal(iblock, 0);
        for (int k = 0; k < iblock.length; k++) {
          tblock[k] ^= iblock[k];
        }
      }

      System.arraycopy(tblock, 0, output, (count - 1) * hLen, (count == scount) ? r : hLen);
    }
  }

}
