package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import com.bralazo.mobilepop.R;

import java.util.Calendar;

import unnamed.BaseResponse;
import unnamed.CallbackReflectionInvoker;
import unnamed.DateParser;
import unnamed.ReflectiveInvoker;
import unnamed.StringDecoder;
import unnamed.UrlParamBuilder;

public class ResCouponInfo extends BaseResponse
{
    public String detailNasSeq;
    public String detailDesc;
    public String detailNasSeqName;
    public String hiddenFl;
    public String listNasSeqName;
    public String chargePnt;
    public String couponNm;
    public String couponNo;
    public String endDate;
    public String goodsNo;
    public String startDate;
    public String masterNo;
    public String useDate;
    public String regDate;
    public String istNasSeq;
    public int     issueCd;
    public int     seq;
    public int     stateCd;
    public int     targetCd;
    public int     typeCd;
    public int     payCd;
    public int     payTypeCd;
    public int     payCnt;
    public int     issueCnt;
    public String stateCdName;
    public String targetCdName;
    public String typeCdName;
    public String issueCdName;
    public String payCdName;

    public boolean isAfterDate = false;
    public int     property;

    /**
     * @return String return the chargePnt
     */
    public String getChargePnt() {
        return chargePnt;
    }

    /**
     * @return String return the couponNm
     */
    public String getCouponNm() {
        return couponNm;
    }

    /**
     * @return String return the couponNo
     */
    public String getCouponNo() {
        return couponNo;
    }

    public String getDateText(){
        try {
            Long sDate = DateParser.parseTime(startDate, StringDecoder.decode(457917434, new byte[]{}, -167928592, -1223465097, 1723818278, false));
            Long eDate = DateParser.parseTime(endDate, StringDecoder.decode(457917434, new byte[]{}, -167928592, -1223465097, 1723818278, false));
            if(sDate != null && eDate != null) {
                StringBuilder add = new StringBuilder();
                String startPattern = StringDecoder.decode(-469575812, 333085978, 526659954, new byte[]{}, false);
                long startTime = (Long) ReflectiveInvoker.invoke(sDate, ReflectiveInvoker.LONG_VALUE,
                        new Object[Integer.parseInt(StringDecoder.decode(1621837010, 387426447, new byte[]{}, 1965266036,
                        false)) > 1 ? 1 : 0]);
                Object[] startArgs = new Object[Integer.parseInt(StringDecoder.decode(33899745, new byte[]{}, 968746421, 37809846,
                        false)) > 3 ? 3 : 2];
                startArgs[Integer.parseInt(StringDecoder.decode(1621837010, 387426447, new byte[]{}, 1965266036, false)) > 1 ? 1 : 0] = startPattern;
                startArgs[Integer.parseInt(StringDecoder.decode(-1801727837, -972273724, -2002201611, new byte[]{40}, -499341319,
                        false)) > 0 ? 1 : 0] = startTime;
                String sDateText = (String) ReflectiveInvoker.invoke((CharSequence) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_TIME, startArgs),
                        ReflectiveInvoker.CHAR_SEQUENCE_TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(1621837010, 387426447, new byte[]{}, 1965266036,
                        false)) > 1 ? 1 : 0]);
                Object[] startTextArgs = new Object[Integer.parseInt(StringDecoder.decode(-1801727837, -972273724, -2002201611,
                        new byte[]{40}, -499341319, false)) > 0 ? 1 : 0];
                startTextArgs[Integer.parseInt(StringDecoder.decode(1621837010, 387426447, new byte[]{}, 1965266036, false)) > 1 ? 1
                        : 0] = sDateText;
                StringBuilder withStart = (StringBuilder) ReflectiveInvoker.invoke(add, ReflectiveInvoker.STRING_BUILDER_APPEND, startTextArgs);
                String separator = StringDecoder.decode(-1636424253, -30733096, new byte[]{}, 617685030, false);
                Object[] separatorArgs = new Object[Integer.parseInt(StringDecoder.decode(-1801727837, -972273724, -2002201611,
                        new byte[]{40}, -499341319, false)) > 0 ? 1 : 0];
                separatorArgs[Integer.parseInt(StringDecoder.decode(1621837010, 387426447, new byte[]{}, 1965266036, false)) > 1 ? 1
                        : 0] = separator;
                StringBuilder withSeparator = (StringBuilder) ReflectiveInvoker.invoke(withStart, ReflectiveInvoker.STRING_BUILDER_APPEND, separatorArgs);
                String endPattern = StringDecoder.decode(-469575812, 333085978, 526659954, new byte[]{}, false);
                int longValueArgCount = Integer.parseInt(StringDecoder.decode(1621837010, 387426447, new byte[]{}, 1965266036, false)) <= 1
                        ? 0 : 1;
                Object[] endTextArgs = new Object[1];
                Object[] endArgs = new Object[2];
                endArgs[0] = endPattern;
                long endTime = (Long) ReflectiveInvoker.invoke(eDate, ReflectiveInvoker.LONG_VALUE, new Object[longValueArgCount]);
                endArgs[1] = endTime;
                String eDateText = (String) ReflectiveInvoker.invoke((CharSequence) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_TIME, endArgs),
                        ReflectiveInvoker.CHAR_SEQUENCE_TO_STRING, new Object[0]);
                endTextArgs[0] = eDateText;
                return (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withSeparator, ReflectiveInvoker.STRING_BUILDER_APPEND, endTextArgs),
                        ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]);
            }
            return StringDecoder.decode(2081808644, 572641260, new byte[0], 506583584, 953435837, false);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    /**
     * @return String return the detailDesc
     */
    public String getDetailDesc() {
        return detailDesc;
    }

    /**
     * @return String return the detailNasSeq
     */
    public String getDetailNasSeq() {
        return detailNasSeq;
    }

    /**
     * @return String return the detailNasSeqName
     */
    public String getDetailNasSeqName() {
        return detailNasSeqName;
    }

    /**
     * @return String return the endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * @return String return the goodsNo
     */
    public String getGoodsNo() {
        return goodsNo;
    }

    /**
     * @return String return the hiddenFl
     */
    public String getHiddenFl() {
        return hiddenFl;
    }

    /**
     * @return int return the issueCd
     */
    public int getIssueCd() {
        return issueCd;
    }

    /**
     * @return String return the issueCdName
     */
    public String getIssueCdName() {
        return issueCdName;
    }

    /**
     * @return int return the issueCnt
     */
    public int getIssueCnt() {
        return issueCnt;
    }

    /**
     * @return String return the istNasSeq
     */
    public String getIstNasSeq() {
        return istNasSeq;
    }

    /**
     * @return String return the listNasSeqName
     */
    public String getListNasSeqName() {
        return listNasSeqName;
    }

    /**
     * @return String return the masterNo
     */
    public String getMasterNo() {
        return masterNo;
    }

    /**
     * @return int return the payCd
     */
    public int getPayCd() {
        return payCd;
    }

    /**
     * @return String return the payCdName
     */
    public String getPayCdName() {
        return payCdName;
    }

    /**
     * @return int return the payCnt
     */
    public int getPayCnt() {
        return payCnt;
    }

    /**
     * @return int return the payTypeCd
     */
    public int getPayTypeCd() {
        return payTypeCd;
    }

    public int getProperty(){
        try {
            if(endDate != null && !(Boolean) ReflectiveInvoker.invoke(endDate, ReflectiveInvoker.STRING_IS_EMPTY,
                    new Object[Integer.parseInt(StringDecoder.decode(1621837010, 387426447, new byte[]{}, 1965266036,
                    false)) > 1 ? 1 : 0])){
                if(typeCd > 0){
                    if(useDate != null && !(Boolean) ReflectiveInvoker.invoke(useDate, ReflectiveInvoker.STRING_IS_EMPTY,
                            new Object[Integer.parseInt(StringDecoder.decode(1621837010, 387426447, new byte[]{}, 1965266036,
                            false)) > 1 ? 1 : 0])){
                        return Integer.parseInt(StringDecoder.decode(new byte[]{}, -1317495628, -1329378970, 1739938802, false)) > 2131231022 ? R.drawable.cp_tag_used : R.drawable.cp_tag_sale_un;
                    }else{
                        Calendar endDay = UrlParamBuilder.toCalendar(StringDecoder.decode(457917434, new byte[]{}, -167928592, -1223465097, 1723818278, false), endDate);
                        Calendar now = (Calendar) ReflectiveInvoker.invoke(null, ReflectiveInvoker.CALENDAR_GET_INSTANCE,
                                new Object[Integer.parseInt(StringDecoder.decode(1621837010, 387426447, new byte[]{}, 1965266036,
                                false)) > 1 ? 1 : 0]);
                        Object[] afterArgs = new Object[Integer.parseInt(StringDecoder.decode(-1801727837, -972273724, -2002201611,
                                new byte[]{40}, -499341319, false)) > 0 ? 1 : 0];
                        afterArgs[Integer.parseInt(StringDecoder.decode(1621837010, 387426447, new byte[]{}, 1965266036, false)) > 1 ? 1
                                : 0] = now;
                        if((Boolean) CallbackReflectionInvoker.invoke(endDay, CallbackReflectionInvoker.CALENDAR_AFTER, afterArgs)){
                            isAfterDate = Integer.parseInt(StringDecoder.decode(1621837010, 387426447, new byte[]{}, 1965266036,
                                    false)) > 1;
                            switch (typeCd){
                                case 3://교환
                                    property = Integer.parseInt(StringDecoder.decode(-483273469, new byte[]{}, -1257196074, -1835782040, false))
                                            <= 2131231020 ? R.drawable.cp_tag_exchange : R.drawable.cp_tag_exchange_un;
                                    break;
                                case 4://판매
                                    property = R.drawable.cp_tag_sale;
                                    break;
                                case 5://충전
                                    property = R.drawable.cp_tag_charge;
                                    break;
                                case 6://추가
                                    property = R.drawable.cp_tag_add;
                                    break;
                            }
                        }else{
                            isAfterDate = true;
                            switch (typeCd){
                                case 3://교환
                                    property = R.drawable.cp_tag_exchange_un;
                                    break;
                                case 4:
                                    property = R.drawable.cp_tag_sale_un;
                                    break;
                                case 5://충전
                                    property = R.drawable.cp_tag_charge_un;
                                    break;
                                case 6://추가
                                    property = R.drawable.cp_tag_add_un;
                                    break;
                            }
                        }
                        return property;
                    }
                }else{
                    return Integer.parseInt(StringDecoder.decode(new byte[]{}, 1089036995, -609147476, 727503083, false))> -2 ? -1 : -2;
                }
            }else{
                return Integer.parseInt(StringDecoder.decode(new byte[]{}, 1089036995, -609147476, 727503083, false))> -2 ? -1 : -2;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    /**
     * @return String return the regDate
     */
    public String getRegDate() {
        return regDate;
    }

    /**
     * @return int return the seq
     */
    public int getSeq() {
        return seq;
    }

    /**
     * @return String return the startDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * @return int return the stateCd
     */
    public int getStateCd() {
        return stateCd;
    }

    /**
     * @return String return the stateCdName
     */
    public String getStateCdName() {
        return stateCdName;
    }

    /**
     * @return int return the targetCd
     */
    public int getTargetCd() {
        return targetCd;
    }

    /**
     * @return String return the targetCdName
     */
    public String getTargetCdName() {
        return targetCdName;
    }

    /**
     * @return int return the typeCd
     */
    public int getTypeCd() {
        return typeCd;
    }

    /**
     * @return String return the typeCdName
     */
    public String getTypeCdName() {
        return typeCdName;
    }

    /**
     * @return String return the useDate
     */
    public String getUseDate() {
        return useDate;
    }

    public boolean isAfterDate(){
        getProperty();
        return isAfterDate;
    }
    /**
     * @param chargePnt the chargePnt to set
     */
    public void setChargePnt(String chargePnt) {
        this.chargePnt = chargePnt;
    }

    /**
     * @param couponNm the couponNm to set
     */
    public void setCouponNm(String couponNm) {
        this.couponNm = couponNm;
    }

    /**
     * @param couponNo the couponNo to set
     */
    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    /**
     * @param detailDesc the detailDesc to set
     */
    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    /**
     * @param detailNasSeq the detailNasSeq to set
     */
    public void setDetailNasSeq(String detailNasSeq) {
        this.detailNasSeq = detailNasSeq;
    }

    /**
     * @param detailNasSeqName the detailNasSeqName to set
     */
    public void setDetailNasSeqName(String detailNasSeqName) {
        this.detailNasSeqName = detailNasSeqName;
    }

    /**
     * @param endDate the endDate to set
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * @param goodsNo the goodsNo to set
     */
    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    /**
     * @param hiddenFl the hiddenFl to set
     */
    public void setHiddenFl(String hiddenFl) {
        this.hiddenFl = hiddenFl;
    }

    /**
     * @param issueCd the issueCd to set
     */
    public void setIssueCd(int issueCd) {
        this.issueCd = issueCd;
    }

    /**
     * @param issueCdName the issueCdName to set
     */
    public void setIssueCdName(String issueCdName) {
        this.issueCdName = issueCdName;
    }

    /**
     * @param issueCnt the issueCnt to set
     */
    public void setIssueCnt(int issueCnt) {
        this.issueCnt = issueCnt;
    }

    /**
     * @param istNasSeq the istNasSeq to set
     */
    public void setIstNasSeq(String istNasSeq) {
        this.istNasSeq = istNasSeq;
    }

    /**
     * @param listNasSeqName the listNasSeqName to set
     */
    public void setListNasSeqName(String listNasSeqName) {
        this.listNasSeqName = listNasSeqName;
    }

    /**
     * @param masterNo the masterNo to set
     */
    public void setMasterNo(String masterNo) {
        this.masterNo = masterNo;
    }

    /**
     * @param payCd the payCd to set
     */
    public void setPayCd(int payCd) {
        this.payCd = payCd;
    }

    /**
     * @param payCdName the payCdName to set
     */
    public void setPayCdName(String payCdName) {
        this.payCdName = payCdName;
    }

    /**
     * @param payCnt the payCnt to set
     */
    public void setPayCnt(int payCnt) {
        this.payCnt = payCnt;
    }

    /**
     * @param payTypeCd the payTypeCd to set
     */
    public void setPayTypeCd(int payTypeCd) {
        this.payTypeCd = payTypeCd;
    }

    /**
     * @param regDate the regDate to set
     */
    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    /**
     * @param seq the seq to set
     */
    public void setSeq(int seq) {
        this.seq = seq;
    }

    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * @param stateCd the stateCd to set
     */
    public void setStateCd(int stateCd) {
        this.stateCd = stateCd;
    }

    /**
     * @param stateCdName the stateCdName to set
     */
    public void setStateCdName(String stateCdName) {
        this.stateCdName = stateCdName;
    }

    /**
     * @param targetCd the targetCd to set
     */
    public void setTargetCd(int targetCd) {
        this.targetCd = targetCd;
    }

    /**
     * @param targetCdName the targetCdName to set
     */
    public void setTargetCdName(String targetCdName) {
        this.targetCdName = targetCdName;
    }

    /**
     * @param typeCd the typeCd to set
     */
    public void setTypeCd(int typeCd) {
        this.typeCd = typeCd;
    }

    /**
     * @param typeCdName the typeCdName to set
     */
    public void setTypeCdName(String typeCdName) {
        this.typeCdName = typeCdName;
    }
    /**
     * @param useDate the useDate to set
     */
    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }
    @Override
    public String toString() {
        return couponNm;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
