/*
 * Sends a nonce key, a previous number and a confirmation number under CMD_NUMBER_CHECK_SAME, and
 * parses the reply into ResNonce. parseData runs in four steps: it logs the raw element as a
 * request, reads the element as a string through CALL_GET_AS_STRING, deserializes that string with
 * gson, and logs the parsed result as a response before returning it. The request and response
 * labels, and every parameter key, come from StringDecoder at run time.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context
import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResNonce
import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder
import unnamed.ReflectiveCallDispatcher
import unnamed.StringDecoder

/**
 * 새번호와 확인용번호가 동일한지 체크
 */
class CmdNumberCheckSame : HttpRequestHandler{
    /**
     * All three values are fixed at construction and sent as given, with no comparison or
     * validation in this class.
     */
    @JvmField val nonceKey: String
    @JvmField val previousNumber: String
    @JvmField val confirmNumber: String

    /**
     * The parameter order nonceKey, previousNumber, confirmNumber matches both the field order and
     * the order in createParams.
     */
    constructor(context: Context, nonceKey: String, previousNumber: String, confirmNumber: String): super(CommandIds.COMMAND_ID.CMD_NUMBER_CHECK_SAME, context) {
        this.nonceKey = nonceKey
        this.previousNumber = previousNumber
        this.confirmNumber = confirmNumber
    }
    override fun createParams(): ParamBuilder {
        return ParamBuilder().apply {
            StringDecoder.deobfuscate(-480557916, 387479286, byteArrayOf(), false).toInt()
            // Parameters are added as nonceKey, previousNumber, confirmNumber, each under a key
            // name decoded by StringDecoder.
            put(StringDecoder.deobfuscate(-792458473, 552784482, byteArrayOf(), false), nonceKey)
            put(StringDecoder.decodeString(-1285601609, byteArrayOf(), 174491287, 1703028059, -366838199, false), previousNumber)
            put(StringDecoder.decrypt(773384113, byteArrayOf(), 1825842347, -621660352, false), confirmNumber)
        }
    }
    override fun parseData(jsonElement: JsonElement?): Constants? {
        // This request label is decoded separately from the response label used further down.
        val requestLabel = StringDecoder.deobfuscate(995713344, -1026309028, byteArrayOf(), false)
        // The length of this array and the slots for the element and label follow comparisons on
        // StringDecoder results, so each one stays matched to the dispatcher call it feeds.
        val requestArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-644468582, 893882688, 685473650, byteArrayOf(-74), -1549299540, false).toInt() > 1) 2 else 1)
        requestArgs[if (StringDecoder.deobfuscate(-480557916, 387479286, byteArrayOf(), false).toInt() > 1) 1 else 0] = jsonElement
        requestArgs[if (StringDecoder.unmask(byteArrayOf(-36), 1471665061, -354206391, -464974237, false).toInt() > 0) 1 else 0] = requestLabel
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.CALL_LOG_REQUEST, requestArgs)

        // The string read from the element is what gets deserialized, so the element is treated as
        // holding JSON text rather than being parsed directly.
        val getResult = ReflectiveCallDispatcher.dispatchCall(jsonElement, ReflectiveCallDispatcher.CALL_GET_AS_STRING,
            arrayOfNulls<Any>(if (StringDecoder.deobfuscate(-480557916, 387479286, byteArrayOf(), false).toInt() > 1) 1 else 0)) as String?

        val fromJsonArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-644468582, 893882688, 685473650, byteArrayOf(-74), -1549299540, false).toInt() <= 3) 2 else 3)
        fromJsonArgs[if (StringDecoder.deobfuscate(-480557916, 387479286, byteArrayOf(), false).toInt() > 1) 1 else 0] = getResult
        fromJsonArgs[if (StringDecoder.unmask(byteArrayOf(-36), 1471665061, -354206391, -464974237, false).toInt() > 0) 1 else 0] = ResNonce::class.java
        // Deserialization targets ResNonce, and a null result passes through to the log call and
        // the return.
        val result = ReflectiveCallDispatcher.dispatchCall(gson, ReflectiveCallDispatcher.CALL_FROM_JSON, fromJsonArgs)

        val responseLabel = StringDecoder.decrypt(-716759817, byteArrayOf(), 2093308562, 609165634, false)
        val logArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-644468582, 893882688, 685473650, byteArrayOf(-74), -1549299540, false).toInt() > 1) 2 else 1)
        logArgs[if (StringDecoder.deobfuscate(-480557916, 387479286, byteArrayOf(), false).toInt() > 1) 1 else 0] = result
        logArgs[if (StringDecoder.unmask(byteArrayOf(-36), 1471665061, -354206391, -464974237, false).toInt() > 0) 1 else 0] = responseLabel
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.CALL_LOG_RESPONSE, logArgs)
        // The object returned is the one just logged, cast to Constants?.
        return result as Constants?
    }
}
