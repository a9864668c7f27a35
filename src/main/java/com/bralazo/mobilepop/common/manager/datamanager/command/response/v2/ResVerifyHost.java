/*
 * Wraps domainList, a list of host strings, which is null until assigned.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

public class ResVerifyHost extends BaseResponse {
    public ResVerifyHostList domainList;

}
