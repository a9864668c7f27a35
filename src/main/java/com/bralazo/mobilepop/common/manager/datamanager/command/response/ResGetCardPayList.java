/*
 * Holds a card number, month and year benefit figures kept as strings, and a list of ResPayInfo
 * entries.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import java.util.ArrayList;

import unnamed.Constants;

public class ResGetCardPayList extends Constants {

    public String benefitOfMonth;
    public String benefitOfYear;
    public String cardNo;
    /**
     * getPayList returns this same list rather than a copy, and setPayList keeps the caller's
     * reference, so edits on either side are shared; it is null until set.
     */
    public ArrayList<ResPayInfo> payList;
    public String getBenefitOfMonth() {
        return benefitOfMonth;
    }

    public String getBenefitOfYear() {
        return benefitOfYear;
    }

    public String getCardNo() {
        return cardNo;
    }

    public ArrayList<ResPayInfo> getPayList() {
        return payList;
    }

    public void setBenefitOfMonth(String benefitOfMonth) {
        this.benefitOfMonth = benefitOfMonth;
    }

    public void setBenefitOfYear(String benefitOfYear) {
        this.benefitOfYear = benefitOfYear;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setPayList(ArrayList<ResPayInfo> payList) {
        this.payList = payList;
    }
}
