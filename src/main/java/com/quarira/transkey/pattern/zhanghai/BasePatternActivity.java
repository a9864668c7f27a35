package com.quarira.transkey.pattern.zhanghai;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarira.transkey.pattern.TransKeyPatternView;

/**
 * The screen of the pattern keypad: an animation or image on top, a message, the pattern grid and a
 * cancel button. A subclass sets what it needs from its options and follows the pattern through
 * patternView's OnPatternListener.
 *
 * The animation is the host app's drawable "transkey_pattern_animation" (an animation-list), when it has one.
 */
public class BasePatternActivity extends Activity {
	// How long a rejected pattern stays before it is cleared.
	protected int CLEAR_PATTERN_DELAY_MILLI = 700;

	protected Context context;
	protected ImageView animationView;
	protected int animationResId;
	protected TextView messageText;
	protected TransKeyPatternView patternView;
	protected Button cancelButton;

	// Dots a pattern needs at least.
	protected int pattern_dot_count = 4;
	// The message under the animation.
	protected String warning_msg = "";
	protected int warning_msg_color = Color.RED;
	// How long a warning about the pattern stays before the message comes back.
	protected int warning_msg_delay = 1500;
	protected int animation_ms;

	private final Runnable clearPatternRunnable = new Runnable() {
		@Override
		public void run() {
			patternView.clearPattern();
		}
	};

	private final Runnable restoreMessageRunnable = new Runnable() {
		@Override
		public void run() {
			messageText.setText(warning_msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		animationResId = getResources().getIdentifier("transkey_pattern_animation", "drawable", getPackageName());

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER_HORIZONTAL);
		int padding = dp(24);
		root.setPadding(padding, padding, padding, padding);

		animationView = new ImageView(this);
		root.addView(animationView, new LinearLayout.LayoutParams(dp(72), dp(72)));

		messageText = new TextView(this);
		messageText.setGravity(Gravity.CENTER);
		messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		messageParams.topMargin = dp(16);
		root.addView(messageText, messageParams);

		patternView = new TransKeyPatternView(this);
		LinearLayout.LayoutParams patternParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f);
		patternParams.topMargin = dp(16);
		root.addView(patternView, patternParams);

		cancelButton = new Button(this);
		cancelButton.setText("취소");
		root.addView(cancelButton, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		setContentView(root);
	}

	@Override
	protected void onDestroy() {
		removeClearPatternRunnable();
		messageText.removeCallbacks(restoreMessageRunnable);
		super.onDestroy();
	}

	/** Tells the user about the pattern just drawn, marks it and clears it after a while. */
	protected void showState(PatternState state) {
		switch (state) {
			case TOO_SHORT:
				messageText.removeCallbacks(restoreMessageRunnable);
				messageText.setText("점을 " + pattern_dot_count + "개 이상 연결해 주세요.");
				messageText.setTextColor(warning_msg_color);
				messageText.postDelayed(restoreMessageRunnable, warning_msg_delay);
				patternView.setDisplayMode(PatternDisplayMode.WRONG);
				postClearPatternRunnable();
				break;
			default:
				break;
		}
	}

	protected void removeClearPatternRunnable() {
		patternView.removeCallbacks(clearPatternRunnable);
	}

	protected void postClearPatternRunnable() {
		removeClearPatternRunnable();
		patternView.postDelayed(clearPatternRunnable, CLEAR_PATTERN_DELAY_MILLI);
	}

	private int dp(float value) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics()));
	}
}
