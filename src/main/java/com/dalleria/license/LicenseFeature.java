package com.dalleria.license;

/**
 * 라이선스 Feature 정보 클래스<br>
 * Feature 별 라이선스 정보 블럭을 제공한다.
 * 
 */
final class LicenseFeature {
	protected String[] browser;
	protected String userCount;
	protected String[] appId;
	protected String deviceCount;
	
	protected String expiredDate;
	protected String options;
	protected String featureName;
	public static final String BROWSER="BROWSER";
	public static final String USER_COUNT="USER_COUNT";
	public static final String APP_ID="APP_ID";
	public static final String DEVICE_COUNT="DEVICE_COUNT";
	public static final String EXPIRED_DATE="EXPIRE_DATE";
	public static final String OPTIONS="OPTIONS";
	public static final String FEATURE_NAME="FEATURE_NAME";
	public static final String FLOATING="FLOATING";
	
	/**
	 * 지정된 Featrue 명의 브라우저 목록이 저장된 배열을 제공한다.
	 * @return String[] null 이 넘어 올 수 있다. 
	 */
	public String[] getBrowser(){
		return browser;
	}
	/**
	 * 지정된 Featrue 명의 사용자 수 정보를 제공한다.
	 * @return String 사용자 수가 저장된 문자열을 리턴<br>
	 * 			null 이 넘어 올 수 있다.
	 */
	public String getUserCount(){
		return userCount;
	}
	final License owner;
	
	/**
	 * Feature당 디바이스 수 정보블럭을 제공한다.
	 * @return String null 이 넘어 올 수 있다.
	 */
	public String getDeviceCount(){
		return deviceCount;
	}
	/**
	 * Feature당 옵션 값을 제공한다.
	 * @return null 이 넘어 올 수 있다.
	 */
	public String getOptions() {
		return options;
	}
	/**
	 * 지정된 Feature명의 만료 일자 정보를 제공한다.
	 * @return String 만료 일자<br>
	 * 			null 이 넘어올 수 있다.
	 */
	public String getExpiredDate(){
		return expiredDate;
	}
	
	LicenseFeature(License o){
		owner=o;
	}
	
	/**
	 * Feature name 정보를 제공한다.
	 * @return null 이 넘어 올 수 있다.
	 */
	public String getFeatureName(){
		return featureName;
	}
	
	/**
	 * Feature당 서버 어플리케이션 정보를 제공한다.
	 * @return null 이 넘어 올 수 있다.
	 */
	public String[] getAppId(){
		return appId;
	}
}
