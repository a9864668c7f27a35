/*
 * Gives an ArrayList of ResShopHubItem its own concrete, named type.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import java.util.ArrayList;

public class ResShopHubItemListInternal extends ArrayList<ResShopHubItem>
{
	public ResShopHubItemListInternal()
	{
	}
}
