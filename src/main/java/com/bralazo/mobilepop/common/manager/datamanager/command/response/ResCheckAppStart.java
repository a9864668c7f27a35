/*
 * Bundles start-up check values: a shutdown flag, version, event banner and policy objects, menu
 * link strings, an alert message and a pop-up URL. Every field except menuLink has a getter and
 * setter; menuLink is read and written only through the public field.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResCheckAppStart extends Constants {

    /**
     * shutdown, alertMessage,popUpUrl,versionInfo,eventBanner
     * menuLink :menuShopingHome
     * menuShoppingHotDeal
     * menuShoppingGiftCard
     * menuShoppingGiftCoupon
     * menuShoppingGoogle
     * menuShoppingMyItemList
     */

    public boolean shutdown;
    public ResVersionInfo versionInfo;
    public ResEventInfo eventBanner;
    public ResPolicyInfo policy;
    /**
     * No accessor exists for menuLink, so callers use the field directly, and it stays null until
     * assigned.
     */
    public ResMenuLink menuLink;
    public String alertMessage;
    public String popUpUrl;

    /**
     * Static nested, so it can be built without an enclosing ResCheckAppStart, unlike
     * ResAppLink.AppLink; its six strings are open fields with no accessors.
     */
    public static class ResMenuLink {
        public String menuShopingHome;
        public String menuShoppingGiftCard ;
        public String menuShoppingGiftCoupon;
        public String menuShoppingGoogle ;
        public String menuShoppingHotDeal ;
        public String menuShoppingMyItemList;
    }

    public String getAlertMessage() {
        return alertMessage;
    } // alertMessage만 추출
    public ResEventInfo getEventBanner() {
        return eventBanner;
    }
    public ResPolicyInfo getPolicy() {
        return policy;
    }
    public String getPopUpUrl() {
        return popUpUrl;
    } // getpopupurl 만 추출
    public ResVersionInfo getVersionInfo() {
        return versionInfo;
    }

    /**
     * False unless set, so a fresh instance never reports shutdown.
     */
    public boolean isShutdown() {
        return shutdown;
    } // shutdown만 추출

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public void setEventBanner(ResEventInfo eventBanner) {
        this.eventBanner = eventBanner;
    }

    public void setPolicy(ResPolicyInfo policy) {
        this.policy = policy;
    }

    public void setPopUpUrl(String popUpUrl) {
        this.popUpUrl = popUpUrl;
    }

    public void setShutdown(boolean shutdown) {
        this.shutdown = shutdown;
    }

    public void setVersionInfo(ResVersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }
}
