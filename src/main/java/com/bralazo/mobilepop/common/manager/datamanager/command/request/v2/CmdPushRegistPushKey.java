/*
 * Registers the device's push key and push token with the server and maps the reply to
 * ResPushGetRegistPushKey. createParams reads both values from PushInfo for the command's context
 * at the moment it is called, so they must be stored there before the request is built.
 * parseResponse renders the JsonElement as text and invokes the FROM_JSON operation on mGson with
 * that text and the response class.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request.v2;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.v2.ResPushGetRegistPushKey;

import java.io.IOException;

import unnamed.BaseCommand;
import unnamed.CommandDefs;
import unnamed.CommandParams;
import unnamed.CommandResponse;
import unnamed.PushInfo;
import unnamed.ReflectiveInvoker;
import unnamed.StringDecoder;

/**
 * プッシュ通知キー登録.
 */
public class CmdPushRegistPushKey extends BaseCommand {

    /**
     * コンストラクタ.
     * @param aContext Context
     */
    public CmdPushRegistPushKey(final Context aContext) {
        super(CommandDefs.COMMAND_ID.CMD_PUSH_REGIST_PUSH_KEY, aContext);
    }

    @Override
    public CommandResponse parseResponse(final JsonElement aResponse) throws IOException {
        try {
            Gson gson = mGson;
            // The JsonElement is converted to its string form by reflection before
            // deserialization.
            String json = (String) ReflectiveInvoker.invoke(aResponse, ReflectiveInvoker.TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decode(-254627548, new byte[]{55}, 2034687301, false))
                    > 1 ? 1 : 0]);
            int methodId = ReflectiveInvoker.FROM_JSON;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1271793590, new byte[]{5}, -130478960,
                    -704107768, false)) <= 3 ? 2 : 3];
            args[Integer.parseInt(StringDecoder.decode(-254627548, new byte[]{55}, 2034687301, false)) > 1 ? 1 : 0]
                    = json;
            // The response class is placed in slot 0 when the decoded number is at most 0,
            // otherwise in slot 1.
            args[Integer.parseInt(StringDecoder.decode(new byte[]{-125}, -1934839150, 759816815, false)) <= 0 ? 0 : 1]
                    = ResPushGetRegistPushKey.class;
            // Exceptions from the reflective call, including checked ones, reach the catch and are
            // rethrown untouched.
            CommandResponse commandResponse = (CommandResponse) ReflectiveInvoker.invoke(gson, methodId, args);
            return commandResponse;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public CommandParams createParams() {
        CommandParams params = new CommandParams();
        // The push key is read from PushInfo each time parameters are built, not cached on this
        // command, so a key changed later is picked up on the next build.
        params.put(StringDecoder.decode(282258928, -46557359, new byte[]{}, 1386309507, 2003405944, false),
                PushInfo.get(context).getPushKey());
        // PushInfo.get is called again here, so the token is read at the same point in the build
        // as the key.
        params.put(StringDecoder.decode(-1308563192, 797190035, new byte[]{}, 666266989, false),
                PushInfo.get(context).getPushToken());
        return params;
    }

    /**
     * 例外を宣言なしでそのまま再送出する.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure lets any Throwable escape undeclared; the return type only makes throw
        // rethrow(...) compile.
        throw (T) thrown;
    }
}
