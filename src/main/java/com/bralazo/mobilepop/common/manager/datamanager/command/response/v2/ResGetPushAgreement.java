/*
 * Holds five push-related flags from one response: event push agreement, general push agreement,
 * device agreement, login state and user-device state. Each flag is false until set.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

public class ResGetPushAgreement extends BaseResponse {

    public boolean eventPushAgreed;
    public boolean isDeviceAgreement;
    public boolean isLogined;
    public boolean isUserDevice;
    public boolean pushAgreed;

    /**
     * The getters for fields named isX keep that name as is, while their setters are setIsX, so a
     * lookup by accessor name will see different stems for the getter and the setter of the same
     * field.
     */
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

    public void setEventPushAgreed(boolean eventPushAgreed) {
        this.eventPushAgreed = eventPushAgreed;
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
