package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

/**
 * Plain holder of three public string fields with no behavior of its own.
 */
public class ResBonusCardDeleteBonusCardNo extends Constants {

    public String payResp;
    public String cbMessage;
    public String cbResultCode; // response 값 케이스 코드
}
