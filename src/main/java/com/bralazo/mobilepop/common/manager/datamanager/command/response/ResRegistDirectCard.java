/*
 * Reports whether registering a card succeeded, through a flag that defaults to false, and carries
 * the resulting card-number string.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResRegistDirectCard extends Constants {
	public boolean isSuccess;
	public String newCardNo;
	public String getNewCardNo() {
		return newCardNo;
	}
	public boolean isSuccess() {
		return isSuccess;
	}
	public void setIsSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
	public void setNewCardNo(String newCardNo) {
		this.newCardNo = newCardNo;
	}

}
