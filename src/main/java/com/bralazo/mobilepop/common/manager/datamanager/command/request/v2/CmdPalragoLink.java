/*
 * Sends the Palrago link command with an empty parameter set and maps the reply to ResPalragoLink.
 * The reply is first turned into a string through ReflectiveInvoker, and then the FROM_JSON
 * operation is invoked on mGson with that string and the response class. Any error in parsing is
 * rethrown as is.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request.v2;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.v2.ResPalragoLink;

import java.io.IOException;

import unnamed.BaseCommand;
import unnamed.CommandDefs;
import unnamed.CommandParams;
import unnamed.CommandResponse;
import unnamed.ReflectiveInvoker;
import unnamed.StringDecoder;

/**
 * Palragoリンク実施.
 */
public class CmdPalragoLink extends BaseCommand {

    /**
     * コンストラクタ.
     * @param aContext Context
     */
    public CmdPalragoLink(final Context aContext) {
        super(CommandDefs.COMMAND_ID.CMD_PALAGO_LINK, aContext);
    }

    @Override
    public CommandResponse parseResponse(final JsonElement aResponse) throws IOException {
        try {
            Gson gson = mGson;
            String json = (String) ReflectiveInvoker.invoke(aResponse, ReflectiveInvoker.TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-119}, 290395310, 599428797, false))
                    > 1 ? 1 : 0]);
            int methodId = ReflectiveInvoker.FROM_JSON;
            // The length of the argument array depends on a decoded value: 2 when it is at most 3,
            // otherwise 3.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{118}, -27659464, 1183975575,
                    994867059, false)) <= 3 ? 2 : 3];
            // The JSON text goes to slot 1 when the decoded number exceeds 1, otherwise slot 0;
            // the class goes to slot 0 or 1 by its own test below.
            args[Integer.parseInt(StringDecoder.decode(new byte[]{-119}, 290395310, 599428797, false)) > 1 ? 1 : 0]
                    = json;
            args[Integer.parseInt(StringDecoder.decode(1708677413, -752092783, -305288442, new byte[]{46}, 2114733474,
                    false)) <= 0 ? 0 : 1] = ResPalragoLink.class;
            // The cast fails with ClassCastException if the invoked operation returns something
            // that is not a CommandResponse.
            CommandResponse commandResponse = (CommandResponse) ReflectiveInvoker.invoke(gson, methodId, args);
            return commandResponse;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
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
        // The unchecked generic cast lets a checked exception such as IOException pass without
        // being wrapped.
        throw (T) thrown;
    }
}
