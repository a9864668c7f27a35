/*
 * Sends the account-retire request with no parameters. The reply is read with the same response
 * class as logout, ResLogout. beforeSend sets retry code 204 before the base hook. parseResponse
 * converts the JsonElement to text and invokes the FROM_JSON operation on mGson with that text and
 * ResLogout.class.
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
 * 退会.
 */
public class CmdRetire extends BaseCommand {

    /**
     * コンストラクタ.
     * @param aContext Context
     */
    public CmdRetire(final Context aContext) {
        super(CommandDefs.COMMAND_ID.CMD_RETIRE, aContext);
    }

    @Override
    public CommandResponse parseResponse(final JsonElement aResponse) throws IOException {
        try {
            Gson gson = mGson;
            String json = (String) ReflectiveInvoker.invoke(aResponse, ReflectiveInvoker.TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decode(-1427649964, new byte[]{21}, -480825137,
                    1994122733, -1168261206, false)) > 1 ? 1 : 0]);
            int methodId = ReflectiveInvoker.FROM_JSON;
            // The array size is 2 when the decoded value is at most 3, else 3.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1826961772, 2050280910, 1658535255,
                    -667818911, new byte[]{118}, false)) <= 3 ? 2 : 3];
            args[Integer.parseInt(StringDecoder.decode(-1427649964, new byte[]{21}, -480825137, 1994122733,
                    -1168261206, false)) > 1 ? 1 : 0] = json;
            // The response class goes to slot 0 or 1 depending on whether the decoded number is at
            // most 0.
            args[Integer.parseInt(StringDecoder.decode(1983956089, new byte[]{-34}, 278253243, false)) <= 0 ? 0 : 1]
                    = ResLogout.class;
            // Whatever the invoked operation returns is cast straight to CommandResponse.
            CommandResponse commandResponse = (CommandResponse) ReflectiveInvoker.invoke(gson, methodId, args);
            return commandResponse;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void beforeSend() {
        // The code is set before the base class handles the send, so the base hook sees 204.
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
        // The caught Throwable leaves unchanged and undeclared, through erasure of the generic
        // cast.
        throw (T) thrown;
    }
}
