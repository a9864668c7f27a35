package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResBannerListV2 extends Constants
{
	public ResBannerInfoListV2 bannerList;

} // public class ResBannerListV2 extends Constants
