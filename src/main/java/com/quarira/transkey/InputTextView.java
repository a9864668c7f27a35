package com.quarira.transkey;

import android.content.Context;
import android.widget.TextView;

/**
 * A text mark in TransKeyView's input line (here: a typed key shown again from the keypad's data). What it
 * shows is kept from the screen reader.
 */
public class InputTextView extends TextView {
	// The keypad whose input line holds this mark.
	final TransKeyView owner;

	public InputTextView(TransKeyView owner, Context context) {
		super(context);
		this.owner = owner;
		setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
		setFocusable(false);
	}
}
