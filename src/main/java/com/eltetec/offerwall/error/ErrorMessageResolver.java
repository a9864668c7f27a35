package com.eltetec.offerwall.error;

import android.content.Context;
import android.text.TextUtils;

/**
 * Turns an error code into the message shown to the user. The SDK's own codes
 * (1001 network, 1002 user info, 1003 abusing user, 1004 no ads, 1007 bad reply)
 * use its string resources; for the server's codes its own message is shown.
 */
public class ErrorMessageResolver {
    private final Context context;

    public ErrorMessageResolver(Context context) {
        this.context = context;
    }

    public String getErrorMessage(int code, String message) {
        switch (code) {
            case 1001:
                return string("eltetec_error_network");
            case 1002:
                return string("eltetec_error_user_info_fail");
            case 1003:
                return string("eltetec_abusing_user");
            case 1004:
                return string("eltetec_offerwall_mini_ad_not_found");
            case 1007:
                return string("eltetec_error_json");
            default:
                if (!TextUtils.isEmpty(message)) {
                    return message;
                }
                return code == 1008 ? string("eltetec_error_json") : null;
        }
    }

    private String string(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : null;
    }
}
