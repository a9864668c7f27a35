/*
 * Builds the request for the CMD_REMEMBER_ME_LOGIN command and parses its reply. createParams
 * sends the password stored in UserSettings for the handler's context. parseData logs the request,
 * turns the JSON into text, parses that text with Gson into a ResRememberMeLogin, logs the result
 * and returns it as Constants. Each dispatcher call in parseData gets its argument array size and
 * slot indices by comparing integers parsed from decoded strings.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResRememberMeLogin

import java.io.IOException

import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder
import unnamed.ReflectiveCallDispatcher
import unnamed.StringDecoder
import unnamed.UserSettings

class CmdRememberMeLogin(context: Context) : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_REMEMBER_ME_LOGIN, context) {
    override fun createParams(): ParamBuilder? {
        val builder = ParamBuilder()
        // Integer.parseInt throws NumberFormatException if the decoded text is not a decimal int,
        // which ends parameter building before anything is put.
        Integer.parseInt(StringDecoder.decode(2048244722, -788981820, -176742454, byteArrayOf(), 946139542, false))
        // The only parameter maps a decoded key to the password from UserSettings.
        builder.put(StringDecoder.decode(-1627562497, 1340134123, -1341373162, byteArrayOf(), false), UserSettings.getInstance(context).getPassword())
        return builder
    }

    // All calls below are routed through the dispatcher by id; argument slots are computed at runtime.
    @Throws(IOException::class)
    override fun parseData(json: JsonElement?): Constants? {
        val url: String? = StringDecoder.decode(-1014276474, -1843940932, -795610382, byteArrayOf(), 163720921, false)
        // Two slots when the parsed count exceeds 1, otherwise one; e.g. a parsed 2 gives size 2.
        // Each index written below must be less than this size, or ArrayIndexOutOfBoundsException
        // is thrown.
        val requestArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1605139936, 1079415595, 1361223935, -1548522080, byteArrayOf(-102), false)) > 1) 2 else 1)
        requestArgs[if (Integer.parseInt(StringDecoder.decode(2048244722, -788981820, -176742454, byteArrayOf(), 946139542, false)) > 1) 1 else 0] = json
        // The url index uses the same decode and > 0 test as the class slot of the Gson call, and
        // inverted, the flag slot of the response log; if it equals the json index, url replaces
        // json in the array.
        requestArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(122), 1502310554, -1435593973, -1252065888, false)) > 0) 1 else 0] = url
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.idLogRequest, requestArgs)
        // json is the receiver of the to-string call; its argument array is empty unless the
        // json-slot decode parses above 1, in which case it holds one null.
        val valueJson = ReflectiveCallDispatcher.dispatchCall(json, ReflectiveCallDispatcher.idJsonToString,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(2048244722, -788981820, -176742454, byteArrayOf(), 946139542, false)) > 1) 1 else 0)) as String?
        val fromJsonArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1605139936, 1079415595, 1361223935, -1548522080, byteArrayOf(-102), false)) > 1) 2 else 1)
        fromJsonArgs[if (Integer.parseInt(StringDecoder.decode(2048244722, -788981820, -176742454, byteArrayOf(), 946139542, false)) > 1) 1 else 0] = valueJson
        fromJsonArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(122), 1502310554, -1435593973, -1252065888, false)) > 0) 1 else 0] = ResRememberMeLogin::class.java
        val valueResponse: Any? = ReflectiveCallDispatcher.dispatchCall(gson, ReflectiveCallDispatcher.idFromJson, fromJsonArgs)
        val flagUnUsed: String? = StringDecoder.decode(-634480863, 1831937394, 862762030, byteArrayOf(), 1462857739, false)
        // Two slots when the parsed count is at most 3, otherwise three, and the extra slot stays
        // null.
        val responseArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1605139936, 1079415595, 1361223935, -1548522080, byteArrayOf(-102), false)) <= 3) 2 else 3)
        responseArgs[if (Integer.parseInt(StringDecoder.decode(2048244722, -788981820, -176742454, byteArrayOf(), 946139542, false)) > 1) 1 else 0] = valueResponse
        responseArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(122), 1502310554, -1435593973, -1252065888, false)) <= 0) 0 else 1] = flagUnUsed
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.idLogResponse, responseArgs)
        // A null result returns null; a non-null result that is not a Constants throws
        // ClassCastException.
        return valueResponse as Constants?
    }
}
