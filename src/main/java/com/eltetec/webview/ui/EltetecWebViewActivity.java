package com.eltetec.webview.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.eltetec.webview.model.UserInfo;

/**
 * Shows the web offerwall full screen (extra "userInfo").
 */
public class EltetecWebViewActivity extends Activity {
    private OfferwallView offerwallView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfo userInfo = savedInstanceState != null
                ? (UserInfo) savedInstanceState.getSerializable("userInfo")
                : (UserInfo) getIntent().getSerializableExtra("userInfo");
        if (userInfo == null) {
            Toast.makeText(this, getResources().getIdentifier("eltetec_webview_not_found_user_info", "string", getPackageName()), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        getIntent().putExtra("userInfo", userInfo);

        if (!userInfo.getViewInfo().isTitleVisible()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setRequestedOrientation(userInfo.getViewInfo().isOrientation()
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(getResources().getIdentifier("activity_eltetec_webview", "layout", getPackageName()));

        offerwallView = new OfferwallView(this, userInfo, new EltetecWebviewFinishListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
        FrameLayout container = (FrameLayout) findViewById(getResources().getIdentifier("layout_webview_container", "id", getPackageName()));
        View content = offerwallView.getView();
        container.addView(content);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("userInfo", getIntent().getSerializableExtra("userInfo"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (offerwallView != null) {
            offerwallView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (offerwallView != null) {
            offerwallView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (offerwallView != null) {
            offerwallView.onDestroy();
        }
        super.onDestroy();
    }
}
