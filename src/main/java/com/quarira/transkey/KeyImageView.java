package com.quarira.transkey;

import android.content.Context;

/**
 * The image of the key just typed, in TransKeyView's input line until it is masked.
 */
public class KeyImageView extends InputImageView {
	public KeyImageView(TransKeyView owner, Context context) {
		super(owner, context);
	}
}
