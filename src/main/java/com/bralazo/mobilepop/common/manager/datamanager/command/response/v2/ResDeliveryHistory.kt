package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

import unnamed.CommandResultVO

// 배송현황조회
class ResDeliveryHistory(
    val deliveryHistoryList: ResDeliveryHistoryInfoList? = null
): CommandResultVO()
