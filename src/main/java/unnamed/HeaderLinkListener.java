package unnamed;

/**
 * 목록 헤더(쿠폰 번호 입력 영역)의 이벤트를 받는 리스너.
 */
public interface HeaderLinkListener {
    /**
     * 헤더의 입력 내용이 지워졌을 때.
     */
    void onHeaderCleared();

    /**
     * 헤더의 입력 값으로 요청할 때.
     *
     * @param linkValue 입력된 값
     */
    void onLinkClicked(String linkValue);
}
