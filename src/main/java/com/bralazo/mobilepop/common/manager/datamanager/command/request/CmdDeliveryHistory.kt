package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryHistory

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 택배 예약 내역 조회 (최근 예약부터)
 */
class CmdDeliveryHistory(context: Context) : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_DELIVERY_HISTORY, context) {

    override fun createParams(): ParamBuilder {
        return ParamBuilder()
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResDeliveryHistory::class.java)
    }
}
