package com.quarira.transkey;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The blinking cursor at the end of TransKeyView's input line: a thin line, or the cursor image set as its
 * background when customCursor is set.
 */
public class DividerView extends View {
	private static final long BLINK_MILLIS = 500;

	public boolean customCursor = false;

	private final Paint paint = new Paint();
	private boolean shown = true;
	private final Runnable blink = new Runnable() {
		@Override
		public void run() {
			shown = !shown;
			setAlpha(shown ? 1f : 0f);
			postDelayed(this, BLINK_MILLIS);
		}
	};

	public DividerView(Context context) {
		super(context);
		paint.setColor(Color.DKGRAY);
		setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		shown = true;
		setAlpha(1f);
		postDelayed(blink, BLINK_MILLIS);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(blink);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!customCursor) {
			canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		}
	}
}
