/*
 * Holds one campaign message as plain strings: text, title, colours, sound, link, image URL,
 * display mode and the ids of the message and its campaign, with Java serialization. Setters store
 * values as given, with no parsing of colours or URLs and no check that the ids match any
 * Campaign.
 */
package com.belnovex.android.dataset;

import java.io.Serializable;

public class CampaignMessage implements Serializable {
	public static final String CAMPAIGN_MESSAGE = "CampaignMessage";
	public static final String MESSAGES = "msgs";
	/**
	 * Most of these keys equal Campaign's MESSAGE_* keys. For example, IDX and
	 * Campaign.MESSAGE_IDX are both "m_idx", and MODE matches MESSAGE_VIEW_MODE. IMAGE has no
	 * counterpart there.
	 */
	public static final String IDX= "m_idx";
	public static final String TITLE = "m_title";
	public static final String MESSAGE = "m_msg";
	public static final String BG_COLOR = "m_bgcolor";
	public static final String FONT_COLOR = "m_fontcolor";
	public static final String SOUND = "m_android_sound";
	public static final String LINK = "m_link_url";
	public static final String IMAGE_LINK = "m_img_link";
	public static final String MODE ="vmode";
	public static final String IMAGE = "image";
	/**
	 * Same values as Campaign's mode codes. The mode field is a free string, so nothing stops it
	 * holding a value outside these four.
	 */
	public static final String PS_MODE = "ps";
	public static final String BB_MODE = "bb";
	public static final String CP_MODE = "cp";
	public static final String BA_MODE ="ba";
	
	private String imageUrl;
	private String sound;
	private String link;
	private String title;
	private String message;
	private String fontColor;
	private String bgColor;
	/**
	 * The message's own id and its campaign's id are independent fields, and setting one never
	 * updates the other.
	 */
	private String campaignMessageIdx;
	private String campaignIdx;
	private String mode;
	
	public String getBgColor() {
		return bgColor;
	}
	public String getCampaignIdx() {
		return campaignIdx;
	}
	public String getCampaignMessageIdx() {
		return campaignMessageIdx;
	}
	public String getFontColor() {
		return fontColor;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getLink() {
		return link;
	}
	public String getMessage() {
		return message;
	}
	public String getMode() {
		return mode;
	}
	public String getSound() {
		return sound;
	}
	public String getTitle() {
		return title;
	}
	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}
	public void setCampaignIdx(String campaignIdx) {
		this.campaignIdx = campaignIdx;
	}
	public void setCampaignMessageIdx(String campaignMessageIdx) {
		this.campaignMessageIdx = campaignMessageIdx;
	}
	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setMode(String mode) {
		this.mode = mode;
	}
	public void setSound(String sound) {
		this.sound = sound;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
