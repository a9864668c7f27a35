/*
 * Wraps the shop hub item list in one itemList field, null until assigned.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResShopHubItemList extends Constants
{
	public ResShopHubItemListInternal itemList;
}
