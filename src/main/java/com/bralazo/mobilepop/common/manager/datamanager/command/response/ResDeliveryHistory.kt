/*
 * Wraps an optional delivery history list, which is null when none was given.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants

class ResDeliveryHistory(
    val deliveryHistoryList: ResDeliveryHistoryInfoList? = null
) : Constants()
