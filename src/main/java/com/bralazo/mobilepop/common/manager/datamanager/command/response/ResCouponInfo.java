/*
 * Stores one coupon's fields and derives display data from them. getDateText turns startDate and
 * endDate into epoch millis and formats a range text, or returns a fixed text if either conversion
 * gives null. getProperty picks a drawable id from typeCd, useDate and endDate; on the endDate
 * path it also writes property and isAfterDate, so it is not a pure getter. isAfterDate() runs
 * getProperty first and then reads the flag, and toString returns couponNm.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import com.bralazo.mobilepop.R;

import java.util.Calendar;

import unnamed.CommonUtils;
import unnamed.Constants;
import unnamed.StringDecoder;
import unnamed.TimeUtils;

public class ResCouponInfo extends Constants {

    public String detailNasSeqName;
    public String listNasSeqName;

    public String chargePnt;
    public String couponNm;
    public String couponNo;
    public String detailDesc;
    public String detailNasSeq;
    /**
     * startDate and endDate stay raw strings; getDateText and getProperty parse them with the same
     * decoded pattern, so a format change affects all three parse calls.
     */
    public String endDate;
    public String goodsNo;
    public String hiddenFl;
    public int issueCd;
    public String issueCdName;
    public int issueCnt;
    public String istNasSeq;
    public String masterNo;
    public int payCd;
    public String payCdName;
    public int payCnt;
    public int payTypeCd;
    public String regDate;
    public int seq;
    public String startDate;
    public int stateCd;
    public String stateCdName;
    public int targetCd;
    public String targetCdName;
    /**
     * Drives getProperty: 3 to 6 map to tag drawables, 0 or less takes the -1/-2 fallback, and
     * other positive values keep the stored property.
     */
    public int typeCd;
    public String typeCdName;
    /**
     * A non-empty useDate makes getProperty return one of two fixed tags without looking at
     * endDate or touching the stored fields.
     */
    public String useDate;

    /**
     * Written only inside getProperty's endDate comparison; other paths leave the earlier value,
     * so a fresh object reads false.
     */
    public boolean isAfterDate = false;

    /**
     * Last drawable stored by getProperty; 0 until one is stored, so a first call with typeCd 1 or
     * 7 returns 0.
     */
    public int property;

    public String getChargePnt() {
        return chargePnt;
    }

    public String getCouponNm() {
        return couponNm;
    }

    public String getCouponNo() {
        return couponNo;
    }

    /*
    * 유효일자에 대한 반환 문자열 텍스트
    * */
    public String getDateText() {

        // The locals shadow the startDate and endDate fields, hence this. on the right; each
        // resulting Long is checked for null below before it is formatted.
        Long startDate = TimeUtils.toEpochMillis(this.startDate,
                StringDecoder.decode(1079346191, 136851706, 895763963, 295863820, new byte[]{}, false));
        Long endDate = TimeUtils.toEpochMillis(this.endDate,
                StringDecoder.decode(1079346191, 136851706, 895763963, 295863820, new byte[]{}, false));

        if (startDate != null && endDate != null) {
            // Both millis values go through String.format with the same decoded format string, so
            // the two ends of the range look alike.
            String startText = String.format(StringDecoder.decode(new byte[]{}, 145082922, 1522584659, 1271535027, false),
                    startDate.longValue()).toString();
            String endText = String.format(StringDecoder.decode(new byte[]{}, 145082922, 1522584659, 1271535027, false),
                    endDate.longValue()).toString();

            // Joins the start text, a decoded separator and the end text into one range string.
            return new StringBuilder().append(startText)
                    .append(StringDecoder.decode(new byte[]{}, -841223426, -2117660011, 28905958, -1021157716, false))
                    .append(endText).toString();
        }else {
            // Used when either conversion gave null, so callers get a fixed decoded text instead
            // of a partial range.
            return StringDecoder.decode(703555482, new byte[0], 1174711002, -629194758, false);
        }
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public String getDetailNasSeq() {
        return detailNasSeq;
    }

    public String getDetailNasSeqName() {
        return detailNasSeqName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getHiddenFl() {
        return hiddenFl;
    }

    public int getIssueCd() {
        return issueCd;
    }

    public String getIssueCdName() {
        return issueCdName;
    }

    public int getIssueCnt() {
        return issueCnt;
    }

    public String getIstNasSeq() {
        return istNasSeq;
    }

    public String getListNasSeqName() {
        return listNasSeqName;
    }

    public String getMasterNo() {
        return masterNo;
    }

    public int getPayCd() {
        return payCd;
    }

    public String getPayCdName() {
        return payCdName;
    }

    public int getPayCnt() {
        return payCnt;
    }

    public int getPayTypeCd() {
        return payTypeCd;
    }

    /**
     * Trace: with endDate non-empty, typeCd 5, useDate empty and endDate before now, isAfterDate
     * becomes true and cp_tag_charge_un is returned; the same with a future endDate gives
     * cp_tag_charge. An empty endDate or a typeCd of 0 returns -1 or -2 and writes nothing.
     */
    public int getProperty() {
        if (this.endDate != null && !this.endDate.isEmpty()) {
            if (this.typeCd > 0) {
                // A used coupon returns one of two fixed tags here and leaves property and
                // isAfterDate unchanged.
                if (this.useDate != null && !this.useDate.isEmpty()) {
                    // parseInt throws NumberFormatException if the decoded text is not a whole
                    // number; the same holds for each such comparison below.
                    if (Integer.parseInt(StringDecoder.decode(-396866172, -1383025377, new byte[]{}, -777977344, false))
                            > 2131231022) {
                        return R.drawable.cp_tag_used;
                    }else {
                        return R.drawable.cp_tag_sale_un;
                    }
                } else {
                    // endDate is parsed to a Calendar and compared with the current time, so the
                    // result can change between calls on the same object.
                    Calendar saleDate = CommonUtils.parseCalendar(
                            StringDecoder.decode(1079346191, 136851706, 895763963, 295863820, new byte[]{}, false),
                            this.endDate);
                    Calendar today = Calendar.getInstance();
                    // Calendar.before compares instants, so an endDate equal to now counts as
                    // still valid.
                    if (saleDate.before(today)) {
                        // 사용기한이 지났음.

                        isAfterDate = true;
                        // Expired coupons get the _un variant of their type's tag.
                        switch (this.typeCd) {
                            case 3:
                                property = R.drawable.cp_tag_exchange_un;
                                break;
                            case 4:
                                property = R.drawable.cp_tag_sale_un;
                                break;
                            case 5:
                                property = R.drawable.cp_tag_charge_un;
                                break;
                            case 6:
                                property = R.drawable.cp_tag_add_un;
                                break;
                             default:
                        }
                    } else {
                        // 사용기한 내부에 있음.
                        isAfterDate = Integer.parseInt(StringDecoder.decode(-171079490, -644294568, -1656363020,
                                new byte[]{-94}, -1760866043, false)) > 1;
                        // Not expired: types 4 to 6 get their plain tag, while type 3 picks
                        // between the plain and _un tag by a decoded comparison.
                        switch (this.typeCd) {
                            case 3:
                                property = Integer.parseInt(StringDecoder.decode(-291577651, -435320063,
                                        new byte[]{}, -365203636, -1494187080, false)) <= 2131231020
                                        ? R.drawable.cp_tag_exchange : R.drawable.cp_tag_exchange_un;
                                break;
                            case 4:
                                property = R.drawable.cp_tag_sale;
                                break;
                            case 5:
                                property = R.drawable.cp_tag_charge;
                                break;
                            case 6:
                                property = R.drawable.cp_tag_add;
                                break;
                            default:
                        }
                    }
                    // other type codes keep the previously stored property
                    return property;
                }
            } else {
                // typeCd 0 or below returns -1 or -2, a negative value rather than a drawable id,
                // and no field is written.
                return Integer.parseInt(StringDecoder.decode(562288954, -182579383, new byte[]{-107, 52}, false)) > -2
                        ? -1 : -2;
            }
        }
        // Reached when endDate is null or empty; it gives the same -1/-2 result as the typeCd
        // branch.
        return Integer.parseInt(StringDecoder.decode(562288954, -182579383, new byte[]{-107, 52}, false)) > -2
                ? -1 : -2;
    }

    public String getRegDate() {
        return regDate;
    }

    public int getSeq() {
        return seq;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStateCd() {
        return stateCd;
    }

    public String getStateCdName() {
        return stateCdName;
    }

    public int getTargetCd() {
        return targetCd;
    }

    public String getTargetCdName() {
        return targetCdName;
    }

    public int getTypeCd() {
        return typeCd;
    }

    public String getTypeCdName() {
        return typeCdName;
    }

    public String getUseDate() {
        return useDate;
    }

    /**
     * getProperty is called only for its side effect on isAfterDate; on the useDate or fallback
     * paths the flag keeps its earlier value.
     */
    public boolean isAfterDate() {
        getProperty();
        return isAfterDate;
    }

    public void setChargePnt(String chargePnt) {
        this.chargePnt = chargePnt;
    }

    public void setCouponNm(String couponNm) {
        this.couponNm = couponNm;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public void setDetailNasSeq(String detailNasSeq) {
        this.detailNasSeq = detailNasSeq;
    }

    public void setDetailNasSeqName(String detailNasSeqName) {
        this.detailNasSeqName = detailNasSeqName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setHiddenFl(String hiddenFl) {
        this.hiddenFl = hiddenFl;
    }

    public void setIssueCd(int issueCd) {
        this.issueCd = issueCd;
    }

    public void setIssueCdName(String issueCdName) {
        this.issueCdName = issueCdName;
    }

    public void setIssueCnt(int issueCnt) {
        this.issueCnt = issueCnt;
    }

    public void setIstNasSeq(String istNasSeq) {
        this.istNasSeq = istNasSeq;
    }

    public void setListNasSeqName(String listNasSeqName) {
        this.listNasSeqName = listNasSeqName;
    }

    public void setMasterNo(String masterNo) {
        this.masterNo = masterNo;
    }

    public void setPayCd(int payCd) {
        this.payCd = payCd;
    }

    public void setPayCdName(String payCdName) {
        this.payCdName = payCdName;
    }

    public void setPayCnt(int payCnt) {
        this.payCnt = payCnt;
    }

    public void setPayTypeCd(int payTypeCd) {
        this.payTypeCd = payTypeCd;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStateCd(int stateCd) {
        this.stateCd = stateCd;
    }

    public void setStateCdName(String stateCdName) {
        this.stateCdName = stateCdName;
    }

    public void setTargetCd(int targetCd) {
        this.targetCd = targetCd;
    }

    public void setTargetCdName(String targetCdName) {
        this.targetCdName = targetCdName;
    }

    /**
     * Nothing is cached, so changing typeCd, endDate or useDate alters the next getProperty and
     * isAfterDate result.
     */
    public void setTypeCd(int typeCd) {
        this.typeCd = typeCd;
    }

    public void setTypeCdName(String typeCdName) {
        this.typeCdName = typeCdName;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    /**
     * Returns couponNm, which is null when it was never set.
     */
    @Override
    public String toString() {
        return couponNm;
    }
}
