/*
 * Sends offer requests through ApiRequest and reports each outcome to the OfferApiCallback given
 * at construction. requestComplete and requestAttp post to "comp" and "attp". Each sends the
 * common user parameters plus the offer's name as "appkey", and its result depends on the JSON
 * "code" field. requestMiniOffers posts to "api/offer_mini" and passes the raw body on unparsed.
 * Transport errors surface as code 1001 and unparseable JSON as 1007, and nothing here touches
 * stored preferences.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.model.OfferData;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferApi {

    private static final String TAG = "h";

    private Context context;
    /**
     * The error listeners check this for null, but the parse methods call it directly, so a
     * response needs a non-null callback.
     */
    private OfferApiCallback callback;


    public OfferApi(Context context, OfferApiCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * offerData is captured by the listener, so the same object comes back in whichever callback
     * fires.
     */
    public void requestComplete(UserInfo userInfo, final OfferData offerData) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                parseComplete(response, offerData);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.info(TAG, "volley : error");
                if (callback != null) {
                    callback.onFailure(offerData, 1001, null);
                }
            }
        });
        request.setPath("comp");
        request.setParams(buildParams(userInfo, offerData.getName()));
        request.execute();
    }

    /**
     * A non-zero code fails with the server's msg, and code 0 reuses "msg" as the completion URL.
     * Example: {"code":0,"msg":"x"} gives onCompleteSuccess(offerData, "x"), while a body without
     * "code" falls to the outer catch and reports 1007.
     */
    private void parseComplete(String json, OfferData offerData) {
        Logger.debug(TAG, "json=" + json);
        try {
            JSONObject jsonObj = new JSONObject(json);
            int code = jsonObj.getInt("code");
            if (code != 0) {
                String msg = jsonObj.getString("msg");
                callback.onFailure(offerData, code, msg);
                return;
            }

            // Looked up in its own try, so a missing "msg" still counts as success, with a null
            // URL rather than a parse failure.
            String url = null;
            try {
                url = jsonObj.getString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.onCompleteSuccess(offerData, url);

        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(offerData, 1007, null);
        }
    }

    /**
     * Puts "appkey" into the map returned by getCommonParams, overwriting any existing entry, and
     * returns that same map.
     */
    private Map<String, String> buildParams(UserInfo userInfo, String appKey) {
        Map<String, String> params = userInfo.getCommonParams(context);
        params.put("appkey", appKey);
        return params;
    }

    public void requestAttp(UserInfo userInfo, final OfferData offerData) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                parseAttp(response, offerData);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.info(TAG, "volley : error");
                if (callback != null) {
                    callback.onFailure(offerData, 1001, null);
                }
            }
        });
        request.setPath("attp");
        request.setParams(buildParams(userInfo, offerData.getName()));
        request.execute();
    }

    /**
     * Code 0 requires "custom_url": if it is missing, getString throws and the outer catch reports
     * 1007 instead of success.
     */
    private void parseAttp(String json, OfferData offerData) {
        Logger.debug(TAG, "json=" + json);
        try {
            JSONObject jsonObj = new JSONObject(json);
            int code = jsonObj.getInt("code");
            if (code == 0) {
                String url = jsonObj.getString("custom_url");
                callback.onAttpSuccess(offerData, url);
            } else {
                String msg = jsonObj.getString("msg");
                callback.onFailure(offerData, code, msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(offerData, 1007, null);
        }
    }

    /**
     * Sends only the common parameters, with no appkey, and does no parsing: the body goes
     * straight to onMiniOffers.
     */
    public void requestMiniOffers(UserInfo userInfo) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                callback.onMiniOffers(response);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.info(TAG, "volley : error");
                if (callback != null) {
                    // Reported through onError rather than onFailure, since there is no offer to
                    // attach.
                    callback.onError(1001, null);
                }
            }
        });
        request.setPath("api/offer_mini");
        request.setParams(userInfo.getCommonParams(context));
        request.execute();
    }

    public interface OfferApiCallback {
        void onCompleteSuccess(OfferData offer, String url);

        void onAttpSuccess(OfferData offerData, String customUrl);

        void onMiniOffers(String response);

        void onFailure(OfferData offer, int code, String msg);

        void onError(int code, String msg);
    }

}
