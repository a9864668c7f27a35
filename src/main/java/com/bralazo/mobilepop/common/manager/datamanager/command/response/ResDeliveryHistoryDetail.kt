/*
 * Holds one delivery order's detail as parsed from a JSON response: order and invoice identifiers,
 * product and price text, a recipient, a sender and a delivery history entry. When Gson
 * deserializes into this class, each declared initializer supplies the starting value and any
 * matching JSON key replaces it. getDeliveryType turns the raw type code into a DeliveryType, and
 * Person.getPerson joins contact fields into one string.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import com.google.gson.annotations.SerializedName
import com.bralazo.mobilepop.common.data.DeliveryType
import unnamed.Constants
import unnamed.StringDecoder

class ResDeliveryHistoryDetail : Constants() {
    val orderNo: String = StringDecoder.decodeString(-356903731, -1356187859, ByteArray(0), -487136669, false)

    val deliveryOrderNo: String = StringDecoder.decodeString(-356903731, -1356187859, ByteArray(0), -487136669, false)

    val inVoiceNo: String = StringDecoder.decodeString(-356903731, -1356187859, ByteArray(0), -487136669, false)

    // Raw delivery type code as received; resolved by getDeliveryType()
    @get:JvmName("getDeliveryTypeCode")
    val deliveryType: String = StringDecoder.decodeString(-356903731, -1356187859, ByteArray(0), -487136669, false)

    val product: String = StringDecoder.decodeString(-356903731, -1356187859, ByteArray(0), -487136669, false)

    /**
     * Stays 0 when the response has no amount key, so 0 cannot be told apart from a missing value.
     */
    val amount: Int = 0

    val productDetail: String = StringDecoder.decodeString(-356903731, -1356187859, ByteArray(0), -487136669, false)

    val totalProductPrice: String = StringDecoder.decodeString(-356903731, -1356187859, ByteArray(0), -487136669, false)

    val validDateTime: String = StringDecoder.decodeString(-356903731, -1356187859, ByteArray(0), -487136669, false)

    val customerMessage: String = StringDecoder.decodeString(-356903731, -1356187859, ByteArray(0), -487136669, false)

    /**
     * Filled from the JSON key receiver, not recipient.
     */
    @SerializedName("receiver")
    val recipient: Person? = null
    val sender: Person? = null
    /**
     * These nested objects stay null when their keys are absent, so callers must null-check them
     * before use.
     */
    val deliveryHistory: DeliveryHistory? = null

    // First delivery type whose code matches the raw value, or null if none does
    fun getDeliveryType(): DeliveryType? = DeliveryType.entries.firstOrNull { it.code == deliveryType }

    data class Person(

        val name: String = StringDecoder.decodeLiteral(1602742988, 272305149, -376344783, ByteArray(0), 1533855138, false),

        val zipCode: String = StringDecoder.decodeLiteral(1602742988, 272305149, -376344783, ByteArray(0), 1533855138, false),

        val baseAddress: String = StringDecoder.decodeLiteral(1602742988, 272305149, -376344783, ByteArray(0), 1533855138, false),

        val detailAddress: String? = null,

        val primaryTel: String = StringDecoder.decodeLiteral(1602742988, 272305149, -376344783, ByteArray(0), 1533855138, false)
    ) {
        /**
         * Phone first, then the address on a second line. For example, primaryTel "010",
         * baseAddress "Main St" and detailAddress "5F" give "010\nMain St 5F", and a null
         * detailAddress gives "010\nMain St". An empty detailAddress is not null, so it still adds
         * a trailing space.
         */
        fun getPerson() = if (detailAddress != null) {
            primaryTel + "\n" + baseAddress + " " + detailAddress
        } else {
            primaryTel + "\n" + baseAddress
        }
    }

    /**
     * cancelable defaults to false, and storeName and invoiceNo stay null unless the response sets
     * them.
     */
    data class DeliveryHistory(

        val status: String = StringDecoder.decodeText(ByteArray(0), 1470553889, 748686893, 1179614772, false),

        val dateTime: String = StringDecoder.decodeText(ByteArray(0), 1470553889, 748686893, 1179614772, false),

        val storeName: String? = null,
        val invoiceNo: String? = null,
        val cancelable: Boolean = false
    )
}
