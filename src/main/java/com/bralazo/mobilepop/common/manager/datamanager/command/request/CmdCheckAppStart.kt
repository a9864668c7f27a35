/*
 * Builds the CMD_CHECK_APP_START request, which sends no parameters and converts the reply into
 * ResCheckAppStart. The context may be null here and is passed straight to HttpRequestHandler.
 * parseData runs the argument check, the gson conversion through the bridge and the result check
 * in that order, then returns the converted object. Once the data is ready, onDataReady reports
 * status 205 through postStatus.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCheckAppStart

import java.io.IOException

import unnamed.HttpRequestHandler
import unnamed.CommandIds
import unnamed.Constants
import unnamed.ReflectionBridge
import unnamed.ParamBuilder
import unnamed.StringDecoder

/**
 * The nullable Context parameter lets callers construct this command without one, and it is
 * forwarded unchanged to the base class.
 */
class CmdCheckAppStart(context: Context?) : HttpRequestHandler(
    CommandIds.COMMAND_ID.CMD_CHECK_APP_START,
    context
) {
    // Turns the received JSON into the response type; every step goes through the reflection bridge.
    @Throws(IOException::class)
    override fun parseData(receivedData: JsonElement): Constants {
        // A decoded message used only by the argument check.
        val warning = StringDecoder.decodeBytesFourInts(byteArrayOf(), 903861657, -34009216, -767044941, 1453262475, false)
        // The array holds two slots when the decoded number is above 1 and one otherwise.
        // Integer.parseInt throws NumberFormatException on non-numeric decoded text.
        ReflectionBridge.invoke(
            null,
            ReflectionBridge.validateArgumentId,
            *arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeFourIntsBytes(
                            -1152682896, 1207315064, 2124620473, -1673184388, byteArrayOf(38), false
                        )
                    ) > 1
                ) 2 else 1
            ).apply {
                this[if (Integer.parseInt(
                        StringDecoder.decodeBytesTwoInts(byteArrayOf(), -570730152, 1267689955, false)
                    ) > 1
                ) 1 else 0] = receivedData
                this[if (Integer.parseInt(
                        StringDecoder.decodeTwoIntsBytesInt(
                            -529249685, -1754452550, byteArrayOf(68), -384774054, false
                        )
                    ) > 0
                ) 1 else 0] = warning
            })
        // Conversion through the inherited gson into ResCheckAppStart. The array is 2 slots for a
        // parsed value of 3 or less and 3 slots above that.
        val resCommon = ReflectionBridge.invoke(
            gson,
            ReflectionBridge.fromJsonId,
            *arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeFourIntsBytes(
                            -1152682896, 1207315064, 2124620473, -1673184388, byteArrayOf(38), false
                        )
                    ) <= 3
                ) 2 else 3
            ).apply {
                // The JSON text comes from a bridge call on receivedData and is cast to String,
                // which throws ClassCastException on any other type.
                this[if (Integer.parseInt(
                        StringDecoder.decodeBytesTwoInts(byteArrayOf(), -570730152, 1267689955, false)
                    ) > 1
                ) 1 else 0] = ReflectionBridge.invoke(
                    receivedData,
                    ReflectionBridge.toStringId,
                    *arrayOfNulls<Any>(
                        if (Integer.parseInt(
                                StringDecoder.decodeBytesTwoInts(byteArrayOf(), -570730152, 1267689955, false)
                            ) > 1
                        ) 1 else 0
                    )
                ) as String
                this[if (Integer.parseInt(
                        StringDecoder.decodeTwoIntsBytesInt(
                            -529249685, -1754452550, byteArrayOf(68), -384774054, false
                        )
                    ) > 0
                ) 1 else 0] = ResCheckAppStart::class.java
            }
        )
        // Result check after conversion; its return value is not used.
        ReflectionBridge.invoke(
            null,
            ReflectionBridge.validateResultId,
            *arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeFourIntsBytes(
                            -1152682896, 1207315064, 2124620473, -1673184388, byteArrayOf(38), false
                        )
                    ) > 1
                ) 2 else 1
            ).apply {
                this[if (Integer.parseInt(
                        StringDecoder.decodeBytesTwoInts(byteArrayOf(), -570730152, 1267689955, false)
                    ) > 1
                ) 1 else 0] = resCommon
                // The inverted test matches "> 0": a parsed 0 gives index 0 and a parsed 1 gives
                // index 1.
                this[if (Integer.parseInt(
                        StringDecoder.decodeTwoIntsBytesInt(
                            -529249685, -1754452550, byteArrayOf(68), -384774054, false
                        )
                    ) <= 0
                ) 0 else 1] = StringDecoder.decodeBytesTwoInts(
                    byteArrayOf(), 1345156359, 1283318474, false
                )
            }
        )
        // The cast throws ClassCastException if the converted object is not a Constants.
        return resCommon as Constants
    }

    /**
     * Returns a new, empty builder, so the request carries no key/value pairs.
     */
    override fun createParams() = ParamBuilder()
    /**
     * Reports the fixed code 205 through postStatus once the data is ready, rather than a value
     * taken from the parsed response.
     */
    override fun onDataReady() {
        postStatus(205)
    }
}
