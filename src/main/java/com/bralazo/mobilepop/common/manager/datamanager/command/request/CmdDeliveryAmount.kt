package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryAmount

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 택배 운임 조회
 * 물품 크기(1 부터)와 보내는 곳, 받는 곳의 우편번호(지역)로 정해지는 운임을 받는다.
 */
class CmdDeliveryAmount(context: Context, private val productSize: Int, private val senderZipCode: String,
                        private val recipientZipCode: String) :
    HttpRequestHandler(CommandIds.COMMAND_ID.CMD_DELIVERY_AMOUNT, context) {

    override fun createParams(): ParamBuilder {
        val param = ParamBuilder()
        param.put("productSize", productSize)
        param.put("senderZipCode", senderZipCode)
        param.put("receiverZipCode", recipientZipCode)
        return param
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResDeliveryAmount::class.java)
    }
}
