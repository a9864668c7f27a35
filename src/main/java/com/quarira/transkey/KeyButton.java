package com.quarira.transkey;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageButton;

/**
 * A key of a keypad view. keyCode is the key's index in its keypad type's key-code table, or a function
 * key's negative code (-9 a blank key). The keypad records the key's place with setKeyInfo, for the touch
 * tracking and the enlarged key image. A key without an image draws its label.
 */
public class KeyButton extends ImageButton {
	public int keyCode;
	// The id the keypad keeps the key under.
	public int keyId;
	// Bounds of the key inside its keypad, in pixels.
	public int keyLeft;
	public int keyTop;
	public int keyRight;
	public int keyBottom;
	public int keyWidth;
	public int keyHeight;
	public int rowIndex;
	public int columnIndex;
	// Left edge of the enlarged key image.
	public int popupLeft;
	public String imageName;

	private String label;
	private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public KeyButton(Context context, int keyCode) {
		super(context);
		this.keyCode = keyCode;
		setPadding(0, 0, 0, 0);
		setScaleType(ScaleType.FIT_CENTER);
		labelPaint.setTextAlign(Paint.Align.CENTER);
		labelPaint.setColor(Color.BLACK);
		labelPaint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
	}

	public void setKeyInfo(int keyId, int x, int y, int width, int height, int row, int column, String imageName) {
		this.keyId = keyId;
		this.keyLeft = x;
		this.keyTop = y;
		this.keyWidth = width;
		this.keyHeight = height;
		this.keyRight = x + width;
		this.keyBottom = y + height;
		this.rowIndex = row;
		this.columnIndex = column;
		this.popupLeft = x;
		this.imageName = imageName;
	}

	void setLabel(String label, int color) {
		this.label = label;
		labelPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getDrawable() == null && label != null && !label.isEmpty()) {
			float y = getHeight() / 2f - (labelPaint.descent() + labelPaint.ascent()) / 2f;
			canvas.drawText(label, getWidth() / 2f, y, labelPaint);
		}
	}
}
