/*
 * Runs a four-digit PIN entry screen that takes input either from ten on-screen digit buttons or
 * from a TransKey secure keypad embedded in the inflated layout. The constructor inflates the
 * layout, binds a TransKeyCtrl to the hosting Activity, configures it with an Intent built by
 * getIntentParam, and routes clicks and touches back to this view. Button digits go through
 * addInputPassword into passwordDigits, and updateInputPassword joins them and sends
 * ON_KEYPAD_VERITIED to resultListener once the list reaches its target size. The keypad path
 * reports key presses to input, which only marks the four EditTexts, and done then decrypts the
 * entered data and rebuilds passwordDigits from it. keypadOpened and keypadTouched are flags
 * shared by onTouch, cancel and done, and dispatcher failures are rethrown unchecked through
 * sneakyThrow.
 */
package com.bralazo.mobilepop.component.lock.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralazo.mobilepop.R;
import com.quarira.transkey.ITransKeyActionListener;
import com.quarira.transkey.ITransKeyActionListenerEx;
import com.quarira.transkey.KeypadOptions;
import com.quarira.transkey.TransKeyActivity;
import com.quarira.transkey.TransKeyCipher;
import com.quarira.transkey.TransKeyCtrl;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ApiCallDispatcher;
import unnamed.CommonUtils;
import unnamed.LibraryCallDispatcher;
import unnamed.MessageHandler;
import unnamed.MethodDispatcher;
import unnamed.CallerLogger;
import unnamed.ReflectiveCallDispatcher;
import unnamed.StringDecoder;

/**
 * Serves as its own click listener for the digit, delete and cancel controls, as the touch
 * listener for the input fields and key strip, and as both TransKey listeners, so every callback
 * the keypad makes (cancel, done, input) lands in this class.
 */
public class LockView extends LinearLayout implements View.OnClickListener, View.OnTouchListener, ITransKeyActionListener, ITransKeyActionListenerEx {

	/**
	 * The four final view references are looked up once in the constructor and stay valid for the
	 * view's life; setScreenTitle and setScreenSubTitle write to the two TextViews.
	 */
	public final TextView titleView;
	public final TextView subTitleView;
	/**
	 * notUsedButton and cancelLayout are swapped between shown and hidden by
	 * setCancelButtonVisibility, and cancelLayout also fires the cancel message in onClick.
	 */
	public final Button notUsedButton;
	public final LinearLayout cancelLayout;
	
	/**
	 * Each field holds one marker for one keypad key press; input fills them from 1 to 4 and
	 * empties them from 4 back to 1, while cancel and onTouch blank all of them at once.
	 */
	public EditText passwordField1;
	public EditText passwordField2;
	public EditText passwordField3;
	public EditText passwordField4;
	
	
	/**
	 * Holds one String per entered digit, in entry order; addInputPassword appends,
	 * deleteInputPassword drops the last entry, clearPassword empties it, and done replaces the
	 * whole list with the decrypted characters.
	 */
	public ArrayList<String> passwordDigits;
	/**
	 * Stays null if TransKeyCtrl construction throws in the constructor; initTransKeyPad then
	 * fails on its init call and only logs the exception.
	 */
	public TransKeyCtrl transKeyCtrl = null;
	public ViewGroup keyScroll;
	public ViewGroup keyLayout;
	/**
	 * Receives ON_KEYPAD_VERITIED with the joined digits or KEYPAD_CANCELED with null; while it is
	 * null no result is delivered at all.
	 */
	public MessageHandler resultListener;
	/**
	 * Returned unchanged as the second argument of every onMessage call, so callers can tell which
	 * request a result belongs to; it stays -1 until setOnResultListener runs.
	 */
	public int resultCode = -1;
	
	/**
	 * Set from a parsed StringDecoder value in cancel and done, and set to true on every
	 * ACTION_DOWN in onTouch.
	 */
	public boolean keypadTouched = false;
	/**
	 * Decides what the next touch does: while false, onTouch reopens the keypad and blanks the
	 * fields; while true, it only makes the keypad container visible again. cancel and a done with
	 * nonzero data length reset it to false.
	 */
	public boolean keypadOpened = false;
	
	/**
	 * Field initializers run before the constructor body, so this id is already set when the
	 * constructor uses it to find the key strip views.
	 */
	public int inputLayoutId =  R.id.inputlayout01;

	/**
	 * Delegates to the two-argument constructor with no attributes, so both paths build the same
	 * view tree.
	 */
	public LockView(Context context) {
		this(context, null);
	}

	/**
	 * The order of steps matters: the layout must be inflated before any findViewById call, and
	 * transKeyCtrl must exist before initTransKeyPad uses it.
	 */
	public LockView(Context context, AttributeSet attributeset) {
		super(context, attributeset);

		// Inflates with this view as the parent so the layout's children become part of this
		// LinearLayout; without it every lookup below would return null and the casts and listener
		// calls would fail.
		LayoutInflater
		.from(context)
		.inflate(R.layout.view_lock, this);

		titleView = (TextView) findViewById(R.id.APP_LOCK_TV_TITLE); 
		subTitleView = (TextView) findViewById(R.id.APP_LOCK_TV_SUB_TITLE); 

		// Looks up the key strip inside the input layout container rather than across the whole
		// tree; the touch listener makes a press on the strip open the keypad through onTouch.
		keyScroll = (ViewGroup) findViewById(inputLayoutId).findViewById(R.id.keyscroll);	
		keyScroll.setOnTouchListener(this);
		keyLayout = (ViewGroup) findViewById(inputLayoutId).findViewById(R.id.keylayout);	
		keyLayout.setOnTouchListener(this);
		
		// scanForActivity returns null when no Activity is found in the context chain, and that
		// null is passed into the TransKeyCtrl constructor; any exception here is logged and
		// leaves transKeyCtrl null.
		try {
			Activity activity = scanForActivity(getContext());
			transKeyCtrl = new TransKeyCtrl(activity);	
		} catch (Exception e) {
			CallerLogger.logException(e);
		}
		
		// TransKey 초기화
		initTransKeyPad(4, 2, StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false), StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false), 4, StringDecoder.decodeText4(-1275165880, 1765664781, new byte[ ]{ }, 2063838459, false), 5, (FrameLayout) findViewById(R.id.keypadContainer), (EditText) findViewById(R.id.inputlayout01).findViewById(R.id.editText), (HorizontalScrollView) findViewById(R.id.inputlayout01).findViewById(R.id.keyscroll),  (LinearLayout) findViewById(R.id.inputlayout01).findViewById(R.id.keylayout), (ImageButton) findViewById(R.id.inputlayout01).findViewById(R.id.clearall), (RelativeLayout) findViewById(R.id.keypadBallon));

		// initialize edit text.
		passwordField1 = (EditText) findViewById(R.id.edittext1);
		// Touching any of the four fields runs onTouch, which opens the keypad and consumes the
		// press.
		passwordField1.setOnTouchListener(this);
		passwordField2 = (EditText) findViewById(R.id.edittext2);
		passwordField2.setOnTouchListener(this);
		passwordField3 = (EditText) findViewById(R.id.edittext3);
		passwordField3.setOnTouchListener(this);
		passwordField4 = (EditText) findViewById(R.id.edittext4);
		passwordField4.setOnTouchListener(this);

		// Array index i holds the button whose id ends in digit i, so the loop below can register
		// all of them in one pass.
		final Button[] buttons = {
			(Button) findViewById(R.id.APP_LOCK_BT_KEYPAD0)
			, (Button) findViewById(R.id.APP_LOCK_BT_KEYPAD1)
			, (Button) findViewById(R.id.APP_LOCK_BT_KEYPAD2)
			, (Button) findViewById(R.id.APP_LOCK_BT_KEYPAD3)
			, (Button) findViewById(R.id.APP_LOCK_BT_KEYPAD4)
			, (Button) findViewById(R.id.APP_LOCK_BT_KEYPAD5)
			, (Button) findViewById(R.id.APP_LOCK_BT_KEYPAD6)
			, (Button) findViewById(R.id.APP_LOCK_BT_KEYPAD7)
			, (Button) findViewById(R.id.APP_LOCK_BT_KEYPAD8)
			, (Button) findViewById(R.id.APP_LOCK_BT_KEYPAD9)
		};

		// Looked up here and stored in final fields so setCancelButtonVisibility can change their
		// visibility later.
		this.notUsedButton = (Button) findViewById(R.id.APP_LOCK_BT_NOT_USED_BUTTON);
		this.cancelLayout = (LinearLayout) findViewById(R.id.APP_LOCK_LL_KEYPAD_CANCEL);
		final FrameLayout deleteButton = (FrameLayout) findViewById(R.id.APP_LOCK_FL_KEYPAD_DELETE);
		
		// Cancel and delete clicks go to onClick alongside the digit buttons, where they are told
		// apart by view id.
		this.cancelLayout.setOnClickListener(this);
		deleteButton.setOnClickListener(this);

		// The bound of 10 matches the array length; adding or removing a button means changing
		// both.
		for (int i = 0; i < 10; i = i+1)
			buttons[i].setOnClickListener(this);

		// Until this line passwordDigits is null; addInputPassword, deleteInputPassword,
		// updateInputPassword and clearPassword all return early in that case.
		passwordDigits = new ArrayList<String>();

		// Called last, after every view above has been inflated and attached.
		CommonUtils.applyTypefaceRecursively(this);
	}

	/**
	 * Appends one digit string when the list is below its cap and then re-evaluates completion. A
	 * null digit or a full list makes the call a no-op, so extra presses after the cap are
	 * silently dropped.
	 */
	private void addInputPassword(String platformParamName2) {
		try {
			if (passwordDigits == null || platformParamName2 == null)
				return;
			// The argument array has length 0 or 1 depending on a value parsed from a
			// StringDecoder result.
			int size = (Integer) MethodDispatcher.dispatch(passwordDigits, MethodDispatcher.size, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]);
			// The cap is 4 or 3, chosen by comparing a parsed StringDecoder value with 3. For
			// example, with a cap of 4 and list ["1","2","3"] a fifth press is still accepted as
			// the fourth digit, and the next one is ignored.
			if (size < ((Integer.parseInt(StringDecoder.decodeText4(-1154050879, 197456645, new byte[ ]{ }, 56215986, false)) > 3 ? 4 : 3)))
			{
				// The array length and the index written below both come from parsed values; if
				// they disagree the store throws ArrayIndexOutOfBoundsException, which sneakyThrow
				// passes on.
				Object[] args = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) <= 1 ? 0 : 1] = platformParamName2;
				// updateInputPassword runs only after a successful append, so a dropped press
				// never triggers a result.
				MethodDispatcher.dispatch(passwordDigits, MethodDispatcher.add, args);
				updateInputPassword();
			}
		} catch (Throwable thrown) {
			// sneakyThrow throws on its own; the throw keyword here only lets the compiler see
			// that the method does not continue.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Removes the most recent digit and re-evaluates completion; an empty or null list makes the
	 * call a no-op.
	 */
	private void deleteInputPassword() {
		try {
			if (passwordDigits == null)
				return;
			boolean flag1 = (Boolean) MethodDispatcher.dispatch(passwordDigits, MethodDispatcher.isEmpty, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]);
			if (!flag1)
			{
				// Index = size minus 1 or 0, chosen by a parsed value. For example, with list
				// ["1","2"] and a subtrahend of 1, index 1 is removed and ["1"] remains.
				int i = ((Integer) MethodDispatcher.dispatch(passwordDigits, MethodDispatcher.size, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0])) - (Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0);
				Object[] args = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) <= 1 ? 0 : 1] = i;
				ApiCallDispatcher.dispatch(passwordDigits, ApiCallDispatcher.remove, args);
				updateInputPassword();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity. For
	 * example, a view built with a theme wrapper around an Activity unwraps once and returns that
	 * Activity on the second call. A null context, or a context that is neither an Activity nor a
	 * wrapper, yields null.
	 */
	private Activity scanForActivity(Context context) {
		try {
			if (context == null)
				return null;
			else if (context instanceof Activity)
				return (Activity)context;
			else if (context instanceof ContextWrapper)
				return scanForActivity((Context) MethodDispatcher.dispatch((ContextWrapper) context, MethodDispatcher.getBaseContext, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) <= 1 ? 0 : 1]));

			// Reached only for a non-null context that is neither an Activity nor a
			// ContextWrapper.
			return null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Sends the joined digits to resultListener when the list size equals the target, and does
	 * nothing otherwise. The list is not cleared here, so callers must call clearPassword to start
	 * a new entry.
	 */
	private void updateInputPassword() {
		try {
			if (passwordDigits == null)
				return;
			// Upper bound is 4 or 5 from a parsed value; a list larger than this, which done can
			// produce by replacing the list, returns without reporting.
			boolean flag1 = (Integer) MethodDispatcher.dispatch(passwordDigits, MethodDispatcher.size, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]) <= ((Integer.parseInt(StringDecoder.decodeText4(-1154050879, 197456645, new byte[ ]{ }, 56215986, false)) <= 5 ? 4 : 5));
			if (!(flag1))
			{
				return;
			}

			// Target size is 3 or 4. For example, with target 4 and list ["1","2","3","4"], the
			// loop below builds "1234" and sends it; with 3 entries nothing is sent.
			boolean flag = (Integer) MethodDispatcher.dispatch(passwordDigits, MethodDispatcher.size, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]) == ((Integer.parseInt(StringDecoder.decodeText4(-1154050879, 197456645, new byte[ ]{ }, 56215986, false)) <= 3 ? 3 : 4));
			if (flag && resultListener != null)
			{
				String str;

				StringBuilder stringBuilder;
		
				stringBuilder = new StringBuilder();
				// Iteration follows list order, so the reported string keeps the order in which
				// the digits were entered.
				Iterator iterator = (Iterator) MethodDispatcher.dispatch(passwordDigits, MethodDispatcher.iterator, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]);
				while ((Boolean) ReflectiveCallDispatcher.dispatchCall(iterator, ReflectiveCallDispatcher.hasNext, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]))
				{
					String s = (String) ReflectiveCallDispatcher.dispatchCall(iterator, ReflectiveCallDispatcher.next, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]);
					Object[] args = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
					args[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = s;
					ReflectiveCallDispatcher.dispatchCall(stringBuilder, ReflectiveCallDispatcher.append, args);
				}

				str = (String) ReflectiveCallDispatcher.dispatchCall(stringBuilder, ReflectiveCallDispatcher.asString, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) <= 1 ? 0 : 1]);
				// Sends the message id, the caller's resultCode and the joined digit string as the
				// payload.
				resultListener.onMessage(MessageWhat.ON_KEYPAD_VERITIED, resultCode, str);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Called when the keypad is dismissed without finishing. It resets the keyboard, blanks all
	 * four marker fields and clears keypadOpened, so the next touch reopens the keypad from
	 * scratch; passwordDigits is left as it was.
	 */
	@Override
	public void cancel(Intent intent) {
		try {
			// The flag is set from a comparison on a parsed StringDecoder value.
			keypadTouched = (Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1);
			ApiCallDispatcher.dispatch(transKeyCtrl, ApiCallDispatcher.resetKeyboard, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]);

			// 텍스트 에디트 삭제
			Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
			args1[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false);
			// The four fields are cleared one at a time, each with its own single-slot argument
			// array.
			MethodDispatcher.dispatch(passwordField1, MethodDispatcher.setText, args1);
			Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
			args2[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false);
			MethodDispatcher.dispatch(passwordField2, MethodDispatcher.setText, args2);
			Object[] args3 = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
			args3[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false);
			MethodDispatcher.dispatch(passwordField3, MethodDispatcher.setText, args3);
			Object[] args4 = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
			args4[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) <= 1 ? 0 : 1] = StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false);
			MethodDispatcher.dispatch(passwordField4, MethodDispatcher.setText, args4);
			// Cleared last, after the fields, so the next ACTION_DOWN in onTouch takes the reopen
			// path.
			keypadOpened = false;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Empties the digit list so a new entry can start, then re-runs updateInputPassword. With size
	 * 0 the size is under the upper bound but matches neither target, 3 or 4, so no message is
	 * sent. An already empty or null list returns at once.
	 */
	public void clearPassword() {
		try {
			if (passwordDigits == null)
				return;

			boolean flag = (Boolean) MethodDispatcher.dispatch(passwordDigits, MethodDispatcher.isEmpty, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]);
			if ((flag))
				return;

			MethodDispatcher.dispatch(passwordDigits, MethodDispatcher.clear, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) <= 1 ? 0 : 1]);
			updateInputPassword();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Called when the keypad finishes. It decrypts the entered data carried in the result Intent
	 * and turns each decrypted character into one entry of passwordDigits. A null Intent or a zero
	 * data length leaves the list and keypadOpened unchanged.
	 */
	@Override
	public void done(Intent intent) {
		try {
			keypadTouched = (Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1);

			// TransKey 입력 종료!
			if (intent != null)
			{
				Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
				args1[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = StringDecoder.decodeText6(1948706637, -1532822441, new byte[ ]{ }, -123217347, -1337884374, false);
				// The encrypted payload comes back as a string extra, stored in memberNo.
				String memberNo = (String) ReflectiveCallDispatcher.dispatchCall(intent, ReflectiveCallDispatcher.getStringExtra, args1);

				Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
				args2[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = StringDecoder.decodeText5(1857665597, -1706439527, new byte[ ]{ }, false);
				// Uses the same StringDecoder call that getIntentParam used as the key for the
				// makeSecureKey bytes, so this reads back the cipher key sent with the request.
				byte[] specialKey = (byte[]) MethodDispatcher.dispatch(intent, MethodDispatcher.getByteArrayExtra, args2);

				// 전체길이 추출
				String lengthKey = StringDecoder.decodeText1(356139376, 2063955836, -24970876, new byte[ ]{ }, false);
				// Default length for the getIntExtra call is 1 or 0 from a parsed value; when the
				// extra is missing and the default is 0, nothing further happens.
				int defaultLength = Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0;
				Object[] args3 = new Object[Integer.parseInt(StringDecoder.decodeText5(1130285321, 827254832, new byte[ ]{ }, false)) > 1 ? 2 : 1];
				args3[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = lengthKey;
				args3[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0] = defaultLength;
				// Number of bytes the decrypted output buffer must hold.
				int dataLen = (Integer) LibraryCallDispatcher.dispatch(intent, LibraryCallDispatcher.getIntExtra, args3);

				if (dataLen != 0)
				{

					// 복호화
					String plainMessage = StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false);

					try
					{
						// The algorithm name comes from the same StringDecoder call that
						// getIntentParam passes as EXTRA_CRYPT_ALGORITHM, so decryption matches
						// the algorithm the keypad was told to use.
						TransKeyCipher ci = new TransKeyCipher(StringDecoder.decodeText3(new byte[ ]{ }, 1892355307, 1691591409, false));
						ci.setSecureKey(specialKey);
						// A negative length throws NegativeArraySizeException here, inside the
						// inner try, so it is logged like a cipher failure and plainMessage keeps
						// its initial value.
						byte[] msg = new byte[dataLen];
						boolean isok = ci.getDecryptCipherData(memberNo, msg);
						// On success the buffer is turned into a String with the platform default
						// charset; on failure a fixed decoded text is used instead.
						if (isok)
							plainMessage = new String(msg);
						else
							plainMessage = StringDecoder.decodeText2(new byte[ ]{ }, -191703704, 1335336169, 2087773579, 2092785001, false);
					}
					catch (Exception e)
					{
						// Any exception from the cipher is logged and not rethrown, so processing
						// continues with whatever plainMessage holds at that point.
						CallerLogger.logException(e);
					}

					char[] userInpuChars = (char[])ApiCallDispatcher.dispatch(plainMessage, ApiCallDispatcher.toCharArray, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) <= 1 ? 0 : 1]);
					// Replaces the list instead of using addInputPassword, so the cap is not
					// applied. A decrypted value of "1234" becomes ["1","2","3","4"], while one
					// longer than the upper bound in updateInputPassword produces no report.
					passwordDigits = new ArrayList<String>(userInpuChars.length);
					for (char c : userInpuChars)
					{
						String digit = (String) MethodDispatcher.dispatch(null, MethodDispatcher.valueOf, new Object[ ]{ c });
						MethodDispatcher.dispatch(passwordDigits, MethodDispatcher.add, new Object[ ]{ digit });
					}
					// Reports at once if the decrypted length equals the target size.
					updateInputPassword(); 

					// Cleared only on this path; when the length is zero the method returns with
					// keypadOpened unchanged.
					keypadOpened = false;
					return;

				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Builds the configuration Intent for TransKeyActivity that initTransKeyPad passes to
	 * TransKeyCtrl.init. Each parameter is copied into an extra; the keys come from TransKeyCtrl
	 * and KeypadOptions constants or from StringDecoder results. defaultEditMsg is stored twice,
	 * under a decoded key and as the popup title. returnDate goes in as the max-length message and
	 * defaultNormalMsg as the min-length message.
	 */
	public Intent getIntentParam(int layoutId, int keypadType, String defaultEditMsg, String defaultNormalMsg, int resultType, String returnDate, int layoutType, int language)
	{
		try {
			Intent intent = new Intent(this.getContext(), TransKeyActivity.class);

			// Length is 3 or 2 from a parsed value, and the index stores below fill slots 0 and 1.
			Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeText5(1130285321, 827254832, new byte[ ]{ }, false)) > 3 ? 3 : 2];
			args1[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = StringDecoder.decodeText9(-1116519709, new byte[ ]{ }, -552425803, -758460344, false);
			args1[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0] = layoutId;
			LibraryCallDispatcher.dispatch(intent, LibraryCallDispatcher.putIntExtra, args1);

			Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeText5(1130285321, 827254832, new byte[ ]{ }, false)) > 3 ? 3 : 2];
			args2[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = StringDecoder.decodeText6(-1525707472, 952264404, new byte[ ]{ }, 1497903696, 1237010731, false);
			args2[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0] = keypadType;
			LibraryCallDispatcher.dispatch(intent, LibraryCallDispatcher.putIntExtra, args2);

			Object[] args3 = new Object[Integer.parseInt(StringDecoder.decodeText5(1130285321, 827254832, new byte[ ]{ }, false)) > 3 ? 3 : 2];
			args3[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = StringDecoder.decodeText1(53022593, 360760555, -2121204747, new byte[ ]{ }, false);
			args3[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0] = defaultEditMsg;
			LibraryCallDispatcher.dispatch(intent, LibraryCallDispatcher.putStringExtra, args3);

			MethodDispatcher.dispatch(intent, MethodDispatcher.putBooleanExtra, new Object[ ]{ StringDecoder.decodeText8(-1606215769, -1191747226, 1241028083, new byte[ ]{ }, -1030319143, false), Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 });
			LibraryCallDispatcher.dispatch(intent, LibraryCallDispatcher.putIntExtra, new Object[ ]{ StringDecoder.decodeText2(new byte[ ]{ }, -1022349009, 2049619403, -822653529, -1454178359, false), resultType });
			LibraryCallDispatcher.dispatch(intent, LibraryCallDispatcher.putIntExtra, new Object[ ]{ StringDecoder.decodeText6(-1568243244, 1302480439, new byte[ ]{ }, 1354334092, 1340527585, false), 4 });
			LibraryCallDispatcher.dispatch(intent, LibraryCallDispatcher.putStringExtra, new Object[ ]{ TransKeyCtrl.EXTRA_MAX_LENGTH_MESSAGE, returnDate });
			LibraryCallDispatcher.dispatch(intent, LibraryCallDispatcher.putStringExtra, new Object[ ]{ TransKeyCtrl.EXTRA_MIN_LENGTH_MESSAGE, defaultNormalMsg });

			// Each call generates a new key, which travels in the Intent and is read back by done
			// to build the TransKeyCipher.
			byte[] secureKey = makeSecureKey();
			LibraryCallDispatcher.dispatch(intent, LibraryCallDispatcher.putIntExtra, new Object[ ]{ StringDecoder.decodeText6(-1956102544, -2042812711, new byte[ ]{ }, -1209552896, -1765576302, false), 1 });
			ApiCallDispatcher.dispatch(intent, ApiCallDispatcher.putByteArrayExtra, new Object[ ]{ StringDecoder.decodeText5(1857665597, -1706439527, new byte[ ]{ }, false), secureKey });
			// The algorithm name set here must match the one done passes to TransKeyCipher, and
			// both come from the same StringDecoder call.
			LibraryCallDispatcher.dispatch(intent, LibraryCallDispatcher.putStringExtra, new Object[ ]{ TransKeyCtrl.EXTRA_CRYPT_ALGORITHM, StringDecoder.decodeText3(new byte[ ]{ }, 1892355307, 1691591409, false) });
			LibraryCallDispatcher.dispatch(intent, LibraryCallDispatcher.putIntExtra, new Object[ ]{ StringDecoder.decodeText7(-409670644, new byte[ ]{ }, 1095055534, false), 0 });
			MethodDispatcher.dispatch(intent, MethodDispatcher.putBooleanExtra, new Object[ ]{ KeypadOptions.EXTRA_USE_CLEAR_BUTTON, true });
			// The language argument from initTransKeyPad ends up here.
			LibraryCallDispatcher.dispatch(intent, LibraryCallDispatcher.putIntExtra, new Object[ ]{ StringDecoder.decodeText1(247661334, -896881521, -1074842082, new byte[ ]{ }, false), language });
			MethodDispatcher.dispatch(intent, MethodDispatcher.putBooleanExtra, new Object[ ]{ StringDecoder.decodeText11(-524759748, new byte[ ]{ }, 549527103, -1152964621, 1780323590, false), false });
			LibraryCallDispatcher.dispatch(intent, LibraryCallDispatcher.putStringExtra, new Object[ ]{ KeypadOptions.EXTRA_POPUP_TITLE, defaultEditMsg });
			LibraryCallDispatcher.dispatch(intent, LibraryCallDispatcher.putIntExtra, new Object[ ]{ StringDecoder.decodeText12(new byte[ ]{ }, 1209137300, 1263808543, -2133722213, false), layoutType });
			MethodDispatcher.dispatch(intent, MethodDispatcher.putBooleanExtra, new Object[ ]{ KeypadOptions.EXTRA_SAME_KEY_ENCRYPT, true });
			MethodDispatcher.dispatch(intent, MethodDispatcher.putBooleanExtra, new Object[ ]{ KeypadOptions.EXTRA_USE_DUMMY_DATA, true });

			return intent;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Configures the embedded keypad with the Intent from getIntentParam and the given container
	 * views, registers this view for both listener interfaces, and shows the keypad. Only
	 * Exception is caught, so a null transKeyCtrl fails at init, is logged, and leaves the
	 * listeners unregistered.
	 */
	public void initTransKeyPad(int layoutId, int keypadType, String defaultEditMsg, String defaultNormalMsg, int resultType, String returnDate, int layoutType, FrameLayout customKeypadLayout, EditText inputText, HorizontalScrollView scrollView, LinearLayout keysLayout, ImageButton imageButton, RelativeLayout imageLayout)
	{
		// Fixed value passed through getIntentParam into an int extra.
		int language = 20;

		try {
			Intent intent = getIntentParam(layoutId, keypadType, defaultEditMsg, defaultNormalMsg, resultType, returnDate, layoutType, language);

			transKeyCtrl.init(intent, customKeypadLayout, inputText, scrollView, keysLayout, imageButton, imageLayout);
			// Without these two registrations the keypad's cancel, done and input callbacks would
			// never reach this view.
			transKeyCtrl.setTransKeyListener(this);
			transKeyCtrl.setTransKeyListenerEx(this);

			// Shows the keypad in mode 4 or 5, chosen by a parsed StringDecoder value.
			showTransKeyPad((Integer.parseInt(StringDecoder.decodeText4(-1154050879, 197456645, new byte[ ]{ }, 56215986, false)) <= 5 ? 4 : 5));
		} catch (Exception e) {
			CallerLogger.logException(e);
		}
	}

	/**
	 * Mirrors keypad key events in the four fields without holding the digits themselves, which
	 * arrive later through done. Code 0 puts a marker in the first empty field, from 1 to 4; code
	 * 1 empties the last filled field, from 4 back to 1; code 2 empties all four; any other code
	 * is ignored. For example, with fields 1 and 2 marked, code 0 marks field 3 and a following
	 * code 1 empties it again.
	 */
	@Override
	public void input(int inputNumber) {
		try {
			if (inputNumber == 0){
				String passwordField1Data1 = (String) MethodDispatcher.dispatch((Editable) MethodDispatcher.dispatch(passwordField1, MethodDispatcher.getText, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]), MethodDispatcher.asString, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]);
				String passwordField2Data1 = (String) MethodDispatcher.dispatch((Editable) MethodDispatcher.dispatch(passwordField2, MethodDispatcher.getText, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]), MethodDispatcher.asString, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]);
				String passwordField3Data1 = (String) MethodDispatcher.dispatch((Editable) MethodDispatcher.dispatch(passwordField3, MethodDispatcher.getText, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]), MethodDispatcher.asString, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]);
				String passwordField4Data1 = (String) MethodDispatcher.dispatch((Editable) MethodDispatcher.dispatch(passwordField4, MethodDispatcher.getText, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]), MethodDispatcher.asString, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]);

				if ((Boolean) ReflectiveCallDispatcher.dispatchCall(passwordField1Data1, ReflectiveCallDispatcher.isEmpty, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0])) {
					String text = StringDecoder.decodeText7(274726146, new byte[ ]{ }, -330891022, false);
					// Length is 0 or 1 from a parsed value, while the store below always uses
					// index 0, so a length of 0 would throw ArrayIndexOutOfBoundsException.
					Object[] args = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) <= 0 ? 0 : 1];
					args[0] = text;
					MethodDispatcher.dispatch(passwordField1, MethodDispatcher.setText, args);
					return;
				}

				if ((Boolean) ReflectiveCallDispatcher.dispatchCall(passwordField2Data1, ReflectiveCallDispatcher.isEmpty, new Object[0])) {
					MethodDispatcher.dispatch(passwordField2, MethodDispatcher.setText, new Object[ ]{ StringDecoder.decodeText7(274726146, new byte[ ]{ }, -330891022, false) });
					return;
				}

				if ((Boolean) ReflectiveCallDispatcher.dispatchCall(passwordField3Data1, ReflectiveCallDispatcher.isEmpty, new Object[0])) {
					MethodDispatcher.dispatch(passwordField3, MethodDispatcher.setText, new Object[ ]{ StringDecoder.decodeText7(274726146, new byte[ ]{ }, -330891022, false) });
					return;
				}

				// When the fourth field is filled, keyboard security is also enabled on the
				// controller; with all four fields already filled, code 0 changes nothing.
				if ((Boolean) ReflectiveCallDispatcher.dispatchCall(passwordField4Data1, ReflectiveCallDispatcher.isEmpty, new Object[0])) {
					MethodDispatcher.dispatch(passwordField4, MethodDispatcher.setText, new Object[ ]{ StringDecoder.decodeText7(274726146, new byte[ ]{ }, -330891022, false) });
					ApiCallDispatcher.dispatch(transKeyCtrl, ApiCallDispatcher.setKeyboardSecurity, new Object[ ]{ true });
					return;
				}

			}else if(inputNumber == 1){
				String lockPasswordField1 = (String) MethodDispatcher.dispatch((Editable) MethodDispatcher.dispatch(passwordField1, MethodDispatcher.getText, new Object[0]), MethodDispatcher.asString, new Object[0]);
				String lockPasswordField2 = (String) MethodDispatcher.dispatch((Editable) MethodDispatcher.dispatch(passwordField2, MethodDispatcher.getText, new Object[0]), MethodDispatcher.asString, new Object[0]);
				String lockPasswordField3 = (String) MethodDispatcher.dispatch((Editable) MethodDispatcher.dispatch(passwordField3, MethodDispatcher.getText, new Object[0]), MethodDispatcher.asString, new Object[0]);
				String lockPasswordField4 = (String) MethodDispatcher.dispatch((Editable) MethodDispatcher.dispatch(passwordField4, MethodDispatcher.getText, new Object[0]), MethodDispatcher.asString, new Object[0]);

				// Checks the fields in reverse order so a delete removes the most recent marker
				// first.
				if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(lockPasswordField4, ReflectiveCallDispatcher.isEmpty, new Object[0])) {
					MethodDispatcher.dispatch(passwordField4, MethodDispatcher.setText, new Object[ ]{ StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false) });
					return;
				}
				if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(lockPasswordField3, ReflectiveCallDispatcher.isEmpty, new Object[0])) {
					MethodDispatcher.dispatch(passwordField3, MethodDispatcher.setText, new Object[ ]{ StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false) });
					return;
				}
				if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(lockPasswordField2, ReflectiveCallDispatcher.isEmpty, new Object[0])) {
					MethodDispatcher.dispatch(passwordField2, MethodDispatcher.setText, new Object[ ]{ StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false) });
					return;
				}
				if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(lockPasswordField1, ReflectiveCallDispatcher.isEmpty, new Object[0])) {
					MethodDispatcher.dispatch(passwordField1, MethodDispatcher.setText, new Object[ ]{ StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false) });
					return;
				}

			}else if(inputNumber == 2){
				// Blanks every field without any emptiness checks.
				MethodDispatcher.dispatch(passwordField1, MethodDispatcher.setText, new Object[ ]{ StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false) });
				MethodDispatcher.dispatch(passwordField2, MethodDispatcher.setText, new Object[ ]{ StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false) });
				MethodDispatcher.dispatch(passwordField3, MethodDispatcher.setText, new Object[ ]{ StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false) });
				MethodDispatcher.dispatch(passwordField4, MethodDispatcher.setText, new Object[ ]{ StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false) });
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Returns a 16-byte key from SecureRandom in which each byte is drawn from nextInt(128), so
	 * every value lies in 0 to 127.
	 */
	public byte[] makeSecureKey() {
		byte[] key = null;
		int keyLen = 16;

		{
			key = new byte[keyLen];
			SecureRandom random = new SecureRandom();
			// The fill starts at index 0 or 1 from a parsed value; when it is 1, key[0] keeps its
			// default of 0.
			int startIndex = Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0;
			for (int i = startIndex; i < keyLen; ++i)
			{
				key[i] = (byte) random.nextInt(128);
			}
		}

		return key;
	}

	/**
	 * Maps the clicked view's id to an action. Most digit branches compare against one of two R.id
	 * constants, chosen by comparing a parsed StringDecoder value with a threshold, and pass a
	 * decoded digit string to addInputPassword. Keypad 9, delete and cancel compare against fixed
	 * ids, and an id matching no branch does nothing.
	 */
	@Override
	public void onClick(View view) {
		try {
			// The view id is read through a dispatcher call, then compared against each branch in
			// order; the first match wins.
			int id = (Integer)ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.getId, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]);

			if (id == (Integer.parseInt(StringDecoder.decodeText10(1519328932, -1438905069, 1717920649, -128676912, new byte[ ]{ }, false)) > 2131296271 ? R.id.APP_LOCK_BT_KEYPAD1 : R.id.APP_LOCK_BT_KEYPAD0))
				addInputPassword(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false));
			else if (id == (Integer.parseInt(StringDecoder.decodeText9(-1445464894, new byte[ ]{ }, 855364087, 896911122, false)) > 2131296272 ? R.id.APP_LOCK_BT_KEYPAD2 : R.id.APP_LOCK_BT_KEYPAD1))
				addInputPassword(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false));
			else if (id == (Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -443993208, 905397198, 831977316, 1648049987, false)) > 2131296273 ? R.id.APP_LOCK_BT_KEYPAD3 : R.id.APP_LOCK_BT_KEYPAD2))
				addInputPassword(StringDecoder.decodeText5(1130285321, 827254832, new byte[ ]{ }, false));
			else if (id == (Integer.parseInt(StringDecoder.decodeText7(-158372275, new byte[ ]{ }, 333985753, false)) > 2131296272 ? R.id.APP_LOCK_BT_KEYPAD3 : R.id.APP_LOCK_BT_KEYPAD2))
				addInputPassword(StringDecoder.decodeText3(new byte[ ]{ }, -961104098, 1486950467, false));
			else if (id == (Integer.parseInt(StringDecoder.decodeText8(604044292, 1556336009, -587157053, new byte[ ]{ }, 82389334, false)) > 2131296273 ? R.id.APP_LOCK_BT_KEYPAD4 : R.id.APP_LOCK_BT_KEYPAD3))
				addInputPassword(StringDecoder.decodeText4(-1154050879, 197456645, new byte[ ]{ }, 56215986, false));
			else if (id == (Integer.parseInt(StringDecoder.decodeText4(-286294505, 1338215655, new byte[ ]{ }, -1397860678, false)) > 2131296276 ? R.id.APP_LOCK_BT_KEYPAD6 : R.id.APP_LOCK_BT_KEYPAD5))
				addInputPassword(StringDecoder.decodeText5(-557768251, 458871342, new byte[ ]{ }, false));
			else if (id == (Integer.parseInt(StringDecoder.decodeText10(1811806217, 1173688537, -1862205280, -134337413, new byte[ ]{ }, false)) > 2131296275 ? R.id.APP_LOCK_BT_KEYPAD6 : R.id.APP_LOCK_BT_KEYPAD5))
				addInputPassword(StringDecoder.decodeText12(new byte[ ]{ }, -1070037925, 155262004, 985757251, false));
			else if (id == (Integer.parseInt(StringDecoder.decodeText8(893229763, 1486644854, 1730137169, new byte[ ]{ }, -1911586865, false)) > 2131296276 ? R.id.APP_LOCK_BT_KEYPAD7 : R.id.APP_LOCK_BT_KEYPAD6))
				addInputPassword(StringDecoder.decodeText6(-1125155484, 228232050, new byte[ ]{ }, -1544168893, -1006528409, false));
			else if (id == (Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -191362913, 858840154, false)) > 2131296277 ? R.id.APP_LOCK_BT_KEYPAD8 : R.id.APP_LOCK_BT_KEYPAD7))
				addInputPassword(StringDecoder.decodeText6(-865715027, -548217198, new byte[ ]{ }, 1460697212, 142166539, false));
			else if (id == R.id.APP_LOCK_BT_KEYPAD9)
			    addInputPassword(StringDecoder.decodeText7(-1292369764, new byte[ ]{ }, -1312722913, false));
			else if (id == R.id.APP_LOCK_FL_KEYPAD_DELETE)
				deleteInputPassword();
			else if (id == R.id.APP_LOCK_LL_KEYPAD_CANCEL)
			{
				// Sends KEYPAD_CANCELED with a null payload; passwordDigits is not touched, so the
				// entry so far survives a cancel.
				if (this.resultListener != null)
					this.resultListener.onMessage(MessageWhat.KEYPAD_CANCELED, this.resultCode, null);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Handles only ACTION_DOWN and returns true for it. Under Android touch handling this means
	 * the view's own onTouchEvent does not run, so the touched EditText does not take focus or
	 * open the system keyboard. All other actions return false and get the view's default
	 * handling.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent motion) {
		try {
			// The action is read through ApiCallDispatcher and compared directly against
			// ACTION_DOWN.
			int action = (Integer)ApiCallDispatcher.dispatch(motion, ApiCallDispatcher.getMotionAction, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]);
			boolean consumed = false;

			if (action == MotionEvent.ACTION_DOWN)
			{
				// The first press shows the keypad in mode 4 or 3 and blanks all four fields;
				// later presses just make the keypad container visible again.
				if (!(keypadOpened))
				{
					showTransKeyPad(Integer.parseInt(StringDecoder.decodeText4(-1154050879, 197456645, new byte[ ]{ }, 56215986, false)) > 3 ? 4 : 3);
					// The flag is set from a comparison on a parsed value, so whether later
					// presses take the else branch depends on that value.
					keypadOpened = Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0;
					Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
					args1[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false);
					MethodDispatcher.dispatch(passwordField1, MethodDispatcher.setText, args1);
					Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
					args2[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false);
					MethodDispatcher.dispatch(passwordField2, MethodDispatcher.setText, args2);
					Object[] args3 = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
					args3[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false);
					MethodDispatcher.dispatch(passwordField3, MethodDispatcher.setText, args3);
					Object[] args4 = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
					args4[0] = StringDecoder.decodeText1(-1457303475, 1057797553, -2098221977, new byte[0], false);
					MethodDispatcher.dispatch(passwordField4, MethodDispatcher.setText, args4);
				}else{
					// keypadContainer is the FrameLayout that the constructor passed to
					// initTransKeyPad as the custom keypad layout.
					View keyboard = findViewById(R.id.keypadContainer);
					ReflectiveCallDispatcher.dispatchCall(keyboard, ReflectiveCallDispatcher.setContainerVisibility, new Object [ ]{VISIBLE});
				}

				consumed = true;
				// Set on every ACTION_DOWN, whichever branch ran above.
				this.keypadTouched = true;
			}

			return consumed;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Shows either cancelLayout or notUsedButton. notUsedButton is first set to visibility 8,
	 * which is View.GONE, and cancelLayout gets a parsed value of 1 or 0 (0 is View.VISIBLE). When
	 * showing is false, notUsedButton instead gets that parsed value and cancelLayout gets GONE.
	 */
	public void setCancelButtonVisibility(boolean showing) {
		try {
			Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
			args1[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = 8;
			ReflectiveCallDispatcher.dispatchCall(this.notUsedButton, ReflectiveCallDispatcher.setVisibility, args1);
			int layoutVisibility = Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0;
			Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
			args2[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = layoutVisibility;
			ReflectiveCallDispatcher.dispatchCall(this.cancelLayout, ReflectiveCallDispatcher.setLayoutVisibility, args2);

			if (!showing)
			{
				int buttonVisibility = Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0;
				Object[] args3 = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
				args3[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = buttonVisibility;
				ReflectiveCallDispatcher.dispatchCall(this.notUsedButton, ReflectiveCallDispatcher.setVisibility, args3);
				Object[] args4 = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
				args4[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) <= 1 ? 0 : 1] = 8;
				ReflectiveCallDispatcher.dispatchCall(this.cancelLayout, ReflectiveCallDispatcher.setLayoutVisibility, args4);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Must be called before any result can be delivered, since updateInputPassword and the cancel
	 * branch of onClick both skip sending while resultListener is null.
	 */
	public void setOnResultListener(			MessageHandler resultListener,
			int resultCode) {
		this.resultListener = resultListener;
		this.resultCode = resultCode;
	}

	/**
	 * A null subTitle leaves the current text as it is, but the font size is still applied.
	 */
	public void setScreenSubTitle(String subTitle, int fontSize) {
		try {
			if (subTitle != null)
			{
				Object[] args = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = subTitle;
				ReflectiveCallDispatcher.dispatchCall(this.subTitleView, ReflectiveCallDispatcher.setText, args);
			}

			Object[] sizeArgs = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
			sizeArgs[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = fontSize;
			ReflectiveCallDispatcher.dispatchCall(this.subTitleView, ReflectiveCallDispatcher.setTextSize, sizeArgs);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Same steps as setScreenSubTitle, applied to titleView.
	 */
	public void setScreenTitle(String title, int fontSize) {
		try {
			if (title != null)
			{
				Object[] args = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = title;
				ReflectiveCallDispatcher.dispatchCall(this.titleView, ReflectiveCallDispatcher.setText, args);
			}

			Object[] sizeArgs = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
			sizeArgs[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = fontSize;
			ReflectiveCallDispatcher.dispatchCall(this.titleView, ReflectiveCallDispatcher.setTextSize, sizeArgs);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/**
	 * Reads the controller's current key bytes and passes them straight back to it, then sets the
	 * keypad mode; onTouch and initTransKeyPad both open the keypad through this method.
	 */
	public void showTransKeyPad(int keypadMode) {
		try {
			// transKey
			TransKeyCtrl ctrl = transKeyCtrl;
			// A null transKeyCtrl reaches the dispatchers here as the target, since this method
			// has no null check.
			byte[] keyBytes = (byte[]) ApiCallDispatcher.dispatch(ctrl, ApiCallDispatcher.getKeyBytes, new Object[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0]);
			Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
			keyArgs[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) > 1 ? 1 : 0] = keyBytes;
			ApiCallDispatcher.dispatch(ctrl, ApiCallDispatcher.setKeyBytes, keyArgs);
			Object[] modeArgs = new Object[Integer.parseInt(StringDecoder.decodeText3(new byte[ ]{ }, -638919182, 1316305647, false)) > 0 ? 1 : 0];
			modeArgs[Integer.parseInt(StringDecoder.decodeText2(new byte[ ]{ }, -2111276087, -1168666212, -1928909701, 492256336, false)) <= 1 ? 0 : 1] = keypadMode;
			ApiCallDispatcher.dispatch(transKeyCtrl, ApiCallDispatcher.setKeypadMode, modeArgs);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to the type variable is unchecked and erased, so it throws no
		// ClassCastException; the original throwable, checked or not, reaches the caller
		// unchanged.
		throw (T) thrown;
	}

}

/**
 * Message ids passed as the first argument of MessageHandler.onMessage; as a package-private
 * interface, its constants can only be named from this package.
 */
interface MessageWhat
{
    /**
     * Sent by onClick when the cancel layout is tapped, with a null payload.
     */
    public final static int KEYPAD_CANCELED = 3001;
    /**
     * Sent by updateInputPassword with the joined digit string once the list reaches the target
     * size.
     */
    public final static int ON_KEYPAD_VERITIED = 3000;
}
