/*
 * Dialog that shows one coupon's name, end date, use guide and cancel guide, and closes when a
 * click reaches it. setupViews inflates the layout and fills the view fields, which stay null
 * until it has run. bindData makes the dialog the confirm button's click listener, and
 * showCouponInfo fills the text views from a ResCouponInfo. The text is set through
 * ReflectionBridge.invoke with argument arrays whose lengths and slots come from StringCipher
 * results, parsed as integers and compared against fixed thresholds. Any throwable is rethrown
 * unchecked through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCouponInfo;

public class CouponDetailDialog extends BaseTranslucentDialog implements
		View.OnClickListener {
	public TextView nameView;
	public TextView dateView;
	public TextView guideView;
	public TextView cancelGuideView;
	public Button confirmButton;

	public CouponDetailDialog(Context hostContext, DialogResultListener conf) {
		super(hostContext, conf);
	}

	/**
	 * A null name leaves the view unchanged. The array length and the slot for the name are each
	 * chosen by their own threshold test, and the store stays inside the array only when both
	 * tests agree. If a StringCipher result is not a number, parseInt throws
	 * NumberFormatException, which is rethrown unchanged.
	 */
	private void setNameText(String name) {
		try {
			if (name == null) {
				return;
			}

			Object[] args = new Object[Integer.parseInt(StringCipher.decode(new byte[]{}, -704788010, -476422684,
					false)) > 0 ? 1 : 0];
			args[Integer.parseInt(StringCipher.decipher(new byte[]{}, -1529687792, -1347853824, 863428177,
					-946074666, false)) <= 1 ? 0 : 1] = name;
			ReflectionBridge.invoke(nameView, ReflectionBridge.SET_TEXT, args);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Parses endDate with TimeUtils.toEpochMillis and a StringCipher pattern. A null input or a
	 * null parse result leaves the date view unchanged. Otherwise the Long is unboxed through
	 * LONG_VALUE and formatted by FORMAT_DATE with a second pattern. The result is converted to a
	 * String, placed in the template's argument array, and formatted into the template by
	 * FORMAT_STRING. That text is then set on the date view.
	 */
	private void setEndDateText(String endDate) {
		try {
			if (endDate == null) {
				return;
			}

			byte[] emptyKey = {};
			int zero = 0;
			Long date = TimeUtils.toEpochMillis(endDate,
					StringCipher.unscramble(-193038967, emptyKey, -1414679267, -1251819660, false));
			if (date == null) {
				return;
			}

			String template = StringCipher.unmask(-627166997, -2006810304, 1552575992, new byte[]{}, false);
			Object[] templateArgs = new Object[Integer.parseInt(StringCipher.decode(new byte[]{}, -704788010,
					-476422684, false)) > 0 ? 1 : 0];
			int dateIndex = Integer.parseInt(StringCipher.decipher(new byte[]{}, -1529687792, -1347853824,
					863428177, -946074666, false)) > 1 ? 1 : 0;
			String pattern = StringCipher.unpack(1190943536, -684159492, new byte[]{}, -99666261, false);
			long millis = (Long) ReflectionBridge.invoke(date, ReflectionBridge.LONG_VALUE,
					new Object[Integer.parseInt(StringCipher.decipher(new byte[]{}, -1529687792, -1347853824,
							863428177, -946074666, false)) > 1 ? 1 : 0]);
			Object[] formatArgs = new Object[Integer.parseInt(StringCipher.unscramble(878154096, new byte[]{},
					-1585376331, 928377573, false)) <= 3 ? 2 : 3];
			formatArgs[Integer.parseInt(StringCipher.decipher(new byte[]{}, -1529687792, -1347853824, 863428177,
					-946074666, false)) > 1 ? 1 : 0] = pattern;
			formatArgs[Integer.parseInt(StringCipher.decode(new byte[]{}, -704788010, -476422684,
					false)) > 0 ? 1 : 0] = millis;
			// FORMAT_DATE is invoked with a null target and returns a CharSequence, which
			// TO_STRING turns into the date text.
			templateArgs[dateIndex] = (String) ReflectionBridge.invoke(
					(CharSequence) ReflectionBridge.invoke(null, ReflectionBridge.FORMAT_DATE, formatArgs),
					ReflectionBridge.TO_STRING,
					new Object[Integer.parseInt(StringCipher.decipher(new byte[]{}, -1529687792, -1347853824,
							863428177, -946074666, false)) > 1 ? 1 : 0]);
			Object[] textArgs = new Object[Integer.parseInt(StringCipher.unscramble(878154096, new byte[]{},
					-1585376331, 928377573, false)) > 1 ? 2 : 1];
			textArgs[Integer.parseInt(StringCipher.decipher(new byte[]{}, -1529687792, -1347853824, 863428177,
					-946074666, false)) > 1 ? 1 : 0] = template;
			// The whole templateArgs array goes into a single slot, so FORMAT_STRING receives the
			// template and its arguments as two parameters.
			textArgs[Integer.parseInt(StringCipher.decode(new byte[]{}, -704788010, -476422684,
					false)) > 0 ? 1 : zero] = templateArgs;
			Object[] args = {(String) ReflectionBridge.invoke(null, ReflectionBridge.FORMAT_STRING, textArgs)};

			ReflectionBridge.invoke(dateView, ReflectionBridge.SET_TEXT, args);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * A null coupon changes nothing. Otherwise the name and date are set first, then the two guide
	 * texts, which depend on the coupon's type code.
	 */
	public void showCouponInfo(ResCouponInfo couponInfo) {
		try {
			if (couponInfo == null) {
				return;
			}
			setNameText(couponInfo.getCouponNm());
			setEndDateText(couponInfo.getEndDate());

			int couponType = couponInfo.getTypeCd();
			int one = 1;
			// adGoodsType is 5 when the parsed value exceeds 4, and 4 otherwise. For example, when
			// it is 5, a type code of 5 takes the first branch and a type code of 4 takes the else
			// branch.
			int adGoodsType = Integer.parseInt(StringCipher.restore(-576575622, -156839471, new byte[]{121},
					1180062173, 187084827, false)) > 4 ? 5 : 4;
			int type2CancelGuide = R.string.popup_coupon_box_detail_type2_cancel_guide;
			if ( couponType == adGoodsType ) {
				// In this branch each string resource id is one of two R constants, chosen by a
				// threshold test. The text is then fetched from the host context through
				// GET_STRING.
				int useGuideId = Integer.parseInt(StringCipher.reveal(-2033651789, 313121056, -1885299152,
						new byte[]{}, -1312764075, false)) <= 2131821696
						? R.string.popup_coupon_box_detail_type1_use_guide : type2CancelGuide;
				Object[] useGuideArgs = new Object[Integer.parseInt(StringCipher.decode(new byte[]{}, -704788010,
						-476422684, false)) > 0 ? 1 : 0];
				useGuideArgs[Integer.parseInt(StringCipher.decipher(new byte[]{}, -1529687792, -1347853824,
						863428177, -946074666, false)) > 1 ? 1 : 0] = useGuideId;
				String useGuide = (String) ReflectionBridge.invoke(getHostContext(), ReflectionBridge.GET_STRING,
						useGuideArgs);
				Object[] guideArgs = new Object[Integer.parseInt(StringCipher.decode(new byte[]{}, -704788010,
						-476422684, false)) > 0 ? 1 : 0];
				guideArgs[Integer.parseInt(StringCipher.decipher(new byte[]{}, -1529687792, -1347853824,
						863428177, -946074666, false)) > 1 ? 1 : 0] = useGuide;
				ReflectionBridge.invoke(guideView, ReflectionBridge.SET_TEXT, guideArgs);

				int cancelGuideId = Integer.parseInt(StringCipher.decode(new byte[]{}, 375519827, -6028579,
						false)) > 2131821693 ? R.string.popup_coupon_box_detail_type1_cancel_guide
						: R.string.popup_coupon_box_detail_title;
				Object[] cancelGuideIdArgs = new Object[Integer.parseInt(StringCipher.decode(new byte[]{},
						-704788010, -476422684, false)) > 0 ? 1 : 0];
				cancelGuideIdArgs[Integer.parseInt(StringCipher.decipher(new byte[]{}, -1529687792, -1347853824,
						863428177, -946074666, false)) > 1 ? 1 : 0] = cancelGuideId;
				String cancelGuide = (String) ReflectionBridge.invoke(getHostContext(),
						ReflectionBridge.GET_STRING, cancelGuideIdArgs);
				Object[] cancelGuideArgs = new Object[Integer.parseInt(StringCipher.decode(new byte[]{},
						-704788010, -476422684, false)) <= 0 ? 0 : one];
				// Slot 0 is written directly, so the array must have length 1 here. If the ternary
				// yields length 0, this store throws ArrayIndexOutOfBoundsException.
				cancelGuideArgs[0] = cancelGuide;
				ReflectionBridge.invoke(cancelGuideView, ReflectionBridge.SET_TEXT, cancelGuideArgs);
			} else {
				// Every other type code uses the type-2 use guide and cancel guide strings, passed
				// in one-element literal arrays with no threshold tests.
				Object[] guideArgs = {(String) ReflectionBridge.invoke(getHostContext(), ReflectionBridge.GET_STRING,
						new Object[]{R.string.popup_coupon_box_detail_type2_use_guide})};
				ReflectionBridge.invoke(guideView, ReflectionBridge.SET_TEXT, guideArgs);
				Object[] cancelGuideArgs = {(String) ReflectionBridge.invoke(getHostContext(),
						ReflectionBridge.GET_STRING,
						new Object[]{R.string.popup_coupon_box_detail_type2_cancel_guide})};
				ReflectionBridge.invoke(cancelGuideView, ReflectionBridge.SET_TEXT, cancelGuideArgs);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The layout id and each of the five view ids is one of two R constants, chosen by comparing a
	 * parsed StringCipher value with a fixed number. If the chosen id is not in the inflated
	 * layout, findViewById returns null, and later calls pass that null as the target. guideView
	 * and cancelGuideView choose from the same pair of ids, each by its own test.
	 */
	@Override
	public void setupViews() {
		setContentView(Integer.parseInt(StringCipher.decrypt(-311401362, 1682760744,
				new byte[]{}, false)) <= 2131492975
				? R.layout.dialog_coupon_detail_information : R.layout.dialog_expand_offline_charge);

		nameView = (TextView) findViewById(Integer.parseInt(StringCipher.decipher(new byte[]{}, -355266524,
				-1481020484, -2009676693, 1016255251, false)) > 2131296394
				? R.id.POPUP_COUPON_DETAIL_INFO_TV_NAME : R.id.POPUP_COUPON_DETAIL_INFO_TV_GUIDE_TITLE1);
		dateView = (TextView) findViewById(Integer.parseInt(StringCipher.decrypt(-206444931, 1364193372,
				new byte[]{}, false)) > 2131296389
				? R.id.POPUP_COUPON_DETAIL_INFO_TV_DATE : R.id.POPUP_COUPON_DETAIL_INFO_TV_CONTENTS_TITLE2);
		guideView = (TextView) findViewById(Integer.parseInt(StringCipher.unscramble(-382345178,
				new byte[]{}, -1366225742, 151482061, false)) > 2131296393
				? R.id.POPUP_COUPON_DETAIL_INFO_TV_GUIDE_CONTENTS2 : R.id.POPUP_COUPON_DETAIL_INFO_TV_GUIDE_CONTENTS1);
		cancelGuideView = 	(TextView) findViewById(Integer.parseInt(StringCipher.reveal(-1773063409, -1518709483,
				419719921, new byte[]{}, -1259849262, false)) > 2131296392
				? R.id.POPUP_COUPON_DETAIL_INFO_TV_GUIDE_CONTENTS2 : R.id.POPUP_COUPON_DETAIL_INFO_TV_GUIDE_CONTENTS1);
		confirmButton = (Button) findViewById(Integer.parseInt(StringCipher.decipher(new byte[]{}, -467722388,
				-1569508833, -484487557, -1083940749, false)) > 2131296387
				? R.id.POPUP_COUPON_DETAIL_INFO_BT_BUTTON_CONFIRM : R.id.POPUP_CHARGE_SUCCESS_IV_IAMGE);
	}

	/**
	 * Passes this dialog to the confirm button through SET_ON_CLICK_LISTENER, so setupViews must
	 * have set confirmButton beforehand.
	 */
	@Override
	public void bindData() {
		try {
			Object[] args = new Object[Integer.parseInt(StringCipher.decode(new byte[]{}, -704788010, -476422684,
					false)) > 0 ? 1 : 0];
			args[Integer.parseInt(StringCipher.decipher(new byte[]{}, -1529687792, -1347853824, 863428177,
					-946074666, false)) <= 1 ? 0 : 1] = this;
			ReflectionBridge.invoke(confirmButton, ReflectionBridge.SET_ON_CLICK_LISTENER, args);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Any click that reaches this listener dismisses the dialog. bindData is the only place that
	 * registers it, on the confirm button.
	 */
	@Override
	public void onClick(View v) {
		dismiss();
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased and unchecked, so nothing is checked at run time and the
		// original throwable propagates as it is. The RuntimeException return type only lets
		// callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
