package com.bralazo.mobilepop.common.manager.datamanager.command.response

import java.util.ArrayList

import unnamed.Constants

/** 기본 베이스 구조 */
class ResBannerList(

    val bannerList: ArrayList<ResBanner>

) : Constants() {

}
