package unnamed;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @brief 푸시 수신 동의 결과 리스너 (알림 설정, 휴대폰 번호 변경 화면)
 * @remarks 푸시 기기 정보 등록(PushHelper.sendDeviceInfo)의 결과로 받은 수신 동의 여부를 앱 설정에 저장한다.
 *          응답: {"success": true, "pushYn": "Y" | "N"}
 */
public class PushConsentListener implements ResultListener {
    public final Activity activity;

    public PushConsentListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("success")) {
                AppPreferences2.getInstance(activity).setBoolObjectB("Y".equals(json.getString("pushYn")));
            }
        } catch (JSONException e) {
            CallerLogger.logException(e);
        }
    }

    @Override
    public void onFailure(int requestCode, String message) {
        CallerLogger.logError("requestCode : " + requestCode + ", error: " + message);
    }
}
