/*
 * Carries one gift entry: the amount, the sender and the other party, order and phone numbers, a
 * registration date, status text and three flags. Each is exposed both as a public field and
 * through a plain accessor that adds no checks or conversion.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResGetGiftPopInfo extends Constants {
	public int amount;
    public boolean isSend;
    public String oppositeUserID;
    public String orderNo;
    public String phoneNo;
    /**
     * The registration date is kept as a String and never parsed here, so its format is whatever
     * was stored.
     */
    public String regDate;
    public String senderName;
    public String statusText;
    public boolean isCanceled;
    public boolean isNormalStatus;
    
    
	public int getAmount() {
		return amount;
	}
	public String getOppositeUserID() {
		return oppositeUserID;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public String getPhoneNo() {
		return phoneNo;
	}
	public String getRegDate() {
		return regDate;
	}
	public String getSenderName() {
		return senderName;
	}
	public String getStatusText() {
		return statusText;
	}
	/**
	 * The accessor names differ from the field name: isCancel and setIsCancel both work on
	 * isCanceled, so code must use these names rather than the field's.
	 */
	public boolean isCancel() {
		return isCanceled;
	}
	public boolean isNormalStatus() {
		return isNormalStatus;
	}
	public boolean isSend() {
		return isSend;
	}    
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public void setIsCancel(boolean isCancel) {
		this.isCanceled = isCancel;
	}
	public void setIsNormalStatus(boolean isNormalStatus) {
		this.isNormalStatus = isNormalStatus;
	}
	public void setIsSend(boolean isSend) {
		this.isSend = isSend;
	}
	public void setOppositeUserID(String oppositeUserID) {
		this.oppositeUserID = oppositeUserID;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}
	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}
	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

}
