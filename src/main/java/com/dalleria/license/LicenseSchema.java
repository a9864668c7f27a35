package com.dalleria.license;

/**
 * 라이선스 스키마 블럭 (허용 사용자 / 인스턴스 / 장치 / CPU 코어 수, 허용 앱 ID, 도메인, IP, MAC, 호스트, OS, 브라우저, 옵션).
 */
final class LicenseSchema {
	protected String userCount;
	protected String wasInstanceCount;
	protected String deviceCount;
	protected String cpuCoreCount;
	protected String[] appId;
	protected String[] domain;
	protected String[] ip;
	protected String[] mac;
	protected String[] hostId;
	protected String[] os;
	protected String[] browser;
	protected String options;

	final License owner;

	LicenseSchema(License license) {
		owner = license;
	}
}
