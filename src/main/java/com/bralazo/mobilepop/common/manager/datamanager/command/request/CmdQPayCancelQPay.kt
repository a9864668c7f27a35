/*
 * Builds the request for the CMD_QPAY_CANCEL_QPAY command on top of HttpRequestHandler, which
 * receives the command id and context. The constructor holds the five payment values, createParams
 * copies them into a new ParamBuilder under keys produced by StringDecoder, and parseData turns
 * the JSON reply into a ResQPayCancelQPay returned as Constants.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResQPayCancelQPay

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder
import unnamed.StringDecoder

class CmdQPayCancelQPay(
    context: Context,
    @JvmField val payType: String,
    @JvmField val orderNo: String,
    @JvmField val approveNo: String,
    @JvmField val amount: Int,
    @JvmField val permitDate: String
) : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_QPAY_CANCEL_QPAY, context) {

    /**
     * A fresh ParamBuilder is made on each call. If the decoded text is not a number, the parseInt
     * for temp throws NumberFormatException before any key is added.
     */
    override fun createParams(): ParamBuilder {
        val params: ParamBuilder = ParamBuilder()
        val temp: Int = Integer.parseInt(StringDecoder.decodeLongBytesFifth(-129385334, -1413160864, -288323226, -1235123949, byteArrayOf(127), false))
        params.put(StringDecoder.decodeShortBytesSecond(2129664635, byteArrayOf(), -175419199, false), this.payType)
        params.put(StringDecoder.decodeShortBytesFirst(byteArrayOf(), -819242951, -260284368, false), this.orderNo)
        params.put(StringDecoder.decodeLongBytesFourth(-206191991, 2048847271, -758973674, byteArrayOf(), -2064580119, false), this.approveNo)
        // amount is boxed with Integer.valueOf, so put receives an Integer object, while the other
        // four values are Strings passed as they are.
        params.put(StringDecoder.decodeBytesFirst(byteArrayOf(), -1902135528, 293749412, -1774872139, false), Integer.valueOf(amount))
        params.put(StringDecoder.decodeLongBytesSecond(902817476, byteArrayOf(), -1709187291, -1525750281, -1214244660, false), this.permitDate)
        return params

    }

    override fun parseData(jsonElement: JsonElement): Constants {
        // The element is turned back into JSON text and read by the shared gson instance into
        // ResQPayCancelQPay, which is then returned under the wider Constants type.
        val response: Constants =
            gson.fromJson(jsonElement.toString(), ResQPayCancelQPay::class.java)

        return response
    }
}
