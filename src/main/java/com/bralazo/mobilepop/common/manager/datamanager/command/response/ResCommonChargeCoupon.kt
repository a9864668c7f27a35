package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants

/** 쿠폰 충전(선택 쿠폰 / 직접 입력 쿠폰) 응답 */
class ResCommonChargeCoupon : Constants()
