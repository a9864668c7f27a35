package com.bralazo.mobilepop.common.manager.datamanager.command.response;

/**
 * GS 포인트 결제 내역 한 건 (앱은 항목을 읽지 않는다)
 */
public class ResGsPointPayHistoryInfo {
}
