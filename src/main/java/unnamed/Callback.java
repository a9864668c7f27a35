package unnamed;

/**
 * @brief CallbackRegistry 에 키별로 등록되어 dispatch(key) 때 불리는 리스너
 */
public interface Callback {
    void onCallback();
}
