/*
 * Shows a user's history list, either point history or charge history depending on the isPoint
 * flag. onCreate takes the user info and flag from saved state or the launching intent, and closes
 * with a toast if there is no user info. Otherwise it applies the full-screen and orientation
 * settings, sets the layout, starts the HistoryLoader and binds the views. The loader answers
 * through the callback field, which hides the progress and either fills the list through
 * HistoryAdapter or shows a resolved error message. A footer under the list holds back and home
 * buttons, which finish with different result codes so the caller can tell them apart.
 */
package com.eltetec.offerwall.ui.history;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.data.history.HistoryItem;
import com.eltetec.offerwall.error.ErrorMessageResolver;
import com.eltetec.offerwall.listener.DebouncedClickListener;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.ui.StandardActivity;
import com.eltetec.offerwall.utils.loader.HistoryLoader;

import java.util.ArrayList;

/**
 * 이용 내역 화면이다.
 */
public class EltetecHistoryActivity extends StandardActivity {
    /**
     * 로그 태그에 사용하는 식별 문자열이다.
     */
    private static final String TAG = EltetecHistoryActivity.class.getSimpleName();
    /**
     * 현재 사용자 정보이다.
     */
    private UserInfo userInfo;
    /**
     * 포인트 내역 보기인지 여부이다.
     */
    private boolean isPoint;
    /**
     * 이용 내역 목록 뷰이다.
     */
    private ListView listView;
    /**
     * 이용 내역 없음 문구 뷰이다.
     */
    private TextView emptyView;
    /**
     * 이용 내역 불러오기 콜백이다.
     */
    private final HistoryLoader.HistoryCallback callback = new HistoryLoader.HistoryCallback() {
        // Runs on a successful load. It hides the progress that loadHistory showed, then hands the
        // list to showHistory, which also covers a null or empty list.
        @Override
        public void onHistoryLoaded(ArrayList<HistoryItem> mHistories) {
            dismissProgress();
            showHistory(mHistories);
        }

        // On failure the code and server message are logged and the progress is hidden.
        // ErrorMessageResolver then picks the text for the toast, and the list and empty views
        // keep their layout state.
        @Override
        public void onError(int mCode, String mMessage) {
            Logger.error(TAG, "onError : code=" + mCode + ", message=" + mMessage);
            dismissProgress();
            ErrorMessageResolver resolver = new ErrorMessageResolver(EltetecHistoryActivity.this);
            String errorMessage = resolver.getErrorMessage(mCode, mMessage);
            showToast(errorMessage, Toast.LENGTH_SHORT);
        }
    };

    /**
     * Builds the footer that bindViews adds under the list. The layout is inflated with listView
     * as parent but not attached, so it gets list-compatible layout params. Views are found by
     * resource name at runtime through getIdentifier.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(this).inflate(getResources().getIdentifier("activity_eltetec_history_footer", "layout", getPackageName()), listView, false);
        TextView backView = footerView.findViewById(getResources().getIdentifier("text_eltetec_history_back", "id", getPackageName()));
        backView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The footer back button returns RESULT_CANCELED, while the home button below
                // returns RESULT_OK, so the caller can react differently.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        TextView homeView = footerView.findViewById(getResources().getIdentifier("text_eltetec_history_home", "id", getPackageName()));
        // 둥근 사각형에 붙이기 위해 배경 개체 가져오기
        GradientDrawable border = (GradientDrawable) homeView.getBackground();
        // The cast above needs the home button background in the layout to be a GradientDrawable.
        // Its fill takes the accent color from the user's view settings.
        border.setColor(this.userInfo.getViewInfo().getAccentColor());
        homeView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        return footerView;
    }

    /**
     * Shows progress before the request, and each callback path dismisses it. userInfo must
     * already be set, since it goes straight to the loader.
     */
    private void loadHistory() {
        showProgress();
        HistoryLoader loader = new HistoryLoader(this, this.callback);
        loader.requestHistory(this.userInfo, this.isPoint);
    }

    /**
     * Needs setContentView to have run and userInfo to be non-null, because every view comes from
     * the content layout and the header takes the accent color.
     */
    private void bindViews() {
        RelativeLayout headerLayout = findViewById(getResources().getIdentifier("layout_history_header", "id", getPackageName()));
        headerLayout.setBackgroundColor(this.userInfo.getViewInfo().getAccentColor());

        LinearLayout backLayout = findViewById(getResources().getIdentifier("layout_history_back", "id", getPackageName()));
        // The header back area only finishes and sets no result, unlike the footer buttons.
        backLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        listView = findViewById(getResources().getIdentifier("eltetec_history_listview", "id", getPackageName()));
        // The footer is added as not selectable, so taps on it never count as list item clicks. It
        // is added before showHistory sets any adapter.
        listView.addFooterView(createFooterView(), null, false);
        emptyView = findViewById(getResources().getIdentifier("text_eltetec_history_not_found", "id", getPackageName()));
        TextView subTitleView = findViewById(getResources().getIdentifier("text_eltetec_history_sub_title", "id", getPackageName()));
        // isPoint picks the point-history strings for the empty message and subtitle; otherwise
        // the charge-history strings are used.
        if (isPoint) {
            emptyView.setText(getResources().getIdentifier("eltetec_history_not_found", "string", getPackageName()));
            subTitleView.setText(getResources().getIdentifier("eltetec_history_sub_title", "string", getPackageName()));
        } else {
            emptyView.setText(getResources().getIdentifier("eltetec_offerwall_tmonet_charge_history_not_found", "string", getPackageName()));
            subTitleView.setText(getResources().getIdentifier("eltetec_offerwall_tmonet_charge_sub_title", "string", getPackageName()));
        }

        TextView titleView = findViewById(getResources().getIdentifier("text_eltetec_history_title", "id", getPackageName()));
        // The title follows the same isPoint choice as the subtitle above.
        if (isPoint) {
            titleView.setText(getResources().getIdentifier("eltetec_history_title", "string", getPackageName()));
        } else {
            titleView.setText(getResources().getIdentifier("eltetec_offerwall_tmonet_charge_history_title", "string", getPackageName()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 초기화 처리
        this.isPoint = true;
        // Saved state takes priority over the intent, so a recreated activity keeps the same user
        // and mode. In both sources isPoint falls back to true when the key is missing.
        if (savedInstanceState != null) {
            this.userInfo  = (UserInfo) savedInstanceState.getSerializable("userInfo");
            this.isPoint = savedInstanceState.getBoolean("isPoint", true);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                // A failed cast or extra read is only printed. userInfo stays null, and the check
                // below handles that case.
                try {
                    this.userInfo  = (UserInfo) intent.getSerializableExtra("userInfo");
                    this.isPoint = intent.getBooleanExtra("isPoint", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Without user info the screen can be neither styled nor loaded, so it shows a toast and
        // finishes before any layout is set.
        if (this.userInfo  == null) {
            showToastRes(getResources().getIdentifier("not_found_user_info", "string", getPackageName()), Toast.LENGTH_SHORT);
            finish();
        } else {
            // Full Screen 여부 설정
            if (this.userInfo .getViewInfo().isFullScreen()) {
                // requestWindowFeature must run before setContentView, which is why window setup
                // comes first in this branch.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            // Orientation 설정
            if (this.userInfo .getViewInfo().isPortrait()) {
                // In portrait the list shows one item per row; otherwise sensor landscape lets the
                // adapter put two items per row.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }

            // View 초기화
            setContentView(getResources().getIdentifier("activity_eltetec_history", "layout", getPackageName()));

            // 이용 내역 불러오기
            loadHistory();

            // View 바인딩
            bindViews();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // userInfo can be null when onCreate finished early, so it is only stored when present.
        if (this.userInfo != null) {
            outState.putSerializable("userInfo", this.userInfo);
        }
        outState.putBoolean("isPoint", this.isPoint);
    }

    /**
     * A null or empty list both show the empty message. A non-empty list gets a new adapter on
     * each call, built with the current view settings and mode.
     */
    private void showHistory(ArrayList<HistoryItem> mHistories) {
        if (mHistories != null && mHistories.size() != 0) {
            // 이용 내역 목록 표시
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            HistoryAdapter adapter = new HistoryAdapter(this, mHistories, userInfo.getViewInfo(), isPoint);
            listView.setAdapter(adapter);
        } else {
            // 이용 내역 없음 문구 표시
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }
}
