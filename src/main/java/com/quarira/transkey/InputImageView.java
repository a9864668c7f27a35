package com.quarira.transkey;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image in TransKeyView's input line (here: a typed key shown again from the keypad's data). What it
 * shows is kept from the screen reader.
 */
public class InputImageView extends ImageView {
	// The keypad whose input line holds this image.
	final TransKeyView owner;

	public InputImageView(TransKeyView owner, Context context) {
		super(context);
		this.owner = owner;
		setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
		setFocusable(false);
	}
}
