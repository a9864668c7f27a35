package com.quarira.transkey;

import android.graphics.Color;
import android.os.Bundle;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The options of a keypad, read from the extras of the Intent the host prepares (for TransKeyActivity or
 * TransKeyPatternActivity), and the state of its input: the encrypted key blocks, the input length and one
 * dummy character per typed key.
 */
public class KeypadOptions implements Serializable {
	private static final long serialVersionUID = 1L;

	// Extra keys; the ones TransKeyCtrl also reads are its own.
	public static final String EXTRA_KEYPAD_TYPE = TransKeyCtrl.EXTRA_KEYPAD_TYPE;
	public static final String EXTRA_MAX_LENGTH = TransKeyCtrl.EXTRA_MAX_LENGTH;
	public static final String EXTRA_MIN_LENGTH = TransKeyCtrl.EXTRA_MIN_LENGTH;
	public static final String EXTRA_MAX_LENGTH_MESSAGE = TransKeyCtrl.EXTRA_MAX_LENGTH_MESSAGE;
	public static final String EXTRA_MIN_LENGTH_MESSAGE = TransKeyCtrl.EXTRA_MIN_LENGTH_MESSAGE;
	public static final String EXTRA_HINT = TransKeyCtrl.EXTRA_HINT;
	public static final String EXTRA_RSA_PUBLIC_KEY = TransKeyCtrl.EXTRA_RSA_PUBLIC_KEY;
	public static final String EXTRA_ECC_PUBLIC_KEY = "mTK_eccPublicKey";
	public static final String EXTRA_MAX_MESSAGE_AS_TOAST = "mTK_maxMessageAsToast";
	public static final String EXTRA_MIN_MESSAGE_AS_TOAST = "mTK_minMessageAsToast";
	public static final String EXTRA_LICENSE_KEY = "mTK_licenseKey";
	public static final String EXTRA_THEME = "mTK_keypadTheme";
	public static final String EXTRA_LANGUAGE = "mTK_languageType";
	public static final String EXTRA_DISPLAY_MODE = "mTK_displayMode";
	public static final String EXTRA_HIDE_TIMER_DELAY = "mTK_hideTimerDelay";
	public static final String EXTRA_MASK_IMMEDIATELY = "mTK_maskImmediately";
	public static final String EXTRA_USE_CURSOR = "mTK_showCursor";
	public static final String EXTRA_USE_CUSTOM_CURSOR = "mTK_useCustomCursor";
	public static final String EXTRA_INPUT_IMAGE_REDUCE_RATE = "mTK_editCharReduceRate";
	public static final String EXTRA_INPUT_TEXT_SIZE = "mTK_setHintTextSize";
	public static final String EXTRA_USE_CLEAR_BUTTON = "mTK_useClearButton";
	public static final String EXTRA_LINE3_PADDING = "mTK_line3Padding";
	public static final String EXTRA_TOP_PADDING = "mTK_topPadding";
	public static final String EXTRA_HIGHEST_TOP_PADDING = "mTK_highestTopPadding";
	public static final String EXTRA_USE_NUMPAD_CANCEL_BUTTON = "mTK_useNumpadCancelButton";
	public static final String EXTRA_SAME_KEY_ENCRYPT = "mTK_sameKeyEncryptEnable";
	public static final String EXTRA_POPUP_TITLE = "mTK_popupTitleMessage";
	public static final String EXTRA_DISABLE_BUTTON_EFFECT = "mTK_disableButtonEffect";
	public static final String EXTRA_FULL_SCREEN = "mTK_fullScreen";
	public static final String EXTRA_DOMAIN_MESSAGE = "mTK_domainMessage";
	public static final String EXTRA_INFO_MESSAGE = "mTK_infoMessage";
	public static final String EXTRA_B2_MESSAGE = "mTK_b2Message";
	public static final String EXTRA_UPPER_FIX_MODE = "mTK_upperFixMode";
	public static final String EXTRA_USE_SHIFT_LOCK = "mTK_useShiftLock";
	public static final String EXTRA_AUTO_FINISH = "mTK_autoFinish";
	public static final String EXTRA_USE_B1_KEY = "mTK_useB1Key";
	public static final String EXTRA_USE_KOREAN_KEY = "mTK_useKoreanKey";
	public static final String EXTRA_IGNORE_UNMASK_KEY = "mTK_ignoreUnmaskKey";
	public static final String EXTRA_USE_LANDSCAPE_SCALE = "mTK_useLandscapeScale";
	public static final String EXTRA_SCALE_FOOTER_VIEW = "mTK_scaleFooterView";
	public static final String EXTRA_USE_SOUND = "mTK_useSound";
	public static final String EXTRA_POPUP_SCALE = "mTK_popupScale";
	public static final String EXTRA_UNIQUE_ID_MODE = "mTK_uniqueIdMode";
	public static final String EXTRA_TALK_BACK = "mTK_useTalkBack";
	public static final String EXTRA_PATTERN_COLOR = "mTK_patternColor";
	public static final String EXTRA_PATTERN_ACTIVE_COLOR = "mTK_patternActiveColor";
	public static final String EXTRA_LINE_COLOR = "mTK_lineColor";
	public static final String EXTRA_STEALTH_MODE = "mTK_stealthMode";
	public static final String EXTRA_DOT_SIZE_RATIO = "mTK_dotSizeRatio";
	public static final String EXTRA_LINE_SIZE_RATIO = "mTK_lineSizeRatio";
	public static final String EXTRA_CLEAR_PATTERN_DELAY = "mTK_clearPatternDelay";
	public static final String EXTRA_PATTERN_DOT_COUNT = "mTK_patternDotCount";
	public static final String EXTRA_WARNING_MESSAGE = "mTK_warningMessage";
	public static final String EXTRA_WARNING_MESSAGE_COLOR = "mTK_warningMessageColor";
	public static final String EXTRA_WARNING_MESSAGE_DELAY = "mTK_warningMessageDelay";
	public static final String EXTRA_ANIMATION_MS = "mTK_animationMs";
	public static final String EXTRA_USE_ANIMATION = "mTK_useAnimation";
	public static final String EXTRA_USE_DUMMY_DATA = "mTK_useDummyData";

	// Keypad type: 4 numbers, 5 lower case, 6 upper case, 7 and 8 symbols, 9 Korean.
	public int keypadType;
	public int currentKeypadType;
	public int previousKeypadType = 0;
	public int keypadTheme;
	// 0 Korean; other values select the done and cancel images and the dialog buttons of another language.
	public int languageType;
	public int maxLength;
	public int minLength;
	public String maxLengthMessage;
	public String minLengthMessage;
	public boolean maxMessageAsToast;
	public boolean minMessageAsToast;
	public String hintMessage;
	public String popupTitleMessage;
	public String domainMessage;
	public String infoMessage;
	public String b2Message;

	// Input line: 0, 2, 3 and 4 show key images (2 masked after hideTimerDelay seconds, 3 masked at once,
	// 4 only the last key), 1 text marks.
	public int displayMode;
	public int hideTimerDelay;
	public boolean maskImmediately;
	public boolean useCursor;
	public boolean useCustomCursor;
	public int inputImageReduceRate;
	public int inputTextSize;
	public boolean useClearButton;

	public int line3Padding;
	public int topPadding;
	public int highestTopPadding;
	public boolean fullScreen;
	public boolean useLandscapeScale;
	public boolean scaleFooterView;
	public float popupScale;
	public boolean disableButtonEffect;
	public boolean useSound;

	public boolean useNumpadCancelButton;
	public boolean upperFixMode;
	public boolean useShiftLock;
	public boolean autoFinish;
	public boolean useB1Key;
	public boolean useKoreanKey;
	public boolean ignoreUnmaskKey;

	// Each key block carries 14 random bytes, so that the same key never gives the same block.
	public boolean sameKeyEncryptEnable;
	// Public keys the result is also encrypted with (Base64 X.509).
	public String rsaKey;
	public String eccPublicKey;
	// 1: the result carries the device's unique id (ITranskeyCommon.getUniqueID) with its HMAC.
	public int uniqueIdMode;
	public String licenseKey;

	// Pattern keypad.
	public boolean talkBack;
	public int patternColor;
	public int patternActiveColor;
	public int lineColor;
	public boolean stealthMode;
	public float dotSizeRatio;
	public float lineSizeRatio;
	public int clearPatternDelay;
	public int patternDotCount;
	public String warningMessage;
	public int warningMessageColor;
	public int warningMessageDelay;
	public int animationMs;
	public boolean useAnimation;
	// Random filler in each pattern block and random dummy blocks between them.
	public boolean useDummyData;

	// Input state of the key keypad.
	public byte[] encryptedData;
	public int inputLength;
	public String dummyData = "";
	// Key order (blank keys as ' ') of each letter keypad, 5 to 9, to show it again the same way.
	public StringBuffer[] keyLayouts = new StringBuffer[5];

	// Input state of the pattern keypad.
	public byte[] cipherData;
	public int dataLength;

	// Called instead of the activity result when set.
	public transient ITransKeyActionListener actionListener;

	public KeypadOptions(Bundle extras) {
		Bundle b = extras != null ? extras : new Bundle();
		keypadType = b.getInt(EXTRA_KEYPAD_TYPE, TransKeyCtrl.KEYPAD_TYPE_NUMBER);
		currentKeypadType = keypadType;
		keypadTheme = b.getInt(EXTRA_THEME, 0);
		languageType = b.getInt(EXTRA_LANGUAGE, 0);
		maxLength = b.getInt(EXTRA_MAX_LENGTH, 16);
		minLength = b.getInt(EXTRA_MIN_LENGTH, 0);
		maxLengthMessage = b.getString(EXTRA_MAX_LENGTH_MESSAGE);
		minLengthMessage = b.getString(EXTRA_MIN_LENGTH_MESSAGE);
		maxMessageAsToast = b.getBoolean(EXTRA_MAX_MESSAGE_AS_TOAST, false);
		minMessageAsToast = b.getBoolean(EXTRA_MIN_MESSAGE_AS_TOAST, false);
		hintMessage = b.getString(EXTRA_HINT);
		popupTitleMessage = b.getString(EXTRA_POPUP_TITLE);
		domainMessage = b.getString(EXTRA_DOMAIN_MESSAGE, "");
		infoMessage = b.getString(EXTRA_INFO_MESSAGE, "");
		b2Message = b.getString(EXTRA_B2_MESSAGE);

		displayMode = b.getInt(EXTRA_DISPLAY_MODE, 0);
		hideTimerDelay = b.getInt(EXTRA_HIDE_TIMER_DELAY, 2);
		maskImmediately = b.getBoolean(EXTRA_MASK_IMMEDIATELY, false);
		useCursor = b.getBoolean(EXTRA_USE_CURSOR, true);
		useCustomCursor = b.getBoolean(EXTRA_USE_CUSTOM_CURSOR, false);
		inputImageReduceRate = b.getInt(EXTRA_INPUT_IMAGE_REDUCE_RATE, 0);
		inputTextSize = b.getInt(EXTRA_INPUT_TEXT_SIZE, 0);
		useClearButton = b.getBoolean(EXTRA_USE_CLEAR_BUTTON, true);

		line3Padding = b.getInt(EXTRA_LINE3_PADDING, 0);
		topPadding = b.getInt(EXTRA_TOP_PADDING, 0);
		highestTopPadding = b.getInt(EXTRA_HIGHEST_TOP_PADDING, 0);
		fullScreen = b.getBoolean(EXTRA_FULL_SCREEN, false);
		useLandscapeScale = b.getBoolean(EXTRA_USE_LANDSCAPE_SCALE, false);
		scaleFooterView = b.getBoolean(EXTRA_SCALE_FOOTER_VIEW, false);
		popupScale = b.getFloat(EXTRA_POPUP_SCALE, 0f);
		disableButtonEffect = b.getBoolean(EXTRA_DISABLE_BUTTON_EFFECT, false);
		useSound = b.getBoolean(EXTRA_USE_SOUND, false);

		useNumpadCancelButton = b.getBoolean(EXTRA_USE_NUMPAD_CANCEL_BUTTON, false);
		upperFixMode = b.getBoolean(EXTRA_UPPER_FIX_MODE, false);
		useShiftLock = b.getBoolean(EXTRA_USE_SHIFT_LOCK, false);
		autoFinish = b.getBoolean(EXTRA_AUTO_FINISH, false);
		useB1Key = b.getBoolean(EXTRA_USE_B1_KEY, true);
		useKoreanKey = b.getBoolean(EXTRA_USE_KOREAN_KEY, false);
		ignoreUnmaskKey = b.getBoolean(EXTRA_IGNORE_UNMASK_KEY, false);

		sameKeyEncryptEnable = b.getBoolean(EXTRA_SAME_KEY_ENCRYPT, true);
		rsaKey = b.getString(EXTRA_RSA_PUBLIC_KEY);
		eccPublicKey = b.getString(EXTRA_ECC_PUBLIC_KEY);
		uniqueIdMode = b.getInt(EXTRA_UNIQUE_ID_MODE, 0);
		licenseKey = b.getString(EXTRA_LICENSE_KEY, "");

		talkBack = b.getBoolean(EXTRA_TALK_BACK, false);
		patternColor = b.getInt(EXTRA_PATTERN_COLOR, Color.GRAY);
		patternActiveColor = b.getInt(EXTRA_PATTERN_ACTIVE_COLOR, 0xFF1E88E5);
		lineColor = b.getInt(EXTRA_LINE_COLOR, 0xFF1E88E5);
		stealthMode = b.getBoolean(EXTRA_STEALTH_MODE, false);
		dotSizeRatio = b.getFloat(EXTRA_DOT_SIZE_RATIO, 0.12f);
		lineSizeRatio = b.getFloat(EXTRA_LINE_SIZE_RATIO, 0.04f);
		clearPatternDelay = b.getInt(EXTRA_CLEAR_PATTERN_DELAY, 700);
		patternDotCount = b.getInt(EXTRA_PATTERN_DOT_COUNT, 4);
		warningMessage = b.getString(EXTRA_WARNING_MESSAGE, "");
		warningMessageColor = b.getInt(EXTRA_WARNING_MESSAGE_COLOR, Color.RED);
		warningMessageDelay = b.getInt(EXTRA_WARNING_MESSAGE_DELAY, 1500);
		animationMs = b.getInt(EXTRA_ANIMATION_MS, 0);
		useAnimation = b.getBoolean(EXTRA_USE_ANIMATION, false);
		useDummyData = b.getBoolean(EXTRA_USE_DUMMY_DATA, true);
	}

	/** Ends a pattern input once its result was built: its blocks are wiped for the next one. */
	public void endInput() {
		if (cipherData != null) {
			Arrays.fill(cipherData, (byte) 0);
		}
		cipherData = null;
		dataLength = 0;
	}
}
