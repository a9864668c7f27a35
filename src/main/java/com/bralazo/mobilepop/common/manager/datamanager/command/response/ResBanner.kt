package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants

/** 기본 베이스 구조 */
data class ResBanner(
    /** 배너 ID 값 */
    val seq: Int,

    val placeCd: String,

    val title: String,

    val imageFullUrl: String,

    val actionType: String,

    val actionLinkUrl: String,

    val actionKey: String,

    val deepLinkWebUrl: String,

    /** 배너 순서 */
    val displayOrder: Int=0,
) : Constants()
