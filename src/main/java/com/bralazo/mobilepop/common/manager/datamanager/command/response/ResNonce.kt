/*
 * Wraps a nonce key, which defaults to a StringDecoder result when construction passes no key.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants
import unnamed.StringDecoder

data class ResNonce (
    val nonceKey : String = StringDecoder.decodeString(2141977884, -760940959, 1858344355, -789179835, byteArrayOf(), false)
) : Constants()
