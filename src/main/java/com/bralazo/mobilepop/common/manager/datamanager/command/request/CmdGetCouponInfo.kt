/*
 * Fetches details of a single coupon. The request carries couponNo as its one parameter, and the
 * JSON reply becomes a ResGetCouponInfo. parseData runs a fixed sequence through
 * ReflectiveInvoker: a parameter check on the raw JSON, conversion to text, deserialization with
 * the inherited gson instance, and a check on the parsed object. The object is then returned as
 * Constants.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context
import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetCouponInfo
import unnamed.HttpRequestHandler
import unnamed.Constants
import unnamed.CommandIds
import unnamed.ReflectiveInvoker
import unnamed.ParamBuilder
import unnamed.StringDecoder

/**
 * couponNo is fixed at construction and read only by createParams, so each instance requests
 * exactly one coupon.
 */
class CmdGetCouponInfo(context: Context, val couponNo: String) : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_GET_COUPON_INFO, context) {
    override fun parseData(json: JsonElement?): Constants {
        // Argument arrays for the reflective calls are sized and indexed through decoded values
        val paramName = StringDecoder.decodeBytesThirdTwoKeys(253825539, -466787870, byteArrayOf(), false)
        // The slot count comes from parsing decoded text: a value of 2 gives two slots, and 1 or
        // less gives one. Integer.parseInt throws NumberFormatException if the text is not a
        // number.
        val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(-451439257, 1589313110, byteArrayOf(101), 2011984765, -1682996799, false)) > 1) 2 else 1)
        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(892226663, byteArrayOf(), 1372067506, -869618254, false)) > 1) 1 else 0] = json
        // This index test is independent of the one above. If both tests pick the same slot, this
        // write replaces json, and an index of 1 in a one-slot array throws
        // ArrayIndexOutOfBoundsException.
        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(1100874116, byteArrayOf(90), -181587533, false)) > 0) 1 else 0] = paramName
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.ID_CHECK_PARAMETER, checkArgs)
        // json becomes the receiver here, so this step runs only after the parameter check. Its
        // argument array has either zero slots or one empty slot.
        val response = ReflectiveInvoker.invoke(json, ReflectiveInvoker.ID_TO_STRING,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(892226663, byteArrayOf(), 1372067506, -869618254, false)) > 1) 1 else 0)) as String
        val parseArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(-451439257, 1589313110, byteArrayOf(101), 2011984765, -1682996799, false)) > 1) 2 else 1)
        parseArgs[if (Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(892226663, byteArrayOf(), 1372067506, -869618254, false)) > 1) 1 else 0] = response
        parseArgs[if (Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(1100874116, byteArrayOf(90), -181587533, false)) > 0) 1 else 0] = ResGetCouponInfo::class.java
        val requestData = ReflectiveInvoker.invoke(gson, ReflectiveInvoker.ID_FROM_JSON, parseArgs)
        val resultName = StringDecoder.decodeBytesSecondThreeKeys(904802018, byteArrayOf(), 494968707, -262416233, false)
        val resultArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(-451439257, 1589313110, byteArrayOf(101), 2011984765, -1682996799, false)) > 1) 2 else 1)
        resultArgs[if (Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(892226663, byteArrayOf(), 1372067506, -869618254, false)) > 1) 1 else 0] = requestData
        resultArgs[if (Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(1100874116, byteArrayOf(90), -181587533, false)) > 0) 1 else 0] = resultName
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.ID_CHECK_RESULT, resultArgs)
        // Kotlin's as cast throws ClassCastException if the deserialized object is not a
        // Constants.
        return requestData as Constants
    }

    override fun createParams(): ParamBuilder? {
        val param = ParamBuilder()
        Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(892226663, byteArrayOf(), 1372067506, -869618254, false))
        param.put(StringDecoder.decodeBytesSecondThreeKeys(2001894100, byteArrayOf(), 1436829665, -1129599816, false), this.couponNo)
        return param
    }
}
