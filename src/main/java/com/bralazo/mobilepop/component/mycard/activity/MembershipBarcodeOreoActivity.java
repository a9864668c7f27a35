/*
 * Mirrors MembershipBarcodeActivity with its own decode arguments. onCreate sets window flag 8192
 * via ReflectiveCallDispatcher ahead of super.onCreate, inflates the barcode layout and resolves
 * barcodeValue from an Intent extra. It drops back to the field's initial decoded string when a
 * dispatched boolean check on that extra is true. Timed main-thread callbacks draw the value as
 * split text and a Code 128 background and, later still, hook up the close button. Brightness is
 * pinned to maximum for the window, onDestroy clears flag 8192 before the base teardown, and both
 * exits use finishThisPage plus one transition pair.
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

public class MembershipBarcodeOreoActivity extends BaseActivity {

    public Button closeButton = null;
    public TextView barcodeNumberView = null;
    public LinearLayout barcodeLayout = null;
    public LinearLayout refreshLayout = null;

    /**
     * Pixel defaults that stay in place until the layout callback posted in onCreate stores the
     * measured size of barcodeLayout.
     */
    public int barcodeWidth = 600;
    public int barcodeHeight = 300;
    /**
     * The same decode call supplies the fallback in onCreate, so an extra that fails the check
     * ends up equal to this starting value.
     */
    public String barcodeValue = StringDecoder.decode(-847241696, -368828732, new byte[0], false);

    private void finishThisPage() {
        Intent returnIntent = getIntent();
        // Returns the launching Intent as result data, with code -1 (Activity.RESULT_OK) or -2
        // depending on whether a decoded number exceeds -2, then finishes.
        setResult(Integer.parseInt(StringDecoder.decode(new byte[]{}, -1348327511, 837121804, 18183540, 971682486, false)) > -2 ? -1 : -2, returnIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishThisPage();
        // Placed after finish() so it governs the closing animation. The enter value is 0 or 1,
        // and the exit is either the translate-out or translate-in resource, both picked by
        // decoded comparisons.
        overridePendingTransition(Integer.parseInt(StringDecoder.decode(1024798863, new byte[]{19}, 1776486736, 1018460655, false)) <= 1 ? 0 : 1,
                Integer.parseInt(StringDecoder.decode(-1776014462, -1430297675, new byte[]{}, 1685689229, -501377199, false)) > 2130771988
                        ? R.anim.anim_popup_translate_out : R.anim.anim_popup_translate_in);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Window flag 8192 (FLAG_SECURE)
            Window window = getWindow();
            // Array length (1 or 2) and the slots written on the next two lines come from decoded
            // comparisons. Setting the flag before super.onCreate means the window carries it
            // before any view is shown.
            Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decode(-1706242086, 649796999, -438896308, 719999372, new byte[]{108}, false)) > 1 ? 2 : 1];
            flagArgs[Integer.parseInt(StringDecoder.decode(1024798863, new byte[]{19}, 1776486736, 1018460655, false)) > 1 ? 1 : 0] = 8192;
            flagArgs[Integer.parseInt(StringDecoder.decode(-1890359485, -1791572518, new byte[]{}, 1385282916, -517013604, false)) > 0 ? 1 : 0] = 8192;
            ReflectiveCallDispatcher.dispatchCall(window, ReflectiveCallDispatcher.windowFlagsSetCode, flagArgs);

            // ----------------------------------------------------------------------------
            // Base Event
            // ----------------------------------------------------------------------------

            super.onCreate(savedInstanceState);

            // ----------------------------------------------------------------------------
            // Page Setting
            // ----------------------------------------------------------------------------

            setContentView(Integer.parseInt(StringDecoder.decode(new byte[]{}, 1133429482, -1140336869, -1647201862, false)) > 2131493069
                    ? R.layout.layout_membership_barcode_dialog : R.layout.layout_main_banner);

            // ----------------------------------------------------------------------------
            // Getting Extra Information
            // ----------------------------------------------------------------------------

            Intent intent = getIntent();
            // The key string is produced by the decoder, then passed with the Intent and the extra
            // selector in an array sized and indexed by decoded comparisons.
            String extraKey = StringDecoder.decode(-1359633617, 1468173284, new byte[]{}, -2144284516, false);
            Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decode(-1890359485, -1791572518, new byte[]{}, 1385282916, -517013604, false)) > 0 ? 1 : 0];
            extraArgs[Integer.parseInt(StringDecoder.decode(1024798863, new byte[]{19}, 1776486736, 1018460655, false)) > 1 ? 1 : 0] = extraKey;
            // Assigns the raw dispatcher result to both barcodeValue and extraValue. Only
            // extraValue is handed to the check, because barcodeValue may be reassigned next.
            String extraValue = barcodeValue = (String) ReflectiveCallDispatcher.dispatchCall(intent, ReflectiveCallDispatcher.intentExtraCode, extraArgs);
            Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decode(-1890359485, -1791572518, new byte[]{}, 1385282916, -517013604, false)) > 0 ? 1 : 0];
            checkArgs[Integer.parseInt(StringDecoder.decode(1024798863, new byte[]{19}, 1776486736, 1018460655, false)) <= 1 ? 0 : 1] = extraValue;
            // A true result replaces barcodeValue with the initial decoded string. A false result
            // leaves the extra in place.
            barcodeValue = (boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.booleanCheckCode, checkArgs)
                    ? StringDecoder.decode(-847241696, -368828732, new byte[0], false) : barcodeValue;

            // ----------------------------------------------------------------------------
            // View ID Settings
            // ----------------------------------------------------------------------------

            closeButton = findViewById(Integer.parseInt(StringDecoder.decode(new byte[]{}, 856110875, 2043728766, -1440524726, false)) > 2131296685
                    ? R.id.button_membership_barcode_popup_close : R.id.button_complete_popup_ok);
            // Each binding chooses between two IDs by testing a decoded number against a constant;
            // the chosen resource decides which view later receives the split barcode text.
            barcodeNumberView = findViewById(Integer.parseInt(StringDecoder.decode(new byte[]{}, 735831024, -2111148181, 135979917, 779140006, false)) <= 2131297638
                    ? R.id.textview_membership_barcode_popup_barcode_number : R.id.textview_shopping_amount);
            barcodeLayout = findViewById(R.id.linear_membership_barcode_popup_barcode);
            refreshLayout = findViewById(R.id.linear_membership_barcode_popup_refresh);

            // ----------------------------------------------------------------------------
            // Detailed Event Settings
            // ----------------------------------------------------------------------------

            barcodeLayout.post(() -> {
                try {
                    // Queued on barcodeLayout, so it runs after onCreate finishes and the view has
                    // a size. From then on the width and height fields hold the dispatcher's
                    // results instead of 600 and 300.
                    barcodeWidth = (int) ReflectiveCallDispatcher.dispatchCall(barcodeLayout, ReflectiveCallDispatcher.widthCode,
                            new Object[Integer.parseInt(StringDecoder.decode(1024798863, new byte[]{19}, 1776486736, 1018460655, false)) > 1 ? 1 : 0]);
                    barcodeHeight = (int) ReflectiveCallDispatcher.dispatchCall(barcodeLayout, ReflectiveCallDispatcher.heightCode,
                            new Object[Integer.parseInt(StringDecoder.decode(1024798863, new byte[]{19}, 1776486736, 1018460655, false)) <= 1 ? 0 : 1]);
                } catch (Throwable throwable) {
                    // Passes the caught throwable on as-is, without wrapping.
                    throw rethrow(throwable);
                }
            });

            // Fires 500 ms after onCreate on this thread's Looper, once barcodeValue is settled.
            // The text view and the Code 128 background both render that same string.
            new Handler().postDelayed(() -> {
                CommonUtils.setSplitText(barcodeNumberView, barcodeValue);
                CommonUtils.setCode128Background(barcodeLayout, barcodeValue);
            }, 500);

            // Attaching the listener 600 ms late leaves the button inert until then. Once
            // attached, ClickThrottle filters rapid repeats, and an accepted tap finishes with the
            // back-press transition.
            new Handler().postDelayed(() -> closeButton.setOnClickListener(view -> {
                if(!ClickThrottle.getInstance().allowClick(view)){ return; }
                finishThisPage();
                overridePendingTransition(Integer.parseInt(StringDecoder.decode(1024798863, new byte[]{19}, 1776486736, 1018460655, false)) <= 1 ? 0 : 1,
                        Integer.parseInt(StringDecoder.decode(-1776014462, -1430297675, new byte[]{}, 1685689229, -501377199, false)) > 2130771988
                                ? R.anim.anim_popup_translate_out : R.anim.anim_popup_translate_in);
            }), 600);

            // ----------------------------------------------------------------------------
            // Full Brightness
            // ----------------------------------------------------------------------------

            WindowManager.LayoutParams layout = getWindow().getAttributes();
            // Forces this window's brightness to full. Writing the params back with setAttributes
            // is needed for the window to apply the change.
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
            // Removes flag 8192 through the clear selector before super.onDestroy, undoing the set
            // made at the start of onCreate.
            Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decode(-1890359485, -1791572518, new byte[]{}, 1385282916, -517013604, false)) > 0 ? 1 : 0];
            flagArgs[Integer.parseInt(StringDecoder.decode(1024798863, new byte[]{19}, 1776486736, 1018460655, false)) <= 1 ? 0 : 1] = 8192;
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
     * Relies on erasure: the cast to T does no run-time check, so checked throwables escape
     * undeclared. Callers write throw rethrow(...) so the compiler knows the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
