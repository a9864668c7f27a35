/*
 * Wraps the list of banners so it can be returned as one BaseResponse.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

import java.util.ArrayList

import unnamed.BaseResponse

class ResBannerList(
    val bannerList: ArrayList<ResBanner>
) : BaseResponse()
