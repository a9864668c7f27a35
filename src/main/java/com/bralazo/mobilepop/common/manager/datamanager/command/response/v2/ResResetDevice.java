package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

/**
 * 기기 초기화 응답
 */
public class ResResetDevice extends BaseResponse {
}
