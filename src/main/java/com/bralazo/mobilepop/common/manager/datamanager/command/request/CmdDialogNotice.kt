package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDialogNotice

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 다이얼로그 공지
 * 사용자에게 띄울 시스템 공지(자금세탁 방지 실명 확인 안내 등)를 받는다. 내용이 없으면 띄우지 않는다.
 */
class CmdDialogNotice(context: Context) : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_DIALOG_NOTICE, context) {

    override fun createParams(): ParamBuilder {
        return ParamBuilder()
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResDialogNotice::class.java)
    }
}
