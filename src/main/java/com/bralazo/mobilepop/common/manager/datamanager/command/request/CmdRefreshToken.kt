/*
 * Prepares the CMD_REFRESH_TOKEN request. It puts the caller-supplied nonceKey, the current time
 * from TimeUtils.formatNow and the password stored in UserSettings into a ParamBuilder, then
 * parses the JSON reply into ResRefreshToken.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResRefreshToken

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder
import unnamed.StringDecoder
import unnamed.TimeUtils
import unnamed.UserSettings

class CmdRefreshToken(
    context: Context,
    @JvmField val nonceKey: String
) : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_REFRESH_TOKEN, context) {

    override fun createParams(): ParamBuilder {
        val params: ParamBuilder = ParamBuilder()
        val temp: Int = Integer.parseInt(StringDecoder.decodeShortBytesFirst(byteArrayOf(), -680228794, -338077898, false))
        params.put(StringDecoder.decodeLongBytesSecond(1206903596, byteArrayOf(), 501348877, -1145697927, -378944255, false), nonceKey)
        // The time is read when createParams runs, not when the command is constructed, so
        // building the parameters again yields a new value.
        params.put(StringDecoder.decodeLongBytesFourth(25217368, 477479495, 1819420674, byteArrayOf(), -241406168, false), TimeUtils.formatNow())
        // The !! throws NullPointerException if UserSettings.getInstance returns null, so no
        // ParamBuilder is returned in that case.
        params.put(StringDecoder.decodeLongBytesFifth(-289407434, -465783174, -1272975053, -1312591311, byteArrayOf(), false), UserSettings.getInstance(context)!!.getPassword())
        return params
    }

    override fun parseData(jsonElement: JsonElement): Constants {
        val response: Constants =
            gson.fromJson(jsonElement.toString(), ResRefreshToken::class.java)
        return response
    }
}
