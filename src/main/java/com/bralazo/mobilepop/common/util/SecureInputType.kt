package com.bralazo.mobilepop.common.util

/**
 * 보안 번호(6자리) 입력 화면의 종류 (보안 난수 응답의 pinType)
 * - INPUT: 입력해서 확인, REGISTER: 처음 등록, RESET / RENEW: 다시 등록
 * - ONLINE_PAYMENT / OFFLINE_PAYMENT: 결제 전에 입력
 */
enum class SecureInputType {
    INPUT,
    REGISTER,
    RESET,
    RENEW,
    ONLINE_PAYMENT,
    OFFLINE_PAYMENT,
}
