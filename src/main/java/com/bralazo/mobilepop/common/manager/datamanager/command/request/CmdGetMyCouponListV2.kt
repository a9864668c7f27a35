/*
 * Fetches a coupon list with no request parameters and maps the JSON reply to
 * ResGetMyCouponListV2. parseData runs the shared sequence through ReflectiveInvoker: check,
 * stringify, deserialize and result-check. Deserialization uses the gson instance inherited from
 * HttpRequestHandler.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context
import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetMyCouponListV2
import unnamed.HttpRequestHandler
import unnamed.Constants
import unnamed.CommandIds
import unnamed.ReflectiveInvoker
import unnamed.ParamBuilder
import unnamed.StringDecoder

class CmdGetMyCouponListV2 (context: Context): HttpRequestHandler(CommandIds.COMMAND_ID.CMD_GET_MY_COUPON_LIST_V2, context) {

    override fun parseData(json: JsonElement?): Constants {

        // Argument arrays for the reflective calls are sized and indexed through decoded values
        val paramName = StringDecoder.decodeBytesThirdThreeKeys(827238787, -949199862, byteArrayOf(), 1280677038, false)
        // All three argument arrays in this method use the same size rule: above 1 gives two
        // slots, and 1 or less gives one.
        val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(-674645137, byteArrayOf(121), 1533595918, -1520445355, false)) > 1) 2 else 1)
        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(-27), 1984001028, -1305732540, false)) > 1) 1 else 0] = json
        // The index for paramName comes from a different decoded value than the one placing json,
        // so the two tests decide independently.
        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(-17), -1155094132, -809023439, false)) > 0) 1 else 0] = paramName
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.ID_CHECK_PARAMETER, checkArgs)

        // The cast to String throws if the invoker returns null or a value of another type.
        val response = ReflectiveInvoker.invoke(json, ReflectiveInvoker.ID_TO_STRING,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(-27), 1984001028, -1305732540, false)) > 1) 1 else 0)) as String

        val parseArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(-674645137, byteArrayOf(121), 1533595918, -1520445355, false)) > 1) 2 else 1)
        parseArgs[if (Integer.parseInt(StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(-27), 1984001028, -1305732540, false)) > 1) 1 else 0] = response
        parseArgs[if (Integer.parseInt(StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(-17), -1155094132, -809023439, false)) > 0) 1 else 0] = ResGetMyCouponListV2::class.java
        // The class object tells gson which type to build. The result stays untyped until the
        // final cast to Constants.
        val requestData = ReflectiveInvoker.invoke(gson, ReflectiveInvoker.ID_FROM_JSON, parseArgs)
        val resultName = StringDecoder.decodeBytesFourthFourKeys(-1970366475, 1406382940, 1288139613, byteArrayOf(), -63090342, false)
        val resultArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(-674645137, byteArrayOf(121), 1533595918, -1520445355, false)) > 1) 2 else 1)
        resultArgs[if (Integer.parseInt(StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(-27), 1984001028, -1305732540, false)) > 1) 1 else 0] = requestData
        resultArgs[if (Integer.parseInt(StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(-17), -1155094132, -809023439, false)) > 0) 1 else 0] = resultName
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.ID_CHECK_RESULT, resultArgs)
        return requestData as Constants
    }

    /**
     * No parameters are added, but the empty builder is still returned rather than null.
     */
    override fun createParams(): ParamBuilder? {
        val param = ParamBuilder()
        return param
    }
}
