/*
 * Holds two token strings that travel together, an access token and a remember-me token, each
 * readable and writable through plain accessors or directly as public fields.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResGetPreAuthToken extends Constants {
	public String rememberMeToken;
	public String accessToken;
	
	public String getAccessToken() {
		return accessToken;
	}
	public String getRememberMeToken() {
		return rememberMeToken;
	}
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	public void setRememberMeToken(String rememberMeToken) {
		this.rememberMeToken = rememberMeToken;
	}
	
	

}
