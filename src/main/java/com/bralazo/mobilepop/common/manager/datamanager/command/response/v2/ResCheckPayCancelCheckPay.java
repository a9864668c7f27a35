package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

public class ResCheckPayCancelCheckPay extends BaseResponse {
}
