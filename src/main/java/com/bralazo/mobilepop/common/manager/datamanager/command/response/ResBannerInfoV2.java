package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResBannerInfoV2 extends Constants
{
	public String imageFullUrl;
	public String title;
	public String actionType;
	public String actionKey;
	public String actionLinkUrl;
	public String deepLinkWebUrl;
	public String placeCd;
	public int seq;
	public int displayOrder;

	public String getBannerImageUrl()
	{
		return imageFullUrl;
	} // public String getBannerImageUrl()

	public String getPlaceCd()
	{
		return placeCd;
	} // public String getPlaceCd()

	public int getSeq()
	{
		return seq;
	} // public int getSeq()

	public String getTitle()
	{
		return title;
	} // public String getTitle()

	public void setBannerImageUrl(String url)
	{
		this.imageFullUrl = url;
	} // public void setBannerImageUrl(String url)

	public void setPlaceCd(String seq)
	{
		this.placeCd = seq;
	} // public void setPlaceCd(String seq)

	public void setSeq(int seq)
	{
		this.seq = seq;
	} // public void setSeq(int seq)

	public void setTitle(String title)
	{
		this.title = title;
	} // public void setTitle(String title)

} // public class ResBannerInfoV2 extends Constants
