/*
 * Queries and spends a user's points through ApiRequest and reports to an
 * EltetecOfferwallPointListener, keeping the two flows apart. requestTotalPoint ends in
 * onReceivePoint or onErrorReceivePoint, and requestMinusPoint ends in onResultPoint or
 * onErrorResultPoint. Both requests send only "pubkey" and "usrkey", and a spend adds
 * "minus_point". Errors reach the listener as text: the server's "msg" for a non-zero code, or a
 * string resource looked up by name at run time for network and JSON failures.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.common.log.Logger;

public class PointLoader2 {
    private static final String TAG = "i";

    private Context context;
    private EltetecOfferwallPointListener listener;

    public PointLoader2(Context context, EltetecOfferwallPointListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void requestTotalPoint(UserInfo userInfo) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String result) {
                parseTotalPoint(result);
            }

            @Override
            public void onError(int code, String message) {
                Logger.e(TAG, "volley : error");

                // The resource id is looked up by name in the host app's package. If
                // "eltetec_error_network" is not defined, getIdentifier returns 0 and getString
                // throws Resources.NotFoundException instead of notifying the listener.
                listener.onErrorReceivePoint(context.getString(context.getResources().getIdentifier("eltetec_error_network", "string", context.getPackageName())));
            }
        });
        request.setPath("offer_total_point");
        request.setParams(buildParams(userInfo));
        request.execute();
    }


    public void requestMinusPoint(UserInfo userInfo, int point) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String result) {
                parseUsePoint(result);
            }

            @Override
            public void onError(int code, String message) {
                Logger.e(TAG, "volley : error");

                listener.onErrorResultPoint(context.getString(context.getResources().getIdentifier("eltetec_error_network", "string", context.getPackageName())));
            }
        });
        request.setPath("offer_point_minus");
        request.setParams(buildMinusParams(userInfo, point));
        request.execute();
    }

    private void parseTotalPoint(String result) {
        Logger.d(TAG, "parsePoint : json=" + result);

        try {
            JSONObject jsonObject = new JSONObject(result);

            int code = jsonObject.getInt("code");

            // A zero code carries the balance in "total_point". If that field is missing, the
            // JSONException branch reports the JSON error string instead.
            if(code == 0) {
                int point = jsonObject.getInt("total_point");

                listener.onReceivePoint(point);
            }
            else {
                String msg = jsonObject.getString("msg");

                listener.onErrorReceivePoint(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();

            listener.onErrorReceivePoint(context.getString(context.getResources().getIdentifier("eltetec_error_json", "string", context.getPackageName())));
        }
    }

    private void parseUsePoint(String result) {
        Logger.d(TAG, "parseUsePoint : json=" + result);

        try {
            JSONObject jsonObject = new JSONObject(result);

            int code = jsonObject.getInt("code");

            if(code == 0) {
                // The spend reply carries its number under "remind_point", not "total_point", and
                // that number goes to onResultPoint.
                int point = jsonObject.getInt("remind_point");

                listener.onResultPoint(point);
            }
            else {
                String msg = jsonObject.getString("msg");

                listener.onErrorResultPoint(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();

            listener.onErrorResultPoint(context.getString(context.getResources().getIdentifier("eltetec_error_json", "string", context.getPackageName())));
        }
    }

    /**
     * Builds a new map holding only these two keys. The other loaders here start from
     * UserInfo.getCommonParams instead.
     */
    private Map<String, String> buildParams(UserInfo userInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("pubkey", userInfo.getPubKey());
        params.put("usrkey", userInfo.getUserKey());

        return params;
    }

    private Map<String, String> buildMinusParams(UserInfo userInfo, int point) {
        Map<String, String> params = buildParams(userInfo);
        // The point is sent as decimal text, so 150 becomes "150". A negative value is sent
        // unchanged.
        params.put("minus_point", String.valueOf(point));

        return params;
    }
}
