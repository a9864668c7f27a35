/*
 * Receives a campaign message as JSON on click, close or not-today, or a failure code and
 * description.
 */
package com.belnovex.android.interfaces;

import org.json.JSONObject;

public interface OnCampaignClickListener {
	public void onClick(JSONObject campaignMessage);
	public void onClose(JSONObject campaignMessage);
	public void onNotToday(JSONObject campaignMessage);
	public void onFailed(String code, String description);
}
