/*
 * A two-button confirmation dialog that turns a tap into a result code for the listener passed at
 * construction. setupViews inflates the layout and looks up both buttons. bindData then registers
 * this dialog as their click listener, so it must run after setupViews has set both fields.
 * onClick drops throttled taps, maps the tapped view's id to a code, reports it to the listener
 * and then dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.bralazo.mobilepop.R;

public class CouponChargeDialog extends BaseTranslucentDialog implements View.OnClickListener {
    public Button chargeButton;
    public Button cancelButton;

    public CouponChargeDialog(Context context, DialogResultListener eventListener) {
        super(context, eventListener);
    }

    @Override
    public void setupViews() {
        // The layout and each view id are picked at run time by parsing a decoded string and
        // comparing it with a fixed bound. Integer.parseInt throws NumberFormatException if the
        // decoded text is not a number.
        setContentView(Integer.parseInt(StringDecoder.decode(new byte[]{},
                1665791799, 133607257, false)) <= 2131492974 ? R.layout.dialog_coupon_charge_confirm
                : R.layout.dialog_coupon_detail_information);
        // Both button fields pick from the same pair of ids with different bounds, so which button
        // lands in which field depends only on these two comparisons.
        chargeButton = (Button) findViewById(Integer.parseInt(StringDecoder.decode(1473383008,
                new byte[]{}, 676639244, false)) > 2131296384
                ? R.id.POPUP_CHARGE_CONFIRM_BT_BUTTON_CHARGE : R.id.POPUP_CHARGE_CONFIRM_BT_BUTTON_CANCEL);
        cancelButton = (Button) findViewById(Integer.parseInt(StringDecoder.decode(-1523751013,
                new byte[]{}, 771197483, 1662332666, false)) > 2131296383
                ? R.id.POPUP_CHARGE_CONFIRM_BT_BUTTON_CHARGE : R.id.POPUP_CHARGE_CONFIRM_BT_BUTTON_CANCEL);
    }

    @Override
    public void bindData() {
        try {
            // The argument array is sized 1 or 0 from a decoded count. The slot index on the next
            // line is 0 or 1 from another decoded value, and a mismatch throws
            // ArrayIndexOutOfBoundsException, which the catch rethrows.
            Object[] chargeArgs = new Object[Integer.parseInt(StringDecoder.decode(-1065465940, new byte[]{}, -943865010, false))
                    > 0 ? 1 : 0];
            chargeArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-43}, -1231533019, -767040549, 526359650, false)) > 1 ? 1 : 0] = this;
            // The listener is set through ReflectiveCallDispatcher with the setOnClickListenerCode
            // selector rather than by a direct call.
            ReflectiveCallDispatcher.dispatchCall(chargeButton, ReflectiveCallDispatcher.setOnClickListenerCode, chargeArgs);
            Object[] cancelArgs = new Object[Integer.parseInt(StringDecoder.decode(-1065465940, new byte[]{}, -943865010, false))
                    > 0 ? 1 : 0];
            cancelArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-43}, -1231533019, -767040549, 526359650, false)) <= 1 ? 0 : 1] = this;
            ReflectiveCallDispatcher.dispatchCall(cancelButton, ReflectiveCallDispatcher.setOnClickListenerCode, cancelArgs);
        } catch (Throwable throwable) {
            // rethrow lets any throwable, checked ones included, leave bindData unchanged even
            // though bindData declares none.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            DialogResultListener eventListener = getListener();

            // A throttled tap returns before any result is sent and leaves the dialog open.
            if (!ClickThrottle.getInstance().allowClick(v)) {
                return;
            }

            // The view id comes back from the dispatcher as an Object and is unboxed with the int
            // cast. The argument array is empty or has one slot, depending on a decoded value.
            switch ((int) ReflectiveCallDispatcher.dispatchCall(v, ReflectiveCallDispatcher.getIdCode,
                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-43}, -1231533019, -767040549, 526359650,
                    false)) <= 1 ? 0 : 1])) {
                case R.id.POPUP_CHARGE_CONFIRM_BT_BUTTON_CHARGE:
                    if (eventListener != null) {
                        // The charge button reports 1102 and the cancel button reports 1101. With
                        // a null listener the report is skipped but the dialog still closes.
                        eventListener.onDialogResult(this, 1102);
                    }
                    break;

                case R.id.POPUP_CHARGE_CONFIRM_BT_BUTTON_CANCEL:
                    if (eventListener != null) {
                        eventListener.onDialogResult(this, 1101);
                    }
                    break;

                default:
                    break;
            }

            // Runs after every tap that passes the throttle, including ids matched by neither
            // case.
            dismiss();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing and the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
