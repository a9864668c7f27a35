package com.belnovex.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.belnovex.android.dataset.Campaign;
import com.belnovex.android.dataset.CampaignMessage;
import com.belnovex.android.segment.Segment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Entry point of the BelnoVex push and campaign SDK.
 *
 * The app sets its key and secret once (setAppKey, setAppSecret), registers this device with its
 * push token (setDevice), then sets the device's identity and push agreement. Push messages and
 * campaign messages are reported back to the server when they are opened, read or clicked.
 *
 * Every call is a form POST to the BelnoVex server; the answer comes on the main thread through
 * NetworkUtility.ObjectListener: onComplete(code, message, data) when the server answers "200" or
 * "201", onError(code, message) otherwise. The server's address is a setting, the Java system
 * property "belnovex.server.url"; without it every call ends in onError.
 */
public class BelnoVexManager {
    public static final String SERVER_URL_PROPERTY = "belnovex.server.url";

    /** Push mode of a plain notification, used when the push data names none. */
    public static final String PUSH_MODE_DEFAULT = "DEFT";

    private static final String PREFS_NAME = "belnovex";
    private static final String KEY_DEVICE_IDX = "device_idx";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_IDENTITY = "identity";
    private static final String KEY_PUSH_ENABLED = "push_enabled";

    private static String appKey;
    private static String appSecret;
    private static BelnoVexManager instance;

    private final Context context;
    private final Segment segment = new Segment();

    private BelnoVexManager(Context context) {
        this.context = context;
    }

    public static synchronized BelnoVexManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new BelnoVexManager(app);
        }
        return instance;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setAppSecret(String secret) {
        appSecret = secret;
    }

    /** The index that the server gave this device when it was registered; empty before that. */
    public static String getDeviceIdx(Context context) {
        return prefs(context).getString(KEY_DEVICE_IDX, "");
    }

    /** The push mode that a push message's data names ("mode"), or the default one. */
    public static String getPushMode(Bundle data) {
        String mode = data == null ? null : data.getString("mode");
        return TextUtils.isEmpty(mode) ? PUSH_MODE_DEFAULT : mode;
    }

    /** The user attributes that campaigns are aimed at. */
    public Segment getSegment() {
        return segment;
    }

    /** Registers this device and its push token; the server answers with the device's index. */
    public void setDevice(final NetworkUtility.ObjectListener listener) {
        if (!hasKeys(listener)) {
            return;
        }
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                String token = task.isSuccessful() ? task.getResult() : null;
                if (TextUtils.isEmpty(token)) {
                    NetworkUtility.reportError(listener, NetworkUtility.CODE_NOT_REGISTERED,
                            "푸시 토큰을 받지 못했습니다" + (task.getException() != null ? ": " + task.getException() : ""));
                    return;
                }
                registerDevice(token, listener);
            }
        });
    }

    private void registerDevice(final String token, final NetworkUtility.ObjectListener listener) {
        Map<String, String> params = baseParams();
        String idx = getDeviceIdx(context);
        if (!TextUtils.isEmpty(idx)) {
            params.put("idx", idx);
        }
        params.put("token", token);
        params.put("device_type", "A");
        params.put("package_name", context.getPackageName());
        params.put("app_version", appVersionName());
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("api_level", String.valueOf(Build.VERSION.SDK_INT));
        params.put("device_model", Build.MODEL);
        params.put("country", Locale.getDefault().getCountry());
        params.put("language", Locale.getDefault().getLanguage());
        params.put("timezone", String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000));
        send("device/register", params, new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                SharedPreferences.Editor editor = prefs(context).edit().putString(KEY_TOKEN, token);
                String newIdx = data.optString("idx", "");
                if (!TextUtils.isEmpty(newIdx)) {
                    editor.putString(KEY_DEVICE_IDX, newIdx);
                }
                editor.commit();
                if (listener != null) {
                    listener.onComplete(code, message, data);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }

    /** Ties the registered device to the app's own id for its user. */
    public void setIdentity(final String identity, final NetworkUtility.ObjectListener listener) {
        if (!hasKeys(listener) || !isRegistered(listener) || !hasValue(identity, "identity", listener)) {
            return;
        }
        Map<String, String> params = deviceParams();
        params.put("identity", identity);
        send("device/identity", params, new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                prefs(context).edit().putString(KEY_IDENTITY, identity).commit();
                segment.setIdentity(identity);
                if (listener != null) {
                    listener.onComplete(code, message, data);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }

    /** Turns the push messages to this device on or off. */
    public void setPushEnable(final boolean enable, final NetworkUtility.ObjectListener listener) {
        if (!hasKeys(listener) || !isRegistered(listener)) {
            return;
        }
        Map<String, String> params = deviceParams();
        params.put("activity", enable ? "A" : "D");
        send("device/push", params, new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                prefs(context).edit().putBoolean(KEY_PUSH_ENABLED, enable).commit();
                if (listener != null) {
                    listener.onComplete(code, message, data);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }

    /** The server's record of this device (push agreement, identity, token, ...). */
    public void getDeviceInfo(NetworkUtility.ObjectListener listener) {
        if (!hasKeys(listener) || !isRegistered(listener)) {
            return;
        }
        send("device/info", deviceParams(), listener);
    }

    /** Reports that the push message was opened. */
    public void checkPush(String msgTag, String mode, String labelCode, NetworkUtility.ObjectListener listener) {
        if (!hasKeys(listener) || !isRegistered(listener) || !hasValue(msgTag, "msgTag", listener)) {
            return;
        }
        Map<String, String> params = deviceParams();
        params.put("msgTag", msgTag);
        params.put("mode", TextUtils.isEmpty(mode) ? PUSH_MODE_DEFAULT : mode);
        params.put("labelCode", labelCode == null ? "" : labelCode);
        send("push/check", params, listener);
    }

    /** The full content of a push message (title, message, image and link). */
    public void getPushContent(String msgTag, String mode, NetworkUtility.ObjectListener listener) {
        if (!hasKeys(listener) || !isRegistered(listener) || !hasValue(msgTag, "msgTag", listener)) {
            return;
        }
        Map<String, String> params = deviceParams();
        params.put("msgTag", msgTag);
        params.put("mode", TextUtils.isEmpty(mode) ? PUSH_MODE_DEFAULT : mode);
        send("push/content", params, listener);
    }

    /** Reports that a campaign message was shown. */
    public void setReadMessage(String campaignIdx, String messageIdx, NetworkUtility.ObjectListener listener) {
        sendCampaign("campaign/read", campaignIdx, messageIdx, listener);
    }

    /** Reports that a campaign message was clicked. */
    public void checkMessage(String campaignIdx, String messageIdx, NetworkUtility.ObjectListener listener) {
        sendCampaign("campaign/check", campaignIdx, messageIdx, listener);
    }

    /** Downloads the image attached to a campaign message. */
    public void getAttachedImageURL(String imageUrl, NetworkUtility.NetworkBitmapListener listener) {
        if (TextUtils.isEmpty(imageUrl)) {
            NetworkUtility.reportBitmapError(listener, NetworkUtility.CODE_INVALID_PARAMETER, "이미지 주소가 없습니다");
            return;
        }
        NetworkUtility.getBitmap(imageUrl, listener);
    }

    /**
     * Shows a campaign message that came by push over the activity, as the server holds it (title, text, colours,
     * image, view mode): the push-style pop-up for view mode "ps", else the modal one with its image. A message
     * already shown or closed today (FPUtility's message records) is not shown again.
     */
    public void showCampaignMessage(final FragmentActivity activity, final String campaignIdx, final String messageIdx) {
        FPUtility utility = FPUtility.getInstance(context);
        utility.filterTodayMessages();
        if (messageIdx != null && utility.hasMessageId(messageIdx)) {
            FPLogger.i("showCampaignMessage", "shown today already : " + messageIdx);
            return;
        }
        sendCampaign("campaign/message", campaignIdx, messageIdx, new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                final Bundle args = new Bundle();
                for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (data.opt(key) instanceof String) {
                        args.putString(key, data.optString(key));
                    }
                }
                args.putString(Campaign.IDX, campaignIdx);
                args.putString(CampaignMessage.IDX, messageIdx);
                if (CampaignMessage.PS_MODE.equalsIgnoreCase(args.getString(CampaignMessage.MODE))) {
                    FPPushStylePopup popup = new FPPushStylePopup();
                    popup.setArguments(args);
                    popup.show(activity.getSupportFragmentManager(), CampaignMessage.CAMPAIGN_MESSAGE);
                    return;
                }
                getAttachedImageURL(args.getString(CampaignMessage.IMAGE_LINK), new NetworkUtility.NetworkBitmapListener() {
                    @Override
                    public void onComplete(String code, String message, Bitmap bitmap) {
                        FPModalStylePopup popup = new FPModalStylePopup();
                        popup.setArguments(args);
                        popup.setImage(bitmap);
                        popup.show(activity.getSupportFragmentManager(), CampaignMessage.CAMPAIGN_MESSAGE);
                    }

                    @Override
                    public void onError(String code, String message) {
                        FPLogger.e("showCampaignMessage", "image : " + code + " | " + message);
                    }
                });
            }

            @Override
            public void onError(String code, String message) {
                FPLogger.e("showCampaignMessage", code + " | " + message);
            }
        });
    }

    private void sendCampaign(String path, String campaignIdx, String messageIdx, NetworkUtility.ObjectListener listener) {
        if (!hasKeys(listener) || !isRegistered(listener)
                || !hasValue(campaignIdx, "c_idx", listener) || !hasValue(messageIdx, "m_idx", listener)) {
            return;
        }
        Map<String, String> params = deviceParams();
        params.put("c_idx", campaignIdx);
        params.put("m_idx", messageIdx);
        send(path, params, listener);
    }

    private void send(String path, Map<String, String> params, NetworkUtility.ObjectListener listener) {
        String server = System.getProperty(SERVER_URL_PROPERTY, "").trim();
        if (server.isEmpty()) {
            NetworkUtility.reportError(listener, NetworkUtility.CODE_NOT_CONFIGURED,
                    "BelnoVex 서버 주소가 설정되지 않았습니다 (" + SERVER_URL_PROPERTY + ")");
            return;
        }
        NetworkUtility.post(server.endsWith("/") ? server + path : server + "/" + path, params, listener);
    }

    private Map<String, String> baseParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("appkey", appKey);
        params.put("appsecret", appSecret);
        return params;
    }

    private Map<String, String> deviceParams() {
        Map<String, String> params = baseParams();
        params.put("idx", getDeviceIdx(context));
        return params;
    }

    private static boolean hasKeys(NetworkUtility.ObjectListener listener) {
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            NetworkUtility.reportError(listener, NetworkUtility.CODE_NOT_CONFIGURED, "앱 키와 시크릿을 먼저 설정해야 합니다");
            return false;
        }
        return true;
    }

    private boolean isRegistered(NetworkUtility.ObjectListener listener) {
        if (TextUtils.isEmpty(getDeviceIdx(context))) {
            NetworkUtility.reportError(listener, NetworkUtility.CODE_NOT_REGISTERED, "등록되지 않은 기기입니다");
            return false;
        }
        return true;
    }

    private static boolean hasValue(String value, String name, NetworkUtility.ObjectListener listener) {
        if (TextUtils.isEmpty(value)) {
            NetworkUtility.reportError(listener, NetworkUtility.CODE_INVALID_PARAMETER, name + " 값이 없습니다");
            return false;
        }
        return true;
    }

    private String appVersionName() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
