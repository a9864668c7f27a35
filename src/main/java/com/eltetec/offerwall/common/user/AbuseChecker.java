package com.eltetec.offerwall.common.user;

import android.content.Context;
import android.text.TextUtils;

import com.eltetec.offerwall.device.UserInfo;

import java.util.Map;

/**
 * Decides whether a user may take part in the offerwall: the publisher and user keys
 * are set and IdTask found at least one identifier of the device, so that rewards can
 * be tied to one device.
 */
public class AbuseChecker {

    public boolean isNormalUser(Context context, UserInfo userInfo) {
        if (userInfo == null || TextUtils.isEmpty(userInfo.getPubKey()) || TextUtils.isEmpty(userInfo.getUserKey())) {
            return false;
        }
        Map<String, String> params = userInfo.getCommonParams(context);
        if (params == null) {
            return false;
        }
        return !TextUtils.isEmpty(params.get("dev_id"))
                || !TextUtils.isEmpty(params.get("and_id"))
                || !TextUtils.isEmpty(params.get("adv_id"));
    }
}
