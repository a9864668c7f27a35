/*
 * Holds message, resultCode, body and verboseMessage as public Strings with no accessors, and each
 * is null until written.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

public class ResPushGetRegistPushKey extends BaseResponse {

    public String message;
    public String resultCode;
    public String body;
    public String verboseMessage;

}
