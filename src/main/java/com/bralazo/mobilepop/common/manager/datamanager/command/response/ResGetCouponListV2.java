/*
 * Extends ResCouponInfo, so a list response also carries every single-coupon field and
 * getProperty; couponList holds the entries and is null until set.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import java.util.ArrayList;

public class ResGetCouponListV2 extends ResCouponInfo {
    public ArrayList<ResCouponInfo> couponList;

    public ArrayList<ResCouponInfo> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<ResCouponInfo> couponList) {
        this.couponList = couponList;
    }
}
