/*
 * Describes one shop hub entry with display, link and visibility data in public fields. The
 * constructor sets isCategory false, so an entry is not a category unless that field is assigned
 * later.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResShopHubItem extends Constants
{
	public boolean isCategory;

	public String iconFullUrl;
	public String shopName;
	public String categoryName;
	public String category;
	public int displayOrder;
	public String actionType;
	public String deepLinkWebUrl;
	public String actionLinkUrl;
	public String actionKey;
	public ResAppLink custom;
	public int seq;
	public String description;
	public boolean isHidden;

	public ResShopHubItem()
	{
		isCategory = false;
	}

}
