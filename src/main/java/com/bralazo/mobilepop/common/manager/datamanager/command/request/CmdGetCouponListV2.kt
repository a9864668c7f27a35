/*
 * Requests the coupon list with no parameters and deserializes the reply into ResGetCouponListV2.
 * parseData runs four ReflectiveInvoker steps in order: check, stringify, deserialize with the
 * inherited gson, check result. The order matters because each step consumes the previous step's
 * output.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context
import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetCouponListV2
import unnamed.HttpRequestHandler
import unnamed.Constants
import unnamed.CommandIds
import unnamed.ReflectiveInvoker
import unnamed.ParamBuilder
import unnamed.StringDecoder

class CmdGetCouponListV2 (context: Context): HttpRequestHandler(CommandIds.COMMAND_ID.CMD_GET_COUPON_LIST_V2, context) {

    /**
     * json may be null, and it is handed to the parameter check before it becomes the receiver of
     * ID_TO_STRING.
     */
    override fun parseData(json: JsonElement?): Constants {

        // Argument arrays for the reflective calls are sized and indexed through decoded values
        val paramName = StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(), -900898079, -515280838, 1623757988, false)
        val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(-1895854763, 898116764, byteArrayOf(-68), -1214503317, -67305552, false)) > 1) 2 else 1)
        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(158922910, byteArrayOf(51), -1579245249, 1006130873, false)) > 1) 1 else 0] = json
        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesThirdTwoKeys(-120816010, -1155727132, byteArrayOf(-92), false)) > 0) 1 else 0] = paramName
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.ID_CHECK_PARAMETER, checkArgs)

        val response = ReflectiveInvoker.invoke(json, ReflectiveInvoker.ID_TO_STRING,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(158922910, byteArrayOf(51), -1579245249, 1006130873, false)) > 1) 1 else 0)) as String

        // This array is sized by a different rule from the others here: a parsed value of 3 or
        // less gives two slots, and anything larger gives three. Indices 0 and 1 therefore always
        // fit, and any third slot stays null.
        val parseArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(-1895854763, 898116764, byteArrayOf(-68), -1214503317, -67305552, false)) <= 3) 2 else 3)
        parseArgs[if (Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(158922910, byteArrayOf(51), -1579245249, 1006130873, false)) > 1) 1 else 0] = response
        parseArgs[if (Integer.parseInt(StringDecoder.decodeBytesThirdTwoKeys(-120816010, -1155727132, byteArrayOf(-92), false)) > 0) 1 else 0] = ResGetCouponListV2::class.java
        val requestData = ReflectiveInvoker.invoke(gson, ReflectiveInvoker.ID_FROM_JSON, parseArgs)
        // The decoded name goes with the parsed object into the result check, paired in resultArgs
        // the same way paramName is paired with json.
        val resultName = StringDecoder.decodeBytesThirdThreeKeys(241458863, -1007836622, byteArrayOf(), 1237901048, false)
        val resultArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(-1895854763, 898116764, byteArrayOf(-68), -1214503317, -67305552, false)) > 1) 2 else 1)
        resultArgs[if (Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(158922910, byteArrayOf(51), -1579245249, 1006130873, false)) > 1) 1 else 0] = requestData
        resultArgs[if (Integer.parseInt(StringDecoder.decodeBytesThirdTwoKeys(-120816010, -1155727132, byteArrayOf(-92), false)) > 0) 1 else 0] = resultName
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.ID_CHECK_RESULT, resultArgs)
        // The returned value is the same object this method passed to the result check.
        return requestData as Constants
    }

    /**
     * Returns a fresh, empty ParamBuilder, which is non-null despite the nullable return type, so
     * the request is sent with no parameters.
     */
    override fun createParams(): ParamBuilder? {
        val param = ParamBuilder()
        return param
    }

}
