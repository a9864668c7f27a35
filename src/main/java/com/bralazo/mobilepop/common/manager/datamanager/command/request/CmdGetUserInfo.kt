package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetUserInfo

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 사용자 정보 조회 (이메일, 휴대폰 번호, 카드 번호, 서비스 번호)
 * 단말 고유번호와 토큰은 HttpRequestHandler 가 암호화 파라메터에 붙인다.
 */
class CmdGetUserInfo(context: Context) : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_GET_USER_INFO, context) {

    override fun createParams(): ParamBuilder {
        return ParamBuilder()
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResGetUserInfo::class.java)
    }
}
