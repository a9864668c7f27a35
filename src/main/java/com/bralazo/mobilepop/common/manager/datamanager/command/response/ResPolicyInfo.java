/*
 * Holds one policy value, the maximum number of unlock tries, as an int that defaults to zero.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResPolicyInfo extends Constants{
	public int maxUnlockTry;

	public int getMaxUnlockTry() {
		return maxUnlockTry;
	}

	public void setMaxUnlockTry(int maxUnlockTry) {
		this.maxUnlockTry = maxUnlockTry;
	}
}
