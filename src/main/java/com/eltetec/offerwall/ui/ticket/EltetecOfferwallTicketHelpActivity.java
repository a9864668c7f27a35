/*
 * Shows a help page for the ticket screens, styled with the user's theme color; it needs a
 * UserInfo from saved state or the intent and closes with a toast when neither has one.
 */
package com.eltetec.offerwall.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.ui.StandardActivity;

public class EltetecOfferwallTicketHelpActivity extends StandardActivity {

    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userInfo = null;

        // Saved state comes first, and the intent is read only on a first launch.
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
            }
        }

        if (userInfo == null) {
            int rs = getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName());
            showToastRes(rs, Toast.LENGTH_SHORT);
            finish();
            return;
        }

        int rs = getResources().getIdentifier("activity_eltetec_ticket_main_help", "layout", getPackageName());
        setContentView(rs);

        // The title bar uses the same theme color as the other ticket screens, taken from the
        // user's view settings.
        int color = userInfo.getViewInfo().getThemeColor();
        String title = getString(getResources().getIdentifier("eltetec_ticket_help_title", "string", getPackageName()));
        setTicketTitle(color, title);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Storing the user here lets onCreate recover it if the activity is recreated.
        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
    }
}
