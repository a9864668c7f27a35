/*
 * Builds the request for the CMD_SECURE_NONCE command and parses its reply. createParams sends
 * pinType under a decoded key. parseData logs the request, converts the JSON to text, parses it
 * with Gson into a ResSecureNonce, logs that result and returns it as Constants. The argument
 * arrays for each dispatcher call get their sizes and slots from integers parsed out of decoded
 * strings.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResSecureNonce

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder
import unnamed.ReflectiveCallDispatcher
import unnamed.StringDecoder

/**
 * pinType falls back to a decoded string when the caller omits it.
 */
class CmdSecureNonce(
        context: Context,
        val pinType: String = StringDecoder.decode(ByteArray(0), 305461334, -2067910566, 48753926, -1152354020, false)
) : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_SECURE_NONCE, context) {
    override fun createParams(): ParamBuilder? {
        val builder = ParamBuilder()
        // Throws NumberFormatException if the decoded text is not a decimal int, before any
        // parameter is put.
        Integer.parseInt(StringDecoder.decode(-343415568, 24639011, 444825270, byteArrayOf(29), 1346909001, false))
        builder.put(StringDecoder.decode(-238208634, byteArrayOf(), 642009949, -651934645, false), pinType)
        return builder
    }

    // All calls below are routed through the dispatcher by id; argument slots are computed at runtime.
    override fun parseData(json: JsonElement?): Constants? {
        val url: String? = StringDecoder.decode(1266861503, byteArrayOf(), -1594574920, -289762596, -1385765934, false)
        // Three slots when the parsed count exceeds 3, otherwise two; every index below is 0 or 1,
        // so either size holds them, e.g. a parsed 2 gives two slots for indices 0 and 1.
        val requestArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(310119486, byteArrayOf(21), 1778420134, false)) > 3) 3 else 2)
        requestArgs[if (Integer.parseInt(StringDecoder.decode(-343415568, 24639011, 444825270, byteArrayOf(29), 1346909001, false)) > 1) 1 else 0] = json
        // The url index shares its decode and > 0 test with the class slot of the Gson call, and
        // inverted, with the flag slot of the response log; an index equal to the json one
        // overwrites json.
        requestArgs[if (Integer.parseInt(StringDecoder.decode(694086127, 1789447190, 861170998, byteArrayOf(26), false)) > 0) 1 else 0] = url
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.idLogRequest, requestArgs)
        // json is the receiver; the argument array holds one null when the json-slot decode parses
        // above 1, and is empty otherwise.
        val valueJson = ReflectiveCallDispatcher.dispatchCall(json, ReflectiveCallDispatcher.idJsonToString,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-343415568, 24639011, 444825270, byteArrayOf(29), 1346909001, false)) > 1) 1 else 0)) as String?
        val fromJsonArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(310119486, byteArrayOf(21), 1778420134, false)) > 3) 3 else 2)
        fromJsonArgs[if (Integer.parseInt(StringDecoder.decode(-343415568, 24639011, 444825270, byteArrayOf(29), 1346909001, false)) > 1) 1 else 0] = valueJson
        fromJsonArgs[if (Integer.parseInt(StringDecoder.decode(694086127, 1789447190, 861170998, byteArrayOf(26), false)) > 0) 1 else 0] = ResSecureNonce::class.java
        val valueResponse: Any? = ReflectiveCallDispatcher.dispatchCall(gson, ReflectiveCallDispatcher.idFromJson, fromJsonArgs)
        val flagUnUsed: String? = StringDecoder.decode(-1152140548, -999354934, byteArrayOf(), -574768883, false)
        // A third slot, when present, stays null.
        val responseArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(310119486, byteArrayOf(21), 1778420134, false)) > 3) 3 else 2)
        responseArgs[if (Integer.parseInt(StringDecoder.decode(-343415568, 24639011, 444825270, byteArrayOf(29), 1346909001, false)) > 1) 1 else 0] = valueResponse
        responseArgs[if (Integer.parseInt(StringDecoder.decode(694086127, 1789447190, 861170998, byteArrayOf(26), false)) <= 0) 0 else 1] = flagUnUsed
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.idLogResponse, responseArgs)
        // Null passes through as null; a non-null result that is not a Constants throws
        // ClassCastException.
        return valueResponse as Constants?
    }
}
