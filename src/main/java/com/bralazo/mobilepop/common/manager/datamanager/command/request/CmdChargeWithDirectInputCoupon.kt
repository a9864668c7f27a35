/*
 * Builds the request that charges a coupon typed in by the user, identified by
 * CMD_CHARGE_WITH_DIRECT_INPUT_COUPON. Its only input is the coupon number, which createParams
 * sends under one decoded key. parseData follows the same three-step order as the other commands:
 * it checks the raw JSON, converts it with the inherited gson into ResCommonChargeCoupon, then
 * checks the converted object before returning it. The reply type is shared with the
 * selected-coupon charge, so both commands yield the same result shape.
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
 * couponNo is kept as a public JVM field and is the single value this request carries.
 */
class CmdChargeWithDirectInputCoupon(
    context: Context,
    @JvmField val couponNo: String
) : HttpRequestHandler(
    CommandIds.COMMAND_ID.CMD_CHARGE_WITH_DIRECT_INPUT_COUPON,
    context
){
    // Turns the received JSON into the response type; every step goes through the reflection bridge.
    @Throws(IOException::class)
    override fun parseData(receivedData: JsonElement): Constants {
        // A decoded message passed only to the argument check that follows.
        val warning = StringDecoder.decodeThreeIntsBytesInt(-608200529, 1490104259, 744062416, byteArrayOf(), -578714391, false)
        // The array has two slots when the decoded number is above 1 and one slot otherwise. A
        // failed Integer.parseInt on any decoded text throws NumberFormatException and stops
        // parsing before conversion.
        ReflectionBridge.invoke(
            null,
            ReflectionBridge.validateArgumentId,
            *arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeTwoIntsBytesInt(
                            1248187255, 1139068123, byteArrayOf(42), 809098238, false
                        )
                    ) > 1
                ) 2 else 1
            ).apply {
                // The JSON lands at index 1 for a parsed value above 1 and at index 0 otherwise.
                this[if (Integer.parseInt(
                        StringDecoder.decodeIntBytesThreeInts(
                            1952987537, byteArrayOf(-118), 552936821, -658537544, 2109893933, false
                        )
                    ) > 1
                ) 1 else 0] = receivedData
                this[if (Integer.parseInt(
                        StringDecoder.decodeBytesThreeInts(
                            byteArrayOf(), 1487584515, 615336010, 866525128, false
                        )
                    ) > 0
                ) 1 else 0] = warning
            })
        // The gson receiver converts the JSON text into ResCommonChargeCoupon. The argument array
        // holds 2 slots when the parsed value is at most 3 and 3 slots above that.
        val resCommon = ReflectionBridge.invoke(
            gson,
            ReflectionBridge.fromJsonId,
            *arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeTwoIntsBytesInt(
                            1248187255, 1139068123, byteArrayOf(42), 809098238, false
                        )
                    ) <= 3
                ) 2 else 3
            ).apply {
                // The text form of receivedData comes from a nested bridge call and must be a
                // String, or the cast throws ClassCastException.
                this[if (Integer.parseInt(
                        StringDecoder.decodeIntBytesThreeInts(
                            1952987537, byteArrayOf(-118), 552936821, -658537544, 2109893933, false
                        )
                    ) > 1
                ) 1 else 0] = ReflectionBridge.invoke(
                    receivedData,
                    ReflectionBridge.toStringId,
                    *arrayOfNulls<Any>(
                        if (Integer.parseInt(
                                StringDecoder.decodeIntBytesThreeInts(
                                    1952987537, byteArrayOf(-118), 552936821, -658537544, 2109893933, false
                                )
                            ) > 1
                        ) 1 else 0
                    )
                ) as String
                // The target class selects the response type, which is the same one used by the
                // selected-coupon command.
                this[if (Integer.parseInt(
                        StringDecoder.decodeBytesThreeInts(
                            byteArrayOf(), 1487584515, 615336010, 866525128, false
                        )
                    ) > 0
                ) 1 else 0] = ResCommonChargeCoupon::class.java
            }
        )
        // The result check runs only after the conversion has succeeded, and its return value is
        // ignored.
        ReflectionBridge.invoke(
            null,
            ReflectionBridge.validateResultId,
            *arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeTwoIntsBytesInt(
                            1248187255, 1139068123, byteArrayOf(42), 809098238, false
                        )
                    ) > 1
                ) 2 else 1
            ).apply {
                this[if (Integer.parseInt(
                        StringDecoder.decodeIntBytesThreeInts(
                            1952987537, byteArrayOf(-118), 552936821, -658537544, 2109893933, false
                        )
                    ) > 1
                ) 1 else 0] = resCommon
                // The inverted test ("<= 0 gives 0, else 1") yields the same index as "> 0 gives
                // 1": a parsed 1 puts the message at index 1.
                this[if (Integer.parseInt(
                        StringDecoder.decodeBytesThreeInts(
                            byteArrayOf(), 1487584515, 615336010, 866525128, false
                        )
                    ) <= 0
                ) 0 else 1] = StringDecoder.decodeFourIntsBytes(
                    -1605407532, 158478363, 1706801317, -686903543, byteArrayOf(), false
                )
            }
        )
        // The cast to Constants throws ClassCastException if the converted object is not one.
        return resCommon as Constants
    }

    /**
     * The request carries a single entry that holds the coupon number.
     */
    override fun createParams(): ParamBuilder {
        val result = ParamBuilder()
        Integer.parseInt(
            StringDecoder.decodeIntBytesThreeInts(
                1952987537, byteArrayOf(-118), 552936821, -658537544, 2109893933, false
            )
        )
        // The key is decoded on each call, and the value is the coupon number exactly as it was
        // given to the constructor.
        result.put(
            StringDecoder.decodeBytesFourInts(
                byteArrayOf(), -812863245, 1217089262, 731221161, 1559971843, false
            ), couponNo
        )
        return result
    }
}
