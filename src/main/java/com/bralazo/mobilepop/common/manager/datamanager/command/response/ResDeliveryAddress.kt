/*
 * Holds one delivery address, with every field starting from the same StringDecoder.decode call.
 * Only detailAddress can be changed afterwards, and toString builds one display line from the zip
 * code, road address and detail address.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.StringDecoder

/** 기본베이스 구조 */
class ResDeliveryAddress {

    /**
     * Each read-only field gets its value once, at construction, from a decode call with identical
     * arguments.
     */
    val roadAddress: String = StringDecoder.decode(-160142042, -1853004719, 1744316580, byteArrayOf(), false)

    val mainRoadAddress: String = StringDecoder.decode(-160142042, -1853004719, 1744316580, byteArrayOf(), false)

    val subRoadAddress: String = StringDecoder.decode(-160142042, -1853004719, 1744316580, byteArrayOf(), false)

    val jibunAddress: String = StringDecoder.decode(-160142042, -1853004719, 1744316580, byteArrayOf(), false)

    val engAddress: String = StringDecoder.decode(-160142042, -1853004719, 1744316580, byteArrayOf(), false)

    val zipCode: String = StringDecoder.decode(-160142042, -1853004719, 1744316580, byteArrayOf(), false)

    /**
     * This is the only mutable field, so callers can replace it after construction, and toString
     * always reads its current value.
     */
    var detailAddress: String = StringDecoder.decode(-160142042, -1853004719, 1744316580, byteArrayOf(), false)
        set(value) {
            field = value
        }
        get() {
            return field
        }

    override fun toString(): String {
        // For example, zipCode 12345, roadAddress A and detailAddress B give "[12345] A B"; the
        // other address fields are not shown.
        return "[$zipCode] $roadAddress $detailAddress"
    }


}
