package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetPreAuthToken

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 일회성 토큰 발행 요청
 * 단말 등록으로 받은 토큰(또는 저장된 Access Token)으로 새 Access Token 과 Remember me 토큰을 받는다.
 * 단말 고유번호와 토큰은 HttpRequestHandler 가 암호화 파라메터에 붙이고,
 * 받은 Access Token 은 큐의 리스너(DefaultActionHandler, 201)가 저장한다.
 */
class CmdGetPreAuthToken(context: Context) : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_GET_PRE_AUTH_TOKEN, context) {

    override fun createParams(): ParamBuilder {
        return ParamBuilder()
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResGetPreAuthToken::class.java)
    }

    override fun execute() {
        postStatus(201)
        super.execute()
    }
}
