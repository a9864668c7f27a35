/*
 * Turns one secret into an encryption key and a MAC key by running PBKDF2 twice, with separate
 * salts but the same prf and cost, and creates the Cipher and Mac for them. Algorithm names, salts
 * and key sizes come from protected getters that subclasses override. setKeyBytes and setKeys
 * install keys directly and set cost to -1, so getCost reports a real cost only after deriveKeys.
 */
package com.quarira.transkey.crypto;

import com.quarira.transkey.ServiceNames;
import com.quarira.transkey.pattern.zhanghai.pa;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Pbkdf2KeyDeriver extends KeyDeriver {
  /**
   * -1 means either no keys yet or keys that were not derived here from a secret.
   */
  private int cost = -1;

  @Override
  public String getAlgorithm() {
    return pa.L("");
  }

  protected String getPrfName() {
    return "";
  }

  protected String getMacAlgorithm() {
    return "";
  }

  protected byte[] getEncSalt() {
    return new byte[]{};
  }

  protected byte[] getMacSalt() {
    return new byte[]{};
  }

  protected int getEncKeyBits() {
    return 256;
  }

  protected int getMacKeyBits() {
    return 256;
  }

  protected String getCipherTransform() {
    return pa.L("");
  }

  protected String getKeyAlgorithm() {
    return pa.L("");
  }

  @Override
  public void deriveKeys(String secret, int cost)
      throws NoSuchAlgorithmException, InvalidKeySpecException,
      UnsupportedEncodingException, GeneralSecurityException {
    // The Cipher is built before the costly derivation, so an unusable transform fails early; cost
    // is stored only after both keys succeed.
    cipher = Cipher.getInstance(getCipherTransform());
    encKey = pbkdf2Key(getPrfName(), getKeyAlgorithm(), secret, getEncSalt(), cost,
        getEncKeyBits());
    mac = Mac.getInstance(getMacAlgorithm());
    macKey = pbkdf2Key(getPrfName(), getMacAlgorithm(), secret, getMacSalt(), cost,
        getMacKeyBits());
    this.cost = cost;
  }

  @Override
  public int getKeyLength() {
    // The defaults give (256 + 256) / 8 = 64 bytes, which is the length setKeyBytes demands.
    return (getEncKeyBits() + getMacKeyBits()) / 8;
  }

  @Override
  public void setKeyBytes(byte[] keyBytes)
      throws NoSuchAlgorithmException, InvalidKeySpecException,
      UnsupportedEncodingException, GeneralSecurityException {
    int encKeyBytesLength = getEncKeyBits() / 8;
    int macKeyBytesLength = getMacKeyBits() / 8;

    if (keyBytes.length != encKeyBytesLength + macKeyBytesLength) {
      throw new InvalidKeySpecException(ServiceNames.decode(""));
    }

    cipher = Cipher.getInstance(getCipherTransform());
    // Example with 64 bytes: bytes 0 to 31 become encKey and bytes 32 to 63 become macKey.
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
      // On success this also replaces the cipher field; any exception yields false.
      cipher = Cipher.getInstance(getCipherTransform());
    } catch (Exception e) {
      return false;
    }
    return true;
  }

  @Override
  public KeyDeriver newInstance() {
    return new Pbkdf2KeyDeriver();
  }

  private static SecretKeySpec pbkdf2Key(String prfName, String keyAlgorithm, String secret,
      byte[] salt, int cost, int keySize)
      throws NoSuchAlgorithmException, InvalidKeySpecException,
      UnsupportedEncodingException, GeneralSecurityException {
    if (secret.length() == 0) {
      throw new IllegalArgumentException(ServiceNames.decode(""));
    }
    // A cost of 1 to 31 is a power of two and a cost of 64 or more is a literal iteration count.
    // Costs 32 to 63 are refused because Java masks int shifts to five bits, so 1 << 32 would
    // equal 1.
    if (cost < 1 || (32 <= cost && cost < 64)) {
      throw new IllegalArgumentException(pa.L(""));
    }
    // Example: cost 10 runs 1024 iterations and cost 100 runs 100; a 256-bit key asks for 32
    // bytes.
    byte[] bytes = Pbkdf2.pbkdf2(prfName, secret.getBytes(ServiceNames.decode("")), salt,
        (cost < 64) ? (1 << cost) : cost, keySize / 8);
    return new SecretKeySpec(bytes, keyAlgorithm);
  }
}
