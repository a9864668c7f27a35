/*
 * Sends a screen number and a nonce key and parses the JSON reply into ResValidScreenNumber,
 * returned as a Response. buildParams adds the two constructor values under decoded keys. Unlike
 * CmdSecureNonce, parse runs no check on the raw element. It converts the element to a string
 * through valueOfSlot, passes that to the inherited gson, and checks only the parsed result.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request.v2

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.v2.ResValidScreenNumber

import unnamed.Command
import unnamed.Commands
import unnamed.ReflectiveInvoker
import unnamed.RequestParams
import unnamed.Response
import unnamed.StringDecoder

/**
 * Neither value has a default, so both must be supplied when the command is built.
 */
class CmdValidScreenNumber(context: Context, val screenNumber: String, val nonceKey: String) :
    Command(Commands.COMMAND_ID.CMD_VALID_SCREEN_NUMBER, context) {

    // Deserialises the response body into ResValidScreenNumber
    override fun parse(element: JsonElement): Response {
        // The `as Response` cast applies to the gson result, so any other type fails here with
        // ClassCastException.
        return ReflectiveInvoker.call(gson, ReflectiveInvoker.fromJsonSlot, *arrayOf(
            ReflectiveInvoker.call(
                null,
                ReflectiveInvoker.valueOfSlot,
                *arrayOf<Any?>(element)
            ) as String,
            ResValidScreenNumber::class.java
        )).also {
            ReflectiveInvoker.call(null, ReflectiveInvoker.checkResultSlot, *arrayOf(it, StringDecoder.decode(-1611147087, byteArrayOf(), -170152121, -1786635544, 687106397, false)))
        } as Response
    }

    override fun buildParams() = RequestParams().apply {
        StringDecoder.decode(byteArrayOf(57), 347962957, -1575817869, 456444576, 320292319, false).toInt()
        // screenNumber is added first and nonceKey second, each under its own decoded key.
        put(
            StringDecoder.decode(
                byteArrayOf(),
                2116426337,
                -702659192,
                887508523,
                false
            ), screenNumber
        )
        put(
            StringDecoder.decode(
                -2040906338,
                -179596801,
                byteArrayOf(),
                -1632702815,
                -1044490424,
                false
            ), nonceKey
        )
    }
}
