/*
 * A pop-up for choosing a history type filter: all (-1), mission (0), exchange (1) or attendance
 * (2). show2 rebuilds the dialog on each call and wires each row to updateRadioButtons, which
 * stores the choice in selectedType and redraws the four radio images. The confirm button closes
 * the dialog and passes the stored value to the listener. selectedType is shared by the
 * constructor's initial value and the row clicks, so a canceled dialog never calls the listener
 * but keeps the last click for the next show2. The full-screen theme comes from the global
 * EltetecOfferwall user info, while the confirm color comes from the user info passed in.
 */
package com.eltetec.offerwall.ui.history;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.listener.DebouncedClickListener;

public class TypeFilterDialog {
    private static final String TAG = "b";
    private final Context context;
    private final UserInfo userInfo;
    private final OnTypeSelectedListener listener;
    private Dialog dialog;
    private ImageView allRadio;
    private ImageView missionRadio;
    private ImageView exchangeRadio;
    private ImageView attendanceRadio;
    /**
     * Holds the pending choice. Any value other than 0, 1 or 2 is drawn as the all option.
     */
    private int selectedType;

    /**
     * Receives the chosen type value, -1 to 2, only when the confirm button is pressed.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(int mode);
    }

    public TypeFilterDialog(Context mContext, UserInfo mUserInfo, int mSelectedType, OnTypeSelectedListener mListener) {
        this.context = mContext;
        this.userInfo = mUserInfo;
        this.listener = mListener;
        this.selectedType = mSelectedType;
    }

    /**
     * Closes any dialog still showing from an earlier call before building a new one with fresh
     * views.
     */
    public void show2() {
        dismissDialog();

        // Full Screen 여부 설정
        if (EltetecOfferwall.getInstance() != null && EltetecOfferwall.getInstance().getUserInfo() != null
                && EltetecOfferwall.getInstance().getUserInfo().getViewInfo() != null && EltetecOfferwall.getInstance().getUserInfo().getViewInfo().isFullScreen()) {
            // Every link in the global chain is null-checked first; if any is missing, the dialog
            // uses the non-full-screen translucent theme.
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        }
        else
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        // A transparent window background lets only the popup layout's own shapes show over the
        // screen below.
        if(dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // View 초기화
        dialog.setContentView(context.getResources().getIdentifier("layout_eltetec_ticket_history_type_popup", "layout", context.getPackageName()));

        // 전체 보기 선택 버튼 설정
        this.allRadio = dialog.findViewById(context.getResources().getIdentifier("image_type_all", "id", context.getPackageName()));
        RelativeLayout allLayout = dialog.findViewById(context.getResources().getIdentifier("layout_type_all", "id", context.getPackageName()));
        allLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Row taps only change the pending selection and its radio images. Nothing reaches
                // the listener until confirm.
                updateRadioButtons(-1);
            }
        });
        // 미션 보기 선택 버튼 설정
        this.missionRadio = dialog.findViewById(context.getResources().getIdentifier("image_type_mission", "id", context.getPackageName()));
        RelativeLayout missionLayout = dialog.findViewById(context.getResources().getIdentifier("layout_type_mission", "id", context.getPackageName()));
        missionLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                updateRadioButtons(0);
            }
        });
        // 교환소 보기 선택 버튼 설정
        this.exchangeRadio = dialog.findViewById(context.getResources().getIdentifier("image_type_exchange", "id", context.getPackageName()));
        RelativeLayout exchangeLayout = dialog.findViewById(context.getResources().getIdentifier("layout_type_exchange", "id", context.getPackageName()));
        exchangeLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                updateRadioButtons(1);
            }
        });
        // 출석체크 보기 선택 버튼 설정
        this.attendanceRadio = dialog.findViewById(context.getResources().getIdentifier("image_type_attendance", "id", context.getPackageName()));
        RelativeLayout attendanceLayout = dialog.findViewById(context.getResources().getIdentifier("layout_type_attendance", "id", context.getPackageName()));
        attendanceLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                updateRadioButtons(2);
            }
        });

        // 확인 버튼 설정
        TextView confirmView = dialog.findViewById(context.getResources().getIdentifier("text_type_confirm", "id", context.getPackageName()));
        // The accent color comes from the constructor's user info, which must be non-null and have
        // view info.
        confirmView.setBackgroundColor(userInfo.getViewInfo().getAccentColor());
        // The dialog closes first, then reports selectedType: the last row clicked, or the initial
        // value if none was.
        confirmView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 다이얼로그 닫기
                dialog.dismiss();

                // 선택된 유형을 콜백으로 전달
                listener.onTypeSelected(selectedType);
            }
        });

        // 현재 선택된 유형 표시
        updateRadioButtons(selectedType);

        // 다이얼로그 표시
        dialog.setCancelable(true);
        // Being cancelable, the back key closes the dialog without calling the listener.
        dialog.show();
    }

    /**
     * 라디오 버튼 선택 여부를 갱신한다.
     * @param type 선택할 유형값
     */
    private void updateRadioButtons(int type) {
        // 선택 상태값 변경
        this.selectedType = type;
        // 모든 라디오 버튼 해제 표시
        this.allRadio.setImageResource(context.getResources().getIdentifier("ic_eltetec_radio_off", "drawable", context.getPackageName()));
        // All four images are reset before one is turned on, so exactly one shows as selected
        // whatever was selected before.
        this.missionRadio.setImageResource(context.getResources().getIdentifier("ic_eltetec_radio_off", "drawable", context.getPackageName()));
        this.exchangeRadio.setImageResource(context.getResources().getIdentifier("ic_eltetec_radio_off", "drawable", context.getPackageName()));
        this.attendanceRadio.setImageResource(context.getResources().getIdentifier("ic_eltetec_radio_off", "drawable", context.getPackageName()));
        // 선택된 라디오 버튼 선택 표시
        switch (selectedType) {
            case 0: {
                this.missionRadio.setImageResource(context.getResources().getIdentifier("ic_eltetec_radio_on", "drawable", context.getPackageName()));
                break;
            }
            case 1: {
                this.exchangeRadio.setImageResource(context.getResources().getIdentifier("ic_eltetec_radio_on", "drawable", context.getPackageName()));
                break;
            }
            case 2: {
                this.attendanceRadio.setImageResource(context.getResources().getIdentifier("ic_eltetec_radio_on", "drawable", context.getPackageName()));
                break;
            }
            // Covers -1 and any unknown value, so the all option is shown as selected.
            default: {
                this.allRadio.setImageResource(context.getResources().getIdentifier("ic_eltetec_radio_on", "drawable", context.getPackageName()));
                break;
            }
        }
    }

    /**
     * 다이얼로그를 종료한다.
     */
    private void dismissDialog() {
        try {
            // The field is cleared only when the dialog was showing. Any exception while
            // dismissing is printed and not rethrown.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showToast(int resId, int duration) {
        try {
            // A failure to show the toast is printed and not rethrown.
            Toast.makeText(context, resId, duration).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
