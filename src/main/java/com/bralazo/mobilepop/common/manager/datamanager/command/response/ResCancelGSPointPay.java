/*
 * Keeps the result of a point-pay cancellation: two int amounts, a success flag and card details,
 * each open as a public field and through a getter and setter.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResCancelGSPointPay extends Constants {

    public int cancelAmount;
    public int remainGSPoint;
    /**
     * False by default, so an instance whose flag was never set reads as failed.
     */
    public boolean isCancelSuccess;
    public ResPayCardInfo cardInfo;


    public int getCancelAmount() {
        return cancelAmount;
    }

    public ResPayCardInfo getCardInfo() {
        return cardInfo;
    }

    public int getRemainGSPoint() {
        return remainGSPoint;
    }

    public boolean isCancelSuccess() {
        return isCancelSuccess;
    }

    public void setCancelAmount(int cancelAmount) {
        this.cancelAmount = cancelAmount;
    }

    public void setCardInfo(ResPayCardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    /**
     * Named with the Is prefix of the field, unlike the getter isCancelSuccess.
     */
    public void setIsCancelSuccess(boolean isCancelSuccess) {
        this.isCancelSuccess = isCancelSuccess;
    }

    public void setRemainGSPoint(int remainGSPoint) {
        this.remainGSPoint = remainGSPoint;
    }
}
