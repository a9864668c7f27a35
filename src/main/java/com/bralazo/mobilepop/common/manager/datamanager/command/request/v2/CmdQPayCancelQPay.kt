/*
 * Builds the request for command CMD_QPAY_CANCEL_QPAY from five constructor values and turns the
 * server's JSON reply into a ResQPayCancelQPay. buildParams puts payType, orderNo, approveNo,
 * amount and permitDate into a RequestParams under decoded keys. parseResponse first runs a
 * parameter check on the incoming element and turns the element into text. It then hands that text
 * and the target class to the command's Gson under the FROM_JSON id, and runs a result check
 * before returning. The class keeps no state beyond its constructor fields.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request.v2

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.v2.ResQPayCancelQPay
import java.io.IOException
import unnamed.BaseCommand
import unnamed.BaseResponse
import unnamed.CommandIds
import unnamed.ReflectiveInvoker
import unnamed.RequestParams
import unnamed.StringDecoder

class CmdQPayCancelQPay(context: Context, @JvmField val payType: String, @JvmField val orderNo: String, @JvmField val approveNo: String, @JvmField val amount: Int, @JvmField val permitDate: String) : BaseCommand(CommandIds.COMMAND_ID.CMD_QPAY_CANCEL_QPAY, context) {
    // Converts the JSON body into the typed response.
    @Throws(IOException::class)
    override fun parseResponse(element: JsonElement): BaseResponse {
        val checkMessage = StringDecoder.decode(-1154861918, byteArrayOf(), 1802574844, 831626634, 1689006902, false)
        val checkParamId = ReflectiveInvoker.CHECK_PARAMETER
        val secondSlot = 1
        // The array size and each slot index come from comparing a decoded number with a
        // threshold, so the layout is settled only at run time; Integer.parseInt throws
        // NumberFormatException if the decoded text is not a plain integer.
        val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-6), 596257459, 1945113497, -1380034573, false)) > 1) 2 else 1)
        checkArgs[if (Integer.parseInt(StringDecoder.decode(587722976, 763593982, 1986755258, byteArrayOf(44), -155743866, false)) > 1) 1 else 0] = element
        checkArgs[if (Integer.parseInt(StringDecoder.decode(2047146927, byteArrayOf(), -40447183, -1924260663, false)) > 0) 1 else 0] = checkMessage
        // The CHECK_PARAMETER target is called with a null receiver and receives the element and
        // the check message, before any parsing happens.
        ReflectiveInvoker.invoke(null, checkParamId, checkArgs)
        val gson: Gson = this.gson
        // The text form of the element comes from the TO_STRING id, called with an argument array
        // that is either empty or holds a single null slot.
        val json = ReflectiveInvoker.invoke(element, ReflectiveInvoker.TO_STRING,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(587722976, 763593982, 1986755258, byteArrayOf(44), -155743866, false)) > 1) 1 else 0)) as String?
        val fromJsonId = ReflectiveInvoker.FROM_JSON
        val fromJsonArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-6), 596257459, 1945113497, -1380034573, false)) <= 3) 2 else 3)
        fromJsonArgs[if (Integer.parseInt(StringDecoder.decode(587722976, 763593982, 1986755258, byteArrayOf(44), -155743866, false)) > 1) 1 else 0] = json
        fromJsonArgs[if (Integer.parseInt(StringDecoder.decode(2047146927, byteArrayOf(), -40447183, -1924260663, false)) > 0) 1 else 0] = ResQPayCancelQPay::class.java
        // The class token put into the second slot decides the type of the object that FROM_JSON
        // builds from the JSON text.
        val result = ReflectiveInvoker.invoke(gson, fromJsonId, fromJsonArgs)
        val resultRef: Any? = result
        val resultMessage = StringDecoder.decode(-738898773, byteArrayOf(), -1924690492, 1054132312, false)
        val checkResultId = ReflectiveInvoker.CHECK_RESULT
        val checkResultArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-6), 596257459, 1945113497, -1380034573, false)) > 1) 2 else 1)
        checkResultArgs[if (Integer.parseInt(StringDecoder.decode(587722976, 763593982, 1986755258, byteArrayOf(44), -155743866, false)) > 1) 1 else 0] = result
        checkResultArgs[if (Integer.parseInt(StringDecoder.decode(2047146927, byteArrayOf(), -40447183, -1924260663, false)) <= 0) 0 else secondSlot] = resultMessage
        // CHECK_RESULT receives the parsed object and a second decoded message, after parsing and
        // before the value reaches the caller.
        ReflectiveInvoker.invoke(null, checkResultId, checkResultArgs)
        // Kotlin's cast throws NullPointerException when result is null and ClassCastException
        // when result is not a BaseResponse.
        return result as BaseResponse
    }

    override fun buildParams(): RequestParams {
        val params = RequestParams()
        Integer.parseInt(StringDecoder.decode(587722976, 763593982, 1986755258, byteArrayOf(44), -155743866, false))
        // The keys are decoded on every call, and the string values go in exactly as given, empty
        // strings included.
        params.put(StringDecoder.decode(-2004108710, 2139187673, byteArrayOf(), -1721523396, 1814395910, false), payType)
        params.put(StringDecoder.decode(56686795, 1260509852, 1532741345, -1632252378, byteArrayOf(), false), orderNo)
        params.put(StringDecoder.decode(-1638191274, byteArrayOf(), 764402265, 1428721014, -1208591341, false), approveNo)
        val amountKey = StringDecoder.decode(-1635637938, byteArrayOf(), -871299828, false)
        val amount = this.amount
        val boxIntId = ReflectiveInvoker.BOX_INT
        val boxArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(2047146927, byteArrayOf(), -40447183, -1924260663, false)) > 0) 1 else 0)
        boxArgs[if (Integer.parseInt(StringDecoder.decode(587722976, 763593982, 1986755258, byteArrayOf(44), -155743866, false)) <= 1) 0 else 1] = amount
        // amount is boxed through the BOX_INT id and cast to Int?, so it goes into the params as a
        // number, not as text.
        params.put(amountKey, ReflectiveInvoker.invoke(null, boxIntId, boxArgs) as Int?)
        params.put(StringDecoder.decode(768589603, 1383867786, 139182135, 1106064985, byteArrayOf(), false), permitDate)
        return params
    }
}
