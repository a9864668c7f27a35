package com.bralazo.mobilepop.common.manager.datamanager.command.response

import com.bralazo.mobilepop.common.data.QRInfoType
import unnamed.Constants
import unnamed.StringDecoder

/**
 * 오프라인 결제 QR 정보에 대한 응답 서버 데이터
 * @property balance 결제 가능 잔액
 * @property barcode 결제 바코드 번호
 * @property expireDate 바코드 유효 시각
 * @property gsCard GS 멤버십 카드 번호
 * @property gsPoint GS 포인트
 * @property mobileKT KT 멤버십 번호
 * @property mobileLG LG U+ 멤버십 번호
 * @property qrInfoType QR 화면 종류
 */
class ResOfflineQRInfo : Constants() {
    var balance: Int = 0
    var barcode: String = StringDecoder.decode(-1139000462, -750711085, 216726108, ByteArray(0), false)
    var expireDate: String = StringDecoder.decode(-1139000462, -750711085, 216726108, ByteArray(0), false)
    var gsCard: String = StringDecoder.decode(-1139000462, -750711085, 216726108, ByteArray(0), false)
    var gsPoint: Int = 0
    var mobileKT: String = StringDecoder.decode(-1139000462, -750711085, 216726108, ByteArray(0), false)
    var mobileLG: String = StringDecoder.decode(-1139000462, -750711085, 216726108, ByteArray(0), false)
    var qrInfoType: QRInfoType = QRInfoType.MOBILE_MEMBERSHIP
}
