/*
 * Carries the secure nonce response, an input type name and a nonce, with pinType convertible to
 * the SecureInputType enum.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import com.bralazo.mobilepop.common.util.SecureInputType
import unnamed.Constants
import unnamed.StringDecoder

/**
 * 보안 난수 요청 결과 Response
 */
data class ResSecureNonce(
    /** 입력 타입(보안입력) 유형 */
    val pinType: String = StringDecoder.decryptString4(852479496, 2006596283, -723433582, -1280290622, ByteArray(0), false),
    /** 난수 값 */
    val nonceKey: String = StringDecoder.decryptString4(852479496, 2006596283, -723433582, -1280290622, ByteArray(0), false)
) : Constants() {
    /**
     * valueOf needs pinType to match a constant name exactly, case included, and throws
     * IllegalArgumentException otherwise.
     */
    fun getSecureInputType (): SecureInputType = SecureInputType.valueOf(pinType)
}
