package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

import unnamed.BaseResponse

data class ResBanner(
    val seq: Int,                   // 배너 정보 시퀀스
    val placeCd: String,            // 장소코드
    val title: String,              // 배너 제목
    val imageFullUrl: String,       // 이미지 경로
    val actionType: String,         // 액션 타입
    val actionLinkUrl: String,      // 액션 링크
    val actionKey: String,          // 액션 속성
    val deepLinkWebUrl: String,     // 링크 WEB DEEPLINK
    val displayOrder: Int = 0       // 정렬순서
) : BaseResponse()
