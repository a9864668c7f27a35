package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants
import unnamed.StringDecoder

/**
 * 인증요청 Response
 */
class ResValidScreenNumber(
    /** 난수 */
    val nonceKey: String = StringDecoder.decryptString8(ByteArray(0), -2142426995, 1694224945, false),
    /** 계좌 유효성 결과 */
    val screenNumber: String = StringDecoder.decryptString8(ByteArray(0), -2142426995, 1694224945, false)
) : Constants()
