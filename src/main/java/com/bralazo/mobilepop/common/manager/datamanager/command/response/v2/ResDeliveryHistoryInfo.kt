/*
 * Holds one delivery history record: seven read-only text fields share the same initial value, two
 * mutable fields start as null and false, and two lookups map the raw status and type codes onto
 * enum entries with fixed fallbacks.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

import com.bralazo.mobilepop.common.data.DeliveryStatus
import com.bralazo.mobilepop.common.data.DeliveryType
import unnamed.STLbii

class ResDeliveryHistoryInfo {

    val deliveryOrderNo: String = STLbii.STLbix(1541467484, 979075210, ByteArray(0), false)

    val orderDateTime: String = STLbii.STLbix(1541467484, 979075210, ByteArray(0), false)

    val receiverName: String = STLbii.STLbix(1541467484, 979075210, ByteArray(0), false)

    val deliveryType: String = STLbii.STLbix(1541467484, 979075210, ByteArray(0), false)

    val productInfo: String = STLbii.STLbix(1541467484, 979075210, ByteArray(0), false)

    val status: String = STLbii.STLbix(1541467484, 979075210, ByteArray(0), false)

    val statusCode: String = STLbii.STLbix(1541467484, 979075210, ByteArray(0), false)

    var validDateTime: String? = null

    var selectable: Boolean = false

    /**
     * Returns the first DeliveryStatus whose statusCode matches; an unknown code gives FAILURE,
     * never null.
     */
    fun getDeliveryStatus() = DeliveryStatus.entries.firstOrNull { it.statusCode == statusCode }
        ?: DeliveryStatus.FAILURE

    /**
     * Matches deliveryType against each DeliveryType code; no match falls back to DOMESTIC.
     */
    fun getType() = DeliveryType.entries.firstOrNull { it.code == deliveryType }
        ?: DeliveryType.DOMESTIC
}
