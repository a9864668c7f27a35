package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

public class ResCancelGiftPop extends BaseResponse
{
    public ResCancelGiftPop()
    {
        super();
    }
}
