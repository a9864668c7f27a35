/*
 * Handles the product-exchange requests: history, product list, product detail, total points,
 * display settings, and an SMS send/confirm pair. Each request is one ApiRequest whose reply goes
 * to a matching parser. Every result reaches one ResultCallback through the untyped onResult, so
 * the caller must know which request it made in order to cast the value. The value is a list of
 * HistoryItem, a list of ItemInfo, one ItemInfo, an Integer, a ViewInfo, or null for the two SMS
 * calls. Each parser treats "code" 0 as success and passes any other code with the server's "msg".
 * Transport failures become 1001 and malformed JSON becomes 1007. No method here calls
 * onResultPair.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.data.history.HistoryItem;
import com.eltetec.offerwall.data.ItemInfo;
import com.eltetec.offerwall.view.ViewInfo;
import com.eltetec.offerwall.common.log.Logger;

public class ProductLoader {
    private static final String TAG = "e";

    private ResultCallback callback;
    private Context context;

    public ProductLoader(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    private void parseHistory(String result) {
        Logger.d(TAG, "json : " + result);

        try {
            JSONObject jsonObject = new JSONObject(result);

            int code = jsonObject.getInt("code");

            if(code == 0) {
                ArrayList<HistoryItem> items = new ArrayList<>();

                // History entries need all four fields. The first entry missing one stops the
                // loop, and the earlier entries are still delivered. A missing "item_list" gives
                // an empty list.
                try {
                    JSONArray array = jsonObject.getJSONArray("item_list");

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);

                        HistoryItem item = new HistoryItem();
                        item.setRegDate(object.getString("reg_date"));
                        item.setTitle(object.getString("title"));
                        item.setStatus(object.getString("status"));
                        item.setDesc(object.getString("desc"));

                        items.add(item);
                    }
                } catch (JSONException e) {
                }

                callback.onResult(items);
            } else {
                String msg = jsonObject.getString("msg");

                callback.onError(code, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();

            callback.onError(1007, null);
        }
    }

    private void parseProductList(String result) {
        Logger.d(TAG, "json : " + result);

        try {
            JSONObject jsonObject = new JSONObject(result);

            int code = jsonObject.getInt("code");

            if(code == 0) {
                ArrayList<ItemInfo> items = new ArrayList<>();

                // the list always starts with a selected placeholder entry
                ItemInfo emptyItem = new ItemInfo();
                emptyItem.setSelected(true);
                items.add(emptyItem);

                try {
                    JSONArray array = jsonObject.getJSONArray("item_list");

                    // Because of the placeholder at index 0, server item i lands at index i + 1,
                    // so the first product is items.get(1). A reply with no products still
                    // produces a list of size 1.
                    for(int i=0;i<array.length();i++) {
                        JSONObject object = array.getJSONObject(i);

                        ItemInfo info = new ItemInfo();
                        // The product number is kept in the title, and the brand, name and image
                        // go into the icon URL, button text and URL fields. requestProductDetail
                        // later sends getTitle() back as "cp_no", so the title must keep holding
                        // the product number.
                        info.setTitle(object.getString("cp_no"));
                        info.setIconUrl(object.getString("p_brand"));
                        info.setButtonText(object.getString("p_name"));
                        info.setUrl(object.getString("p_img"));
                        // The product's point cost is stored as the priority.
                        info.setPriority(object.getInt("minus_point"));
                        info.setSelected(false);

                        items.add(info);
                    }
                } catch (JSONException e) {
                    // This failure is logged, unlike in history parsing. The list collected so
                    // far, placeholder included, is still delivered.
                    e.printStackTrace();
                }

                callback.onResult(items);
            }
            else {
                String msg = jsonObject.getString("msg");

                callback.onError(code, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();

            callback.onError(1007, null);
        }
    }

    private void parseProduct(String result) {
        Logger.d(TAG, "json : " + result);

        try {
            JSONObject jsonObject = new JSONObject(result);

            int code = jsonObject.getInt("code");
            // Detail fields are read from the top level of the reply, not from an item list, and
            // "p_desc" fills the footer. Any missing field fails the whole detail with 1007.
            if(code == 0) {
                ItemInfo info = new ItemInfo();
                info.setTitle(jsonObject.getString("cp_no"));
                info.setIconUrl(jsonObject.getString("p_brand"));
                info.setButtonText(jsonObject.getString("p_name"));
                info.setUrl(jsonObject.getString("p_img"));
                info.setPriority(jsonObject.getInt("minus_point"));
                info.setFooter(jsonObject.getString("p_desc"));
                info.setSelected(false);

                callback.onResult(info);
            }
            else {
                String msg = jsonObject.getString("msg");

                callback.onError(code, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();

            callback.onError(1007, null);
        }
    }

    private void parseTotalPointResult(String result) {
        Logger.d(TAG, "json : " + result);

        try {
            JSONObject jsonObject = new JSONObject(result);

            int code = jsonObject.getInt("code");

            if(code == 0) {
                int totalPoint = jsonObject.getInt("total_point");

                // The int balance reaches onResult as an autoboxed Integer.
                callback.onResult(totalPoint);
            }
            else {
                String msg = jsonObject.getString("msg");

                callback.onError(code, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();

            callback.onError(1007, null);
        }
    }

    private void parseBanner(String result, ViewInfo viewInfo) {
        Logger.d(TAG, "json : " + result);

        try {
            JSONObject jsonObject = new JSONObject(result);

            int code = jsonObject.getInt("code");
            // All four settings strings are read before the first setter runs, so a missing field
            // leaves the caller's ViewInfo untouched. On success, that same object is filled in
            // and returned.
            if(code == 0) {
                String topTitle = jsonObject.getString("top_title");
                String colorFlag = jsonObject.getString("color_flag");
                String bottomTxt = jsonObject.getString("bottom_txt");
                String bottomUrl = jsonObject.getString("bottom_url");
                viewInfo.setAccentColor(colorFlag);
                viewInfo.setTitle(topTitle);
                viewInfo.setBottomTitle(bottomTxt);
                viewInfo.setBottomUrl(bottomUrl);
                callback.onResult(viewInfo);
            }
            else {
                String msg = jsonObject.getString("msg");

                callback.onError(code, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();

            callback.onError(1007, null);
        } catch (Exception e) {
            e.printStackTrace();

            callback.onError(1008, null);
        }
    }

    private void parseSmsAuth(String result) {
        Logger.d(TAG, "json : " + result);

        try {
            JSONObject jsonObject = new JSONObject(result);

            int code = jsonObject.getInt("code");

            // A successful confirm has no payload, so onResult(null) is the success signal. The
            // caller must not dereference the result.
            if(code == 0) {
                callback.onResult(null);
            }
            else {
                String msg = jsonObject.getString("msg");

                callback.onError(code, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();

            callback.onError(1007, null);
        }
    }

    private void parseSmsSend(String result) {
        Logger.d(TAG, "json : " + result);

        try {
            JSONObject jsonObject = new JSONObject(result);

            int code = jsonObject.getInt("code");

            if(code == 0) {
                // The send step likewise reports success as onResult(null).
                callback.onResult(null);
            }
            else {
                String msg = jsonObject.getString("msg");

                callback.onError(code, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();

            callback.onError(1007, null);
        }
    }

    public void requestHistory(UserInfo userInfo) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String result) {
                parseHistory(result);
            }

            @Override
            public void onError(int code, String message) {
                // Transport errors drop the underlying code and message, and nothing is logged
                // here.
                callback.onError(1001, null);
            }
        });
        request.setPath("offer_history");
        request.setParams(userInfo.getCommonParams(context));
        request.execute();
    }

    public void requestProductList(UserInfo userInfo) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String result) {
                parseProductList(result);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(1001, null);
            }
        });
        request.setPath("api/product/prod_list");
        request.setParams(userInfo.getCommonParams(context));
        request.execute();
    }

    public void requestProductDetail(UserInfo userInfo, ItemInfo info) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String result) {
                parseProduct(result);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(1001, null);
            }
        });
        // Only the title of info is read; after a list parse, it holds the product number.
        request.setPath("api/product/prod_view");
        Map<String, String> params = userInfo.getCommonParams(context);
        params.put("cp_no", info.getTitle());
        request.setParams(params);
        request.execute();
    }

    public void requestTotalPoint(UserInfo userInfo) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String result) {
                parseTotalPointResult(result);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(1001, null);
            }
        });
        request.setPath("offer_total_point");
        request.setParams(userInfo.getCommonParams(context));
        request.execute();
    }

    public void requestSetting(UserInfo userInfo) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String result) {
                // The ViewInfo is taken from userInfo when the reply arrives, not when the request
                // is made.
                parseBanner(result, userInfo.getViewInfo());
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(1001, null);
            }
        });
        request.setPath("set");
        // Settings use a new map with just these two keys rather than the common parameters.
        Map<String, String> params = new HashMap<>();
        params.put("pubkey", userInfo.getPubKey());
        params.put("usrkey", userInfo.getUserKey());
        request.setParams(params);
        request.execute();
    }

    public void requestSmsSend(UserInfo userInfo, String phone, String cpNo) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String result) {
                parseSmsSend(result);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(1001, null);
            }
        });
        request.setPath("api/product/sms_send");
        Map<String, String> params = userInfo.getCommonParams(context);
        // requestSmsAuth sends these same two keys and adds the entered pin under "exno".
        params.put("phno", phone);
        params.put("cp_no", cpNo);
        request.setParams(params);
        request.execute();
    }

    public void requestSmsAuth(UserInfo userInfo, String phone, String cpNo, String pinNo) {
        ApiRequest request = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String result) {
                parseSmsAuth(result);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(1001, null);
            }
        });
        request.setPath("api/product/sms_auth");
        Map<String, String> params = userInfo.getCommonParams(context);
        params.put("phno", phone);
        params.put("cp_no", cpNo);
        params.put("exno", pinNo);
        request.setParams(params);
        request.execute();
    }

    /**
     * One callback serves every request type. The type of onResult's argument depends on which
     * request produced it. onError carries either a server code with its message or a local code
     * with null.
     */
    public interface ResultCallback {
        void onResult(Object result);
        void onResultPair(Object firstObject, Object secondObejct);
        void onError(int code, String error);
    }
}
