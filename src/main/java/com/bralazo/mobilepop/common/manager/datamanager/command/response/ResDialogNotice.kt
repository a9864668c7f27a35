package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants
import unnamed.StringDecoder

// 시스템 공지 및 다이얼로그
data class ResDialogNotice(

    val notiPurpose: String = StringDecoder.decode(byteArrayOf(),-2108298837,-697139521,-3816566,1442490274,false),

    // 취소 유무
    val notiCancelable: Boolean = false,

    // 버튼 글자
    val notiBtnText: String = StringDecoder.decode(byteArrayOf(),-2108298837,-697139521,-3816566,1442490274,false),

    // 공지 내용
    val notiMessage: String = StringDecoder.decode(byteArrayOf(),-2108298837,-697139521,-3816566,1442490274,false),
) : Constants()
