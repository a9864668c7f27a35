/*
 * Request handler bound to CMD_LOCK_USER_BY_UNLOCK_FAILED that sends no parameters and never
 * produces a parsed result.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request;

import android.content.Context;

import com.google.gson.JsonElement;

import java.io.IOException;

import unnamed.CommandIds;
import unnamed.ParamBuilder;
import unnamed.HttpRequestHandler;
import unnamed.Constants;

public class CmdLockUserByUnlockFailed extends HttpRequestHandler {
	public CmdLockUserByUnlockFailed(Context context) {
		super(CommandIds.COMMAND_ID.CMD_LOCK_USER_BY_UNLOCK_FAILED, context);
	}
	
	@Override
	public ParamBuilder createParams() {
		return new ParamBuilder();
	}

	@Override
	public Constants parseData(JsonElement data) throws IOException {
		// Any response body is ignored, so callers always get null here rather than a response
		// object.
		return null;
	}
}
