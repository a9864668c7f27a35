package com.bralazo.mobilepop.common.manager.datamanager.command.request;

import android.content.Context;

import com.google.gson.JsonElement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCancelGiftPop;

import java.io.IOException;

import unnamed.CommandIds;
import unnamed.ParamBuilder;
import unnamed.HttpRequestHandler;
import unnamed.Constants;

/**
 * 선물 취소 (보낸 사람) / 수신거부 (받는 사람)
 * 아직 받지 않은 선물의 금액은 보낸 사람의 카드로 돌아간다.
 */
public class CmdCancelGiftPop extends HttpRequestHandler {
	public final String orderNo;

	public CmdCancelGiftPop(Context context, String orderNo) {
		super(CommandIds.COMMAND_ID.CMD_CANCEL_GIFT_POP, context);
		this.orderNo = orderNo;
	}

	@Override
	public Constants parseData(JsonElement data) throws IOException {
		return gson.fromJson(data.toString(), ResCancelGiftPop.class);
	}

	@Override
	public ParamBuilder createParams() {
		ParamBuilder params = new ParamBuilder();

		params.put("orderNo", orderNo);

		return params;
	}
}
