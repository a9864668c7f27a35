/*
 * Sends this device's unique id and the stored user status to the server and parses the reply into
 * ResGetDeviceStatus. createParams reads CommonUtils and the UserSettings singleton at request
 * time. parseData validates, stringifies, deserializes with the inherited gson and validates the
 * result through ReflectiveInvoker. onDataReady then posts a fixed status code, and this is the
 * only command among these that overrides it.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context
import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetDeviceStatus
import unnamed.HttpRequestHandler
import unnamed.Constants
import unnamed.CommandIds
import unnamed.CommonUtils
import unnamed.ReflectiveInvoker
import unnamed.ParamBuilder
import unnamed.StringDecoder
import unnamed.UserSettings

class CmdGetDeviceStatus(context: Context) : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_GET_DEVICE_STATUS, context) {

    override fun parseData(json: JsonElement?): Constants {
        // Argument arrays for the reflective calls are sized and indexed through decoded values
        val paramName = StringDecoder.decodeBytesFourthThreeKeys(151765925, 1663166406, 2044063879, byteArrayOf(), false)
        // A parsed value above 1 gives two slots, otherwise one. Non-numeric decoded text makes
        // Integer.parseInt throw NumberFormatException.
        val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(468539839, -1580577494, byteArrayOf(64), -605739637, false)) > 1) 2 else 1)
        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesFifthFourKeys(461952725, -1136138570, 1768777310, 2022518925, byteArrayOf(2), false)) > 1) 1 else 0] = json
        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(-2117674059, -1497862388, byteArrayOf(-89), 1896285471, false)) > 0) 1 else 0] = paramName
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.ID_CHECK_PARAMETER, checkArgs)
        val response = ReflectiveInvoker.invoke(json, ReflectiveInvoker.ID_TO_STRING,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesFifthFourKeys(461952725, -1136138570, 1768777310, 2022518925, byteArrayOf(2), false)) > 1) 1 else 0)) as String
        val parseArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(468539839, -1580577494, byteArrayOf(64), -605739637, false)) > 1) 2 else 1)
        parseArgs[if (Integer.parseInt(StringDecoder.decodeBytesFifthFourKeys(461952725, -1136138570, 1768777310, 2022518925, byteArrayOf(2), false)) > 1) 1 else 0] = response
        parseArgs[if (Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(-2117674059, -1497862388, byteArrayOf(-89), 1896285471, false)) > 0) 1 else 0] = ResGetDeviceStatus::class.java
        val requestData = ReflectiveInvoker.invoke(gson, ReflectiveInvoker.ID_FROM_JSON, parseArgs)
        val resultName = StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(), 1049757148, -1717461190, false)
        // This array is sized by a different rule from checkArgs and parseArgs: 3 or less gives
        // two slots, and above 3 gives three. Indices 0 and 1 therefore always fit here.
        val resultArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(468539839, -1580577494, byteArrayOf(64), -605739637, false)) <= 3) 2 else 3)
        resultArgs[if (Integer.parseInt(StringDecoder.decodeBytesFifthFourKeys(461952725, -1136138570, 1768777310, 2022518925, byteArrayOf(2), false)) > 1) 1 else 0] = requestData
        resultArgs[if (Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(-2117674059, -1497862388, byteArrayOf(-89), 1896285471, false)) > 0) 1 else 0] = resultName
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.ID_CHECK_RESULT, resultArgs)
        return requestData as Constants
    }

    /**
     * Posts status 202 through the inherited postStatus. The code is a literal and is not derived
     * from the parsed response.
     */
    override fun onDataReady() {
        postStatus(202)
    }

    override fun createParams(): ParamBuilder? {
        val param = ParamBuilder()
        Integer.parseInt(StringDecoder.decodeBytesFifthFourKeys(461952725, -1136138570, 1768777310, 2022518925, byteArrayOf(2), false))
        // Both parameter values are read each time createParams runs, so a changed user status is
        // picked up on the next request.
        param.put(StringDecoder.decodeBytesFourthThreeKeys(1337825832, 363413668, -936593919, byteArrayOf(), false), CommonUtils.getDeviceUniqueId(context))
        // UserSettings.getInstance receives the same context that was passed to the constructor.
        param.put(StringDecoder.decodeBytesFourthFourKeys(984451053, -1128566941, 1181851542, byteArrayOf(), 243534022, false), UserSettings.getInstance(context).getUserStatus())
        return param
    }


}
