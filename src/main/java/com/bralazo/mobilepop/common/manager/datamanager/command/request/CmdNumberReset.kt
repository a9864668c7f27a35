/*
 * Handles the number-reset request in the same way as registration: createParams sends inputNumber
 * and nonceKey under decoded keys, and parseData maps the reply to ResNonce. parseData logs the
 * incoming element, turns it into a JSON string via ReflectiveInvoker, deserialises that string
 * with the handler's gson, logs the parsed object, and returns it as Constants. Every array length
 * and index in parseData comes from comparing an integer parsed from StringDecoder output with a
 * fixed bound. If any of these parses fails, the method throws before returning a result.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResNonce

import unnamed.HttpRequestHandler
import unnamed.CommandIds
import unnamed.Constants
import unnamed.ReflectiveInvoker
import unnamed.ParamBuilder
import unnamed.StringDecoder

/**
 * nonceKey and inputNumber are fixed at construction and are sent unchanged by createParams.
 */
class CmdNumberReset(context: Context, @JvmField val nonceKey : String, @JvmField val inputNumber : String)
    : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_NUMBER_RESET, context) {

    /**
     * Each ReflectiveInvoker call takes its arguments from an Object array, so the order in which
     * slots are filled decides which value each call receives.
     */
    override fun parseData(element: JsonElement) : Constants {
        // Label that is logged together with the incoming element.
        val s = StringDecoder.decode(byteArrayOf(), 262766, 768599781, false)
        // Argument array sizes and slots are taken from decoded values at runtime
        val requestArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-63), -1072420995, -597934017, -772523803, false)) > 3) 3 else 2)
        // The index is 1 only when the parsed value exceeds 1.
        requestArgs[if (Integer.parseInt(StringDecoder.decode(-1080323452, byteArrayOf(-2), -501571102, false)) > 1) 1 else 0] = element
        requestArgs[if (Integer.parseInt(StringDecoder.decode(983847272, 1957538335, -154479582, byteArrayOf(-79), -1327376013, false)) > 0) 1 else 0] = s
        // Request logging happens before any parsing, so the raw element is recorded even if
        // deserialisation later fails.
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.LOG_REQUEST_ID, requestArgs)
        // gson is inherited from HttpRequestHandler, and this class does not configure it.
        val gson: Gson = this.gson
        val json = ReflectiveInvoker.invoke(element, ReflectiveInvoker.TO_STRING_ID,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1080323452, byteArrayOf(-2), -501571102, false)) > 1) 1 else 0)) as String
        val parseArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-63), -1072420995, -597934017, -772523803, false)) > 3) 3 else 2)
        parseArgs[if (Integer.parseInt(StringDecoder.decode(-1080323452, byteArrayOf(-2), -501571102, false)) > 1) 1 else 0] = json
        parseArgs[if (Integer.parseInt(StringDecoder.decode(983847272, 1957538335, -154479582, byteArrayOf(-79), -1327376013, false)) > 0) 1 else 0] = ResNonce::class.java
        // The target type is ResNonce, the same as in the register command.
        val o = ReflectiveInvoker.invoke(gson, ReflectiveInvoker.FROM_JSON_ID, parseArgs)
        // Label for the response log call.
        val s2 = StringDecoder.decode(-472183301, 306905516, 2145229602, -1826312459, byteArrayOf(), false)
        val responseArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-63), -1072420995, -597934017, -772523803, false)) > 3) 3 else 2)
        responseArgs[if (Integer.parseInt(StringDecoder.decode(-1080323452, byteArrayOf(-2), -501571102, false)) > 1) 1 else 0] = o
        responseArgs[if (Integer.parseInt(StringDecoder.decode(983847272, 1957538335, -154479582, byteArrayOf(-79), -1327376013, false)) > 0) 1 else 0] = s2
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.LOG_RESPONSE_ID, responseArgs)
        // A ClassCastException here means the deserialised object is not a Constants.
        return o as Constants
    }

    /**
     * Keys are decoded on each call, and inputNumber is added before nonceKey.
     */
    override fun createParams(): ParamBuilder {
        return ParamBuilder().apply {
            Integer.parseInt(StringDecoder.decode(-1080323452, byteArrayOf(-2), -501571102, false))
            this.put(StringDecoder.decode(-766685457, -870488536, byteArrayOf(), 79255621, 317599760, false), inputNumber)
            this.put(StringDecoder.decode(-838289230, -1297418024, 1545718520, 392100685, byteArrayOf(), false), nonceKey)
        }
    }
}
