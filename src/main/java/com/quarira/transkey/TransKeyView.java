/*
 * Runs a secure on-screen keypad in which every accepted key becomes a 16-byte block: byte 0 is
 * keypad type + 1, byte 1 is key code + 1, and bytes 2..15 are random or zero. Each block is
 * encrypted through TransKeyCipher and appended to the shared KeypadOptions, while the input row
 * shows only key images, mask images or placeholder text views. onKey dispatches the special key
 * codes and sends character keys to handleCharacter, which encrypts and then calls addImage or
 * addText; a Handler timer later masks the last shown character. KeypadOptions.inputLength,
 * encryptedData and dummyData move together, one block and one dummy char per input, and a copied
 * view redraws from them in init. Finishing goes through handleClose or handleCancel into
 * setIntentData, which packs hex ciphertext, HMACs, padding blocks and optional public-key
 * payloads into an Intent for the ITransKeyActionListener; setWindow must be called before key
 * popups are drawn.
 */
package com.quarira.transkey;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarira.transkey.crypto2.HmacAlgorithm;
import com.quarira.transkey.crypto2.Sha1;
import com.quarira.transkey.crypto3.RsaHybridEncryptor;
import com.quarira.transkey.crypto3.RsaPayloadEncryptor;
import com.quarira.transkey.util.DebugLog;
import com.quarira.transkey.util.RandomSource;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Keyboard을 구성하는 View
 */
public class TransKeyView extends LinearLayout implements OnClickListener, IKeypadActionListener {
	private static final String TAG = "";
	private static final String LOG_TAG = "";

	Context context;
	Resources resources;

	private final String passwordChar = "";
	static String COMMON_INPUT_CURSOR = "";
	static String KEY_PRE_STRING_INPUT_PASSWORD = "";
	/**
	 * Image-name prefixes read by DisplayImage: index 0 for lowercase letters, 1 for uppercase
	 * letters, 2 for digits and the symbol indexes 10 to 20, and 3 for the remaining symbols.
	 */
	static String[] KEY_PRE_STRING_INPUT = { Sha1.xorDecode(""),
			PopupWindows.decode(""),
			Sha1.xorDecode(""),
			PopupWindows.decode(""),
			Sha1.xorDecode("") };
	/**
	 * Encrypts each key block in handleCharacter and setIntentData, decrypts blocks again in
	 * DisplayImage, and supplies the secure key that setIntentData uses as HMAC key and puts into
	 * the Intent.
	 */
	TransKeyCipher transKeyCipher;
	// 입력데이터
	KeypadOptions transKeyViewData;

	/**
	 * Holds one child per typed character (image or text view) plus the cursor views; backspace
	 * and masking depend on the cursor being removed first so that the last child is the newest
	 * character.
	 */
	private LinearLayout imageKeyContainer;
	private HorizontalScrollView keyscrollView;
	/**
	 * Holds only the keypad currently shown; showKeypad clears it before adding the next page.
	 */
	private FrameLayout keypadContainer;
	// 현재키패드
	private KeypadView curKeyPad;
	// 일반키패드
	private KeypadView normalKeypad[];

	private EditText editText;
	private float inputTextSize;
	// x버튼
	private ImageButton m_btnClearAll = null;
	// 입력완료버튼
	ImageButton m_buttonDone = null;
	// 취소버튼
	ImageButton m_buttonCancel = null;

	/**
	 * Set by setWindow; getStatusBarHeight and getLeftSoftBarSize read its decor view, so it has
	 * to be set before onDrawPopup and TouchZoomDown run.
	 */
	Window kWindow = null;
	// 키패드 팝업 관련 변수 시작
	int m_iStatusBarHeight = 0;
	boolean m_isGetStatusBar = false;
	/**
	 * Overlay that hosts the reusable zoom buttons of TouchZoomDown: the child tagged 0 is the
	 * balloon background and the child tagged 1 the enlarged key image.
	 */
	private RelativeLayout m_containerZoom;

	/**
	 * Balloon backgrounds loaded by getPopupRes: the number popup is used for keypad type 4, and
	 * the left, middle and right ones are chosen by the pressed key's column index.
	 */
	private Drawable m_dNumberPopup;
	private Drawable m_dLeftQuertyPopup;
	private Drawable m_dMidQuertyPopup;
	private Drawable m_dRightQuertyPopup;

	// 기기에서 오는 dime factor비율
	private float m_iScale;
	/**
	 * Prepended to image names when the preview drawable for m_lastInputView is looked up;
	 * setCustomNaviImagePrefix fills it, and it stays empty when no prefix is given.
	 */
	String m_CustomNaviLastInputImage_Prefix = "";
	private ImageView m_lastInputView;
	/**
	 * True while shift lock keeps a shifted page (6 or 8) open; when false, handleCharacter drops
	 * back to page 5 or 7 after one character.
	 */
	public boolean m_isUpperFixMode = false; // 키보드 변경시 고정 Case or 일시적 Case
	// 에디트텍스트 삭제 버튼 Enabled 여부
	boolean m_useClearButton = true;

	// 마지막 입력키 이미지 명
	protected String lastImageStr = null;
	// 입력 문자 노출 시간
	protected int m_hideTimerDelay = 2;

	/**
	 * When true, bytes 2..15 of each block are filled from RandomSource so equal keys give
	 * different ciphertext; when false those bytes stay zero.
	 */
	boolean m_SameKeyEncryptEnable = true; // default enable
	boolean m_UseNumpadCancelBtn = false;
	// Custom Popup Strings START

	ITransKeyActionListener listener;
	/**
	 * When non-empty, dialogs use it as title and show their text as message; otherwise the text
	 * itself becomes the dialog title.
	 */
	String popupTitleMsg = "";
	boolean bDisableButtonEffect = false;

	// Custom Popup Strings END
	private boolean m_useCustomCursor = false;

	private String cipherPadding = "";

	/**
	 * Only the first custom cursor gets WRAP_CONTENT width from addCursorView; later custom
	 * cursors get a size only from the reduce-rate branch.
	 */
	private boolean bFirstCursor = true;
	// security core config data

	private String rsaPubKey = "";
	private String eccPubKey = "";

	private SoundPool sound_pool;
	/**
	 * SoundPool sample id, 0 until loadSound finds the resource; playBtnEffectOnlyResSound plays
	 * nothing while it is 0.
	 */
	private int soundid;

	/**
	 * Padding values from KeypadOptions times scaledDensity, computed in init; for example
	 * line3Padding 10 at scaledDensity 2.0 gives 20 px.
	 */
	private int m_line3Padding = 0;
	int m_topPadding = 0;
	int m_highestTopPadding = 0;

	/**
	 * One Toast reused by the min and max length messages; it is cancelled on clear, on the
	 * done-key reset and in setIntentData.
	 */
	Toast m_toast = null;

	/**
	 * Bound to the thread that builds the view; threadTask is posted after m_hideTimerDelay
	 * seconds and removed whenever input is cleared, deleted or retyped.
	 */
	private Handler handler = new Handler();
	// 입력 문자 노출 시간이 지나면 마지막 문자를 별표로 바꾼다.
	private Runnable threadTask = new Runnable() {

		@Override
		public void run() {
			ReplaceLastCharToAsterisk();
		}
	};

	/**
	 * Stays 1.0 unless showKeypad sets 0.8 in landscape with useLandscapeScale; TouchZoomDown
	 * multiplies balloon size and key width by it.
	 */
	private float landKeypadScale = 1.0f;

	/**
	 * Copies keypadType into currentKeypadType before init, because init opens the keypad through
	 * currentKeypadType; the random key argument of init is null here.
	 */
	TransKeyView(Context context, TransKeyCipher transKeyCipher, KeypadOptions transKeyViewData) {
		super(context);

		// input에서 들어온 keypadtype --> popup키패드선택이벤트시 시작 키패드
		transKeyViewData.currentKeypadType = transKeyViewData.keypadType;

		// view init
		init(transKeyCipher, transKeyViewData, null);
	}

	/**
	 * 키패드 버튼 입력 처리.
	 */
	@Override
	public void onKey(KeyButton pKey) {
		// Key code -9 is ignored entirely: no sound, no state change and no FetchComplete.
		if (pKey.keyCode != -9) {
			playBtnEffectOnlyResSound();

			// Special codes: -8 backspace, -6 shift, -5 done, -10 cancel, -1 B1, -2 B2 and -3 B3;
			// every other code goes to handleCharacter.
			if (pKey.keyCode == -8) { // 백스페이스
				handleBackspace();
			}
			else if (pKey.keyCode == -6) { // shift
				handleShift();
			}
			else if (pKey.keyCode == -5) {
				// With autoFinish the done key wipes all input (views, ciphertext, length, dummy
				// chars, toast and timer) instead of finishing, because finishing happens on
				// reaching maxLength further down.
				if (transKeyViewData.autoFinish) { // data 초기화
					if (m_lastInputView != null) {
						m_lastInputView.setImageDrawable(null);
					}
					imageKeyContainer.removeAllViews();
					transKeyViewData.encryptedData = null;
					transKeyViewData.inputLength = 0;
					transKeyViewData.dummyData = "";

					if (m_toast != null) {
						m_toast.cancel();
					}
					handler.removeCallbacks(threadTask);// 타이머 종료

					resumeCursor();
					FetchComplete();
					return;
				}
				else {
					// minLength 0 turns the check off; with minLength 6 and 4 typed the dialog
					// appears and the listener is not called.
					if (transKeyViewData.minLength > 0 && transKeyViewData.inputLength < transKeyViewData.minLength) {
						showMinMessageDialog();
					}
					else {
						handleClose(null);
					}

					DebugLog.logDebug(TAG, Sha1.xorDecode(""));
					// Returns early so the shared FetchComplete and autoFinish tail is not run
					// after finishing.
					return;
				}
			}
			else if (pKey.keyCode == -10) { // 취소키
				handleCancel(null);
				return;
			}
			else if (pKey.keyCode == -1) { // B1
				// Without useB1Key the current type is shown again through showKeypad, which calls
				// reArrangeKey on the cached page; with it, B1 toggles letter pages 5/6 and symbol
				// pages 7/8, and other types stay unchanged.
				if (transKeyViewData.useB1Key == false) {
					showKeypad(curKeyPad.keyPadType);
				}
				else {
					if (curKeyPad.keyPadType == 5 || curKeyPad.keyPadType == 6) {
						showKeypad(7);
					}
					else if (curKeyPad.keyPadType == 7 || curKeyPad.keyPadType == 8) {
						showKeypad(5);
					}
				}
			}
			else if (pKey.keyCode == -2) { // B2
				// Switches to keypad 9 and remembers the page to return to for B3; pressing it
				// while on 9 does nothing, so previousKeypadType is never overwritten with 9.
				if (transKeyViewData.useKoreanKey == false) {
					DebugLog.logDebug(TAG, new StringBuilder().insert(0, PopupWindows.decode("")).append(transKeyViewData.useKoreanKey).toString());
					if (curKeyPad.keyPadType != 9) {
						transKeyViewData.previousKeypadType = curKeyPad.keyPadType;
						showKeypad(9);
					}
				}
				else {
					// With useKoreanKey, B2 opens a confirm dialog whose button ends input;
					// languageType 0 and 2 pick the button label and b2Message, when set, replaces
					// the text.
					String strMessage = Sha1.xorDecode("");
					if (transKeyViewData.languageType == 0) {
						strMessage = Sha1.xorDecode("");
					}
					else if (transKeyViewData.languageType == 2) {
						strMessage = PopupWindows.decode("");
					}
					String strTitle = PopupWindows.decode("");
					if (transKeyViewData.b2Message != null && transKeyViewData.b2Message.length() > 0) {
						strTitle = transKeyViewData.b2Message;
					}
					if (popupTitleMsg != null && popupTitleMsg.length() > 0) {
						new AlertDialog.Builder(context).setTitle(popupTitleMsg)
								.setMessage(strTitle)
								.setPositiveButton(strMessage, new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										// The titled dialog repeats the done-key logic including
										// the autoFinish reset; the untitled variant below always
										// finishes or shows the minimum message.
										if (transKeyViewData.autoFinish) {
											if (m_lastInputView != null) {
												m_lastInputView.setImageDrawable(null);
											}

											imageKeyContainer.removeAllViews();
											transKeyViewData.encryptedData = null;
											transKeyViewData.inputLength = 0;
											transKeyViewData.dummyData = "";

											if (m_toast != null) {
												m_toast.cancel();
											}
											handler.removeCallbacks(threadTask);// 타이머 종료

											resumeCursor();
											FetchComplete();
										}
										else {
											if (transKeyViewData.minLength > 0
													&& transKeyViewData.inputLength < transKeyViewData.minLength) {
												showMinMessageDialog();
											}
											else {
												handleClose(null);
											}
										}
									}
								})
								.show();
					}
					else {
						new AlertDialog.Builder(context).setTitle(strTitle)

								.setPositiveButton(strMessage, new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										if (transKeyViewData.minLength > 0
												&& transKeyViewData.inputLength < transKeyViewData.minLength) {
											showMinMessageDialog();
										}
										else {
											handleClose(null);
										}
									}
								})
								.show();
					}

				}
			}
			else if (pKey.keyCode == -3) { // B3: 이전에 사용했던 키패드로
				// Returns to the remembered page; previousKeypadType 0 means none was stored and
				// falls back to page 5.
				if (transKeyViewData.useKoreanKey == false) {
					if (transKeyViewData.previousKeypadType == 0) {
						transKeyViewData.previousKeypadType = 5;
					}
					showKeypad(transKeyViewData.previousKeypadType);
				}
			}
			else { // 일반 일때의 키누른 정보
				// With ignoreUnmaskKey the -4 key is dropped before anything is encrypted or
				// shown.
				if (transKeyViewData.ignoreUnmaskKey && pKey.keyCode == -4) {
					return;
				}

				handleCharacter(pKey);
			}

			// Shared tail for backspace, shift, B1, B2, B3 and character keys: refreshes the hint,
			// the clear button and the space key state.
			DebugLog.logDebug(TAG, Sha1.xorDecode(""));
			FetchComplete();

			// 마지막 입력 체크
			if (transKeyViewData.autoFinish &&
					transKeyViewData.maxLength == transKeyViewData.inputLength) {
				if (transKeyViewData.minLength > 0
						&& transKeyViewData.inputLength < transKeyViewData.minLength) {
					showMinMessageDialog();
				}
				else {
					handleClose(null);
				}

				DebugLog.logDebug(TAG, PopupWindows.decode(""));
				return;
			}

		}
	}

	/**
	 * Builds the whole view: inflates the phone or tablet layout, copies options into fields,
	 * opens the keypad, wires the buttons, redraws any existing input from the options, and adds
	 * the cursor; rand_key reaches only the type-4 keypad.
	 */
	private void init(TransKeyCipher transKeyCipher, KeypadOptions transKeyViewData, StringBuffer rand_key) {

		this.transKeyViewData = transKeyViewData;
		this.transKeyCipher = transKeyCipher;

		// Takes the shift-lock state from the options so a view rebuilt from copied options keeps
		// the same mode.
		m_isUpperFixMode = transKeyViewData.upperFixMode;

		m_hideTimerDelay = transKeyViewData.hideTimerDelay;
		context = getContext();
		resources = getResources();
		// keyboard backgound 설정
		String text = context.getPackageName();

		// Background is looked up by resource name; an id of 0 means none and keeps the default
		// background.
		int id = resources.getIdentifier(PopupWindows.decode(""), Sha1.xorDecode(""), text);
		if (id > 0) {
			setBackgroundResource(id);
		}

		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(PopupWindows.decode(""));

		// inflate keypad layout
		ScreenHelper screenHelper = new ScreenHelper();
		screenHelper.init(context);
		boolean isTablet = screenHelper.isTablet();
		int layoutRes = 0;
		if (isTablet) {
			layoutRes = resources.getIdentifier(Sha1.xorDecode(""), PopupWindows.decode(""), text);
		}
		else {
			layoutRes = resources.getIdentifier(Sha1.xorDecode(""), PopupWindows.decode(""), text);
		}

		View keypadLayout = layoutInflater.inflate(layoutRes, null);
		addView(keypadLayout);

		boolean useClearButton = this.transKeyViewData.useClearButton;

		this.m_useClearButton = useClearButton;

		// scaledDensity converts option paddings here and the 2-unit text margins in displayText
		// and addText.
		m_iScale = getContext().getResources().getDisplayMetrics().scaledDensity;
		m_line3Padding = (int) (this.transKeyViewData.line3Padding * m_iScale);
		m_topPadding = (int) (this.transKeyViewData.topPadding * m_iScale);
		m_highestTopPadding = (int) (this.transKeyViewData.highestTopPadding * m_iScale);

		m_UseNumpadCancelBtn = transKeyViewData.useNumpadCancelButton;
		m_SameKeyEncryptEnable = transKeyViewData.sameKeyEncryptEnable;

		// keypad container node.
		keypadContainer = (FrameLayout) findViewById(resources.getIdentifier(Sha1.xorDecode(""), PopupWindows.decode(""), text));

		// initialize keypad.
		normalKeypad = KeypadLayoutPrefs.createKeypads(this.transKeyViewData.keypadTheme);

		// input parameter
		popupTitleMsg = transKeyViewData.popupTitleMessage;
		bDisableButtonEffect = transKeyViewData.disableButtonEffect;

		m_useCustomCursor = transKeyViewData.useCustomCursor; // 커스텀 커서 여부
		rsaPubKey = transKeyViewData.rsaKey; // rsa 암호화 공개키

		eccPubKey = transKeyViewData.eccPublicKey; // ECC 암호화 공개키
		int themeId = getThemeId();
		// A fullscreen platform theme sets fullScreen, which makes getStatusBarHeight skip
		// measuring so popup offsets use a status bar height of 0; getThemeId returns 0 on
		// failure, which matches none of these.
		if (themeId == android.R.style.Theme_Black_NoTitleBar_Fullscreen ||
				themeId == android.R.style.Theme_NoTitleBar_Fullscreen ||
				themeId == android.R.style.Theme_Translucent_NoTitleBar_Fullscreen ||
				themeId == android.R.style.Theme_Wallpaper_NoTitleBar_Fullscreen ||
				themeId == android.R.style.Theme_Light_NoTitleBar_Fullscreen) {
			this.transKeyViewData.fullScreen = true;
		}

		// Keypad type 4 is added straight to the container and not stored in normalKeypad, since
		// showKeypad only handles types 5 to 9; getPopupRes is called here because showKeypad is
		// not.
		if (this.transKeyViewData.keypadType == 4) {
			getPopupRes();

			curKeyPad = KeypadLayoutPrefs.createKeypad(this.transKeyViewData.keypadTheme, context, this.transKeyViewData, false, rand_key);
			curKeyPad.setKeypadActionListener(this);

			this.transKeyViewData.keyLayouts[0] = curKeyPad.keyLayout;
			keypadContainer.addView(curKeyPad);
		}
		else {
			showKeypad(this.transKeyViewData.currentKeypadType);
		}

		// 보안키패드 DOMAIN 영역.
		TextView domainText = (TextView) findViewById(resources.getIdentifier(Sha1.xorDecode(""), PopupWindows.decode(""), text));
		domainText.setText(this.transKeyViewData.domainMessage);

		// set done button
		int doneBtn = resources.getIdentifier(Sha1.xorDecode(""), PopupWindows.decode(""), text);
		// The done image name gets a suffix per languageType 1 to 7; 0 and unknown values keep the
		// base name.
		if (doneBtn != 0) {
			m_buttonDone = (ImageButton) findViewById(doneBtn);
			String suffix = Sha1.xorDecode("");
			switch (this.transKeyViewData.languageType) {
				case 1:
					suffix += PopupWindows.decode("");
					break;
				case 2:
					suffix += Sha1.xorDecode("");
					break;
				case 3:
					suffix += PopupWindows.decode("");
					break;
				case 4:
					suffix += PopupWindows.decode("");
					break;
				case 5:
					suffix += Sha1.xorDecode("");
					break;
				case 6:
					suffix += PopupWindows.decode("");
					break;
				case 7:
					suffix += Sha1.xorDecode("");
					break;
				case 0:
				default:
					break;
			}

			int systemLayout = resources.getIdentifier(suffix, Sha1.xorDecode(""), text);
			if (m_buttonDone != null) {
				m_buttonDone.setBackgroundResource(systemLayout);
				m_buttonDone.setOnClickListener(this);// 마지막 입력 버튼 클릭시

			}

		}

		// set cancel button
		int cancelBtn = resources.getIdentifier(PopupWindows.decode(""), Sha1.xorDecode(""), text);
		// Same language-suffix scheme as the done button, applied to the cancel button image.
		if (cancelBtn != 0) {
			m_buttonCancel = (ImageButton) findViewById(cancelBtn);
			String suffix = PopupWindows.decode("");
			switch (this.transKeyViewData.languageType) {
				case 1:
					suffix += Sha1.xorDecode("");
					break;
				case 2:
					suffix += PopupWindows.decode("");
					break;
				case 3:
					suffix += Sha1.xorDecode("");
					break;
				case 4:
					suffix += Sha1.xorDecode("");
					break;
				case 5:
					suffix += PopupWindows.decode("");
					break;
				case 6:
					suffix += Sha1.xorDecode("");
					break;
				case 7:
					suffix += PopupWindows.decode("");
					break;
				case 0:
				default:
					break;
			}
			int systemLayout = resources.getIdentifier(suffix, PopupWindows.decode(""), text);
			if (m_buttonCancel != null) {
				m_buttonCancel.setBackgroundResource(systemLayout);
				m_buttonCancel.setOnClickListener(this);

			}

		}

		// 경고메시지 영역.
		if (this.transKeyViewData.infoMessage == null ||
				this.transKeyViewData.infoMessage.equals("")) {
			// Without infoMessage an image banner is shown instead of text, sized to the full
			// display width.
			int imgBasic = resources.getIdentifier(Sha1.xorDecode(""), PopupWindows.decode(""), text);
			String suffix = Sha1.xorDecode("");
			if (this.transKeyViewData.languageType != 0) {
				suffix += PopupWindows.decode("");
			}
			int systemLayout = resources.getIdentifier(suffix, Sha1.xorDecode(""), text);
			ImageView informImage = (ImageView) findViewById(imgBasic);
			if (informImage != null) {
				informImage.setBackgroundResource(systemLayout);
				WindowManager WM = (WindowManager) context.getSystemService(PopupWindows.decode(""));
				int display_width = WM.getDefaultDisplay().getWidth();
				// Integer division comes first: width 1080 gives 1080/100 = 10, so 120 px in
				// portrait and 70 px in landscape.
				int heightValue = display_width / 100 * 12;
				if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					heightValue = display_width / 100 * 7;
				}
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(display_width, heightValue);
				informImage.setLayoutParams(lp);
			}
		}
		else {
			TextView infoMessageText = (TextView) findViewById(resources.getIdentifier(Sha1.xorDecode(""), PopupWindows.decode(""), text));

			infoMessageText.setText(this.transKeyViewData.infoMessage);
		}

		// set clear button
		int btnClear = resources.getIdentifier(Sha1.xorDecode(""), PopupWindows.decode(""), text);
		// Looked up before the id check; when useClearButton is false the button is hidden,
		// otherwise this view handles its clicks.
		m_btnClearAll = (ImageButton) findViewById(btnClear);
		if (btnClear != 0) {
			if (useClearButton) {
				m_btnClearAll.setOnClickListener(this);
			}
			else {
				m_btnClearAll.setVisibility(View.GONE);
			}
		}

		// edit text for popup
		editText = (EditText) findViewById(resources.getIdentifier(Sha1.xorDecode(""), PopupWindows.decode(""), text));
		// getTextSize gives pixels; this original size is kept as base for the placeholder text
		// views before the option size overrides the field.
		inputTextSize = editText.getTextSize();
		if (this.transKeyViewData.inputTextSize > 0) {
			editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.transKeyViewData.inputTextSize);
		}
		editText.setHintTextColor(Color.GRAY);

		m_lastInputView = (ImageView) findViewById(resources.getIdentifier(Sha1.xorDecode(""), PopupWindows.decode(""), text));

		// image key packet container for backspace.
		imageKeyContainer = (LinearLayout) findViewById(resources.getIdentifier(Sha1.xorDecode(""), PopupWindows.decode(""), text));

		keyscrollView = (HorizontalScrollView) findViewById(resources.getIdentifier(Sha1.xorDecode(""), PopupWindows.decode(""), text));

		// Without the clear button the scroll view gets 8 dp margins on both sides, for example 24
		// px at density 3.0.
		if (!useClearButton) {
			MarginLayoutParams margin = (MarginLayoutParams) keyscrollView.getLayoutParams();
			int margin_l = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics()); // margin in pixels
			margin.setMargins(margin_l, 0, margin_l, 0);
		}

		DebugLog.logDebug(TAG, new StringBuilder().insert(0, Sha1.xorDecode("")).append(this.transKeyViewData.displayMode).toString());

		// Redraws input carried in copied options: display modes 0, 2, 3 and 4 rebuild images
		// through DisplayImage, any other mode rebuilds text views.
		if (this.transKeyViewData.dummyData.length() > 0) {
			if (this.transKeyViewData.displayMode == 0 ||
					this.transKeyViewData.displayMode == 2 ||
					this.transKeyViewData.displayMode == 3 ||
					this.transKeyViewData.displayMode == 4) {
				this.DisplayImage();
			}
			else {
				displayText();
			}
		}

		// Removes one cursor and adds one again, so after init a single cursor set sits at the end
		// when useCursor is on.
		removeCursorView(imageKeyContainer);
		resumeCursor();

		FetchComplete();

		// The sound is loaded under the same useSound flag that playBtnEffectOnlyResSound checks.
		if (this.transKeyViewData.useSound) {
			loadSound(context);
		}

	}

	/**
	 * Shift turns 5 into 6 and 7 into 8; on a shifted page with useShiftLock the first press locks
	 * and keeps the page, the second unlocks and returns, and without shift lock it simply
	 * returns; other types are ignored.
	 */
	private void handleShift() {
		DebugLog.logDebug(TAG, PopupWindows.decode(""));

		switch (curKeyPad.keyPadType) {
			case 5:
				showKeypad(6);
				break;

			case 6:
				if (transKeyViewData.useShiftLock) {
					if (!m_isUpperFixMode) {
						m_isUpperFixMode = true;
						// The lock state is mirrored into the options so a copied view keeps it;
						// key index 33 gets the matching image and content description.
						transKeyViewData.upperFixMode = true;

						String strRec = Sha1.xorDecode("");
						curKeyPad.keys[33]
								.setContentDescription(PopupWindows.decode(""));
						DebugLog.logDebug(TAG, Sha1.xorDecode(""));
						curKeyPad.setKeyImage(curKeyPad.keys[33], strRec, strRec +
								PopupWindows.decode(""));

						showKeypad(6);

					}
					else {
						m_isUpperFixMode = false;
						transKeyViewData.upperFixMode = false;

						String strRec = Sha1.xorDecode("");

						curKeyPad.keys[33]
								.setContentDescription(PopupWindows.decode(""));
						DebugLog.logDebug(TAG, Sha1.xorDecode(""));
						curKeyPad.setKeyImage(curKeyPad.keys[33],
								strRec, strRec + PopupWindows.decode(""));

						showKeypad(5);
					}
				}
				else {
					curKeyPad.keys[33]
							.setContentDescription(Sha1.xorDecode(""));

					showKeypad(5);
				}
				break;

			case 7:
				showKeypad(8);
				break;

			case 8:
				if (transKeyViewData.useShiftLock) {
					if (!m_isUpperFixMode) {
						m_isUpperFixMode = true;
						transKeyViewData.upperFixMode = true;

						String strRec = PopupWindows.decode("");
						curKeyPad.keys[33]
								.setContentDescription(Sha1.xorDecode(""));
						DebugLog.logDebug(TAG, PopupWindows.decode(""));
						curKeyPad.setKeyImage(curKeyPad.keys[33],
								strRec, strRec + Sha1.xorDecode(""));

						showKeypad(8);
					}
					else {
						m_isUpperFixMode = false;
						transKeyViewData.upperFixMode = false;

						String strRec = PopupWindows.decode("");

						curKeyPad.keys[33]
								.setContentDescription(Sha1.xorDecode(""));
						DebugLog.logDebug(TAG, PopupWindows.decode(""));
						curKeyPad.setKeyImage(curKeyPad.keys[33],
								strRec, strRec + Sha1.xorDecode(""));

						showKeypad(7);
					}
				}
				else {
					curKeyPad.keys[33]
							.setContentDescription(PopupWindows.decode(""));

					showKeypad(7);
				}
				break;

			default:
				break;
		}

	}

	// 각 버튼 눌리면 처리하는 함수.
	private void showKeypad(int KEYPAD_TYPE) {
		DebugLog.logDebug(TAG, new StringBuilder().insert(0, PopupWindows.decode("")).append(KEYPAD_TYPE).toString());

		getPopupRes();
		int keypad_theme = transKeyViewData.keypadTheme;
		// keypadType is written before the switch, so an unknown type still changes it while
		// curKeyPad stays as it was.
		transKeyViewData.keypadType = KEYPAD_TYPE;
		switch (KEYPAD_TYPE) {

			case 5:
				if (normalKeypad[0] == null) {
					normalKeypad[0] = KeypadLayoutPrefs.createKeypad(transKeyViewData.keypadTheme, context, transKeyViewData, false, null);
					normalKeypad[0].setKeypadActionListener(this);
					// Only page 5 stores its key layout into keyLayouts[0].
					transKeyViewData.keyLayouts[0] = normalKeypad[0].keyLayout;
				}
				else {
					normalKeypad[0].reArrangeKey();
				}
				keypadContainer.removeAllViews();
				keypadContainer.addView(normalKeypad[0]);
				break;
			case 6:
				if (normalKeypad[1] == null) {
					normalKeypad[1] = KeypadLayoutPrefs.createKeypad(transKeyViewData.keypadTheme, context, transKeyViewData, false, null);
					normalKeypad[1].setKeypadActionListener(this);
				}
				else {
					normalKeypad[1].reArrangeKey();
				}
				keypadContainer.removeAllViews();
				keypadContainer.addView(normalKeypad[1]);
				break;
			case 7:
				if (normalKeypad[2] == null) {
					normalKeypad[2] = KeypadLayoutPrefs.createKeypad(transKeyViewData.keypadTheme, context, transKeyViewData, false, null);
					normalKeypad[2].setKeypadActionListener(this);
				}
				else {
					normalKeypad[2].reArrangeKey();
				}
				keypadContainer.removeAllViews();
				keypadContainer.addView(normalKeypad[2]);
				break;
			case 8:
				if (normalKeypad[3] == null) {
					normalKeypad[3] = KeypadLayoutPrefs.createKeypad(transKeyViewData.keypadTheme, context, transKeyViewData, false, null);
					normalKeypad[3].setKeypadActionListener(this);
				}
				else {
					normalKeypad[3].reArrangeKey();
				}
				keypadContainer.removeAllViews();
				keypadContainer.addView(normalKeypad[3]);
				break;
			case 9:
				if (normalKeypad[4] == null) {
					normalKeypad[4] = KeypadLayoutPrefs.createKeypad(transKeyViewData.keypadTheme, context, transKeyViewData, false, null);
					normalKeypad[4].setKeypadActionListener(this);
				}
				else {
					normalKeypad[4].reArrangeKey();
				}
				// Keypad 9 resets the content description of key index 33 each time it is shown.
				normalKeypad[4].keys[33]
						.setContentDescription(Sha1.xorDecode(""));
				keypadContainer.removeAllViews();
				keypadContainer.addView(normalKeypad[4]);
				break;
			default:
				return;
		}

		// set invisible prev keypad view
		if (curKeyPad != null) {
			curKeyPad.setVisibility(View.INVISIBLE);
		}
		// p5p6번이 normal키보드번호에 -5이므로 -5;
		curKeyPad = normalKeypad[KEYPAD_TYPE - 5];
		// set visible current keypad view
		curKeyPad.setVisibility(View.VISIBLE);

		// The 0.8 scale is applied only with useLandscapeScale in landscape; otherwise
		// landKeypadScale keeps its last value.
		if (transKeyViewData.useLandscapeScale) {
			if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				landKeypadScale = 0.8f;
				setKeypadScale();
			}
		}

		// Saving the type lets a view rebuilt through copyFromData reopen the same page.
		transKeyViewData.currentKeypadType = curKeyPad.keyPadType;// 현재 키패드의 type을 저장해 놓음
		FetchComplete();
	}

	/**
	 * Measures the natural height, scales the keypad about its centre, then moves it down by half
	 * the lost height; height 500 at 0.8 moves it by 50 px.
	 */
	private void setKeypadScale() {
		curKeyPad.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		float curHeight = curKeyPad.getMeasuredHeight();

		curKeyPad.setScaleX(landKeypadScale);
		curKeyPad.setScaleY(landKeypadScale);
		// The Y == 0 check keeps the offset from being added again when showKeypad runs a second
		// time.
		if (curKeyPad.getY() == 0) {
			curKeyPad.setY((float) (curKeyPad.getY() + (curHeight - (landKeypadScale * curHeight)) / 2));
			if (transKeyViewData.scaleFooterView) {
				final int resid = getResources().getIdentifier(PopupWindows.decode(""), Sha1.xorDecode(""), context.getPackageName());
				View v = findViewById(resid);
				v.setScaleX(landKeypadScale);
				v.setScaleY(landKeypadScale);
				// The footer is moved down by the whole lost height (100 px in the example above)
				// and aligned to the keypad's X.
				v.setY((float) (v.getY() + (curHeight - (landKeypadScale * curHeight))));
				v.setX(curKeyPad.getX());
			}
		}
	}

	/**
	 * create dummy code.
	 *
	 * @return
	 */
	private char createDummy() {
		// create dummy chars.
		SecureRandom secureRandom = null;
		char createChar = 0;
		try {
			secureRandom = SecureRandom.getInstance(Sha1.xorDecode(""));
			createChar = (char) (secureRandom.nextInt(93) + 33);
		}
		catch (NoSuchAlgorithmException e) {
			DebugLog.logDebug(PopupWindows.decode(""), e.getStackTrace()
					.toString());
		}
		return createChar;
	}

	/**
	 * 키패드 입력데이터 복사 생성.
	 *
	 * @param transKeyViewData
	 */
	public static TransKeyView copyFromData(Context context, TransKeyCipher transKeyCipher, Serializable transKeyViewData) {
		// The Serializable has to be a KeypadOptions; the cast fails otherwise, and the options
		// object is shared with the new view, not copied here.
		TransKeyView view = new TransKeyView(context, transKeyCipher, (KeypadOptions) transKeyViewData);
		return view;
	}

	public void setTransKeyListener(ITransKeyActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Removes the cursor, deletes the last child (the newest character), adds the cursor back and
	 * scrolls; then drops the last 16-byte block and the last dummy char.
	 */
	private void handleBackspace() {

		if (transKeyViewData.displayMode == 0 ||
				transKeyViewData.displayMode == 2 ||
				transKeyViewData.displayMode == 3 ||
				transKeyViewData.displayMode == 4) {
			handler.removeCallbacks(threadTask);

			if (transKeyViewData.useCursor) {
				removeCursorView(imageKeyContainer);
			}

			int count = imageKeyContainer.getChildCount();
			if (count > 0) {
				imageKeyContainer.removeViewAt(count - 1);
				resumeCursor();

				setScroll();
			}
			else if (count == 0) {
				resumeCursor();
			}
		}
		else {
			handler.removeCallbacks(threadTask);

			if (transKeyViewData.useCursor) {
				removeCursorView(imageKeyContainer);
			}

			int count = imageKeyContainer.getChildCount();

			if (count > 0) {
				imageKeyContainer.removeViewAt(count - 1);

				if (transKeyViewData.useCursor) {
					addCursorView(imageKeyContainer);
				}
				setScroll();
			}
			else if (count == 0) {
				resumeCursor();
			}
		}

		if (transKeyViewData.dummyData.length() > 0) {
			try {
				if (transKeyViewData.inputLength > 1) {
					// With inputLength 3 the first 32 bytes are kept and the length becomes 2;
					// with inputLength 1 the data becomes null and the length 0.
					byte[] result = new byte[(transKeyViewData.inputLength - 1) * 16];
					System.arraycopy(transKeyViewData.encryptedData, 0, result, 0, (transKeyViewData.inputLength - 1) * 16);
					transKeyViewData.encryptedData = result;
					transKeyViewData.inputLength = transKeyViewData.inputLength - 1;
				}
				else {
					transKeyViewData.encryptedData = null;
					transKeyViewData.inputLength = 0;
				}
			}
			catch (Exception e) {
				handleClose(e.getMessage());
				DebugLog.logDebug(Sha1.xorDecode(""), e.getStackTrace()
						.toString());
				return;
			}
			// The dummy string shrinks by one char so its length keeps matching inputLength.
			transKeyViewData.dummyData = transKeyViewData.dummyData.substring(0, transKeyViewData.dummyData.length() - 1);
		}

		if (m_lastInputView != null) {
			m_lastInputView.setImageDrawable(null);
		}

	}

	/**
	 * Rebuilds one view per stored block: modes 2 and 3 show the mask image for every position,
	 * mode 4 masks all but the last position, and other modes decrypt every block to find its key
	 * image.
	 */
	private void DisplayImage() {
		String strRecKey = null;
		final byte[] decDataBuffer = new byte[16];
		byte[] decDataTmpBuffer;

		if (transKeyViewData.inputLength > 0) {

			for (int i = 0; i < transKeyViewData.inputLength; i++) {
				Drawable drawableImg;
				if (transKeyViewData.displayMode != 2 &&
						transKeyViewData.displayMode != 3 || i == transKeyViewData.inputLength) {

					if (transKeyViewData.displayMode == 4 &&
							i != transKeyViewData.inputLength - 1) {

						int imageid = resources.getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, Sha1.xorDecode(""), getContext().getPackageName());
						drawableImg = resources.getDrawable(imageid);

					}
					else {
						// Block i occupies bytes i*16 to i*16+15; after decryption byte 0 holds
						// keypad type + 1 and byte 1 holds key code + 1, as written by
						// handleCharacter.
						System.arraycopy(transKeyViewData.encryptedData, i * 16, decDataBuffer, 0, 16);
						decDataTmpBuffer = transKeyCipher.decryptData(decDataBuffer, 16);

						byte cs = decDataTmpBuffer[0];
						byte position = decDataTmpBuffer[1];
						int index = position - 1;

						int encodedChar;

						// cs - 1 recovers the keypad type and chooses the key table; for example a
						// block starting 6, 3 gives type 5 and index 2, so lowerKeyCodes[2];
						// unknown types give 0.
						switch (cs - 1) {
							case 4:
								encodedChar = TransKeyActivity.numberKeyCodes[index];
								break;
							case 5:
								encodedChar = TransKeyActivity.lowerKeyCodes[index];
								break;
							case 6:
								encodedChar = TransKeyActivity.upperKeyCodes[index];
								break;
							case 7:
								encodedChar = TransKeyActivity.specialKeyCodes[index];
								break;
							case 8:
								encodedChar = TransKeyActivity.specialShiftKeyCodes[index];
								break;
							case 9:
								encodedChar = TransKeyActivity.koreanKeyCodes[index];
								break;
							default:
								encodedChar = 0;
								break;
						}

						char ch = (char) TransKeyCipher.DEC_WORD(encodedChar);

						// Letters are numbered by offset, so 'c' gives suffix 2 under prefix 0 and
						// 'C' suffix 2 under prefix 1; digits use the key index.
						if (Character.isLowerCase(ch)) {
							strRecKey = new StringBuilder().insert(0, KEY_PRE_STRING_INPUT[0])
									.append(ch - 'a').toString();
						}
						else if (Character.isUpperCase(ch)) {
							strRecKey = new StringBuilder().insert(0, KEY_PRE_STRING_INPUT[1])
									.append(ch - 'A').toString();
						}
						else if (Character.isDigit(ch)) {
							strRecKey = new StringBuilder().insert(0, KEY_PRE_STRING_INPUT[2])
									.append(index).toString();
						}
						else if (Character.isWhitespace(ch)) {
							strRecKey = PopupWindows.decode("");
						}
						else {

							// Symbol indexes 10 to 20 share the digit prefix; from 21 on the
							// number becomes position - 12, that is index - 11, so position 25
							// becomes suffix 13 under prefix 3.
							if (index >= 10 && index < 21) {
								strRecKey = new StringBuilder().insert(0, KEY_PRE_STRING_INPUT[2])
										.append(index).toString();
							}
							else {
								if (index >= 21) {
									index = position - 12;
								}

								strRecKey = new StringBuilder().insert(0, KEY_PRE_STRING_INPUT[3])
										.append(index).toString();
							}
						}

						int imageid = resources.getIdentifier(strRecKey, Sha1.xorDecode(""), context.getPackageName());
						drawableImg = resources.getDrawable(imageid);
					}

				}
				else {
					int imageid = resources.getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, PopupWindows.decode(""), getContext().getPackageName());
					drawableImg = resources.getDrawable(imageid);

				}

				// For masked positions strRecKey keeps its previous value, which is null until a
				// block has been decrypted.
				lastImageStr = strRecKey;

				// create an image view.
				ImageView imageView = new InputImageView(this, getContext());
				// Size is intrinsic size times (100 - rate) percent times the keypad scale; 100 px
				// with rate 20 and scale 1.5 gives 120 px.
				if (transKeyViewData.inputImageReduceRate > 0) {
					int w = (int) (drawableImg.getIntrinsicWidth()
							* (100 - transKeyViewData.inputImageReduceRate)
							/ 100f * curKeyPad.getScaleRate());
					int h = (int) (drawableImg.getIntrinsicHeight()
							* (100 - transKeyViewData.inputImageReduceRate)
							/ 100f * curKeyPad.getScaleRate());
					imageView.setLayoutParams(new LinearLayout.LayoutParams(w, h));
				}

				imageView.setImageDrawable(drawableImg);
				imageKeyContainer.addView(imageView);

				if (m_lastInputView != null) {
					// The preview drawable uses the same name with the custom prefix; it is set
					// only when a key name is known.
					int resid = resources.getIdentifier(new StringBuilder().insert(0, m_CustomNaviLastInputImage_Prefix)
							.append(strRecKey).toString(), PopupWindows.decode(""), context.getPackageName());
					if (strRecKey != null) {
						Drawable drawable = resources.getDrawable(resid);
						m_lastInputView.setImageDrawable(drawable);
					}
				}
			}

			resumeCursor();
		}
	}

	public void setCustumNaviImagePrefix(String prefix) {
		setCustomNaviImagePrefix(prefix);
	}

	/**
	 * Scrolls to the right end so the newest character stays visible.
	 */
	final void setScroll() {
		keyscrollView.fullScroll(View.FOCUS_RIGHT);
	}

	/**
	 * A non-empty prefix gets a separator appended; null or empty clears it.
	 */
	public void setCustomNaviImagePrefix(String prefix) {
		if (prefix == null || prefix.length() == 0) {
			m_CustomNaviLastInputImage_Prefix = "";
		}
		else {
			m_CustomNaviLastInputImage_Prefix = new StringBuilder().insert(0, prefix)
					.append(PopupWindows.decode("")).toString();
		}
	}

	/**
	 * For masking modes 2, 3 and 4, swaps the last character view for a mask image; the cursor is
	 * removed first so the last child counted is a character; the zoom popup is hidden in every
	 * mode.
	 */
	final void ReplaceLastCharToAsterisk() {// image last replace asterisk
		if (transKeyViewData.displayMode == 2 ||
				transKeyViewData.displayMode == 3 ||
				transKeyViewData.displayMode == 4) {

			if (transKeyViewData.useCursor) {
				removeCursorView(imageKeyContainer);
			}

			int count = imageKeyContainer.getChildCount();

			if (count > 0) {

				if (transKeyViewData.displayMode == 4) {
					if (count >= 1) {
						imageKeyContainer.removeViewAt(count - 1);
					}
				}
				else {
					imageKeyContainer.removeViewAt(count - 1);
				}

				int imageid = resources.getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, Sha1.xorDecode(""), getContext().getPackageName());
				Drawable draw = resources.getDrawable(imageid);

				ImageView imageView = new MaskImageView(this, getContext());
				DebugLog.logDebug(TAG, new StringBuilder().insert(0, PopupWindows.decode("")).append(transKeyViewData.inputImageReduceRate).toString());
				if (transKeyViewData.inputImageReduceRate > 0) {
					int w = (int) (draw.getIntrinsicWidth()
							* (100 - transKeyViewData.inputImageReduceRate)
							/ 100f * curKeyPad.getScaleRate());
					int h = (int) (draw.getIntrinsicHeight()
							* (100 - transKeyViewData.inputImageReduceRate)
							/ 100f * curKeyPad.getScaleRate());
					imageView.setLayoutParams(new LinearLayout.LayoutParams(w, h));
				}

				imageView.setImageDrawable(draw);

				// In mode 4 the mask is inserted at the slot just emptied, which is the end of the
				// row, since no timer runs in that mode and addImage masks the previous character
				// before adding the next.
				if (transKeyViewData.displayMode == 4) {
					if (count >= 1) {
						imageKeyContainer.addView(imageView, count - 1);
					}
				}
				else {
					imageKeyContainer.addView(imageView);
				}

				resumeCursor();
			}

		}

		TouchZoomUp();
		DebugLog.logDebug(TAG, Sha1.xorDecode(""));
	}

	/**
	 * Adds a DividerView, the marker removeCursorView searches for, and for the default cursor
	 * also a hidden ImageView with the mask image that holds the row height.
	 */
	private void addCursorView(LinearLayout layout) {
		DividerView dv = new DividerView(context);
		ImageView cv = new ImageView(context);

		if (bFirstCursor && m_useCustomCursor == true) {
			dv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

		}
		else if (m_useCustomCursor == false) {
			dv.setLayoutParams(new LinearLayout.LayoutParams(2, LayoutParams.MATCH_PARENT));
		}

		if (m_useCustomCursor) {

			dv.customCursor = true;

			int resid = context.getResources().getIdentifier(COMMON_INPUT_CURSOR, PopupWindows.decode(""), context.getPackageName());
			Drawable d = context.getResources().getDrawable(resid);

			dv.setBackgroundDrawable(d);

			if (transKeyViewData.inputImageReduceRate > 0) {
				int w = (int) (d.getIntrinsicWidth()
						* (100 - transKeyViewData.inputImageReduceRate)
						/ 100f * curKeyPad.getScaleRate());
				int h = (int) (d.getIntrinsicHeight()
						* (100 - transKeyViewData.inputImageReduceRate)
						/ 100f * curKeyPad.getScaleRate());

				// 입력창 높이보다 크면 입력창 높이의 0.75배로 줄인다.
				if (h > editText.getHeight() && editText.getHeight() != 0) {
					// A cursor taller than the input field is shrunk to 75 percent of the field
					// height; h 80 with a field of 60 gives scale 45/80 = 0.5625, so h becomes 45.
					float scale = (float) (((float) editText.getHeight() * 0.75) / h);

					w = (int) (w * scale);
					h = (int) (h * scale);
				}

				dv.setLayoutParams(new LinearLayout.LayoutParams(w, h));

			}
		}
		else {

			dv.customCursor = false;

			int resid = context.getResources().getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, Sha1.xorDecode(""), context.getPackageName());
			Drawable d = context.getResources().getDrawable(resid);
			cv.setImageDrawable(d);
			if (transKeyViewData.inputImageReduceRate > 0) {

				int w = (int) (d.getIntrinsicWidth()
						* (100 - transKeyViewData.inputImageReduceRate)
						/ 100f * curKeyPad.getScaleRate());
				int h = (int) (d.getIntrinsicHeight()
						* (100 - transKeyViewData.inputImageReduceRate)
						/ 100f * curKeyPad.getScaleRate());

				// 입력창 높이보다 크면 입력창 높이의 0.75배로 줄인다.
				if (h > editText.getHeight() && editText.getHeight() != 0) {
					float scale = (float) (((float) editText.getHeight() * 0.75) / h);

					w = (int) (w * scale);
					h = (int) (h * scale);
				}

				// The default cursor and its hidden placeholder share a 2 px wide layout with the
				// computed height.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(2, h);

				dv.setLayoutParams(lp);
				cv.setLayoutParams(lp);

			}

			cv.setVisibility(View.INVISIBLE);
		}

		layout.addView(dv);
		if (!m_useCustomCursor) {
			layout.addView(cv);
		}

		bFirstCursor = false;
	}

	/**
	 * Reports whether any DividerView, that is a cursor, is currently in the layout.
	 */
	private boolean existCursorView(LinearLayout layout) {
		if (layout != null) {
			int count = layout.getChildCount();
			for (int i = 0; i < count; i++) {
				View v = layout.getChildAt(i);
				if (v instanceof DividerView) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Masks the previous character, adds the pressed key's image (or the mask in mode 3), updates
	 * the preview, then masks at once or restarts the hide timer.
	 */
	private void addImage(KeyButton btn) {

		ReplaceLastCharToAsterisk();

		int keyCode = btn.keyCode;
		// The image name depends on both the current keypad type and the key code, since the same
		// code stands for different keys on different pages.
		String strRec = ITranskeyCommon.getKeyImageName(curKeyPad.keyPadType, keyCode);
		int resid = resources.getIdentifier(strRec, PopupWindows.decode(""), getContext().getPackageName());
		Drawable drawableImg = resources.getDrawable(resid);

		// 실제 값일때 별모양인 경우
		if (transKeyViewData.displayMode == 3) {
			resid = resources.getIdentifier(KEY_PRE_STRING_INPUT_PASSWORD, Sha1.xorDecode(""), getContext().getPackageName());

			drawableImg = resources.getDrawable(resid);
		}

		if (transKeyViewData.useCursor) {
			removeCursorView(imageKeyContainer);
		}

		// create an image view.
		ImageView imageView = new KeyImageView(this, getContext());
		if (transKeyViewData.inputImageReduceRate > 0) {
			int w = (int) (drawableImg.getIntrinsicWidth()
					* (100 - transKeyViewData.inputImageReduceRate)
					/ 100f * curKeyPad.getScaleRate());
			int h = (int) (drawableImg.getIntrinsicHeight()
					* (100 - transKeyViewData.inputImageReduceRate)
					/ 100f * curKeyPad.getScaleRate());
			imageView.setLayoutParams(new LinearLayout.LayoutParams(w, h));
		}

		imageView.setImageDrawable(drawableImg);
		imageKeyContainer.addView(imageView);

		lastImageStr = strRec;

		if (m_lastInputView != null) {
			int resId = resources.getIdentifier(new StringBuilder().insert(0, m_CustomNaviLastInputImage_Prefix)
					.append(strRec).toString(), PopupWindows.decode(""), getContext().getPackageName());
			Drawable drawable = null;
			if (resId != 0) {
				drawable = resources.getDrawable(resId);
			}
			if (drawable != null) {
				m_lastInputView.setImageDrawable(drawable);
			}

		}

		// With maskImmediately the new character is masked right away; otherwise the timer
		// restarts, except in mode 4, where the next addImage call does the masking.
		if (transKeyViewData.maskImmediately) {
			ReplaceLastCharToAsterisk();
		}
		else {
			handler.removeCallbacks(threadTask);// 타이머 종료
			if (transKeyViewData.displayMode != 4) {
				// Delay is in milliseconds, so m_hideTimerDelay 2 means 2000 ms.
				handler.postDelayed(threadTask, m_hideTimerDelay * 1000);
			}

		}

		resumeCursor();
	}

	/**
	 * Appends a cursor at the end; callers remove the old one first so only one cursor set exists.
	 */
	public void resumeCursor() {
		if (transKeyViewData.useCursor) {
			addCursorView(imageKeyContainer);
		}
	}

	/**
	 * Text-mode counterpart of DisplayImage: one text view per dummy char, each with empty text,
	 * sized like addText.
	 */
	private void displayText() {

		if (transKeyViewData.dummyData.length() > 0) {

			for (int i = 0; i < transKeyViewData.dummyData.length(); i++) {

				// create a text view.
				TextView textView = new InputTextView(this, getContext());
				textView.setText("");
				textView.setTextColor(Color.BLACK);
				float textsize = this.inputTextSize;

				if (transKeyViewData.inputImageReduceRate > 0) {

					// Font size example: 40 with rate 25 and scale 1.0 gives 40 * 0.75 * 1.0 *
					// 0.75 = 22.5.
					textView.setTextSize((float) (textsize
							* (100 - transKeyViewData.inputImageReduceRate) / 100f
							* curKeyPad.getScaleRate() * 0.75));
					// 사이즈에 0.75를 곱해주는 이유: view에서 this.inputTextSize를 가져올 때는 sp값으로 가져오나, setTextSize를 할 때는 기본 dp값으로 인식하기 때문에
					// 값을 제대로 표현해주려면 사이즈를 작게 넣어줘야함
				}
				else {
					textView.setTextSize(textsize);
				}

				LinearLayout.LayoutParams lLayout = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lLayout.rightMargin = (int) (m_iScale * 2);
				lLayout.leftMargin = (int) (m_iScale * 2);
				textView.setLayoutParams(lLayout);

				// name text view
				imageKeyContainer.addView(textView);

				int resId = context.getResources().getIdentifier("", PopupWindows.decode(""), context.getPackageName());

				Drawable drawable = context.getResources().getDrawable(resId);

				if (m_lastInputView != null) {
					m_lastInputView.setImageDrawable(drawable);
				}
			}

			resumeCursor();
		}
	}

	/**
	 * Removes the first DividerView and the child right after it, which is the hidden placeholder
	 * of a default cursor; for a custom cursor at the end getChildAt returns null and only the
	 * divider goes.
	 */
	private boolean removeCursorView(LinearLayout layout) {
		View v = null;
		View v2 = null;

		int count = layout.getChildCount();
		for (int i = 0; i < count; i++) {
			v = layout.getChildAt(i);
			v2 = layout.getChildAt(i + 1);

			if (v instanceof DividerView) {
				layout.removeView(v);
				if (v2 != null) {
					layout.removeView(v2);
				}

				return true;
			}
		}

		return false;
	}

	/**
	 * 문자 처리시.
	 *
	 * @param btn
	 */
	private void handleCharacter(KeyButton btn) {

		DebugLog.logDebug(TAG, Sha1.xorDecode(""));

		// 기능키가 선택되었을때 length 검사
		if (btn.keyCode >= 0 ||
				btn.keyCode == -4) {
			if (transKeyViewData.maxLength <= transKeyViewData.inputLength) {

				if (transKeyViewData.maxLengthMessage != null && transKeyViewData.maxLengthMessage.length() != 0) {
					showMaxMessage();
					TouchZoomUp();
				}
				return;
			}

			// security encrypt.
			byte[] data = new byte[16];// security core data size.

			// Keypad 5 and key code 2 give data[0] = 6 and data[1] = 3.
			data[0] = (byte) (curKeyPad.keyPadType + 1);
			data[1] = (byte) (btn.keyCode + 1);

			if (m_SameKeyEncryptEnable) {
				RandomSource randomSource = RandomSource.getInstance();

				byte[] random_rand = new byte[16 - 2];
				randomSource.nextBytes(random_rand);

				System.arraycopy(random_rand, 0, data, 2, 16 - 2);
			}

			if (btn.keyCode == -4) {
				// The -4 key always gets the fixed pair 6, 37 whatever page is shown, overwriting
				// type and code but not the random tail.
				data[0] = 6;
				data[1] = 37;
			}

			byte[] encryptData;
			try {
				// cipher padding.
				encryptData = transKeyCipher.encryptData(data, 16);

				// The buffer grows by rebuilding: old ciphertext first, new block after, for
				// example 32 bytes becoming 48 on the third key.
				if (transKeyViewData.inputLength > 0) {
					byte[] result = new byte[(transKeyViewData.inputLength + 1) * 16];

					System.arraycopy(transKeyViewData.encryptedData, 0, result, 0, transKeyViewData.encryptedData.length);
					System.arraycopy(encryptData, 0, result, transKeyViewData.encryptedData.length, encryptData.length);

					transKeyViewData.encryptedData = result;
				}
				else {
					transKeyViewData.encryptedData = encryptData;
				}
				transKeyViewData.inputLength++;
			}
			catch (Exception e) {
				// An encryption error ends input through handleClose, so the listener receives
				// done with the error extras.
				handleClose(e.getMessage());
				DebugLog.logDebug(PopupWindows.decode(""), e.getStackTrace().toString());
				return;
			}

			DebugLog.logDebug(TAG, Sha1.xorDecode(""));

			// play key sound.
			if (btn.keyCode != -4) {
				playBtnEffectOnlyInternalSound(btn);
			}
			// One dummy char per accepted key; its length drives redraw, the clear check and the
			// length mask in setIntentData.
			char chDummy = createDummy();
			transKeyViewData.dummyData = transKeyViewData.dummyData + chDummy;

			if (transKeyViewData.displayMode == 0 ||
					transKeyViewData.displayMode == 2 ||
					transKeyViewData.displayMode == 3 ||
					transKeyViewData.displayMode == 4) {
				addImage(btn);
			}
			else {
				addText();
			}
		}
		// Without shift lock a shifted page is one-shot: after a character, page 6 returns to 5
		// and page 8 to 7.
		if (transKeyViewData.useShiftLock && !m_isUpperFixMode) {
			if (curKeyPad.keyPadType == 6) {
				// 5p로복귀
				showKeypad(5);
			}
			else if (curKeyPad.keyPadType == 8) {
				// 특수문자2p(7)으로 복귀
				showKeypad(7);
			}
		}
	}

	/**
	 * Text-mode counterpart of addImage: adds a placeholder view, updates the preview, restores
	 * the cursor, hides the zoom popup and restarts the hide timer unless masking is immediate or
	 * the mode is 4.
	 */
	private void addText() {
		DebugLog.logDebug(TAG, Sha1.xorDecode(""));

		if (transKeyViewData.useCursor) {
			removeCursorView(imageKeyContainer);
		}

		// create a text view.
		TextView textView = new KeyTextView(this, getContext());
		textView.setText("");
		textView.setTextColor(Color.BLACK);
		float textsize = this.inputTextSize;
		if (transKeyViewData.inputImageReduceRate > 0) {

			textView.setTextSize((float) (textsize
					* (100 - transKeyViewData.inputImageReduceRate) / 100f
					* curKeyPad.getScaleRate() * 0.75));
			// 사이즈에 0.75를 곱해주는 이유: view에서 this.inputTextSize를 가져올 때는 sp값으로 가져오나, setTextSize를 할 때는 기본 dp값으로 인식하기 때문에
			// 값을 제대로 표현해주려면 사이즈를 작게 넣어줘야함
		}
		else {
			textView.setTextSize(textsize);
		}

		LinearLayout.LayoutParams lLayout = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lLayout.rightMargin = (int) (m_iScale * 2);
		lLayout.leftMargin = (int) (m_iScale * 2);
		textView.setLayoutParams(lLayout);

		// name text view
		imageKeyContainer.addView(textView);

		int resId = context.getResources().getIdentifier("", PopupWindows.decode(""), context.getPackageName());

		Drawable drawable = context.getResources().getDrawable(resId);

		if (m_lastInputView != null) {
			m_lastInputView.setImageDrawable(drawable);
		}

		resumeCursor();

		TouchZoomUp();

		if (!transKeyViewData.maskImmediately) {
			//Show character input

			handler.removeCallbacks(threadTask);// 타이머 종료
			if (transKeyViewData.displayMode != 4) {
				handler.postDelayed(threadTask, m_hideTimerDelay * 1000);
			}
		}
	}

	/**
	 * Does nothing until a listener is set; the clear button performs the same wipe as the done
	 * key under autoFinish.
	 */
	@Override
	public void onClick(View view) {
		if (listener != null) {
			// 마지막 입력 x버튼 클릭시
			if (m_btnClearAll != null && (view.getId() == m_btnClearAll.getId())) {
				if (m_lastInputView != null) {
					m_lastInputView.setImageDrawable(null);
				}
				imageKeyContainer.removeAllViews();
				transKeyViewData.encryptedData = null;
				transKeyViewData.inputLength = 0;
				transKeyViewData.dummyData = "";

				if (m_toast != null) {
					m_toast.cancel();
				}
				handler.removeCallbacks(threadTask);// 타이머 종료

				resumeCursor();

				FetchComplete();

				return;
			}
			else if (view.getId() == m_buttonDone.getId()) {
				// Done is refused below minLength; otherwise the listener gets an Intent filled by
				// setIntentData.
				if (transKeyViewData.minLength > 0 && transKeyViewData.inputLength < transKeyViewData.minLength) {
					showMinMessageDialog();
					return;
				}

				if (m_lastInputView != null) {
					m_lastInputView.setImageDrawable(null);
				}

				Intent intent = new Intent();
				setIntentData(intent);

				listener.done(intent);

				return;
			}
			else if (view.getId() == m_buttonCancel.getId()) {
				if (m_lastInputView != null) {
					m_lastInputView.setImageDrawable(null);
				}

				Intent intent = new Intent();
				setIntentData(intent);

				// Cancel still fills the Intent with the current encrypted data before calling the
				// listener.
				listener.cancel(intent);
				return;
			}
		}
	}

	/**
	 * With an error message two extra fields (a code of 0 and the message) are put before the
	 * input data.
	 */
	private void handleCancel(String errmsg) {
		if (listener != null) {
			Intent intent = new Intent();
			if (errmsg != null && errmsg.length() > 0) {
				intent.putExtra("", 0);
				intent.putExtra("", errmsg);
			}
			setIntentData(intent);

			listener.cancel(intent);
		}
	}

	/**
	 * Builds the result: hex ciphertext, HMAC of its lowercase form followed by the hex, optional
	 * public-key payloads, a second HMAC over data padded to maxLength, a length mask, key, length
	 * and a combined string.
	 */
	public void setIntentData(Intent intent) {
		// 팝업 메세지 캔슬
		if (m_toast != null) {
			m_toast.cancel();
		}

		if (transKeyViewData.dummyData.length() > 0) {
			// set encrypted data
			String decCryptoWords = TransKeyCipher.asHexString(transKeyViewData.encryptedData);
			intent.putExtra("", decCryptoWords);

			byte[] securekey = transKeyCipher.getSecureKey();

			String hmacS;
			// The HMAC is computed over the lowercased hex with the cipher's secure key; its hex
			// form is prefixed to the ciphertext.
			hmacS = TransKeyCipher.asHexString(HmacAlgorithm
					.computeHmac(decCryptoWords.toLowerCase(), securekey, 16));

			String data = new StringBuilder().insert(0, hmacS).append(decCryptoWords).toString();

			intent.putExtra("", data);

			// Each public-key payload is added only when its key string is non-null and non-empty.
			if (rsaPubKey != null && rsaPubKey.equals("") != true) {
				intent.putExtra("", RsaHybridEncryptor.encryptPayload(rsaPubKey, data, securekey));
			}

			if (eccPubKey != null && eccPubKey.equals("") != true) {
				intent.putExtra(
						"",
						RsaPayloadEncryptor.encryptPayload(eccPubKey, data, securekey));
			}

			// Pads to maxLength with encrypted blocks whose type and code bytes are 0; maxLength 8
			// with 3 typed adds 5 blocks.
			if (transKeyViewData.inputLength > 0 && transKeyViewData.inputLength < transKeyViewData.maxLength) {
				int padding_length = transKeyViewData.maxLength
						- transKeyViewData.inputLength;

				for (int i = 0; i < padding_length; i++) {

					final byte[] dec_data = new byte[16];
					dec_data[0] = 0;// Nodata
					dec_data[1] = 0;// Nodata
					// random 함수를 이용해 14개 데이터를 랜덤을 발생 하게 한다
					if (m_SameKeyEncryptEnable) {
						RandomSource randomSource = RandomSource.getInstance();
						byte[] random_rand = new byte[16 - 2];
						randomSource.nextBytes(random_rand);
						System.arraycopy(random_rand, 0, dec_data, 2, 16 - 2);

					}
					else {
						System.arraycopy(
								new byte[16 - 2],
								0, dec_data, 2, 16 - 2);
					}
					// decCryptoWords grows here after the earlier extras were stored, so those
					// extras carry the unpadded ciphertext.
					String enkey = Utils.byteArrayToHex(transKeyCipher.encryptData(dec_data, 16));
					decCryptoWords = new StringBuilder().insert(0, decCryptoWords).append(enkey).toString();
				}
			}

			// The second HMAC covers the padded string.
			String hmacS2 = TransKeyCipher.asHexString(HmacAlgorithm
					.computeHmac(decCryptoWords.toLowerCase(), securekey, 16));

			intent.putExtra("", new StringBuilder().insert(0, hmacS2).append(decCryptoWords).toString());

			// set length
			StringBuffer sb = new StringBuffer();
			// One mask character per dummy char, so the string length matches the number of keys
			// typed.
			for (int i = 0; i < transKeyViewData.dummyData.length(); i++) {
				sb.append(Sha1.xorDecode(""));
			}
			String lengthData = (sb.length() != 0) ? sb.toString() : "";
			intent.putExtra("", lengthData);

			intent.putExtra("", transKeyCipher.getSecureKey());
			intent.putExtra("", transKeyViewData.inputLength);

			intent.putExtra("",
					new StringBuilder().insert(0, PopupWindows.decode(""))
							.append(TransKeyCipher.asHexString(transKeyCipher.getSecureKey()))
							.append(
									TransKeyCipher.asHexString(transKeyViewData.encryptedData)).toString());

			// uniqueIdMode 1 adds the device id and a HMAC-prefixed copy of it under the same
			// secure key.
			if (transKeyViewData.uniqueIdMode == 1) {
				// 고유키 생성
				String uniqueID = getUniqueID();

				String hmac;
				hmac = TransKeyCipher.asHexString(HmacAlgorithm
						.computeHmac(uniqueID.toLowerCase(), securekey, 16));

				StringBuilder uniqueData = new StringBuilder();
				uniqueData.append(hmac);
				uniqueData.append(uniqueID);

				intent.putExtra("", uniqueID);
				intent.putExtra("", uniqueData.toString());
			}
		}
		else {
			// With no input, empty strings, the secure key and a length of 0 are put instead.
			intent.putExtra("", "");
			intent.putExtra("", transKeyCipher.getSecureKey());
			intent.putExtra("", "");
			intent.putExtra("", 0);
			intent.putExtra("", "");
			intent.putExtra("", "");

			if (transKeyViewData.uniqueIdMode == 1) {
				// 고유키 생성
				byte[] securekey = transKeyCipher.getSecureKey();
				String uniqueID = getUniqueID();

				String hmac;
				hmac = TransKeyCipher.asHexString(HmacAlgorithm
						.computeHmac(uniqueID.toLowerCase(), securekey, 16));

				StringBuilder uniqueData = new StringBuilder();
				uniqueData.append(hmac);
				uniqueData.append(uniqueID);

				intent.putExtra("", uniqueID);
				intent.putExtra("", uniqueData.toString());
			}
		}
	}

	/**
	 * Entry point for finishing from outside the view; done follows the same minLength rule as the
	 * done key and a refresh follows either way.
	 */
	public void finishTransKey(boolean done) {
		// 취소가 아닌경우 done처리를 위한
		if (done) {
			if (transKeyViewData.minLength > 0 && transKeyViewData.inputLength < transKeyViewData.minLength) {
				showMinMessageDialog();
			}
			else {
				handleClose(null);
			}
		}
		else {
			// 취소 이벤트 처리
			handleCancel(null);
		}
		FetchComplete();
	}

	/**
	 * Like handleCancel, but reports to listener.done.
	 */
	private void handleClose(String errmsg) {
		if (listener != null) {
			Intent intent = new Intent();
			if (errmsg != null && errmsg.length() > 0) {
				intent.putExtra("", 0);
				intent.putExtra("", errmsg);
			}
			setIntentData(intent);

			listener.done(intent);
		}

	}

	/**
	 * 입력 완료 보안키패드 view 처리.
	 */

	public void FetchComplete() {
		if (transKeyViewData.inputLength == 0) {
			if (editText != null) {
				if (transKeyViewData.inputTextSize > 0) {
					editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, transKeyViewData.inputTextSize);
				}
				editText.setHintTextColor(Color.GRAY);
				editText.setHint(transKeyViewData.hintMessage);
			}

			if (m_btnClearAll != null) {
				if (m_useClearButton) {
					m_btnClearAll.setVisibility(View.INVISIBLE);
				}
			}
		}
		else {
			if (editText != null) {
				editText.setHint("");
			}

			if (m_btnClearAll != null) {
				if (m_useClearButton) {
					m_btnClearAll.setVisibility(View.VISIBLE);
				}
			}
		}

		if (transKeyViewData.maxLength <= transKeyViewData.inputLength) {
			return;
		}
		setSpaceKeyClickable();
	}

	/**
	 * The top of the visible frame is taken as status bar height; in fullScreen the last value, 0
	 * unless set before, is kept.
	 */
	public void getStatusBarHeight() {

		if (transKeyViewData.fullScreen) {
			return;
		}

		Rect rectangle = new Rect();
		Window window = kWindow;
		window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
		m_iStatusBarHeight = rectangle.top;
	}

	/**
	 * 버튼 클릭시 확대 영역 표시
	 *
	 * @param drawImageId
	 * @param keyPressed
	 */
	public void TouchZoomDown(int drawImageId, KeyButton keyPressed) {
		int[] location = new int[2];
		keyPressed.getLocationOnScreen(location);
		int keyX = location[0];

		Rect keyRect = new Rect();
		keyPressed.getGlobalVisibleRect(keyRect);
		int keyY = keyRect.top;

		int nIndex = keyPressed.columnIndex;

		Drawable drawable;
		if (curKeyPad.keyPadType == 4) {
			drawable = m_dNumberPopup;
		}
		else {
			// Column 0 gets the left balloon, column 10 the right one, and every other column the
			// middle one.
			if (nIndex != 0) {
				if (nIndex != 10)
					drawable = m_dMidQuertyPopup;
				else
					drawable = m_dRightQuertyPopup;
			}
			else
				drawable = m_dLeftQuertyPopup;
		}

		if (m_containerZoom == null) {
			return;
		}

		final int defaultImageId = 0;
		int childCount = m_containerZoom.getChildCount();
		Button btn = null;
		if (childCount > 0) {
			// 팝업 버튼을 재사용하도록함
			for (int i = 0; i < childCount; i++) {
				View v = m_containerZoom.getChildAt(i);
				Integer tag = (Integer) v.getTag();
				if (tag != null && tag.intValue() == defaultImageId) {
					btn = (Button) v;
					btn.setVisibility(View.VISIBLE);
				}
			}

		}

		if (btn == null) {
			btn = new Button(context);
			btn.setTag(Integer.valueOf(defaultImageId));
		}

		// Returns before touching layout when the balloon image could not be loaded.
		if (drawable == null) {
			return;
		}
		btn.setBackgroundDrawable(drawable);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// 원본 이미지 크기 계산
		int nWidth = drawable.getIntrinsicWidth();
		int nHeight = drawable.getIntrinsicHeight();

		// 계산한 비율만큼의 이미지 크기 산출
		int nScaledWidth = (int) (nWidth * curKeyPad.getScaleRate());
		int nScaledHeight = (int) (nHeight * curKeyPad.getScaleRate());

		// The number pad shows only the balloon, placed at the key's popupLeft and the key top
		// minus the status bar.
		if (curKeyPad.keyPadType == 4) {
			int iPopupMarginX = keyPressed.popupLeft;
			int iPopupMarginY = keyY - m_iStatusBarHeight;

			params.width = nScaledWidth;
			params.height = nScaledHeight;

			params.setMargins(iPopupMarginX, iPopupMarginY, 0, 0);
			if (childCount == 0) {
				m_containerZoom.addView(btn, params);
			}
			else {
				btn.setLayoutParams(params);
			}
			return;
		}

		// Balloon 200x300 at scale 1.0, key top 1500 and status bar 60 give Y = 1500 - (210 + 60)
		// = 1230; with key width 100 the diff is 100, so X is keyX - 50 mid, keyX - 100 right and
		// keyX left.
		int popupWidth = (int) (nScaledWidth * landKeypadScale);
		int popupHeight = (int) (nScaledHeight * landKeypadScale);
		int popupMarginY = (int) (keyY - (popupHeight * 0.7 + m_iStatusBarHeight));
		int keyWidthDiff = popupWidth - (int) (keyPressed.keyWidth * landKeypadScale);
		int popupMarginX = nIndex == 0 ? keyX : keyX - (nIndex != 10 ? keyWidthDiff / 2 : keyWidthDiff);

		DebugLog.logDebug("",
				new StringBuilder().insert(0, Sha1.xorDecode("")).append(getLeftSoftBarSize()).toString());

		// Subtracts a left navigation bar, since margins are relative to the overlay and not the
		// screen.
		popupMarginX -= getLeftSoftBarSize();

		params.width = popupWidth;
		params.height = popupHeight;

		params.setMargins(popupMarginX, popupMarginY, 0, 0);
		// childCount 0 means the balloon is new and is added; otherwise the existing one only gets
		// new layout.
		if (childCount == 0) {
			m_containerZoom.addView(btn, params);
		}
		else {
			btn.setLayoutParams(params);
		}

		// 키 이미지 버튼
		int imageChildCount = m_containerZoom.getChildCount();
		Button imageBtn = null;
		if (imageChildCount > 0) {
			for (int i = 0; i < imageChildCount; i++) {
				View v = m_containerZoom.getChildAt(i);
				Integer tag = (Integer) v.getTag();
				if (tag != null && tag.intValue() == 1) {
					imageBtn = (Button) v;
					imageBtn.setVisibility(View.VISIBLE);
				}
			}
		}
		if (imageBtn == null) {
			imageBtn = new Button(context);
			imageBtn.setTag(Integer.valueOf(1));
		}
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		Drawable keyDrawable = resources.getDrawable(drawImageId);
		imageBtn.setBackgroundDrawable(keyDrawable);

		int imageWidth = (int) (keyDrawable.getIntrinsicWidth() * 1.0);
		int imageHeight = (int) (keyDrawable.getIntrinsicHeight() * 1.0);

		int scaledImageWidth = (int) (imageWidth * curKeyPad.getScaleRate());
		int scaledImageHeight = (int) (imageHeight * curKeyPad.getScaleRate());

		imageParams.width = scaledImageWidth;
		imageParams.height = scaledImageHeight;
		double marginOffset = 1.5;
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

			marginOffset = 1.1;
		}

		// Centres the key image horizontally inside the balloon.
		int marginRight = drawable != m_dLeftQuertyPopup && drawable != m_dRightQuertyPopup
				? (popupWidth - scaledImageWidth) / 2 : (int) (popupWidth * 1.0 - scaledImageWidth) / 2;

		int margin_left = popupMarginX + marginRight;
		// Moves the image below the balloon top by half the width difference times 1.5, or 1.1 in
		// landscape; width 200 and image 120 give 40 * 1.5 = 60.
		int margin_top = popupMarginY + (int) ((popupWidth - scaledImageWidth) / 2
				* marginOffset);

		imageParams.setMargins(margin_left, margin_top, 0, 0);

		// A count of 1 means only the balloon exists, so the key image button is added now.
		if (imageChildCount == 1) {
			m_containerZoom.addView(imageBtn, imageParams);
		}
		else {
			imageBtn.setLayoutParams(imageParams);
		}

	}

	/**
	 * Restores the preview image from a stored image name, using the current prefix;
	 * m_lastInputView has to exist.
	 */
	public void reloadLastInput(String key) {
		if (key != null) {
			lastImageStr = key;

			int resid = resources.getIdentifier(new StringBuilder().insert(0, m_CustomNaviLastInputImage_Prefix)
					.append(lastImageStr).toString(), PopupWindows.decode(""), context.getPackageName());

			if (lastImageStr != null) {
				Drawable drawableImg = resources.getDrawable(resid);
				m_lastInputView.setImageDrawable(drawableImg);
			}
		}
	}

	/**
	 * Finds the zoom overlay, clears its background, and loads the balloon images; the number
	 * balloon depends on keypadTheme 0 to 2 and is stretched in portrait when popupScale is set.
	 */
	private void getPopupRes() {
		String strTemp = context.getPackageName();
		int id = resources.getIdentifier(PopupWindows.decode(""), Sha1.xorDecode(""), strTemp);
		m_containerZoom = (RelativeLayout) findViewById(id);

		if (m_containerZoom != null) {
			m_containerZoom.setBackground(null);
		}

		switch (transKeyViewData.keypadTheme) {
			case 0:
				id = resources.getIdentifier(PopupWindows.decode(""), Sha1.xorDecode(""), strTemp);
				break;
			case 1:
				id = resources.getIdentifier(PopupWindows.decode(""), Sha1.xorDecode(""), strTemp);
				break;
			case 2:
				id = resources.getIdentifier(PopupWindows.decode(""), Sha1.xorDecode(""), strTemp);
				break;

			default:
				break;
		}
		m_dNumberPopup = resources.getDrawable(id);

		// 세로 화면에서 팝업 이미지의 높이 스케일 변경
		if (this.resources.getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE
				&& this.transKeyViewData.popupScale != 0.0f) {
			this.m_dNumberPopup = this.resize(this.m_dNumberPopup);
		}

		id = resources.getIdentifier(PopupWindows.decode(""), Sha1.xorDecode(""), strTemp);
		m_dLeftQuertyPopup = resources.getDrawable(id);

		id = resources.getIdentifier(PopupWindows.decode(""), Sha1.xorDecode(""), strTemp);
		// If the first middle-balloon name is missing, a second name is tried.
		if (id == 0) {
			id = resources.getIdentifier(PopupWindows.decode(""), Sha1.xorDecode(""), strTemp);
		}

		m_dMidQuertyPopup = resources.getDrawable(id);

		id = resources.getIdentifier(PopupWindows.decode(""), Sha1.xorDecode(""), strTemp);
		m_dRightQuertyPopup = resources.getDrawable(id);
	}

	/**
	 * Keeps the width and scales the height by popupScale; 200x100 with 1.5 becomes 200x150. The
	 * drawable must be a BitmapDrawable.
	 */
	private Drawable resize(Drawable image) {
		Bitmap d = ((BitmapDrawable) image).getBitmap();
		Bitmap bitmapOrig = Bitmap.createScaledBitmap(d,
				d.getWidth(),
				Math.round(d.getHeight() * this.transKeyViewData.popupScale), false);
		return new BitmapDrawable(getResources(), bitmapOrig);
	}

	// get left navigation height
	// bottom navigation이 left에 있는 세로화면일경우 또는 왼쪽 네비게이션 바가 있는경우를 처리하기 위함
	// 만약 Bottom navigation의 width를 확보한 넓이가 있는 경우에는 동일한 값이 나온다.
	// 따라서 popup 처리시 KEY width를 기준으로 처리하는 부분에 얘기치 못한 버그가 발생할수 있으니 사용시 주의

	private int getLeftSoftBarSize() {
		Rect rectangle = new Rect();
		Window window = kWindow;
		window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

		Resources res = context.getResources();
		int resourceId = res.getIdentifier(Sha1.xorDecode(""), PopupWindows.decode(""), Sha1.xorDecode(""));
		DebugLog.logDebug("",
				new StringBuilder().insert(0, PopupWindows.decode(""))
						.append(res.getDimensionPixelSize(resourceId)).append(Sha1.xorDecode(""))
						.append(rectangle.left).toString());
		if (resourceId > 0) {
			return rectangle.left;
		}
		else {
			return 0;
		}
	}

	public String getUniqueID() {
		return ITranskeyCommon.getUniqueID(context);
	}

	public void setWindow(Window window) {
		kWindow = window;
	}

	/**
	 * Toast or dialog depending on minMessageAsToast; the default text starts with minLength and
	 * minLengthMessage replaces it when non-empty.
	 */
	private void showMinMessageDialog() {
		if (transKeyViewData.minMessageAsToast) {
			String strMessage = transKeyViewData.minLength +
					PopupWindows.decode("");
			if (transKeyViewData.minLengthMessage != null && transKeyViewData.minLengthMessage.length() > 0) {
				strMessage = transKeyViewData.minLengthMessage;
			}

			if (m_toast != null) {
				m_toast.setText(strMessage);
			}
			else {
				m_toast = Toast.makeText(context, strMessage, Toast.LENGTH_LONG);
			}

			// The toast sits a tenth of the display width above centre, for example -108 for width
			// 1080.
			int popupMarginY = 0 - curKeyPad.displaySize.x / 10;

			m_toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, popupMarginY);
			m_toast.show();

			return;
		}
		else {
			String strMessage = transKeyViewData.minLength +
					Sha1.xorDecode("");
			if (transKeyViewData.minLengthMessage != null && transKeyViewData.minLengthMessage.length() > 0) {
				strMessage = transKeyViewData.minLengthMessage;
			}

			String strButton = PopupWindows.decode("");
			if (transKeyViewData.languageType == 0) {
				strButton = PopupWindows.decode("");
			}
			else if (transKeyViewData.languageType == 2) {
				strButton = Sha1.xorDecode("");
			}

			if (popupTitleMsg != null && popupTitleMsg.length() > 0) {
				new AlertDialog.Builder(context).setTitle(popupTitleMsg)
						.setMessage(strMessage)
						.setPositiveButton(strButton, new DialogInterface.OnClickListener() {

							// The button only dismisses the dialog; input stays as it is.
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						})
						.show();
			}
			else {
				new AlertDialog.Builder(context).setTitle(strMessage)

						.setPositiveButton(strButton, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						})
						.show();
			}
		}
	}

	/**
	 * Disables the space key when the keypad is not type 4 and input is full, and enables it
	 * otherwise.
	 */
	private void setSpaceKeyClickable() {
		if (curKeyPad != null && transKeyViewData != null) {
			if (curKeyPad.keyPadType != 4 && transKeyViewData.maxLength == transKeyViewData.inputLength) {
				KeyButton spaceKey = curKeyPad.getSpaceKey();
				if (spaceKey != null) {
					spaceKey.setClickable(false);
				}
			}
			else {
				KeyButton spaceKey = curKeyPad.getSpaceKey();
				if (spaceKey != null) {
					spaceKey.setClickable(true);
				}
			}
		}
	}

	/**
	 * Called on key press: measures the status bar, hides any previous popup, and skips the new
	 * one once input is full.
	 */
	@Override
	public void onDrawPopup(KeyButton btn) {
		getStatusBarHeight();

		DebugLog.logDebug("",
				new StringBuilder().insert(0, Sha1.xorDecode("")).append(m_iStatusBarHeight)
						.toString());
		TouchZoomUp();
		if (btn != null) {
			if (transKeyViewData.maxLength <= transKeyViewData.inputLength) {
				return;
			}
			int keyCode = btn.keyCode;
			String strRec = ITranskeyCommon.getKeyImageName(curKeyPad.keyPadType, keyCode);
			int imageId = resources.getIdentifier(strRec, PopupWindows.decode(""), getContext().getPackageName());
			TouchZoomDown(imageId, btn);
		}
	}

	/**
	 * Reads the theme resource id of the context by reflection; any failure gives 0.
	 */
	private int getThemeId() {
		Class<?> c = Context.class;
		try {
			Method m = c.getMethod(PopupWindows.decode(""));
			m.setAccessible(true);
			return ((Integer) m.invoke(context)).intValue();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * SoundPool with up to 5 streams; if the resource is missing soundid stays 0 and nothing
	 * plays.
	 */
	private void loadSound(Context context) {
		sound_pool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		int resid = resources.getIdentifier(PopupWindows.decode(""), Sha1.xorDecode(""), context.getPackageName());
		if (resid != 0)
			soundid = sound_pool.load(context, resid, 1);
	}

	/**
	 * handleCharacter calls this only when maxLengthMessage is non-empty; in the dialog branch any
	 * non-null maxLengthMessage replaces the default text.
	 */
	private void showMaxMessage() {
		if (transKeyViewData.maxMessageAsToast) {
			String strMessage = transKeyViewData.minLength +
					Sha1.xorDecode("");
			if (transKeyViewData.maxLengthMessage != null && transKeyViewData.maxLengthMessage.length() > 0) {
				strMessage = transKeyViewData.maxLengthMessage;
			}

			if (m_toast != null) {
				m_toast.setText(strMessage);
			}
			else {
				m_toast = Toast.makeText(context, strMessage, Toast.LENGTH_LONG);
			}
			int popupMarginY = 0 - curKeyPad.displaySize.x / 10;
			m_toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, popupMarginY);
			m_toast.show();

			return;
		}
		else {
			String strMessage = transKeyViewData.minLength +
					PopupWindows.decode("");
			if (transKeyViewData.maxLengthMessage != null) {
				strMessage = transKeyViewData.maxLengthMessage;
			}

			String strPositiveMessage = Sha1.xorDecode("");
			if (transKeyViewData.languageType == 0) {
				strPositiveMessage = Sha1.xorDecode("");
			}
			else if (transKeyViewData.languageType == 2) {
				strPositiveMessage = PopupWindows.decode("");
			}

			if (popupTitleMsg != null && popupTitleMsg.length() > 0) {
				new AlertDialog.Builder(context).setTitle(popupTitleMsg)
						.setMessage(strMessage)
						.setPositiveButton(strPositiveMessage, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						})
						.show();
			}
			else {
				new AlertDialog.Builder(context).setTitle(strMessage)

						.setPositiveButton(strPositiveMessage, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						})
						.show();
			}
		}
	}

	/**
	 * Sets a text view looked up by name; a missing view is ignored.
	 */
	public void setInfoMessage(String str) {
		String strTemp = context.getPackageName();

		TextView domainText = (TextView) findViewById(resources.getIdentifier(PopupWindows.decode(""), Sha1.xorDecode(""), strTemp));
		if (domainText != null) {
			domainText.setText(str);
		}
	}

	public int getInputLength() {
		return transKeyViewData.inputLength;
	}

	public void setNoticeMessage(String message) {
		String strTemp = context.getPackageName();
		TextView domainText = (TextView) findViewById(resources.getIdentifier(Sha1.xorDecode(""), PopupWindows.decode(""), strTemp));
		if (domainText != null) {
			domainText.setText(message);
		}
	}

	/**
	 * Only logs when sound is off; it plays nothing itself.
	 */
	private void playBtnEffectOnlyInternalSound(KeyButton btn) {
		if (!transKeyViewData.useSound) {
			DebugLog.logDebug("", Sha1.xorDecode(""));
		}
	}

	public void playBtnEffectOnlyResSound() {
		if (!transKeyViewData.useSound) {
			return;
		}

		AudioManager audioManager = (AudioManager) context.getSystemService(PopupWindows.decode(""));

		// Plays only in normal ringer mode; silent and vibrate stay quiet.
		switch (audioManager.getRingerMode()) { // 무음 모드가 아니면 play된다.
			case AudioManager.RINGER_MODE_SILENT:
			case AudioManager.RINGER_MODE_VIBRATE:
				break;
			case AudioManager.RINGER_MODE_NORMAL:
				DebugLog.logDebug("", Sha1.xorDecode(""));
				if (soundid != 0) {
					sound_pool.play(soundid, 1, 1, 0, 0, 1);
				}
				break;
		}
	}

	/**
	 * Hides every zoom child without removing it, so TouchZoomDown can find and reuse them by tag.
	 */
	public void TouchZoomUp() {
		if (m_containerZoom == null) {
			return;
		}

		int childCount = m_containerZoom.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View v = m_containerZoom.getChildAt(i);
			v.setVisibility(View.INVISIBLE);
		}
	}
}
