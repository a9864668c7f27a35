/*
 * Runs a ticket exchange screen in which the user verifies a phone number by SMS code and then
 * confirms the exchange of one product. onCreate restores the user and product and inflates the
 * layout, then initViews wires the views and starts loadProductDetail, whose result fills the
 * screen through bindProduct. A tap on the request button runs requestAuthCode, which moves
 * authState to requested, redraws controls through updateViewState and starts a 180-second
 * countdown; when that runs out the state becomes expired. The confirm button sends the code
 * through confirmAuthCode only while the state is requested and the terms are agreed, and success
 * opens the sent screen and closes this one.
 */
package com.eltetec.offerwall.ui.ticket;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.listener.DebouncedClickListener;
import com.eltetec.offerwall.error.ErrorMessageResolver;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.data.ItemInfo;
import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.ui.StandardActivity;
import com.eltetec.offerwall.utils.loader.ApiRequest;
import com.eltetec.offerwall.utils.loader.ProductLoader;
import com.eltetec.offerwall.utils.loader.network.image.ImageLoadRequest;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.util.Timer;
import java.util.TimerTask;

public class EltetecOfferwallTicketExchangeDetailActivity extends StandardActivity {

    private final static String TAG = "EltetecOfferwallTicketExchangeDetailActivity";
    /**
     * Request code for the terms screen; onActivityResult only sets the agreement when a result
     * arrives with this code and RESULT_OK.
     */
    private final static int REQUEST_CODE_AGREE = 88;
    /**
     * Values of authState; updateViewState maps each value to which inputs and buttons are
     * enabled.
     */
    private final static int STATE_IDLE = 0;
    private final static int STATE_REQUESTED = 1;
    private final static int STATE_RETRY = 2;
    private final static int STATE_VERIFIED = 3;
    private final static int STATE_EXPIRED = 4;

    private UserInfo userInfo;
    private ItemInfo product;

    private EltetecCornerNetImageView productImage;
    private TextView productNameText;
    private TextView brandText;
    private TextView priceText;
    private TextView warningText;
    private EditText phoneInput;
    private EditText authCodeInput;
    private TextView requestAuthButton;
    private TextView timerText;
    private TextView confirmButton;
    private ImageView agreeImage;

    /**
     * Set only by a successful return from the terms screen or restored from saved state; nothing
     * shown here sets it back to false once it is true.
     */
    private boolean agreed;
    private int authState;
    /**
     * Holds the running countdown so that a new request or onDestroy can cancel it;
     * remainingSeconds is written on the timer's thread.
     */
    private Timer countDownTimer;
    private int remainingSeconds;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log(TAG, "onActivityResult : req=" + requestCode + ", res=" + resultCode);

        // A cancelled terms screen or any other request code leaves the agreement as it was.
        if (requestCode == REQUEST_CODE_AGREE && resultCode == Activity.RESULT_OK) {
            agreed = true;
            updateAgreeCheck();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // authState starts as idle on every creation; only the user, the product and the agreement
        // are carried through saved state.
        agreed = false;
        authState = STATE_IDLE;

        // Saved state takes priority over the intent, so a recreated activity uses the product
        // that bindProduct stored rather than the one first passed in.
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
            product = (ItemInfo) savedInstanceState.getSerializable("product");
            agreed = savedInstanceState.getBoolean("agree");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
                product = (ItemInfo) intent.getSerializableExtra("product");
            }
        }

        // Both objects are needed by every later step, so the screen closes with a toast instead
        // of inflating the layout.
        if (userInfo == null || product == null) {
            int rs = getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName());
            showToast(getString(rs), Toast.LENGTH_SHORT);
            finish();
            return;
        }

        // Resources are looked up by name at runtime, and getIdentifier returns 0 when no resource
        // with that name exists.
        int rs = getResources().getIdentifier("activity_eltetec_ticket_exchange_detail", "layout", getPackageName());
        setContentView(rs);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps its tasks from posting view updates to an activity that
        // has been destroyed.
        hideKeyboard();
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }

        if (product != null) {
            outState.putSerializable("product", product);
        }

        outState.putBoolean("agree", agreed);
    }

    private void confirmAuthCode() {
        // Spaces, dashes and any other non-digits are removed before the check, so an entry such
        // as "010-1234-5678" is sent as "01012345678".
        String phoneNumber = phoneInput.getText().toString().replaceAll("[^0-9]", "");
        String authCode = authCodeInput.getText().toString().replaceAll("[^0-9]", "");

        // The caller has already checked the code's length; this check only stops empty values
        // from being sent.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(authCode)) {
            String message = getString(getResources().getIdentifier("eltetec_detail_req_auth", "string", getPackageName()));
            showToast(message, Toast.LENGTH_SHORT);
            return;
        }

        showProgress();

        ProductLoader productLoader = new ProductLoader(this, new ProductLoader.ResultCallback() {

            @Override
            public void onResult(Object result) {
                dismissProgress();
                openTicketSent();
            }

            @Override
            public void onResultPair(Object obj1, Object obj2) {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                dismissProgress();
                ErrorMessageResolver errorMessageResolver = new ErrorMessageResolver(EltetecOfferwallTicketExchangeDetailActivity.this);
                String message = errorMessageResolver.getErrorMessage(errorCode, errorMessage);
                showToast(message, Toast.LENGTH_SHORT);
            }
        });

        // The product title goes along with the phone number and the code; it comes from the
        // object that bindProduct last stored.
        productLoader.requestSmsAuth(userInfo, phoneNumber, product.getTitle(), authCode);
    }

    private void loadProductDetail() {
        showProgress();

        ProductLoader productLoader = new ProductLoader(this, new ProductLoader.ResultCallback() {
            @Override
            public void onResult(Object result) {
                dismissProgress();
                // Any result that is not an ItemInfo only dismisses the progress dialog and leaves
                // the views unfilled.
                if (result instanceof ItemInfo) {
                    ItemInfo item = (ItemInfo) result;
                    bindProduct(item);
                }
            }

            @Override
            public void onResultPair(Object obj1, Object obj2) {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                dismissProgress();
                ErrorMessageResolver errorMessageResolver = new ErrorMessageResolver(EltetecOfferwallTicketExchangeDetailActivity.this);
                String message = errorMessageResolver.getErrorMessage(errorCode, errorMessage);
                showToast(message, Toast.LENGTH_SHORT);
            }
        });

        // Sends the product received in the intent; the loaded item then replaces it in
        // bindProduct.
        productLoader.requestProductDetail(userInfo, product);
    }

    private void openTicketSent() {
        Intent intent = new Intent(EltetecOfferwallTicketExchangeDetailActivity.this, EltetecOfferwallTicketSentActivity.class);
        intent.putExtra("userInfo", userInfo);
        startActivity(intent);
        // RESULT_OK is set before finishing so the screen that opened this one learns that the
        // exchange went through.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void startAuthCodeCountdown() {
        // A repeated request restarts the countdown from full instead of running two timers at
        // once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        remainingSeconds = 180;
        countDownTimer = new Timer();

        // TimerTask runs on the Timer's background thread, so every view change inside it is
        // posted through runOnUiThread.
        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                Logger.log(TAG, "startAuthCodeCount : ");
                // The first tick runs with no delay and shows 179, so the display begins at
                // "02:59"; the tick where the value reaches 0 shows "00:00", and the next one
                // makes it -1 and ends the countdown.
                remainingSeconds--;

                if (remainingSeconds == -1) {
                    try {
                        // Cancels both this task and the whole timer so that no further ticks run.
                        this.cancel();
                        countDownTimer.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    authState = STATE_EXPIRED;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateViewState();
                        }
                    });
                    return;
                }

                // Example: 65 seconds left gives minutes 1 and seconds 5, which the UI runnable
                // shows as "01:05"; minutes are always prefixed with one "0" because the value
                // never exceeds 2.
                final int minutes = remainingSeconds / 60;
                final int seconds = remainingSeconds % 60;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String timeText;
                        // Seconds under 10 get a leading zero so the display stays in mm:ss form.
                        if (seconds < 10) {
                            timeText = "0" + String.valueOf(minutes) + ":0" + String.valueOf(seconds);
                        } else {
                            timeText = "0" + String.valueOf(minutes) + ":" + String.valueOf(seconds);
                        }
                        timerText.setText(timeText);
                    }
                });
            }
        };

        countDownTimer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    private void updateAgreeCheck() {
        if (agreed) {
            agreeImage.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_on", "drawable", getPackageName()));
        } else {
            agreeImage.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_off", "drawable", getPackageName()));
        }
    }

    /**
     * STATE_IDLE and STATE_EXPIRED reopen the phone field and the request button, clear the code
     * and reset the timer text, and only the button label differs between them. STATE_REQUESTED
     * and STATE_RETRY lock the phone number while a code is awaited, and STATE_VERIFIED locks
     * every input.
     */
    private void updateViewState() {
        switch (authState) {
            case STATE_IDLE:
            case STATE_EXPIRED:
                phoneInput.setEnabled(true);
                requestAuthButton.setEnabled(true);

                if (authState == STATE_IDLE) {
                    String prev = getString(getResources().getIdentifier("eltetec_ticket_auth_try", "string", getPackageName()));
                    requestAuthButton.setText(prev);
                } else {
                    String next = getString(getResources().getIdentifier("eltetec_ticket_auth_retry", "string", getPackageName()));
                    requestAuthButton.setText(next);
                }

                // Restores the theme color, since the phone watcher may have greyed the button out
                // earlier.
                requestAuthButton.setBackgroundColor(userInfo.getViewInfo().getThemeColor());
                authCodeInput.setEnabled(false);
                authCodeInput.setText("");

                String value = getString(getResources().getIdentifier("eltetec_detail_auth_init_value", "string", getPackageName()));
                timerText.setText(value);
                break;
            case STATE_REQUESTED:
            case STATE_RETRY:
                phoneInput.setEnabled(false);
                requestAuthButton.setEnabled(false);
                authCodeInput.setEnabled(true);
                break;
            case STATE_VERIFIED:
                phoneInput.setEnabled(false);
                requestAuthButton.setEnabled(false);
                authCodeInput.setEnabled(false);
                break;
        }
    }

    private void hideKeyboard() {
        try {
            // Both inputs are included because either one may hold the focus when the screen
            // closes.
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(authCodeInput.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        setTicketTitle(
                userInfo.getViewInfo().getThemeColor(),
                getString(getResources().getIdentifier("eltetec_ticket_exchange_title", "string", getPackageName())));

        productImage = (EltetecCornerNetImageView) findViewById(
                getResources().getIdentifier("image_product", "id", getPackageName()));

        productNameText = (TextView) findViewById(
                getResources().getIdentifier("text_product_name", "id", getPackageName()));

        brandText = (TextView) findViewById(
                getResources().getIdentifier("text_brand", "id", getPackageName()));

        priceText = (TextView) findViewById(
                getResources().getIdentifier("text_price", "id", getPackageName()));

        phoneInput = (EditText) findViewById(
                getResources().getIdentifier("edit_phone", "id", getPackageName()));

        // This watcher only changes the button's colors and leaves it enabled; requestAuthCode
        // repeats the 10-digit check when the button is tapped.
        phoneInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Counts digits only, so "010-1234-567" with its 10 digits already shows the theme
                // color.
                if (s.length() <= 0 || s.toString().replaceAll("[^0-9]", "").length() < 10) {
                    requestAuthButton.setBackgroundColor(Color.parseColor("#E8E8E8"));
                    int rs = getResources().getIdentifier("eltetec_ticket_before_confirm", "color", getPackageName());
                    requestAuthButton.setTextColor(getResources().getColor(rs));
                } else {
                    int rs = getResources().getIdentifier("eltetec_default_white", "color", getPackageName());
                    requestAuthButton.setTextColor(getResources().getColor(rs));
                    requestAuthButton.setBackgroundColor(userInfo.getViewInfo().getThemeColor());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // requestAuthButton is assigned after the phone watcher is attached; the watcher only
        // reads it when the text changes, which happens after initViews has finished.
        requestAuthButton = (TextView) findViewById(
                getResources().getIdentifier("text_request_auth_code", "id", getPackageName()));

        requestAuthButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                requestAuthCode();
            }
        });

        authCodeInput = (EditText) findViewById(
                getResources().getIdentifier("edit_auth_code", "id", getPackageName()));

        // The code field stays disabled until a code has been requested successfully.
        authCodeInput.setEnabled(false);
        authCodeInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the raw text length, dashes included; the confirm handler applies the
                // stricter check on digits only.
                if (s.length() >= 4) {
                    confirmButton.setBackgroundColor(userInfo.getViewInfo().getThemeColor());
                    confirmButton.setTextColor(getResources().getColor(
                            getResources().getIdentifier("eltetec_default_white",
                                    "color",
                                    getPackageName())));

                } else {
                    confirmButton.setBackgroundColor(getResources().getColor(
                            getResources().getIdentifier("eltetec_ticket_cancel_gray",
                                    "color",
                                    getPackageName())));
                    confirmButton.setTextColor(getResources().getColor(
                            getResources().getIdentifier("eltetec_ticket_before_confirm",
                                    "color",
                                    getPackageName())));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        timerText = (TextView) findViewById(
                getResources().getIdentifier("text_confirm_auth_code", "id", getPackageName()));

        RelativeLayout agreeLayout = (RelativeLayout) findViewById(
                getResources().getIdentifier("layout_agree", "id", getPackageName()));

        // Agreement is given by opening the terms web view for a result instead of by a direct
        // toggle; its address is built from the user's public key.
        agreeLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                Logger.log(TAG, "layout_agree click");

                Intent intent = new Intent(EltetecOfferwallTicketExchangeDetailActivity.this,
                        EltetecOfferwallTicketWebview.class);
                intent.putExtra("title", getString(getResources().getIdentifier("eltetec_ticket_auth_agree_title",
                        "string",
                        getPackageName())));

                intent.putExtra("url", String.format("https://offerwall.example/etc/%s/orderprivacy.html", userInfo.getPubKey()));
                intent.putExtra("userInfo", userInfo);
                startActivityForResult(intent, REQUEST_CODE_AGREE);
            }
        });

        agreeImage = (ImageView) findViewById(
                getResources().getIdentifier("image_agree", "id", getPackageName()));

        // Draws the agreement that was restored in onCreate as soon as the image view exists.
        updateAgreeCheck();

        TextView cancelButton = (TextView) findViewById(
                getResources().getIdentifier("text_cancel", "id", getPackageName()));
        cancelButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                finish();
            }
        });

        confirmButton = (TextView) findViewById(
                getResources().getIdentifier("text_confirm", "id", getPackageName()));

        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {

                // Any state other than requested, including expired, leads to the "not complete"
                // toast; while requested, the checks run in order: agreement first, then at least
                // four digits in the code.
                if (authState == STATE_REQUESTED) {

                    if (!agreed) {
                        String message = getString(getResources().getIdentifier("eltetec_please_agree_term", "string", getPackageName()));
                        showToast(message, Toast.LENGTH_SHORT);
                        return;
                    }

                    String authCode = authCodeInput.getText().toString().replaceAll("[^0-9]", "");

                    if (TextUtils.isEmpty(authCode) || authCode.length() < 4) {
                        String message = getString(getResources().getIdentifier("eltetec_detail_req_auth", "string", getPackageName()));
                        showToast(message, Toast.LENGTH_SHORT);
                        return;
                    }

                    confirmAuthCode();

                } else {
                    String message = getString(getResources().getIdentifier("eltetec_detail_auth_not_complete", "string", getPackageName()));
                    showToast(message, Toast.LENGTH_SHORT);
                }
            }
        });

        warningText = (TextView) findViewById(
                getResources().getIdentifier("text_warning", "id", getPackageName()));

        // Runs last so that every view field, warningText included, is assigned before bindProduct
        // can use it.
        setupFooter(userInfo);
        loadProductDetail();
    }

    private void requestAuthCode() {

        // Same digit-only cleanup as in confirmAuthCode; at least 10 digits are needed before an
        // SMS is sent.
        String phoneNumber = phoneInput.getText().toString().replaceAll("[^0-9]", "");

        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 10) {
            String message = getString(getResources().getIdentifier("eltetec_detail_insert_phone", "string", getPackageName()));
            showToast(message, Toast.LENGTH_SHORT);
            return;
        }

        showProgress();

        ProductLoader productLoader = new ProductLoader(this, new ProductLoader.ResultCallback() {

            @Override
            public void onResult(Object result) {
                dismissProgress();
                // The state changes only after the server accepts the send, so an error leaves the
                // screen as it was and the user can try again.
                authState = STATE_REQUESTED;
                updateViewState();

                String message = getString(getResources().getIdentifier("eltetec_detail_auth_code_sent", "string", getPackageName()));
                showToast(message, Toast.LENGTH_SHORT);

                startAuthCodeCountdown();
            }

            @Override
            public void onResultPair(Object obj1, Object obj2) {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                dismissProgress();
                ErrorMessageResolver errorMessageResolver = new ErrorMessageResolver(EltetecOfferwallTicketExchangeDetailActivity.this);
                String message = errorMessageResolver.getErrorMessage(errorCode, errorMessage);
                showToast(message, Toast.LENGTH_SHORT);
            }
        });

        productLoader.requestSmsSend(userInfo, phoneNumber, product.getTitle());
    }

    private void bindProduct(ItemInfo item) {

        // Replacing the stored product means that later SMS calls and saved state use the loaded
        // copy.
        this.product = item;

        ApiRequest apiRequest = new ApiRequest(this, null);
        ImageLoadRequest imageLoadRequest = apiRequest.getImageLoader(this);

        // The image is loaded only for absolute http or https addresses; any other value leaves
        // the view unchanged.
        if (!TextUtils.isEmpty(item.getUrl())
                && (item.getUrl().startsWith("https://") || item.getUrl().startsWith("http://"))) {
            productImage.setRound(0);
            productImage.loadImage(item.getUrl(), imageLoadRequest);
        }

        // The loaded item's fields fill the views as written: button text as the name, icon URL as
        // the brand, priority as the price and footer as the warning.
        productNameText.setText(item.getButtonText());
        brandText.setText(item.getIconUrl());

        String priceFormat = getString(getResources().getIdentifier("eltetec_ticket_main_count", "string", getPackageName()));
        // The priority is passed through formatNumber and then placed into the format string taken
        // from resources.
        String price = formatNumber(item.getPriority());
        String priceStr = String.format(priceFormat, price);
        priceText.setText(priceStr);
        warningText.setText(item.getFooter());
    }
}
