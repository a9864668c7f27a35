/*
 * Fetches the display configuration for one app key from the "viewSDK" path and hands it to a
 * ViewInfoListener as a ThemeConfig. The request sends the common user parameters plus "appkey",
 * and the reply's fields are copied one by one into ThemeConfig setters. Each error carries text:
 * the server's "msg" for a non-zero code, or a string resource looked up by name for network
 * (1001) and JSON (1007) failures.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.theme.ThemeConfig;
import com.eltetec.offerwall.common.log.Logger;

public class ViewSdkLoader {
    public static final String TAG = "l";

    private final ViewInfoListener callback;
    private final Context context;

    public ViewSdkLoader(Context context, ViewInfoListener callback) {
        this.context = context;
        this.callback = callback;
    }

    public void requestViewSdk(UserInfo userInfo, String appKey) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String result) {
                parseViewInfo(result);
            }

            @Override
            public void onError(int code, String message) {
                Logger.e(TAG, "volley : error");

                callback.onError(1001, context.getString(context.getResources().getIdentifier("eltetec_error_network", "string", context.getPackageName())));
            }
        });

        request.setPath("viewSDK");
        request.setParams(buildViewParams(userInfo, appKey));
        request.execute();
    }

    private Map<String, String> buildViewParams(UserInfo userInfo, String appKey) {
        // "appkey" is added on top of the common parameters and replaces any common value under
        // that key.
        Map<String, String> params = userInfo.getCommonParams(context);
        params.put("appkey", appKey);

        return params;
    }

    private void parseViewInfo(String viewInfo) {
        Logger.d(TAG, "json=" + viewInfo);

        try {
            JSONObject jsonObject = new JSONObject(viewInfo);

            int code = jsonObject.getInt("code");

            if(code == 0) {
                ThemeConfig info = new ThemeConfig();
                // Two flags become booleans by exact match: "premium_flag" must be the number 1
                // and "complete_flag" exactly "Y". For example, 2 or "y" gives false.
                info.setEnabled(jsonObject.getInt("premium_flag") == 1);
                info.setBold(jsonObject.getString("complete_flag").equals("Y"));
                // Setter names differ from the reply keys, so the key on each line defines what is
                // read. Every key is required, and a single missing one turns the whole reply into
                // error 1007.
                info.setTextSize(jsonObject.getInt("try_flag"));
                info.setTitle(jsonObject.getString("all_attp_text"));
                info.setFontName(jsonObject.getString("ins_comp_text"));
                info.setSubtitle(jsonObject.getString("ad_category"));
                info.setWidth(jsonObject.getInt("ad_category_int"));
                info.setLabelText(jsonObject.getString("ad_flag"));
                info.setHint(jsonObject.getString("package_nm"));
                info.setColor(jsonObject.getString("color_flag"));
                info.setBackgroundColor(jsonObject.getString("list_title"));
                info.setTopText(jsonObject.getString("view_title"));
                info.setFooter(jsonObject.getString("view_img"));
                info.setHeader(jsonObject.getString("view_desc"));
                info.setCaption(jsonObject.getString("icon_img"));
                info.setButtonText(jsonObject.getString("action_plan"));
                info.setMaxLength(jsonObject.getInt("coinInt"));
                info.setImageUrl(jsonObject.getString("point_unit"));
                info.setLayoutId(jsonObject.getInt("menu_category1"));

                callback.onViewInfo(info);
            }
            else {
                String msg = jsonObject.getString("msg");

                callback.onError(code, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();

            callback.onError(1007, context.getString(context.getResources().getIdentifier("eltetec_error_json", "string", context.getPackageName())));
        }
    }
}
