/*
 * Holds a delivery reservation reply: delivery order, order and approval numbers, an amount, an
 * order info URL and a validity date-time. All of these are public strings with read-only getters.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

public class ResDeliveryReservation extends BaseResponse
{
    public String deliveryOrderNo;
    public String orderNo;
    public String approvalNo;
    /**
     * The amount is stored as a String, not a number, and getAmount returns it as-is.
     */
    public String amount;
    public String orderInfoUrl;
    public String validDateTime;

    public String getAmount()
    {
        return this.amount;
    }

    public String getApprovalNo()
    {
        return this.approvalNo;
    }

    public String getDeliveryOrderNo()
    {
        return this.deliveryOrderNo;
    }

    public String getOrderInfoUrl()
    {
        return this.orderInfoUrl;
    }

    public String getOrderNo()
    {
        return this.orderNo;
    }

    public String getValidDateTime()
    {
        return this.validDateTime;
    }
}
