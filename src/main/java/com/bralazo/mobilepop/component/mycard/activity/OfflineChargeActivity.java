/*
 * Shows a card's balance and a time-limited barcode for offline charging, and keeps both current
 * through two server commands. onCreate sends the first barcode request. Each result comes back
 * through onStart2, which draws the barcode, starts a countdown to its expiry and shows the
 * balance; onFinish2 then sends the command that just finished again. The buttons and the barcode
 * area go through onClick to refresh the balance, refresh the barcode or open an enlarged popup
 * that receives the same countdown text and barcode updates. The timer, popup and view fields are
 * shared by all these paths, and the screen closes when the barcode is already expired or the
 * countdown ends.
 */
package com.bralazo.mobilepop.component.mycard.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetCardInfo;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetVariableBarcode;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetCardInfo;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetVariableBarcode;
import com.bralazo.mobilepop.common.ui.activity.BaseActivity;
import com.bralazo.mobilepop.common.ui.view.NavigationView;

import unnamed.CodeUtils;
import unnamed.CommonUtils;
import unnamed.ExpandOfflineChargeDialog;
import unnamed.MethodDispatcher;
import unnamed.ReflectiveCallDispatcher;
import unnamed.LibraryCallDispatcher;
import unnamed.ClickThrottle;
import unnamed.TaskBase;
import unnamed.TransferListener;
import unnamed.StringDecoder;
import unnamed.TimeUtils;

/**
 * Registers itself as the listener for its own commands (TransferListener) and as the click
 * listener for its buttons and the barcode area, so every result and tap arrives in the methods
 * below.
 */
public class OfflineChargeActivity extends BaseActivity implements View.OnClickListener, TransferListener {
    public TextView balanceText = null;
    public LinearLayout barcodeArea = null;
    public TextView barcodeNumberText = null;
    public TextView limitTimeText = null;
    /**
     * Only one countdown is kept: startLimitedTimer cancels the previous one before replacing it,
     * and onDestroy cancels it and clears the field.
     */
    public CountDownTimer timer = null;
    public boolean barcodeReady = false;
    /**
     * Created on the first expand and reused while not null; it is set back to null when the popup
     * reports any action other than 5001 or when the page closes, so the next expand builds a new
     * dialog.
     */
    public ExpandOfflineChargeDialog expandPopup = null;

    /**
     * Enabled from construction; onCreate registers it, so the back key runs the same close path
     * as expiry and countdown end.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            excuteFinishThisPage();
        }
    };

    /**
     * Shared exit for back press, an already-expired barcode and the end of the countdown; the
     * popup is dismissed and dropped before finish so it is not left open over a closing activity.
     */
    private void excuteFinishThisPage() {
        if (expandPopup != null && expandPopup.isShowing()) {
            expandPopup.dismiss();
            expandPopup = null;
        }

        finish();
    }

    private void requestGetCardInfo() {
        // The response comes back to this activity through onStart2, and its completion through
        // onFinish2.
        new CmdGetCardInfo(this).attachListener(this);
    }

    private void requestGetVariableBarcode() {
        // Both barcodeReady and the command's boolean argument come from decoded constants; the
        // new barcode comes back through onStart2.
        barcodeReady = Integer.parseInt(StringDecoder.decodeA(new byte[]{(byte) 0xB0}, 32652947, 237214223, -204795114, 1366534304, false)) > 0;
        new CmdGetVariableBarcode(this, Integer.parseInt(StringDecoder.decodeB(new byte[]{(byte) 0xD7}, -771736658, 1316061293, 1931511427, false)) > 1).attachListener(this);
    }

    private void setBalanceInfo(int balance) {
        try {
            String balanceString = CodeUtils.formatInt(balance);
            Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeA(new byte[]{(byte) 0xB0}, 32652947, 237214223, -204795114, 1366534304, false)) > 0 ? 1 : 0];
            textArgs[Integer.parseInt(StringDecoder.decodeB(new byte[]{(byte) 0xD7}, -771736658, 1316061293, 1931511427, false)) <= 1 ? 0 : 1] = balanceString;
            // Passes the formatted balance to balanceText through the dispatcher with setTextCode;
            // the decoded comparisons above choose the argument array's size and the slot that
            // holds the text.
            ReflectiveCallDispatcher.invokeReflective(balanceText, ReflectiveCallDispatcher.setTextCode, textArgs);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void setBarcodeLayout(String barcode, String expireDate) {
        try {
            // If the response lacks either the barcode or its expiry, nothing changes: no text, no
            // barcode image, no countdown and no expiry check.
            if (barcode != null && expireDate != null) {
                String barcodeString = CodeUtils.joinWithSeparator(barcode);
                Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeA(new byte[]{(byte) 0xB0}, 32652947, 237214223, -204795114, 1366534304, false)) > 0 ? 1 : 0];
                textArgs[Integer.parseInt(StringDecoder.decodeB(new byte[]{(byte) 0xD7}, -771736658, 1316061293, 1931511427, false)) > 1 ? 1 : 0] = barcodeString;
                ReflectiveCallDispatcher.invokeReflective(barcodeNumberText, ReflectiveCallDispatcher.setTextCode, textArgs);
                // The raw barcode value, not the separated display string, is what gets drawn into
                // barcodeArea's background.
                CommonUtils.setCode128Background(barcodeArea, barcode);

                // The expiry string is turned into epoch milliseconds using a decoded pattern; a
                // null result skips the countdown and leaves the page open.
                Long offlineExpireTime = TimeUtils.toEpochMillis(expireDate, StringDecoder.decodeC(1469775677, -7741583, -253284236, new byte[]{}, false));

                if (offlineExpireTime != null) {
                    // Remaining time until the barcode expires
                    long remainingTime = (Long) ReflectiveCallDispatcher.invokeReflective(offlineExpireTime, ReflectiveCallDispatcher.longValueCode,
                            new Object[Integer.parseInt(StringDecoder.decodeB(new byte[]{(byte) 0xD7}, -771736658, 1316061293, 1931511427, false)) > 1 ? 1 : 0])
                            - (Long) LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.currentTimeCode,
                            new Object[Integer.parseInt(StringDecoder.decodeB(new byte[]{(byte) 0xD7}, -771736658, 1316061293, 1931511427, false)) <= 1 ? 0 : 1]);

                    // Example: an expiry at 10:00:30 read at 10:00:00 gives 30000 ms and a
                    // 30-second countdown. A past expiry is negative and closes the page at once.
                    // Exactly 0 starts a zero-length timer whose onFinish closes it anyway.
                    if (remainingTime < 0) {
                        excuteFinishThisPage();
                    } else {
                        startLimitedTimer(remainingTime);
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void showExpandOfflineChargePopup() {
        // A popup that still exists is shown again rather than rebuilt, so its listener and state
        // carry over.
        if (expandPopup == null) {
            // The listener decides per action: 5001 requests a new barcode and keeps the popup,
            // while any other action only clears the field.
            expandPopup = new ExpandOfflineChargeDialog(this, (dialog, actionId) -> {
                // 5001 asks for a new barcode, any other action closes the popup
                if (actionId == 5001) {
                    // The new barcode arrives in onStart2, which also pushes it into the popup
                    // while the popup is showing.
                    requestGetVariableBarcode();
                } else {
                    expandPopup = null;
                }
            });
        }

        expandPopup.show();
    }

    private void startLimitedTimer(long time) {
        try {
            // Cancelling first stops an older countdown from still writing limitTimeText and
            // closing the page through its own onFinish.
            if (timer != null) {
                LibraryCallDispatcher.dispatchLibraryCall(timer, LibraryCallDispatcher.cancelCode,
                        new Object[Integer.parseInt(StringDecoder.decodeB(new byte[]{(byte) 0xD7}, -771736658, 1316061293, 1931511427, false)) <= 1 ? 0 : 1]);
            }

            // Ticks every 1000 ms from time down to zero. For example, time 180000 gives roughly
            // 180 text updates before onFinish closes the page.
            timer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        // The remaining-time text comes from a format call made through the
                        // dispatcher with a decoded pattern and millisUntilFinished, and the
                        // result is converted to a String.
                        String format = StringDecoder.decodeD(-1745648680, 829691902, new byte[]{}, -1989154448, false);
                        Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeD(945449879, -262983595, new byte[]{}, -1078417579, false)) > 1 ? 2 : 1];
                        formatArgs[Integer.parseInt(StringDecoder.decodeE(-1554841704, -1516267603, -2055762157, new byte[]{55}, -1878700393, false)) > 1 ? 1 : 0] = format;
                        formatArgs[Integer.parseInt(StringDecoder.decodeB(new byte[]{92}, 83055545, 1189057403, 911947660, false)) > 0 ? 1 : 0] = millisUntilFinished;
                        String limitTimeString = (String) ReflectiveCallDispatcher.invokeReflective(
                                (CharSequence) ReflectiveCallDispatcher.invokeReflective(null, ReflectiveCallDispatcher.formatCode, formatArgs),
                                ReflectiveCallDispatcher.toStringCode,
                                new Object[Integer.parseInt(StringDecoder.decodeE(-1554841704, -1516267603, -2055762157, new byte[]{55}, -1878700393, false)) > 1 ? 1 : 0]);

                        Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeB(new byte[]{92}, 83055545, 1189057403, 911947660, false)) > 0 ? 1 : 0];
                        textArgs[Integer.parseInt(StringDecoder.decodeE(-1554841704, -1516267603, -2055762157, new byte[]{55}, -1878700393, false)) > 1 ? 1 : 0] = limitTimeString;
                        ReflectiveCallDispatcher.invokeReflective(limitTimeText, ReflectiveCallDispatcher.setTextCode, textArgs);

                        // While the enlarged popup is visible, it shows the same remaining-time
                        // string as the page.
                        if (expandPopup != null && expandPopup.isShowing()) {
                            expandPopup.setLimitTime(limitTimeString);
                        }
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }

                @Override
                public void onFinish() {
                    // The end of the countdown closes the screen the same way an already-expired
                    // barcode does.
                    excuteFinishThisPage();
                }
            }.start();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("EnhancedSwitchMigration")
    @Override
    public boolean onCheck(TaskBase param) {
        // The result depends only on a decoded constant; param is not consulted.
        return Integer.parseInt(StringDecoder.decodeB(new byte[]{(byte) 0xD7}, -771736658, 1316061293, 1931511427, false)) > 1;
    }

    @SuppressWarnings("EnhancedSwitchMigration")
    @Override
    public void onStart2(TaskBase param) {
        // Results that arrive after the page starts finishing are dropped, so closing views are
        // not updated.
        if (isFinishing()) {
            return;
        }

        int balance;

        // Both known commands end in setBalanceInfo. A null result or any other command id returns
        // before that point and leaves the shown balance as it was.
        switch (param.getCommandId()) {
            case CMD_GET_CARD_INFO:
                ResGetCardInfo resp = (ResGetCardInfo) param.getResult();

                if (resp == null) {
                    return;
                }

                balance = resp.getBalance();
                break;
            case CMD_GET_VARIABLE_BARCODE:
                // The barcode request is no longer pending, so barcodeReady is reset from a
                // decoded constant before the result is checked.
                barcodeReady = Integer.parseInt(StringDecoder.decodeB(new byte[]{(byte) 0xD7}, -771736658, 1316061293, 1931511427, false)) > 1;

                ResGetVariableBarcode response = (ResGetVariableBarcode)param.getResult();

                if (response == null) {
                    return;
                }

                // setBarcodeLayout can finish the page when the barcode has already expired, yet
                // the popup update and the balance below still run after it returns.
                setBarcodeLayout(response.getBarcode(), response.getBarcodeExpireDate());

                if (expandPopup != null && expandPopup.isShowing()) {
                    expandPopup.setBarcode(response.getBarcode(), response.getBarcodeExpireDate());
                }

                // A barcode response also carries the balance, so one request refreshes both parts
                // of the screen.
                balance = response.getBalance();
                break;
            default:
                return;
        }

        setBalanceInfo(balance);
    }

    @Override
    public void onProgress(TaskBase param, long progress, long max) {
    }

    @SuppressWarnings("EnhancedSwitchMigration")
    @Override
    public void onFinish2(TaskBase param) {
        // Sends the same command again as soon as one finishes; its result returns through
        // onStart2, and its completion comes back here.
        switch (param.getCommandId()) {
            case CMD_GET_CARD_INFO:
                requestGetCardInfo();
                break;
            case CMD_GET_VARIABLE_BARCODE:
                requestGetVariableBarcode();
                break;
            default: break;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // A tap is ignored while the page is finishing or when ClickThrottle does not allow a
            // click for this view.
            if (isFinishing() || !ClickThrottle.getInstance().allowClick(view)) {
                return;
            }

            @SuppressWarnings("EnhancedSwitchMigration")
            int id = (Integer) ReflectiveCallDispatcher.invokeReflective(view, ReflectiveCallDispatcher.getIdCode,
                    new Object[Integer.parseInt(StringDecoder.decodeB(new byte[]{(byte) 0xD7}, -771736658, 1316061293, 1931511427, false)) <= 1 ? 0 : 1]);

            // The expand button and a tap on the barcode area both open the same popup.
            switch (id) {
                case R.id.PAYMENT_OFFLINE_BT_REFRESH_BALANCE_BUTTON:
                    requestGetCardInfo();
                    break;
                case R.id.PAYMENT_OFFLINE_BT_LIMIT_TIME_REFRESH_BUTTON:
                    requestGetVariableBarcode();
                    break;
                case R.id.PAYMENT_OFFLINE_BT_BARCODE_EXPAND_BUTTON:
                case R.id.PAYMENT_OFFLINE_LL_BARCODE_AREA:
                    showExpandOfflineChargePopup();
                    break;
                default: break;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays;
            // onDestroy clears the same flag through the dispatcher.
            super.onCreate(savedInstanceState);
            Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decodeA(new byte[]{6}, 1311980581, 890043253, -1590401424, 205135136, false)) > 3 ? 3 : 2];
            flagArgs[Integer.parseInt(StringDecoder.decodeB(new byte[]{(byte) 0xD7}, -771736658, 1316061293, 1931511427, false)) > 1 ? 1 : 0] = WindowManager.LayoutParams.FLAG_SECURE;
            flagArgs[Integer.parseInt(StringDecoder.decodeA(new byte[]{(byte) 0xB0}, 32652947, 237214223, -204795114, 1366534304, false)) > 0 ? 1 : 0] = WindowManager.LayoutParams.FLAG_SECURE;
            ReflectiveCallDispatcher.invokeReflective(getWindow(), ReflectiveCallDispatcher.setFlagsCode, flagArgs);
            // The layout is chosen by comparing a decoded value with a fixed number.
            setContentView(Integer.parseInt(StringDecoder.decodeF(new byte[]{}, -1918530050, -1818819389, false)) <= 2131492903 ? R.layout.activity_offline_charge : R.layout.activity_offline_sheet_manage);

            OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
            Object[] dispatchArgs = new Object[Integer.parseInt(StringDecoder.decodeA(new byte[]{6}, 1311980581, 890043253, -1590401424, 205135136, false)) > 3 ? 3 : 2];
            dispatchArgs[Integer.parseInt(StringDecoder.decodeB(new byte[]{(byte) 0xD7}, -771736658, 1316061293, 1931511427, false)) > 1 ? 1 : 0] = this;
            dispatchArgs[Integer.parseInt(StringDecoder.decodeA(new byte[]{(byte) 0xB0}, 32652947, 237214223, -204795114, 1366534304, false)) <= 0 ? 0 : 1] = backPressedCallback;
            // Registers backPressedCallback for this activity through the dispatcher, so back
            // presses reach excuteFinishThisPage.
            MethodDispatcher.invokeDispatch(onBackPressedDispatcher, MethodDispatcher.dispatchCode49, dispatchArgs);

            NavigationView nbview = findViewById(Integer.parseInt(StringDecoder.decodeC(1993468642, 286055840, 150564961, new byte[]{}, false)) > 2131297305 ? R.id.navigation_view : R.id.navigation_menu_subheader_label);
            // The menu button is hidden, so back is the only way off this screen.
            nbview.setMenuButtonVisibility(View.GONE);
            nbview.setTitleText(this.getString(Integer.parseInt(StringDecoder.decodeC(-465850732, 1918113230, 1693832793, new byte[]{}, false)) > 2131821866 ? R.string.title_offline_charge : R.string.title_more));

            // The view bound as balanceText depends on a decoded comparison, the same way as the
            // layout and navigation ids above.
            balanceText = findViewById(Integer.parseInt(StringDecoder.decodeG(-1901689911, new byte[]{}, -914732342, -825024116, false)) > 2131296381 ? R.id.PAYMENT_OFFLINE_TV_BARCODE_NUMBER : R.id.PAYMENT_OFFLINE_TV_BALANCE);

            Button refreshBalanceButton = findViewById(R.id.PAYMENT_OFFLINE_BT_REFRESH_BALANCE_BUTTON);

            barcodeArea = findViewById(R.id.PAYMENT_OFFLINE_LL_BARCODE_AREA);
            barcodeNumberText = findViewById(R.id.PAYMENT_OFFLINE_TV_BARCODE_NUMBER);
            limitTimeText = findViewById(R.id.PAYMENT_OFFLINE_TV_LIMIT_TIME);

            Button refreshLimitTimeButton = findViewById(R.id.PAYMENT_OFFLINE_BT_LIMIT_TIME_REFRESH_BUTTON);
            Button expandButton = findViewById(R.id.PAYMENT_OFFLINE_BT_BARCODE_EXPAND_BUTTON);

            // All three buttons and the barcode area send their clicks to onClick.
            ReflectiveCallDispatcher.invokeReflective(refreshBalanceButton, ReflectiveCallDispatcher.buttonClickListenerCode, new Object[]{this});
            ReflectiveCallDispatcher.invokeReflective(refreshLimitTimeButton, ReflectiveCallDispatcher.buttonClickListenerCode, new Object[]{this});
            ReflectiveCallDispatcher.invokeReflective(expandButton, ReflectiveCallDispatcher.buttonClickListenerCode, new Object[]{this});
            ReflectiveCallDispatcher.invokeReflective(barcodeArea, ReflectiveCallDispatcher.layoutClickListenerCode, new Object[]{this});
            // The first barcode request goes out only after the views and listeners exist, because
            // its response writes to them.
            requestGetVariableBarcode();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDestroy() {
        try {
            Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decodeA(new byte[]{(byte) 0xB0}, 32652947, 237214223, -204795114, 1366534304, false)) > 0 ? 1 : 0];
            flagArgs[Integer.parseInt(StringDecoder.decodeB(new byte[]{(byte) 0xD7}, -771736658, 1316061293, 1931511427, false)) > 1 ? 1 : 0] = WindowManager.LayoutParams.FLAG_SECURE;
            ReflectiveCallDispatcher.invokeReflective(getWindow(), ReflectiveCallDispatcher.clearFlagsCode, flagArgs);

            // Cancelling the countdown stops its ticks from writing to views and its onFinish from
            // closing the page after destruction.
            if (timer != null) {
                LibraryCallDispatcher.dispatchLibraryCall(timer, LibraryCallDispatcher.cancelCode,
                        new Object[Integer.parseInt(StringDecoder.decodeB(new byte[]{(byte) 0xD7}, -771736658, 1316061293, 1931511427, false)) <= 1 ? 0 : 1]);
                timer = null;
            }

            super.onDestroy();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so brightness is applied again whenever the user comes back to the
        // barcode.
        CommonUtils.setMaxBrightness(getWindow());
    }

    // Rethrows checked exceptions from the dispatcher calls without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast lets a checked Throwable leave methods that do not declare it. The
        // RuntimeException return type exists only so callers can write "throw sneakyThrow(...)"
        // as a statement.
        throw (T) throwable;
    }
}
