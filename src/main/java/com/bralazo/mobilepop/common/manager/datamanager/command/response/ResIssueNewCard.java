/*
 * Holds one card-number string, read and written through a plain getter and setter.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResIssueNewCard extends Constants {
	public String newCardNo;

	public String getNewCardNo() {
		return newCardNo;
	}

	public void setNewCardNo(String newCardNo) {
		this.newCardNo = newCardNo;
	}
	
	
}
