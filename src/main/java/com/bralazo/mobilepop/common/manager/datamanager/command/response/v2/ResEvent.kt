package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

import unnamed.BaseResponse

/**
 * 이벤트 배너 정보
 */
data class ResEvent(
    val bannerImageUrl: String,
    var bannerLinkUrl: String,
    var bannerEventSeq: String,
    val actionType: String,
    val actionLinkUrl: String,
    val actionKey: String,
    val deepLinkWebUrl: String,
    val appType: ResAppLink
) : BaseResponse() {
}
