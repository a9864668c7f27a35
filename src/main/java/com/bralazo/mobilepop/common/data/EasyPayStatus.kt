package com.bralazo.mobilepop.common.data

import com.bralazo.mobilepop.R

/**
 * 간편 결제(계좌) 등록 상태 (카드 정보 응답의 easyPayStatus)
 * - resourceId: 내카드 화면 계좌 문구 앞에 보여 줄 아이콘 (0: 없음)
 */
enum class EasyPayStatus(val resourceId: Int) {
    REGISTER(R.drawable.ic_easy_pay),
    UNREGISTER(0),
}
