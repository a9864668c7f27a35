package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

import unnamed.BaseResponse

/**
 * 시작 및 종료 이벤트 배너 정보
 */
data class ResEventInfo(
    val startBanner: ResEvent?,
    val endBanner: ResEvent?
) : BaseResponse()  {}
