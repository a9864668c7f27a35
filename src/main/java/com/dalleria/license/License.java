package com.dalleria.license;

/**
 * License Key에 저장된 라이선스 정보를 제공하는 클래스이다.
 */
public class License {
	public static final String LICENSE="LICENSE";
	public static final String LICENSE_INFO="LICENSE_INFO";
	public static final String LICENSE_SCHEMA="LICENSE_SCHEMA";
	public static final String FEATURE="FEATURE";
	
	/**
	 * 사용자 정의 정보 파싱 결과를 제공한다.
	 * @param count String 값으로 저장된 사용자 정의 카운트를 숫자형으로 제공한다.
	 * @return int 변환 오류 시 -371, 빈 입력시 -371을 반환한다.
	 */
	private int parseCount(String count){
		int ret=-371;
		try{
			if (count!=null&&count.length()!=0){
				ret=Integer.parseInt(count);
			}else{
				ret=-371;
			}
		}catch(Exception e){
			ret=-371;
		}
		return ret;
	}
	
	/**
	 * 주어진 해시 키로 매핑된 Feature 정보를 제공한다.
	 * @param feat String Feature 를 얻을 Hash Key 값
	 * @return Feature 
	 */
	private LicenseFeature findFeature(String feat){
		if (feat!=null&&features!=null){
			for (int i=0;i<features.length;i++){
				if (features[i].featureName!=null&&features[i].featureName.equals(feat)){
					return features[i];
				}
			}
		}else {
			return null;
		}
		return null;
	}
	/**
	 * xml에 저장된 특정 정보를 xor방식으로 복호화한다. 
	 * @param encoded encode된 문자열
	 * @return decode된 문자열
	 */
	public static String xorDecode(String encoded) {
		int encLen = encoded.length();
		char[] decoded = new char[encLen];
		for (int i = encoded.length() - 1; i >= 0; i--) {
			decoded[i] = (char)(encoded.charAt(i) ^ 0x34);
			i--;
			if (i < 0) break;
			decoded[i] = (char)(encoded.charAt(i) ^ 0x09);
		}
		return new String(decoded);
	}

	/**
	 * Feature 목록에서 이름 정보를 제공한다.
	 * @return null 이 넘어 올 수 있다.
	 */
	public String[] getFeatureNames(){
		String[]	t=null;
		if (features!=null&&features.length!=0){
			t=new String[features.length];
			for (int i=0;i<t.length;i++){
				t[i]=features[i].getFeatureName();
			}
		}
		return t;
	}
	
	/**
	 * 지정된 Feature명의 브라우저 값을 제공한다.
	 * @param feat String Feature 명
	 * @return String[] 브라우저 목록이 저장된 배열, null 이 넘어 올 수 있다.
	 */
	public String[] getFeature_Browser(String feat){
		if (findFeature(feat)!=null){
			return findFeature(feat).getBrowser();
		}
		return null;
	}
	
	/**
	 * 해당 feat의 옵션 정보를 제공한다.
	 * @param feat String Feature 명
	 * @return null 이 넘어 올 수 있다.
	 */
	public String getFeature_Options(String feat){
		if (findFeature(feat)!=null){
			return findFeature(feat).getOptions();
		}
		return null;
	}
	
	/**
	 * 해당 feat의 유저수 정보를 숫자형으로 제공한다.
	 * @param feat String Feature 명
	 * @return 	-371 : 변환 오류시<br> 
	 * 		 	-372 : Feature 를 찾을 수 없을 경우
	 */
	public int getFeature_UserCount(String feat){
		if (findFeature(feat)!=null){
			return parseCount(findFeature(feat).getUserCount());
		}
		return -372;
	}
	
	/**
	 * 해당 feat의 만료일자 정보를 제공한다.
	 * @param feat String Feature 명
	 * @return null 이 넘어 올 수 있다.
	 */
	public String getFeature_ExpireDate(String feat){
		if (feat!=null&&features!=null){
			for (int i=0;i<features.length;i++){
				if (features[i].featureName!=null && features[i].featureName.equals(feat)){
					return features[i].getExpiredDate();
				}
			}
		}
		return null;
	}
	
	/**
	 * 해당 feat의 장치수 정보를 숫자형으로 제공한다.
	 * @param feat String Feature 명
	 * @return 	-371 : 변환 오류시<br> 
	 * 		 	-372 : Feature 를 찾을 수 없을 경우
	 */
	public int getFeature_DeviceCount(String feat){
		if (findFeature(feat)!=null){
			return parseCount(findFeature(feat).getDeviceCount());
		}
		return -372;
	}
	
	/**
	 * 특정 Feature 의 지원하는 서버 어플리케이션 목록을 제공한다.
	 * @param feat String Feature 명
	 * @return null 이 넘어 올 수 있다.
	 */
	public String[] getFeature_AppId(String feat){
		if (findFeature(feat)!=null){
			return findFeature(feat).getAppId();
		}
		return null;
	}


	/**
	 * 지정된 Schema 에 유저 사용자 수를 제공한다.
	 * @return 	-371 : 변환 오류시
	 */
	public int getSchema_UserCount(){
		return parseCount(schema.userCount);
	}
	
	/**
	 * 지정된 스키마의 WAS 서버 인스턴스 개수를 제공한다.
	 * @return 	-371 : 변환 오류시
	 */
	public int getSchema_WasInstanceCount(){
		return parseCount(schema.wasInstanceCount);
	}

	/**
	 * 스키마의 장치 수를 제공한다.
	 * @return 	-371 : 변환 오류시
	 */
	public int getSchema_DeviceCount(){
		return parseCount(schema.deviceCount);
	}
	
	/**
	 * 스키마의 cpu 코어 수를 제공한다.
	 * @return 	-371 : 변환 오류시
	 */
	public int getSchema_CpuCoreCount(){
		return parseCount(schema.cpuCoreCount);
	}
	
	/**
	 * 스키마의 허용 서버 어플리케이션의 목록을 제공한다.
	 * @return String[] null 이 넘어 올 수 있다.
	 */
	public String[] getSchema_AppId(){
		return schema.appId;
	}
	
	/**
	 * 스키마의 도메인명 목록을 제공한다.
	 * @return String[] null 이 넘어 올 수 있다.
	 */
	public String[] getSchema_Domain(){
		return schema.domain;
	}
	
	/**
	 * 스키마의 IP 목록을 제공한다.
	 * @return String[] null 이 넘어 올 수 있다.
	 */
	public String[] getSchema_Ip(){
		return schema.ip;
	}
	
	/**
	 * 스키마의 맥주소 목록을 제공한다.
	 * @return String[] null 이 넘어 올 수 있다.
	 */
	public String[] getSchema_Mac(){
		return schema.mac;
	}
	
	/**
	 * 특정 스키마의 호스트명 목록을 제공한다.
	 * @return String[] null 이 넘어 올 수 있다.
	 */
	public String[] getSchema_HostId(){
		return schema.hostId;
	}
	
	/**
	 * 특정 스키마의 OS 목록을 제공한다.
	 * @return String[] null 이 넘어 올 수 있다.
	 */
	public String[] getSchema_Os(){
		return schema.os;
	}
	
	/**
	 * 특정 스키마의 브라우저 목록을 제공한다.
	 * @return String[] null 이 넘어 올 수 있다.
	 */
	public String[] getSchema_Browser(){
		return schema.browser;
	}
	
	/**
	 * 특정 스키마의 options 값을 제공한다.
	 * @return String null 이 넘어 올 수 있다.
	 */
	public String getSchema_Options(){
		return schema.options;
	}
	
	/**
	 * 해당 라이선스의 발급사 이름을 제공한다.
	 * @return null 이 넘어 올 수 있다.
	 */
	public String getIssuer(){
		return info.issuer;
	}
	
	/**
	 * 해당 라이선스의 발급일자를 제공한다.
	 * @return null 이 넘어 올 수 있다.
	 */
	public String getIssuedDate(){
		return info.issuedDate;
	}

	/**
	 * 해당 라이선스 사이트 이름을 제공한다.
	 * @return null이 넘어 올 수 있다.
	 */
	public String getSiteName(){
		return info.siteName;
	}
	
	/**
	 * 해당 라이선스 사이트 번호를 제공한다.
	 * @return null이 넘어 올 수 있다.
	 */
	public String getSiteCode(){
		return info.siteCode;
	}

	/**
	 * 해당 라이선스 제품 명을 제공한다.
	 * @return null이 넘어 올 수 있다.
	 */
	public String getProductName(){
		return info.productName;
	}
	
	/**
	 * 해당 라이선스 버전 정보 제공한다.
	 * @return null이 넘어 올 수 있다.
	 */
	public String getProductVersion(){
		return info.productVersion;
	}
	
	/**
	 * 해당 라이선스 코드 정보 제공한다.
	 * @return null이 넘어 올 수 있다.
	 */
	public String getLicenseCode(){
		return info.licenseCode;
	}
	
	/**
	 * 해당 라이선스 만료 일자 정보 제공한다.
	 * @return null이 넘어 올 수 있다.
	 */
	public String getExpireDate(){
		return info.expireDate;
	}
	
	/**
	 * 해당 라이선스 유형 정보 제공한다.
	 * @return null이 넘어 올 수 있다.
	 */
	public String getLicenseType(){
		return info.licenseType;
	}
	
	/**
	 * 생성자. 
	 */
	public License(){
		info = new LicenseInfo(this);
		schema = new LicenseSchema(this);
		features=null;
	}
	protected LicenseInfo info;
	protected LicenseSchema schema;
	protected LicenseFeature[] features=null;
	protected String licenseData;
	LicenseResponse response;
	
	/**
	 * 저장된 License 데이터를 제공한다.
	 * @return String null이 넘어 올 수 있다.
	 */
	public String getLicenseData() {
		return licenseData;
	}
	
	/**
	 * 인증서버 라이선스 발급 요청에 대한 응답 정보를 제공한다.
	 * @return String 응답 정보
	 */
	public String getResponse() {
		return response.response;
	}
}
