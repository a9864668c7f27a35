/*
 * Acts as the single entry point an app uses to configure and open the offerwall. getInstance
 * lazily creates one shared object whose UserInfo holds the keys, locale, battery state and the
 * ViewInfo display settings. init must run first with non-empty keys, because the point calls,
 * screen launches and view setters check that UserInfo exists and otherwise show a toast, return
 * false or do nothing. Display setters write into that ViewInfo, which is then handed to each
 * launched activity through the "userInfo" extra. The ticket and premium launches first run an
 * asynchronous loader or ID task and start their activity from its callback.
 */
package com.eltetec.offerwall;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.eltetec.offerwall.progress.ProgressDialogManager;
import com.eltetec.offerwall.error.ErrorMessageResolver;
import com.eltetec.offerwall.common.user.IdTaskResultListener;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.prefs.OfferwallPrefs;
import com.eltetec.offerwall.task.IdTaskLauncher;
import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.view.ViewInfo;
import com.eltetec.offerwall.ui.EltetecOfferwallActivity;
import com.eltetec.offerwall.ui.adapter.MiniOfferwallView;
import com.eltetec.offerwall.ui.adapter.OfferwallView;
import com.eltetec.offerwall.ui.premium.EltetecPremiumDetailActivity;
import com.eltetec.offerwall.ui.ticket.EltetecOfferwallTicketMainActivity;
import com.eltetec.offerwall.ui.ticket.EltetecOfferwallTicketTermActivity;
import com.eltetec.offerwall.unity.EltetecOfferwallUnityListener;
import com.eltetec.offerwall.utils.loader.EltetecOfferwallPointListener;
import com.eltetec.offerwall.utils.loader.PointLoader2;
import com.eltetec.offerwall.utils.loader.ProductLoader;
import com.eltetec.offerwall.utils.point.EltetecAdPointInfo;
import com.eltetec.offerwall.utils.point.EltetecAdPointListener;

public class EltetecOfferwall {

    private static final String TAG = EltetecOfferwall.class.getSimpleName();

    /**
     * Held in a static field, so every caller of getInstance shares the same UserInfo and view
     * references.
     */
    private static EltetecOfferwall instance;

    /**
     * Null until init succeeds or setuserInfo is called, and most public methods bail out while it
     * is null. The battery receiver and the ticket callback also write into it.
     */
    private UserInfo userInfo;
    /**
     * Holds only the view most recently built by getEltetecOfferwallView; refreshOfferwall and
     * startContactActivity act on it.
     */
    private OfferwallView offerwallView;
    private MiniOfferwallView listView;


    private int offerwallCategory = 1;
    /**
     * Decides whether startEltetecOfferwallActivityTicket shows a non-cancelable progress dialog
     * while the settings load; the loader callbacks check it again before dismissing.
     */
    private boolean ticketProgressVisible = false;

    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static EltetecOfferwall getInstance() {
        if (instance == null) {
            instance = new EltetecOfferwall();
        }
        return instance;
    }

    public void getAdPoint(Context context, String uid, EltetecAdPointListener eltetecAdPointListener) {
        if (eltetecAdPointListener == null || uid == null) {
            Logger.warn(TAG, "listener or pubkey null");
            return;
        }
        eltetecAdPointListener.onReceivePoint(new EltetecAdPointInfo(0, 0,0,0));
    }

    /**
     * Builds a new OfferwallView from the current userInfo, which is still null if init has not
     * run. It then replaces the stored reference, so later refresh and contact calls target this
     * view.
     */
    public View getEltetecOfferwallView(Context context, EltetecOfferwallReqCloseListener listener) {
        offerwallView = new OfferwallView(context, userInfo, false);
        return offerwallView.createView(listener);
    }

    public View getEltetecOfferwallMiniView(Context context, EltetecMiniOfferwallListener listener) {
        return null;
    }

    public void refreshOfferwallMini() {

    }


    /**
     * Requires init; otherwise shows the not-initialized string, looked up by name at runtime, and
     * returns without calling the listener. PointLoader2 fetches the total point and reports it
     * through the listener.
     */
    public void getPoint(Context context, EltetecOfferwallPointListener eltetecOfferwallPointListener) {
        if (userInfo == null) {
            Toast.makeText(context, context.getResources().getIdentifier("eltetec_offerwall_not_init", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
            return;
        }

        new PointLoader2(context, eltetecOfferwallPointListener).requestTotalPoint(getUserInfo());
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * A blank pubKey or userKey leaves any previously set userInfo in place and registers no
     * battery receiver. A valid pair replaces userInfo with a fresh one.
     */
    public void init(Context context, String pubKey, String userKey) {
        if (TextUtils.isEmpty(pubKey) || TextUtils.isEmpty(userKey)) {
            Logger.warn(TAG, "appCode or uid null");
        } else {
            userInfo = new UserInfo(pubKey, userKey);
            userInfo.loadLocale(context);

            // Registering for the sticky battery broadcast makes the receiver fire with the
            // current state, which fills the battery fields of the userInfo just created.
            registerBatteryReceiver(context);
        }

        // Runs even when the keys were rejected, so the daily cap is checked on every init call.
        OfferwallPrefs.getInstance().resetDailyCapIfNeeded(context);
    }

    /**
     * Only reaches the view built by the last getEltetecOfferwallView call; before any such call
     * it does nothing.
     */
    public void refreshOfferwall() {
        Logger.debug(TAG, "refreshOfferwall");
        if (offerwallView != null) {
            offerwallView.refresh();
        }
    }

    /**
     * Clearing the agreement flag makes the next startEltetecOfferwallActivityTicket open the
     * terms screen instead of the main ticket screen.
     */
    public void resetOfferwallTicketTerms(Context context) {
        OfferwallPrefs.getInstance().putBoolean(context, "ticket_offerwall_terms_agree_key", false);
    }

    /**
     * Like the other display setters below, this writes into the ViewInfo held by userInfo. It
     * does nothing before init or while no ViewInfo is set, and exceptions are caught and printed.
     * Here the flag goes to the closable setting.
     */
    public void setBarTypeDetail(boolean visible) {
        try {
            if (userInfo != null && userInfo.getViewInfo() != null) {
                userInfo.getViewInfo().setClosable(visible);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setBirth(String birth) {
    }

    public void setContactPositionTop(boolean visible) {

    }

    public void setGender(int gender) {
    }

    public void setOfferwallCategoryForLotte(int lotteCategoryRate1) {
        offerwallCategory = lotteCategoryRate1;
    }

    public void setOfferwallFullScreen(boolean isFullScreen) {
        try {
            if (userInfo != null && userInfo.getViewInfo() != null) {
                userInfo.getViewInfo().setFullScreen(isFullScreen);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Types 3 and 4 also force portrait and hide the title; other types change only the type and
     * leave orientation and title as they were. Example: setOfferwallType(4) after
     * setOrientation(false) ends with portrait true.
     */
    public void setOfferwallType(int offerwallType) {
        try {
            if (userInfo != null) {
                if (userInfo.getViewInfo() != null) {
                    userInfo.getViewInfo().setOfferwallType(offerwallType);
                    if (offerwallType == 3) {
                        userInfo.getViewInfo().setPortrait(true);
                        userInfo.getViewInfo().setTitleVisible(false);
                    } else if (offerwallType == 4) {
                        userInfo.getViewInfo().setPortrait(true);
                        userInfo.getViewInfo().setTitleVisible(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For types 3 and 4 the argument is ignored and portrait stays true, so the portrait lock
     * cannot be undone here. Call setOfferwallType first so this check sees the intended type.
     */
    public void setOrientation(boolean isPortrait) {
        try {
            if (userInfo != null && userInfo.getViewInfo() != null) {
                if (userInfo.getViewInfo().getOfferwallType() == 3
                        || userInfo.getViewInfo().getOfferwallType() == 4) {
                    userInfo.getViewInfo().setPortrait(true);
                } else {
                    userInfo.getViewInfo().setPortrait(isPortrait);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is written to the ViewInfo's show-logo setting.
     */
    public void setShowMoveTopButton(boolean visible) {
        try {
            if (userInfo != null && userInfo.getViewInfo() != null) {
                userInfo.getViewInfo().setShowLogo(visible);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOneStoreOnly(String id) {
    }

    public void setShowOfferwallProgress(boolean visible) {
        try {
            if (userInfo != null && userInfo.getViewInfo() != null) {
                userInfo.getViewInfo().setShowProgress(visible);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShowPermissionPopup(boolean visible) {
        try {
            if (userInfo != null && userInfo.getViewInfo() != null) {
                userInfo.getViewInfo().setPermissionPopup(visible);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTabType(boolean visible) {
        try {
            if (userInfo != null && userInfo.getViewInfo() != null) {
                userInfo.getViewInfo().setTabVisible(visible);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTicketOfferwallOpenProgressVisible(boolean visible) {
        ticketProgressVisible = visible;
    }

    /**
     * Mirrors setOrientation: with type 3 or 4 the title is forced hidden whatever the argument.
     */
    public void setTitleVisible(boolean visible) {
        try {
            if (userInfo != null && userInfo.getViewInfo() != null) {
                if (userInfo.getViewInfo().getOfferwallType() == 3
                        || userInfo.getViewInfo().getOfferwallType() == 4) {
                    userInfo.getViewInfo().setTitleVisible(false);
                } else {
                    userInfo.getViewInfo().setTitleVisible(visible);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps only the user key in the existing UserInfo, keeping the pubKey, locale and battery
     * data. Returns false when uid is empty or init has not created a UserInfo.
     */
    public boolean setUserId(String uid) {
        if (TextUtils.isEmpty(uid) || userInfo == null) {
            System.out.print("[Eltetec] Call the init(pubKey, userId) method again.");
            return false;
        }
        userInfo.setUserKey(uid);
        return true;
    }

    /**
     * Replaces the whole UserInfo, including its display settings, without the locale load or
     * battery registration that init performs. Passing null puts the instance back in the
     * uninitialized state.
     */
    public void setuserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Returns true only when getEltetecOfferwallView has built a view earlier, since the contact
     * screen is opened through that view.
     */
    public boolean startContactActivity() {
        if (offerwallView != null) {
            offerwallView.openContact();
            return true;
        } else {
            System.out.println("offerwallList null");
            return false;
        }
    }

    /**
     * The userInfo, with its current ViewInfo settings, travels to the activity as the "userInfo"
     * extra. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
     * start it.
     */
    public void startEltetecOfferwallActivity(Context context) {
        Logger.info(TAG, "startEltetecOfferwallActivity");

        try {
            if (userInfo == null) {
                Toast.makeText(context, context.getResources().getIdentifier("eltetec_offerwall_not_init", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(context, EltetecOfferwallActivity.class);
            intent.putExtra("userInfo", userInfo);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startEltetecOfferwallActivityTicket(final Context context) {
        Logger.info(TAG, "startEltetecOfferwallActivityTicket");

        try {
            if (userInfo == null) {
                Toast.makeText(context, context.getResources().getIdentifier("eltetec_offerwall_not_init", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
                return;
            }

            // With the flag set, context must be an Activity because of the cast. Short-circuit
            // evaluation skips the cast when the flag is false. A failed cast lands in the outer
            // catch, and nothing is started.
            final ProgressDialogManager progressDialog = new ProgressDialogManager(context);
            if(ticketProgressVisible && !((Activity) context).isFinishing()){
                progressDialog.showNotCancelable();
            }


            // The loader fetches ticket settings asynchronously, so the launch happens later in
            // onResult, not before this method returns.
            new ProductLoader(context, new ProductLoader.ResultCallback() {
                @Override
                public void onResult(Object data) {
                    if(ticketProgressVisible) {
                        progressDialog.dismiss();
                    }

                    // Only a ViewInfo result starts a screen. The loaded ViewInfo, with the badge
                    // turned on, replaces the one in userInfo, so display setters called earlier
                    // are overwritten for this launch and later ones.
                    if (data instanceof ViewInfo) {
                        ViewInfo viewInfo = (ViewInfo) data;
                        viewInfo.setShowBadge(true);
                        userInfo.setViewInfo(viewInfo);

                        // The agreement flag picks the screen: true opens the ticket main
                        // activity, while false (the default, or after resetOfferwallTicketTerms)
                        // opens the terms activity.
                        boolean isAgreeTicketTerm = OfferwallPrefs.getInstance().getBoolean2(context, "ticket_offerwall_terms_agree_key", false);
                        if (isAgreeTicketTerm) {
                            Intent intent = new Intent(context, EltetecOfferwallTicketMainActivity.class);
                            intent.putExtra("userInfo", userInfo);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, EltetecOfferwallTicketTermActivity.class);
                            intent.putExtra("userInfo", userInfo);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                }

                @Override
                public void onResultPair(Object primary, Object secondary) {
                    if(ticketProgressVisible) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if(ticketProgressVisible) {
                        progressDialog.dismiss();
                    }

                    // Turns the code and message into display text; an empty result shows no
                    // toast.
                    ErrorMessageResolver resolver = new ErrorMessageResolver(context);
                    String errorMessage = resolver.getErrorMessage(code, msg);
                    if(!TextUtils.isEmpty(errorMessage)) {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            }).requestSetting(userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startEltetecOfferwallActivityUnity(Context context, EltetecOfferwallUnityListener listener) {
        Logger.info(TAG, "startEltetecOfferwallActivityUnity");
    }

    /**
     * Checks run in order: missing appkey first, then missing init, each with its own toast and an
     * early return.
     */
    public void startEltetecOfferwallPremiumDetailActivity(final Context context, final String appkey) {
        Logger.info(TAG, "startEltetecOfferwallPremiumDetailActivity : appkey=" + appkey);
        if (TextUtils.isEmpty(appkey)) {
            Toast.makeText(context, context.getResources().getIdentifier("eltetec_offerwall_premium_detail_appkey_not_found", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
            return;
        }
        if (userInfo == null) {
            Toast.makeText(context, context.getResources().getIdentifier("eltetec_offerwall_not_init", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
            return;
        }

        // When the ID task cannot run, the permission-denied toast is shown and no activity
        // starts.
        IdTaskLauncher idTaskLauncher = new IdTaskLauncher(context, null);
        if(idTaskLauncher.isAvailable()) {
            idTaskLauncher.startIdTask(new IdTaskResultListener() {
                @Override
                public void onFailure() {
                    Toast.makeText(context, context.getResources().getIdentifier("eltetec_user_info_null", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess() {
                    // Raises any type below 3 to 3 directly on the ViewInfo, without the portrait
                    // and title changes setOfferwallType makes; types 3 and above are kept.
                    if(userInfo.getViewInfo() != null && userInfo.getViewInfo().getOfferwallType() < 3) {
                        userInfo.getViewInfo().setOfferwallType(3);
                    }

                    Intent intent = new Intent(context, EltetecPremiumDetailActivity.class);
                    intent.putExtra("userInfo", userInfo);
                    intent.putExtra("appkey", appkey);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }else {
            Toast.makeText(context, context.getResources().getIdentifier("eltetec_permission_denied", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requires init; asks PointLoader2 to subtract i points for the current user and reports the
     * outcome through the listener.
     */
    public void usePoint(Context context, int i, EltetecOfferwallPointListener eltetecOfferwallPointListener) {
        if (userInfo == null) {
            Toast.makeText(context, context.getResources().getIdentifier("eltetec_offerwall_not_init", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
            return;
        }
        new PointLoader2(context, eltetecOfferwallPointListener).requestMinusPoint(getUserInfo(), i);
    }

    // Collects the battery state once into the user info, then unregisters itself.
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are ignored and leave the receiver registered.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            try {
                if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                    Logger.warn(TAG, "onReceive : battery changed");

                    int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                    int icon = intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, 0);
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                    boolean present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                    String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
                    int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                    int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

                    // Builds one comma-separated key:value string. For example, level 80, scale
                    // 100, a USB plug and present true give
                    // "...,level:80,plugged:USB,present:true,scale:100,...".
                    StringBuffer result = new StringBuffer();
                    result.append("health:").append(health);
                    result.append(",icon:").append(icon);
                    result.append(",level:").append(level);
                    result.append(",plugged:").append(getPlugTypeName(plugged));
                    result.append(",present:").append(present);
                    result.append(",scale:").append(scale);
                    result.append(",status:").append(status);
                    result.append(",technology:").append(technology);
                    result.append(",temperature:").append(temperature);
                    result.append(",voltage:").append(voltage);

                    // A receiver firing after setuserInfo(null) records nothing but still
                    // unregisters.
                    if (userInfo != null) {
                        userInfo.setBattery(result.toString());
                        userInfo.setPlugged(getPlugTypeName(plugged));
                        userInfo.setPresent(String.valueOf(present));
                    }
                }
                // Runs for any action that reaches this point, so only the first battery broadcast
                // after registration is recorded.
                context.unregisterReceiver(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Registration failures are caught and printed, leaving the battery fields unset.
     */
    private void registerBatteryReceiver(Context context) {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            context.registerReceiver(batteryReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps only AC and USB; any other value, including 0 for not plugged, gives "Unknown".
     */
    private String getPlugTypeName(int plugged) {
        String type = null;
        if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
            type = "AC";
        } else if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
            type = "USB";
        } else {
            type = "Unknown";
        }
        return type;
    }
}
