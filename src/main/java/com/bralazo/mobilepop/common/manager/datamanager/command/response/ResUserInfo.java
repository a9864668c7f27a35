package com.bralazo.mobilepop.common.manager.datamanager.command.response;

/**
 * 단말 상태 응답의 회원 정보 (앱은 항목을 읽지 않는다)
 */
public class ResUserInfo {
}
