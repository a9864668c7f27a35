/*
 * Sends the logout command with no parameters and turns the JSON reply into a ResLogout response.
 * parseResponse first renders the JsonElement as text through ReflectiveInvoker, then invokes the
 * FROM_JSON operation on the shared mGson with that text and the target class. beforeSend sets
 * retry code 204 before handing control to the base class.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request.v2;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.v2.ResLogout;

import java.io.IOException;

import unnamed.BaseCommand;
import unnamed.CommandDefs;
import unnamed.CommandParams;
import unnamed.CommandResponse;
import unnamed.ReflectiveInvoker;
import unnamed.StringDecoder;

/**
 * ログアウト.
 */
public class CmdLogout extends BaseCommand {

    /**
     * コンストラクタ.
     * @param aContext Context
     */
    public CmdLogout(final Context aContext) {
        super(CommandDefs.COMMAND_ID.CMD_LOGOUT,aContext);
    }

    @Override
    public CommandResponse parseResponse(final JsonElement aResponse) throws IOException {
        try {
            Gson gson = mGson;
            // The array length and the slot indexes in this method come from decoded strings
            // compared with small thresholds, so the actual positions are only fixed at run time.
            String json = (String) ReflectiveInvoker.invoke(aResponse, ReflectiveInvoker.TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decode(-2031673493, -1936033305, new byte[]{-110},
                    -1178826946, -1017453651, false)) > 1 ? 1 : 0]);
            int methodId = ReflectiveInvoker.FROM_JSON;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-111}, -272621013, 196159257,
                    -1039834779, 1509075051, false)) <= 3 ? 2 : 3];
            args[Integer.parseInt(StringDecoder.decode(-2031673493, -1936033305, new byte[]{-110}, -1178826946,
                    -1017453651, false)) > 1 ? 1 : 0] = json;
            args[Integer.parseInt(StringDecoder.decode(1139605814, new byte[]{73}, 719688175, 975645408, 18178221,
                    false)) <= 0 ? 0 : 1] = ResLogout.class;
            // The result is cast to CommandResponse; a result of any other type raises
            // ClassCastException, which the catch below passes on unchanged.
            CommandResponse commandResponse = (CommandResponse) ReflectiveInvoker.invoke(gson, methodId, args);
            return commandResponse;
        } catch (Throwable thrown) {
            // Every failure, checked or unchecked, leaves this method as the original Throwable,
            // not wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void beforeSend() {
        // The code is set before the base hook runs, so the base class already sees 204 when it
        // continues.
        setRetryCode(204);
        super.beforeSend();
    }

    @Override
    public CommandParams createParams() {
        CommandParams params = new CommandParams();
        return params;
    }

    /**
     * 例外を宣言なしでそのまま再送出する.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original exception escapes undeclared; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
