/*
 * Holds one offline brand barcode response: descriptions, caution notes, barcode number, expiry,
 * balance and bank details. The isEasyPayUser function checks the stored flag against a marker
 * decoded by StringDecoder.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants
import unnamed.StringDecoder

/**
 * The four nullable strings and balance have no defaults and must be passed. The six non-null
 * strings default to the same StringDecoder call.
 */
data class ResOfflineBrandBarcode(
    val benefitRateDesc: String?,
    val shoppingMallDesc: String?,
    val cautionNotes: String?,
    val mallImgUrl: String = StringDecoder.decodeBytesLast(343989380, 912344185, -1125042937, -462682059, byteArrayOf(), false),
    val shoppingMallId: String = StringDecoder.decodeBytesLast(343989380, 912344185, -1125042937, -462682059, byteArrayOf(), false),
    val externalBarcodeNo: String = StringDecoder.decodeBytesLast(343989380, 912344185, -1125042937, -462682059, byteArrayOf(), false),
    val expireDt: String?,
    val balance: Int,
    val isEasyPayUser: String = StringDecoder.decodeBytesLast(343989380, 912344185, -1125042937, -462682059, byteArrayOf(), false),
    val bankName: String = StringDecoder.decodeBytesLast(343989380, 912344185, -1125042937, -462682059, byteArrayOf(), false),
    val bankImageUrl: String = StringDecoder.decodeBytesLast(343989380, 912344185, -1125042937, -462682059, byteArrayOf(), false)

): Constants() {

    /**
     * Returns true only when the flag string is non-empty and equal to the decoded marker. An
     * empty or different value gives false.
     */
    fun isEasyPayUser() = isEasyPayUser.isNotEmpty() && isEasyPayUser == StringDecoder.decodeBytesFirst(byteArrayOf(75), -1345188112, -1194222379, 370289117, false)
}
