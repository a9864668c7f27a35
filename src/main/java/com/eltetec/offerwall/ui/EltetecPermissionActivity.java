/*
 * Runs a consent flow, then closes. It takes the user info from saved state or the launch intent,
 * may show a terms dialog, asks for READ_PHONE_STATE through the base class, and then starts an
 * IdTask whose result finishes the activity. The terms answer and the permission outcome are
 * written to the boolean preference offerwall_terms_agree_key. Both this class and
 * StandardActivity read that preference to decide whether the terms dialog must be shown.
 */
package com.eltetec.offerwall.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.eltetec.offerwall.terms.dialog.AgreementDialog;
import com.eltetec.offerwall.terms.dialog.AgreementListener;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.task.PermissionListener2;
import com.eltetec.offerwall.prefs.OfferwallPrefs;
import com.eltetec.offerwall.common.user.IdTask;
import com.eltetec.offerwall.common.user.IdTaskResultListener;
import com.eltetec.offerwall.device.UserInfo;

import java.util.ArrayList;

public class EltetecPermissionActivity extends StandardActivity {

    private final static String TAG = EltetecPermissionActivity.class.getSimpleName();

    private UserInfo userInfo;

    /**
     * finishWithSuccess and finishWithFailure both just call finish. Any difference the user sees
     * comes from a toast shown beforehand.
     */
    private void finishWithSuccess() {
        finish();
    }

    private void finishWithFailure() {
        finish();
    }

    /**
     * Receives the IdTask outcome. On failure it shows the string resource named
     * eltetec_offerwall_info_not_found and then finishes; on success it finishes without a
     * message.
     */
    private IdTaskResultListener resultListener = new IdTaskResultListener() {
        @Override
        public void onFailure() {
            Logger.error(TAG, "resultListener : fail");
            showToastRes(getResources().getIdentifier("eltetec_offerwall_info_not_found", "string", getPackageName()), Toast.LENGTH_SHORT);
            finishWithFailure();
        }

        @Override
        public void onSuccess() {
            Logger.info(TAG, "resultListener : success");
            finishWithSuccess();
        }
    };

    /**
     * Asks for READ_PHONE_STATE through the base helper, which calls onAccepted at once if the
     * permission is already granted. Acceptance stores true and starts the id check. Denial stores
     * false, so the next onCreate offers the terms dialog again when the view settings require it.
     */
    private void requestPhonePermission() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        requestPermissionsWithCheck(permissions, new PermissionListener2() {
            @Override
            public void onAccepted() {
                Logger.info(TAG, "onAccepted");
                saveTermsAgreed(true);
                startResultCheck();
            }

            @Override
            public void onDenied() {
                Logger.info(TAG, "onDenied");
                saveTermsAgreed(false);
                finishWithFailure();
            }
        });
    }

    private void startResultCheck() {
        // Only the constructor is called, and the instance is not kept.
        new IdTask(this, resultListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.info(TAG, "onCreate");
        // Zero animation ids make the activity open without a transition, matching the finish
        // override in StandardActivity.
        overridePendingTransition(0, 0);

        // Saved state takes priority over the intent, so a recreated activity uses the user info
        // stored in onSaveInstanceState.
        if (savedInstanceState != null) {
            // 복원
            this.userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                try {
                    userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Nothing below can run without user info and its view settings. The activity shows
        // not_found_user_info and exits before any content is set.
        if (userInfo == null || userInfo.getViewInfo() == null) {
            showToastRes(getResources().getIdentifier("not_found_user_info", "string", getPackageName()), Toast.LENGTH_SHORT);
            finishWithFailure();
            return;
        }
        // Window features must be requested before setContentView, so the full-screen setup has to
        // come first.
        if (userInfo.getViewInfo().isFullScreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getResources().getIdentifier("activity_eltetec_permission", "layout", getPackageName()));

        // A stored agreement skips straight to the permission request. Otherwise the terms dialog
        // is shown only when the view settings require it. When it is not required, agreement is
        // stored as true without asking.
        boolean agreed = OfferwallPrefs.getInstance().getBoolean(this, "offerwall_terms_agree_key", false);
        if (agreed) {
            requestPhonePermission();
        } else {
            if (userInfo.getViewInfo().isAgreementRequired()) {
                try {
                    AgreementDialog dlg = new AgreementDialog(this, new AgreementListener() {
                        @Override
                        public void onPositive() {
                            Logger.info(TAG, "onPositive");
                            // Saving true before requestPhonePermission matters.
                            // requestPermissionsWithCheck reads the same flag and would otherwise
                            // show the terms dialog a second time.
                            saveTermsAgreed(true);
                            requestPhonePermission();
                        }

                        @Override
                        public void onNegative() {
                            Logger.info(TAG, "onNagative");
                            saveTermsAgreed(false);
                            finishWithFailure();
                        }
                    });
                    int msgId = getResources().getIdentifier("eltetec_offerwall_agree", "string", getPackageName());
                    int acceptId = getResources().getIdentifier("eltetec_offerwall_accept", "string", getPackageName());
                    int rejectId = getResources().getIdentifier("eltetec_offerwall_reject", "string", getPackageName());

                    if (!isFinishing()) {
                        dlg.showChoiceRes(0, msgId, acceptId, rejectId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                saveTermsAgreed(true);
                requestPhonePermission();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // Only non-null user info is saved. A restore without it gets null, and onCreate then
            // takes its failure exit.
            if (userInfo != null) {
                outState.putSerializable("userInfo", userInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveTermsAgreed(boolean agreed) {
        OfferwallPrefs.getInstance().putBoolean(this, "offerwall_terms_agree_key", agreed);
    }
}
