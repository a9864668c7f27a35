package com.eltetec.offerwall.ui.premium;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.error.ErrorMessageResolver;
import com.eltetec.offerwall.listener.DebouncedClickListener;
import com.eltetec.offerwall.listener.PointFormatter;
import com.eltetec.offerwall.model.OfferData;
import com.eltetec.offerwall.prefs.OfferwallPrefs;
import com.eltetec.offerwall.terms.dialog.AgreementDialog;
import com.eltetec.offerwall.terms.dialog.AgreementListener;
import com.eltetec.offerwall.theme.ThemeConfig;
import com.eltetec.offerwall.ui.StandardActivity;
import com.eltetec.offerwall.ui.contact.EltetecContactActivity;
import com.eltetec.offerwall.utils.loader.ApiRequest;
import com.eltetec.offerwall.utils.loader.OfferLoader;
import com.eltetec.offerwall.utils.loader.ViewInfoListener;
import com.eltetec.offerwall.utils.loader.ViewSdkLoader;
import com.eltetec.offerwall.utils.loader.network.image.ImageLoadRequest;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;
import com.eltetec.offerwall.view.StyleConfig;
import com.eltetec.offerwall.view.ViewInfo;

import java.util.ArrayList;

/**
 * The detail page of one ad (extras "userInfo" and "appkey"): loads the ad's page data
 * (ViewSdkLoader) and lets the user join it the way the offer list does: an install ad
 * is checked against the installed apps, other ads ask for agreement first.
 */
public class EltetecPremiumDetailActivity extends StandardActivity {
    private static final String TAG = EltetecPremiumDetailActivity.class.getSimpleName();

    private UserInfo userInfo;
    private String appKey;
    private ThemeConfig detail;
    private TextView joinView;
    private ImageLoadRequest imageLoader;

    private final ViewInfoListener detailCallback = new ViewInfoListener() {
        @Override
        public void onViewInfo(ThemeConfig info) {
            dismissProgress();
            detail = info;
            showDetail();
        }

        @Override
        public void onError(int code, String error) {
            Logger.error(TAG, "onError : code=" + code + ", message=" + error);
            dismissProgress();
            String message = new ErrorMessageResolver(EltetecPremiumDetailActivity.this).getErrorMessage(code, error);
            if (!TextUtils.isEmpty(message)) {
                showToast(message, Toast.LENGTH_SHORT);
            }
            finish();
        }
    };

    private final OfferLoader.OfferLoaderListener joinCallback = new OfferLoader.OfferLoaderListener() {
        @Override
        public void onOfferList(ArrayList<OfferData> offerDataList, ViewInfo viewInfo, StyleConfig styleConfig) {
        }

        @Override
        public void onSuccess(boolean success, String key) {
        }

        @Override
        public void onComplete(String key, String completeUrl) {
            dismissProgress();
            if (!TextUtils.isEmpty(completeUrl)) {
                showToast(completeUrl, Toast.LENGTH_SHORT);
            }
            markCompleted();
            String packageName = detail.getHint();
            if (!TextUtils.isEmpty(packageName)) {
                try {
                    Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
                    if (intent != null) {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onCustomUrl(String customUrl, String key) {
            dismissProgress();
            // the ad has been tried; completing it is the next step
            detail.setTextSize(1);
            if (!TextUtils.isEmpty(customUrl) && (customUrl.startsWith("http://") || customUrl.startsWith("https://"))) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(customUrl)));
            }
        }

        @Override
        public void onFailure(int code, String msg, String key) {
            dismissProgress();
            Logger.warn(TAG, "onFailure : code=" + code + ", message=" + msg);
            if (PointFormatter.isGeneralError(code) || PointFormatter.isDailyCapError(code) || PointFormatter.isCompletedError(code)) {
                if (PointFormatter.isDailyCapError(code)) {
                    OfferwallPrefs.getInstance().addDailyCapAppKey(EltetecPremiumDetailActivity.this, appKey);
                } else if (PointFormatter.isCompletedError(code)) {
                    OfferwallPrefs.getInstance().addCompletedAppKey(EltetecPremiumDetailActivity.this, appKey);
                }
                // the offer list drops this ad when it is shown again
                OfferwallPrefs.getInstance().putString(EltetecPremiumDetailActivity.this, "offerwall_list_remove_appkey", appKey);
            }
            String message = new ErrorMessageResolver(EltetecPremiumDetailActivity.this).getErrorMessage(code, msg);
            if (!TextUtils.isEmpty(message)) {
                showToast(message, Toast.LENGTH_SHORT);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
            appKey = savedInstanceState.getString("appkey");
        } else if (getIntent() != null) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
            appKey = getIntent().getStringExtra("appkey");
        }

        if (userInfo == null) {
            showToastRes(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
            finish();
            return;
        }
        if (TextUtils.isEmpty(appKey)) {
            showToastRes(getResources().getIdentifier("eltetec_offerwall_premium_detail_appkey_not_found", "string", getPackageName()), Toast.LENGTH_SHORT);
            finish();
            return;
        }

        if (userInfo.getViewInfo().isFullScreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setRequestedOrientation(userInfo.getViewInfo().isPortrait()
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(getResources().getIdentifier("activity_eltetec_premium_detail", "layout", getPackageName()));
        bindViews();

        showProgress();
        new ViewSdkLoader(this, detailCallback).requestViewSdk(userInfo, appKey);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
        outState.putString("appkey", appKey);
    }

    private View find(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getPackageName()));
    }

    private void bindViews() {
        int color = userInfo.getViewInfo().getThemeColor();
        find("layout_ad_detail_title").setBackgroundColor(color);
        ((TextView) find("text_ad_detail_title_navi")).setText(userInfo.getViewInfo().getTitle());

        LinearLayout backLayout = (LinearLayout) find("layout_ad_detail_back");
        backLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        LinearLayout contactLayout = (LinearLayout) find("layout_ad_detail_contact");
        contactLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(EltetecPremiumDetailActivity.this, EltetecContactActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });

        joinView = (TextView) find("text_ad_detail_join");
        joinView.setBackgroundColor(color);
        joinView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                join();
            }
        });
    }

    private void showDetail() {
        bindImage((EltetecCornerNetImageView) find("image_ad_detail"), detail.getFooter(), 0);
        bindImage((EltetecCornerNetImageView) find("image_ad_detail_icon"), detail.getCaption(), 5);
        ((TextView) find("text_ad_detail_icon_title")).setText(detail.getTopText());
        ((TextView) find("text_ad_detail_icon_sub_title")).setText(detail.getButtonText());
        ((TextView) find("text_ad_detail_type")).setText(detail.getSubtitle());
        ((TextView) find("text_ad_detail_sub_title")).setText(detail.getHeader());
        ((TextView) find("text_ad_detail_warning")).setText(detail.getTitle());

        TextView rewardView = (TextView) find("text_ad_detail_reward");
        rewardView.setText("+" + PointFormatter.format(detail.getMaxLength(), detail.getImageUrl()));
        rewardView.setTextColor(detail.getColor());

        if (detail.isBold()) {
            markCompleted();
        } else {
            joinView.setText(getResources().getIdentifier("eltetec_offerwall_premium_join", "string", getPackageName()));
        }
    }

    private void markCompleted() {
        detail.setBold(true);
        joinView.setText(getResources().getIdentifier("eltetec_offerwall_premium_complete", "string", getPackageName()));
        joinView.setEnabled(false);
        OfferwallPrefs.getInstance().putString(this, "offerwall_list_remove_appkey", appKey);
    }

    private void join() {
        if (detail == null || detail.isBold()) {
            return;
        }
        boolean install = "CPI".equals(detail.getLabelText());
        boolean tried = detail.getTextSize() != 0;
        if (install) {
            boolean installed = isInstalled(detail.getHint());
            if (tried && installed) {
                requestJoin(false);
            } else if (installed) {
                showToastRes(getResources().getIdentifier("eltetec_already_installed", "string", getPackageName()), Toast.LENGTH_SHORT);
            } else {
                if (tried) {
                    showToastRes(getResources().getIdentifier("eltetec_not_installed", "string", getPackageName()), Toast.LENGTH_SHORT);
                }
                requestJoin(true);
            }
            return;
        }
        if (tried) {
            requestJoin(false);
            return;
        }
        AgreementDialog dialog = new AgreementDialog(this, new AgreementListener() {
            @Override
            public void onPositive() {
                requestJoin(true);
            }

            @Override
            public void onNegative() {
            }
        });
        if (!isFinishing()) {
            dialog.showChoice(null, detail.getButtonText(),
                    getString(getResources().getIdentifier("eltetec_offerwall_confirm", "string", getPackageName())),
                    getString(getResources().getIdentifier("eltetec_offerwall_cancel", "string", getPackageName())));
        }
    }

    // attp starts taking part in the ad, comp asks for the reward
    private void requestJoin(boolean attp) {
        showProgress();
        OfferLoader loader = new OfferLoader(this, joinCallback);
        if (attp) {
            loader.requestAttp(userInfo, appKey);
        } else {
            loader.requestComplete(userInfo, appKey);
        }
    }

    private boolean isInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void bindImage(EltetecCornerNetImageView view, String url, int round) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (imageLoader == null) {
            imageLoader = new ApiRequest(this, null).getImageLoader(this);
        }
        view.setRound(round);
        view.loadImage(url, imageLoader);
    }
}
