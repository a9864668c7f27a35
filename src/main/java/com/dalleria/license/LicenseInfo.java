package com.dalleria.license;

/**
 * 라이선스 정보 블럭 (발급사, 발급일, 사이트, 제품, 라이선스 코드, 만료일, 유형).
 */
final class LicenseInfo {
	protected String issuer;
	protected String issuedDate;
	protected String siteName;
	protected String siteCode;
	protected String productName;
	protected String productVersion;
	protected String licenseCode;
	protected String expireDate;
	protected String licenseType;

	final License owner;

	LicenseInfo(License license) {
		owner = license;
	}
}
