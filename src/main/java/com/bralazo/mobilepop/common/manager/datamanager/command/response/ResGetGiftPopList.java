/*
 * Wraps a list of gift entries; the getter and setter pass the same list reference through, so
 * changes to that list are shared.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import java.util.ArrayList;

import unnamed.Constants;

public class ResGetGiftPopList extends Constants {
	
	public ArrayList<ResGetGiftPopInfo> giftList;

	public ArrayList<ResGetGiftPopInfo> getGiftList() {
		return giftList;
	}
	
	public void setGiftList(ArrayList<ResGetGiftPopInfo> giftList) {
		this.giftList = giftList;
	}
}
