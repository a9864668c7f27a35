/*
 * Drives a tab for sending gift balance to a phone number: it shows the card balance and takes an
 * amount, a receiver phone or picked contact, and a sender name, validates them, and runs a chain
 * of commands whose results come back through the TransferListener callbacks. A send click that
 * passes validation issues CmdCheckSendGiftPopRM. Its result in onStart2 opens the confirm dialog,
 * a 1102 result there stores amountText and issues CmdSendGiftPop, and that result issues
 * CmdGetCardInfo, whose balance result shows the completion popup only while amountText is
 * non-null. amountText links the confirm step to the completion popup, and contactInfo lets a
 * picked contact override the typed phone until the phone field changes or the form is reset. Many
 * view reads and writes go through ReflectiveCallDispatcher, LibraryCallDispatcher and
 * MethodDispatcher, with argument arrays sized and indexed from StringDecoder numbers.
 */
package com.bralazo.mobilepop.component.mycard.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdCheckSendGiftPopRM;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetCardInfo;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdSendGiftPop;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetCardInfo;

import unnamed.OneButtonDialog;
import unnamed.CommonUtils;
import unnamed.CommandIds;
import unnamed.ClickThrottle;
import unnamed.LibraryCallDispatcher;
import unnamed.CodeUtils;
import unnamed.MethodDispatcher;
import unnamed.CallerLogger;
import unnamed.PresentBalanceConfirmDialog;
import unnamed.PresentBalanceOkDialog;
import unnamed.ReflectiveCallDispatcher;
import unnamed.StringDecoder;
import unnamed.TaskBase;
import unnamed.TransferListener;

/**
 * 일반상품권 선물하기를 처리 하는 뷰
 */
public class SendPresentTabView extends BasePresentBalanceView implements TransferListener, View.OnClickListener
{
    /**
     * Raw amountInput text captured when the confirm dialog returns 1102. A non-null value makes
     * the next CMD_GET_CARD_INFO result in onStart2 show the completion popup.
     * showSendGiftCompletePopup resets it to null, and so does onCheck for CMD_SEND_GIFT_POP.
     */
    public String amountText = null;

    /**
     * 연락처에서 선택한 전화번호와 이름을 저장한다.
     */
    public class ContactInfo
    {
        /**
         * While this holder is set, getTargetPhone returns this number in place of the typed
         * receiver number.
         */
        public String phoneNo;
        public String name;

        public ContactInfo(String ph, String n)
        {
            phoneNo = ph;
            name = n;
        }

        public String getPhoneNo()
        {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo)
        {
            this.phoneNo = phoneNo;
        }

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }
    }

    /**
     * Receiver picked through setContactReceiverInfo; null means getTargetPhone falls back to
     * receiverPhoneInput. Any text change in receiverPhoneInput, and clearInputBox, set it back to
     * null, so a picked contact lasts only until the phone field is edited or the form is reset.
     */
    public ContactInfo contactInfo = null;

    /**
     * Holds the balance formatted by CodeUtils.formatInt. onClick strips the separator from this
     * text and parses it to compare with the amount, and the completion popup copies it, so the
     * text must stay parseable after that strip.
     */
    public final TextView balanceText;

    public final EditText amountInput;

    public final TextView amountHint;

    public final TextView amountWonHint;

    public final EditText receiverPhoneInput;

    public final TextView phoneHint;

    public final TextView receiverNameText;

    public final EditText senderNameInput;

    public final TextView senderHint;

    /**
     * Holds the result of the same StringDecoder call that clearInputBox writes into the input
     * fields and that onClick uses as the separator replacement.
     */
    public final String emptyText = StringDecoder.decodeThreeKeys(-1518177042, 252348733, 483653602, new byte[0], false);

    public OneButtonDialog dialog;

    /**
     * Binds the views, installs the listeners before any text is set, sets the guide title, then
     * builds CmdGetCardInfo so the balance can arrive through onStart2. The final fields are all
     * assigned here because the listeners and callbacks read them.
     */
    public SendPresentTabView(Context context)
    {
        super(context);
        // Inflating with this as root attaches the layout's children to this view, so the
        // findViewById calls below resolve against it.
        LayoutInflater.from(context).inflate(R.layout.view_send_present_tab, this);

        balanceText = (TextView) findViewById(R.id.SEND_PRESENT_TV_BALANCE);
        ((Button) findViewById(R.id.SEND_PRESENT_BT_REFRESH_BALANCE_BUTTON)).setOnClickListener(this);

        amountInput = (EditText) findViewById(R.id.SEND_PRESENT_ET_INPUT_MONEY);
        amountHint = (TextView) findViewById(R.id.SEND_PRESENT_TV_INPUT_MONEY_HINT);
        amountWonHint = (TextView) findViewById(R.id.SEND_PRESENT_TV_INPUT_MONEY_WON_HINT);

        receiverPhoneInput = (EditText) findViewById(R.id.SEND_PRESENT_ET_RECEIVER_INPUT_PHONE);
        phoneHint = (TextView) findViewById(R.id.SEND_PRESENT_TV_INPUT_PHONE_HINT);
        ((Button) findViewById(R.id.SEND_PRESENT_BT_SHOW_CONTACT_BUTTON)).setOnClickListener(this);
        receiverNameText = (TextView) findViewById(R.id.SEND_PRESENT_TV_RECEIVER_NAME);

        senderNameInput = (EditText) findViewById(R.id.SEND_PRESENT_ET_SENDER_INPUT_NAME);
        senderHint = (TextView) findViewById(R.id.SEND_PRESENT_TV_SENDER_HINT);
        TextView guideTitle = (TextView) findViewById(R.id.SEND_PRESENT_TV_GUIDE_TITLE);

        LinearLayout sendButton = (LinearLayout) findViewById(R.id.SEND_PRESENT_BT_SEND_BUTTON);
        sendButton.setOnClickListener(this);

        LinearLayout cancelButton = (LinearLayout) findViewById(R.id.SEND_PRESENT_BT_CANCEL_BUTTON);
        cancelButton.setOnClickListener(this);

        // Reformats the amount on edits: it strips the separator, formats the digits with
        // CodeUtils.formatLong, then puts the cursor back at the saved end shifted by setPosition.
        amountInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                try
                {
                    CallerLogger.logError(StringDecoder.decodeThreeKeys(1878836189, 1506598725, -1470225212, new byte[]{},
                            false) + s.toString()
                            + StringDecoder.decodeSplitKeys(1323640470, new byte[]{}, -1353313319, false) + start
                            + StringDecoder.decodeWrappedData(940441998, 1200885021, new byte[]{}, -1908488251, false)
                            + before
                            + StringDecoder.decodeLeadingKey(1011198377, new byte[]{}, 353036927, 492929730, false)
                            + count);

                    // Default cursor shift, derived from a StringDecoder number. When the text
                    // length equals a threshold chosen the same way, it is replaced by one of two
                    // other StringDecoder-derived values, picked by whether the text contains the
                    // separator.
                    int setPosition = Integer.parseInt(StringDecoder.decodeThreeKeysTrailing(-761013771, -562281618,
                            1528540627, new byte[]{51}, -243651865, false)) > 1 ? 1 : 0;

                    // Formats only when the inserted count is at or under a limit taken from a
                    // StringDecoder number and before differs from count. setText below re-enters
                    // this watcher with the formatted text, and this guard decides whether that
                    // nested call formats again.
                    if (count <= (Integer.parseInt(StringDecoder.decodeWrappedData(1077705321, -1402153320,
                            new byte[]{}, 1330716011, false)) > 0 ? 1 : 0) && before != count)
                    {
                        String money = s.toString();

                        if (money.length() == (Integer.parseInt(StringDecoder.decodeDataFirstFourKeys(new byte[]{-38},
                                296794649, -1770630173, 1987254558, -1245537259, false)) > 5 ? 5 : 4))
                        {
                            if (money.contains(StringDecoder.decodeDataFirst(new byte[]{-56}, -2089279605, -529010449,
                                    -521391029, false)))
                            {
                                setPosition = Integer.parseInt(StringDecoder.decodeTwoKeysTrailing(-1461651072,
                                        1420001294, new byte[]{}, -1916656854, 1005120524, false)) > -2 ? -1 : -2;
                            }
                            else
                            {
                                setPosition = Integer.parseInt(StringDecoder.decodeWrappedData(1077705321,
                                        -1402153320, new byte[]{}, 1330716011, false)) > 0 ? 1 : 0;
                            }
                        }

                        // replaceAll treats its first argument as a regular expression, so the
                        // separator is matched as a pattern here, while the contains test above
                        // matches it literally.
                        money = money.replaceAll(StringDecoder.decodeDataFirst(new byte[]{-56}, -2089279605,
                                -529010449, -521391029, false), StringDecoder.decodeDataFirst(new byte[0], -1568602702,
                                267676224, -1486350703, false));

                        // The cursor end is read before setText because replacing the text resets
                        // the selection; the saved end plus setPosition rebuilds it.
                        int endPosition = amountInput.getSelectionEnd();

                        // If nothing is left after stripping, setText is skipped and the field
                        // keeps its text, but the selection is still moved.
                        if (!TextUtils.isEmpty(money))
                        {
                            // The formatted text passes through this watcher again, as a nested
                            // change.
                            amountInput.setText(CodeUtils.formatLong(money));
                        }

                        // A position outside the new text makes setSelection throw
                        // IndexOutOfBoundsException, which the catch below logs.
                        amountInput.setSelection(endPosition + setPosition);
                    }
                }
                catch (Exception e)
                {
                    // Any exception here is logged and swallowed, leaving the text as it stands,
                    // whereas the other listeners rethrow through rethrow.
                    CallerLogger.logException(e);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

        // Keeps the two amount hints in step with focus. amountHint gets a visibility picked from
        // StringDecoder numbers, with one value when focus leaves an empty field and another in
        // every other case. amountWonHint is shown while the field is focused or non-empty.
        amountInput.setOnFocusChangeListener(new OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                try
                {
                    int viewValue;

                    // The empty test reads the text through GET_EDITABLE_TEXT, converts it with
                    // EDITABLE_TO_STRING and checks it with IS_EMPTY, each with an argument array
                    // sized from a StringDecoder number.
                    if (!hasFocus && (Boolean) ReflectiveCallDispatcher.dispatchCall(
                            (String) LibraryCallDispatcher.dispatchLibraryCall(
                                    (Editable) LibraryCallDispatcher.dispatchLibraryCall(amountInput,
                                            LibraryCallDispatcher.GET_EDITABLE_TEXT,
                                            new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828,
                                                    288461256, new byte[]{42}, false)) > 1 ? 1 : 0]),
                                    LibraryCallDispatcher.EDITABLE_TO_STRING,
                                    new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256,
                                            new byte[]{42}, false)) > 1 ? 1 : 0]),
                            ReflectiveCallDispatcher.IS_EMPTY,
                            new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256,
                                    new byte[]{42}, false)) > 1 ? 1 : 0]))
                    {
                        viewValue = Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256,
                                new byte[]{42}, false)) > 1 ? 1 : 0;
                    }
                    else
                    {
                        viewValue = Integer.parseInt(StringDecoder.decodeTwoKeys(439778680, 1326534311,
                                new byte[]{-44}, false)) > 3 ? 4 : 3;
                    }

                    Object[] hintArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-7},
                            -954254380, 713452166, -1698054074, false)) > 0 ? 1 : 0];
                    hintArgs[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256, new byte[]{42},
                            false)) > 1 ? 1 : 0] = viewValue;
                    ReflectiveCallDispatcher.dispatchCall(amountHint, ReflectiveCallDispatcher.SET_VISIBILITY,
                            hintArgs);

                    // Worked cases: focus lost with an empty field gives INVISIBLE. Focus lost
                    // with text, or focus gained with any text, gives VISIBLE.
                    viewValue = hasFocus || !(Boolean) ReflectiveCallDispatcher.dispatchCall(
                            (String) LibraryCallDispatcher.dispatchLibraryCall(
                                    (Editable) LibraryCallDispatcher.dispatchLibraryCall(amountInput,
                                            LibraryCallDispatcher.GET_EDITABLE_TEXT,
                                            new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828,
                                                    288461256, new byte[]{42}, false)) > 1 ? 1 : 0]),
                                    LibraryCallDispatcher.EDITABLE_TO_STRING,
                                    new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256,
                                            new byte[]{42}, false)) > 1 ? 1 : 0]),
                            ReflectiveCallDispatcher.IS_EMPTY,
                            new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256,
                                    new byte[]{42}, false)) > 1 ? 1 : 0]) ? View.VISIBLE : View.INVISIBLE;

                    ReflectiveCallDispatcher.dispatchCall(amountWonHint, ReflectiveCallDispatcher.SET_VISIBILITY,
                            new Object[]{viewValue});
                }
                catch (Throwable t)
                {
                    // rethrow passes the original Throwable on unwrapped, so a failure here
                    // reaches whoever dispatched the focus change.
                    throw rethrow(t);
                }
            }
        });

        // Treats any edit of the receiver phone as typing a new number. The picked contact is
        // dropped, its name label is hidden and the phone input visibility is reset, while
        // phoneHint is hidden as soon as the field has text.
        receiverPhoneInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                try
                {
                    int viewValue = Integer.parseInt(StringDecoder.decodeDataFirstFourKeys(new byte[]{24}, 325768004,
                            -1791068747, -932425908, 491441297, false)) > 1 ? 1 : 0;
                    Object[] hintArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingKeyThreeTrailing(
                            1288079373, new byte[]{-16}, -360202784, -791324968, 339375426, false)) > 0 ? 1 : 0];
                    hintArgs[Integer.parseInt(StringDecoder.decodeDataFirstFourKeys(new byte[]{24}, 325768004,
                            -1791068747, -932425908, 491441297, false)) > 1 ? 1 : 0] = viewValue;
                    ReflectiveCallDispatcher.dispatchCall(phoneHint, ReflectiveCallDispatcher.SET_VISIBILITY, hintArgs);

                    // A non-empty field overrides the phoneHint visibility just set with GONE; for
                    // an empty field the StringDecoder-derived value stays.
                    if ((Integer) MethodDispatcher.invokeDispatch(receiverPhoneInput, MethodDispatcher.LENGTH,
                            new Object[Integer.parseInt(StringDecoder.decodeDataFirstFourKeys(new byte[]{24},
                                    325768004, -1791068747, -932425908, 491441297, false)) > 1 ? 1 : 0]) > 0)
                    {
                        Object[] goneArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingKeyThreeTrailing(
                                1288079373, new byte[]{-16}, -360202784, -791324968, 339375426, false)) > 0 ? 1 : 0];
                        goneArgs[Integer.parseInt(StringDecoder.decodeDataFirstFourKeys(new byte[]{24}, 325768004,
                                -1791068747, -932425908, 491441297, false)) > 1 ? 1 : 0] = View.GONE;
                        ReflectiveCallDispatcher.dispatchCall(phoneHint, ReflectiveCallDispatcher.SET_VISIBILITY,
                                goneArgs);
                    }

                    // Clearing here makes getTargetPhone fall back to the typed text.
                    // setContactReceiverInfo hides the phone field without setting its text, so it
                    // does not fire this watcher and the contact survives.
                    contactInfo = null;

                    Object[] nameArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingKeyThreeTrailing(
                            1288079373, new byte[]{-16}, -360202784, -791324968, 339375426, false)) > 0 ? 1 : 0];
                    nameArgs[Integer.parseInt(StringDecoder.decodeDataFirstFourKeys(new byte[]{24}, 325768004,
                            -1791068747, -932425908, 491441297, false)) > 1 ? 1 : 0] = View.GONE;
                    ReflectiveCallDispatcher.dispatchCall(receiverNameText, ReflectiveCallDispatcher.SET_VISIBILITY,
                            nameArgs);

                    // receiverPhoneInput visibility comes from the same StringDecoder number used
                    // for phoneHint above.
                    int phoneVisibility = Integer.parseInt(StringDecoder.decodeDataFirstFourKeys(new byte[]{24},
                            325768004, -1791068747, -932425908, 491441297, false)) > 1 ? 1 : 0;
                    Object[] phoneArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingKeyThreeTrailing(
                            1288079373, new byte[]{-16}, -360202784, -791324968, 339375426, false)) > 0 ? 1 : 0];
                    phoneArgs[0] = phoneVisibility;
                    MethodDispatcher.invokeDispatch(receiverPhoneInput, MethodDispatcher.SET_VISIBILITY, phoneArgs);
                }
                catch (Throwable t)
                {
                    throw rethrow(t);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

        // Hides senderHint once the sender name has text; for an empty field the hint keeps the
        // visibility taken from a StringDecoder number.
        senderNameInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                try
                {
                    int viewValue = Integer.parseInt(StringDecoder.decodeWrappedData(1500929568, -111785361,
                            new byte[]{}, 123570790, false)) > 1 ? 1 : 0;
                    Object[] hintArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingKey(-625667153,
                            new byte[]{}, 1882152113, 1944381590, false)) > 0 ? 1 : 0];
                    hintArgs[Integer.parseInt(StringDecoder.decodeWrappedData(1500929568, -111785361, new byte[]{},
                            123570790, false)) > 1 ? 1 : 0] = viewValue;
                    ReflectiveCallDispatcher.dispatchCall(senderHint, ReflectiveCallDispatcher.SET_VISIBILITY,
                            hintArgs);

                    if ((Integer) MethodDispatcher.invokeDispatch(senderNameInput, MethodDispatcher.LENGTH,
                            new Object[Integer.parseInt(StringDecoder.decodeWrappedData(1500929568, -111785361,
                                    new byte[]{}, 123570790, false)) > 1 ? 1 : 0]) > 0)
                    {
                        Object[] goneArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingKey(-625667153,
                                new byte[]{}, 1882152113, 1944381590, false)) > 0 ? 1 : 0];
                        goneArgs[Integer.parseInt(StringDecoder.decodeWrappedData(1500929568, -111785361,
                                new byte[]{}, 123570790, false)) > 1 ? 1 : 0] = View.GONE;
                        ReflectiveCallDispatcher.dispatchCall(senderHint, ReflectiveCallDispatcher.SET_VISIBILITY,
                                goneArgs);
                    }
                }
                catch (Throwable t)
                {
                    throw rethrow(t);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

        // The guide title is HTML from StringDecoder, rendered in legacy mode so its markup
        // becomes styled text.
        guideTitle.setText(Html.fromHtml(StringDecoder.decodeWrappedData(974412016, 511492263, new byte[]{},
                499312833, false), Html.FROM_HTML_MODE_LEGACY));

        // First balance load. When CMD_GET_CARD_INFO reaches onStart2, amountText is still null,
        // so that result only sets the balance.
        requestGetCardInfo();

        // Runs last so the typeface reaches every child view bound above.
        CommonUtils.applyTypefaceRecursively(this);
    }

    /**
     * Builds the check command with this view as listener. Its CMD_CHECK_SEND_GIFT_POP_RM case in
     * onStart2 leads to requestSendGiftPop; onFinish2 for that id calls back here.
     */
    private void requestCheckSendGiftPopRm()
    {
        CmdCheckSendGiftPopRM rm = new CmdCheckSendGiftPopRM(getContext());
        rm.attachListener(this);
    }

    /**
     * Builds a new CmdGetCardInfo on each call. It is used at construction, from the refresh
     * button, after CMD_SEND_GIFT_POP in onStart2, and from onFinish2.
     */
    private void requestGetCardInfo()
    {
        CmdGetCardInfo cmd = new CmdGetCardInfo(getContext());
        cmd.attachListener(this);
    }

    /**
     * Shows the confirm dialog with the target phone and the amount as typed. Only result code
     * 1102 builds the send command; any other code leaves every field and amountText untouched.
     */
    private void requestSendGiftPop()
    {
        PresentBalanceConfirmDialog dlg = new PresentBalanceConfirmDialog(getContext(), (popup, resultCode) -> {
            try
            {
                if (resultCode == 1102)
                {
                    // amountText is set before the send command is built. The later card info
                    // result then knows a send was confirmed and shows the completion popup with
                    // this exact text.
                    String amount = amountText = (String) LibraryCallDispatcher.dispatchLibraryCall(
                            (Editable) LibraryCallDispatcher.dispatchLibraryCall(amountInput,
                                    LibraryCallDispatcher.GET_EDITABLE_TEXT,
                                    new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256,
                                            new byte[]{42}, false)) > 1 ? 1 : 0]),
                            LibraryCallDispatcher.EDITABLE_TO_STRING,
                            new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256,
                                    new byte[]{42}, false)) > 1 ? 1 : 0]);
                    final CmdSendGiftPop cmd = new CmdSendGiftPop(getContext());
                    cmd.setAmount(amount);
                    cmd.setTargetPhoneNo(getTargetPhone());
                    cmd.senderName = (String) LibraryCallDispatcher.dispatchLibraryCall(
                            (Editable) LibraryCallDispatcher.dispatchLibraryCall(senderNameInput,
                                    LibraryCallDispatcher.GET_EDITABLE_TEXT,
                                    new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256,
                                            new byte[]{42}, false)) > 1 ? 1 : 0]),
                            LibraryCallDispatcher.EDITABLE_TO_STRING,
                            new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256,
                                    new byte[]{42}, false)) > 1 ? 1 : 0]);
                    // With this view as listener, the CMD_SEND_GIFT_POP result goes to onStart2,
                    // which reloads the balance, and onCheck sees the same task with its error
                    // detail.
                    cmd.attachListener(SendPresentTabView.this);
                }
            }
            catch (Throwable t)
            {
                throw rethrow(t);
            }
        });

        dlg.setReceiver(getTargetPhone());

        dlg.setAmount(amountInput.getText().toString());

        // The cancelable flag comes from comparing a StringDecoder number with 1.
        dlg.setCancelable(Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256, new byte[]{42},
                false)) > 1);

        dlg.show();
    }

    /**
     * Resets the form. The amount, phone and sender fields get the StringDecoder text also held in
     * emptyText, the contact is dropped, the name label is hidden, the hints are set again and
     * focus returns to the amount field. Setting the amount and phone text fires their watchers,
     * so the later calls here overwrite the hint visibilities those watchers set.
     */
    private void clearInputBox()
    {
        try
        {
            contactInfo = null;

            // 0 is View.VISIBLE. It is applied to phoneHint and amountHint near the end, after the
            // watchers triggered by setText have run.
            final Integer visible = 0;

            String emptyAmount = StringDecoder.decodeThreeKeys(-1518177042, 252348733, 483653602, new byte[0], false);
            Object[] amountArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-7},
                    -954254380, 713452166, -1698054074, false)) > 0 ? 1 : 0];
            amountArgs[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256, new byte[]{42},
                    false)) > 1 ? 1 : 0] = emptyAmount;
            LibraryCallDispatcher.dispatchLibraryCall(amountInput, LibraryCallDispatcher.SET_TEXT, amountArgs);

            Object[] nameVisibilityArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-7},
                    -954254380, 713452166, -1698054074, false)) > 0 ? 1 : 0];
            nameVisibilityArgs[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256, new byte[]{42},
                    false)) > 1 ? 1 : 0] = View.GONE;
            ReflectiveCallDispatcher.dispatchCall(receiverNameText, ReflectiveCallDispatcher.SET_VISIBILITY,
                    nameVisibilityArgs);

            int phoneVisibility = Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256, new byte[]{42},
                    false)) > 1 ? 1 : 0;
            Object[] phoneVisibilityArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-7},
                    -954254380, 713452166, -1698054074, false)) > 0 ? 1 : 0];
            phoneVisibilityArgs[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256, new byte[]{42},
                    false)) > 1 ? 1 : 0] = phoneVisibility;
            MethodDispatcher.invokeDispatch(receiverPhoneInput, MethodDispatcher.SET_VISIBILITY, phoneVisibilityArgs);

            String emptyPhone = StringDecoder.decodeThreeKeys(-1518177042, 252348733, 483653602, new byte[0], false);
            Object[] phoneTextArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-7},
                    -954254380, 713452166, -1698054074, false)) > 0 ? 1 : 0];
            phoneTextArgs[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256, new byte[]{42},
                    false)) > 1 ? 1 : 0] = emptyPhone;
            // This setText fires the phone watcher, which nulls contactInfo again and sets the
            // receiver name and phone input visibility itself.
            LibraryCallDispatcher.dispatchLibraryCall(receiverPhoneInput, LibraryCallDispatcher.SET_TEXT,
                    phoneTextArgs);

            String emptyName = StringDecoder.decodeThreeKeys(-1518177042, 252348733, 483653602, new byte[0], false);
            Object[] nameTextArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-7},
                    -954254380, 713452166, -1698054074, false)) > 0 ? 1 : 0];
            nameTextArgs[0] = emptyName;
            ReflectiveCallDispatcher.dispatchCall(receiverNameText, ReflectiveCallDispatcher.SET_TEXT, nameTextArgs);

            LibraryCallDispatcher.dispatchLibraryCall(senderNameInput, LibraryCallDispatcher.SET_TEXT,
                    new Object[]{StringDecoder.decodeThreeKeys(-1518177042, 252348733, 483653602, new byte[0],
                            false)});
            ReflectiveCallDispatcher.dispatchCall(phoneHint, ReflectiveCallDispatcher.SET_VISIBILITY,
                    new Object[]{visible});

            // senderHint follows the sender field length after its reset: INVISIBLE if any text
            // remains, VISIBLE otherwise.
            int senderVisibility = (Integer) MethodDispatcher.invokeDispatch(senderNameInput, MethodDispatcher.LENGTH,
                    new Object[0]) > 0 ? View.INVISIBLE : View.VISIBLE;
            ReflectiveCallDispatcher.dispatchCall(senderHint, ReflectiveCallDispatcher.SET_VISIBILITY,
                    new Object[]{senderVisibility});

            ReflectiveCallDispatcher.dispatchCall(amountHint, ReflectiveCallDispatcher.SET_VISIBILITY,
                    new Object[]{visible});
            ReflectiveCallDispatcher.dispatchCall(amountWonHint, ReflectiveCallDispatcher.SET_VISIBILITY,
                    new Object[]{View.INVISIBLE});

            // If the amount field gains focus here, its focus listener runs and recomputes both
            // amount hints from the field's text.
            MethodDispatcher.invokeDispatch(amountInput, MethodDispatcher.REQUEST_FOCUS, new Object[0]);
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * A one-button alert with a null callback, used for each validation message in onClick.
     */
    private void showCommonAlertPopup(String message)
    {
        OneButtonDialog dlg = new OneButtonDialog(getContext(), null);
        dlg.setMessage(message);
        dlg.show();
    }

    /**
     * Fills the completion popup from amountText and balanceText. onStart2 calls this after
     * setting balanceText, so the popup shows the balance after the send. amountText is nulled
     * after show so later balance refreshes skip the popup, and closing the popup with any result
     * code clears the form.
     */
    private void showSendGiftCompletePopup()
    {
        PresentBalanceOkDialog p = new PresentBalanceOkDialog(getContext(), (popup, resultCode) -> clearInputBox());
        p.setAmount(amountText);
        p.setBalance(balanceText.getText().toString());
        p.show();
        amountText = null;
    }

    /**
     * Returns the picked contact's phone when contactInfo is set, otherwise the current
     * receiverPhoneInput text as a String. Example: after setContactReceiverInfo with a number,
     * the typed field is ignored until a phone edit nulls contactInfo.
     */
    private String getTargetPhone()
    {
        try
        {
            ContactInfo info = contactInfo;

            if (info != null)
            {
                return info.getPhoneNo();
            }

            return (String) LibraryCallDispatcher.dispatchLibraryCall(
                    (Editable) LibraryCallDispatcher.dispatchLibraryCall(receiverPhoneInput,
                            LibraryCallDispatcher.GET_EDITABLE_TEXT,
                            new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256,
                                    new byte[]{42}, false)) > 1 ? 1 : 0]),
                    LibraryCallDispatcher.EDITABLE_TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256, new byte[]{42},
                            false)) > 1 ? 1 : 0]);
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * Advances the send chain while the activity is not finishing. The check result opens the
     * confirm dialog, the send result reloads the balance, and the balance result updates
     * balanceText and, when amountText is set, shows the completion popup. Results that arrive
     * while the activity is finishing are dropped.
     */
    @Override
    public void onStart2(TaskBase task)
    {
        try
        {
            // getContext() must be an Activity here; any other context makes this cast throw
            // ClassCastException, which rethrow passes on.
            Activity activity = (Activity) getContext();

            if (!(Boolean) MethodDispatcher.invokeDispatch(activity, MethodDispatcher.IS_FINISHING,
                    new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256, new byte[]{42},
                            false)) > 1 ? 1 : 0]))
            {
                switch (task.getCommandId())
                {
                case CMD_CHECK_SEND_GIFT_POP_RM:
                    requestSendGiftPop();
                    break;

                case CMD_SEND_GIFT_POP:
                    requestGetCardInfo();
                    break;

                case CMD_GET_CARD_INFO:
                    ResGetCardInfo res = (ResGetCardInfo) task.getResult();

                    // A null result leaves the shown balance and amountText as they are, so a
                    // pending completion popup waits for a later card info result.
                    if (res != null)
                    {
                        int balance = res.getBalance();
                        String formatted = CodeUtils.formatInt(balance);
                        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-7},
                                -954254380, 713452166, -1698054074, false)) > 0 ? 1 : 0];
                        args[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256, new byte[]{42},
                                false)) > 1 ? 1 : 0] = formatted;
                        ReflectiveCallDispatcher.dispatchCall(balanceText, ReflectiveCallDispatcher.SET_TEXT, args);

                        // amountText is non-null only between a confirmed send and either the
                        // completion popup or onCheck for the send command, so a plain refresh
                        // only updates the balance.
                        if (amountText != null)
                        {
                            showSendGiftCompletePopup();
                        }
                    }
                    break;

                default:
                    break;
                }
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * Each return value comes from a StringDecoder number compared with 0 or 1. There is one path
     * for a null task or a finishing activity, one for a send task with no error detail, and one
     * for every other case.
     */
    @Override
    public boolean onCheck(TaskBase task)
    {
        try
        {
            if (task != null && !(Boolean) MethodDispatcher.invokeDispatch((Activity) getContext(),
                    MethodDispatcher.IS_FINISHING,
                    new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256, new byte[]{42},
                            false)) > 1 ? 1 : 0]))
            {
                if (task.getCommandId() == CommandIds.COMMAND_ID.CMD_SEND_GIFT_POP)
                {
                    // Any send task that reaches here drops amountText, so a later card info
                    // result in onStart2 will not show the completion popup.
                    amountText = null;
                    String errorCode = task.getErrorDetail();

                    // A null error detail returns at once and leaves the form as entered.
                    if (errorCode == null)
                    {
                        return Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-7}, -954254380, 713452166,
                                -1698054074, false)) > 0;
                    }

                    String firstCode = StringDecoder.decodeFourKeys(1080393854, -208049763, -1927599859, -406931742,
                            new byte[]{}, false);
                    Object[] firstArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-7},
                            -954254380, 713452166, -1698054074, false)) > 0 ? 1 : 0];
                    firstArgs[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256, new byte[]{42},
                            false)) > 1 ? 1 : 0] = firstCode;

                    // The error detail is compared through EQUALS with two StringDecoder codes in
                    // turn. Either match clears the form; any other detail leaves the inputs as
                    // entered.
                    if ((Boolean) ReflectiveCallDispatcher.dispatchCall(errorCode, ReflectiveCallDispatcher.EQUALS,
                            firstArgs))
                    {
                        clearInputBox();
                    }
                    else
                    {
                        String secondCode = StringDecoder.decodeWrappedData(797531572, 1579572575, new byte[]{},
                                1233379562, false);
                        Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirst(
                                new byte[]{-7}, -954254380, 713452166, -1698054074, false)) > 0 ? 1 : 0];
                        secondArgs[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256,
                                new byte[]{42}, false)) > 1 ? 1 : 0] = secondCode;

                        if ((Boolean) ReflectiveCallDispatcher.dispatchCall(errorCode, ReflectiveCallDispatcher.EQUALS,
                                secondArgs))
                        {
                            clearInputBox();
                        }
                    }
                }

                return Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256, new byte[]{42},
                        false)) > 1;
            }

            return Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-7}, -954254380, 713452166,
                    -1698054074, false)) > 0;
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * Progress reports are ignored; nothing in the tab tracks transfer progress.
     */
    @Override
    public void onProgress(TaskBase task, long total, long current)
    {
    }

    /**
     * Issues the request for the finished command id again. CMD_CHECK_SEND_GIFT_POP_RM builds a
     * new check command, CMD_SEND_GIFT_POP reopens the confirm dialog, CMD_GET_CARD_INFO loads the
     * balance again, and other ids do nothing.
     */
    @Override
    public void onFinish2(TaskBase task)
    {
        switch (task.getCommandId())
        {
        case CMD_CHECK_SEND_GIFT_POP_RM:
            requestCheckSendGiftPopRm();
            break;

        case CMD_SEND_GIFT_POP:
            requestSendGiftPop();
            break;

        case CMD_GET_CARD_INFO:
            requestGetCardInfo();
            break;

        default:
            break;
        }
    }

    /**
     * Send validates in a fixed order and stops at the first failure with an alert. Refresh
     * reloads the balance. Cancel and contact forward to the tab listener when one is set.
     */
    @Override
    public void onClick(View v)
    {
        try
        {
            // Clicks that ClickThrottle does not allow are dropped before any check or request
            // runs.
            if (!ClickThrottle.getInstance().allowClick(v))
            {
                return;
            }

            switch ((Integer) ReflectiveCallDispatcher.dispatchCall(v, ReflectiveCallDispatcher.GET_ID,
                    new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256, new byte[]{42},
                            false)) > 1 ? 1 : 0]))
            {
            case R.id.SEND_PRESENT_BT_SEND_BUTTON:
                String targetAmount = (String) LibraryCallDispatcher.dispatchLibraryCall(
                        (Editable) LibraryCallDispatcher.dispatchLibraryCall(amountInput,
                                LibraryCallDispatcher.GET_EDITABLE_TEXT,
                                new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256,
                                        new byte[]{42}, false)) > 1 ? 1 : 0]),
                        LibraryCallDispatcher.EDITABLE_TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256,
                                new byte[]{42}, false)) > 1 ? 1 : 0]);

                if ((Boolean) ReflectiveCallDispatcher.dispatchCall(targetAmount, ReflectiveCallDispatcher.IS_EMPTY,
                        new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256,
                                new byte[]{42}, false)) > 1 ? 1 : 0]))
                {
                    // The alert text resource is chosen by comparing a StringDecoder number with
                    // 2131820983.
                    int messageId = Integer.parseInt(StringDecoder.decodeLeadingKey(859607797, new byte[]{},
                            1629120593, -333021729, false)) > 2131820983
                                    ? R.string.home_present_send_money_all
                                    : R.string.home_present_send_money;
                    Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-7},
                            -954254380, 713452166, -1698054074, false)) > 0 ? 1 : 0];
                    messageArgs[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256, new byte[]{42},
                            false)) > 1 ? 1 : 0] = messageId;
                    showCommonAlertPopup((String) ReflectiveCallDispatcher.dispatchCall(getContext(),
                            ReflectiveCallDispatcher.GET_STRING, messageArgs));

                    return;
                }

                // separator and replacement are the REPLACE arguments, so the amount loses its
                // separators before PARSE_INT; their slots in the array are picked from
                // StringDecoder numbers.
                String separator = StringDecoder.decodeThreeKeys(1826340504, 2121912135, 1647725485, new byte[]{},
                        false);
                String replacement = StringDecoder.decodeThreeKeys(-1518177042, 252348733, 483653602, new byte[0],
                        false);
                Object[] replaceArgs = new Object[Integer.parseInt(StringDecoder.decodeThreeKeys(1149516074,
                        -1588024568, 2094541738, new byte[]{}, false)) > 1 ? 2 : 1];
                replaceArgs[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256, new byte[]{42},
                        false)) > 1 ? 1 : 0] = separator;
                replaceArgs[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-7}, -954254380, 713452166,
                        -1698054074, false)) > 0 ? 1 : 0] = replacement;

                // PARSE_INT is dispatched with a null target, as for a static method, on the
                // stripped amount.
                int inputTargetAmount = (Integer) ReflectiveCallDispatcher.dispatchCall(null,
                        ReflectiveCallDispatcher.PARSE_INT,
                        new Object[]{(String) LibraryCallDispatcher.dispatchLibraryCall(targetAmount,
                                LibraryCallDispatcher.REPLACE, replaceArgs)});

                // Checks run in order: empty, zero amount, invalid phone, then balance. Each
                // failure shows one alert and returns before any command is built.
                if (inputTargetAmount == 0)
                {
                    showCommonAlertPopup((String) ReflectiveCallDispatcher.dispatchCall(getContext(),
                            ReflectiveCallDispatcher.GET_STRING, new Object[]{R.string.home_present_send_money}));
                    return;
                }

                // IS_INVALID_PHONE is checked on getTargetPhone, so a picked contact's number is
                // validated instead of the hidden phone field.
                if ((Boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.IS_INVALID_PHONE,
                        new Object[]{getTargetPhone()}))
                {
                    showCommonAlertPopup(StringDecoder.decodeFourKeys(1166220180, 1461999300, 1912727157,
                            -1430460328, new byte[]{}, false));
                    return;
                }

                String balance = (String) ReflectiveCallDispatcher.dispatchCall(
                        (CharSequence) LibraryCallDispatcher.dispatchLibraryCall(balanceText,
                                LibraryCallDispatcher.GET_TEXT, new Object[0]),
                        ReflectiveCallDispatcher.CHAR_SEQUENCE_TO_STRING, new Object[0]);
                Object[] balanceReplaceArgs = {
                        StringDecoder.decodeThreeKeys(1826340504, 2121912135, 1647725485, new byte[]{}, false),
                        StringDecoder.decodeThreeKeys(-1518177042, 252348733, 483653602, new byte[0], false)};

                // The balance text is stripped with the same separator and replacement and parsed.
                // The send is refused only when the balance is strictly lower, so a balance of
                // 30000 against 50000 shows the alert, while 50000 against 50000 goes on.
                if ((Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.PARSE_INT,
                        new Object[]{(String) LibraryCallDispatcher.dispatchLibraryCall(balance,
                                LibraryCallDispatcher.REPLACE, balanceReplaceArgs)}) < inputTargetAmount)
                {
                    showCommonAlertPopup(StringDecoder.decodeTwoKeysTrailing(1629806797, 1088317781, new byte[]{},
                            1414857275, -841832823, false));
                    return;
                }

                // All checks passed; the chain continues in onStart2 when the check command
                // reports back.
                requestCheckSendGiftPopRm();
                break;

            case R.id.SEND_PRESENT_BT_REFRESH_BALANCE_BUTTON:
                requestGetCardInfo();

                break;

            case R.id.SEND_PRESENT_BT_CANCEL_BUTTON:
                // tabListener is the one stored by setPresentBalanceTabEventListener; with none
                // set, cancel and contact do nothing.
                if (tabListener != null)
                {
                    tabListener.onItemSelected(null);
                }
                break;

            case R.id.SEND_PRESENT_BT_SHOW_CONTACT_BUTTON:
                if (tabListener != null)
                {
                    tabListener.onRefreshRequested();
                }
                break;

            default:
                break;
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * @param contactPhoneNumber
     *            저장할 선물 핸드폰 번호
     * @param contactName
     *            저장할 선물 받는 상대방의 이름
     */
    public void setContactReceiverInfo(String contactPhoneNumber, String contactName)
    {
        try
        {
            // Both values must be non-null; otherwise nothing changes and any earlier contact
            // stays in effect.
            if (contactPhoneNumber != null && contactName != null)
            {
                contactInfo = new ContactInfo(contactPhoneNumber, contactName);

                // contactName was checked non-null above, so this branch runs whenever a contact
                // is stored.
                if (contactInfo.getName() != null)
                {
                    // 핸드폰 번호 UI 변경
                    int nameVisibility = Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256,
                            new byte[]{42}, false)) > 1 ? 1 : 0;
                    Object[] nameVisibilityArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirst(
                            new byte[]{-7}, -954254380, 713452166, -1698054074, false)) > 0 ? 1 : 0];
                    nameVisibilityArgs[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256,
                            new byte[]{42}, false)) > 1 ? 1 : 0] = nameVisibility;
                    ReflectiveCallDispatcher.dispatchCall(receiverNameText, ReflectiveCallDispatcher.SET_VISIBILITY,
                            nameVisibilityArgs);

                    // Hiding receiverPhoneInput without touching its text keeps the phone watcher
                    // from firing, so contactInfo survives and getTargetPhone returns the contact
                    // number.
                    Object[] phoneArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-7},
                            -954254380, 713452166, -1698054074, false)) > 0 ? 1 : 0];
                    phoneArgs[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256, new byte[]{42},
                            false)) > 1 ? 1 : 0] = View.GONE;
                    MethodDispatcher.invokeDispatch(receiverPhoneInput, MethodDispatcher.SET_VISIBILITY, phoneArgs);

                    Object[] nameTextArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-7},
                            -954254380, 713452166, -1698054074, false)) > 0 ? 1 : 0];
                    nameTextArgs[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256,
                            new byte[]{42}, false)) > 1 ? 1 : 0] = contactInfo.getName();
                    ReflectiveCallDispatcher.dispatchCall(receiverNameText, ReflectiveCallDispatcher.SET_TEXT,
                            nameTextArgs);

                    // 받는 사람 이름이 표시되면 전화번호 안내 문구를 숨긴다
                    int contactNameSize = (Integer) MethodDispatcher.invokeDispatch(receiverNameText,
                            MethodDispatcher.TEXT_LENGTH,
                            new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256,
                                    new byte[]{42}, false)) > 1 ? 1 : 0]);
                    // phoneHint is GONE when the name label has text; an empty name gives a
                    // visibility from a StringDecoder number instead. Example: a three-character
                    // name gives TEXT_LENGTH 3, so GONE.
                    int viewValue = (contactNameSize <= 0)
                            ? (Integer.parseInt(StringDecoder.decodeTwoKeys(1192232828, 288461256, new byte[]{42},
                                    false)) > 1 ? 1 : 0)
                            : View.GONE;
                    Object[] hintArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-7},
                            -954254380, 713452166, -1698054074, false)) > 0 ? 1 : 0];
                    hintArgs[0] = viewValue;
                    ReflectiveCallDispatcher.dispatchCall(phoneHint, ReflectiveCallDispatcher.SET_VISIBILITY,
                            hintArgs);
                }
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * Stores the listener that onClick notifies for cancel and contact clicks.
     */
    @Override
    public void setPresentBalanceTabEventListener(PresentBalanceTabEventListener listener)
    {
        tabListener = listener;
    }

    // 검사 예외를 감싸지 않고 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so the original Throwable is thrown as is. T is inferred as
        // RuntimeException at each call, and the declared return type lets callers write throw
        // rethrow(t) so every catch block ends in a throw.
        throw (T) thrown;
    }
}
