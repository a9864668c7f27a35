/*
 * Models the detail response for one delivery order, read from JSON (Gson's SerializedName is
 * used) into read-only fields that start from decoded default strings. The delivery type arrives
 * as a raw code string, and getDeliveryType turns it into a DeliveryType enum value. The nested
 * Person type holds sender and receiver contact data and builds a two-line contact text. The
 * nested DeliveryHistory type holds the status, the time, the optional store and invoice fields,
 * and a cancel flag.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

import com.google.gson.annotations.SerializedName
import com.bralazo.mobilepop.common.data.DeliveryType
import unnamed.BaseResponse
import unnamed.StringDecoder

class ResDeliveryHistoryDetail : BaseResponse() {

    val orderNo = StringDecoder.decode(byteArrayOf(), 720300228, 1984000323, false)
    val deliveryOrderNo = StringDecoder.decode(byteArrayOf(), 720300228, 1984000323, false)
    val inVoiceNo = StringDecoder.decode(byteArrayOf(), 720300228, 1984000323, false)
    // The raw code's getter is renamed so that getDeliveryType() can return the resolved enum
    @get:JvmName("getDeliveryType_2")
    val deliveryType = StringDecoder.decode(byteArrayOf(), 720300228, 1984000323, false)
    val product = StringDecoder.decode(byteArrayOf(), 720300228, 1984000323, false)
    val productDetail = StringDecoder.decode(byteArrayOf(), 720300228, 1984000323, false)
    val totalProductPrice = StringDecoder.decode(byteArrayOf(), 720300228, 1984000323, false)
    val validDateTime = StringDecoder.decode(byteArrayOf(), 720300228, 1984000323, false)
    val amount = 0
    val customerMessage = StringDecoder.decode(byteArrayOf(), 720300228, 1984000323, false)
    /**
     * The JSON key "receiver" fills this field, so the Kotlin name differs from the wire name.
     */
    @SerializedName("receiver")
    val recipient: Person? = null
    val sender: Person? = null
    val deliveryHistory: DeliveryHistory? = null

    /**
     * Scans DeliveryType.entries in order and returns the first entry whose code equals the raw
     * string, or null when no entry matches.
     */
    fun getDeliveryType(): DeliveryType? {
        return DeliveryType.entries.firstOrNull { it.code == deliveryType }
    }

    data class Person(
        val name: String = StringDecoder.decode(byteArrayOf(), 1337790393, -190736840, -2140582760, 1388144698, false),
        val zipCode: String = StringDecoder.decode(byteArrayOf(), 1337790393, -190736840, -2140582760, 1388144698, false),
        val baseAddress: String = StringDecoder.decode(byteArrayOf(), 1337790393, -190736840, -2140582760, 1388144698, false),
        val detailAddress: String? = null,
        val primaryTel: String = StringDecoder.decode(byteArrayOf(), 1337790393, -190736840, -2140582760, 1388144698, false)
    ) {
        /**
         * Puts the phone on the first line and the base address on the second, with the detail
         * address after a space when it is present; for example, tel "T", base "B" and detail "D"
         * give "T\nB D", and a null detail gives "T\nB".
         */
        fun getPerson(): String {
            return detailAddress?.let {
                "$primaryTel\n$baseAddress $it"
            } ?: "$primaryTel\n$baseAddress"
        }
    }

    /**
     * The cancelable flag defaults to false, and storeName and invoiceNo may be null.
     */
    data class DeliveryHistory(
        val status: String = StringDecoder.decode(354710405, -201436488, byteArrayOf(), -410228011, -865518741, false),
        val dateTime: String = StringDecoder.decode(354710405, -201436488, byteArrayOf(), -410228011, -865518741, false),
        val storeName: String? = null,
        val invoiceNo: String? = null,
        val cancelable: Boolean = false
    )
}
