/*
 * Holds one campaign's id, title, start and end dates and its list of CampaignMessage objects,
 * with plain getters and setters and Java serialization so the whole object graph can be written
 * out. The string constants are key names and mode codes, and no method here reads them. The
 * message keys share their values with CampaignMessage's keys.
 */
package com.belnovex.android.dataset;

import java.io.Serializable;
import java.util.ArrayList;

public class Campaign implements Serializable {
	public static final String CAMPAIGNS = "campaigns";
	public static final String IDX = "c_idx";
	public static final String TITLE = "c_title";
	public static final String START_DATE = "c_start_date";
	public static final String END_DATE = "c_end_date";
	public static final String LIST = "msglist";
	public static final String MESSAGE_IDX = "m_idx";
	public static final String MESSAGE_MODE = "m_mode";
	public static final String MESSAGE_BG_COLOR = "m_bgcolor";
	public static final String MESSAGE_FONT_COLOR = "m_fontcolor";
	public static final String MESSAGE_IMAGE_URL = "m_img_link";
	public static final String MESSAGE_TAG = "m_tag";
	public static final String MESSAGE_TAG_STATE = "m_tag_state";
	public static final String MESSAGE_TITLE = "m_title";
	public static final String MESSAGE_CONTENT = "m_msg";
	public static final String MESSAGE_SOUND = "m_android_sound";
	public static final String MESSAGE_LINK = "m_link_url";
	public static final String MESSAGE_VIEW_MODE = "vmode";
	
	/**
	 * Four short mode codes, equal in value to CampaignMessage's own PS_MODE to BA_MODE. They are
	 * separate constants, so editing one set leaves the other unchanged.
	 */
	public static final String PS_MODE = "ps";
	public static final String BB_MODE = "bb";
	public static final String CP_MODE = "cp";
	public static final String BA_MODE ="ba";
	
	private String idx;
	private String title;
	private String startDate;
	private String endDate;
	/**
	 * Raw list: the getter hands it back as ArrayList<CampaignMessage> without checking its
	 * elements. Getter and setter pass the same list object, so changes a caller makes to it show
	 * here.
	 */
	private ArrayList campMessage;
	
	public ArrayList<CampaignMessage> getCampMessage() {
		return campMessage;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getIdx() {
		return idx;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getTitle() {
		return title;
	}

	public void setCampMessage(ArrayList<CampaignMessage> campMessage) {
		this.campMessage = campMessage;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setIdx(String idx) {
		this.idx = idx;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
