/*
 * A translucent dialog that shows a barcode with its formatted text and a limit time, and reports
 * button presses to a DialogResultListener. setupViews inflates a layout and stores five views in
 * public fields, then at once reports REQUEST_LIMIT_TIME_REFRESH. bindData makes this dialog the
 * click listener of both buttons, and onClick turns the clicked id into a result code. setBarcode
 * and setLimitTime write into the stored fields and do nothing until setupViews has filled them.
 * The layout and each view id are chosen from two candidates by comparing a decrypted integer with
 * a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralazo.mobilepop.R;

public class ExpandOfflineChargeDialog extends BaseTranslucentDialog implements View.OnClickListener {

	/**
	 * Sent both at setup and on refresh-button clicks, and kept apart from the close code 1001.
	 */
	public static final int REQUEST_LIMIT_TIME_REFRESH = 5001;

	public LinearLayout barcodeArea;
	public TextView barcodeNumberView;
	public TextView limitTimeView;
	public Button closeButton;
	public Button refreshButton;

	public ExpandOfflineChargeDialog(Context context, DialogResultListener listener) {
		super(context, listener);
	}

	public void setBarcode( String barcode, String number ) {
		try {
			// Null input is ignored, leaving any earlier text in place.
			if( barcode == null || number == null ) return;

			if( barcodeArea != null && barcodeNumberView != null ) {
				// The shown text comes from barcode; number is only checked for null and is never
				// displayed.
				String formattedNumber = CodeUtils.joinWithSeparator( barcode );

				TextView view = barcodeNumberView;
				int selector = ViewMethodInvoker.TEXT_VIEW_SET_TEXT;
				Object[] args = new Object[Integer.parseInt(StringCipher.decryptIntBytesIntInt(-451726784, new byte[]{25},
						-1526059476, -1482240234, false)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringCipher.decryptIntIntBytesInt(-1032299817, 2128151449, new byte[]{18},
						-337115420, false)) <= 1 ? 0 : 1] = formattedNumber;
				ViewMethodInvoker.invoke(view, selector, args);
				// Gets the raw barcode, not the separated text, with a height of 90.
				CommonUtils.setCode128BackgroundWithHeight( barcodeArea, barcode, 90 );
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public void setLimitTime(String timeString) {
		try {
			if( timeString == null ) return;

			// The field is null before setupViews, so calls made earlier are dropped without
			// error.
			if( limitTimeView != null ) {
				TextView view = limitTimeView;
				int selector = ViewMethodInvoker.TEXT_VIEW_SET_TEXT;
				Object[] args = new Object[Integer.parseInt(StringCipher.decryptIntBytesIntInt(-451726784, new byte[]{25},
						-1526059476, -1482240234, false)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringCipher.decryptIntIntBytesInt(-1032299817, 2128151449, new byte[]{18},
						-337115420, false)) <= 1 ? 0 : 1] = timeString;
				ViewMethodInvoker.invoke(view, selector, args);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void setupViews() {
		// No try wraps setupViews, so a non-numeric decrypted value makes NumberFormatException
		// escape directly.
		setContentView(Integer.parseInt(StringCipher.decryptIntIntIntIntBytes(1548909726, -627307811, 1230582870, 264385911,
				new byte[]{}, false)) <= 2131492976
				? R.layout.dialog_expand_offline_charge : R.layout.dialog_hotdeal_address_search);

		// Each id is chosen the same way. A cast fails with ClassCastException if the chosen id
		// names a view of another type. findViewById gives null for an id missing from the layout,
		// and the later null checks then skip the work.
		barcodeNumberView = (TextView) findViewById(Integer.parseInt(StringCipher.decryptBytesIntInt(new byte[]{}, 477027347,
				-943458390, false)) > 2131296320
				? R.id.EXPAND_OFFLINE_CHARGE_TV_LIMIT_TIME : R.id.EXPAND_OFFLINE_CHARGE_TV_BARCODE_NUMBER);
		limitTimeView = (TextView) findViewById(Integer.parseInt(StringCipher.decryptIntIntIntBytes(1321573375, -380928616,
				371577360, new byte[]{}, false)) > 2131296321
				? R.id.FUNCTION : R.id.EXPAND_OFFLINE_CHARGE_TV_LIMIT_TIME);
		barcodeArea = (LinearLayout) findViewById(Integer.parseInt(StringCipher.decryptIntBytesInt(-2010533960,
				new byte[]{}, -80933672, false)) > 2131296317
				? R.id.EXPAND_OFFLINE_CHARGE_LL_BARCODE_AREA : R.id.EXPAND_OFFLINE_CHARGE_BT_LIMIT_TIME_REFRESH_BTN);
		refreshButton = (Button) findViewById(Integer.parseInt(StringCipher.decryptBytesIntInt(new byte[]{}, 847692645,
				-1774503646, false)) > 2131296317
				? R.id.EXPAND_OFFLINE_CHARGE_BT_LIMIT_TIME_REFRESH_BTN : R.id.EXPAND_OFFLINE_CHARGE_BT_CLOSE);
		closeButton = (Button) findViewById(Integer.parseInt(StringCipher.decryptIntIntBytesIntInt(1789947682, 981949978,
				new byte[]{}, -1486704411, 1664434018, false)) <= 2131296318
				? R.id.EXPAND_OFFLINE_CHARGE_BT_CLOSE : R.id.EXPAND_OFFLINE_CHARGE_LL_BARCODE_AREA);

		// The listener is asked for a refresh as soon as the views exist, before any click.
		DialogResultListener listener = getListener();
		if( listener != null ) {
			listener.onDialogResult(this, REQUEST_LIMIT_TIME_REFRESH);
		}

	}

	@Override
	public void bindData() {
		try {
			// Both buttons route to onClick. bindData must run after setupViews, or these fields
			// are still null.
			Button button = refreshButton;
			int selector = ViewMethodInvoker.VIEW_SET_ON_CLICK_LISTENER;
			Object[] args = new Object[Integer.parseInt(StringCipher.decryptIntBytesIntInt(-451726784, new byte[]{25},
					-1526059476, -1482240234, false)) > 0 ? 1 : 0];
			args[Integer.parseInt(StringCipher.decryptIntIntBytesInt(-1032299817, 2128151449, new byte[]{18},
					-337115420, false)) > 1 ? 1 : 0] = this;
			ViewMethodInvoker.invoke(button, selector, args);

			Button otherButton = closeButton;
			int otherSelector = ViewMethodInvoker.VIEW_SET_ON_CLICK_LISTENER;
			Object[] otherArgs = new Object[Integer.parseInt(StringCipher.decryptIntBytesIntInt(-451726784, new byte[]{25},
					-1526059476, -1482240234, false)) > 0 ? 1 : 0];
			otherArgs[Integer.parseInt(StringCipher.decryptIntIntBytesInt(-1032299817, 2128151449, new byte[]{18},
					-337115420, false)) <= 1 ? 0 : 1] = this;
			ViewMethodInvoker.invoke(otherButton, otherSelector, otherArgs);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void onClick(View view) {
		try {
			DialogResultListener listener = getListener();
			// Close sends 1001 and then dismisses. Refresh sends REQUEST_LIMIT_TIME_REFRESH and
			// keeps the dialog open. Any other id is ignored.
			switch ((Integer) ViewMethodInvoker.invoke(view, ViewMethodInvoker.VIEW_GET_ID,
					new Object[Integer.parseInt(StringCipher.decryptIntIntBytesInt(-1032299817, 2128151449, new byte[]{18},
					-337115420, false)) <= 1 ? 0 : 1])) {
				case R.id.EXPAND_OFFLINE_CHARGE_BT_CLOSE:
					if( listener != null ) {
						listener.onDialogResult(this, 1001);
					}
					// Dismissal happens even when there is no listener.
					dismiss();
					break;
				case R.id.EXPAND_OFFLINE_CHARGE_BT_LIMIT_TIME_REFRESH_BTN:
					if( listener != null ) {
						listener.onDialogResult(this, REQUEST_LIMIT_TIME_REFRESH);
					}
					break;
				default:
					break;
			}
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
