package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetVariableBarcode

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 변동 바코드 발급
 * 오프라인 충전(편의점)과 온라인 결제(아이디/비밀번호)에 쓰는 일회용 바코드와 인증번호, 만료 일시를 받는다.
 */
class CmdGetVariableBarcode(context: Context, private val isOnlinePay: Boolean) :
    HttpRequestHandler(CommandIds.COMMAND_ID.CMD_GET_VARIABLE_BARCODE, context) {

    override fun createParams(): ParamBuilder {
        val param = ParamBuilder()
        param.put("onlinePayYn", if (isOnlinePay) "Y" else "N")
        return param
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResGetVariableBarcode::class.java)
    }
}
