/*
 * Returns the number of a newly issued card as the String newCardNo, which is null until set.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

public class ResIssueNewCard extends BaseResponse {

    public String newCardNo;

    public String getNewCardNo() {
        return newCardNo;
    }

    public void setNewCardNo(String newCardNo) {
        this.newCardNo = newCardNo;
    }
}
