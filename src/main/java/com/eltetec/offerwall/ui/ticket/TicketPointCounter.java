/*
 * Shows a translucent dialog in which a point total counts up from zero to a fixed maximum, then
 * closes itself. showDialog builds the dialog, shows zero and starts a Timer that ticks every 50
 * ms on a background thread. Each tick sends a message to a Handler on the caller's thread, which
 * formats the value and writes it to the total view. The timer, the handler and the dialog are all
 * stopped together by dismiss, either when the countdown runs out or when the background is
 * tapped.
 */
package com.eltetec.offerwall.ui.ticket;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.listener.DebouncedClickListener;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class TicketPointCounter implements Handler.Callback {
    private static final String TAG = "a";
    private final Context context;

    /**
     * Target total; displayed values are clamped to it.
     */
    private final int maxCount;
    /**
     * Ticks left in the current run; the run ends when it reaches -1.
     */
    private int countdown;

    private Timer timer;

    private TextView totalCountView;
    private Dialog pointDialog;

    private Handler handler;

    /**
     * Raw running sum, which can pass maxCount before being clamped for display.
     */
    private int accumulatedPoints;

    public TicketPointCounter(Context context, int totalPoint) {
        this.context = context;
        this.maxCount = totalPoint;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only count-update messages with a non-negative value are handled; anything else is left
        // to other callbacks.
        if (msg.what == 0 && msg.arg1 >= 0) {
            updateCountText(msg.arg1);
            return true;
        }

        return false;
    }

    private void startCountdown() {
        if (timer != null) {
            timer.cancel();
        }

        // The Handler binds to the calling thread's looper, so timer-thread messages update the
        // TextView there; startCountdown must run on a looper thread.
        handler = new Handler(this);

        // Ticks fire at 0, 50, 100 ms and so on: tick 0 leaves 34 and shows 0, ticks 1 to 34 add
        // points, and tick 35 reaches -1 and dismisses, about 1.75 s after start.
        countdown = 35;
        accumulatedPoints = 0;
        int totalTimes = 20;

        // Step size reaches the total within 20 increments, e.g. maxCount 1000 gives 50, and 7
        // gives ceil(0.35) = 1, reaching 7 after 7 steps.
        int pointsPerSecond = (int) Math.ceil(maxCount / (double) totalTimes);
        timer = new Timer();

        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                countdown--;

                // Because countdown is decremented first, only the first tick (34) matches here.
                if (34 == countdown || 35 == countdown) {
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = 0;
                    handler.sendMessage(message);
                    return;
                }

                if (countdown == -1) {
                    try {
                        this.cancel();
                        timer.cancel();
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    accumulatedPoints += pointsPerSecond;

                    // 메시지 생성 및 포인트 업데이트
                    Message message = new Message();
                    message.what = 0;
                    // Clamping keeps rounding-up overshoot from showing, e.g. 30 with step 2 stays
                    // at 30.
                    message.arg1 = Math.min(accumulatedPoints, maxCount);
                    handler.sendMessage(message);
                }
            }
        }, 0L, 50L);
    }

    public void showDialog() {
        // A second call while the dialog is visible does nothing, so no second timer starts.
        if (pointDialog != null && pointDialog.isShowing()) {
            return;
        }

        // Uses a fullscreen theme only when every link of the user view info chain is present and
        // reports full screen.
        if (EltetecOfferwall.getInstance() != null && EltetecOfferwall.getInstance().getUserInfo() != null && EltetecOfferwall.getInstance().getUserInfo().getViewInfo() != null && EltetecOfferwall.getInstance().getUserInfo().getViewInfo().isFullScreen()) {
            pointDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        } else {
            pointDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        }

        pointDialog.setTitle("");
        // Resources are resolved by name at runtime from the host app's package.
        pointDialog.setContentView(context.getResources().getIdentifier("layout_eltetec_ticket_point_dialog", "layout", context.getPackageName()));
        pointDialog.setCancelable(true);
        pointDialog.show();

        TextView info = pointDialog.findViewById(context.getResources().getIdentifier("text_accumulable_point", "id", context.getPackageName()));
        ImageView ticketImage = pointDialog.findViewById(context.getResources().getIdentifier("image_ticket", "id", context.getPackageName()));
        info.setText(context.getResources().getIdentifier("eltetec_ticket_total_count", "string", context.getPackageName()));
        ticketImage.setImageResource(context.getResources().getIdentifier("ic_eltetec_ticket", "drawable", context.getPackageName()));

        totalCountView = pointDialog.findViewById(context.getResources().getIdentifier("text_ticket_total", "id", context.getPackageName()));
        // Shows 0 before the first tick arrives.
        updateCountText(0);
        LinearLayout layout = pointDialog.findViewById(context.getResources().getIdentifier("layout_ticket_total_bg", "id", context.getPackageName()));
        layout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });
        startCountdown();
    }

    private String formatCount(int count) {
        DecimalFormat formatter = new DecimalFormat("#,##0");
        return formatter.format(count);
    }

    private void dismiss() {
        if (this.handler != null) {
            // Drops queued count updates so none reach the view after dismissal.
            this.handler.removeMessages(0);
        }

        if (this.pointDialog != null) {
            this.pointDialog.dismiss();
            this.pointDialog = null;
        }

        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    private void updateCountText(int count) {
        String formattedCount = formatCount(count);
        // The string resource acts as a format pattern whose single argument is the grouped count,
        // e.g. 12345 as "12,345" in default-locale grouping.
        this.totalCountView.setText(String.format(context.getString(context.getResources().getIdentifier("eltetec_ticket_main_count", "string", context.getPackageName())), formattedCount));
    }
}
