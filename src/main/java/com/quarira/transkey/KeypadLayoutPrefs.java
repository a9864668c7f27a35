package com.quarira.transkey;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

/**
 * Makes the keypad views of TransKeyView and speaks to the screen reader.
 */
public final class KeypadLayoutPrefs {
	// One keypad per letter keypad type, 5 (lower case) to 9 (Korean).
	private static final int LETTER_KEYPADS = 5;

	private KeypadLayoutPrefs() {
	}

	/** Empty slots for the letter keypads of a theme; each is made by createKeypad when first shown. */
	public static KeypadView[] createKeypads(int theme) {
		return new KeypadView[LETTER_KEYPADS];
	}

	/**
	 * A keypad of the options' current keypad type. Its keys are placed among blank keys at random, or
	 * where the blanks of layout are when it is given; fixedLayout puts the blanks at the ends of the rows.
	 */
	public static KeypadView createKeypad(int theme, Context context, KeypadOptions options, boolean fixedLayout,
			StringBuffer layout) {
		return new KeypadView(context, theme, options.keypadType, options, fixedLayout, layout);
	}

	/** Has the screen reader say the text, when one is on. */
	public static void announce(View view, String text) {
		if (view == null || text == null || text.isEmpty()) {
			return;
		}
		AccessibilityManager manager = (AccessibilityManager) view.getContext()
				.getSystemService(Context.ACCESSIBILITY_SERVICE);
		if (manager != null && manager.isEnabled()) {
			view.announceForAccessibility(text);
		}
	}
}
