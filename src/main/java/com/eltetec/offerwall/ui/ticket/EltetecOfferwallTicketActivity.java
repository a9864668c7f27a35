/*
 * Shows the offerwall embedded inside a ticket screen. onCreate takes the UserInfo from saved
 * state or the launching intent and finishes at once if there is none. Otherwise it inflates the
 * layout by resource name and calls setupOfferwall. setupOfferwall flags the view info for ticket
 * and embedded mode, hands the same UserInfo to the EltetecOfferwall singleton and to a new
 * OfferwallView, and adds that view's content to the container. A close request from the view
 * finishes the activity, and each resume after the first refreshes it.
 */
package com.eltetec.offerwall.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.EltetecOfferwallReqCloseListener;
import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.ui.StandardActivity;
import com.eltetec.offerwall.ui.adapter.OfferwallView;

public class EltetecOfferwallTicketActivity extends StandardActivity {

	private static final String TAG = EltetecOfferwallTicketActivity.class.getSimpleName();

	private OfferwallView offerwallView;
	private UserInfo userInfo;
	/**
	 * Stays false until the first onResume, so that first resume, which follows creation, does not
	 * trigger a refresh.
	 */
	private boolean resumed;

	/**
	 * Must run after setContentView because it finds the container by id in the inflated layout.
	 * It changes the view info of the shared UserInfo before the singleton and the view receive
	 * it.
	 */
	private void setupOfferwall() {
		setTicketTitle(userInfo.getViewInfo().getThemeColor(), getString(getResources().getIdentifier("eltetec_ticket_offerwall_title", "string", getPackageName())));
		LinearLayout offerwallContainer = (LinearLayout) findViewById(getResources().getIdentifier("layout_offerwall_container", "id", getPackageName()));
		userInfo.getViewInfo().setOfferwallType(3);
		userInfo.getViewInfo().setTicketMode(true);
		userInfo.getViewInfo().setEmbedded(true);
		// The singleton gets the same object only after the ticket-mode flags are set on it.
		EltetecOfferwall.getInstance().setuserInfo(userInfo);
		offerwallView = new OfferwallView(this, userInfo, false);
		View offerwallContent = offerwallView.createView(new EltetecOfferwallReqCloseListener() {
			@Override
			public void onReqClose() {
				finish();
			}
		});
		offerwallContainer.addView(offerwallContent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resumed = false;
		// Saved state wins over the intent, so a recreated activity uses the copy stored in
		// onSaveInstanceState.
		if (savedInstanceState != null) {
			userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
		} else {
			Intent intent = getIntent();
			if (intent != null) userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
		}
		// Finishing and returning here skips setContentView and setupOfferwall, which would
		// otherwise dereference the null UserInfo.
		if (userInfo == null) {
			finish();
			return;
		}
		setContentView(getResources().getIdentifier("activity_eltetec_ticket_offerwall", "layout", getPackageName()));
		setupOfferwall();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refresh only when coming back to the screen, not on the first resume
		if (resumed && offerwallView != null) offerwallView.refresh();
		else resumed = true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the UserInfo is kept; the offerwall view is rebuilt from it in onCreate.
		if (userInfo != null) outState.putSerializable("userInfo", userInfo);
	}
}
