/*
 * Builds the gift-send request from four public fields: amount, target user id, target phone
 * number and sender name. The reply is not parsed. createParams rewrites amount and targetPhoneNo
 * in place with reflective string replacements before adding them, so the fields themselves change
 * after a build. The caller sets the fields beforehand; senderName has no setter and is set
 * through the public field.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request.v2;

import android.content.Context;

import com.google.gson.JsonElement;

import java.io.IOException;

import unnamed.BaseCommand;
import unnamed.CallbackReflectionInvoker;
import unnamed.CommandDefs;
import unnamed.CommandParams;
import unnamed.CommandResponse;
import unnamed.ReflectiveInvoker;
import unnamed.StringDecoder;

/**
 * ギフト取引実行.
 */
public class CmdSendGiftPop extends BaseCommand {

    /**
     * 取引金額.
     */
    public String amount;

    /**
     * ギフトPOP送付先(tel番号)
     */
    public String targetPhoneNo;

    /**
     * ギフトPOP送付先(userId)
     */
    public String targetUserID;

    /**
     * 送金者名.
     */
    public String senderName;

    /**
     * コンストラクタ.
     * @param aContext Context
     */
    public CmdSendGiftPop(final Context aContext) {
        super(CommandDefs.COMMAND_ID.CMD_SEND_GIFT_POP, aContext);
    }

    @Override
    public CommandResponse parseResponse(final JsonElement aResponse) throws IOException {
        // Nothing is read from the reply; the command always yields null.
        return null;
    }

    @Override
    public CommandParams createParams() {
        try {
            CommandParams params = new CommandParams();
            // The replacement runs only for a non-null, non-empty amount; the length comes from
            // the LENGTH operation invoked reflectively on the string and is unboxed from Integer.
            if (amount != null && ((Integer) ReflectiveInvoker.invoke(amount, ReflectiveInvoker.LENGTH,
                    new Object[Integer.parseInt(StringDecoder.decode(-580230492, 364614825, -216577518, new byte[]{},
                    -1196550895, false)) > 1 ? 1 : 0])).intValue() > 0) {
                // Both the search text and its replacement come from StringDecoder at run time.
                String target = StringDecoder.decode(new byte[]{-92}, -135229597, -326076093, false);
                String replacement = StringDecoder.decode(1874813204, -255557311, -1003269995, new byte[0], false);
                int methodId = CallbackReflectionInvoker.REPLACE;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 2008257558, 342253631,
                        -1740813520, -1207423579, false)) > 1 ? 2 : 1];
                args[Integer.parseInt(StringDecoder.decode(-580230492, 364614825, -216577518, new byte[]{},
                        -1196550895, false)) > 1 ? 1 : 0] = target;
                args[Integer.parseInt(StringDecoder.decode(2071140704, 524096947, new byte[]{80}, false)) > 0 ? 1 : 0]
                        = replacement;
                // The field itself is overwritten, so getAmount returns the rewritten value
                // afterwards, and a second call to createParams works on the already rewritten
                // text.
                amount = (String) CallbackReflectionInvoker.invoke(amount, methodId, args);
            }
            // A null or empty amount is added exactly as it was set.
            params.put(StringDecoder.decode(766238658, -1734224246, 258418756, new byte[]{}, -1611149507, false),
                    amount);
            // The user id is passed through unchanged and may be null.
            params.put(StringDecoder.decode(new byte[]{}, -699122002, 668036583, -1087632821, 800801321, false),
                    targetUserID);
            // The phone number gets the same non-null, non-empty test as amount before any
            // rewriting.
            if (targetPhoneNo != null && ((Integer) ReflectiveInvoker.invoke(targetPhoneNo, ReflectiveInvoker.LENGTH,
                    new Object[Integer.parseInt(StringDecoder.decode(-580230492, 364614825, -216577518, new byte[]{},
                    -1196550895, false)) > 1 ? 1 : 0])).intValue() > 0) {
                // The phone number's first search text is a different decoded string from the one
                // used for amount, while the replacement is decoded from the same inputs.
                String target = StringDecoder.decode(-1091465965, 732952059, new byte[]{26}, 1734658435, 2124010868,
                        false);
                String replacement = StringDecoder.decode(1874813204, -255557311, -1003269995, new byte[0], false);
                int methodId = CallbackReflectionInvoker.REPLACE;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 2008257558, 342253631,
                        -1740813520, -1207423579, false)) > 3 ? 3 : 2];
                args[Integer.parseInt(StringDecoder.decode(-580230492, 364614825, -216577518, new byte[]{},
                        -1196550895, false)) > 1 ? 1 : 0] = target;
                args[Integer.parseInt(StringDecoder.decode(2071140704, 524096947, new byte[]{80}, false)) > 0 ? 1 : 0]
                        = replacement;
                targetPhoneNo = (String) CallbackReflectionInvoker.invoke(targetPhoneNo, methodId, args);
                // A second replacement is applied to the result of the first, so the order of the
                // two passes is the order the text is rewritten in.
                String secondTarget = StringDecoder.decode(1651597139, -646568907, new byte[]{68}, 899564527,
                        -359622840, false);
                String secondReplacement = StringDecoder.decode(1874813204, -255557311, -1003269995, new byte[0],
                        false);
                int secondMethodId = CallbackReflectionInvoker.REPLACE;
                Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 2008257558,
                        342253631, -1740813520, -1207423579, false)) > 3 ? 3 : 2];
                secondArgs[Integer.parseInt(StringDecoder.decode(-580230492, 364614825, -216577518, new byte[]{},
                        -1196550895, false)) > 1 ? 1 : 0] = secondTarget;
                // Unlike the other slots, the replacement here goes to a fixed index 1.
                secondArgs[1] = secondReplacement;
                // The field again holds the final rewritten number, which getTargetPhoneNo returns
                // from now on.
                targetPhoneNo = (String) CallbackReflectionInvoker.invoke(targetPhoneNo, secondMethodId, secondArgs);
            }
            // The phone number is added after both rewrites, or as it was set when it is null or
            // empty.
            params.put(StringDecoder.decode(new byte[]{}, 1081246531, -1659701984, -496752857, false),
                    targetPhoneNo);
            // senderName is sent unchanged and may be null.
            params.put(StringDecoder.decode(-886724799, new byte[]{}, 1531204102, -825453535, false), senderName);
            return params;
        } catch (Throwable thrown) {
            // Any reflective failure leaves as the original Throwable, although createParams
            // declares no exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * 取引金額. をセットします。
     * @param aAmount amount セットする 取引金額.
     */
    public void setAmount(final String aAmount) {
        // Storing a new amount replaces any value rewritten by an earlier createParams call.
        amount = aAmount;
    }

    /**
     * 取引金額. を返します。
     * @return amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     * ギフトPOP送付先(tel番号) をセットします。
     * @param aTargetPhoneNo targetPhoneNo セットする ギフトPOP送付先(tel番号).
     */
    public void setTargetPhoneNo(final String aTargetPhoneNo) {
        // A new phone number set here is rewritten again on the next build.
        targetPhoneNo = aTargetPhoneNo;
    }

    /**
     * ギフトPOP送付先(tel番号) を返します。
     * @return targetPhoneNo
     */
    public String getTargetPhoneNo() {
        return targetPhoneNo;
    }

    /**
     * ギフトPOP送付先(userId) をセットします。
     * @param aTargetUserID targetUserID セットする ギフトPOP送付先(userId).
     */
    public void setTargetUserID(final String aTargetUserID) {
        targetUserID = aTargetUserID;
    }

    /**
     * ギフトPOP送付先(userId) を返します。
     * @return targetUserID
     */
    public String getTargetUserID() {
        return targetUserID;
    }

    /**
     * 例外を宣言なしでそのまま再送出する.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is unchecked under erasure, so checked exceptions pass undeclared.
        throw (T) thrown;
    }
}
