/*
 * Delivery address holder whose fields are each set by the same StringDecoder.decode call with
 * identical arguments. Only detailAddress can be reassigned after construction. toString joins the
 * zip code, road address and detail address into one display line.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

import unnamed.StringDecoder

class ResDeliveryAddress {
    // 도로명 주소
    val roadAddress = StringDecoder.decode(965642084, 1667966218, ByteArray(0), 615005610, false)

    // 도로명 주소(앞)
    val mainRoadAddress = StringDecoder.decode(965642084, 1667966218, ByteArray(0), 615005610, false)

    // 도로명 주소
    val subRoadAddress = StringDecoder.decode(965642084, 1667966218, ByteArray(0), 615005610, false)

    // 지번 주소
    val jibunAddress = StringDecoder.decode(965642084, 1667966218, ByteArray(0), 615005610, false)

    // 영문 주소
    val engAddress = StringDecoder.decode(965642084, 1667966218, ByteArray(0), 615005610, false)

    // 우편 번호
    val zipCode: String = StringDecoder.decode(965642084, 1667966218, ByteArray(0), 615005610, false)

    // 상세 주소
    var detailAddress: String = StringDecoder.decode(965642084, 1667966218, ByteArray(0), 615005610, false)
        set(value) {
            field = value
        }

    /**
     * For zip 12345, road "Main St" and detail "101", this returns "[12345] Main St 101".
     */
    override fun toString(): String {
        return "[$zipCode] $roadAddress $detailAddress"
    }

}
