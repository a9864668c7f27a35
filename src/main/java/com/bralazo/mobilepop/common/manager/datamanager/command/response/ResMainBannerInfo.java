/*
 * Describes one banner: image URL, event page URL, event sequence and title, all kept as strings
 * with plain accessors.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResMainBannerInfo extends Constants {
	public String bannerImageUrl;
	public String eventPageUrl;
	/**
	 * The sequence is a String, not a number, so compare it with equals rather than numerically.
	 */
	public String eventSeq;
	public String title;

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
