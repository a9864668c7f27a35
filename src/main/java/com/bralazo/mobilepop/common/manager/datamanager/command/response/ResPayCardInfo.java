package com.bralazo.mobilepop.common.manager.datamanager.command.response;

/**
 * 결제 취소 응답의 카드 정보 (앱은 항목을 읽지 않는다)
 */
public class ResPayCardInfo {
}
