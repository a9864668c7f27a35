package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDefault

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 택배 예약 취소 (편의점에 접수되기 전까지), 결제한 운임은 취소된다.
 */
class CmdDeliveryCancel(context: Context, private val deliveryOrderNo: String, private val orderNo: String,
                        private val amount: Int) :
    HttpRequestHandler(CommandIds.COMMAND_ID.CMD_DELIVERY_CANCEL, context) {

    override fun createParams(): ParamBuilder {
        val param = ParamBuilder()
        param.put("deliveryOrderNo", deliveryOrderNo)
        param.put("orderNo", orderNo)
        param.put("amount", amount)
        return param
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResDefault::class.java)
    }
}
