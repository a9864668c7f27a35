/*
 * Fetches a list of apps and submits a registration form, each through one ApiRequest, and turns
 * the JSON replies into calls on one CsCallback. requestCsAdList sends the common user parameters
 * to "offer_cs_app" and routes the reply to parseCsAdList. requestCsRegistration sends those
 * parameters plus the CsInfo fields to "offer_cs_reg" and routes the reply to parseCsResult.
 * Transport failures are reported as code 1001, unparseable replies as 1007, and a list reply
 * whose status is not "S" as 1008. A registration reply with a non-zero code passes on the
 * server's own code and "msg".
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.model.cs.CsAd;
import com.eltetec.offerwall.model.cs.CsInfo;
import com.eltetec.offerwall.common.log.Logger;

public class CsLoader {
    private static final String TAG = "m";

    private CsCallback callback;
    private Context context;

    public CsLoader(Context context, CsCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Reads the top-level "status" string, not a numeric "code". Only "S" leads to a list, and any
     * other value goes to onError(1008, null).
     */
    private void parseCsAdList(String json) {
        Logger.d(TAG, "parseCSAdList : json=" + json);

        try {
            JSONObject jsonObject = new JSONObject(json);

            String status = jsonObject.getString("status");

            if (status.equals("S")) {
                ArrayList<CsAd> csAdList = new ArrayList<>();

                // The first item that lacks "appkey" or "app_nm" ends the loop, and the apps
                // already added are still passed on. A reply with no "item_list" yields an empty
                // list rather than an error.
                try {
                    JSONArray array = jsonObject.getJSONArray("item_list");

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);

                        CsAd csAd = new CsAd(object.getString("appkey"),
                                object.getString("app_nm"));

                        csAdList.add(csAd);
                    }
                } catch (JSONException e) {
                }

                callback.onCsAdList(csAdList);
            } else {
                callback.onError(1008, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();

            callback.onError(1007, null);
        }
    }

    public void requestCsAdList(UserInfo userInfo) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String result) {
                parseCsAdList(result);
            }

            @Override
            public void onError(int code, String message) {
                Logger.e(TAG, "volley : error");

                if (callback != null) {
                    callback.onError(1001, null);
                }
            }
        });
        request.setPath("offer_cs_app");
        request.setParams(userInfo.getCommonParams(context));
        request.execute();
    }

    /**
     * Starts from the common user parameters and adds the six CsInfo fields under the server's
     * keys. Map.put replaces any common entry that has the same key.
     */
    private Map<String, String> buildCsParams(UserInfo userInfo, CsInfo csInfo) {
        Map<String, String> params = userInfo.getCommonParams(context);
        params.put("cate", csInfo.getCate());
        params.put("appkey", csInfo.getAppKey());
        params.put("usr_nm", csInfo.getUserName());
        params.put("cs_phone", csInfo.getPhone());
        params.put("cs_email", csInfo.getEmail());
        params.put("context", csInfo.getContext());

        return params;
    }

    public void requestCsRegistration(UserInfo userInfo, CsInfo csInfo) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String result) {
                parseCsResult(result);
            }

            @Override
            public void onError(int code, String message) {
                Logger.e(TAG, "volley : error");

                if (callback != null) {
                    callback.onError(1001, null);
                }
            }
        });
        request.setPath("offer_cs_reg");
        request.setParams(buildCsParams(userInfo, csInfo));
        request.execute();
    }

    private void parseCsResult(String json) {
        Logger.d(TAG, "parseCS : json=" + json);
        try {
            JSONObject jsonObject = new JSONObject(json);

            int code = jsonObject.getInt("code");

            // Code 0 means success with no payload. Any other code is passed through with the
            // server's "msg", so callers can receive server codes as well as the local 1007.
            if (code == 0) {
                callback.onSuccess();
            } else {
                String msg = jsonObject.getString("msg");

                callback.onError(code, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();

            callback.onError(1007, null);
        }
    }

    public interface CsCallback {
        void onCsAdList(ArrayList<CsAd> csAdList);

        void onSuccess();

        void onError(int code, String error);
    }
}
