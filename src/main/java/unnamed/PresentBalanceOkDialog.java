/*
 * A translucent dialog that shows an amount and a balance and closes on a button press. setupViews
 * inflates one of two layouts, chosen by a decrypted integer, and stores the two text views. It
 * also registers this dialog as click listener on a button it does not keep. setAmount and
 * setBalance then write text into the stored views. onClick reports 1001 only when the clicked id
 * matches the OK-button choice, and dismisses in every case.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralazo.mobilepop.R;

public class PresentBalanceOkDialog extends BaseTranslucentDialog implements View.OnClickListener {

	public TextView amountView;
	public TextView balanceView;


	public PresentBalanceOkDialog(Context context, DialogResultListener listener) {
		super(context, listener);
	}

	public void setAmount(String amount) {
		try {
			// Must run after setupViews, which fills amountView; before that the invoker gets a
			// null view.
			TextView view = amountView;
			int selector = ViewMethodInvoker.TEXT_VIEW_SET_TEXT;
			Object[] args = new Object[Integer.parseInt(StringCipher.decryptBytesIntIntInt(new byte[]{-3}, -596832871,
					-1964210490, -301100312, false)) > 0 ? 1 : 0];
			// The amount is set exactly as given, with no null check or formatting.
			args[Integer.parseInt(StringCipher.decryptBytesIntInt(new byte[]{-124}, -887142689, -1793229126, false)) <= 1 ? 0 : 1] = amount;
			ViewMethodInvoker.invoke(view, selector, args);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public void setBalance(String balance) {
		try {
			TextView view = balanceView;
			int selector = ViewMethodInvoker.TEXT_VIEW_SET_TEXT;
			Object[] args = new Object[Integer.parseInt(StringCipher.decryptBytesIntIntInt(new byte[]{-3}, -596832871,
					-1964210490, -301100312, false)) > 0 ? 1 : 0];
			// Works like setAmount but targets balanceView.
			args[Integer.parseInt(StringCipher.decryptBytesIntInt(new byte[]{-124}, -887142689, -1793229126, false)) <= 1 ? 0 : 1] = balance;
			ViewMethodInvoker.invoke(view, selector, args);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void setupViews() {
		try {
			setContentView( Integer.parseInt(StringCipher.decryptIntIntBytesInt(-752528923, 1134393822,
					new byte[]{}, -1266175339, false)) <= 2131492987
					? R.layout.dialog_present_balance_ok : R.layout.dialog_push_general );

			amountView = (TextView) findViewById( Integer.parseInt(StringCipher.decryptIntIntIntBytes(-1772830660, -674363819,
					1508497489, new byte[]{}, false)) > 2131296407
					? R.id.POPUP_PRESENT_BALANCE_OK_TV_AMOUNT : R.id.POPUP_PRESENT_BALANCE_OK_BT_OK );
			balanceView = (TextView) findViewById( Integer.parseInt(StringCipher.decryptIntIntIntBytesInt(-1632005051, 447243898,
					443256916, new byte[]{}, 1200951379, false)) <= 2131296410
					? R.id.POPUP_PRESENT_BALANCE_OK_TV_BALANCE : R.id.POPUP_PRESENT_BALANCE_OK_TV_CONTENTS );

			// The button is kept only in a local, so just its listener registration outlives
			// setupViews.
			Button closeButton = (Button) findViewById( Integer.parseInt(StringCipher.decryptIntBytesIntInt(192230108,
					new byte[]{}, 1546635767, -307147679, false)) <= 2131296406
					? R.id.POPUP_PRESENT_BALANCE_CONFIRM_TV_TITLE : R.id.POPUP_PRESENT_BALANCE_OK_BT_OK );
			int selector = ViewMethodInvoker.VIEW_SET_ON_CLICK_LISTENER;
			Object[] args = new Object[Integer.parseInt(StringCipher.decryptBytesIntIntInt(new byte[]{-3}, -596832871,
					-1964210490, -301100312, false)) > 0 ? 1 : 0];
			args[Integer.parseInt(StringCipher.decryptBytesIntInt(new byte[]{-124}, -887142689, -1793229126, false)) > 1 ? 1 : 0] = this;
			ViewMethodInvoker.invoke(closeButton, selector, args);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void bindData() {
		// do nothing.
	}

	@Override
	public void onClick(View view) {
		try {
			DialogResultListener listener = getListener();
			int viewId = (Integer) ViewMethodInvoker.invoke(view, ViewMethodInvoker.VIEW_GET_ID,
					new Object[Integer.parseInt(StringCipher.decryptBytesIntInt(new byte[]{-124}, -887142689, -1793229126, false)) <= 1
					? 0 : 1]);
			// This target id is picked by its own decrypted comparison, separate from the one
			// setupViews used for the button lookup.
			if( viewId == (Integer.parseInt(StringCipher.decryptIntBytesIntInt(192230108,
					new byte[]{}, 1546635767, -307147679, false)) <= 2131296408
					? R.id.POPUP_PRESENT_BALANCE_OK_BT_OK : R.id.POPUP_PRESENT_BALANCE_OK_TV_AMOUNT) ) {
				if( listener != null ) {
					listener.onDialogResult(this, 1001);
				}
			}
			// Runs on every click, so the dialog closes even when no result is sent.
			dismiss();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The erased cast rethrows the original throwable unchanged; the return type only lets
		// callers write throw rethrow(...).
		throw (T) thrown;
	}
}
