/*
 * Holds a variable-barcode response as an immutable data class extending Constants, covering the
 * card, the balance, the barcode details and the bank. Every String field defaults to the same
 * StringDecoder.decodeSplitKeys result, and balance defaults to 0. isEasyPayUserEnabled compares
 * the easy-pay flag with a decoded marker.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants
import unnamed.StringDecoder

/**
 * Being a data class, it derives equals, hashCode, toString and copy from all nine constructor
 * properties.
 */
data class ResGetVariableBarcode(
    val cardNo: String = StringDecoder.decodeSplitKeys(-2102195182, byteArrayOf(), -476540289, -1993409256, -1003793852, false),
    val isUserCard: String = StringDecoder.decodeSplitKeys(-2102195182, byteArrayOf(), -476540289, -1993409256, -1003793852, false),
    val balance: Int = 0,
    val barcode: String = StringDecoder.decodeSplitKeys(-2102195182, byteArrayOf(), -476540289, -1993409256, -1003793852, false),
    val barcodeAuthNo: String = StringDecoder.decodeSplitKeys(-2102195182, byteArrayOf(), -476540289, -1993409256, -1003793852, false),
    val barcodeExpireDate: String = StringDecoder.decodeSplitKeys(-2102195182, byteArrayOf(), -476540289, -1993409256, -1003793852, false),
    val isEasyPayUser: String = StringDecoder.decodeSplitKeys(-2102195182, byteArrayOf(), -476540289, -1993409256, -1003793852, false),
    val bankCd: String = StringDecoder.decodeSplitKeys(-2102195182, byteArrayOf(), -476540289, -1993409256, -1003793852, false),
    val bankName: String = StringDecoder.decodeSplitKeys(-2102195182, byteArrayOf(), -476540289, -1993409256, -1003793852, false)
): Constants() {
    // True only when the flag is non-blank and matches the expected marker value
    fun isEasyPayUserEnabled(): Boolean {
        val current = isEasyPayUser
        // Because && short-circuits, a blank flag returns false before the marker string is
        // decoded.
        return current.isNotBlank() && current == StringDecoder.decodeTwoKeys(byteArrayOf(67), -1991091085, 1387793296, false)
    }
}
