package unnamed;

/**
 * 화면(Fragment)의 처리 결과를 호출한 쪽에 전달하는 콜백.
 */
public interface FragmentCallback {
    /**
     * @param result 결과 데이터 (없으면 null)
     * @param code   결과 코드
     */
    void onFragmentResult(Object result, int code);
}
