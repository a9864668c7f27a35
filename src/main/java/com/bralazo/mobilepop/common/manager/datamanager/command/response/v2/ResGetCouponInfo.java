/*
 * Holds one coupon's details as a response object that extends BaseResponse, with every value,
 * including amounts and dates, kept as a String. Each of the ten public fields also has a plain
 * getter and setter, so reading or writing the field directly has the same effect as the accessor.
 * The five STATUS constants are the only static members, and each is built once when the class
 * loads.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;
import unnamed.StringDecoder;

public class ResGetCouponInfo extends BaseResponse {

    /**
     * Each constant gets its value from a StringDecoder.decode call at class load rather than from
     * a literal, so compare status against them with equals, as with any String.
     */
    public static final String STATUS_I = StringDecoder.decode(-1549009258, -194462646, new byte[]{82}, false);
    public static final String STATUS_A = StringDecoder.decode(new byte[]{27}, 1233008120, -1363945686, false);
    public static final String STATUS_P = StringDecoder.decode(1959985558, new byte[]{68}, -798941097, 150883302, -258543505, false);
    public static final String STATUS_U = StringDecoder.decode(686445263, -1617264129, -2097003835, 388272097, new byte[]{96}, false);
    public static final String STATUS_D = StringDecoder.decode(79986871, new byte[]{-94}, -658856593, -769304349, false);

    /**
     * Amounts are Strings, so callers must parse them before any arithmetic, and a null or empty
     * value reaches them unchanged.
     */
    public String chargeAmt;
    public String couponDetailType;
    public String couponType;
    /**
     * Dates are Strings as well, and no format is checked here.
     */
    public String endDate;
    public String fixedRateAmt;
    public String flatRateAmt;
    public String masterNo;
    public String startDate;
    /**
     * status is free text: setStatus accepts any value, including null, and does not check it
     * against the STATUS constants.
     */
    public String status;
    public String userKey;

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
