/*
 * Describes one main banner: an event sequence, a title, an event page address and a banner image
 * address, all Strings with plain getters and setters.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

public class ResMainBannerInfo extends BaseResponse{

    /**
     * eventSeq is a String, so callers compare or parse it themselves, and neither URL field is
     * checked for form.
     */
    public String eventSeq;
    public String title;
    public String eventPageUrl;
    public String bannerImageUrl;

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public String getEventPageUrl() {
        return eventPageUrl;
    }

    public String getEventSeq() {
        return eventSeq;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setEventPageUrl(String eventPageUrl) {
        this.eventPageUrl = eventPageUrl;
    }

    public void setEventSeq(String eventSeq) {
        this.eventSeq = eventSeq;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
