package com.bralazo.mobilepop.common.manager.datamanager.command.response;

/**
 * 단말 상태 응답의 푸시 수신 동의 상태
 */
public class ResPushAgreeStatus {

    public boolean pushAgreed;
    public boolean eventPushAgreed;

    public boolean isPushAgreed() {
        return pushAgreed;
    }

    public boolean isEventPushAgreed() {
        return eventPushAgreed;
    }

    public void setPushAgreed(boolean pushAgreed) {
        this.pushAgreed = pushAgreed;
    }

    public void setEventPushAgreed(boolean eventPushAgreed) {
        this.eventPushAgreed = eventPushAgreed;
    }
}
