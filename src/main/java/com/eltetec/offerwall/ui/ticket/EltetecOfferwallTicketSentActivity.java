/*
 * Shows a confirmation screen after a coupon is sent, with a title tinted in the user's main color
 * and one button. The user info comes from saved state or the launching intent, and the screen
 * closes with a message when it is absent. The button opens the ticket offerwall with the same
 * user info and finishes this screen.
 */
package com.eltetec.offerwall.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.listener.DebouncedClickListener;
import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.ui.StandardActivity;

public class EltetecOfferwallTicketSentActivity extends StandardActivity {
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
        } else {
            Intent intent = getIntent();
            if(intent != null) {
                userInfo = (UserInfo)intent.getSerializableExtra("userInfo");
            }
        }

        // Returning before setContentView keeps the view lookups below from running on an
        // incomplete screen.
        if(userInfo == null) {
            showToastRes(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
            finish();
            return;
        }

        setContentView(getResources().getIdentifier("activity_eltetec_ticket_coupon_sent_whowho", "layout", getPackageName()));

        setTicketTitle(userInfo.getViewInfo().getMainColor(), getString(getResources().getIdentifier("eltetec_coupon_sent", "string", getPackageName())));

        TextView startOfferwallBtn = (TextView)findViewById(getResources().getIdentifier("text_ticket_start_offerwall", "id", getPackageName()));
        startOfferwallBtn.setText(getResources().getIdentifier("eltetec_ticket_history_start_offerwall", "string", getPackageName()));
        startOfferwallBtn.setTextColor(userInfo.getViewInfo().getMainColor());
        startOfferwallBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(EltetecOfferwallTicketSentActivity.this, EltetecOfferwallTicketActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                // Finishing after the launch takes this screen off the back stack, so Back from
                // the offerwall does not return to it.
                finish();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key onCreate reads first, so a recreated screen does not need the
        // original intent.
        if(userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
    }
}
