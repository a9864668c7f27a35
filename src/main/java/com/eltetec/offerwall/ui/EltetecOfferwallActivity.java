/*
 * Hosts a two-tab screen: one tab shows an offer list and the other a charge form, each built by
 * its own view object and added to a container in the layout. onCreate takes the user info and
 * category from saved state or the launching intent, sets window mode and orientation, inflates
 * the layout, then builds the tabs and both views. Layout, ids, strings and colors are all looked
 * up by name at runtime with getIdentifier. The selected tab is held in a flag that the tab
 * clicks, the tab colors and onResume all read.
 */
package com.eltetec.offerwall.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecOfferwallReqCloseListener;
import com.eltetec.offerwall.listener.DebouncedClickListener;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.prefs.OfferwallPrefs;
import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.ui.adapter.OfferwallView;
import com.eltetec.offerwall.ui.charge.ChargeView;

public class EltetecOfferwallActivity extends StandardActivity {

    private final static String TAG2 = EltetecOfferwallActivity.class.getSimpleName();

    private UserInfo userInfo;
    /**
     * Is false until the first onResume after onCreate, so the visible tab is not reloaded on that
     * first pass and is reloaded on every later resume.
     */
    private boolean refreshRequired;

    private TextView offerwallTab;
    private TextView chargeTab;
    private LinearLayout offerwallContainer;
    private LinearLayout chargeContainer;

    private boolean offerwallSelected;

    private OfferwallView offerwallView;
    private ChargeView chargeView;

    /**
     * Offer category passed to the offer view's resetPage; it defaults to 1 and is kept across
     * recreation.
     */
    private int category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.error(TAG2, "onCreate");

        refreshRequired = false;

        offerwallSelected = true;

        category = 1;

        overridePendingTransition(0, 0);

        // A recreated activity reads its own saved bundle instead of the intent, so the values
        // from onSaveInstanceState take priority.
        if (savedInstanceState != null) {
            // 복원
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
            category = savedInstanceState.getInt("category");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                // A wrongly typed extra makes the cast throw; userInfo is then null and the screen
                // closes below.
                try {
                    userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
                    category = intent.getIntExtra("category", 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    userInfo = null;
                }
            }
        }

        // Resets this stored date to 0 on every creation, before the null check, so it happens
        // even when the screen closes at once.
        OfferwallPrefs.getInstance().putLong(this, "offerwall_popup_date", 0L);

        // Without user info neither view can be built, so a toast is shown and the activity ends
        // before any layout is set.
        if (userInfo == null) {
            int notFoundId = getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName());
            showToastRes(notFoundId, Toast.LENGTH_SHORT);
            finish();
            return;
        }

        // requestWindowFeature only works before setContentView, so the window mode must be chosen
        // ahead of the layout.
        if (userInfo.getViewInfo().isFullScreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        if (userInfo.getViewInfo().isPortrait()) {
            // 세로 고정
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        int viewId = getResources().getIdentifier("activity_eltetec_offerwall", "layout", getPackageName());
        setContentView(viewId);

        initViews();

        // The anonymous listener given here is not what closes the screen; the offer view gets its
        // own listener inside initOfferwallView.
        initOfferwallView(new EltetecOfferwallReqCloseListener(){
            @Override
            public void onReqClose() {
                Logger.error(TAG2, "onReqClose");
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.info(TAG2, "onResume : requiredRefresh=" + refreshRequired);
        // Only the visible tab is reloaded. For example, returning from another screen with the
        // charge tab shown calls chargeView.loadData() and leaves the offer list as it was.
        if (refreshRequired) {
            if (offerwallSelected) {
                if (offerwallView != null) {
                    offerwallView.refresh();
                }
            } else {
                if (chargeView != null) {
                    chargeView.loadData();
                }
            }
        } else {
            refreshRequired = true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The category is always saved. userInfo is saved only when present, so a missing entry on
        // restore gives null and the screen closes.
        super.onSaveInstanceState(outState);
        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
        outState.putInt("category", category);
    }

    /**
     * Sets both tabs to the unselected colors first, then recolors only the selected one, so
     * exactly one tab looks active.
     */
    private void updateTabColors() {
        int color = getResources().getIdentifier("eltetec_offerwall_tab_text_unselected", "color", getPackageName());
        offerwallTab.setTextColor(getResources().getColor(color));
        offerwallTab.setBackgroundColor(getResources().getColor(
                getResources().getIdentifier("eltetec_offerwall_tab_unselected", "color", getPackageName())));

        chargeTab.setTextColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_tab_text_unselected", "color", getPackageName())));
        chargeTab.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_tab_unselected", "color", getPackageName())));

        if (offerwallSelected) {
            offerwallTab.setTextColor(getResources().getColor(getResources().getIdentifier("tmonet_color", "color", getPackageName())));
            offerwallTab.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_tab_selected", "color", getPackageName())));
        } else {
            chargeTab.setTextColor(getResources().getColor(getResources().getIdentifier("tmonet_color", "color", getPackageName())));
            chargeTab.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_tab_selected", "color", getPackageName())));
        }
    }

    /**
     * Must run after setContentView. The tab handlers switch offerwallContainer, which is assigned
     * later in initOfferwallView, so that call must also finish before any tab can be clicked.
     */
    private void initViews() {
        // tab1
        offerwallTab = findViewById(getResources().getIdentifier("text_eltetec_tab1", "id", getPackageName()));
        offerwallTab.setOnClickListener(new DebouncedClickListener(){
            @Override
            public void onDebouncedClick(View v) {
                // Clicking a tab that is already selected does nothing. Leaving the charge tab
                // hides its keyboard so it does not stay open over the offer list.
                if (!offerwallSelected) {
                    offerwallSelected = true;
                    updateTabColors();
                    chargeContainer.setVisibility(View.GONE);
                    offerwallContainer.setVisibility(View.VISIBLE);
                    if (chargeView != null) {
                        chargeView.hideKeyboard();
                    }
                }
            }
        });

        // tab2
        chargeTab = findViewById(getResources().getIdentifier("text_eltetec_tab2", "id", getPackageName()));
        chargeTab.setOnClickListener(new DebouncedClickListener(){
            @Override
            public void onDebouncedClick(View v) {
                // Switches to the charge tab only if the offer tab is currently shown; the charge
                // data is not reloaded here.
                if (offerwallSelected) {
                    offerwallSelected = false;
                    updateTabColors();
                    offerwallContainer.setVisibility(View.GONE);
                    chargeContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        chargeContainer = findViewById(getResources().getIdentifier("layout_eltetec_charge_container", "id", getPackageName()));
        chargeView = new ChargeView(this, userInfo);
        View chargeRoot = chargeView.createView();
        // If createView returns null, the container stays empty and the error is only logged, so
        // the charge tab shows a blank area.
        if (chargeRoot != null) {
            chargeContainer.addView(chargeRoot);
        } else {
            Logger.error(TAG2, "----------- chargeView null");
        }

        // Paints the first state with the offer tab selected, because onCreate sets
        // offerwallSelected before this call.
        updateTabColors();
    }

    private void initOfferwallView(EltetecOfferwallReqCloseListener reqCloseListener) {
        offerwallContainer = (LinearLayout) findViewById(getResources().getIdentifier("layout_eltetec_offerwall_container", "id", getPackageName()));
        offerwallView = new OfferwallView(this, userInfo, true);
        // The page is reset to the chosen category before the view is created.
        offerwallView.resetPage(category);
        // A close request from inside the offer view ends the whole activity.
        View offerwallRoot = offerwallView.createView(new EltetecOfferwallReqCloseListener(){
            @Override
            public void onReqClose() {
                Logger.error(TAG2, "onReqClose");
                finish();
            }
        });
        if (offerwallRoot != null) {
            offerwallContainer.addView(offerwallRoot);
        } else {
            Logger.error(TAG2, "----------- offerwallView null");
        }
    }
}
