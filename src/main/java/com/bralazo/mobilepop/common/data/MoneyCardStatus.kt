package com.bralazo.mobilepop.common.data

import com.bralazo.mobilepop.R

/**
 * 머니카드 발급 상태 (카드 정보 응답의 moneyCardStatus)
 * - desc: 내카드 화면에 보여 줄 문구
 * - resourceId: 문구 앞에 보여 줄 아이콘 (0: 없음)
 */
enum class MoneyCardStatus(val desc: String, val resourceId: Int) {
    NONE("머니카드 신청하기", 0),
    ISSUED("머니카드 사용 중", R.drawable.ic_money_card),
}
