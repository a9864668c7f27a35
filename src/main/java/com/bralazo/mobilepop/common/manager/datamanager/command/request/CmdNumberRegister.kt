/*
 * Builds the number-register request and reads its reply. createParams puts inputNumber and
 * nonceKey into a ParamBuilder under two decoded keys, and parseData turns the server's
 * JsonElement into a ResNonce. parseData runs in a fixed order: it logs the raw element with a
 * decoded tag, renders the element to a JSON string, passes that string and the ResNonce class to
 * the inherited gson through ReflectiveInvoker, logs the result with a second tag, and returns it
 * cast to Constants. In parseData, each argument array size and slot index is chosen at runtime by
 * parsing a decoded string as an integer.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResNonce

import unnamed.HttpRequestHandler
import unnamed.CommandIds
import unnamed.Constants
import unnamed.ReflectiveInvoker
import unnamed.ParamBuilder
import unnamed.StringDecoder

/**
 * Both request values are JvmField, so Java callers read them as plain fields; they are only read,
 * in createParams.
 */
class CmdNumberRegister(context: Context, @JvmField val nonceKey : String, @JvmField val inputNumber : String)
    : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_NUMBER_REGISTER, context) {

    /**
     * The steps feed each other: the string from TO_STRING_ID is the input to FROM_JSON_ID, and
     * the same parsed object is both logged and returned, so the response log sees the instance
     * the caller gets.
     */
    override fun parseData(element: JsonElement) : Constants {
        // Tag that goes with the raw element into the request log call.
        val s = StringDecoder.decode(byteArrayOf(), 1986181417, 978196188, false)
        // Argument array sizes and slots are taken from decoded values at runtime
        val requestArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1621657760, -67899716, -1565362712, byteArrayOf(97), 927683432, false)) > 3) 3 else 2)
        // The slot is 1 if the parsed number is above 1 and 0 otherwise; a decoded string that is
        // not an integer makes Integer.parseInt throw NumberFormatException and stops parsing
        // before anything is logged.
        requestArgs[if (Integer.parseInt(StringDecoder.decode(666307023, byteArrayOf(-43), -1145670167, -1492414040, false)) > 1) 1 else 0] = element
        requestArgs[if (Integer.parseInt(StringDecoder.decode(-2037129433, -1536060150, -1421657855, byteArrayOf(82), false)) > 0) 1 else 0] = s
        // Called with a null receiver, so the log target is invoked without an instance.
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.LOG_REQUEST_ID, requestArgs)
        val gson: Gson = this.gson
        // The argument array holds 0 or 1 nulls, and the result is cast to String, so any other
        // return type throws ClassCastException.
        val json = ReflectiveInvoker.invoke(element, ReflectiveInvoker.TO_STRING_ID,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(666307023, byteArrayOf(-43), -1145670167, -1492414040, false)) > 1) 1 else 0)) as String
        val parseArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1621657760, -67899716, -1565362712, byteArrayOf(97), 927683432, false)) <= 3) 2 else 3)
        parseArgs[if (Integer.parseInt(StringDecoder.decode(666307023, byteArrayOf(-43), -1145670167, -1492414040, false)) > 1) 1 else 0] = json
        parseArgs[if (Integer.parseInt(StringDecoder.decode(-2037129433, -1536060150, -1421657855, byteArrayOf(82), false)) > 0) 1 else 0] = ResNonce::class.java
        // Gson deserialises into ResNonce here; the result stays untyped until the cast on return.
        val o = ReflectiveInvoker.invoke(gson, ReflectiveInvoker.FROM_JSON_ID, parseArgs)
        val s2 = StringDecoder.decode(-636817128, -1998657339, byteArrayOf(), false)
        val responseArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1621657760, -67899716, -1565362712, byteArrayOf(97), 927683432, false)) > 1) 2 else 1)
        responseArgs[if (Integer.parseInt(StringDecoder.decode(666307023, byteArrayOf(-43), -1145670167, -1492414040, false)) > 1) 1 else 0] = o
        responseArgs[if (Integer.parseInt(StringDecoder.decode(-2037129433, -1536060150, -1421657855, byteArrayOf(82), false)) > 0) 1 else 0] = s2
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.LOG_RESPONSE_ID, responseArgs)
        // Constants is non-nullable, so a null from FROM_JSON_ID fails this cast as well as an
        // object of another type.
        return o as Constants
    }

    /**
     * A new builder is made on each call, with inputNumber added before nonceKey.
     */
    override fun createParams(): ParamBuilder {
        return ParamBuilder().apply {
            Integer.parseInt(StringDecoder.decode(666307023, byteArrayOf(-43), -1145670167, -1492414040, false))
            this.put(StringDecoder.decode(byteArrayOf(), -536935555, -2002519096, 1644407508, -1851764601, false), inputNumber)
            this.put(StringDecoder.decode(byteArrayOf(), 499397068, -1518782042, -1492370194, 969525246, false), nonceKey)
        }
    }
}
