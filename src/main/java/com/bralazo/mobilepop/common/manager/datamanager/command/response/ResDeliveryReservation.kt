/*
 * Carries a reservation's order, approval and delivery order numbers and its amount, which is a
 * String here, unlike the Int in ResDeliveryAmount.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants

class ResDeliveryReservation(
    val orderNo: String,
    val approvalNo: String,
    val deliveryOrderNo: String,
    val amount: String,
    val orderInfoUrl: String? = null,
    val validDateTime: String? = null,
) : Constants()
