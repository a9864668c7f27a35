/*
 * Sends the command that locks the user after failed PIN entry; no parameters go out and nothing
 * is read from the reply.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request.v2;

import android.content.Context;

import com.google.gson.JsonElement;

import java.io.IOException;

import unnamed.BaseCommand;
import unnamed.CommandDefs;
import unnamed.CommandParams;
import unnamed.CommandResponse;

/**
 * 暗証番号入力失敗によるユーザロック設定.
 */
public class CmdLockUserByUnlockFailed extends BaseCommand {

    /**
     * コンストラクタ.
     * @param aContext Context
     */
    public CmdLockUserByUnlockFailed(final Context aContext) {
        super(CommandDefs.COMMAND_ID.CMD_LOCK_USER_BY_UNLOCK_FAILED, aContext);
    }

    @Override
    public CommandResponse parseResponse(final JsonElement aResponse) throws IOException {
        // No response object is built, so callers get null whatever the server returns.
        return null;
    }

    @Override
    public CommandParams createParams() {
        // The request body is an empty parameter set.
        CommandParams params = new CommandParams();
        return params;
    }
}
