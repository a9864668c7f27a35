package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResBannerList

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 배너 목록
 * 위치 코드(BannerType.getCode)의 배너들을 받는다.
 */
class CmdGetBannerList(context: Context, val code: String) :
    HttpRequestHandler(CommandIds.COMMAND_ID.CMD_GET_BANNER_LIST, context) {

    override fun createParams(): ParamBuilder {
        val param = ParamBuilder()
        param.put("placeCd", code)
        return param
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResBannerList::class.java)
    }
}
