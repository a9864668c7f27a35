package com.bralazo.mobilepop.common.data

/**
 * 배너 위치
 * - code: 배너 목록 요청(CmdGetBannerList)에 보내는 위치 코드 (응답 배너의 placeCd)
 */
enum class BannerType(private val code: String) {
    TOP("MYCARD_TOP"),
    MIDDLE("MYCARD_MIDDLE"),
    BOTTOM("MYCARD_BOTTOM"),
    EXTRA("MORE"),
    ;

    fun getCode(): String = code
}
