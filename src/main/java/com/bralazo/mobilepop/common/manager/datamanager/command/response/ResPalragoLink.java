/*
 * Holds a hash key and a link URL, both with getters only and no setters.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResPalragoLink extends Constants{
	public String hashKey;
	public String linkUrl;

	public String getHashKey() {
		return hashKey;
	}
	public String getLinkUrl() {
		return linkUrl;
	}

}
