package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliverySearch

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 택배 주소 검색
 * 검색어(도로명, 건물명 또는 지번)로 찾은 주소를 한 페이지(20건)씩 받는다. 페이지는 1부터 센다.
 */
class CmdDeliverySearch(context: Context, private val page: Int, private val keyword: String) :
    HttpRequestHandler(CommandIds.COMMAND_ID.CMD_DELIVERY_SEARCH, context) {

    override fun createParams(): ParamBuilder {
        val param = ParamBuilder()
        param.put("keyword", keyword)
        param.put("page", page)
        return param
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResDeliverySearch::class.java)
    }
}
