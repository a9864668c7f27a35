/*
 * Requests offline QR information and parses the reply into ResOfflineQRInfo; the request sends no
 * parameters. parseData logs the element with a decoded tag, turns it into a JSON string,
 * deserialises that string with the handler's gson via FROM_JSON_ID, logs the result with a second
 * tag, and returns it as Constants. In parseData, each argument array size and slot is chosen by
 * parsing StringDecoder output as an integer.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResOfflineQRInfo

import unnamed.HttpRequestHandler
import unnamed.CommandIds
import unnamed.Constants
import unnamed.ReflectiveInvoker
import unnamed.ParamBuilder
import unnamed.StringDecoder

/**
 * Only the context is passed in; the command id comes from CommandIds.
 */
class CmdOfflineQrCode(context: Context)
    : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_OFFLINE_QRCODE, context) {

    /**
     * The JSON string from the TO_STRING_ID call is the sole text input to deserialisation.
     */
    override fun parseData(element: JsonElement) : Constants {
        // Tag for the request log entry.
        val s = StringDecoder.decode(byteArrayOf(), -423886747, 1004733006, false)
        // Argument array sizes and slots are taken from decoded values at runtime
        val requestArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-311811500, -762420705, 193713064, byteArrayOf(118), 1528122303, false)) > 3) 3 else 2)
        // The index is 1 only if the parsed value is greater than 1.
        requestArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(44), -1094870164, -801689806, 1546016922, 1836122524, false)) > 1) 1 else 0] = element
        requestArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-80), 871012983, 1124316720, false)) > 0) 1 else 0] = s
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.LOG_REQUEST_ID, requestArgs)
        val gson: Gson = this.gson
        val json = ReflectiveInvoker.invoke(element, ReflectiveInvoker.TO_STRING_ID,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(44), -1094870164, -801689806, 1546016922, 1836122524, false)) > 1) 1 else 0)) as String
        // The length is 2 when the parsed value exceeds 1 and 1 otherwise.
        val parseArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-311811500, -762420705, 193713064, byteArrayOf(118), 1528122303, false)) > 1) 2 else 1)
        parseArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(44), -1094870164, -801689806, 1546016922, 1836122524, false)) > 1) 1 else 0] = json
        parseArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-80), 871012983, 1124316720, false)) > 0) 1 else 0] = ResOfflineQRInfo::class.java
        // ResOfflineQRInfo is the target class.
        val o = ReflectiveInvoker.invoke(gson, ReflectiveInvoker.FROM_JSON_ID, parseArgs)
        val s2 = StringDecoder.decode(-191701107, 211394830, byteArrayOf(), -2044511894, -640830385, false)
        val responseArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-311811500, -762420705, 193713064, byteArrayOf(118), 1528122303, false)) <= 3) 2 else 3)
        responseArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(44), -1094870164, -801689806, 1546016922, 1836122524, false)) > 1) 1 else 0] = o
        responseArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-80), 871012983, 1124316720, false)) > 0) 1 else 0] = s2
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.LOG_RESPONSE_ID, responseArgs)
        // A ClassCastException is thrown if the parsed object is not a Constants.
        return o as Constants
    }

    /**
     * This command needs no parameters, so the builder is left empty.
     */
    override fun createParams(): ParamBuilder {
        return ParamBuilder()
    }
}
