package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDefault

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder

/**
 * 쿠폰 삭제
 * 쿠폰보관함(받은 쿠폰)에서 쿠폰 번호의 쿠폰을 지운다.
 */
class CmdCouponDelete(context: Context, private val couponNo: String) :
    HttpRequestHandler(CommandIds.COMMAND_ID.CMD_COUPON_DELETE, context) {

    override fun createParams(): ParamBuilder {
        val param = ParamBuilder()
        param.put("couponNo", couponNo)
        return param
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        return gson.fromJson(jsonElement.toString(), ResDefault::class.java)
    }
}
