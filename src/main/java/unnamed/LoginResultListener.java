package unnamed;

/**
 * 로그인 처리 결과를 받는 리스너.
 */
public interface LoginResultListener {
    /**
     * @param isSuccess 로그인 성공 여부
     */
    void onResult(boolean isSuccess);
}
