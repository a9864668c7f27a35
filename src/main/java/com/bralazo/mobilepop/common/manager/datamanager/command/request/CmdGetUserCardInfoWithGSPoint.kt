package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetUserCardInfoWithGSPoint

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 회원 카드 정보와 GS&POINT 포인트 조회
 * 총/잔여/사용 포인트와 카드 잔액을 받는다. includePayList 이면 GS&POINT 결제 내역도 함께 받는다.
 */
class CmdGetUserCardInfoWithGSPoint(context: Context, private val includePayList: Boolean) :
    HttpRequestHandler(CommandIds.COMMAND_ID.CMD_GET_USER_CARD_INFO_WITH_GS_POINT, context) {

    override fun createParams(): ParamBuilder {
        val param = ParamBuilder()
        param.put("payListYn", if (includePayList) "Y" else "N")
        return param
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResGetUserCardInfoWithGSPoint::class.java)
    }
}
