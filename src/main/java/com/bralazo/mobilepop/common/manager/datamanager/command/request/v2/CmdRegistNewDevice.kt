/*
 * Registers the current device under CMD_REGIST_NEW_DEVICE and parses the reply into
 * ResRegistNewDevice. prepareRequest sets request type 201 on the base command before the base
 * preparation runs. buildParams reads three device identifiers from POPApplication and replaces
 * each null with the same decoded placeholder. It adds them under decoded keys, then adds the
 * platform SDK level boxed through BOX_INT. parseResponse checks the element, turns it into text,
 * parses it with Gson, checks the result and returns it as a BaseResponse.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request.v2

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.bralazo.mobilepop.POPApplication
import com.bralazo.mobilepop.common.manager.datamanager.command.response.v2.ResRegistNewDevice
import unnamed.BaseCommand
import unnamed.BaseResponse
import unnamed.CommandIds
import unnamed.ReflectiveInvoker
import unnamed.RequestParams
import unnamed.StringDecoder

class CmdRegistNewDevice : BaseCommand {
    /**
     * The context may be null here and is passed straight to BaseCommand; this class keeps no
     * fields of its own.
     */
    constructor(context: Context?) : super(CommandIds.COMMAND_ID.CMD_REGIST_NEW_DEVICE, context) {}

    // Converts the JSON body into the typed response.
    override fun parseResponse(element: JsonElement): BaseResponse {
        val noBytes = byteArrayOf()
        val firstSlot = 0
        val checkMessage = StringDecoder.decode(1663111232, -2044531867, -2032747063, noBytes, false)
        val checkParamId = ReflectiveInvoker.CHECK_PARAMETER
        // A decoded value of 3 or less gives a two-slot argument array; a larger value gives three
        // slots.
        val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-966100506, -2042022577, 2146703472, byteArrayOf(-105), false)) <= 3) 2 else 3)
        checkArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1144638998, -1479558975, false)) > 1) 1 else 0] = element
        checkArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1174298768, 589031500, false)) > 0) 1 else 0] = checkMessage
        // The parameter check runs with a null receiver and receives the element and the decoded
        // message.
        ReflectiveInvoker.invoke(null, checkParamId, checkArgs)
        val gson: Gson = this.gson
        val json = ReflectiveInvoker.invoke(element, ReflectiveInvoker.TO_STRING,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1144638998, -1479558975, false)) > 1) 1 else 0)) as String?
        val fromJsonId = ReflectiveInvoker.FROM_JSON
        val fromJsonArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-966100506, -2042022577, 2146703472, byteArrayOf(-105), false)) > 1) 2 else 1)
        fromJsonArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1144638998, -1479558975, false)) > 1) 1 else 0] = json
        fromJsonArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1174298768, 589031500, false)) > 0) 1 else 0] = ResRegistNewDevice::class.java
        // The ResRegistNewDevice class token decides what type FROM_JSON builds from the JSON
        // text.
        val result = ReflectiveInvoker.invoke(gson, fromJsonId, fromJsonArgs)
        val resultRef: Any? = result
        val resultMessage = StringDecoder.decode(byteArrayOf(), 1396187204, 1407885692, false)
        val checkResultId = ReflectiveInvoker.CHECK_RESULT
        val checkResultArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-966100506, -2042022577, 2146703472, byteArrayOf(-105), false)) > 1) 2 else 1)
        checkResultArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1144638998, -1479558975, false)) > 1) 1 else 0] = result
        // The message lands in slot 1 when the decoded value is positive and in firstSlot (0)
        // otherwise.
        checkResultArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1174298768, 589031500, false)) > 0) 1 else firstSlot] = resultMessage
        ReflectiveInvoker.invoke(null, checkResultId, checkResultArgs)
        // The cast throws if the parsed result is null or is not a BaseResponse.
        return result as BaseResponse
    }

    public override fun prepareRequest() {
        // The type is set before super.prepareRequest so that the base preparation runs with 201
        // already in place; if the two calls were swapped, the type would be set only after that
        // preparation.
        super.setRequestType(201)
        super.prepareRequest()
    }

    override fun buildParams(): RequestParams {
        val params = RequestParams()
        val secondSlot = 1
        Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1144638998, -1479558975, false))
        // Missing device values are sent as a fixed placeholder
        var `val` = POPApplication.getInstance().dvcId
        if (`val` == null) {
            `val` = StringDecoder.decode(1157820615, 1395582558, byteArrayOf(), 1477348350, 388246326, false)
        }
        var uuid = POPApplication.getInstance().simSerialNumber
        if (uuid == null) {
            uuid = StringDecoder.decode(1157820615, 1395582558, byteArrayOf(), 1477348350, 388246326, false)
        }
        var androidId = POPApplication.getInstance().androidId
        if (androidId == null) {
            androidId = StringDecoder.decode(1157820615, 1395582558, byteArrayOf(), 1477348350, 388246326, false)
        }
        // All three identifiers, real or placeholder, are always sent, each under its own decoded
        // key.
        params.put(StringDecoder.decode(-228318622, byteArrayOf(10, 32), -223495757, 19109833, false), `val`)
        params.put(StringDecoder.decode(77256443, byteArrayOf(), -336653275, 1723709975, -188967413, false), uuid)
        params.put(StringDecoder.decode(byteArrayOf(), -136262638, 1188475947, false), androidId)
        val sdkKey = StringDecoder.decode(-2067445348, -471106644, byteArrayOf(), false)
        // Build.VERSION.SDK_INT is the API level of the running device, for example 30, and is
        // boxed through BOX_INT before it is put.
        val sdkInt = Build.VERSION.SDK_INT
        val boxIntId = ReflectiveInvoker.BOX_INT
        val boxArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1174298768, 589031500, false)) > 0) 1 else 0)
        boxArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1144638998, -1479558975, false)) <= 1) 0 else secondSlot] = sdkInt
        // The boxed value is cast to Int?, so the SDK level goes into the params as a number.
        params.put(sdkKey, ReflectiveInvoker.invoke(null, boxIntId, boxArgs) as Int?)
        return params
    }
}
