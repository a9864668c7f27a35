package com.quarira.transkey;

/**
 * Settings of the pop-over keypad (KeypadViewPopover).
 */
public class TransKeyPopOver {
	// Characters that the pop-over keypad shows as blank, untouchable keys on its keypad type 9; none by default.
	public static String dummyString = "";
}
