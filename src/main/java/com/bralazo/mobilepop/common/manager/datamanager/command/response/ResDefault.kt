package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.Constants

/** 기본 베이스 구조 */
class ResDefault : Constants()
