/*
 * Defines the CMD_MOBILE_SMS request command, which adds no parameters and parses its reply into
 * ResMobileSms. parseData makes three dispatcher calls in order: it turns the element into a
 * string, deserializes that string with gson into the response class, and logs the response under
 * a label decoded by StringDecoder. It then returns the parsed object cast to Constants?.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context
import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResMobileSms
import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder
import unnamed.ReflectiveCallDispatcher
import unnamed.StringDecoder

class CmdMobileSms : HttpRequestHandler {
    /**
     * Only a Context is taken, so there is no per-request state and instances differ only in the
     * Context handed to the superclass.
     */
    constructor(context: Context): super(CommandIds.COMMAND_ID.CMD_MOBILE_SMS, context)

    override fun parseData(jsonElement: JsonElement?): Constants? {
        // Array length and slot choice depend on comparisons of StringDecoder results, so each
        // array has to stay tied to the dispatcher call that consumes it.
        val elementArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-665390080, -249721042, -189642648, byteArrayOf(56), 1916190010, false).toInt() > 0) 1 else 0)
        elementArgs[if (StringDecoder.expand(byteArrayOf(105), 1302717092, 493164167, -1376842831, -765517623, false).toInt() > 1) 1 else 0] = jsonElement
        val json = ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.CALL_ELEMENT_TO_STRING, elementArgs) as String?

        val fromJsonArgs = arrayOfNulls<Any>(if (StringDecoder.decode(1827289493, 45947735, -692874761, byteArrayOf(118), 664851130, false).toInt() > 1) 2 else 1)
        fromJsonArgs[if (StringDecoder.expand(byteArrayOf(105), 1302717092, 493164167, -1376842831, -765517623, false).toInt() > 1) 1 else 0] = json
        fromJsonArgs[if (StringDecoder.decode(-665390080, -249721042, -189642648, byteArrayOf(56), 1916190010, false).toInt() > 0) 1 else 0] = ResMobileSms::class.java
        // The deserialized ResMobileSms is used both as the logged value and as the return value.
        val result = ReflectiveCallDispatcher.dispatchCall(gson, ReflectiveCallDispatcher.CALL_FROM_JSON, fromJsonArgs)

        val label = StringDecoder.decodeText(byteArrayOf(), -1903039275, -1964554888, false)
        val logArgs = arrayOfNulls<Any>(if (StringDecoder.decode(1827289493, 45947735, -692874761, byteArrayOf(118), 664851130, false).toInt() > 3) 3 else 2)
        logArgs[if (StringDecoder.expand(byteArrayOf(105), 1302717092, 493164167, -1376842831, -765517623, false).toInt() > 1) 1 else 0] = result
        logArgs[if (StringDecoder.decode(-665390080, -249721042, -189642648, byteArrayOf(56), 1916190010, false).toInt() <= 0) 0 else 1] = label
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.CALL_LOG_RESPONSE, logArgs)

        return result as Constants?
    }

    override fun createParams(): ParamBuilder {
        // Returning an empty ParamBuilder means this command adds no request parameters here.
        return ParamBuilder()
    }
}
