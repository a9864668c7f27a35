/*
 * Connects a host Activity to the offerwall singleton returned by EltetecOfferwall.getInstance()
 * and reports its events to an EltetecOfferwallUnityListener. init checks the keys, registers a
 * broadcast receiver on the activity for three actions, and then initializes the singleton. From
 * then on, success, error and closed broadcasts become onOfferwallLoadComplete,
 * onOfferwallLoadError and onOfferwallClosed calls. The setters pass display options straight to
 * the singleton. startOfferwall needs keys already stored on the singleton. The receiver stays
 * registered until release runs or startOfferwall fails its checks.
 */
package com.eltetec.offerwall.unity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.common.log.Logger;

public class EltetecOfferwallUnity {

    /**
     * The receiver's filter matches these three action strings exactly, so a sender must use the
     * same strings for the listener to be notified.
     */
    public static final String OFFERWALL_SUCCESS_BROADCAST = "com.eltetec.offerwall.action.ELTETEC_OFFERWALL_SUCCESS";
    public static final String OFFERWALL_ERROR_BROADCAST = "com.eltetec.offerwall.action.ELTETEC_OFFERWALL_ERROR";
    public static final String OFFERWALL_CLOSED_BROADCAST = "com.eltetec.offerwall.action.ELTETEC_OFFERWALL_CLOSED";
    private final static String logTag = EltetecOfferwallUnity.class.getSimpleName();
    private Activity activity;
    private EltetecOfferwallUnityListener listener;
    /**
     * A null value means no receiver is registered. The register and unregister helpers use this
     * to avoid registering twice or unregistering a receiver that is not there.
     */
    private BroadcastReceiver receiver;

    public EltetecOfferwallUnity(Activity activity, EltetecOfferwallUnityListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Does nothing if a receiver already exists, so calling init more than once adds no second
     * receiver. Any exception during registration is printed and swallowed, which leaves the
     * listener without events.
     */
    private void registerOfferwallReceiver() {
        try {
            if (null == receiver) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(OFFERWALL_SUCCESS_BROADCAST);
                filter.addAction(OFFERWALL_ERROR_BROADCAST);
                filter.addAction(OFFERWALL_CLOSED_BROADCAST);
                receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        try {
                            // A null intent or null action is ignored, and so is any action
                            // outside the three constants. A null listener turns each event into a
                            // log line only.
                            if (intent != null && intent.getAction() != null) {
                                if (intent.getAction().equals(OFFERWALL_SUCCESS_BROADCAST)) {
                                    Logger.info(logTag, "onReceive : " + OFFERWALL_SUCCESS_BROADCAST);
                                    if (listener != null) {
                                        listener.onOfferwallLoadComplete();
                                    }
                                } else if (intent.getAction().equals(OFFERWALL_ERROR_BROADCAST)) {
                                    Logger.info(logTag, "onReceive : " + OFFERWALL_ERROR_BROADCAST);
                                    if (listener != null) {
                                        listener.onOfferwallLoadError();
                                    }
                                } else if (intent.getAction().equals(OFFERWALL_CLOSED_BROADCAST)) {
                                    Logger.info(logTag, "onReceive : " + OFFERWALL_CLOSED_BROADCAST);
                                    if (listener != null) {
                                        listener.onOfferwallClosed();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                // The receiver is registered on the activity passed to the constructor, so it can
                // be unregistered only through that same activity in unregisterOfferwallReceiver.
                activity.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterOfferwallReceiver() {
        try {
            if (receiver != null) {
                activity.unregisterReceiver(receiver);
                // Clearing the field lets a later init register a fresh receiver.
                receiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init(String publisherKey, String userKey) {
        Logger.debug(logTag, "init : p=" + publisherKey + ", u=" + userKey);
        // On a missing activity or an empty key, init returns without any callback or log of the
        // failure. Neither the receiver nor the singleton is set up.
        if (activity == null || TextUtils.isEmpty(publisherKey) || TextUtils.isEmpty(userKey)) {
            return;
        }
        // The receiver is registered before the singleton's init call, so any of the three
        // broadcasts sent from that point on reaches the listener.
        registerOfferwallReceiver();
        EltetecOfferwall.getInstance().init(activity, publisherKey, userKey);
    }

    public void release() {
        Logger.debug(logTag, "release");
        unregisterOfferwallReceiver();
    }

    public void setContactPositionTop(boolean isContactTop) {
        Logger.debug(logTag, "setContactPositionTop : " + isContactTop);
        EltetecOfferwall.getInstance().setContactPositionTop(isContactTop);
    }

    public void setOfferwallFullScreen(boolean isFullScreen) {
        Logger.debug(logTag, "setOfferwallFullScreen : " + isFullScreen);
        EltetecOfferwall.getInstance().setOfferwallFullScreen(isFullScreen);
    }

    public void setOfferwallType(int offerwallType) {
        Logger.debug(logTag, "setOfferwallType : " + offerwallType);
        EltetecOfferwall.getInstance().setOfferwallType(offerwallType);
    }

    public void setOrientationPortrait(boolean isPortrait) {
        Logger.debug(logTag, "setOrientationPortrait : " + isPortrait);
        // The boolean goes unchanged to setOrientation, where true means portrait.
        EltetecOfferwall.getInstance().setOrientation(isPortrait);
    }

    public void setShowMoveTopButton(boolean showMoveTopButton) {
        EltetecOfferwall.getInstance().setShowMoveTopButton(showMoveTopButton);
    }

    public void setShowPermissionPopup(boolean isShowPermissionPopup) {
        Logger.debug(logTag, "setShowPermissionPopup : " + isShowPermissionPopup);
        EltetecOfferwall.getInstance().setShowPermissionPopup(isShowPermissionPopup);
    }

    public void setTabType(boolean isOnePage) {
        EltetecOfferwall.getInstance().setTabType(isOnePage);
    }

    public void showMessage(String msg) {
        try {
            if (activity != null && !TextUtils.isEmpty(msg)) {
                // An empty or null message is skipped. Exceptions from building or showing the
                // toast are caught and printed.
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startOfferwall() {
        Logger.debug(logTag, "startOfferwall - start");
        // The keys are read back from the singleton's user info, not from the arguments of this
        // object's init call. All four conditions must hold before the offerwall activity starts
        // with this listener.
        if (activity != null &&
                !TextUtils.isEmpty(EltetecOfferwall.getInstance().getUserInfo().getPubKey()) &&
                !TextUtils.isEmpty(EltetecOfferwall.getInstance().getUserInfo().getUserKey()) &&
                listener != null) {
            EltetecOfferwall.getInstance().startEltetecOfferwallActivityUnity(activity, listener);
        } else {
            if (listener != null) {
                listener.onOfferwallLoadError();
            }
            // After a failed start, the error callback runs and the receiver is unregistered. init
            // must be called again before broadcasts reach the listener.
            release();
        }
    }

}
