/*
 * Defines the CMD_MONEY_CARD_SHOP request command, which adds no parameters and parses its reply
 * into ResMoneyCardShop. parseData converts the reply element to a string, deserializes it with
 * gson into the response class and logs the result under a label from StringDecoder, all through
 * ReflectiveCallDispatcher. It then returns the parsed object as Constants?.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context
import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResMoneyCardShop
import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder
import unnamed.ReflectiveCallDispatcher
import unnamed.StringDecoder

class CmdMoneyCardShop : HttpRequestHandler {
    /**
     * The constructor stores nothing beyond what the superclass takes, namely the command id and
     * the Context.
     */
    constructor(context: Context): super(CommandIds.COMMAND_ID.CMD_MONEY_CARD_SHOP, context)

    override fun parseData(jsonElement: JsonElement?): Constants? {
        // The array length and the index of each assignment are computed from StringDecoder
        // results compared with thresholds, not written as fixed numbers.
        val elementArgs = arrayOfNulls<Any>(if (StringDecoder.unpack(-264134088, 2076515536, byteArrayOf(17), -1636691376, false).toInt() > 0) 1 else 0)
        elementArgs[if (StringDecoder.unmask(byteArrayOf(-104), -1003346197, 373492416, 816654637, false).toInt() > 1) 1 else 0] = jsonElement
        val json = ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.CALL_ELEMENT_TO_STRING, elementArgs) as String?

        val fromJsonArgs = arrayOfNulls<Any>(if (StringDecoder.decrypt(-689755846, byteArrayOf(), -172663742, 1631542998, false).toInt() > 1) 2 else 1)
        fromJsonArgs[if (StringDecoder.unmask(byteArrayOf(-104), -1003346197, 373492416, 816654637, false).toInt() > 1) 1 else 0] = json
        fromJsonArgs[if (StringDecoder.unpack(-264134088, 2076515536, byteArrayOf(17), -1636691376, false).toInt() > 0) 1 else 0] = ResMoneyCardShop::class.java
        // Deserialization targets ResMoneyCardShop; a null result flows through to the log call
        // and the return unchanged.
        val result = ReflectiveCallDispatcher.dispatchCall(gson, ReflectiveCallDispatcher.CALL_FROM_JSON, fromJsonArgs)

        val label = StringDecoder.deobfuscate(64485245, 1381824602, byteArrayOf(), false)
        // The length of this log argument array is decided by a different decoded value than in
        // the mobile commands, so do not copy sizes between files.
        val logArgs = arrayOfNulls<Any>(if (StringDecoder.decrypt(-689755846, byteArrayOf(), -172663742, 1631542998, false).toInt() > 1) 2 else 1)
        logArgs[if (StringDecoder.unmask(byteArrayOf(-104), -1003346197, 373492416, 816654637, false).toInt() > 1) 1 else 0] = result
        logArgs[if (StringDecoder.unpack(-264134088, 2076515536, byteArrayOf(17), -1636691376, false).toInt() <= 0) 0 else 1] = label
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.CALL_LOG_RESPONSE, logArgs)

        return result as Constants?
    }

    override fun createParams(): ParamBuilder {
        // An empty builder means this command adds no parameters here.
        return ParamBuilder()
    }
}
