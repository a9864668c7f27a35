package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDefault

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 이벤트 조회수 올리기
 * 메인 배너로 이벤트 상세를 열 때 그 이벤트의 조회수를 하나 올린다. (응답 데이터 없음)
 */
class CmdAddViewCount(context: Context, private val eventSeq: Int) :
    HttpRequestHandler(CommandIds.COMMAND_ID.CMD_ADD_VIEW_COUNT, context) {

    override fun createParams(): ParamBuilder {
        val param = ParamBuilder()
        param.put("eventSeq", eventSeq.toString())
        return param
    }

    override fun parseData(jsonElement: JsonElement?): Constants {
        return ResDefault()
    }
}
