/*
 * Requests a secure nonce for a PIN type: buildParams sends pinType as the request's only
 * parameter, and parse turns the JSON reply into a ResSecureNonce returned as a Response. Parsing
 * first checks the raw element, then renders it to a string, passes it with the target class to
 * the inherited gson, and finally checks the parsed object.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request.v2

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.v2.ResSecureNonce

import unnamed.Command
import unnamed.Commands
import unnamed.ReflectiveInvoker
import unnamed.RequestParams
import unnamed.Response
import unnamed.StringDecoder

/**
 * A caller that passes only a context still sends a pinType, taken from a decoded default string.
 */
class CmdSecureNonce(context: Context, val pinType: String = StringDecoder.decode(-1914024713, -1332786882, byteArrayOf(), false)) :
    Command(Commands.COMMAND_ID.CMD_SECURE_NONCE, context) {

    // Deserialises the response body into ResSecureNonce
    override fun parse(element: JsonElement): Response {
        val responseString = StringDecoder.decode(
            -1358677559,
            1685040837,
            byteArrayOf(),
            1577571970,
            954490618,
            false
        )
        ReflectiveInvoker.call(null, ReflectiveInvoker.checkParameterSlot, *arrayOf(element, responseString))
        // The final cast applies to the gson call's return value, so a result that is not a
        // Response throws ClassCastException here. The toString argument array is empty or holds
        // one null, depending on whether a decoded number exceeds 1.
        return ReflectiveInvoker.call(gson, ReflectiveInvoker.fromJsonSlot, *arrayOf(
            ReflectiveInvoker.call(
                element,
                ReflectiveInvoker.toStringSlot,
                *arrayOfNulls<Any>(if (StringDecoder.decode(-1519772255, byteArrayOf(), -826455404, -1543379201, false).toInt() > 1) 1 else 0)
            ) as String,
            ResSecureNonce::class.java
        )).also {
            // The `also` block checks the parsed object against a decoded label and then returns
            // that same object.
            ReflectiveInvoker.call(null, ReflectiveInvoker.checkResultSlot, *arrayOf(it, StringDecoder.decode(byteArrayOf(), -1730690011, -1288469902, false)))
        } as Response
    }

    override fun buildParams() = RequestParams().apply {
        StringDecoder.decode(-1519772255, byteArrayOf(), -826455404, -1543379201, false).toInt()
        put(
            StringDecoder.decode(
                1941929903,
                byteArrayOf(),
                258804630,
                -734787037,
                false
            ), pinType
        )
    }
}
