package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetCardInfo

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 카드 정보
 * 잔액, 간편 결제 계좌, 머니카드 상태와 자금세탁 방지 확인 여부를 받는다.
 * 받은 카드 번호는 CmdGetCardInfoV2 처럼 207 로 알려 저장한다 (DefaultActionHandler).
 */
class CmdGetCardInfo(context: Context) : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_GET_CARD_INFO, context) {

    override fun createParams(): ParamBuilder {
        return ParamBuilder()
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResGetCardInfo::class.java)
    }

    override fun onDataReady() {
        postStatus(207)
        super.onDataReady()
    }
}
