package unnamed;

import android.content.Context;

/**
 * @class BaseDialog2
 * @brief Lock 관련 다이얼로그 Base
 */
public class BaseDialog2 extends BaseTranslucentDialog {

    public static final int RESULT_CODE_1 = 0x000007D1;
    public static final int RESULT_CODE_2 = 0x000007D2;
    public static final int RESULT_CODE_3 = 0x000007D3;
    public static final int RESULT_CODE_4 = 0x000007DB;
    public static final int RESULT_CODE_5 = 0x000007DC;

    public UserSettings lockManager;
    public String text;
    public DialogResultListener callback;

    /**
     * @brief 생성자
     * @param hostContext		Context 포함하는 UI 객체
     * @param callbackListener	onDialogResult callback 함수를 받을 리스너
     */
    public BaseDialog2(Context hostContext, DialogResultListener callbackListener) {
        super(hostContext, callbackListener);
        this.callback = callbackListener;
        lockManager = UserSettings.getInstance(hostContext);
    }

    @Override
    public void setupViews() {
        // template method pattern (subclass 에서 override)
    }

    @Override
    public void bindData() {
        // template method pattern (subclass 에서 override)
    }
}
