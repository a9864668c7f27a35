package com.quarira.transkey;

import android.content.Context;

/**
 * The text mark of the key just typed, in TransKeyView's input line.
 */
public class KeyTextView extends InputTextView {
	public KeyTextView(TransKeyView owner, Context context) {
		super(owner, context);
	}
}
