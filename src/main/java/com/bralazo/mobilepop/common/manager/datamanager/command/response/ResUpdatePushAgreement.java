/*
 * Records push agreement state as five boolean flags, each defaulting to false and reached through
 * plain getters and setters.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResUpdatePushAgreement extends Constants {
	

	public boolean isDeviceAgreement;	
	/**
	 * The field names eventPushAgreed and pushAgreed have no is prefix, yet their getters are
	 * isEventPushAgreed and isPushAgreed, so field names and accessor names do not match here.
	 */
	public boolean eventPushAgreed;
	public boolean isLogined;
	public boolean pushAgreed;
	public boolean isUserDevice;


	public boolean isDeviceAgreement() {
		return isDeviceAgreement;
	}
	public boolean isEventPushAgreed() {
		return eventPushAgreed;
	}
	public boolean isLogined() {
		return isLogined;
	}
	public boolean isPushAgreed() {
		return pushAgreed;
	}
	public boolean isUserDevice() {
		return isUserDevice;
	}
	
	public void setEventPushAgreed(boolean isEventPushAgreed) {
		this.eventPushAgreed = isEventPushAgreed;
	}
	public void setIsDeviceAgreement(boolean isDeviceAgreement) {
		this.isDeviceAgreement = isDeviceAgreement;
	}
	public void setIsLogined(boolean isLogined) {
		this.isLogined = isLogined;
	}
	public void setIsUserDevice(boolean isUserDevice) {
		this.isUserDevice = isUserDevice;
	}
	public void setPushAgreed(boolean pushAgreed) {
		this.pushAgreed = pushAgreed;
	}
	

}
