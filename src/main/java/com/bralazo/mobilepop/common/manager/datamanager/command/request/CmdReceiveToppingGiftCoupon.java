/*
 * Request command registered under CMD_RECEIVE_TOPPING_GIFT_COUPON that sends one parameter, seq,
 * and ignores the reply body. seq may be set directly or through setSeq before createParams builds
 * the request.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request;

import android.content.Context;

import com.google.gson.JsonElement;

import java.io.IOException;

import unnamed.CommandIds;
import unnamed.Constants;
import unnamed.HttpRequestHandler;
import unnamed.ParamBuilder;
import unnamed.StringResolver;

public class CmdReceiveToppingGiftCoupon extends HttpRequestHandler
{
    /**
     * Stays null until assigned, and is then sent as given.
     */
    public String seq;

    public CmdReceiveToppingGiftCoupon(Context context)
    {
        super(CommandIds.COMMAND_ID.CMD_RECEIVE_TOPPING_GIFT_COUPON, context);
    }

    @Override
    public Constants parseData(JsonElement jsonElement) throws IOException
    {
        // Returns null for any reply, so the caller receives no parsed response object.
        return null;
    }

    @Override
    public ParamBuilder createParams()
    {
        ParamBuilder rp = new ParamBuilder();
        // The key comes from decoded text and the value is seq, read at the moment the parameters
        // are built.
        rp.put(StringResolver.decodeBytesFirstFourKeys(new byte[]{}, -192944383, 1973641338, 76864962, 1325269457, false), seq);
        return rp;
    }

    public String getSeq()
    {
        return seq;
    }

    public void setSeq(String seq)
    {
        this.seq = seq;
    }
}
