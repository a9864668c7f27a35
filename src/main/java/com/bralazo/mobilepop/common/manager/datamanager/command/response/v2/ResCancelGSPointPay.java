/*
 * Holds the result of cancelling a GS point payment: a success flag, the cancelled amount, the
 * remaining point balance and a ResPayCardInfo. Every field is public and also has a matching
 * getter and setter, so both paths read and change the same value.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

public class ResCancelGSPointPay extends BaseResponse
{
    public boolean isCancelSuccess;
    public int     cancelAmount;
    public int     remainGSPoint;
    public ResPayCardInfo cardInfo;

    public int getCancelAmount()
    {
        return this.cancelAmount;
    }

    public ResPayCardInfo getCardInfo()
    {
        return this.cardInfo;
    }

    public int getRemainGSPoint()
    {
        return this.remainGSPoint;
    }

    public boolean isCancelSuccess()
    {
        return this.isCancelSuccess;
    }

    public void setCancelAmount(int amount)
    {
        this.cancelAmount = amount;
    }

    public void setCardInfo(ResPayCardInfo info)
    {
        this.cardInfo = info;
    }

    /**
     * The setter's name differs from the field's, but it writes isCancelSuccess.
     */
    public void setIsCancelSuccess(boolean state)
    {
        this.isCancelSuccess = state;
    }

    public void setRemainGSPoint(int point)
    {
        this.remainGSPoint = point;
    }
}
