/*
 * Response model holding one string, phoneCertInfoBag, whose default comes from a StringDecoder
 * call when not supplied.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

import unnamed.StringDecoder
import unnamed.BaseResponse

class ResMobileSms(
    // 인증번호 정보
    val phoneCertInfoBag: String = StringDecoder.decodeWithFourKeys(-255033090, -1947776624, -1442333149, -407268541, ByteArray(0), false)
) : BaseResponse()
