/*
 * Loads one of two history lists for a user with an ApiRequest, built from
 * userInfo.getHistoryParams. isPointList selects both the request path and the response format
 * parsed in parseHistory. Point-list replies need status "S" and an item_list of app_nm, suc_date
 * and coin entries. Replies for the other path need code 0 and an items array of history_title,
 * reg_date, minus_point and tmoney_point entries. A network error gives onError(1001) and
 * top-level bad JSON gives onError(1007). A non-success reply gives onHistoryLoaded(null), so
 * callers must handle a null list.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.data.history.HistoryItem;
import com.eltetec.offerwall.device.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryLoader {

    private final static String logTag = "a";

    public interface HistoryCallback {
        void onError(int error, String errorMessage);

        void onHistoryLoaded(ArrayList<HistoryItem> list);
    }

    private Context context;
    private HistoryCallback callback;

    public HistoryLoader(Context context, HistoryCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void requestHistory(UserInfo userInfo, final boolean isPointList) {
        ApiRequest apiRequest = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                parseHistory(response, isPointList);
            }

            @Override
            public void onError(int volleyError, String volleyErrorMessage) {
                Logger.error(logTag, "volley : error");
                if (callback != null) {
                    callback.onError(1001, null);
                }
            }
        });
        // isPointList is final because the anonymous listener captures it and passes it on to
        // parseHistory.
        if(isPointList){
            apiRequest.setPath("offer_point_lists");
        }else {
            apiRequest.setPath("api/tcoin/point_use_list");
        }
        apiRequest.setParams(userInfo.getHistoryParams(context));
        apiRequest.execute();
    }

    private void parseHistory(String response, boolean isPointList) {
        Logger.debug(logTag, "parseHistory : json=" + response);
        try {
            JSONObject responseJsonObject = new JSONObject(response);
            if(isPointList){
                String status = responseJsonObject.getString("status");
                // A missing status field throws JSONException before this comparison and ends in
                // onError(1007). Any value other than "S" ends in onHistoryLoaded(null).
                if (status.equals("S")) {
                    ArrayList<HistoryItem> list = new ArrayList<>();
                    try {
                        JSONArray item_list = responseJsonObject.getJSONArray("item_list");
                        for (int i = 0; i < item_list.length(); i++) {
                            JSONObject jsonObject = item_list.getJSONObject(i);
                            // This uses the three-argument HistoryItem, while the other branch
                            // uses four. Failures inside this loop are caught locally, so the list
                            // built so far is still delivered. For example, if the second of three
                            // entries lacks coin, only the first entry is returned.
                            HistoryItem item = new HistoryItem(jsonObject.getString("app_nm"), jsonObject.getString("suc_date"), jsonObject.getString("coin"));
                            list.add(item);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callback.onHistoryLoaded(list);
                } else {
                    // Success and failure both go through onHistoryLoaded, and null marks the
                    // failure.
                    callback.onHistoryLoaded(null);
                }
            }else {
                int code = responseJsonObject.getInt("code");
                if (code == 0) {
                    ArrayList<HistoryItem> list = new ArrayList<>();
                    try {
                        JSONArray items = responseJsonObject.getJSONArray("items");
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject jsonObject = items.getJSONObject(i);
                            // As in the point-list branch, an entry missing any of these four
                            // fields stops the loop, and the earlier entries are kept.
                            HistoryItem item = new HistoryItem(jsonObject.getString("history_title"), jsonObject.getString("reg_date"), jsonObject.getString("minus_point"), jsonObject.getString("tmoney_point"));
                            list.add(item);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callback.onHistoryLoaded(list);
                } else {
                    callback.onHistoryLoaded(null);
                }
            }
        } catch(JSONException e) {
            e.printStackTrace();
            // Reached only when the outer object, its status or its code cannot be read. Errors
            // while reading items are handled by the inner catch blocks.
            callback.onError(1007, null);
        }
    }

}
