package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

import unnamed.StringDecoder

/*
 * 매장 정보 응답 항목
 */
data class StoreInfo(
        val headOfficeCode: String = StringDecoder.decode(-1209157702, ByteArray(0), -2012020873, false),   // 본사 코드
        val storeCode: String = StringDecoder.decode(-1209157702, ByteArray(0), -2012020873, false),        // 매장 코드
        val name: String = StringDecoder.decode(-1209157702, ByteArray(0), -2012020873, false),             // 매장 이름
        val tel: String = StringDecoder.decode(-1209157702, ByteArray(0), -2012020873, false),              // 매장 전화번호
        val isOperation: Boolean = false,               // 매장 영업 상태
        val address: Address                            // 주소
)
