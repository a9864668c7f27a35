package com.quarira.transkey;

/**
 * Settings of the dialog-style keypad (KeypadViewDialog).
 */
public class TransKeyDialog {
	// Characters that the dialog keypad shows as blank, untouchable keys on its keypad type 9; none by default.
	public static String dummyString = "";
}
