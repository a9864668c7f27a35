/*
 * Requests offline brand barcode data for one shopping mall and parses the reply into
 * ResOfflineBrandBarcode. createParams contributes a single decoded key mapped to shoppingMallId.
 * parseData logs the element, converts it to text through a reflective TO_STRING_ID call,
 * deserialises that text with the inherited gson via FROM_JSON_ID, logs the result, and casts it
 * to Constants. In parseData, each array length and write position is chosen at runtime by parsing
 * a decoded string as an integer, so a non-numeric decoded value makes Integer.parseInt throw.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResOfflineBrandBarcode

import unnamed.HttpRequestHandler
import unnamed.CommandIds
import unnamed.Constants
import unnamed.ReflectiveInvoker
import unnamed.ParamBuilder
import unnamed.StringDecoder

/**
 * shoppingMallId is the only request input, and it is sent unchanged.
 */
class CmdOfflineBrandBarcode(context: Context, @JvmField val shoppingMallId: String)
    : HttpRequestHandler(CommandIds.COMMAND_ID.CMD_OFFLINE_BRAND_BARCODE, context) {

    /**
     * The order is: log the request, stringify, deserialise, log the response, return; the parse
     * step needs the string produced just before it.
     */
    override fun parseData(element: JsonElement) : Constants {
        // Tag passed with the raw element to the request log.
        val s = StringDecoder.decode(1525971843, 1138567827, 1971609108, byteArrayOf(), false)
        // Argument array sizes and slots are taken from decoded values at runtime
        val requestArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(30), -552104532, 1526912487, -2084231452, -2131595964, false)) > 1) 2 else 1)
        requestArgs[if (Integer.parseInt(StringDecoder.decode(295208180, 1289839294, 2034689432, byteArrayOf(), false)) > 1) 1 else 0] = element
        requestArgs[if (Integer.parseInt(StringDecoder.decode(-306804693, -1713680210, 1467141915, byteArrayOf(), false)) > 0) 1 else 0] = s
        // The null receiver makes this a call with no instance.
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.LOG_REQUEST_ID, requestArgs)
        val gson: Gson = this.gson
        val json = ReflectiveInvoker.invoke(element, ReflectiveInvoker.TO_STRING_ID,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(295208180, 1289839294, 2034689432, byteArrayOf(), false)) > 1) 1 else 0)) as String
        val parseArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(30), -552104532, 1526912487, -2084231452, -2131595964, false)) > 1) 2 else 1)
        parseArgs[if (Integer.parseInt(StringDecoder.decode(295208180, 1289839294, 2034689432, byteArrayOf(), false)) > 1) 1 else 0] = json
        parseArgs[if (Integer.parseInt(StringDecoder.decode(-306804693, -1713680210, 1467141915, byteArrayOf(), false)) > 0) 1 else 0] = ResOfflineBrandBarcode::class.java
        // The element is read as ResOfflineBrandBarcode, and the result stays untyped until the
        // cast below.
        val o = ReflectiveInvoker.invoke(gson, ReflectiveInvoker.FROM_JSON_ID, parseArgs)
        // Tag for the response log.
        val s2 = StringDecoder.decode(-652259664, byteArrayOf(), -643525687, -1991530922, false)
        val responseArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(30), -552104532, 1526912487, -2084231452, -2131595964, false)) > 1) 2 else 1)
        responseArgs[if (Integer.parseInt(StringDecoder.decode(295208180, 1289839294, 2034689432, byteArrayOf(), false)) > 1) 1 else 0] = o
        responseArgs[if (Integer.parseInt(StringDecoder.decode(-306804693, -1713680210, 1467141915, byteArrayOf(), false)) > 0) 1 else 0] = s2
        ReflectiveInvoker.invoke(null, ReflectiveInvoker.LOG_RESPONSE_ID, responseArgs)
        // A null or a non-Constants result throws at this cast instead of returning.
        return o as Constants
    }

    /**
     * A new builder is made on each call.
     */
    override fun createParams(): ParamBuilder {
        return ParamBuilder().apply {
            Integer.parseInt(StringDecoder.decode(295208180, 1289839294, 2034689432, byteArrayOf(), false))
            // The only parameter is shoppingMallId, under a decoded key.
            this.put(StringDecoder.decode(2047979795, -1019720933, -1842027514, byteArrayOf(), false), shoppingMallId)
        }
    }
}
