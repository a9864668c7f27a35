package com.bralazo.mobilepop.common.data

/**
 * 택배 예약 진행 상태
 * - statusCode: 서버가 배송 내역(statusCode)으로 보내는 상태 코드. 모르는 코드는 FAILURE 로 본다.
 */
enum class DeliveryStatus(val statusCode: String) {
    RESERVATION("01"),
    RECEIPT("02"),
    DELIVERING("03"),
    COMPLETE("04"),
    CANCEL("05"),
    FAILURE("99"),
}
