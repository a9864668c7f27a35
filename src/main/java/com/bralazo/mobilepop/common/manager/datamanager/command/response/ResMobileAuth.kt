/*
 * Carries a nonce key and a barcode number for mobile auth, both defaulting to one shared
 * StringDecoder.decodeThreeKeys result.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants
import unnamed.StringDecoder

class ResMobileAuth(
    val nonceKey: String = StringDecoder.decodeThreeKeys(-611194094, -274276880, 137616637, byteArrayOf(), false),
    val barcodeNo: String = StringDecoder.decodeThreeKeys(-611194094, -274276880, 137616637, byteArrayOf(), false)
) : Constants()
