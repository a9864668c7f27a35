/*
 * Wraps one phone certificate info string, which defaults to a StringDecoder.decodeFourKeys
 * result.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants
import unnamed.StringDecoder

class ResMobileSms(
    val phoneCertInfoBag: String = StringDecoder.decodeFourKeys(1247689305, -540839905, -1023756113, byteArrayOf(), 1584816665, false)
) : Constants()
