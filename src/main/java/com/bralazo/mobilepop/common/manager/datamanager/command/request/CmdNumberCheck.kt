/*
 * Sends an entered number and a nonce key under CMD_NUMBER_CHECK and parses the reply into
 * ResNonce. Unlike the commands without parameters, parseData first logs the raw reply element
 * through CALL_LOG_REQUEST. It then reads the element as a string through CALL_GET_AS_STRING and
 * passes that string to fromJson, so the element is treated as holding JSON text, not as the JSON
 * object itself. The parsed result is logged through CALL_LOG_RESPONSE and returned.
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
 * 입력된 번호 체크
 */
class CmdNumberCheck : HttpRequestHandler {
    /**
     * Both fields are sent exactly as given, and nothing in this class checks them for blanks or
     * format.
     */
    @JvmField val nonceKey: String
    @JvmField val inputNumber: String

    /**
     * The constructor takes nonceKey before inputNumber, while createParams adds inputNumber
     * first, so argument order and parameter order differ.
     */
    constructor(context: Context, nonceKey: String, inputNumber: String): super(CommandIds.COMMAND_ID.CMD_NUMBER_CHECK, context) {
        this.nonceKey = nonceKey
        this.inputNumber = inputNumber
    }
    override fun createParams(): ParamBuilder {
        return ParamBuilder().apply {
            StringDecoder.unmask(byteArrayOf(), 971873566, 1102270921, 84077510, false).toInt()
            // Each key name comes from a StringDecoder call; the values are the constructor
            // fields.
            put(StringDecoder.expand(byteArrayOf(), -59758792, 1849337334, 1364635333, -1397935251, false), inputNumber)
            put(StringDecoder.unmask(byteArrayOf(), -496649393, -379386499, -464780664, false), nonceKey)
        }
    }
    override fun parseData(jsonElement: JsonElement?): Constants? {
        // The request label is decoded at run time; it is logged together with the raw element
        // before any parsing.
        val requestLabel = StringDecoder.decrypt(-985495371, byteArrayOf(), -516207299, 205499268, false)
        val requestArgs = arrayOfNulls<Any>(if (StringDecoder.decrypt(264749391, byteArrayOf(-27), 607276161, -1995576396, false).toInt() > 3) 3 else 2)
        requestArgs[if (StringDecoder.unmask(byteArrayOf(), 971873566, 1102270921, 84077510, false).toInt() > 1) 1 else 0] = jsonElement
        requestArgs[if (StringDecoder.decrypt(435208298, byteArrayOf(15), 342326375, 2061111313, false).toInt() > 0) 1 else 0] = requestLabel
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.CALL_LOG_REQUEST, requestArgs)

        // The dispatcher call targets the element itself, and its argument array has either zero
        // or one slot depending on a decoded value.
        val getResult = ReflectiveCallDispatcher.dispatchCall(jsonElement, ReflectiveCallDispatcher.CALL_GET_AS_STRING,
            arrayOfNulls<Any>(if (StringDecoder.unmask(byteArrayOf(), 971873566, 1102270921, 84077510, false).toInt() > 1) 1 else 0)) as String?

        val fromJsonArgs = arrayOfNulls<Any>(if (StringDecoder.decrypt(264749391, byteArrayOf(-27), 607276161, -1995576396, false).toInt() <= 3) 2 else 3)
        fromJsonArgs[if (StringDecoder.unmask(byteArrayOf(), 971873566, 1102270921, 84077510, false).toInt() > 1) 1 else 0] = getResult
        fromJsonArgs[if (StringDecoder.decrypt(435208298, byteArrayOf(15), 342326375, 2061111313, false).toInt() > 0) 1 else 0] = ResNonce::class.java
        // Gson deserializes the extracted string into ResNonce, the same response type that
        // CmdNumberCheckSame uses.
        val result = ReflectiveCallDispatcher.dispatchCall(gson, ReflectiveCallDispatcher.CALL_FROM_JSON, fromJsonArgs)

        // A second, separate label marks the response log, so request and response entries can be
        // told apart.
        val responseLabel = StringDecoder.unpack(-1281928106, 1053177606, byteArrayOf(), -1315412673, false)
        val logArgs = arrayOfNulls<Any>(if (StringDecoder.decrypt(264749391, byteArrayOf(-27), 607276161, -1995576396, false).toInt() > 1) 2 else 1)
        logArgs[if (StringDecoder.unmask(byteArrayOf(), 971873566, 1102270921, 84077510, false).toInt() > 1) 1 else 0] = result
        logArgs[if (StringDecoder.decrypt(435208298, byteArrayOf(15), 342326375, 2061111313, false).toInt() > 0) 1 else 0] = responseLabel
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.CALL_LOG_RESPONSE, logArgs)
        return result as Constants?
    }
}
