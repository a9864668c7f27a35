/*
 * Request handler bound to CMD_RECEIVE_GIFT_POP that sends one parameter, the order number, and
 * parses no reply. Set orderNo before the parameters are built.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request;

import android.content.Context;

import com.google.gson.JsonElement;

import java.io.IOException;

import unnamed.CommandIds;
import unnamed.StringDecoder;
import unnamed.ParamBuilder;
import unnamed.HttpRequestHandler;
import unnamed.Constants;

public class CmdReceiveGiftPop extends HttpRequestHandler {
	public CmdReceiveGiftPop(Context context) {
		super(CommandIds.COMMAND_ID.CMD_RECEIVE_GIFT_POP, context);
	}

	@Override
	public Constants parseData(JsonElement data) throws IOException {
		// The reply is not parsed; null is returned.
		return null;
	}

	@Override
	public ParamBuilder createParams() {
		ParamBuilder params = new ParamBuilder();

		// orderNo is added as it stands, including null if it was never set.
		params.put(StringDecoder.unscramble(new byte[]{}, -1005880439, 1008541676, false), orderNo);

		return params;
	}

	public String orderNo;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

}
