package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants
import unnamed.StringDecoder

/**
 * 인증 요청 Response
 */
data class ResRegistNewDevice(
    /** 1회 사용 가능한 Access Token */
    val accessToken: String = StringDecoder.decryptString1(1247266521, -1063005417, 1619229246, ByteArray(0), -1079975402, false)
) : Constants()
