/*
 * Describes the app-start check reply: a shutdown flag, policy, version and event-banner objects,
 * an alert message, a pop-up URL and a set of shopping menu links. Most fields have a getter and
 * setter pair. menuLink has neither, so it is read and written only through the public field.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

public class ResCheckAppStart extends BaseResponse
{
    /**
     * Defaults to false when never set.
     */
    public boolean shutdown;
    public ResPolicyInfo policy;
    public ResVersionInfo versionInfo;
    public String alertMessage;
    public String popUpUrl;
    public ResEventInfo eventBanner;
    /**
     * No accessor exists for this field; use it directly.
     */
    public ResMenuLink menuLink;

    /**
     * Static nested class, so instances need no enclosing ResCheckAppStart; each field is one
     * shopping menu entry kept as a string.
     */
    public static class ResMenuLink{
        public String menuShopingHome;
        public String menuShoppingHotDeal; //HOTDEAL
        public String menuShoppingGiftCard;//기프트카드
        public String menuShoppingGiftCoupon;//기프트쿠폰
        public String menuShoppingGoogle;//구글 기프트카드
        public String menuShoppingMyItemList;//나의 선물함 리스트
    }

    public String getAlertMessage()
    {
        return this.alertMessage;
    }

    public ResEventInfo getEventBanner() {
        return eventBanner;
    }

    public ResPolicyInfo getPolicy()
    {
        return this.policy;
    }

    public String getPopUpUrl()
    {
        return this.popUpUrl;
    }


    public ResVersionInfo getVersionInfo()
    {
        return this.versionInfo;
    }

    public boolean isShutdown()
    {
        return this.shutdown;
    }

    public void setAlertMessage(String message)
    {
        this.alertMessage = message;
    }

    public void setEventBanner(ResEventInfo eventBanner) {
        this.eventBanner = eventBanner;
    }

    public void setPolicy(ResPolicyInfo info)
    {
        this.policy = info;
    }

    public void setPopUpUrl(String popUpUrl)
    {
        this.popUpUrl = popUpUrl;
    }

    public void setShutdown(boolean value)
    {
        this.shutdown = value;
    }

    public void setVersionInfo(ResVersionInfo info)
    {
        this.versionInfo = info;
    }
}
