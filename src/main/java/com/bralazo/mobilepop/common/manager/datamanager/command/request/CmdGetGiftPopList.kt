/*
 * Requests the gift pop list without parameters and deserializes the JSON reply into
 * ResGetGiftPopList. parseData passes the reply through four ReflectiveInvoker steps in fixed
 * order: check the input, turn it into text, deserialize with the inherited gson, and check the
 * result. It then returns the object as Constants.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context
import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetGiftPopList
import unnamed.HttpRequestHandler
import unnamed.Constants
import unnamed.CommandIds
import unnamed.ReflectiveInvoker
import unnamed.ParamBuilder
import unnamed.StringDecoder

class CmdGetGiftPopList (context: Context): HttpRequestHandler(CommandIds.COMMAND_ID.CMD_GET_GIFT_POP_LIST, context) {

    override fun parseData(json: JsonElement?): Constants {

        // Argument arrays for the reflective calls are sized and indexed through decoded values
        val paramName = StringDecoder.decodeBytesFourthFourKeys(1984573808, 1119245322, 1287777129, byteArrayOf(), 1518229726, false)
        // Two slots when the parsed value exceeds 1, else one. The slots below are chosen from two
        // other decoded values, so a one-slot array receiving index 1 throws
        // ArrayIndexOutOfBoundsException.
        val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesFourthThreeKeys(1065878546, -1271956179, -746429462, byteArrayOf(38), false)) > 1) 2 else 1)
        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-938238853, byteArrayOf(48), -327906823, false)) > 1) 1 else 0] = json
        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(6), -1316440058, -2041632514, 887480615, false)) > 0) 1 else 0] = paramName
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.ID_CHECK_PARAMETER, checkArgs)

        val response = ReflectiveInvoker.invoke(json, ReflectiveInvoker.ID_TO_STRING,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-938238853, byteArrayOf(48), -327906823, false)) > 1) 1 else 0)) as String

        // Here more than 3 gives three slots and 3 or less gives two. With a value of 2, for
        // example, the array has slots 0 and 1, and it never has fewer than two.
        val parseArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesFourthThreeKeys(1065878546, -1271956179, -746429462, byteArrayOf(38), false)) > 3) 3 else 2)
        parseArgs[if (Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-938238853, byteArrayOf(48), -327906823, false)) > 1) 1 else 0] = response
        parseArgs[if (Integer.parseInt(StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(6), -1316440058, -2041632514, 887480615, false)) > 0) 1 else 0] = ResGetGiftPopList::class.java
        val requestData = ReflectiveInvoker.invoke(gson, ReflectiveInvoker.ID_FROM_JSON, parseArgs)
        val resultName = StringDecoder.decodeBytesFourthFourKeys(1706206759, 47853632, 799658131, byteArrayOf(), 156479874, false)
        val resultArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesFourthThreeKeys(1065878546, -1271956179, -746429462, byteArrayOf(38), false)) <= 3) 2 else 3)
        resultArgs[if (Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-938238853, byteArrayOf(48), -327906823, false)) > 1) 1 else 0] = requestData
        // Written as "<= 0 gives 0, else 1", this picks the same slot as the "> 0" test used for
        // paramName and for the class argument.
        resultArgs[if (Integer.parseInt(StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(6), -1316440058, -2041632514, 887480615, false)) <= 0) 0 else 1] = resultName
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.ID_CHECK_RESULT, resultArgs)
        // A response object that is not a Constants makes this cast throw ClassCastException.
        return requestData as Constants
    }

    /**
     * Always returns an empty, non-null builder, so no request parameters are sent.
     */
    override fun createParams(): ParamBuilder? {
        val param = ParamBuilder()
        return param
    }

}
