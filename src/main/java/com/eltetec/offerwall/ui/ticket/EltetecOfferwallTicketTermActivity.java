/*
 * Shows a consent screen with two terms rows and an agree-all row, and only lets the user go on
 * once both terms are agreed. onCreate takes the UserInfo from saved state or the launching Intent
 * and finishes the screen if there is none. setupViews then looks up every layout, view and string
 * by name at runtime and wires the click handlers. The three agreement flags are the shared state:
 * each handler changes them and then calls refreshCheckState, which reconciles them and repaints
 * the check icons and the confirm button. Confirming stores the agreement in OfferwallPrefs and
 * opens the ticket main screen, passing the same UserInfo on.
 */
package com.eltetec.offerwall.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.listener.DebouncedClickListener;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.prefs.OfferwallPrefs;
import com.eltetec.offerwall.ui.StandardActivity;

public class EltetecOfferwallTicketTermActivity extends StandardActivity {

    private static final String TAG = EltetecOfferwallTicketTermActivity.class.getSimpleName();

    private UserInfo userInfo;

    /**
     * After each refreshCheckState call, agreeAll is true exactly when both term flags are true.
     * Handlers may break this for a moment but always call refreshCheckState right after.
     */
    private boolean agreeAll;
    private boolean agreeOfferwall;
    private boolean agreePersonal;

    /**
     * Kept as fields because refreshCheckState repaints them. They are only assigned in
     * setupViews, so refreshCheckState must not run before it.
     */
    private ImageView agreeAllCheck;
    private ImageView agreeOfferwallCheck;
    private ImageView agreePersonalCheck;
    private TextView confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The agreement flags are not written to the saved state, so after recreation every box
        // starts unchecked even if the user had ticked some.
        userInfo = null;
        agreeAll = false;
        agreeOfferwall = false;
        agreePersonal = false;

        // Saved state is checked before the Intent, so a recreated screen keeps the UserInfo it
        // was first given.
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
            }
        }

        // Without a UserInfo there is no theme color or pub key for the code below, so the screen
        // shows a message and finishes before any layout is set.
        if (userInfo == null) {
            showToastRes(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
            finish();
            // finish() does not stop onCreate, so the return keeps setupViews from running with a
            // null userInfo.
            return;
        }

        setContentView(getResources().getIdentifier("activity_eltetec_ticket_term", "layout", getPackageName()));
        setupViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
    }

    private void setupViews() {
        setTicketTitle(userInfo.getViewInfo().getThemeColor(), getString(getResources().getIdentifier("eltetec_ticket_term_title", "string", getPackageName())));

        TextView agreeHeader = (TextView) findViewById(getResources().getIdentifier("text_ticket_term_header", "id", getPackageName()));
        agreeHeader.setText(getResources().getIdentifier("eltetec_ticket_term_please_agree", "string", getPackageName()));

        RelativeLayout agreeAllLayout = (RelativeLayout) findViewById(getResources().getIdentifier("layout_ticket_agree_all", "id", getPackageName()));
        // This row only ever sets agreeAll, and refreshCheckState then ticks both terms. Nothing
        // here clears it, so consent is withdrawn through the individual rows.
        agreeAllLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                agreeAll = true;
                refreshCheckState();
            }
        });
        agreeAllCheck = (ImageView) findViewById(getResources().getIdentifier("image_ticket_agree_all", "id", getPackageName()));
        TextView agreeAllText = (TextView) findViewById(getResources().getIdentifier("text_ticket_agree_all", "id", getPackageName()));
        agreeAllText.setTextColor(userInfo.getViewInfo().getThemeColor());

        RelativeLayout agreeOfferwallLayout = (RelativeLayout) findViewById(getResources().getIdentifier("layout_ticket_agree_offerwall", "id", getPackageName()));
        agreeOfferwallLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Turning this term off must also drop agreeAll, or refreshCheckState would see
                // agreeAll still true and tick everything back on. Example: all three on, tap
                // here, and offerwall and agreeAll become false while personal stays true, so only
                // the personal icon stays on and confirm turns gray.
                agreeOfferwall = !agreeOfferwall;

                if (!agreeOfferwall) {
                    agreeAll = false;
                }

                refreshCheckState();
            }
        });
        TextView agreeOfferwallText = (TextView) findViewById(getResources().getIdentifier("text_ticket_agree_offerwall", "id", getPackageName()));
        agreeOfferwallText.setText(getResources().getIdentifier("eltetec_ticket_term_offerwall", "string", getPackageName()));
        LinearLayout agreeOfferwallNext = (LinearLayout) findViewById(getResources().getIdentifier("layout_ticket_agree_offerwall_next", "id", getPackageName()));
        agreeOfferwallNext.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The webview screen finishes at once unless it gets a non-empty title, a url and
                // the UserInfo, so all three extras are filled here.
                Intent intent = new Intent(EltetecOfferwallTicketTermActivity.this, EltetecOfferwallTicketWebview.class);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("title", getString(getResources().getIdentifier("eltetec_ticket_term_offerwall_non_header", "string", getPackageName())));
                // The page path is built from the pub key, so the page shown depends on userInfo.
                intent.putExtra("url", String.format("https://offerwall.eltetec.com/etc/%s/agree.html", userInfo.getPubKey()));
                startActivity(intent);
            }
        });
        agreeOfferwallCheck = (ImageView) findViewById(getResources().getIdentifier("image_ticket_agree_offerwall", "id", getPackageName()));

        RelativeLayout agreePersonalLayout = (RelativeLayout) findViewById(getResources().getIdentifier("layout_ticket_agree_personal", "id", getPackageName()));
        agreePersonalLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Same toggle rule as the offerwall row. Example: offerwall on and personal off,
                // tap here, personal becomes true, and refreshCheckState sees both on and sets
                // agreeAll.
                agreePersonal = !agreePersonal;

                if (!agreePersonal) {
                    agreeAll = false;
                }

                refreshCheckState();
            }
        });
        LinearLayout agreePersonalNext = (LinearLayout) findViewById(getResources().getIdentifier("layout_ticket_agree_personal_next", "id", getPackageName()));
        agreePersonalNext.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Same launch as the offerwall page, with the privacy page path and its own title
                // string.
                Intent intent = new Intent(EltetecOfferwallTicketTermActivity.this, EltetecOfferwallTicketWebview.class);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("title", getString(getResources().getIdentifier("eltetec_ticker_term_personal_non_header", "string", getPackageName())));
                intent.putExtra("url", String.format("https://offerwall.eltetec.com/etc/%s/privacy.html", userInfo.getPubKey()));
                startActivity(intent);
            }
        });
        agreePersonalCheck = (ImageView) findViewById(getResources().getIdentifier("image_ticket_agree_personal", "id", getPackageName()));

        TextView cancelButton = (TextView) findViewById(getResources().getIdentifier("text_ticket_term_cancel", "id", getPackageName()));
        cancelButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        confirmButton = (TextView) findViewById(getResources().getIdentifier("text_ticket_term_confirm", "id", getPackageName()));
        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(final View v) {
                // Only agreeAll is checked, and refreshCheckState keeps it true exactly when both
                // terms are ticked.
                if (agreeAll) {
                    Logger.info(TAG, "onSingleClick:");

                    // The agreement is stored under this key before the screen switches.
                    OfferwallPrefs.getInstance().putBoolean(EltetecOfferwallTicketTermActivity.this, "ticket_offerwall_terms_agree_key", true);

                    Intent intent = new Intent(EltetecOfferwallTicketTermActivity.this, EltetecOfferwallTicketMainActivity.class);
                    intent.putExtra("userInfo", userInfo);
                    startActivity(intent);

                    // Finishing removes this screen from the back stack, so going back from the
                    // main screen does not return to the terms.
                    finish();
                    Logger.info(TAG, "onSingleClick:2");
                } else {
                    // The confirm button stays clickable while gray, and this message is what the
                    // user gets instead.
                    showToastRes(getResources().getIdentifier("eltetec_please_agree_term", "string", getPackageName()), Toast.LENGTH_SHORT);
                }
            }
        });

    }

    /**
     * Normalizes the three flags, then repaints every check icon and the confirm button from them,
     * so the handlers only change flags and call this. If agreeAll or both terms are on, all three
     * become true. Otherwise the flags stay as the handler left them.
     */
    private void refreshCheckState() {
        if (agreeAll || (agreeOfferwall && agreePersonal)) {
            agreeAll = true;

            agreeOfferwall = true;
            agreePersonal = true;
        }

        if (agreeAll) {
            agreeAllCheck.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_on", "drawable", getPackageName()));
        } else {
            agreeAllCheck.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_off", "drawable", getPackageName()));
        }

        if (agreeOfferwall) {
            agreeOfferwallCheck.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_on", "drawable", getPackageName()));
        } else {
            agreeOfferwallCheck.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_off", "drawable", getPackageName()));
        }

        if (agreePersonal) {
            agreePersonalCheck.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_on", "drawable", getPackageName()));
        } else {
            agreePersonalCheck.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_off", "drawable", getPackageName()));
        }

        // The confirm colors follow agreeAll alone: white text on the theme color when set, gray
        // resource colors otherwise.
        if (agreeAll) {
            confirmButton.setTextColor(getResources().getColor(getResources().getIdentifier("eltetec_default_white", "color", getPackageName())));
            confirmButton.setBackgroundColor(userInfo.getViewInfo().getThemeColor());
        } else {
            confirmButton.setTextColor(getResources().getColor(getResources().getIdentifier("eltetec_ticket_before_confirm", "color", getPackageName())));
            confirmButton.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_ticket_cancel_gray", "color", getPackageName())));
        }
    }

}
