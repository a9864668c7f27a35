package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryStore

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 편의점 택배 지점 검색
 * 지점명으로 찾은 편의점 지점 목록을 받는다.
 */
class CmdDeliveryStore(context: Context, private val keyword: String) :
    HttpRequestHandler(CommandIds.COMMAND_ID.CMD_DELIVERY_STORE, context) {

    override fun createParams(): ParamBuilder {
        val param = ParamBuilder()
        param.put("keyword", keyword)
        return param
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResDeliveryStore::class.java)
    }
}
