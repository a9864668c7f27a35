/*
 * Builds the request for the CMD_VALID_SCREEN_NUMBER command and parses its reply. createParams
 * sends the screenNumber and nonceKey given to the constructor. parseData gets text from the JSON
 * through the idReadScreenNumber dispatcher call, parses it with Gson into a ResValidScreenNumber,
 * logs the result and returns it as Constants. No request log is written in this command.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResValidScreenNumber

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder
import unnamed.ReflectiveCallDispatcher
import unnamed.StringDecoder

class CmdValidScreenNumber(context: Context, val screenNumber: String, val nonceKey: String) : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_VALID_SCREEN_NUMBER, context) {
    override fun createParams(): ParamBuilder? {
        val builder = ParamBuilder()
        // Throws NumberFormatException if the decoded text is not a decimal int.
        Integer.parseInt(StringDecoder.decode(byteArrayOf(-51), 1502370344, -1426970692, false))
        builder.put(StringDecoder.decode(byteArrayOf(), -1074574688, 1594889369, -244799083, false), screenNumber)
        builder.put(StringDecoder.decode(-1643710540, -1785725978, byteArrayOf(), -675014315, 1979229988, false), nonceKey)
        return builder
    }

    // All calls below are routed through the dispatcher by id; argument slots are computed at runtime.
    override fun parseData(json: JsonElement?): Constants? {
        // One slot when the parsed value exceeds 0, otherwise none; an empty array makes the json
        // write below throw ArrayIndexOutOfBoundsException, as does a json index of 1 with one
        // slot.
        val readArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-724291048, 928052472, 1680123217, byteArrayOf(-61), false)) > 0) 1 else 0)
        readArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-51), 1502370344, -1426970692, false)) > 1) 1 else 0] = json
        // Called with null as the first dispatcher argument and json inside the array, in place of
        // a to-string call on json.
        val valueJson = ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.idReadScreenNumber, readArgs) as String?
        val fromJsonArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1669627713, byteArrayOf(-42), 277763773, 1238786648, -1510450112, false)) > 1) 2 else 1)
        fromJsonArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-51), 1502370344, -1426970692, false)) > 1) 1 else 0] = valueJson
        fromJsonArgs[if (Integer.parseInt(StringDecoder.decode(-724291048, 928052472, 1680123217, byteArrayOf(-61), false)) > 0) 1 else 0] = ResValidScreenNumber::class.java
        val valueResponse: Any? = ReflectiveCallDispatcher.dispatchCall(gson, ReflectiveCallDispatcher.idFromJson, fromJsonArgs)
        val flagUnUsed: String? = StringDecoder.decode(-1039268766, byteArrayOf(), -4864905, -306349796, false)
        // Two slots when the parsed count is at most 3, otherwise three; the response and flag
        // indices are each 0 or 1.
        val responseArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1669627713, byteArrayOf(-42), 277763773, 1238786648, -1510450112, false)) <= 3) 2 else 3)
        responseArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-51), 1502370344, -1426970692, false)) > 1) 1 else 0] = valueResponse
        responseArgs[if (Integer.parseInt(StringDecoder.decode(-724291048, 928052472, 1680123217, byteArrayOf(-61), false)) <= 0) 0 else 1] = flagUnUsed
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.idLogResponse, responseArgs)
        // A non-null result that is not a Constants throws ClassCastException.
        return valueResponse as Constants?
    }
}
