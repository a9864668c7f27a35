/*
 * Wraps point queries and point spending on the offerwall singleton for a host Activity. The
 * singleton reference is fetched lazily by checkInitOfferwall before each use. getPoint and
 * usePoint each need an activity, a publisher key and a user key stored in the singleton's user
 * info, and a listener. If any is missing, they report "Eltetec uninitialized" through the
 * matching listener error method and send no request. Unlike the offerwall wrapper, this class
 * registers no broadcast receiver.
 */
package com.eltetec.offerwall.unity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.utils.loader.EltetecOfferwallPointListener;

public class EltetecOfferwallUnityPoint {

    private final static String logTag = EltetecOfferwallUnityPoint.class.getSimpleName();
    private Activity activity;
    private EltetecOfferwall offerwall;
    private EltetecOfferwallPointListener listener;

    public EltetecOfferwallUnityPoint(Activity activity, EltetecOfferwallPointListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Caches the result of getInstance in a field. Every public method that touches the singleton
     * calls this first, so the field is never dereferenced while still null.
     */
    private void checkInitOfferwall() {
        if (null == offerwall) {
            offerwall = EltetecOfferwall.getInstance();
        }
    }

    public void getPoint() {
        Logger.debug(logTag, "getPoint");

        checkInitOfferwall();

        // When the listener is null, the else branch also does nothing, so the call fails
        // silently.
        if (activity != null &&
                !TextUtils.isEmpty(offerwall.getUserInfo().getPubKey()) &&
                !TextUtils.isEmpty(offerwall.getUserInfo().getUserKey()) &&
                listener != null) {
            offerwall.getPoint(activity, listener);
        } else {
            if (listener != null) {
                listener.onErrorReceivePoint("Eltetec uninitialized");
            }
        }
    }

    public void init(String publisherKey, String userKey) {
        Logger.debug(logTag, "init : p=" + publisherKey + ", u=" + userKey);
        // Invalid input returns before the singleton is fetched. Without a separate successful
        // init, later getPoint and usePoint calls then take their error branch.
        if (activity == null || TextUtils.isEmpty(publisherKey) || TextUtils.isEmpty(userKey)) {
            return;
        }
        checkInitOfferwall();
        offerwall.init(activity, publisherKey, userKey);
    }

    public void showMessage(String msg) {
        Logger.debug(logTag, "showMessage : " + msg);
        if (activity != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void usePoint(int usePoint) {
        Logger.debug(logTag, "usePoint : " + usePoint);

        checkInitOfferwall();

        if (activity != null &&
                !TextUtils.isEmpty(offerwall.getUserInfo().getPubKey()) &&
                !TextUtils.isEmpty(offerwall.getUserInfo().getUserKey()) &&
                listener != null) {
            offerwall.usePoint(activity, usePoint, listener);
        } else {
            if (listener != null) {
                listener.onErrorResultPoint("Eltetec uninitialized");
            }
        }
    }

}
