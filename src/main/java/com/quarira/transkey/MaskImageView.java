package com.quarira.transkey;

import android.content.Context;

/**
 * The mask image that stands for a typed key in TransKeyView's input line.
 */
public class MaskImageView extends InputImageView {
	public MaskImageView(TransKeyView owner, Context context) {
		super(owner, context);
	}
}
