package unnamed;

/**
 * 사용하지 않는 시간이 잠금 시간을 넘었을 때 잠금 화면을 띄우는 콜백.
 */
public interface InactivityCallback {
    void lockScreen();
}
