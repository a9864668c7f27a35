package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDefault

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 기타 결제 (편의점 결제 등) 취소
 */
class CmdEtcPayCancel(context: Context) : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_ETC_PAY_CANCEL, context) {

    var payType: String? = null
    var payKind: String? = null
    var orderNo: String? = null
    var approveNo: String? = null
    var amount: Int = 0
    var permitDate: String? = null

    override fun createParams(): ParamBuilder {
        val param = ParamBuilder()
        param.put("payType", payType)
        param.put("payKind", payKind)
        param.put("orderNo", orderNo)
        param.put("approveNo", approveNo)
        param.put("amount", amount)
        param.put("permitDate", permitDate)
        return param
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResDefault::class.java)
    }
}
