/*
 * Pbkdf2KeyDeriver that uses HmacSHA1 for its MAC key and Mac instance, and reports its own
 * algorithm label.
 */
package com.quarira.transkey.crypto;

import com.quarira.transkey.pattern.zhanghai.pa;

public class Pbkdf2HmacSha1KeyDeriver extends Pbkdf2KeyDeriver {
  @Override
  public String getAlgorithm() {
    return pa.L("");
  }

  @Override
  protected String getMacAlgorithm() {
    return "HmacSHA1";
  }

  @Override
  public KeyDeriver newInstance() {
    return new Pbkdf2HmacSha1KeyDeriver();
  }
}
