/*
 * SplitKeyDeriver variant that uses HmacSHA1 for the MAC key and Mac, and reports its own
 * algorithm label.
 */
package com.quarira.transkey.crypto;

import com.quarira.transkey.pattern.zhanghai.pa;

public class SplitHmacSha1KeyDeriver extends SplitKeyDeriver {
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
		return new SplitHmacSha1KeyDeriver();
	}
}
