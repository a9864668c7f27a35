/*
 * Assembles the CMD_REGIST_NEW_DEVICE request from three identifiers read from the POPApplication
 * singleton plus the platform SDK level, and parses the reply into ResRegistNewDevice. Each
 * identifier that is null is replaced by the result of one identical decoder call, so all three
 * keys are always put. execute is overridden to post status 201 before the base class runs its own
 * execution.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context
import android.os.Build

import com.google.gson.JsonElement
import com.bralazo.mobilepop.POPApplication
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResRegistNewDevice

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder
import unnamed.StringDecoder

class CmdRegistNewDevice(context: Context): HttpRequestHandler(CommandIds.COMMAND_ID.CMD_REGIST_NEW_DEVICE, context) {
    override fun createParams(): ParamBuilder {
        val params: ParamBuilder = ParamBuilder()
        val temp: Int = Integer.parseInt(StringDecoder.decodeShortBytesSecond(-1231198194, byteArrayOf(), -32357809, false))

        // 디바이스고유번호
        val dvcId: String? = POPApplication.getInstance().dvcId
        // tmp1 takes dvcId, or the fallback text when dvcId is null. tmp2 and tmp3 repeat this
        // pattern with the same decoder call, so any missing identifier is sent as that one shared
        // value rather than omitted.
        val tmp1: String?
        if (dvcId == null) {
            tmp1 = StringDecoder.decodeLongBytesFifth(448303397, 2120810915, -1610236814, 1854929398, byteArrayOf(), false)
        } else {
            tmp1 = dvcId
        }

        //유심카드번호
        val simSerialNumber: String? = POPApplication.getInstance().simSerialNumber
        val tmp2: String?
        if (simSerialNumber == null) {
            tmp2 = StringDecoder.decodeLongBytesFifth(448303397, 2120810915, -1610236814, 1854929398, byteArrayOf(), false)
        } else {
            tmp2 = simSerialNumber
        }

        // 안드로이드 아이디
        val androidId: String? = POPApplication.getInstance().androidId
        val tmp3: String?
        if (androidId == null) {
            tmp3 = StringDecoder.decodeLongBytesFifth(448303397, 2120810915, -1610236814, 1854929398, byteArrayOf(), false)
        } else {
            tmp3 = androidId
        }

        // The three identifier keys are put in a fixed order, followed by the SDK level.
        params.put(StringDecoder.decodeBytesFirst(byteArrayOf(), -1869762683, -630280046, 1092415451, false), tmp1)
        params.put(StringDecoder.decodeBytesFourth(-1356567977, -523478197, 673064661, byteArrayOf(-124, -1), false), tmp2)
        params.put(StringDecoder.decodeLongBytesFifth(247855915, 994677381, 1312447244, 1834602465, byteArrayOf(), false), tmp3)
        // Build.VERSION.SDK_INT is the API level of the running device, for example 30 on Android
        // 11, boxed as an Integer.
        params.put(StringDecoder.decodeShortBytesSecond(-754432282, byteArrayOf(), -349864040, false), Integer.valueOf(Build.VERSION.SDK_INT))

        return params
    }

    override fun parseData(jsonElement: JsonElement): Constants {

        val response: Constants =
            gson.fromJson(jsonElement.toString(), ResRegistNewDevice::class.java)

        return response
    }

    override fun execute() {

        // postStatus(201) runs before super.execute(), so the status is posted before the base
        // request logic starts. Swapping the two lines would reverse that order.
        postStatus(201)
        super.execute()
    }
}
