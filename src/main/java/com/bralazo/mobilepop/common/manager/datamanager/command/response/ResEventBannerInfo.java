package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResEventBannerInfo extends Constants
{
	public ResBannerInfo startBanner;
	public ResBannerInfo endBanner;

	public ResBannerInfo getEndBanner()
	{
		return endBanner;
	} // public ResBannerInfo getEndBanner()

	public ResBannerInfo getStartBanner()
	{
		return startBanner;
	} // public ResBannerInfo getStartBanner()

	public void setEndBanner(ResBannerInfo endBanner)
	{
		this.endBanner = endBanner;
	} // public void setEndBanner(ResBannerInfo endBanner)

	public void setStartBanner(ResBannerInfo startBanner)
	{
		this.startBanner = startBanner;
	} // public void setStartBanner(ResBannerInfo startBanner)

} // public class ResEventBannerInfo extends Constants
