/*
 * Base activity with helpers for its subclasses. The permission flow is the part that keeps state
 * across calls. requestPermissionsWithCheck stores a PermissionListener2, may show the terms
 * dialog first, and calls requestPermissions with request code 0. onRequestPermissionsResult later
 * uses that stored listener to report acceptance or denial. Views and strings are found by
 * resource name at run time, so a subclass must set a layout containing the expected ids before it
 * calls the header or footer helpers.
 */
package com.eltetec.offerwall.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.listener.DebouncedClickListener;
import com.eltetec.offerwall.terms.dialog.AgreementDialog;
import com.eltetec.offerwall.terms.dialog.AgreementListener;
import com.eltetec.offerwall.progress.ProgressDialogManager;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.task.PermissionListener2;
import com.eltetec.offerwall.prefs.OfferwallPrefs;
import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.ui.contact.EltetecContactActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public abstract class StandardActivity extends Activity {

    private final static String TAG = StandardActivity.class.getSimpleName();

    /**
     * Listener for the permission request in progress. requestPermissionsWithCheck sets it, and
     * onRequestPermissionsResult and the terms dialog's reject button read it. A later request
     * replaces it.
     */
    private PermissionListener2 permissionListener;

    /**
     * Created on the first showProgress call and reused after that. It is null until then, which
     * dismissProgress allows for.
     */
    private ProgressDialogManager progressDialog;

    protected void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showProgress() {
        try {
            // No dialog is shown while the activity is finishing.
            if (!isFinishing()) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialogManager(this);
                }
                progressDialog.showNotCancelable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Turning off the exit animation here applies to every subclass, so all these screens
        // close without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "onDestroy");

        try {
            // Dismissing here keeps the progress dialog from outliving the activity's window.
            dismissProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.info(TAG, "onRequestPermissionResult : requestCode=" + requestCode + ", permission length=" + permissions.length + ", grantResult length=" + grantResults.length);
        // Request code 0 is the only one this class issues. Acceptance needs every result to be
        // PERMISSION_GRANTED, and the first result that is not granted reports denial and returns.
        // An empty result array, which the platform delivers when a request is interrupted, counts
        // as denial, and so does any other request code.
        if (requestCode == 0 && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Logger.error(TAG, "permission denied");
                    permissionListener.onDenied();
                    // super is still called on the early-return path, so every path reaches the
                    // base handling.
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    return;
                }
            }
            Logger.info(TAG, "permission accepted");
            permissionListener.onAccepted();
        } else {
            Logger.error(TAG, "permission denied");
            permissionListener.onDenied();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void showToast(String msg, int duration) {
        try {
            Toast.makeText(this, msg, duration).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showToastRes(int id, int duration) {
        try {
            Toast.makeText(this, id, duration).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setPermissionListener(PermissionListener2 permissionListener) {
        this.permissionListener = permissionListener;
    }

    /**
     * Requests only the permissions that are not yet granted. For example, if READ_PHONE_STATE is
     * already granted, the filtered list is empty and onAccepted runs at once, with no dialog or
     * system prompt. Otherwise the stored terms flag decides. If it is true, the system prompt
     * appears immediately. If not, the terms dialog comes first: accepting it requests the
     * permissions, and rejecting it reports denial. Accepting the dialog here does not store the
     * flag.
     */
    protected void requestPermissionsWithCheck(ArrayList<String> permissions, final PermissionListener2 permissionListener) {
        Logger.info(TAG, "requestPermission : size=" + permissions.size());
        setPermissionListener(permissionListener);

        ArrayList<String> checkPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.size(); i++) {
            if (checkSelfPermission(permissions.get(i)) != PackageManager.PERMISSION_GRANTED) {
                checkPermissions.add(permissions.get(i));
            }
        }
        Logger.info(TAG, "current permission size=" + checkPermissions.size());

        if (checkPermissions.size() > 0) {
            final String[] permissions2 = checkPermissions.toArray(new String[checkPermissions.size()]);

            boolean agreed = OfferwallPrefs.getInstance().getBoolean(this, "offerwall_terms_agree_key", false);

            if (agreed) {
                requestPermissions(permissions2, 0);
            } else {
                AgreementDialog dlg = new AgreementDialog(this, new AgreementListener() {
                    @Override
                    public void onPositive() {
                        requestPermissions(permissions2, 0);
                    }

                    @Override
                    public void onNegative() {
                        StandardActivity.this.permissionListener.onDenied();
                    }
                });
                // While the activity is finishing, no dialog appears and the listener is never
                // called.
                if (!isFinishing()) {
                    try {
                        int msgId = getResources().getIdentifier("eltetec_offerwall_agree", "string", getPackageName());
                        int acceptId = getResources().getIdentifier("eltetec_offerwall_accept", "string", getPackageName());
                        int rejectId = getResources().getIdentifier("eltetec_offerwall_reject", "string", getPackageName());
                        dlg.showChoiceRes(0, msgId, acceptId, rejectId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            permissionListener.onAccepted();
        }
    }

    /**
     * Returns true only when active network info exists and its type is Wi-Fi or mobile. Any other
     * active type counts as unavailable.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null) { // connected to the internet
                boolean wifi = false;

                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    // connected to wifi
                    Logger.info(TAG, "checkForNetwork : wifi activated");
                    wifi = true;
                }
                boolean mobile = false;
                if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // connected to the mobile provider's data plan
                    Logger.info(TAG, "checkForNetwork : mobile activated");
                    mobile = true;
                }

                if (!wifi && !mobile) {
                    Logger.error(TAG, "checkForNetwork : wifi and mobile deactivated");
                    return false;
                }

                return true;
            }
        }

        Logger.error(TAG, "checkForNetwork : wifi and mobile deactivated");
        return false;
    }

    /**
     * Returns true when the name is null, the literal text "null", or unknown to the package
     * manager. It returns false when getPackageInfo succeeds. The local app_installed holds this
     * not-installed result.
     */
    protected boolean isNotInstalled(String packageName) {
        if (packageName == null || packageName.equals("null")) {
            return true;
        }
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            app_installed = false;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            app_installed = true;
        }
        Logger.debug(TAG, "isNotInstalled : " + packageName + ", result=" + app_installed);
        return app_installed;
    }

    /**
     * Sets the header title, makes the back area finish the activity through a debounced click,
     * and tints the back icon with iconColor. SRC_IN keeps the icon's shape and replaces its
     * color.
     */
    protected void setTicketTitle(int iconColor, String title) {
        TextView textTitle = (TextView) findViewById(getResources().getIdentifier("text_ticket_title", "id", getPackageName()));
        textTitle.setText(title);

        LinearLayout layoutBack = findViewById(getResources().getIdentifier("layout_ticket_back", "id", getPackageName()));
        layoutBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        ImageView backIcon = findViewById(getResources().getIdentifier("image_ticket_back", "id", getPackageName()));
        backIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
    }


    /**
     * userInfo and its view settings must not be null, because the footer color, URL and title are
     * read from them without checks.
     */
    protected void setupFooter(final UserInfo userInfo) {
        RelativeLayout footerContainer = (RelativeLayout) findViewById(
                getResources().getIdentifier("layout_eltetec_ticket_footer_container", "id", getPackageName()));
        // 배경색
        footerContainer.setBackgroundColor(userInfo.getViewInfo().getFooterColor());

        // 하단 페이지 아이콘
        LinearLayout layoutLogo = (LinearLayout) findViewById(getResources().getIdentifier("layout_eltetec_footer_logo", "id", getPackageName()));
        if (!TextUtils.isEmpty(userInfo.getViewInfo().getFooterUrl()) && (userInfo.getViewInfo().getFooterUrl().startsWith("https://") || userInfo.getViewInfo().getFooterUrl().startsWith("http://"))) {
            layoutLogo.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(userInfo.getViewInfo().getFooterUrl()));
                    startActivity(intent);
                }
            });
        }
        // 하단 페이지 텍스트
        TextView textFooter = (TextView) findViewById(getResources().getIdentifier("text_eltetec_footer_title", "id", getPackageName()));
        // An empty footer title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(userInfo.getViewInfo().getFooterTitle())) {
            textFooter.setText(userInfo.getViewInfo().getFooterTitle());
        }
        // 버튼
        LinearLayout layoutQuestion = (LinearLayout) findViewById(getResources().getIdentifier("layout_eltetec_footer_question", "id", getPackageName()));
        layoutQuestion.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(StandardActivity.this, EltetecContactActivity.class);
                // The extra uses the key "userInfo", the same key EltetecPermissionActivity reads
                // its extra from.
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });
    }

    /**
     * Groups thousands with the default locale's grouping symbol and drops decimals. For example,
     * 1234567 gives 1,234,567 where that symbol is a comma, and 0 gives "0".
     */
    protected String formatNumber(int value) {
        DecimalFormat formatter = new DecimalFormat("#,##0");
        return formatter.format(value);
    }

}
