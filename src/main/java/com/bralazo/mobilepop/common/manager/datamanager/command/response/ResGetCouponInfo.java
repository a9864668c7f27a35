/*
 * Stores one coupon's details as strings, amounts and dates included, and defines five status
 * constants that the status field can be compared against. Nothing in the class checks that status
 * holds one of them.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;
import unnamed.StringDecoder;

public class ResGetCouponInfo extends Constants {

    /**
     * The constants are computed once during class initialization; if StringDecoder.decode throws,
     * the class fails to load with ExceptionInInitializerError.
     */
    public static final String STATUS_I = StringDecoder.decode(-474014344, -1742769460, 1412028400, 1117394649,
            new byte[]{-126}, false);
    /**
     * Each constant comes from its own decode call, so compare status with equals, since == checks
     * object identity.
     */
    public static final String STATUS_A = StringDecoder.decode(280228545, 1162774235, 615342162, new byte[]{-68},
            55203487, false);
    public static final String STATUS_P = StringDecoder.decode(new byte[]{-13}, -1554470133, 355903795, 1061954422,
            94523024, false);
    public static final String STATUS_U = StringDecoder.decode(new byte[]{62}, 2062766704, -1382766589, false);
    public static final String STATUS_D = StringDecoder.decode(-2080689533, -79792632, new byte[]{-14}, false);

    /**
     * Amounts stay as strings that may be null; any arithmetic requires callers to parse them
     * first.
     */
    public String chargeAmt;
    public String couponType;
    public String masterNo;
    public String couponDetailType;
    /**
     * Dates are kept unparsed here, unlike ResCouponInfo, which converts its own date strings.
     */
    public String startDate;
    public String endDate;
    public String flatRateAmt;
    public String status;
    public String userKey;
    public String fixedRateAmt;


    public String getChargeAmt() {
        return chargeAmt;
    }

    public String getCouponDetailType() {
        return couponDetailType;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFixedRateAmt() {
        return fixedRateAmt;
    }

    public String getFlatRateAmt() {
        return flatRateAmt;
    }

    public String getMasterNo() {
        return masterNo;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Returns the raw status, which is null when unset, so call equals on a constant such as
     * STATUS_A to avoid a NullPointerException.
     */
    public String getStatus() {
        return status;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setChargeAmt(String chargeAmt) {
        this.chargeAmt = chargeAmt;
    }

    public void setCouponDetailType(String couponDetailType) {
        this.couponDetailType = couponDetailType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFixedRateAmt(String fixedRateAmt) {
        this.fixedRateAmt = fixedRateAmt;
    }

    public void setFlatRateAmt(String flatRateAmt) {
        this.flatRateAmt = flatRateAmt;
    }

    public void setMasterNo(String masterNo) {
        this.masterNo = masterNo;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

}
