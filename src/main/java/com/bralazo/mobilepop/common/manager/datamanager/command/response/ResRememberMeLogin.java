/*
 * Holds a login outcome flag and a fresh pair of access and remember-me tokens, exposed as public
 * fields and through plain accessors.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResRememberMeLogin extends Constants {
	/**
	 * Defaults to false, so an object that is never filled in reads as a failed login.
	 */
	public boolean isLoginSuccess;
	public String newAccessToken;
	public String newRememberMeToken;

	public String getNewAccessToken() {
		return newAccessToken;
	}
	public String getNewRememberMeToken() {
		return newRememberMeToken;
	}
	public boolean isLoginSuccess() {
		return isLoginSuccess;
	}
	public void setIsLoginSuccess(boolean isLoginSuccess) {
		this.isLoginSuccess = isLoginSuccess;
	}
	public void setNewAccessToken(String newAccessToken) {
		this.newAccessToken = newAccessToken;
	}
	public void setNewRememberMeToken(String newRememberMeToken) {
		this.newRememberMeToken = newRememberMeToken;
	}
	

}
