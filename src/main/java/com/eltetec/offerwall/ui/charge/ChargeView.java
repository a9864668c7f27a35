/*
 * Builds and drives a screen for turning a user's points into a charge. createView inflates a
 * layout found by resource name, binds its widgets, and at once starts loading the user's point
 * summary. One PointLoader callback receives both the summary and the purchase result and updates
 * the widgets. chargeInfo is filled in by the summary and gates both the live input check and the
 * final validation. A purchase is sent only after the user agrees in a confirm dialog and the
 * amount passes validation; a successful result updates the balance and may open a returned https
 * link.
 */
package com.eltetec.offerwall.ui.charge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.listener.DebouncedClickListener;
import com.eltetec.offerwall.terms.dialog.AgreementListener;
import com.eltetec.offerwall.progress.ProgressDialogManager;
import com.eltetec.offerwall.error.ErrorMessageResolver;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.model.point.BarcodeInfo;
import com.eltetec.offerwall.model.point.PointMainInfo;
import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.ui.history.EltetecHistoryActivity;
import com.eltetec.offerwall.utils.loader.PointLoader;

import java.text.DecimalFormat;

public class ChargeView {
    /**
     * Tag passed to every Logger call in this class.
     */
    private static final String logTag = "b";
    private Context context;
    private UserInfo chargeData;
    /**
     * Created on first use in showLoading and reused for later loads and purchases.
     */
    private ProgressDialogManager progressDialog;
    private TextView idView;
    private TextView totalPointView;
    private TextView pointView;
    private TextView warning1View;
    private TextView warning2View;
    private EditText pointInput;
    /**
     * Stays null until the first summary arrives; the text watcher and validateInput both check it
     * before using the balance.
     */
    private PointMainInfo chargeInfo;
    /**
     * Suffix that formatPoint appends. It is "P" until a summary replaces it with the unit sent by
     * the server.
     */
    private String pointUnit;

    public ChargeView(Context context, UserInfo chargeData) {
        this.context = context;
        this.chargeData = chargeData;
        this.pointUnit = "P";
    }

    /**
     * The summary request and the purchase request both use this one callback, so each branch
     * hides the progress dialog before anything else. On error, the code and message are turned
     * into a toast and the displayed state is left unchanged.
     */
    private PointLoader.PointCallback loadCallback = new PointLoader.PointCallback() {
        @Override
        public void onPointInfo(PointMainInfo result) {
            hideLoading();
            showChargeInfo(result);
        }

        @Override
        public void onError(int resultCode, String errorMessage) {
            hideLoading();
            String message = new ErrorMessageResolver(context).getErrorMessage(resultCode, errorMessage);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onBarcodeResult(BarcodeInfo barcode) {
            hideLoading();
            showChargeResult(barcode);
        }
    };

    /**
     * A new loader is made for every request, all sharing loadCallback.
     */
    private void loadChargeInfo() {
        PointLoader loader = new PointLoader(context, loadCallback);
        loader.requestMainInfo(chargeData);
    }

    private void showLoading() {
        // If the view info turns progress off, nothing is shown. hideLoading uses the same check,
        // so show and hide stay paired. If chargeData or its view info is null, the dialog is
        // shown.
        if (chargeData != null && chargeData.getViewInfo() != null && !chargeData.getViewInfo().isShowProgress()) {
            return;
        }
        try {
            // The context is cast to Activity. Any exception here is printed and swallowed, so
            // loadData still sends its request.
            if (!((Activity)context).isFinishing()) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialogManager(context);
                }
                progressDialog.showNotCancelable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from bindViews. The dialog is shown before the request goes out, so a fast callback
     * cannot dismiss it first.
     */
    public void loadData() {
        showLoading();
        loadChargeInfo();
    }

    /**
     * Returns the amount, or -1 after showing a toast. For example, "1050" passes the minimum but
     * 1050 % 100 is 50, so it fails the hundreds check. "2000" against a balance of 1500 fails the
     * balance check, and "-5" parses but falls below 1000. There is no upper limit here; the 90000
     * cap exists only in the text watcher.
     */
    private int validateInput() {
        String inputValue = pointInput.getText().toString();

        if (TextUtils.isEmpty(inputValue)) {
            Toast.makeText(context, context.getString(context.getResources().getIdentifier("eltetec_offerwall_tmonet_charge_invalide_point_error", "string", context.getPackageName())), Toast.LENGTH_SHORT).show();
            return -1;
        }

        int value;
        try {
            // Text that is not an integer, or is outside the int range, throws here and gets the
            // same invalid-point toast as empty input.
            value = Integer.parseInt(inputValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(context.getResources().getIdentifier("eltetec_offerwall_tmonet_charge_invalide_point_error", "string", context.getPackageName())), Toast.LENGTH_SHORT).show();
            return -1;
        }

        if (value < 1000) {
            Toast.makeText(context, context.getString(context.getResources().getIdentifier("eltetec_offerwall_tmonet_charge_minimum_error", "string", context.getPackageName())), Toast.LENGTH_SHORT).show();
            return -1;
        }

        if (value % 100 > 0) {
            Toast.makeText(context, context.getString(context.getResources().getIdentifier("eltetec_offerwall_tmonet_charge_invalide_unit", "string", context.getPackageName())), Toast.LENGTH_SHORT).show();
            return -1;
        }

        // If the summary never loaded, the amount is rejected with the over-balance message.
        if (chargeInfo == null || value > chargeInfo.getTotalPoint()) {
            Toast.makeText(context, context.getString(context.getResources().getIdentifier("eltetec_offerwall_tmonet_charge_point_over", "string", context.getPackageName())), Toast.LENGTH_SHORT).show();
            return -1;
        }

        return value;
    }

    /**
     * Dismisses the dialog only if showLoading would have shown it; before any show,
     * progressDialog is null and nothing happens.
     */
    private void hideLoading() {
        if (chargeData != null && chargeData.getViewInfo() != null && !chargeData.getViewInfo().isShowProgress()) {
            return;
        }
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The layout is inflated with no parent. Because bindViews ends by calling loadData, creating
     * the view also starts the network load.
     */
    public View createView() {
        View view = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_charge_for_tmonet", "layout", context.getPackageName()), null, false);
        bindViews(view);
        return view;
    }

    /**
     * Safe to call before createView: it returns quietly while the input field is unbound.
     */
    public void hideKeyboard() {
        if (pointInput == null) {
            return;
        }

        if (context == null) {
            return;
        }

        try {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(pointInput.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every id is looked up by name in the host package, so the layout must define all of them.
     * findViewById returns null for a missing id, and the method calls that follow on that widget
     * would fail.
     */
    private void bindViews(View view) {
        idView = view.findViewById(context.getResources().getIdentifier("text_eltetec_charge_id", "id", context.getPackageName()));
        totalPointView = view.findViewById(context.getResources().getIdentifier("text_eltetec_charge_total_point", "id", context.getPackageName()));
        pointView = view.findViewById(context.getResources().getIdentifier("text_eltetec_charge_point", "id", context.getPackageName()));
        pointView.setTextColor(context.getResources().getColor(context.getResources().getIdentifier("tmonet_color", "color", context.getPackageName())));
        warning1View = view.findViewById(context.getResources().getIdentifier("text_eltetec_charge_warning1", "id", context.getPackageName()));
        warning2View = view.findViewById(context.getResources().getIdentifier("text_eltetec_charge_warning2", "id", context.getPackageName()));
        pointInput = view.findViewById(context.getResources().getIdentifier("edit_eltetec_charge", "id", context.getPackageName()));
        pointInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits made before the summary arrives are not mirrored into the point display.
                if (chargeInfo == null) return;

                if (s == null || TextUtils.isEmpty(s.toString())) {
                    pointInput.getText().clear();
                    updatePointState(chargeInfo.getTotalPoint(), 0);
                } else {
                    // If parsing fails, value stays 0, so the display shows 0 used.
                    int value = 0;
                    try {
                        value = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // 90000 is shown as entered. 90001 shows the maximum toast, clears the field
                    // and resets the used amount to 0.
                    if (value <= 90000) {
                        updatePointState(chargeInfo.getTotalPoint(), value);
                    } else {
                        Toast.makeText(context, context.getString(context.getResources().getIdentifier("eltetec_offerwall_tmonet_charge_maximum_error", "string", context.getPackageName())), Toast.LENGTH_SHORT).show();
                        pointInput.getText().clear();
                        updatePointState(chargeInfo.getTotalPoint(), 0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        TextView pointHistoryView = view.findViewById(context.getResources().getIdentifier("text_eltetec_point_history", "id", context.getPackageName()));
        // Opens history in point mode. The user info is taken from the global offerwall instance,
        // not from chargeData.
        pointHistoryView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(context, EltetecHistoryActivity.class);
                intent.putExtra("userInfo", EltetecOfferwall.getInstance().getUserInfo());
                intent.putExtra("isPoint", true);
                context.startActivity(intent);
            }
        });

        TextView chargeHistoryView = view.findViewById(context.getResources().getIdentifier("text_eltetec_charge_history", "id", context.getPackageName()));
        // Same screen as the point history, with isPoint false.
        chargeHistoryView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(context, EltetecHistoryActivity.class);
                intent.putExtra("userInfo", EltetecOfferwall.getInstance().getUserInfo());
                intent.putExtra("isPoint", false);
                context.startActivity(intent);
            }
        });

        TextView confirmView = view.findViewById(context.getResources().getIdentifier("text_eltetec_charge_confirm", "id", context.getPackageName()));
        confirmView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Logger.info(logTag, "charge confirm");
                // The keyboard is hidden before the dialog opens so it does not stay over the
                // dialog.
                hideKeyboard();
                new ChargeConfirmDialog(context, new AgreementListener() {
                    @Override
                    public void onPositive() {
                        Logger.info(logTag, "onPositive");
                        // Validation runs only after the user agrees, so any input error toast
                        // appears after the dialog closes.
                        int value = validateInput();
                        if (value > -1) {
                            chargePoints(value);
                        }
                    }

                    @Override
                    public void onNegative() {
                        Logger.info(logTag, "onNegative");
                    }
                }).show();
            }
        });

        loadData();
    }

    private void chargePoints(int value) {
        // Shows the progress dialog for the purchase; loadCallback.onBarcodeResult or onError
        // hides it.
        showLoading();
        PointLoader loader = new PointLoader(context, loadCallback);
        loader.requestPurchase(chargeData, value);
    }

    private void showChargeInfo(PointMainInfo result) {
        // A null summary keeps the previous state, including chargeInfo.
        if (result == null) return;
        chargeInfo = result;
        // The unit is set before any formatting, so the total and the used amount both carry the
        // server's suffix.
        pointUnit = result.getPointUnit();
        idView.setText(String.format(context.getString(context.getResources().getIdentifier("eltetec_offerwall_tmonet_charge_username", "string", context.getPackageName())), result.getUserName()));
        String totalPoint = formatPoint(result.getTotalPoint());
        totalPointView.setText(totalPoint);
        updatePointState(result.getTotalPoint(), 0);
        warning1View.setText(result.getWarning1());
        warning2View.setText(result.getWarning2());
    }

    private void showChargeResult(BarcodeInfo barcode) {
        // A missing or empty barcode leaves everything untouched, including the displayed balance.
        if (barcode == null || TextUtils.isEmpty(barcode.getBarcode())) return;
        Logger.debug(logTag, "updateChargeResult : barcode=" + barcode.getBarcode());
        // chargeInfo is not null here, because validateInput refuses to let a purchase start while
        // it is null.
        chargeInfo.setTotalPoint(barcode.getRemainPoint());
        pointInput.getText().clear();
        updatePointState(chargeInfo.getTotalPoint(), 0);

        if (barcode.getBarcode().startsWith("https://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(barcode.getBarcode()));
            context.startActivity(intent);
        }
    }

    /**
     * The used amount goes first and the total second into the format string. For example, total
     * 12500 and use 3000 with unit P give "3,000P" and "12,500P".
     */
    private void updatePointState(int totalPoint, int usePoint) {
        String totalPointString = formatPoint(totalPoint);
        String usePointString = formatPoint(usePoint);
        Logger.info(logTag, "updatePointState : total=" + totalPointString + ", use=" + usePointString);
        pointView.setText(String.format(context.getString(context.getResources().getIdentifier("eltetec_offerwall_tmonet_point", "string", context.getPackageName())), usePointString, totalPointString));
    }

    private String formatPoint(int point) {
        // Uses comma grouping with at least one digit. 0 becomes "0P" and 1234567 becomes
        // "1,234,567P"; the separator follows the default locale's symbols.
        return new DecimalFormat("#,##0").format(point) + pointUnit;
    }
}
