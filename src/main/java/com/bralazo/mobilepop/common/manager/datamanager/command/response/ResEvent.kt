package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants

data class ResEvent(
	val bannerImageUrl: String,	//! 배너 이미지 url
	var bannerLinkUrl: String,	//! 배너 링크 url
	var bannerEventSeq: String,	//! 배너 이벤트 시퀀스
	val actionType: String,		//!	배너 액션 타입
	val actionLinkUrl: String,	//!	배너 액션 링크 url
	val actionKey: String,		//!	배너 액션 키
	val deepLinkWebUrl: String,	//!	딥링크 웹 url
	val appType: ResAppLink
) : Constants()
