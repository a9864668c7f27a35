/*
 * Sends the user's push-notification consent settings and maps the reply to
 * ResUpdatePushAgreement. createParams always sends the event-push flag and adds the general push
 * flag only when POPApplication reports the logged-in status at build time. Both booleans are
 * boxed by invoking the VALUE_OF operation reflectively with a null receiver. parseResponse
 * converts the JsonElement to text and invokes the FROM_JSON operation on mGson with that text and
 * the response class.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request.v2;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.v2.ResUpdatePushAgreement;

import java.io.IOException;

import unnamed.BaseCommand;
import unnamed.CommandDefs;
import unnamed.CommandParams;
import unnamed.CommandResponse;
import unnamed.ReflectiveInvoker;
import unnamed.StringDecoder;

/**
 * プッシュ通知許可設定更新.
 */
public class CmdUpdatePushAgreement extends BaseCommand {

    /**
     * プッシュ通知受信許可
     */
    public boolean allowPush;
    /**
     * イベント通知許可
     */
    public boolean allowEventPush;

    /**
     * コンストラクタ.
     * @param aContext Context
     */
    public CmdUpdatePushAgreement(final Context aContext) {
        super(CommandDefs.COMMAND_ID.CMD_UPDATE_PUSH_AGREEMENT, aContext);
    }

    @Override
    public CommandResponse parseResponse(final JsonElement aResponse) throws IOException {
        try {
            Gson gson = mGson;
            // The JSON element is turned into text by reflection before being handed to mGson.
            String json = (String) ReflectiveInvoker.invoke(aResponse, ReflectiveInvoker.TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decode(531772734, new byte[]{-118}, 1800796014,
                    811166424, -1856289123, false)) > 1 ? 1 : 0]);
            int methodId = ReflectiveInvoker.FROM_JSON;
            // The array holds 2 slots when the decoded number exceeds 1, otherwise 1.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(204864620, -72144280, 768316142,
                    new byte[]{7}, 1015247590, false)) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decode(531772734, new byte[]{-118}, 1800796014, 811166424,
                    -1856289123, false)) > 1 ? 1 : 0] = json;
            args[Integer.parseInt(StringDecoder.decode(-1044917827, 1667503545, -550736342, new byte[]{-24}, false))
                    <= 0 ? 0 : 1] = ResUpdatePushAgreement.class;
            // A result that is not a CommandResponse fails the cast and is rethrown as it is.
            CommandResponse commandResponse = (CommandResponse) ReflectiveInvoker.invoke(gson, methodId, args);
            return commandResponse;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public CommandParams createParams() {
        try {
            CommandParams params = new CommandParams();
            // The status is checked when parameters are built, not when the command is created, so
            // logging in or out in between changes whether allowPush is sent.
            if (POPApplication.getInstance().getCurrentUserStatus() == POPApplication.USER_STATUS.LOGIN_STATUS) {
                String key = StringDecoder.decode(2119846555, -447939003, new byte[]{}, 229694181, false);
                int methodId = ReflectiveInvoker.VALUE_OF;
                // The array length is 1 when the decoded number is positive, otherwise 0.
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1044917827, 1667503545, -550736342,
                        new byte[]{-24}, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decode(531772734, new byte[]{-118}, 1800796014, 811166424,
                        -1856289123, false)) > 1 ? 1 : 0] = allowPush;
                // The null receiver means the VALUE_OF operation is called without an instance;
                // its result is cast to Boolean before being stored.
                params.put(key, (Boolean) ReflectiveInvoker.invoke(null, methodId, args));
            }
            // This second key is sent in every user state, whether or not the login check above
            // passed.
            String key = StringDecoder.decode(348677258, 261359437, new byte[]{}, -869200207, 1939520497, false);
            int methodId = ReflectiveInvoker.VALUE_OF;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1044917827, 1667503545, -550736342,
                    new byte[]{-24}, false)) > 0 ? 1 : 0];
            // This index test is written the other way round from the one above but gives the same
            // slot: 1 when the decoded number exceeds 1, else 0.
            args[Integer.parseInt(StringDecoder.decode(531772734, new byte[]{-118}, 1800796014, 811166424,
                    -1856289123, false)) <= 1 ? 0 : 1] = allowEventPush;
            // allowEventPush defaults to false when never set, so false is sent in that case.
            params.put(key, (Boolean) ReflectiveInvoker.invoke(null, methodId, args));
            return params;
        } catch (Throwable thrown) {
            // Reflective failures, checked or not, leave this method unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * プッシュ通知受信許可 をセットします。
     * @param aAllowPush allowPush セットする プッシュ通知受信許可.
     */
    public void setAllowPush(final boolean aAllowPush) {
        // The value is sent only if the user is logged in when createParams runs.
        allowPush = aAllowPush;
    }

    /**
     * プッシュ通知受信許可 を返します。
     * @return allowPush
     */
    public boolean isAllowPush() {
        return allowPush;
    }

    /**
     * イベント通知許可 をセットします。
     * @param aAllowEventPush allowEventPush セットする イベント通知許可.
     */
    public void setAllowEventPush(final boolean aAllowEventPush) {
        // This flag is sent in every user state.
        allowEventPush = aAllowEventPush;
    }

    /**
     * イベント通知許可 を返します。
     * @return allowEventPush
     */
    public boolean isAllowEventPush() {
        return allowEventPush;
    }

    /**
     * 例外を宣言なしでそのまま再送出する.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure of the generic cast lets checked exceptions escape without a throws clause.
        throw (T) thrown;
    }
}
