package com.quarira.transkey;

/**
 * Switches shared by the whole keypad.
 */
public class Global {
	// Writes the keypad's debug log (DebugLog) and stack traces.
	public static boolean debug = false;
	// 0: the key blocks are encrypted by CipherEngine; 1: by the certified crypto module (CMVP_Wrapper).
	public static int useModule = 0;
}
