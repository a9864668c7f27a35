/*
 * Builds the request for CMD_CANCEL_GSPOINT_PAY from an order number, approval number, amount and
 * permit date, and turns the JSON reply into a ResCancelGSPointPay. The base HttpRequestHandler
 * gets the command id and context, createParams supplies the outgoing key/value pairs, and
 * parseData handles the reply. In parseData the order matters: the raw JSON goes through the
 * validateArgumentId call, then conversion with the inherited gson, then the converted object goes
 * through validateResultId before it is returned. Every key and message text is produced by
 * StringDecoder at call time rather than written as a literal.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCancelGSPointPay

import java.io.IOException

import unnamed.HttpRequestHandler
import unnamed.CommandIds
import unnamed.Constants
import unnamed.ReflectionBridge
import unnamed.ParamBuilder
import unnamed.StringDecoder

class CmdCancelGsPointPay(
    context: Context,
    @JvmField val orderNo: String,
    @JvmField val approveNo: String,
    @JvmField val amount: Int,
    @JvmField val permitDate: String
) :
    HttpRequestHandler(CommandIds.COMMAND_ID.CMD_CANCEL_GSPOINT_PAY, context) {
    // Turns the received JSON into the response type; every step goes through the reflection bridge.
    @Throws(IOException::class)
    override fun parseData(receivedData: JsonElement): Constants {
        // This decoded text is used only as the second argument of the argument check below.
        val warning = StringDecoder.decodeBytesFourInts(byteArrayOf(), -559232303, 631582223, -380649273, -1976674453, false)
        // Runs before the conversion and its return value is discarded, so conversion is reached
        // only if this call returns normally. The argument array has three slots when the decoded
        // number is above 3 and two otherwise. Integer.parseInt throws NumberFormatException when
        // the decoded text is not a plain integer, which ends parseData right here.
        ReflectionBridge.invoke(
            null,
            ReflectionBridge.validateArgumentId,
            *arrayOfNulls<Any>(if (Integer.parseInt(
                    StringDecoder.decodeBytesFourInts(
                        byteArrayOf(), 317209404, 378649040, 585020222, -1591186987, false
                    )
                ) > 3
            ) 3 else 2).apply {
                // A parsed value above 1 puts the JSON at index 1, otherwise at index 0.
                this[if (Integer.parseInt(
                        StringDecoder.decodeBytesFourInts(
                            byteArrayOf(), -710595389, 767001728, -1111918255, 1259911126, false
                        )
                    ) > 1
                ) 1 else 0] = receivedData
                // A parsed value above 0 puts the message at index 1, otherwise at index 0.
                this[if (Integer.parseInt(
                        StringDecoder.decodeThreeIntsBytes(
                            1527722843, 65274338, 490589844, byteArrayOf(120), false
                        )
                    ) > 0
                ) 1 else 0] = warning
            }
        )
        // Conversion step: the inherited gson is the receiver, and the array holds the JSON text
        // and the target class. The array size is 2 when the parsed value is at most 3 and 3
        // otherwise, so a value of 3 gives 2 slots and a value of 4 gives 3.
        val resCommon = ReflectionBridge.invoke(
            gson,
            ReflectionBridge.fromJsonId,
            *arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeBytesFourInts(
                            byteArrayOf(), 317209404, 378649040, 585020222, -1591186987, false
                        )
                    ) <= 3
                ) 2 else 3
            ).apply {
                // The JSON is first turned into its text form by a bridge call on receivedData.
                // That call gets no arguments when the parsed value is 1 or less and one empty
                // slot above that. The result is cast to String, so any other return type throws
                // ClassCastException.
                this[if (Integer.parseInt(
                        StringDecoder.decodeBytesFourInts(
                            byteArrayOf(), -710595389, 767001728, -1111918255, 1259911126, false
                        )
                    ) > 1
                ) 1 else 0] = ReflectionBridge.invoke(
                    receivedData,
                    ReflectionBridge.toStringId,
                    *arrayOfNulls<Any>(
                        if (Integer.parseInt(
                                StringDecoder.decodeBytesFourInts(
                                    byteArrayOf(),
                                    -710595389,
                                    767001728,
                                    -1111918255,
                                    1259911126,
                                    false
                                )
                            ) > 1
                        ) 1 else 0
                    )
                ) as String
                // The class placed here decides which response type the conversion produces.
                this[if (Integer.parseInt(
                        StringDecoder.decodeThreeIntsBytes(
                            1527722843, 65274338, 490589844, byteArrayOf(120), false
                        )
                    ) > 0
                ) 1 else 0] = ResCancelGSPointPay::class.java
            }
        )
        // Post-conversion check on the converted object, with a second decoded message. Its result
        // is discarded, so it affects the outcome only by throwing before the return.
        ReflectionBridge.invoke(
            null,
            ReflectionBridge.validateResultId,
            *arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeBytesFourInts(
                            byteArrayOf(), 317209404, 378649040, 585020222, -1591186987, false
                        )
                    ) > 1
                ) 2 else 1
            ).apply {
                this[if (Integer.parseInt(
                        StringDecoder.decodeBytesFourInts(
                            byteArrayOf(), -710595389, 767001728, -1111918255, 1259911126, false
                        )
                    ) > 1
                ) 1 else 0] = resCommon
                // Written as "<= 0 gives 0, else 1", which picks the same index as the "> 0" tests
                // elsewhere: a parsed 0 gives index 0 and a parsed 1 gives index 1.
                this[if (Integer.parseInt(
                        StringDecoder.decodeThreeIntsBytes(
                            1527722843, 65274338, 490589844, byteArrayOf(120), false
                        )
                    ) <= 0
                ) 0 else 1] = StringDecoder.decodeBytesThreeInts(
                    byteArrayOf(), -194198043, -602503353, 2097876, false
                )
            }
        )
        // If the conversion produced something that is not a Constants, this cast throws
        // ClassCastException.
        return resCommon as Constants
    }

    /**
     * Each key is decoded on every call, so the keys exist only as encoded integers in this class.
     */
    override fun createParams(): ParamBuilder {
        val result = ParamBuilder()
        Integer.parseInt(StringDecoder.decodeBytesFourInts(byteArrayOf(), -710595389, 767001728, -1111918255, 1259911126, false))
        result.put(StringDecoder.decodeIntBytesInt(132750204, byteArrayOf(), 556944506, false), orderNo)
        result.put(StringDecoder.decodeBytesThreeInts(byteArrayOf(), 1889740089, -209084426, -150228649, false), approveNo)
        // The amount goes through a bridge call and is cast back to Int before it is stored. The
        // stored value equals amount only if that call returns it unchanged; a non-Int result
        // throws ClassCastException.
        result.put(
            StringDecoder.decodeTwoIntsBytesInt(1202005219, -1895832945, byteArrayOf(), 1169925995, false),
            ReflectionBridge.invoke(
                null,
                ReflectionBridge.boxIntId,
                *arrayOfNulls<Any>(
                    if (Integer.parseInt(
                            StringDecoder.decodeThreeIntsBytes(
                                1527722843, 65274338, 490589844, byteArrayOf(120), false
                            )
                        ) > 0
                    ) 1 else 0
                ).apply {
                    this[if (Integer.parseInt(
                            StringDecoder.decodeBytesFourInts(
                                byteArrayOf(), -710595389, 767001728, -1111918255, 1259911126, false
                            )
                        ) > 1
                    ) 1 else 0] = amount
                }
            ) as Int
        )
        // The permit date is stored exactly as the caller passed it, with no parsing or formatting
        // here.
        result.put(StringDecoder.decodeBytesThreeInts(byteArrayOf(), 873842566, 1910899739, -495069406, false), permitDate)
        return result
    }
}
