package com.bralazo.mobilepop.common.manager.datamanager.command.request;

import android.content.Context;

import com.google.gson.JsonElement;

import java.io.IOException;

import unnamed.CommandIds;
import unnamed.ParamBuilder;
import unnamed.HttpRequestHandler;
import unnamed.Constants;

/**
 * 선물하기 전 보내는 회원의 실명 확인(RM) 여부 확인
 */
public class CmdCheckSendGiftPopRM extends HttpRequestHandler {
	public CmdCheckSendGiftPopRM(Context context) {
		super(CommandIds.COMMAND_ID.CMD_CHECK_SEND_GIFT_POP_RM, context);
	}

	@Override
	public Constants parseData(JsonElement data) throws IOException {
		return null;
	}

	@Override
	public ParamBuilder createParams() {
		return new ParamBuilder();
	}
}
