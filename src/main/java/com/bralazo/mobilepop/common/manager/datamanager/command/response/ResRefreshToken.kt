package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants
import unnamed.StringDecoder

/**
 * 단말 변경 처리 결과 수신 Response
 */
data class ResRefreshToken(
    /** 단말 변경 처리 완료 후 갱신된 난수 */
    val nonceKey: String = StringDecoder.decryptString2(1507092367, ByteArray(0), -1313431816, false),
    /** 단말 변경 처리 완료 후 갱신된 Access Token */
    val accessToken: String = StringDecoder.decryptString2(1507092367, ByteArray(0), -1313431816, false)
) : Constants()
