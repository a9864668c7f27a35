package com.bralazo.mobilepop.common.manager.datamanager.command.response

import java.util.ArrayList

/** 기본 베이스 구조 */
class ResBannerInfo : ArrayList<ResBanner>()
