package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCheckPayCancelCheckPay

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 체크페이 결제 취소
 */
class CmdCheckPayCancelCheckPay(context: Context) :
    HttpRequestHandler(CommandIds.COMMAND_ID.CMD_CHECKPAY_CANCEL_CHECKPAY, context) {

    @JvmField var payType: String? = null
    @JvmField var orderNo: String? = null
    @JvmField var approveNo: String? = null
    @JvmField var amount: Int = 0
    @JvmField var permitDate: String? = null

    override fun createParams(): ParamBuilder {
        val param = ParamBuilder()
        param.put("payType", payType)
        param.put("orderNo", orderNo)
        param.put("approveNo", approveNo)
        param.put("amount", amount)
        param.put("permitDate", permitDate)
        return param
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResCheckPayCancelCheckPay::class.java)
    }
}
