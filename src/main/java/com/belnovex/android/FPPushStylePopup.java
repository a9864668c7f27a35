/*
 * Shows a campaign notification as a non-modal card that slides down from the top of the screen.
 * The card is filled from the fragment arguments and, when a URL is given, from a fetched image,
 * and a tap is reported to an OnCampaignClickListener. A main-looper handler drives
 * auto-dismissal: slideIn schedules message 1000 for 4 s after the entry animation ends, and a
 * touch, a back press or onPause cancels it. The exits through drag, tap, back and timeout all go
 * through slideOutAndDismiss, which moves the dialog's decor view above the screen before
 * dismissing. The arguments "c_idx" and "m_idx" identify the message for the read, record and
 * check calls.
 */
package com.belnovex.android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.belnovex.android.interfaces.OnCampaignClickListener;

import org.json.JSONObject;

public class FPPushStylePopup extends DialogFragment {

	private final String tag = getClass().getSimpleName();
	private CardView container;

	/**
	 * Durations in milliseconds for sliding in, sliding out, and the snap animation after a short
	 * drag.
	 */
	private final int showDuration = 300;
	private final int hideDuration = 300;
	private final int snapBackDuration = 200;

	/**
	 * Code of the auto-dismiss message; the handler callback ignores any other code.
	 */
	private final int dismissMessageWhat = 1000;
	private final long autoDismissDelay = 4000L;
	/**
	 * touchOffsetY holds the distance between the card's y and the finger's raw y from
	 * ACTION_DOWN, so that moves follow the finger. dragRatio is how far the card has been pulled
	 * up, as a share of its height.
	 */
	private float touchOffsetY, dragRatio;


	// dragging up far enough dismisses the popup; a short touch counts as a click
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					touchOffsetY = view.getY() - event.getRawY();
					// Cancels the pending auto-dismiss so the card does not slide away
					// mid-gesture.
					handler.removeCallbacksAndMessages(null);
					break;
				}
				case MotionEvent.ACTION_MOVE: {
					float newY = touchOffsetY + event.getRawY();
					// For example, with the card at y 0 and the finger down at raw 500, the offset
					// is -500. Moving to raw 380 gives newY -120, and with a card height of 300
					// dragRatio is 0.4.
					dragRatio = Math.abs(newY / view.getHeight());
					// Positions below the start are clamped to 0, so the card can only move up.
					if (newY > 0) {
						dragRatio = 0;
						newY = 0;
					}
					// Moves the whole dialog content, not just the card, with a zero-duration
					// animation so it tracks the finger.
					getRootView().animate().y(newY).setDuration(0).start();
					break;
				}
				case MotionEvent.ACTION_UP:
					// Above 30% of the card height the popup dismisses without a click, as with
					// 0.4 in the example; a drag of 60 px (0.2) or a plain tap counts as a click.
					if (Math.abs(dragRatio) > 0.3) {
						handler.removeCallbacksAndMessages(null);
						slideOutAndDismiss();
					} else {
						getRootView().animate().y(-FPUtility.getInstance().getShortestScreenSide(getContext())).setDuration(snapBackDuration).start();
						// checkMessage and the click report both need a listener to be set; the
						// popup slides out either way.
						if (campaignListener != null) {
							checkMessage();
							JSONObject result = FPUtility.getInstance().bundleToJson(getArguments());
							campaignListener.onClick(result);
						}
						slideOutAndDismiss();
					}
			}
			// Returning false leaves the event to the container's own handling, which was made
			// clickable in onViewCreated.
			return false;
		}
	};

	private Handler.Callback callback = new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Only dismissMessageWhat acts, while returning true marks any message as handled.
			switch (msg.what) {
				case dismissMessageWhat:
					handler.removeCallbacksAndMessages(null);
					slideOutAndDismiss();
					break;
			}
			return true;
		}
	};

	/**
	 * Bound to the main looper so that handleMessage runs on the UI thread where the views are
	 * animated.
	 */
	private Handler handler = new Handler(Looper.getMainLooper(), callback);



	private void slideOutAndDismiss() {
		// The target y is the card height plus the shortest screen side above the top, which puts
		// the card off screen; dismiss runs only when the animation ends.
		getRootView().
			animate().
			y(-(container.getHeight() + FPUtility.getInstance().getShortestScreenSide(getContext()))).
			setDuration(hideDuration).
			setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					dismiss();
				}
			}).
			start();
	}

	/**
	 * Needs an existing dialog and window; animating this view moves everything the dialog shows.
	 */
	private View getRootView() {
		return getDialog().getWindow().getDecorView();
	}

	/**
	 * Logs both results; a failed call is not retried.
	 */
	private void markMessageRead() {
		if (getArguments() != null) {

			BelnoVexManager.getInstance(getContext()).setReadMessage(getArguments().getString("c_idx"),
				 getArguments().getString("m_idx"),
				 new NetworkUtility.ObjectListener() {
					 @Override
					 public void onComplete(String code, String message, JSONObject extra) {
						 FPLogger.i("setReadMsg onComplete", "code : " + code + " | message : " + message);
					 }

					 @Override
					 public void onError(String code, String message) {
						 FPLogger.i("setReadMsg onError", "code : " + code + " | message : " + message);
					 }
				 });

		}
	}

	/**
	 * Slides the window from its offscreen position to y 0, and when that ends it schedules the
	 * auto-dismiss 4000 ms later.
	 */
	private void slideIn() {
		if (getDialog() == null) {
			return; // 이미지를 받기 전에 닫힌 팝업
		}
		getRootView().
			animate().
			y(0).
			setDuration(showDuration).
			setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					// The drag and snap animations set no listener of their own, so clearing it
					// keeps them from scheduling the auto-dismiss again.
					getRootView().animate().setListener(null);
					FPPushStylePopup.this.handler.sendEmptyMessageDelayed(dismissMessageWhat, autoDismissDelay);
				}
			}).
			start();
		// The message is marked read and recorded as soon as the slide-in starts, not when it
		// ends.
		markMessageRead();
		FPUtility.getInstance().addMessageRecord(getArguments().getString("m_idx"));
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// With no title, no dimming, a transparent background and FLAG_NOT_TOUCH_MODAL passing
		// outside touches to the windows behind, only the card is visible and the rest of the
		// screen stays usable.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setGravity(Gravity.TOP);

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fp_push_style_layout, container, false);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Drops a queued auto-dismiss while paused; onResume does not schedule it again.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The window gets the full shortest screen side as its width, while the card inside is
		// capped at 1080 in onViewCreated.
		getDialog().getWindow().setLayout(FPUtility.getInstance().getShortestScreenSide(getActivity()), WindowManager.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		getDialog().setOnKeyListener((dialog, keyCode, event) -> {
			// Back is consumed on key up only and replaced by the animated exit; other keys fall
			// through to default handling.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (event.getAction() == KeyEvent.ACTION_UP) {
					handler.removeCallbacksAndMessages(null);
					slideOutAndDismiss();
					return true;
				}
			}
			return false;
		});

		container = (CardView) view.findViewById(R.id.container);
		TextView title = (TextView) view.findViewById(R.id.txtv_title);
		TextView message = (TextView) view.findViewById(R.id.txtv_message);
		ImageView image = (ImageView) view.findViewById(R.id.imgv_image);

		container.setClickable(true);
		container.setOnTouchListener(touchListener);

		if (getArguments() != null) {

			int shortestWidth = FPUtility.getInstance().getShortestScreenSide(getActivity());
			// Widths above 1080 are capped, so 1440 becomes 1080 while 1080 itself passes
			// unchanged.
			if (shortestWidth > 1080) {
				shortestWidth = 1080;
				FPLogger.e(tag, "Device Width 최대치를 초과하여 강제 1080로 변경 : " + shortestWidth);
			}
			container.getLayoutParams().width = shortestWidth;

			String fontColor = getArguments().getString("m_fontcolor");
			String backgroundColor = getArguments().getString("m_bgcolor");
			String imageUrl = getArguments().getString("m_img_link");
			String titleText = FPUtility.getInstance(getContext()).unescapeHtml(getArguments().getString("m_title"));
			String messageText = FPUtility.getInstance(getContext()).unescapeHtml(getArguments().getString("m_msg"));

			title.setText(titleText);
			message.setText(messageText);

			// Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
			// these values must be valid colour strings; an empty or missing value keeps the
			// layout colours.
			if (!TextUtils.isEmpty(fontColor)) {
				title.setTextColor(Color.parseColor(fontColor));
				message.setTextColor(Color.parseColor(fontColor));
			}
			if (!TextUtils.isEmpty(backgroundColor)) {
				container.setCardBackgroundColor(Color.parseColor(backgroundColor));
			}

			// Posted so it runs after layout, when the container height is known, and places the
			// window above the screen with no animation.
			container.post(new Runnable() {
				@Override
				public void run() {
					getRootView().animate().y(-(container.getHeight() + FPUtility.getInstance().getShortestScreenSide(getContext()))).setDuration(0).start();
				}
			});

			if (!TextUtils.isEmpty(imageUrl)) {
				// The slide-in waits for the image request and starts on success or on failure; a
				// failed image is hidden rather than left empty.
				BelnoVexManager.getInstance(getContext()).getAttachedImageURL(imageUrl, new NetworkUtility.NetworkBitmapListener() {
					@Override
					public void onComplete(String code, String message, Bitmap bitmap) {
						int width = bitmap.getWidth();
						int height = bitmap.getHeight();
						// Images 160 px wide or more are scaled to width 160 with the same aspect
						// ratio, so 480x320 becomes 160x106; narrower ones are used as they are.
						bitmap = (width >= 160) ? Bitmap.createScaledBitmap(bitmap, 160, (int) (height * (160f / width)), true) : bitmap;
						image.setImageBitmap(bitmap);
						slideIn();
					}

					@Override
					public void onError(String code, String message) {
						image.setVisibility(View.GONE);
						slideIn();
					}
				});
			} else {
				image.setVisibility(View.GONE);
				slideIn();
			}
		}
	}



	private OnCampaignClickListener campaignListener;

	public void setCampaignListener(OnCampaignClickListener listener){
		campaignListener = listener;
	}

	/**
	 * Records the message id and reports the click to the server; both results are only logged.
	 */
	private void checkMessage() {
		if (getArguments() != null) {
			FPUtility.getInstance().addMessageRecord(getArguments().getString("m_idx"));
			BelnoVexManager.getInstance(getContext()).checkMessage(getArguments().getString("c_idx"),
				 getArguments().getString("m_idx"),
				 new NetworkUtility.ObjectListener() {
					 @Override
					 public void onComplete(String code, String message, JSONObject extra) {
						 FPLogger.i("checkMsg onComplete", "code : " + code + " | message : " + message);
					 }

					 @Override
					 public void onError(String code, String message) {
						 FPLogger.i("checkMsg onError", "code : " + code + " | message : " + message);
					 }
				 });
		}
	}
}
