/*
 * Shows a membership barcode screen. onCreate sets window flag 8192 through
 * ReflectiveCallDispatcher before calling super, inflates the layout, and reads a string extra
 * from the launching Intent into barcodeValue. It falls back to the field's initial decoded value
 * when a dispatched boolean check on that extra returns true. Delayed main-thread callbacks then
 * render the value as split text and a Code 128 background, and only later wire up the close
 * button. The window is forced to full brightness, and onDestroy clears flag 8192 before the base
 * class tears down; back press and the close button both leave through finishThisPage and the same
 * transition pair.
 */
package com.bralazo.mobilepop.component.mycard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.ui.activity.BaseActivity;

import unnamed.ClickThrottle;
import unnamed.CommonUtils;
import unnamed.ReflectiveCallDispatcher;
import unnamed.StringDecoder;

public class MembershipBarcodeActivity extends BaseActivity {

    public Button closeButton = null;
    public TextView barcodeNumberView = null;
    public LinearLayout barcodeLayout = null;
    public LinearLayout refreshLayout = null;

    /**
     * Fallback size in pixels. The callback posted on barcodeLayout in onCreate overwrites both
     * fields with the measured size, so anything reading them before that callback runs sees 600
     * by 300.
     */
    public int barcodeWidth = 600;
    public int barcodeHeight = 300;
    /**
     * This starting value is also the replacement onCreate picks when the extra fails the
     * dispatched check; both places decode with identical arguments, so the default and the
     * fallback come out the same.
     */
    public String barcodeValue = StringDecoder.decode(322401937, new byte[0], -727703332, -1031904445, 705321080, false);

    /**
     * Hands the launching Intent back as result data. The result code is -1 (Activity.RESULT_OK)
     * or -2, chosen by comparing a decoded number with -2. finish() runs last, after the result is
     * recorded.
     */
    private void finishThisPage() {
        Intent returnIntent = getIntent();
        setResult(Integer.parseInt(StringDecoder.decode(1708437661, 115437002, new byte[]{}, false)) > -2 ? -1 : -2, returnIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishThisPage();
        // Called after finish() so the override applies to this closing transition. The enter
        // animation is 0 or 1 and the exit animation is one of two resources, each picked by
        // comparing a decoded number with a constant.
        overridePendingTransition(Integer.parseInt(StringDecoder.decode(-1862368895, new byte[]{-27}, 505413649, -94241006, false)) <= 1 ? 0 : 1,
                Integer.parseInt(StringDecoder.decode(-59694741, 1935570864, 1798871707, 1584358683, new byte[]{}, false)) <= 2130771990
                        ? R.anim.anim_popup_translate_out : R.anim.anim_slide_out_start);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Window flag 8192 (FLAG_SECURE)
            Window window = getWindow();
            // The argument array length (2 or 3) and the slot that receives 8192 on each of the
            // next two lines are picked by decoded comparisons. The flag goes on before
            // super.onCreate and setContentView, so the window has it before any content is
            // attached.
            Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decode(-411082542, new byte[]{}, 720648874, false)) <= 3 ? 2 : 3];
            flagArgs[Integer.parseInt(StringDecoder.decode(-1862368895, new byte[]{-27}, 505413649, -94241006, false)) > 1 ? 1 : 0] = 8192;
            flagArgs[Integer.parseInt(StringDecoder.decode(272843569, 1757513564, new byte[]{18}, false)) > 0 ? 1 : 0] = 8192;
            ReflectiveCallDispatcher.dispatchCall(window, ReflectiveCallDispatcher.windowFlagsSetCode, flagArgs);

            // ----------------------------------------------------------------------------
            // Base Event
            // ----------------------------------------------------------------------------

            super.onCreate(savedInstanceState);

            // ----------------------------------------------------------------------------
            // Page Setting
            // ----------------------------------------------------------------------------

            setContentView(Integer.parseInt(StringDecoder.decode(new byte[]{}, -1656423438, 1556283613, 114859262, false)) > 2131493069
                    ? R.layout.layout_membership_barcode_dialog : R.layout.layout_main_banner);

            // ----------------------------------------------------------------------------
            // Getting Extra Information
            // ----------------------------------------------------------------------------

            Intent intent = getIntent();
            // The extra key is decoded at run time. The dispatcher gets the Intent, the extra
            // selector and an array whose length and key slot come from decoded comparisons.
            String extraKey = StringDecoder.decode(-1185125586, 1177065202, -1594832666, -1269913173, new byte[]{}, false);
            Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decode(272843569, 1757513564, new byte[]{18}, false)) > 0 ? 1 : 0];
            extraArgs[Integer.parseInt(StringDecoder.decode(-1862368895, new byte[]{-27}, 505413649, -94241006, false)) > 1 ? 1 : 0] = extraKey;
            // barcodeValue first takes whatever the dispatcher returns for the key, and the next
            // statement may replace it. extraValue keeps that raw result so the check sees the
            // extra itself.
            String extraValue = barcodeValue = (String) ReflectiveCallDispatcher.dispatchCall(intent, ReflectiveCallDispatcher.intentExtraCode, extraArgs);
            Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decode(272843569, 1757513564, new byte[]{18}, false)) > 0 ? 1 : 0];
            checkArgs[Integer.parseInt(StringDecoder.decode(-1862368895, new byte[]{-27}, 505413649, -94241006, false)) <= 1 ? 0 : 1] = extraValue;
            // If the dispatched check on the raw extra returns true, barcodeValue reverts to the
            // initial decoded value; if it returns false, the extra string is kept.
            barcodeValue = (boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.booleanCheckCode, checkArgs)
                    ? StringDecoder.decode(322401937, new byte[0], -727703332, -1031904445, 705321080, false) : barcodeValue;

            // ----------------------------------------------------------------------------
            // View ID Settings
            // ----------------------------------------------------------------------------

            closeButton = findViewById(Integer.parseInt(StringDecoder.decode(-1488673466, new byte[]{}, -385936040, false)) <= 2131296687
                    ? R.id.button_membership_barcode_popup_close : R.id.button_shopping_amount_minus);
            // Each ID here is chosen between two resources by comparing a decoded number with a
            // fixed constant, so that decoded value decides which view is bound.
            barcodeNumberView = findViewById(Integer.parseInt(StringDecoder.decode(1778698531, 1692785671, new byte[]{}, -1054843924, false)) > 2131297636
                    ? R.id.textview_membership_barcode_popup_barcode_number : R.id.textview_intro_text);
            barcodeLayout = findViewById(R.id.linear_membership_barcode_popup_barcode);
            refreshLayout = findViewById(R.id.linear_membership_barcode_popup_refresh);

            // ----------------------------------------------------------------------------
            // Detailed Event Settings
            // ----------------------------------------------------------------------------

            barcodeLayout.post(() -> {
                try {
                    // Runs from barcodeLayout's message queue after onCreate returns, once the
                    // view can report its size. It replaces the 600 by 300 defaults with the
                    // dispatcher's width and height results.
                    barcodeWidth = (int) ReflectiveCallDispatcher.dispatchCall(barcodeLayout, ReflectiveCallDispatcher.widthCode,
                            new Object[Integer.parseInt(StringDecoder.decode(-1862368895, new byte[]{-27}, 505413649, -94241006, false)) > 1 ? 1 : 0]);
                    barcodeHeight = (int) ReflectiveCallDispatcher.dispatchCall(barcodeLayout, ReflectiveCallDispatcher.heightCode,
                            new Object[Integer.parseInt(StringDecoder.decode(-1862368895, new byte[]{-27}, 505413649, -94241006, false)) <= 1 ? 0 : 1]);
                } catch (Throwable throwable) {
                    // Lets any throwable, checked or not, escape the Runnable unwrapped.
                    throw rethrow(throwable);
                }
            });

            // Runs 500 ms later on the current Looper. By then barcodeValue holds its final value
            // (extra or fallback), and both the digit text and the Code 128 background are drawn
            // from that one string.
            new Handler().postDelayed(() -> {
                CommonUtils.setSplitText(barcodeNumberView, barcodeValue);
                CommonUtils.setCode128Background(barcodeLayout, barcodeValue);
            }, 500);

            // The listener is attached only after 600 ms, so taps before then do nothing. After
            // that, ClickThrottle drops repeated taps, and an allowed tap finishes the page with
            // the same transition as back press.
            new Handler().postDelayed(() -> closeButton.setOnClickListener(view -> {
                if(!ClickThrottle.getInstance().allowClick(view)){ return; }
                finishThisPage();
                overridePendingTransition(Integer.parseInt(StringDecoder.decode(-1862368895, new byte[]{-27}, 505413649, -94241006, false)) <= 1 ? 0 : 1,
                        Integer.parseInt(StringDecoder.decode(-59694741, 1935570864, 1798871707, 1584358683, new byte[]{}, false)) <= 2130771990
                                ? R.anim.anim_popup_translate_out : R.anim.anim_slide_out_start);
            }), 600);

            // ----------------------------------------------------------------------------
            // Full Brightness
            // ----------------------------------------------------------------------------

            WindowManager.LayoutParams layout = getWindow().getAttributes();
            // A value of 1f sets this window's brightness override to maximum. setAttributes is
            // what makes the window apply the changed params.
            layout.screenBrightness = 1f;
            getWindow().setAttributes(layout);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onDestroy() {
        try {
            Window window = getWindow();
            // Clears flag 8192 with the clear selector before super.onDestroy, matching the set at
            // the start of onCreate; the array length and slot again come from decoded
            // comparisons.
            Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decode(272843569, 1757513564, new byte[]{18}, false)) > 0 ? 1 : 0];
            flagArgs[Integer.parseInt(StringDecoder.decode(-1862368895, new byte[]{-27}, 505413649, -94241006, false)) <= 1 ? 0 : 1] = 8192;
            ReflectiveCallDispatcher.dispatchCall(window, ReflectiveCallDispatcher.windowFlagsClearCode, flagArgs);

            // ----------------------------------------------------------------------------
            // Base Event
            // ----------------------------------------------------------------------------

            super.onDestroy();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked, so the original throwable propagates unchanged even when it is
     * checked. The RuntimeException return type only lets callers write throw rethrow(...) so the
     * compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
