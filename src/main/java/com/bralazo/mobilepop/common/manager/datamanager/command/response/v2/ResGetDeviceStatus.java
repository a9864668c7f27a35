/*
 * Carries a device-status result: three flags for device registration, whether login is needed and
 * whether it is a member device, plus an access token and nested user, card, push-agreement and
 * device-info objects. All fields are public, and most have getters and setters, but accessToken
 * and uuidCardInfo can only be read or written through the fields themselves.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

public class ResGetDeviceStatus extends BaseResponse {

    /**
     * 디바이스 등록 여부
     */
    public boolean   isDeviceRegisterd;

    /**
     * 로그인 필요 여부
     */
    public boolean   isLoginRequired;

    /**
     * 회원 단말기 여부
     */
    public boolean   isMemberDevice;

    /**
     * Starts as null and stays null unless the field is assigned directly, since no accessor
     * touches it.
     */
    public String accessToken = null;
    
    public ResUserInfo       userInfo;

    public ResUuidCardInfo     uuidCardInfo;
    /**
     * push 동의 여부
     */
    public ResPushAgreeStatus pushAgreeStatus;

    public ResDeviceInfo         deviceInfo;

    public ResDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Accessor names repeat the field names after get and set, including their spelling.
     */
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
