/*
 * Fetches four ad coin values for a publisher key with an ApiRequest to the adPoint path. It
 * parses the JSON reply and hands an EltetecAdPointInfo to the listener. Network errors, a
 * non-zero status and unparseable JSON all become an info with four zeros, not an error. The
 * listener therefore cannot tell a failure apart from a real all-zero result.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.utils.point.EltetecAdPointInfo;
import com.eltetec.offerwall.utils.point.EltetecAdPointListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPointLoader {

    private final static String logTag = "c";
    private final Context context;
    private final EltetecAdPointListener listener;

    public AdPointLoader(Context context, EltetecAdPointListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void requestAdPoint(String publisherKey) {
        ApiRequest apiRequest = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                parseResponse(response);
            }

            @Override
            public void onError(int volleyError, String volleyErrorMessage) {
                Logger.error(logTag, "volley : error");
                deliverResult((EltetecAdPointInfo) null);
            }
        });
        apiRequest.setPath("api/lpoint/adPoint");

        Map<String, String> map = new HashMap<>();
        map.put("pubkey", publisherKey);
        map.put("os_flag", "1");
        apiRequest.setParams(map);
        apiRequest.execute();
    }

    /**
     * Replaces a null result with new EltetecAdPointInfo(0, 0, 0, 0), so onReceivePoint never gets
     * null. With no listener, the result is dropped.
     */
    private void deliverResult(EltetecAdPointInfo adPointInfo) {
        if (null != listener) {
            if (adPointInfo == null) {
                listener.onReceivePoint(new EltetecAdPointInfo(0, 0, 0, 0));
            } else {
                listener.onReceivePoint(adPointInfo);
            }
        }
    }

    private void parseResponse(String response) {
        Logger.debug(logTag, "json=" + response);
        try {
            JSONObject responseJsonObject = new JSONObject(response);
            // A missing or non-integer status throws JSONException, which the catch below turns
            // into the all-zero result.
            int code = responseJsonObject.getInt("status");

            if (code == 0) {
                // All four ad_coin fields must be present. If, for example, ad_coin3 is missing,
                // getInt throws and the listener gets zeros rather than a partly filled info.
                deliverResult(new EltetecAdPointInfo(responseJsonObject.getInt("ad_coin1"), responseJsonObject.getInt("ad_coin2"), responseJsonObject.getInt("ad_coin3"), responseJsonObject.getInt("ad_coin4")));
            } else {
                deliverResult((EltetecAdPointInfo) null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            deliverResult((EltetecAdPointInfo) null);
        }
    }

}
