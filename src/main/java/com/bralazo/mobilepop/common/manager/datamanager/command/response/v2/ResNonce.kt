package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

import unnamed.StringDecoder
import unnamed.BaseResponse

/**
 * object : "Nonce API의 응답값입니다."
 */
data class ResNonce(
    // nonce 키
    val nonceKey: String = StringDecoder.decodeWithFourKeys(624356979, 2015194574, 1471039853, 446172403, ByteArray(0), false)
) : BaseResponse()
