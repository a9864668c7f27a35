package com.bralazo.mobilepop.common.data

import com.bralazo.mobilepop.R

/**
 * 오프라인 결제 QR 화면에서 여는 정보 시트 종류
 * - layout: 시트(QrInfoDialog)가 보여 주는 레이아웃
 */
enum class QRInfoType(val layout: Int) {
    MOBILE_MEMBERSHIP(R.layout.dialog_qr_info_mobile_membership),
    CASH_RECEIPT(R.layout.dialog_qr_info_cash_receipt),
    GS_POINT(R.layout.dialog_qr_info_gs_point),
}
