/*
 * Wraps a coupon list as one response. couponMyList stays null until assigned, and the getter and
 * setter share the stored list object without copying it.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import java.util.ArrayList;

import unnamed.BaseResponse;

public class ResGetMyCouponListV2 extends BaseResponse {

    public ArrayList<ResCouponInfo> couponMyList;

    public ArrayList<ResCouponInfo> getCouponMyList() {
        return couponMyList;
    }

    public void setCouponMyList(ArrayList<ResCouponInfo> couponMyList) {
        this.couponMyList = couponMyList;
    }

}
