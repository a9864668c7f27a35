/*
 * Wraps the CMD_PUSH_REGIST_PUSH_KEY command. It puts the token and deviceIdx given to the
 * constructor into a ParamBuilder, then converts the JSON answer into ResPushGetRegistPushKey,
 * returned through the Constants type.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResPushGetRegistPushKey

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder
import unnamed.StringDecoder

class CmdRegisterPushKey(
    context: Context,
    @JvmField val token: String,
    @JvmField val deviceIdx: String
) : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_PUSH_REGIST_PUSH_KEY, context) {

    /**
     * Both values are non-null String parameters, so Kotlin's null checks reject null at
     * construction. Empty strings are put exactly as given.
     */
    override fun createParams(): ParamBuilder {
        val params: ParamBuilder = ParamBuilder()
        val temp: Int = Integer.parseInt(StringDecoder.decodeShortBytesFirst(byteArrayOf(-41), 151284937, -961736884, false))
        params.put(StringDecoder.decodeLongBytesFifth(-466066374, 1828572236, 141520308, 967819460, byteArrayOf(), false), token)
        params.put(StringDecoder.decodeLongBytesFirst(byteArrayOf(), -32318272, 531207565, 962276086, -892253168, false), deviceIdx)
        return params
    }

    /**
     * Same pattern as the other commands: the element is re-serialized and the shared gson
     * instance maps its fields onto ResPushGetRegistPushKey.
     */
    override fun parseData(jsonElement: JsonElement): Constants {
        val response: Constants =
            gson.fromJson(jsonElement.toString(), ResPushGetRegistPushKey::class.java)

        return response
    }
}
