/*
 * Sends a gift-receive request carrying a single order number and parses nothing from the reply.
 * The caller sets orderNo, through the setter or the public field, before the parameters are
 * built.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request.v2;

import android.content.Context;

import com.google.gson.JsonElement;

import java.io.IOException;

import unnamed.BaseCommand;
import unnamed.CommandDefs;
import unnamed.CommandParams;
import unnamed.CommandResponse;
import unnamed.StringDecoder;

/**
 * ギフト受け取り.
 */
public class CmdReceiveGiftPop extends BaseCommand {

    /**
     * オーダーNo.
     */
    public String orderNo;

    /**
     * コンストラクタ.
     * @param aContext Context
     */
    public CmdReceiveGiftPop(final Context aContext) {
        super(CommandDefs.COMMAND_ID.CMD_RECEIVE_GIFT_POP, aContext);
    }

    @Override
    public CommandResponse parseResponse(final JsonElement aResponse) throws IOException {
        // No response is parsed; the command always yields null.
        return null;
    }

    @Override
    public CommandParams createParams() {
        CommandParams params = new CommandParams();
        // The order number is added under a decoded key; if it was never set, null is put as the
        // value.
        params.put(StringDecoder.decode(679645944, new byte[]{}, 2081598063, false), orderNo);
        return params;
    }

    /**
     * オーダーNo. をセットします。
     * @param aOrderNo orderNo セットする オーダーNo.
     */
    public void setOrderNo(final String aOrderNo) {
        orderNo = aOrderNo;
    }

    /**
     * オーダーNo. を返します。
     * @return orderNo
     */
    public String getOrderNo() {
        return orderNo;
    }
}
