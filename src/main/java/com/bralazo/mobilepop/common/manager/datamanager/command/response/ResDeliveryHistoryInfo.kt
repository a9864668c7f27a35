/*
 * Describes one delivery history entry whose raw string codes are turned into enums each time they
 * are read. deliveryStatus takes the first DeliveryStatus whose statusCode matches, and type takes
 * the first DeliveryType whose code matches deliveryType. Nothing is cached, so each access scans
 * the entries again.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import com.bralazo.mobilepop.common.data.DeliveryStatus
import com.bralazo.mobilepop.common.data.DeliveryType

class ResDeliveryHistoryInfo {
    /**
     * Text fields default to empty strings rather than null.
     */
    val deliveryOrderNo: String = String()
    val orderDateTime: String = String()
    val receiverName: String = String()
    val deliveryType: String = String()
    val productInfo: String = String()
    val status: String = String()
    val statusCode: String = String()
    /**
     * validDateTime and selectable can be changed only from inside this class.
     */
    var validDateTime: String? = null
        private set
    var selectable: Boolean = false
        private set

    // Unknown status codes fall back to FAILURE
    val deliveryStatus: DeliveryStatus
        get() = DeliveryStatus.entries.firstOrNull { it.statusCode == statusCode }?: DeliveryStatus.FAILURE

    // Unknown delivery type codes fall back to DOMESTIC
    val type: DeliveryType
        get() = DeliveryType.entries.firstOrNull { it.code == deliveryType }?: DeliveryType.DOMESTIC
}
