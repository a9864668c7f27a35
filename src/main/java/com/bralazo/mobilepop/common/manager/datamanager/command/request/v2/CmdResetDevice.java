/*
 * Sends the device-reset command with no parameters and maps the JSON reply to ResResetDevice.
 * beforeSend records retry code 208 and then defers to the base class. parseResponse converts the
 * JsonElement to text by reflection and invokes the FROM_JSON operation on mGson with that text
 * and the response class.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request.v2;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.v2.ResResetDevice;

import java.io.IOException;

import unnamed.BaseCommand;
import unnamed.CommandDefs;
import unnamed.CommandParams;
import unnamed.CommandResponse;
import unnamed.ReflectiveInvoker;
import unnamed.StringDecoder;

/**
 * 端末リセット.
 */
public class CmdResetDevice extends BaseCommand {

    /**
     * コンストラクタ.
     * @param aContext Context
     */
    public CmdResetDevice(final Context aContext) {
        super(CommandDefs.COMMAND_ID.CMD_RESET_DEVICE, aContext);
    }

    @Override
    public CommandResponse parseResponse(final JsonElement aResponse) throws IOException {
        try {
            Gson gson = mGson;
            String json = (String) ReflectiveInvoker.invoke(aResponse, ReflectiveInvoker.TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decode(1893093023, -1345298598, -2144235886, 1327977945,
                    new byte[]{73}, false)) > 1 ? 1 : 0]);
            int methodId = ReflectiveInvoker.FROM_JSON;
            // Unlike the other commands, the length here is 2 when the decoded number is greater
            // than 1, otherwise 1.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-547841399, 167386575, 825882736,
                    new byte[]{46}, 687974420, false)) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decode(1893093023, -1345298598, -2144235886, 1327977945,
                    new byte[]{73}, false)) > 1 ? 1 : 0] = json;
            args[Integer.parseInt(StringDecoder.decode(-85120114, 1985759076, new byte[]{-113}, 1263866268, false))
                    <= 0 ? 0 : 1] = ResResetDevice.class;
            // A result that is not a CommandResponse raises ClassCastException, which is caught
            // and rethrown.
            CommandResponse commandResponse = (CommandResponse) ReflectiveInvoker.invoke(gson, methodId, args);
            return commandResponse;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void beforeSend() {
        // The code is set before super.beforeSend so the base hook runs with 208 already in place.
        setRetryCode(208);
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
        // Checked exceptions pass through this unchecked cast without wrapping.
        throw (T) thrown;
    }
}
