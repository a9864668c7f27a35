package com.bralazo.mobilepop.common.data

/**
 * 택배 종류
 * - code: 서버가 배송 내역(deliveryType)으로 보내는 종류 코드
 * - memoVisible: 배송 메모를 보여 주는 종류인지 여부 (편의점 수령은 메모가 없다)
 */
enum class DeliveryType(val code: String, val memoVisible: Boolean) {
    DOMESTIC("01", true),
    STORE("02", false),
}
