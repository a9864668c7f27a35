package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryHistoryDetail

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 택배 예약 상세 조회
 */
class CmdDeliveryHistoryDetail(context: Context, private val deliveryOrderNo: String) :
    HttpRequestHandler(CommandIds.COMMAND_ID.CMD_DELIVERY_HISTORY_DETAIL, context) {

    override fun createParams(): ParamBuilder {
        val param = ParamBuilder()
        param.put("deliveryOrderNo", deliveryOrderNo)
        return param
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResDeliveryHistoryDetail::class.java)
    }
}
