/*
 * Wraps one list of gift entries. giftList is null until set, and getGiftList returns that same
 * list object rather than a copy.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import java.util.ArrayList;

import unnamed.BaseResponse;

public class ResGetGiftPopList extends BaseResponse {

    public ArrayList<ResGetGiftPopInfo> giftList;

    public ArrayList<ResGetGiftPopInfo> getGiftList() {
        return giftList;
    }

    public void setGiftList(ArrayList<ResGetGiftPopInfo> giftList) {
        this.giftList = giftList;
    }
}
