/*
 * Holds a barcode, a device sequence, an email and a phone number as Strings. There are getters
 * only, so values arrive through the public fields, and any field that is not written stays null.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

public class ResGetUserInfo extends BaseResponse {

    public String barcode;
    public String dvcSeq;
    public String email;
    public String phone;

    public String getBarcode() {
        return barcode;
    }

    public String getDvcSeq() {
        return dvcSeq;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

}
