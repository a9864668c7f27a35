package com.bralazo.mobilepop.common.util;

/**
 * @brief 서버 환경 (개발 / 스테이징 / 운영)
 * @remarks 서버 주소는 코드에 두지 않고 Java 시스템 프로퍼티 pop.server.url 에서 읽는다.
 *          실행과 테스트에서는 로컬 대역 서버(127.0.0.1)를 가리킨다.
 */
public enum AppFlavor {
    DEVELOPMENT(true),
    STAGING(true),
    PRODUCTION(false);

    /** 서버 주소를 담는 시스템 프로퍼티 키 */
    public static final String SERVER_URL_PROPERTY = "pop.server.url";

    /** 프로퍼티가 없을 때 쓰는 주소 (로컬 대역 서버) */
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:18080/";

    /** 요청 파라미터 암호화용 IV (16자) */
    public static final String INITIAL_VECTOR = "p0pc4rd1v2024a16";

    /** 요청 파라미터 암호화 키 (Base64, 서명 해시로 복호화해서 쓴다) */
    public static final String SECRET_KEY = "GxjLpsaHvthsIcb2G5hy39fFVfxVhL/qP35QVSYbFAWRVgeCNiA/WGpvf1M4YGWI";

    /** 캠페인 SDK(BelnoVex)에 등록된 이 앱의 키와 시크릿 (POPApplication 이 SDK 에 넘긴다) */
    public static final String BELNOVEX_APP_KEY = "mobilepop-android";
    public static final String BELNOVEX_APP_SECRET = "7Qm2vX9cLr4sTe8wNb3pKd6yHf1gUz5a";

    /** 서버 주소 (끝의 '/' 없음) */
    public final String url;

    /** 팔라고 연결 웹 주소 */
    public final String palragoUrl;

    /** 디버그 기능(서버 표시, 디버그 팝업) 사용 여부 */
    public final boolean isDebug;

    public final String initialVector;
    public final String secretKey;

    AppFlavor(boolean isDebug) {
        String serverUrl = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL).trim();
        while (serverUrl.endsWith("/")) {
            serverUrl = serverUrl.substring(0, serverUrl.length() - 1);
        }
        this.url = serverUrl;
        this.palragoUrl = serverUrl + "/palrago";
        this.isDebug = isDebug;
        this.initialVector = INITIAL_VECTOR;
        this.secretKey = SECRET_KEY;
    }
}
