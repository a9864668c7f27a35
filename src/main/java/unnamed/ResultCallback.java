package unnamed;

public interface ResultCallback {
	
	public void onSuccess(Object obj);
	public void onFailure(Object obj);
	public void onCancel();
	// 목록의 끝까지 보았을 때 (다음 페이지 요청)
	public default void onLoadMore() {}
}
