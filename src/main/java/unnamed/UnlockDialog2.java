/*
 * Shows the unlock screen in a non-cancelable dialog and reports the outcome to the
 * DialogResultListener. The unlock view posts to onMessage: success reports RESULT_CODE_4 and
 * closes, failure opens a confirmation dialog whose button starts a lock request. A successful
 * lock clears the stored user token and starts a logout, and a successful logout reports
 * RESULT_CODE_5, logs out locally and closes; a failed lock or logout is replaced by a new request
 * of the same kind. setupViews must run before bindData, which uses the view it finds.
 */
package unnamed;

import android.content.Context;

import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdLockUserByUnlockFailed;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdLogout;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResLogout;
import com.bralazo.mobilepop.common.ui.view.NavigationView;
import com.bralazo.mobilepop.component.lock.view.UnLockView;

/**
 * @class UnlockDialog2
 * @brief 언락 화면 Base 다이얼로그
 * @remarks
 * 1. 언락 처리를 한다.
 * 2. 잠금을 위한 Lock 명령 전송
 *
 */
public class UnlockDialog2 extends BaseDialog2 implements TransferListener, MessageHandler, NavigationView.NavigationListener {

    public UnLockView unlockView; //!< 언락 화면 UI

    /**
     * @brief 생성자 함수
     * @param hostContext		화면을 호출시킨 Context 객체
     * @param callbackListener	응답 콜백 함수 등록용
     */
    public UnlockDialog2(Context hostContext, DialogResultListener callbackListener) {
        super(hostContext, callbackListener);
        // Blocks system cancel, so the dialog closes only through the result paths or the
        // navigation back button.
        setCancelable(false);
    }

    /**
     * @brief 처리가 끝나면 호출되는 콜백
     * @param command 처리된 커맨드
     */
    @Override
    public void onStart2(TaskBase command) {
        switch (command.getCommandId()) {
            case CMD_LOGOUT : {
                ResLogout response = (ResLogout)command.getResult();
                // A logout with a null result leaves the dialog open; the local logout runs only
                // when a callback is registered and after it has received RESULT_CODE_5, while
                // dismiss runs either way.
                if (response != null) {
                    if (callback != null) {
                        callback.onDialogResult(this, RESULT_CODE_5);
                        UserSettings.getInstance(getHostContext()).logout();
                    }
                    dismiss();
                }
                break;
            }
            case CMD_LOCK_USER_BY_UNLOCK_FAILED : {
                // The token is cleared before the logout request is created, so it is already gone
                // however that request ends.
                UserSettings.getInstance(getHostContext()).setUserToken(null);
                requestLogout();
                break;
            }
            default : {
                break;
            }
        }
    }

    @Override
    public boolean onCheck(TaskBase cmd) {
        return false;
    }

    @Override
    public void onProgress(TaskBase command, long position, long total) {
    }

    /**
     * @brief 처리시 에러가 발생하면 호출되는 콜백
     * @param command 실패한 커맨드
     */
    @Override
    public void onFinish2(TaskBase command) {
        // Each failure issues a fresh command of the same kind through requestUserLock or
        // requestLogout; nothing here limits how often this repeats.
        switch (command.getCommandId()) {
            case CMD_LOCK_USER_BY_UNLOCK_FAILED : {
                requestUserLock();
                break;
            }
            case CMD_LOGOUT : {
                requestLogout();
                break;
            }
            default : {
                break;
            }
        }
    }

    /**
     * The layout and both view ids are chosen by comparing numbers parsed from StringDecoder
     * output with fixed thresholds; setContentView must come first so the findViewById lookups
     * search the inflated layout.
     */
    @Override
    public void setupViews() {
        /**
         * layout component 셋팅
         */

        setContentView(Integer.parseInt(StringDecoder.decodeName(-1682450419,
                new byte[]{}, -499662699, 607273374, 1425534677, false))
                <= 2131492997 ? R.layout.dialog_unlock : R.layout.dialog_used_history_cancel);
        unlockView = (UnLockView) findViewById(Integer.parseInt(StringDecoder.decodeTag(1635238278, -426207521,
                new byte[]{}, false)) > 2131296285
                ? R.id.APP_UNLOCK_VW_UNLOCK : R.id.APP_LOCK_VP_VIEW_PAGER);
        NavigationView navigationView = (NavigationView) findViewById(Integer.parseInt(StringDecoder.decodeName(-1430945624,
                new byte[]{}, -257401548, 1631463837, 2119819942, false))
                <= 2131297307 ? R.id.navigation_view : R.id.never);
        navigationView.setTitleText(StringDecoder.decodeText(1212786831, -582581950, -54107698, -266815557,
                new byte[]{}, false));
        navigationView.setNavigationLine(true);
        navigationView.setMenuButtonVisibility(Integer.parseInt(StringDecoder.decodeItem(1640856777, 1555062889,
                new byte[]{86}, 1196345040, 772988916, false)) > 3 ? 4 : 3);
        navigationView.setOnNavigationEventListener(this);
    }

    @Override
    public void bindData() {
        // Registers this dialog as the MessageHandler that receives unlock results in onMessage;
        // the second argument is -1 or -2 depending on a decoded value.
        unlockView.setUnlockCallbackListener(this,
                Integer.parseInt(StringDecoder.decodeValue(-41210048, 304333066, -1724326737, new byte[]{},
                -551265839, false)) > -2 ? -1 : -2);
    }

    /**
     * @brief 잠금 해제 결과 콜백
     * @param type	결과 종류 (3010: 성공, 3011: 실패)
     */
    @Override
    public void onMessage(int type, int arg1, String msg) {
        switch (type) {
            case 3010: {
                if (callback != null) {
                    callback.onDialogResult(this, RESULT_CODE_4);
                }
                dismiss();
                break;
            }
            case 3011: {
                showUnlockFailedDialog();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * @brief 잠금 해제 비밀번호 오류 알림 다이얼로그
     * @remarks 확인 누를 경우 잠금 요청 API 호출
     */
    private void showUnlockFailedDialog() {
        // The listener ignores which button was pressed and requests a server lock on any click;
        // the message is formatted with the maximum unlock count from POPApplication.
        TwoButtonDialog dialog = new TwoButtonDialog(getHostContext(), (dialog1, which) -> requestUserLock());
        dialog.setTitleResource(Integer.parseInt(StringDecoder.decodeText(-2045956898, -773241035, 2146402016,
                -824679176, new byte[]{}, false)) > 2131821015 ?
                R.string.lock_fail_title :
                R.string.lock_fail_sub_title);

        dialog.setMessage(getHostContext().getString(
                Integer.parseInt(StringDecoder.decodeKey(new byte[]{}, -240683575,
                        -1691785562, 514639744, false)) <= 2131821014 ?
                        R.string.lock_confirm_title :
                        R.string.lock_fail_sub_title,
                POPApplication.getInstance().getMaxUnlockCount()
        ));
        dialog.show();
    }

    @Override
    public void onBackClick() {
        dismiss();
    }

    /**
     * 로그아웃 요청.
     */
    private void requestLogout() {
        // Attaches this dialog as the command's listener so its outcome comes back through this
        // class's TransferListener callbacks.
        CmdLogout cmd = new CmdLogout(getHostContext());
        cmd.attachListener(this);
    }

    /**
     * @brief 언락 실패 시 서버에 잠금 요청
     */
    private void requestUserLock() {
        CmdLockUserByUnlockFailed cmd = new CmdLockUserByUnlockFailed(getHostContext());
        cmd.attachListener(this);
    }
}
