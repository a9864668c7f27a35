/*
 * Response model holding two strings, a nonce key and a barcode number, on top of the BaseResponse
 * fields.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

import unnamed.StringDecoder
import unnamed.BaseResponse

/**
 * Each default that is not supplied comes from a StringDecoder call with the same arguments for
 * both fields.
 */
class ResMobileAuth(
    // 논스 키 값
    val nonceKey: String = StringDecoder.decodeWithThreeKeys(783629234, -24392923, 417168483, ByteArray(0), false),

    //바코드 번호
    val barcodeNo: String = StringDecoder.decodeWithThreeKeys(783629234, -24392923, 417168483, ByteArray(0), false)
) : BaseResponse()
