/*
 * Defines the request command sent under CMD_MOBILE_AUTH, which carries an SMS value, a nonce key
 * and a mobile certificate and turns the JSON reply into a ResMobileAuth. createParams supplies
 * the three fields as request parameters whose key names StringDecoder produces at run time.
 * parseData converts the reply element to text, deserializes it with the gson instance in scope,
 * logs the result and then returns it. Calls that leave this class go through
 * ReflectiveCallDispatcher and its CALL_ constants rather than direct method calls.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context
import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResMobileAuth
import unnamed.CommandIds
import unnamed.Constants
import unnamed.HttpRequestHandler
import unnamed.ParamBuilder
import unnamed.ReflectiveCallDispatcher
import unnamed.StringDecoder

class CmdMobileAuth : HttpRequestHandler {
    @JvmField val sms: String
    @JvmField val mobileCert: String
    @JvmField val nonceKey: String

    /**
     * Parameters arrive as sms, nonceKey, mobileCert, which is not the order the fields are
     * declared in, so positional callers must follow this signature.
     */
    constructor(context: Context, sms: String, nonceKey: String, mobileCert: String): super(CommandIds.COMMAND_ID.CMD_MOBILE_AUTH, context) {
        this.sms = sms
        this.nonceKey = nonceKey
        this.mobileCert = mobileCert
    }

    /**
     * The dispatcher results are cast to nullable types, so a null from deserialization passes
     * through and is returned as null.
     */
    override fun parseData(jsonElement: JsonElement?): Constants? {
        // Each argument array's length, and the slot each value goes into, come from comparing a
        // StringDecoder result with a small threshold, so keep every such expression paired with
        // the dispatcher call it feeds.
        val elementArgs = arrayOfNulls<Any>(if (StringDecoder.unmask(byteArrayOf(35), 1260695845, -113396738, 693606611, false).toInt() > 0) 1 else 0)
        elementArgs[if (StringDecoder.unscramble(793503532, -1663448964, -428153199, -32776932, byteArrayOf(-29), false).toInt() > 1) 1 else 0] = jsonElement
        val json = ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.CALL_ELEMENT_TO_STRING, elementArgs) as String?

        val fromJsonArgs = arrayOfNulls<Any>(if (StringDecoder.reveal(-2025397035, 1563691109, byteArrayOf(34), -1928011825, -2075472663, false).toInt() > 1) 2 else 1)
        fromJsonArgs[if (StringDecoder.unscramble(793503532, -1663448964, -428153199, -32776932, byteArrayOf(-29), false).toInt() > 1) 1 else 0] = json
        fromJsonArgs[if (StringDecoder.unmask(byteArrayOf(35), 1260695845, -113396738, 693606611, false).toInt() > 0) 1 else 0] = ResMobileAuth::class.java
        // The target class is ResMobileAuth; the object returned here is the same one that is
        // logged and then returned.
        val result = ReflectiveCallDispatcher.dispatchCall(gson, ReflectiveCallDispatcher.CALL_FROM_JSON, fromJsonArgs)

        // The log label is decoded at run time and is not a literal in the source.
        val label = StringDecoder.decodeString(-1950713430, byteArrayOf(), -694961953, 1941351884, -947680518, false)
        val logArgs = arrayOfNulls<Any>(if (StringDecoder.reveal(-2025397035, 1563691109, byteArrayOf(34), -1928011825, -2075472663, false).toInt() > 3) 3 else 2)
        logArgs[if (StringDecoder.unscramble(793503532, -1663448964, -428153199, -32776932, byteArrayOf(-29), false).toInt() > 1) 1 else 0] = result
        logArgs[if (StringDecoder.unmask(byteArrayOf(35), 1260695845, -113396738, 693606611, false).toInt() <= 0) 0 else 1] = label
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.CALL_LOG_RESPONSE, logArgs)

        return result as Constants?
    }

    override fun createParams(): ParamBuilder {
        return ParamBuilder().apply {
            StringDecoder.unscramble(793503532, -1663448964, -428153199, -32776932, byteArrayOf(-29), false).toInt()
            // Values go in the order sms, nonceKey, mobileCert, each keyed by a name that
            // StringDecoder returns.
            put(StringDecoder.restore(2070696752, byteArrayOf(), 1301179335, false), sms)
            put(StringDecoder.decodeString(-1791699346, byteArrayOf(), -1352628824, 535855343, -2047038289, false), nonceKey)
            put(StringDecoder.decrypt(-1675668528, byteArrayOf(), -182443945, -1337567162, false), mobileCert)
        }
    }
}
