package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetCardPayList

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 카드 이용내역 (결제, 충전) 과 이번 달, 올해 받은 혜택
 */
class CmdGetCardPayList(context: Context) : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_GET_CARD_PAY_LIST, context) {

    override fun createParams(): ParamBuilder {
        return ParamBuilder()
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResGetCardPayList::class.java)
    }
}
