/*
 * Holds the device status reply as plain public fields, nesting other response objects for device,
 * user, push agreement and card details. Its getters and setters read and write those same fields
 * without checks or copies.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResGetDeviceStatus extends Constants {
	
	/**
	 * Starts as null and stays null until something assigns it, so readers must handle a missing
	 * token.
	 */
	public String accessToken = null;
	
	public ResDeviceInfo deviceInfo;
    /**
     * These primitive flags default to false when never set, so a missing value reads the same as
     * an explicit false.
     */
    public boolean isDeviceRegisterd;	    
    public boolean isLoginRequired;   
    public boolean isMemberDevice;    
    public ResPushAgreeStatus pushAgreeStatus;
    public ResUserInfo userInfo;

    public ResUuidCardInfo uuidCardInfo;
    

    
    public ResDeviceInfo getDeviceInfo() {
		return deviceInfo;
	}
	public boolean getIsDeviceRegisterd() {
		return isDeviceRegisterd;
	}
	public boolean getIsLoginRequired() {
		return isLoginRequired;
	}
	public boolean getIsMemberDevice() {
		return isMemberDevice;
	}
	public ResPushAgreeStatus getPushAgreeStatus() {
		return pushAgreeStatus;
	}
	public ResUserInfo getUserInfo() {
		return userInfo;
	}

	
	
	
	public void setDeviceInfo(ResDeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}
	public void setIsDeviceRegisterd(boolean isDeviceRegisterd) {
		this.isDeviceRegisterd = isDeviceRegisterd;
	}
	public void setIsLoginRequired(boolean isLoginRequired) {
		this.isLoginRequired = isLoginRequired;
	}
	public void setIsMemberDevice(boolean isMemberDevice) {
		this.isMemberDevice = isMemberDevice;
	}
	public void setPushAgreeStatus(ResPushAgreeStatus pushAgreeStatus) {
		this.pushAgreeStatus = pushAgreeStatus;
	}
	public void setUserInfo(ResUserInfo userInfo) {
		this.userInfo = userInfo;
	}

}
