/*
 * Holds the single RandomSource, which is built when this class is first used.
 */
package com.quarira.transkey.util;

class RandomSourceHolder {
	public final static RandomSource instance = new RandomSource();

	private RandomSourceHolder() {
	}
}
