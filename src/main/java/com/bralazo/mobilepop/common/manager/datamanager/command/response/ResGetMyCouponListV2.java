/*
 * Wraps a list of coupon entries; the field starts null and the accessors hand the same list
 * reference in and out without copying.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import java.util.ArrayList;

import unnamed.Constants;

public class ResGetMyCouponListV2 extends Constants {
	
	public ArrayList<ResCouponInfo> couponMyList;

	public ArrayList<ResCouponInfo> getCouponMyList() {
		return couponMyList;
	}
	
	public void setCouponMyList(ArrayList<ResCouponInfo> couponMyList) {
		this.couponMyList = couponMyList;
	}
}
