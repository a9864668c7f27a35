/*
 * Fetches the offline brand list, which needs no request parameters, and parses the reply into
 * ResOfflineBrand. parseData logs the incoming element, renders it to JSON text through
 * ReflectiveInvoker, deserialises it with the inherited gson, logs the parsed object, and returns
 * it cast to Constants. Every array length and index in parseData comes from comparing an integer
 * decoded at runtime with a constant.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResOfflineBrand

import unnamed.HttpRequestHandler
import unnamed.CommandIds
import unnamed.Constants
import unnamed.ReflectiveInvoker
import unnamed.ParamBuilder
import unnamed.StringDecoder

class CmdOfflineBrandList(context: Context)
    : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_OFFLINE_BRAND_LIST, context) {

    /**
     * The response log receives the same object that is returned.
     */
    override fun parseData(element: JsonElement) : Constants {
        // Tag paired with the element in the request log.
        val s = StringDecoder.decode(-617102042, -2045677517, byteArrayOf(), -1518952906, -2119180299, false)
        // Argument array sizes and slots are taken from decoded values at runtime
        val requestArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(48569551, byteArrayOf(54), 1856496702, -1971289090, -746522707, false)) > 3) 3 else 2)
        requestArgs[if (Integer.parseInt(StringDecoder.decode(1719499601, -2133528085, 680607700, byteArrayOf(117), false)) > 1) 1 else 0] = element
        requestArgs[if (Integer.parseInt(StringDecoder.decode(256831035, byteArrayOf(-5), 696667700, 1877536590, 1710899918, false)) > 0) 1 else 0] = s
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.LOG_REQUEST_ID, requestArgs)
        val gson: Gson = this.gson
        val json = ReflectiveInvoker.invoke(element, ReflectiveInvoker.TO_STRING_ID,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1719499601, -2133528085, 680607700, byteArrayOf(117), false)) > 1) 1 else 0)) as String
        // The length is 2 when the parsed value exceeds 1 and 1 otherwise.
        val parseArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(48569551, byteArrayOf(54), 1856496702, -1971289090, -746522707, false)) > 1) 2 else 1)
        parseArgs[if (Integer.parseInt(StringDecoder.decode(1719499601, -2133528085, 680607700, byteArrayOf(117), false)) > 1) 1 else 0] = json
        // ResOfflineBrand is the deserialisation target.
        parseArgs[if (Integer.parseInt(StringDecoder.decode(256831035, byteArrayOf(-5), 696667700, 1877536590, 1710899918, false)) > 0) 1 else 0] = ResOfflineBrand::class.java
        val o = ReflectiveInvoker.invoke(gson, ReflectiveInvoker.FROM_JSON_ID, parseArgs)
        val s2 = StringDecoder.decode(-1375360354, -741324253, 926376251, -318627032, byteArrayOf(), false)
        val responseArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(48569551, byteArrayOf(54), 1856496702, -1971289090, -746522707, false)) <= 3) 2 else 3)
        responseArgs[if (Integer.parseInt(StringDecoder.decode(1719499601, -2133528085, 680607700, byteArrayOf(117), false)) > 1) 1 else 0] = o
        // The same as a "> 0" test: a value of 0 picks slot 0, and any positive value picks slot
        // 1.
        responseArgs[if (Integer.parseInt(StringDecoder.decode(256831035, byteArrayOf(-5), 696667700, 1877536590, 1710899918, false)) <= 0) 0 else 1] = s2
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.LOG_RESPONSE_ID, responseArgs)
        // A null or non-Constants result throws at the cast.
        return o as Constants
    }

    /**
     * No parameters are added, so an empty builder is returned.
     */
    override fun createParams(): ParamBuilder {
        return ParamBuilder()
    }
}
