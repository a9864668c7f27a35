/*
 * A full-screen, title-less confirmation popup whose layout and two button views are looked up by
 * resource name in the host app's package at runtime. Tapping the cancel or confirm text closes
 * the dialog first and then reports the choice to the AgreementListener given to the constructor,
 * calling onNegative or onPositive respectively.
 */
package com.eltetec.offerwall.ui.charge;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.eltetec.offerwall.listener.DebouncedClickListener;
import com.eltetec.offerwall.terms.dialog.AgreementListener;
import com.eltetec.offerwall.common.log.Logger;

public class ChargeConfirmDialog extends Dialog {
    private static final String logTag = "a";
    private AgreementListener listener;

    /**
     * The listener may be null; both click handlers check for that before calling it.
     */
    public ChargeConfirmDialog(Context context, AgreementListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(logTag, "onCreate");

        // 타이틀 바 삭제
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getIdentifier returns 0 when no layout of this name exists in the app's package.
        setContentView(getContext().getResources().getIdentifier("layout_eltetec_offerwall_charge_popup", "layout", getContext().getPackageName()));

        // If the window or its manager is missing, sizing is skipped and the dialog keeps its
        // default size and background.
        if (getWindow() != null && getWindow().getWindowManager() != null) {
            // 디바이스 스크린 사이즈 계산
            Display display = getWindow().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int screenWidth = size.x;
            int screenHeight = size.y;

            Logger.debug(logTag, "screen width=" + screenWidth + ", height=" + screenHeight);
            // 디바이스 사이즈로 레이아웃 사이즈 조절
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window takes the display's full size, e.g. 1080 by 1920 gives a 1080 by 1920
            // window, and the transparent background lets the layout define everything that is
            // visible.
            getWindow().setLayout(screenWidth, screenHeight);
        }

        setCancelable(true);

        // Negative button
        TextView cancelText = findViewById(getContext().getResources().getIdentifier("text_eltetec_charge_cancel", "id", getContext().getPackageName()));
        // Dismissing before the callback means the listener runs with the popup already closed.
        cancelText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Logger.info(logTag, "negative");
                dismiss();
                if (listener != null) {
                    listener.onNegative();
                }
            }
        });

        // Positive button
        TextView confirmText = findViewById(getContext().getResources().getIdentifier("text_eltetec_charge_confirm", "id", getContext().getPackageName()));
        confirmText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onPositive();
                }
            }
        });
    }

    /**
     * Only delegates to the base show.
     */
    @Override
    public void show() {
        super.show();
    }
}
