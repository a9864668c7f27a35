package com.dalleria.license;

/**
 * 라이선스를 읽거나 검증할 때 생기는 오류. 오류 코드는 음수이다 (예: Base64 디코딩 -203 빈 입력, -202 길이 오류).
 */
public class LicenseException extends Exception {
	private final int code;

	public LicenseException(int code) {
		super("license error " + code);
		this.code = code;
	}

	/**
	 * 오류 코드를 제공한다.
	 * @return int 음수 오류 코드
	 */
	public int getCode() {
		return code;
	}
}
