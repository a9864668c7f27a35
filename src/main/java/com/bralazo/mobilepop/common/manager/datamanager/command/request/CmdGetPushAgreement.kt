package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetPushAgreement

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * Push 수신 동의 여부 조회
 * 단말 고유번호와 토큰은 HttpRequestHandler 가 암호화 파라메터에 붙인다.
 */
class CmdGetPushAgreement(context: Context) : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_GET_PUSH_AGREEMENT, context) {

    override fun createParams(): ParamBuilder {
        return ParamBuilder()
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResGetPushAgreement::class.java)
    }
}
