package unnamed;

import android.content.Context;

/**
 * @brief CommandQueueManager 가 명령의 알림 코드를 넘기는 곳 (DefaultActionHandler)
 */
public interface ActionHandler {
    /**
     * @param context   Context 객체
     * @param task      알림을 보낸 명령
     * @param eventType 알림 코드 (101 에러 팝업, 103 로딩 표시, 104 로딩 숨김)
     */
    void showDialog(Context context, TaskBase task, int eventType);

    /**
     * @param context   Context 객체
     * @param params    명령의 응답 데이터
     * @param eventType 알림 코드 (201 ~ 208)
     */
    void handleResult(Context context, Constants params, int eventType);
}
