package com.bralazo.mobilepop.common.data

import com.bralazo.mobilepop.R

/**
 * 입력값 검사 결과
 * - resourceId: 검사에 실패했을 때 토스트로 보여 줄 안내 문구
 */
enum class ValidStatus(val resourceId: Int) {
    SUCCESS(R.string.valid_success),
    CHECK_TERMS(R.string.valid_check_terms),
    INPUT_ADDRESS(R.string.valid_input_address),
    INPUT_ADDRESS_DETAIL(R.string.valid_input_address_detail),
    INVALID_ADDRESS(R.string.valid_invalid_address),
    INPUT_CASH_RECEIPT_PERSONAL(R.string.valid_input_cash_receipt_personal),
    INVALID_CASH_RECEIPT_PERSONAL(R.string.valid_invalid_cash_receipt_personal),
    INPUT_CASH_RECEIPT_BUSINESS(R.string.valid_input_cash_receipt_business),
    INVALID_CASH_RECEIPT_BUSINESS(R.string.valid_invalid_cash_receipt_business),
    INPUT_POINT(R.string.valid_input_point),
    INVALID_DIGITS(R.string.valid_invalid_digits),
    INPUT_SENDER_NAME(R.string.valid_input_sender_name),
    INPUT_SENDER_MOBILE(R.string.valid_input_sender_mobile),
    INVALID_SENDER_MOBILE(R.string.valid_invalid_sender_mobile),
    INPUT_SENDER_ADDRESS(R.string.valid_input_sender_address),
    INPUT_RECIPIENT_NAME(R.string.valid_input_recipient_name),
    INPUT_RECIPIENT_MOBILE(R.string.valid_input_recipient_mobile),
    INVALID_RECIPIENT_MOBILE(R.string.valid_invalid_recipient_mobile),
    INPUT_RECIPIENT_ADDRESS(R.string.valid_input_recipient_address),
    INVALID_RECIPIENT_MEMO(R.string.valid_invalid_recipient_memo),
    INVALID_DELIVERY(R.string.not_valid_delivery),
    INPUT_STORE(R.string.valid_input_store),
    INPUT_PRODUCT_NAME(R.string.valid_input_product_name),
    INPUT_PRODUCT_PRICE(R.string.valid_input_product_price),
}
