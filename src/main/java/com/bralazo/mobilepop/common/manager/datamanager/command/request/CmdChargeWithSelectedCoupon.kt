/*
 * Builds the request that charges a coupon the user picked, identified by
 * CMD_CHARGE_WITH_SELECTED_COUPON. Like the direct-input command, it sends only the coupon number
 * and converts the reply into ResCommonChargeCoupon. parseData checks the JSON through the bridge,
 * converts it with the inherited gson, checks the result, then returns it as Constants. Each step
 * throws rather than returning a fallback, so a failure at any point means no result is returned.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.request

import android.content.Context

import com.google.gson.JsonElement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCommonChargeCoupon

import java.io.IOException

import unnamed.HttpRequestHandler
import unnamed.CommandIds
import unnamed.Constants
import unnamed.ReflectionBridge
import unnamed.ParamBuilder
import unnamed.StringDecoder

/**
 * couponNo is stored as a public JVM field and read again in createParams.
 */
class CmdChargeWithSelectedCoupon(
    context: Context,
    @JvmField val couponNo: String
) : HttpRequestHandler(
    CommandIds.COMMAND_ID.CMD_CHARGE_WITH_SELECTED_COUPON,
    context
) {
    // Turns the received JSON into the response type; every step goes through the reflection bridge.
    @Throws(IOException::class)
    override fun parseData(receivedData: JsonElement): Constants {
        // This decoded text is only the second argument of the argument check.
        val warning = StringDecoder.decodeThreeIntsBytesInt(-1425106875, -1637193318, -1169147573, byteArrayOf(), -1342550583, false)
        // Argument check before conversion. It has two slots when the decoded number exceeds 1 and
        // one otherwise. Non-numeric decoded text makes Integer.parseInt throw
        // NumberFormatException.
        ReflectionBridge.invoke(
            null,
            ReflectionBridge.validateArgumentId,
            *arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeBytesTwoInts(byteArrayOf(47), -829161165, -1722842635, false)
                    ) > 1
                ) 2 else 1
            ).apply {
                // A parsed value above 1 places the JSON at index 1, otherwise at index 0.
                this[if (Integer.parseInt(
                        StringDecoder.decodeFourIntsBytes(
                            -2023159943, -1906625223, -1383749971, 792423755, byteArrayOf(27), false
                        )
                    ) > 1
                ) 1 else 0] = receivedData
                this[if (Integer.parseInt(
                        StringDecoder.decodeBytesThreeInts(
                            byteArrayOf(92), -1390517943, 1386833114, 269634457, false
                        )
                    ) > 0
                ) 1 else 0] = warning
            })
        // Here the conversion array is sized by the "> 1" test, giving 2 slots, rather than the
        // "<= 3" test used by the other commands; a parsed value of 1 or less leaves a single
        // slot.
        val resCommon = ReflectionBridge.invoke(
            gson,
            ReflectionBridge.fromJsonId,
            *arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeBytesTwoInts(byteArrayOf(47), -829161165, -1722842635, false)
                    ) > 1
                ) 2 else 1
            ).apply {
                // receivedData is turned to text by a nested bridge call and cast to String before
                // it reaches the converter.
                this[if (Integer.parseInt(
                        StringDecoder.decodeFourIntsBytes(
                            -2023159943, -1906625223, -1383749971, 792423755, byteArrayOf(27), false
                        )
                    ) > 1
                ) 1 else 0] = ReflectionBridge.invoke(
                    receivedData,
                    ReflectionBridge.toStringId,
                    *arrayOfNulls<Any>(
                        if (Integer.parseInt(
                                StringDecoder.decodeFourIntsBytes(
                                    -2023159943, -1906625223, -1383749971, 792423755, byteArrayOf(27), false
                                )
                            ) > 1
                        ) 1 else 0
                    )
                ) as String
                // Chooses ResCommonChargeCoupon as the conversion target.
                this[if (Integer.parseInt(
                        StringDecoder.decodeBytesThreeInts(
                            byteArrayOf(92), -1390517943, 1386833114, 269634457, false
                        )
                    ) > 0
                ) 1 else 0] = ResCommonChargeCoupon::class.java
            }
        )
        // The converted object is checked after conversion; the call's result is discarded.
        ReflectionBridge.invoke(
            null,
            ReflectionBridge.validateResultId,
            *arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeBytesTwoInts(byteArrayOf(47), -829161165, -1722842635, false)
                    ) > 1
                ) 2 else 1
            ).apply {
                this[if (Integer.parseInt(
                        StringDecoder.decodeFourIntsBytes(
                            -2023159943, -1906625223, -1383749971, 792423755, byteArrayOf(27), false
                        )
                    ) > 1
                ) 1 else 0] = resCommon
                // "<= 0 gives 0, else 1" selects the same index that a "> 0" test would.
                this[if (Integer.parseInt(
                        StringDecoder.decodeBytesThreeInts(
                            byteArrayOf(92), -1390517943, 1386833114, 269634457, false
                        )
                    ) <= 0
                ) 0 else 1] = StringDecoder.decodeTwoIntsBytesInt(
                    -980269181, 365385250, byteArrayOf(), -1072375956, false
                )
            }
        )
        // Throws ClassCastException if the converted object is not a Constants.
        return resCommon as Constants
    }

    /**
     * The key is decoded at call time and its only value is couponNo.
     */
    override fun createParams(): ParamBuilder {
        val result = ParamBuilder()
        Integer.parseInt(
            StringDecoder.decodeFourIntsBytes(
                -2023159943, -1906625223, -1383749971, 792423755, byteArrayOf(27), false
            )
        )
        result.put(
            StringDecoder.decodeThreeIntsBytesInt(
                -1594347315, -1335720447, 1762336056, byteArrayOf(), -127186791, false
            ), couponNo
        )
        return result
    }

}
