package com.bralazo.mobilepop.common.manager.datamanager.command.response

import android.view.View
import unnamed.StringDecoder

/**
 * 매장브랜드/QR브랜드 정보에 대한 응답 서버 데이터
 * @property seq 순번
 * @property shoppingMallId 쇼핑몰 ID
 * @property shoppingMallDesc 쇼핑몰 이름
 * @property category 분류 (QR, 매장)
 * @property categoryName 분류(QR/매장) 명
 * @property mallImgUrl 이미지 path
 * @property benefitRateDesc 혜밋지분율(구분명)
 * @property displayOrder 노출순서
 * @property isHidden 화면 비출력 여부
 * */
data class OfflineBrand(
    val benefitRateDesc: String?,
    val mallImgUrl: String = StringDecoder.decode(-1139000462, -750711085, 216726108, ByteArray(0), false),
    val seq: String = StringDecoder.decode(-1139000462, -750711085, 216726108, ByteArray(0), false),
    val shoppingMallId: String = StringDecoder.decode(-1139000462, -750711085, 216726108, ByteArray(0), false),
    val shoppingMallDesc: String = StringDecoder.decode(-1139000462, -750711085, 216726108, ByteArray(0), false),
    val category: String = StringDecoder.decode(-1139000462, -750711085, 216726108, ByteArray(0), false),
    val categoryName: String = StringDecoder.decode(-1139000462, -750711085, 216726108, ByteArray(0), false),
    val displayOrder: Int = 0,
    val isHidden: Boolean = false,
) {

    /**
     * 브랜드 영역 visibility - QR 브랜드이면 GONE
     * @return Int
     */
    fun getBrandVisibility() = if(!isQrBrand()) {
        if (StringDecoder.decode(1811730966, byteArrayOf(5), 2118165797, false).toInt() > 1) 1 else 0
    } else View.GONE

    /**
     * QR 금액 영역 visibility - QR 브랜드가 아니면 GONE
     * @return Int
     */
    fun getQrVisibility() = if(isQrBrand()) {
        if (StringDecoder.decode(1811730966, byteArrayOf(5), 2118165797, false).toInt() > 1) 1 else 0
    } else View.GONE

    /**
     * QR 브랜드 여부
     */
    fun isQrBrand() = category == StringDecoder.decode(-1329417988, byteArrayOf(), 1830968953, -658154131, -803362514, false)
}
