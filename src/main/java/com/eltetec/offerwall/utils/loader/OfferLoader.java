/*
 * Runs the offerwall's server calls for offers named by an app key string and reports results to
 * an OfferLoaderListener. requestOfferSdk fetches the list; parseOfferList fills the caller's
 * ViewInfo and a new StyleConfig, drops excluded, skipped and ineligible items, and puts premium
 * items first. requestAttp, requestComplete and requestSuccess each call one endpoint and record
 * progress in OfferwallPrefs. The tried key under "offerwall_tried_attp_key" is set on a good attp
 * or completion and cleared on success, and completion and success also add the key to the
 * completed list. Transport errors give 1001, bad JSON 1007, and a non-"S" list status 1008.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.prefs.OfferwallPrefs;
import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.model.OfferData;
import com.eltetec.offerwall.view.StyleConfig;
import com.eltetec.offerwall.view.ViewInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferLoader {

    private static final String TAG = "e";

    private final Context context;
    /**
     * The parse methods call this without a null check, so it must be non-null once any response
     * can arrive.
     */
    private final OfferLoaderListener listener;

    public OfferLoader(Context context, OfferLoaderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void requestComplete(UserInfo userInfo, final String appKey) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                parseComplete(response, appKey);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.info(TAG, "volley : error");
                if(listener != null) {
                    listener.onFailure(1001, null, null);
                }
            }
        });
        request.setPath("comp");
        request.setParams(buildParams(userInfo, appKey));
        request.execute();
    }

    /**
     * On code 0 with a non-empty key, the key is stored as the tried key and added to the
     * completed list before the listener is told. Listener code that reads prefs therefore sees
     * the update.
     */
    private void parseComplete(String json, String appKey) {
        Logger.debug(TAG, "json="+json);
        try {
            JSONObject jsonObj = new JSONObject(json);
            int code = jsonObj.getInt("code");
            if(code != 0) {
                String msg = jsonObj.getString("msg");
                listener.onFailure(code, msg, appKey);
                return;
            }
            if(!TextUtils.isEmpty(appKey)) {
                OfferwallPrefs.getInstance().putString(context, "offerwall_tried_attp_key", appKey);
                OfferwallPrefs.getInstance().addCompletedAppKey(context, appKey);
            }

            String url = null;
            try {
                url = jsonObj.getString("msg");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            listener.onComplete(appKey, url);

        } catch (JSONException e) {
            e.printStackTrace();
            // Parse failures pass a null app key, while server-reported errors pass the key back.
            listener.onFailure(1007, null, null);
        }
    }

    public void requestAttp(UserInfo userInfo, final String appKey) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                parseCustomUrl(response, appKey);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.info(TAG, "volley : error");
                if(listener != null) {
                    listener.onFailure(1001, null, null);
                }
            }
        });
        request.setPath("attp");
        request.setParams(buildParams(userInfo, appKey));
        request.execute();
    }

    public void requestOfferSdk(UserInfo userInfo, final int type) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                // userInfo is captured so parseOfferList can write into its ViewInfo and read the
                // offerwall type.
                parseOfferList(response, userInfo);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.info(TAG, "volley : error");
                if(listener != null) {
                    listener.onFailure(1001, null, null);
                }
            }
        });
        request.setPath("offerSDK");
        request.setParams(userInfo.getCommonParams(context));
        request.execute();
    }

    /**
     * Only a zero code stores the tried key. That store happens before "custom_url" is read, so a
     * missing URL fails with 1007 after the key is already saved.
     */
    private void parseCustomUrl(String json, String appKey) {
        Logger.debug(TAG, "json="+json);
        try {
            JSONObject jsonObj = new JSONObject(json);
            int code = jsonObj.getInt("code");
            if(code == 0) {
                if(!TextUtils.isEmpty(appKey)) {
                    OfferwallPrefs.getInstance().putString(context, "offerwall_tried_attp_key", appKey);
                }
                String url = jsonObj.getString("custom_url");
                listener.onCustomUrl(url, appKey);
            } else {
                String msg = jsonObj.getString("msg");
                listener.onFailure(code, msg, appKey);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onFailure(1007, null, null);
        }
    }

    /**
     * Transport errors here surface as onSuccess(false), not onFailure, so this flow reports only
     * through onSuccess.
     */
    public void requestSuccess(UserInfo userInfo, final String appKey) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                parseSuccess(response, appKey);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.info(TAG, "volley : error");
                if(listener != null) {
                    listener.onSuccess(false, appKey);
                }
            }
        });
        request.setPath("suc");
        request.setParams(buildParams(userInfo, appKey));
        request.execute();
    }

    /**
     * Code 0 clears the tried key by storing null and adds appKey to the completed list without an
     * emptiness check. Any other code, or bad JSON, gives onSuccess(false) and leaves prefs
     * unchanged.
     */
    private void parseSuccess(String json, String appKey) {
        Logger.debug(TAG, "json="+json);
        try {
            JSONObject jsonObj = new JSONObject(json);
            int code = jsonObj.getInt("code");
            if(code == 0) {
                OfferwallPrefs.getInstance().putString(context, "offerwall_tried_attp_key", null);
                OfferwallPrefs.getInstance().addCompletedAppKey(context, appKey);
                listener.onSuccess(true, appKey);
            } else {
                listener.onSuccess(false, appKey);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onSuccess(false, appKey);
        }
    }

    private void parseOfferList(String json, UserInfo userInfo) {
        Logger.debug(TAG, "json="+json);

        try {
            JSONObject jsonObj = new JSONObject(json);
            // Any status other than "S" fails with 1008, and a missing "status" throws and becomes
            // 1007.
            if (!jsonObj.getString("status").equals("S")){
                String msg = jsonObj.getString("msg");
                listener.onFailure(1008, msg, null);
                return;
            }

            // The header fields are required: a missing one sends the outer catch to 1007 with no
            // list, although the ViewInfo may already be partly updated.
            StyleConfig styleConfig = new StyleConfig();
            styleConfig.setOrientation(jsonObj.getString("point_unit"));
            styleConfig.setMode(jsonObj.getInt("total_point"));

            ViewInfo viewInfo = userInfo.getViewInfo();
            viewInfo.setTitle(jsonObj.getString("pub_title"));
            viewInfo.setBottomTitle(jsonObj.getString("bottom_txt"));
            viewInfo.setBottomUrl(jsonObj.getString("bottom_url"));
            viewInfo.setAccentColor(jsonObj.getString("color_flag"));

            // Keys from the stored lists fetched with 0 and 1 are merged, and an item whose appkey
            // is in either is dropped. A key present in both lists does no harm, since only
            // contains is used.
            ArrayList<String> excludeAdAppKeys = new ArrayList<>();
            ArrayList<String> alwaysList = OfferwallPrefs.getInstance().getAppKeyList(context, 0);
            if (alwaysList != null && alwaysList.size() > 0) {
                Logger.warn(TAG, "excludeAdAppKeys[always] : " + alwaysList.toString());
                excludeAdAppKeys.addAll(alwaysList);
            }

            ArrayList<String> dailyList = OfferwallPrefs.getInstance().getAppKeyList(context, 1);
            if (dailyList != null && dailyList.size() > 0) {
                Logger.warn(TAG, "excludeAdAppKeys[daily] : " + dailyList.toString());
                excludeAdAppKeys.addAll(dailyList);
            }

            ArrayList<OfferData> offerDataList = new ArrayList<>();
            // Because of this inner try, a malformed item ends the loop but keeps the items
            // already collected, and that partial list is still delivered as a result.
            try {
                JSONArray itemList = jsonObj.getJSONArray("item_list");
                for (int i = 0; i < itemList.length(); i++) {
                    JSONObject object = itemList.getJSONObject(i);
                    if (excludeAdAppKeys.contains(object.getString("appkey"))) {
                        Logger.warn(TAG, "excluded AppKey : " + object.getString("appkey"));
                        continue;
                    }
                    // From Android 11 (API level 30) onward, items whose ad_category_int is 1 are
                    // skipped entirely.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (object.getInt("ad_category_int") == 1) {
                            // ignore cpi items
                            Logger.warn(TAG, "skipped cpi : " + object.getString("app_nm"));
                            continue;
                        }
                    }

                    boolean checked;
                    if (object.getInt("premium_flag") == 1) {
                        checked = true;
                    } else {
                        checked = false;
                    }

                    OfferData data = new OfferData();
                    data.setName(object.getString("appkey"));
                    data.setExtra(object.getString("app_nm"));
                    data.setImageUrl(object.getString("ad_flag"));
                    data.setDescription(object.getString("ad_category").trim());
                    data.setPoints(object.getInt("ad_category_int"));
                    data.setType(object.getString("app_icon"));
                    data.setRewardText(object.getString("context"));
                    data.setHeader(object.getString("action_plan"));
                    data.setEndpoint(object.getString("package_nm"));
                    data.setCategory(object.getString("coin"));
                    data.setCount(object.getInt("coinInt"));
                    data.setDeepLink(object.getString("try_flag"));
                    data.setTag(object.getString("target_ok_package"));
                    data.setStatus(object.getString("target_no_package"));
                    data.setCompleted(object.getString("cps_flag").equals("Y"));
                    data.setChecked(checked);

                    // Premium items replace the setExtra value with list_title. Offerwall type 3
                    // also replaces the reward text and takes its caption from list_img_a, type 4
                    // takes its caption from list_img_b, and other types keep the defaults.
                    if (checked) {
                        data.setExtra(object.getString("list_title"));
                        if (userInfo.getViewInfo().getOfferwallType() == 3) {
                            data.setRewardText(object.getString("list_sub_text"));
                            data.setCaption(object.getString("list_img_a"));
                        } else if (userInfo.getViewInfo().getOfferwallType() == 4) {
                            data.setCaption(object.getString("list_img_b"));
                        }
                    }

                    // Only items whose try_flag is not "1" and whose ad_flag is exactly "CPI" go
                    // through the install check, and all others are added unconditionally.
                    if (!data.getDeepLink().equals("1") && data.getImageUrl().equals("CPI")) {
                        if (isEligible(data.getName(), data.getEndpoint(), data.getTag(), data.getStatus(), data.getImageUrl())) {
                            offerDataList.add(data);
                        }
                    } else {
                        offerDataList.add(data);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // List<OfferData> sort
            List<OfferData> checkedList = new ArrayList<>();
            List<OfferData> unCheckedList = new ArrayList<>();

            for (OfferData offerdata : offerDataList) {
                if (offerdata.isChecked()) {
                    checkedList.add(offerdata);
                } else {
                    unCheckedList.add(offerdata);
                }
            }
            offerDataList.clear();
            offerDataList.addAll(checkedList);
            offerDataList.addAll(unCheckedList);

            listener.onOfferList(offerDataList, viewInfo, styleConfig);

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onFailure(1007, null, null);
        }

    }

    /**
     * Decides from the install state of up to three packages. With type "CPI", an installed
     * endpoint rejects. With neither tag nor status, the item is eligible only if the endpoint is
     * absent. With tag only, it is eligible only if tag is installed, and with status only, only
     * if status is absent. With both, it is rejected only when status is installed and tag is not.
     * Example: tag and status both installed gives !true || true = true.
     */
    private boolean isEligible(String name, String endpoint, String tag, String status, String type) {
        boolean endState = false;
        boolean tagState = false;
        boolean statusState = false;

        if (!TextUtils.isEmpty(tag)) {
            tagState = isInstalled(tag);
        }

        if (!TextUtils.isEmpty(status)) {
            statusState = isInstalled(status);
        }

        if (!TextUtils.isEmpty(endpoint)) {
            endState = isInstalled(endpoint);
        }

        if (!TextUtils.isEmpty(type) && type.equals("CPI")) {
            if (endState) {
                return false;
            }
        }

        // 둘 다 없음
        if (TextUtils.isEmpty(tag) && TextUtils.isEmpty(status)) {
            // For type "CPI" an installed endpoint has already returned false, so that type always
            // yields true here.
            return !endState;
        }

        // 두 개 중 하나만 있음

        // tag
        if (!TextUtils.isEmpty(tag) && TextUtils.isEmpty(status)) {
            return tagState;
        }

        // status
        if (TextUtils.isEmpty(tag) && !TextUtils.isEmpty(status)) {
            return !statusState;
        }

        // 둘 다 있음
        return !statusState || tagState;

    }

    /**
     * An empty name returns false without querying. Otherwise getPackageInfo throws
     * NameNotFoundException for a package it cannot find, and that becomes false.
     */
    private boolean isInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        PackageInfo info;
        try {
            info = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }
        return (info != null);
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

    /**
     * onFailure's appKey is null for transport and parse errors and carries the key for
     * server-reported errors.
     */
    public interface OfferLoaderListener {
        void onOfferList(ArrayList<OfferData> offerDataList, ViewInfo viewInfo, StyleConfig styleConfig);
        void onSuccess(boolean success, String appKey);
        void onComplete(String appKey, String completeUrl);
        void onCustomUrl(String customUrl, String appKey);
        void onFailure(int code, String msg, String appKey);
    }

}
