package unnamed;

/**
 * 메인 화면의 탭/화면 선택을 알리는 리스너.
 * 하단 탭(MainBottomTabView)과 탭 화면들이 MainActivity 에 이동할 화면 번호를 전달한다.
 */
public interface CommonFragmentEventListener {
    /**
     * @param id 선택된 화면(탭) 번호
     */
    void onItemSelected(int id);
}
