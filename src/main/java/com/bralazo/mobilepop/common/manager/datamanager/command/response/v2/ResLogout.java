package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

/**
 *  로그아웃 응답
 */
public class ResLogout extends BaseResponse {
}
