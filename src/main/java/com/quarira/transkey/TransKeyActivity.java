package com.quarira.transkey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The full-screen secure keypad: a TransKeyView built from the Intent's extras (KeypadOptions), whose
 * result Intent is returned as the activity result (RESULT_OK when done, RESULT_CANCELED when cancelled).
 *
 * Its key-code tables give the character of each key of each keypad type, scrambled with
 * TransKeyCipher.ENC_WORD: a key block {type + 1, index + 1, ...} is read back through them.
 */
public class TransKeyActivity extends Activity implements ITransKeyActionListener {
	public static final int[] numberKeyCodes = encode("1234567890");
	// The last key of the letter tables is the space key.
	public static final int[] lowerKeyCodes = encode("1234567890qwertyuiopasdfghjklzxcvbnm ");
	public static final int[] upperKeyCodes = encode("1234567890QWERTYUIOPASDFGHJKLZXCVBNM ");
	public static final int[] specialKeyCodes = encode("1234567890!@#$%^&*()-_=+[]");
	public static final int[] specialShiftKeyCodes = encode("1234567890{}\\|;:'\",.<>/?`~");
	public static final int[] koreanKeyCodes = encode("1234567890ㅂㅈㄷㄱㅅㅛㅕㅑㅐㅔㅁㄴㅇㄹㅎㅗㅓㅏㅣㅋㅌㅊㅍㅠㅜㅡ ");
	// The cells of the pattern keypad, 3 by 3 (block type 11).
	public static final int[] patternCellCodes = encode("123456789");

	// The same tables by the block's type byte minus one.
	public static final int[] codeTableRow4 = numberKeyCodes;
	public static final int[] codeTableRow5 = lowerKeyCodes;
	public static final int[] codeTableRow6 = upperKeyCodes;
	public static final int[] codeTableRow7 = specialKeyCodes;
	public static final int[] codeTableRow8 = specialShiftKeyCodes;
	public static final int[] codeTableRow9 = koreanKeyCodes;
	public static final int[] codeTableRow10 = patternCellCodes;

	private TransKeyView keypad;

	/** The key-code table of a keypad type (4 to 9), or null. */
	static int[] keyCodes(int keypadType) {
		switch (keypadType) {
			case 4:
				return numberKeyCodes;
			case 5:
				return lowerKeyCodes;
			case 6:
				return upperKeyCodes;
			case 7:
				return specialKeyCodes;
			case 8:
				return specialShiftKeyCodes;
			case 9:
				return koreanKeyCodes;
			default:
				return null;
		}
	}

	private static int[] encode(String keys) {
		int[] codes = new int[keys.length()];
		for (int i = 0; i < codes.length; i++) {
			codes[i] = TransKeyCipher.ENC_WORD(keys.charAt(i));
		}
		return codes;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();

		String algorithm = extras.getString(TransKeyCtrl.EXTRA_CRYPT_ALGORITHM);
		TransKeyCipher cipher = new TransKeyCipher(algorithm != null ? algorithm : "SEED");
		byte[] secureKey = extras.getByteArray(TransKeyCtrl.EXTRA_SECURE_KEY);
		if (secureKey != null) {
			cipher.setSecureKey(secureKey);
		} else {
			cipher.generateSecureKey();
		}

		keypad = TransKeyView.copyFromData(this, cipher, new KeypadOptions(extras));
		keypad.setWindow(getWindow());
		keypad.setTransKeyListener(this);
		setContentView(keypad);
	}

	@Override
	public void done(Intent data) {
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void cancel(Intent data) {
		setResult(RESULT_CANCELED, data);
		finish();
	}
}
