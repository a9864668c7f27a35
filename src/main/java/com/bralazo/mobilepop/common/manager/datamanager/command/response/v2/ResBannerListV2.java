package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

public class ResBannerListV2 extends BaseResponse
{
	public ResBannerInfoListV2 bannerList;

} // public class ResBannerListV2 extends BaseResponse
