package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2

import unnamed.BaseResponse

/**
 * 기본 응답 Response
 */
class ResDefault : BaseResponse()
