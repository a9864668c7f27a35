/*
 * Shows a campaign image handed in through setImage inside an expanded bottom sheet, sizes it to
 * the screen, and reports the user's choice to an OnCampaignClickListener as JSON built from the
 * fragment arguments. setImage must be called before the view is created, because onViewCreated
 * dismisses at once without a bitmap. The arguments "c_idx" and "m_idx" identify the message: it
 * is marked read on display and checked on an image tap. The "vmode" argument picks the banner
 * container or the linear one. Both close controls, both "not today" controls and the image all
 * route through onClick, which reports the choice and then dismisses.
 */
package com.belnovex.android;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.belnovex.android.interfaces.OnCampaignClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.json.JSONObject;

public class FPModalStylePopup extends BottomSheetDialogFragment implements View.OnClickListener {

	private final String tag = getClass().getSimpleName();

	private View containerView;
	private View linearContainer;
	private OnCampaignClickListener campaignListener;
	private Bitmap image;
	private ImageView imageView;

	/**
	 * Landscape sizing runs after layout, so height is the measured height of the visible
	 * container, and the image is scaled so its height fills the rest of the screen. For a screen
	 * height of 1080 and a container of 280, screenHeight is 800, and a 1600x1000 bitmap gets
	 * ratio 0.8 and becomes 1280x800.
	 */
	private void resizeImage(int height) {

		final int screenHeight = FPUtility.getInstance().getScreenHeight(getActivity()) - height;

		if (screenHeight != image.getHeight()) {
			float shortestWidthRatio = ((float) screenHeight / image.getHeight());
			int shortestWidth = (int) (image.getWidth() * shortestWidthRatio);
			int shortestHeight = (int) (image.getHeight() * shortestWidthRatio);

			image = Bitmap.createScaledBitmap(image, shortestWidth, shortestHeight, true);
		}

		// The bitmap now has the target height, so this width equals its own width up to integer
		// truncation; in the example 800*1280/800 gives 1280.
		final int dialogWith = screenHeight * image.getWidth() / image.getHeight();
		imageView.getLayoutParams().width = dialogWith;
		imageView.getLayoutParams().height = image.getHeight();

		// Both containers take the image width so that whichever one is visible lines up with the
		// image.
		containerView.getLayoutParams().width = image.getWidth();
		linearContainer.getLayoutParams().width = image.getWidth();

		imageView.setImageBitmap(image);
	}

	/**
	 * Reports that the message was shown and does not wait for the result; both outcomes are only
	 * logged.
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

	@Override
	public void onClick(View view) {
		// Built before the branch so that each listener callback gets the same JSON snapshot of
		// the arguments.
		JSONObject result = FPUtility.getInstance().bundleToJson(getArguments());

		int id = view.getId();
		if (id == R.id.btn_close || id == R.id.imgv_close) {
			if (campaignListener != null) {
				campaignListener.onClose(result);
			}
		} else if (id == R.id.txtv_today_close || id == R.id.btn_today_close) {
			FPUtility.getInstance().addMessageRecord(getArguments().getString("m_idx"));
			if (campaignListener != null) {
				campaignListener.onNotToday(result);
			}
		} else if (id == R.id.imgv_image) {
			FPUtility.getInstance().addMessageRecord(getArguments().getString("m_idx"));
			checkMessage();
			if (campaignListener != null) {
				campaignListener.onClick(result);
			}
		}
		// Runs for any view passed in, including ids not matched above.
		dismiss();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog =  super.onCreateDialog(savedInstanceState);

		// The sheet view only exists once the dialog is shown, so its behaviour is adjusted here.
		dialog.setOnShowListener(dialogInterface -> {
			BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
			View bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
			if (bottomSheet != null) {
				// The transparent sheet background lets the clipped image corners show instead of
				// a filled rectangle.
				bottomSheet.setBackgroundResource(android.R.color.transparent);
				BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
				bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				// Skipping the collapsed state means a downward drag hides the sheet directly
				// rather than stopping half open.
				bottomSheetBehavior.setSkipCollapsed(true);
				bottomSheetBehavior.setHideable(true);

				// Reports dismissal of the shown dialog, for instance by dragging the sheet away,
				// as a close with the argument JSON.
				d.setOnDismissListener(dialogInterface1 -> {
					JSONObject result = FPUtility.getInstance().bundleToJson(getArguments());
					if (campaignListener != null) {
						campaignListener.onClose(result);
					}
					dismiss();
				});
			}
		});

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fp_modal_style_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		View todayCloseText = view.findViewById(R.id.txtv_today_close);
		View closeImage = view.findViewById(R.id.imgv_close);
		View todayCloseButton = view.findViewById(R.id.btn_today_close);
		View closeButton = view.findViewById(R.id.btn_close);
		containerView = view.findViewById(R.id.rl_container);
		linearContainer = view.findViewById(R.id.ll_container);
		imageView = (ImageView) view.findViewById(R.id.imgv_image);

		todayCloseText.setOnClickListener(this);
		closeImage.setOnClickListener(this);
		todayCloseButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		imageView.setOnClickListener(this);
		// The rounded corners come from clipping the image view to this outline, not from the
		// bitmap itself.
		imageView.setOutlineProvider(new ViewOutlineProvider() {
			@Override
			public void getOutline(View view, Outline outline) {
				// extend the outline below the view so only the top corners are rounded
				int cornerRadius = (int) getContext().getResources().getDimension(R.dimen.fp_24dp);
				outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + cornerRadius, cornerRadius);
			}
		});
		imageView.setClipToOutline(true);

		if (image == null) {
			// recreated without its image (after a rotation): there is nothing to show
			dismiss();
			return;
		}
		if (getArguments() != null) {
			if (isBannerMode()) {
				containerView.setVisibility(View.VISIBLE);
			} else {
				linearContainer.setVisibility(View.VISIBLE);
			}
			// Portrait sizing can run at once from the screen width; landscape needs the container
			// height, so it waits for layout.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

				int screenWidth = FPUtility.getInstance().getShortestScreenSide(getActivity());

				// Widths of 1080 or more are capped at 1080. For example, a shortest side of 1440
				// becomes 1080, and a 720x1200 bitmap then gets ratio 1.5 and becomes 1080x1800.
				if (screenWidth >= 1080) {
					screenWidth = 1080;
					FPLogger.e(tag, "Device Width 최대치를 초과하여 강제 1080로 변경 : " + screenWidth);
				}

				if (screenWidth != image.getWidth()) {
					float shortestWidthRatio = ((float) screenWidth / image.getWidth());
					int shortestWidth = (int) (image.getWidth() * shortestWidthRatio);
					int shortestHeight = (int) (image.getHeight() * shortestWidthRatio);
					image = Bitmap.createScaledBitmap(image, shortestWidth, shortestHeight, true);
				}

				// With the bitmap already screenWidth wide, this reproduces its height:
				// 1080*1800/1080 = 1800 in the example.
				final int dialogHeight = screenWidth * image.getHeight() / image.getWidth();

				imageView.getLayoutParams().width = image.getWidth();
				imageView.getLayoutParams().height = dialogHeight;

				containerView.getLayoutParams().width = image.getWidth();
				linearContainer.getLayoutParams().width = image.getWidth();

				imageView.setImageBitmap(image);

			} else {
				if (isBannerMode()) {
					// post defers resizing until the container has been laid out and getHeight
					// returns its real size.
					containerView.post(() -> resizeImage(containerView.getHeight()));
				} else {
					linearContainer.post(() -> resizeImage(linearContainer.getHeight()));
				}
			}
			// Sent only when arguments exist, once per view creation.
			markMessageRead();
		}
	}

	public void setCampaignListener(OnCampaignClickListener campaignListener) {
		this.campaignListener = campaignListener;
	}

	public void setImage(Bitmap bitmap) {
		image = bitmap;
	}

	/**
	 * Needs non-null arguments; both callers sit inside the getArguments() != null branch. The
	 * match ignores case, so "BA" also selects banner mode, and any other or missing value selects
	 * the linear layout.
	 */
	private boolean isBannerMode() {
		return "ba".equalsIgnoreCase(getArguments().getString("vmode"));
	}

	/**
	 * Records the message id and reports the image tap to the server; both results are only
	 * logged.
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
