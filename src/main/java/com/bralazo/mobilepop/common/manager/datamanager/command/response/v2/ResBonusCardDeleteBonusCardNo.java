package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

public class ResBonusCardDeleteBonusCardNo extends BaseResponse {

    public String payResp;
    public String cbMessage;
    public String cbResultCode; // response 값 케이스 코드
}
