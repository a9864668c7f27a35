package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

import unnamed.CommandResultVO

// 상품 배송 가능점포 조회
class ResDeliveryStore : CommandResultVO() {
    var items: List<StoreInfo>? = null
}
