/*
 * Holds one shared UserInfo and routes every offerwall action through it. init builds the UserInfo
 * from two non-empty keys, fills in its locale and registers a receiver that writes battery
 * details into it once. Launching the activity, embedding the view, reading points and spending
 * points each stop with a toast until init has run, then pass the UserInfo to an activity, an
 * OfferwallView or a new PointLoader. The embedded view is kept in a field so the host can forward
 * resume, pause and destroy to it; before a view exists those calls do nothing.
 */
package com.eltetec.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.eltetec.webview.model.UserInfo;
import com.eltetec.webview.ui.OfferwallView;
import com.eltetec.webview.ui.EltetecWebViewActivity;
import com.eltetec.webview.ui.EltetecWebviewFinishListener;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.webview.utils.loader.PointLoader;
import com.eltetec.webview.utils.loader.EltetecWebviewPointListener;

public class EltetecWebview {
    private static final String TAG = "EltetecWebview";

    private static EltetecWebview instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static EltetecWebview getInstance() {
        if (instance == null) {
            instance = new EltetecWebview();
        }
        return instance;
    }

    private UserInfo userInfo;
    private OfferwallView offerwallView;

    /**
     * A null or empty key only logs and returns, so userInfo keeps its previous value, which is
     * null if init has never succeeded.
     */
    public void init(Context context, String pubKey, String userKey) {
        if (TextUtils.isEmpty(pubKey) || TextUtils.isEmpty(userKey)) {
            Logger.e(TAG, "pubKey or uid null");
            return;
        }
        userInfo = new UserInfo(pubKey, userKey);
        userInfo.initLocale(context);
        registerBatteryReceiver(context);
    }

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so registering normally delivers the latest
     * battery state at once. The receiver unregisters itself after the first matching intent, so
     * battery data is captured once per init. Any exception, such as a missing extras bundle, is
     * printed and swallowed.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null && intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                    Logger.e(TAG, "onReceive : battery changed");
                    int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                    int icon = intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, 0);
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                    boolean present = intent.getExtras().getBoolean(BatteryManager.EXTRA_PRESENT);
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                    String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
                    int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                    int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

                    // For example, level 80 and plugged 2 produce "...,level:80,plugged:USB,..."
                    // in this string.
                    String battery = "health:" + health + ",icon:" + icon + ",level:" + level + ",plugged:" + getPowerSourceName(plugged) + ",present:" + present + ",scale:" + scale + ",status:" + status + ",technology:" + technology + ",temperature:" + temperature + ",voltage:" + voltage;
                    // If userInfo has been cleared through setUserInfo(null), the data is dropped,
                    // but the receiver still unregisters below.
                    if (getUserInfo() != null) {
                        getUserInfo().setBattery(battery);
                        getUserInfo().setPlugged(getPowerSourceName(plugged));
                        getUserInfo().setPresent(String.valueOf(present));
                    }
                    context.unregisterReceiver(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void registerBatteryReceiver(Context context) {
        try {
            if (batteryReceiver != null) {
                IntentFilter batteryFilter = new IntentFilter();
                batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                context.registerReceiver(batteryReceiver, batteryFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps EXTRA_PLUGGED to a label: 1 gives AC and 2 gives USB. Any other value, such as 0 when
     * running on battery or 4 for wireless charging, gives Unknown.
     */
    private String getPowerSourceName(int pluggedState) {
        if (pluggedState == 1) return "AC"; // 충전기 전원
        if (pluggedState == 2) return "USB"; // USB 전원
        return "Unknown";
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void startEltetecOfferwallWebViewActivity(Context context) {
        Logger.info(TAG, "startEltetecOfferwallWebViewActivity");
        if (userInfo == null) {
            Toast.makeText(context, R.string.eltetec_webview_not_init, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, EltetecWebViewActivity.class);
        intent.putExtra("userInfo", userInfo);
        // The caller's context may not be an Activity, and starting an activity from a
        // non-Activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns null when not initialised. Each call replaces offerwallView, so the lifecycle
     * methods below reach only the most recently created view.
     */
    public View getEltetecOfferwallWebView(Context context, EltetecWebviewFinishListener finishListener) {
        if (userInfo == null) {
            Toast.makeText(context, R.string.eltetec_webview_not_init, Toast.LENGTH_SHORT).show();
            return null;
        }
        offerwallView = new OfferwallView(context, userInfo, finishListener);
        return offerwallView.getView();
    }

    public void webviewResume() {
        if (offerwallView != null) offerwallView.onResume();
    }

    public void webviewPause() {
        if (offerwallView != null) offerwallView.onPause();
    }

    public void webviewDestroy() {
        if (offerwallView != null) offerwallView.onDestroy();
    }

    public void getPoint(Context context, EltetecWebviewPointListener pointListener) {
        if (userInfo == null) {
            Toast.makeText(context, R.string.eltetec_webview_not_init, Toast.LENGTH_SHORT).show();
            return;
        }
        // A new loader is made per request. The result reaches the caller only through
        // pointListener.
        PointLoader pointLoader = new PointLoader(context, pointListener);
        pointLoader.load(userInfo);
    }

    public void usePoint(Context context, int point, EltetecWebviewPointListener pointListener) {
        if (userInfo == null) {
            Toast.makeText(context, R.string.eltetec_webview_not_init, Toast.LENGTH_SHORT).show();
            return;
        }
        PointLoader pointLoader = new PointLoader(context, pointListener);
        pointLoader.use(userInfo, point);
    }

    /**
     * Unlike the methods above, this only logs when not initialised. The setting lives on the
     * current UserInfo, so a later init replaces the object that holds it.
     */
    public void setTitleVisibility(boolean title) {
        if (userInfo == null) {
            Logger.e(TAG, "not init");
            return;
        }
        userInfo.getViewInfo().setTitleVisible(title);
    }

    public void setOrientation(boolean orientation) {
        if (userInfo == null) {
            Logger.e(TAG, "not init");
            return;
        }
        userInfo.getViewInfo().setOrientation(orientation);
    }
}
