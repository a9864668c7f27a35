/*
 * Sends two point requests and returns the results through one PointCallback. requestMainInfo
 * posts the user's point params to point_main_info, and parseMainInfo turns a code-0 reply into a
 * PointMainInfo. requestPurchase adds minus_point to the same params and posts to point_use_buy,
 * and parsePurchase turns a code-0 reply into a BarcodeInfo. Both parsers report the same way:
 * network failure gives 1001, malformed JSON gives 1007, any other exception gives 1008, and a
 * non-zero server code is passed on with the server's msg.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.model.point.BarcodeInfo;
import com.eltetec.offerwall.model.point.PointMainInfo;
import com.eltetec.offerwall.device.UserInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PointLoader {

    private final static String logTag = "d";

    public interface PointCallback {
        void onError(int error, String errorMessage);

        void onPointInfo(PointMainInfo pointMainInfo);

        void onBarcodeResult(BarcodeInfo barcodeInfo);
    }

    private Context context;
    private PointCallback callback;

    public PointLoader(Context context, PointCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    private void parseMainInfo(String response) {
        Logger.debug(logTag, "json=" + response);
        try {
            JSONObject responseJsonObject = new JSONObject(response);
            // The server's own non-zero code is forwarded unchanged. It could therefore collide
            // with the local 1001, 1007 and 1008 codes if the server ever returned those values.
            int code = responseJsonObject.getInt("code");
            if (code == 0) {
                PointMainInfo pointMainInfo = new PointMainInfo();
                pointMainInfo.setUserKey(responseJsonObject.getString("usrkey"));
                pointMainInfo.setSumPoint(responseJsonObject.getInt("sum_point"));
                pointMainInfo.setPointUnit(responseJsonObject.getString("point_unit"));
                pointMainInfo.setDesc1(responseJsonObject.getString("desc1"));
                pointMainInfo.setDesc2(responseJsonObject.getString("desc2"));
                callback.onPointInfo(pointMainInfo);
            } else {
                // A non-zero reply without a msg field throws JSONException here, so the caller
                // sees 1007 rather than the server's code.
                String message = responseJsonObject.getString("msg");
                callback.onError(code, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(1007, null);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(1008, null);
        }

    }

    public void requestMainInfo(UserInfo userInfo) {
        ApiRequest apiRequest = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                parseMainInfo(response);
            }

            @Override
            public void onError(int volleyError, String volleyErrorMessage) {
                Logger.error(logTag, "volley : error");
                if (callback != null) {
                    callback.onError(1001, null);
                }
            }
        });
        apiRequest.setPath("api/tcoin/point_main_info");
        apiRequest.setParams(userInfo.getPointParams());
        apiRequest.execute();
    }

    public void requestPurchase(UserInfo userInfo, int point) {
        ApiRequest apiRequest = new ApiRequest(context, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                parsePurchase(response);
            }

            @Override
            public void onError(int volleyError, String volleyErrorMessage) {
                Logger.error(logTag, "volley : error");
                if (callback != null) {
                    callback.onError(1001, null);
                }
            }
        });
        apiRequest.setPath("api/tcoin/point_use_buy");
        // minus_point is written into the map that getPointParams returns, so the purchase sends
        // every main-info parameter plus the amount. For example, point 500 adds
        // "minus_point"="500".
        Map<String, String> map = userInfo.getPointParams();
        map.put("minus_point", String.valueOf(point));
        apiRequest.setParams(map);
        apiRequest.execute();
    }

    private void parsePurchase(String response) {
        Logger.debug(logTag, "json=" + response);
        try {
            JSONObject responseJsonObject = new JSONObject(response);
            int code = responseJsonObject.getInt("code");

            if (code == 0) {
                BarcodeInfo barcodeInfo = new BarcodeInfo();
                barcodeInfo.setBarcodeUrl(responseJsonObject.getString("barcode_url"));
                // If barcode_url or remind_point is missing, no BarcodeInfo is delivered, and the
                // JSONException handler reports 1007.
                barcodeInfo.setRemindPoint(responseJsonObject.getInt("remind_point"));
                callback.onBarcodeResult(barcodeInfo);
            } else {
                String message = responseJsonObject.getString("msg");
                callback.onError(code, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(1007, null);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(1008, null);
        }
    }

}
