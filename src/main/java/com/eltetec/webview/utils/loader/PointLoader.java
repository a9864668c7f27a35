package com.eltetec.webview.utils.loader;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.webview.model.Constants;
import com.eltetec.webview.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads and spends the web offerwall's points on the offerwall server
 * (offer_total_point, offer_point_minus; form POST, reply {code, msg, total_point | remind_point}).
 */
public class PointLoader {
    private static final String TAG = "PointLoader";
    private static final int TIMEOUT_MS = 10 * 1000;
    private static RequestQueue queue;

    private final Context context;
    private final EltetecWebviewPointListener listener;

    public PointLoader(Context context, EltetecWebviewPointListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load(UserInfo userInfo) {
        post("offer_total_point", params(userInfo), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code") == 0) {
                        listener.onReceivePoint(json.getInt("total_point"));
                    } else {
                        listener.onErrorReceivePoint(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    listener.onErrorReceivePoint(string("eltetec_webview_error_json"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.error(TAG, "load : " + error);
                listener.onErrorReceivePoint(string("eltetec_webview_error_network"));
            }
        });
    }

    public void use(UserInfo userInfo, int point) {
        Map<String, String> params = params(userInfo);
        params.put("minus_point", String.valueOf(point));
        post("offer_point_minus", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code") == 0) {
                        listener.onResultPoint(json.getInt("remind_point"));
                    } else {
                        listener.onErrorResultPoint(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    listener.onErrorResultPoint(string("eltetec_webview_error_json"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.error(TAG, "use : " + error);
                listener.onErrorResultPoint(string("eltetec_webview_error_network"));
            }
        });
    }

    private Map<String, String> params(UserInfo userInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("pubkey", userInfo.getPubKey());
        params.put("usrkey", userInfo.getUserKey());
        return params;
    }

    private void post(String path, final Map<String, String> params, Response.Listener<String> onResponse, Response.ErrorListener onError) {
        StringRequest request = new StringRequest(Request.Method.POST, Constants.BASE_URL + path + ".pin", onResponse, onError) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        synchronized (PointLoader.class) {
            if (queue == null) {
                queue = Volley.newRequestQueue(context.getApplicationContext());
            }
            queue.add(request);
        }
    }

    private String string(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : name;
    }
}
