/*
 * Turns the outcome of background tasks into UI feedback and stored account state. showDialog
 * shows an error dialog or a loading dialog, or hides the loading dialog. handleResult sends a
 * response object to a helper chosen by an integer code, and each helper writes tokens, card
 * numbers or user status into UserSettings and POPApplication. Every entry point first overwrites
 * the shared context field, so the helpers always use the most recent caller's context. Several
 * checks go through ReflectiveCallDispatcher with the IS_EMPTY_ID call, and a value is written
 * only when that call returns false.
 */
package unnamed;

import android.content.Context;

import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCheckAppStart;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeviceInfo;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResEventInfo;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetCardInfoV2;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetDeviceStatus;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetPreAuthToken;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResIssueNewCard;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResPolicyInfo;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResRegistDirectCard;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResRegistNewDevice;

public class DefaultActionHandler implements ActionHandler {

    /**
     * Non-null while a loading dialog is on screen. hideLoading resets it to null, so the next
     * showLoading builds a new dialog instead of reusing a dismissed one.
     */
    public LoadingDialog loadingDialog = null;
    /**
     * Replaced at the start of showDialog and handleResult, so dialogs and UserSettings lookups
     * use whichever context arrived last.
     */
    public Context context = null;

    /*****************************************************************************
     * Private Functions
     *****************************************************************************/
    private void showLoading() {
        // Repeated show requests while a dialog is already up do nothing, so dialogs never stack.
        if (loadingDialog != null) return;

        try {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
        } catch (Exception ex) {
            // A failure to build or show the dialog is only logged. The field keeps whatever was
            // assigned, and a later hideLoading still tries to dismiss it.
            CallerLogger.logException(ex);
        }
    }

    private void hideLoading() {
        try {
            if (loadingDialog != null){
                loadingDialog.dismiss();
                // Cleared only after dismiss succeeds. If dismiss throws, the field stays set and
                // later showLoading calls return early.
                loadingDialog = null;
            }
        } catch (Exception ex) {
            CallerLogger.logException(ex);
        }
    }

    private void showError(TaskBase task) {
        // A null task still shows a dialog, with a null message, instead of failing here.
        String errMsg = (task != null) ? task.getErrorMessage() : null;

        OneButtonDialog dlg = new OneButtonDialog(context,null);
        dlg.setMessage(errMsg);
        dlg.show();
    }

    private void handleRegistration(Constants params) {
        try {
            // Returns before the default token is computed, so nothing is written for a null
            // response.
            if (params == null) return;

            // This decoded value is the fallback. It is replaced only when params is one of the
            // two response types below. If params is neither type, the fallback goes through the
            // same check and may be stored.
            String accessToken = StringDecoder.decodeText(new byte[0], -2101738303, -1073385320, false);
            if (params instanceof ResRegistNewDevice) {
                accessToken = ((ResRegistNewDevice) params).getAccessToken();
            }

            if (params instanceof ResGetPreAuthToken) {
                accessToken = ((ResGetPreAuthToken) params).getAccessToken();
            }

            // The array length (1 or 0) and the slot index below both come from comparing decoded
            // numbers. The token is placed as the dispatcher's argument.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeSize(365278085, -1744380345, new byte[]{-67}, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{122}, -1316011959, 1828685228, -302367220, 1340044282, false)) > 1 ? 1 : 0] = accessToken;
            // The account is written only when the dispatcher returns false. A non-Boolean result
            // would fail the cast and be rethrown unchecked.
            if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.IS_EMPTY_ID, args)) {
                UserSettings.getInstance(context).setAccount(accessToken);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void handleDeviceStatus(Constants params) {
        saveDeviceStatus(context, params);
    }

    private void handleAppStart(Constants params) {

        // A null params fails instanceof, so a null response is ignored without a separate check.
        if (params instanceof ResCheckAppStart) {
            ResCheckAppStart res = (ResCheckAppStart)params;

            /// banners
            ResEventInfo banner = res.getEventBanner();
            POPApplication.getInstance().setEventInfo(banner);

            /// policy
            ResPolicyInfo policyInfo = res.getPolicy();
            POPApplication.getInstance().setAppPolicyInfo(policyInfo);

            /// Menu Link
            DeepLinkManager.getInstance().setMenuLink(res.menuLink);
        }
    }

    private void handleCardUpdate(Constants params) {
        // Each of the three checks below is independent. Whichever type matches stores its card
        // number through setGender.
        if (params == null) return;

        if (params instanceof ResIssueNewCard) {
            ResIssueNewCard res = (ResIssueNewCard)params;
            UserSettings.getInstance(context).setGender(res.getNewCardNo());
        }
        if (params instanceof ResRegistDirectCard) {
            ResRegistDirectCard res = (ResRegistDirectCard)params;
            // A direct-card registration writes the number only on success. Issued-card and
            // card-info responses write it unconditionally.
            if (res.isSuccess()) {
                UserSettings.getInstance(context).setGender(res.getNewCardNo());
            }
        }
        if (params instanceof ResGetCardInfoV2) {
            ResGetCardInfoV2 res = (ResGetCardInfoV2)params;
            UserSettings.getInstance(context).setGender(res.getCardNo());
        }
    }

    private void updateUserStatus(final ResGetDeviceStatus res) {
        try {
            if (res == null) return;
            // A user already in LOGIN_STATUS is never downgraded here. This early return, like the
            // null one, also skips the 10001 dispatch at the end.
            if(POPApplication.getInstance().getCurrentUserStatus() == POPApplication.USER_STATUS.LOGIN_STATUS) return;
            if(res.getIsMemberDevice()) {
                // For a member device, the stored password decides the status: a false dispatcher
                // result means LOGIN_STATUS, anything else LOGOUT_STATUS.
                String password = UserSettings.getInstance(context).getPassword();
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeSize(365278085, -1744380345, new byte[]{-67}, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{122}, -1316011959, 1828685228, -302367220, 1340044282, false)) <= 1 ? 0 : 1] = password;
                if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.IS_EMPTY_ID, args)) {
                    POPApplication.getInstance().setCurrentUserStatus(POPApplication.USER_STATUS.LOGIN_STATUS);
                } else {
                    POPApplication.getInstance().setCurrentUserStatus(POPApplication.USER_STATUS.LOGOUT_STATUS);
                }
            } else {
                // For a non-member device, the status is NONMEMBERS_STATUS when a card has been
                // issued and GUEST_STATUS otherwise.
                if(POPApplication.getInstance().isIssuedCard()) {
                    POPApplication.getInstance().setCurrentUserStatus(POPApplication.USER_STATUS.NONMEMBERS_STATUS);
                } else {
                    POPApplication.getInstance().setCurrentUserStatus(POPApplication.USER_STATUS.GUEST_STATUS);
                }
            }
            // Registered callbacks are notified with code 10001 only after the in-memory status
            // has been set.
            CallbackRegistry.getInstance().dispatch(10001);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    private void setLoginStatus() {
        POPApplication.getInstance().setCurrentUserStatus(POPApplication.USER_STATUS.LOGIN_STATUS);
    }
    private void logoutUser() {
        UserSettings.getInstance(context).logout();
    }
    private void logoutAndReset() {
        UserSettings.getInstance(context).logout();
    }

    /*****************************************************************************
     * Implements Interfaces
     *****************************************************************************/
    @Override
    public void showDialog(Context context, TaskBase task, int parameter) {
        this.context = context;
        switch (parameter) {
            case 101:
                // HTTP errors get no dialog here. Every other error type shows the task's message.
                // Codes other than 101, 103 and 104 are ignored.
                if (task.getErrorType() != CommandIds.ErrorType.HTTP_ERROR) {
                    showError(task);
                }
                break;
            case 103:
                showLoading();
                break;
            case 104:
                hideLoading();
                break;
        }
    }

    @Override
    public void handleResult(Context context, Constants params, int parameter) {
        this.context = context;
        // Codes without a case, including 206, fall through and do nothing. Codes 204 and 208 both
        // end in the same UserSettings logout.
        switch (parameter) {
            case 201:  //注册设备
                handleRegistration(params);
                break;

            case 202:  //获取设备状态
                handleDeviceStatus(params);
                break;

            case 203:   //登录操作的动作
                setLoginStatus();
                break;

            case 204:
                logoutUser();
                break;

            case 205: //启动应用
                handleAppStart(params);
                break;

            case 207: //卡信息变更／发卡
                handleCardUpdate(params);
                break;

            case 208://注销
                logoutAndReset();
                break;
        }
    }

    /**
     * Public, so it can be called directly with a context different from the field. It updates the
     * in-memory status through updateUserStatus and the persisted status in UserSettings
     * separately.
     */
    public void saveDeviceStatus(Context context, Constants params) {
        try {
            if (params != null) {
                if (params instanceof ResGetDeviceStatus) {
                    ResGetDeviceStatus res = (ResGetDeviceStatus) params;

                    ResDeviceInfo device = res.getDeviceInfo();
                    if (device != null) {
                        // The barcode write uses the field this.context, while the writes below
                        // use the parameter. They match when this is reached through handleResult.
                        UserSettings.getInstance(this.context).setGender(device.getBarcode());
                    }
                    // Runs before the persisted status is written. It may return early and leave
                    // the in-memory status unchanged while the stored one still changes.
                    updateUserStatus(res);

                    if (res.getIsMemberDevice()) {
                        // Stores LOGOUT_STATUS first and upgrades it to LOGIN_STATUS only when the
                        // password check returns false. The stored status is therefore never left
                        // unset for a member device.
                        UserSettings.getInstance(context).setUserStatus(POPApplication.USER_STATUS.LOGOUT_STATUS);
                        String password = UserSettings.getInstance(context).getPassword();
                        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeSize(365278085, -1744380345, new byte[]{-67}, false)) > 0 ? 1 : 0];
                        args[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{122}, -1316011959, 1828685228, -302367220, 1340044282, false)) > 1 ? 1 : 0] = password;
                        if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.IS_EMPTY_ID, args)) {
                            UserSettings.getInstance(context).setUserStatus(POPApplication.USER_STATUS.LOGIN_STATUS);
                        }
                    } else {
                        if (POPApplication.getInstance().isIssuedCard()) {
                            UserSettings.getInstance(context).setUserStatus(POPApplication.USER_STATUS.NONMEMBERS_STATUS);
                        } else {
                            UserSettings.getInstance(context).setUserStatus(POPApplication.USER_STATUS.GUEST_STATUS);
                        }
                    }

                    // The device-status token is saved only when the dispatcher returns false for
                    // it. Otherwise the previously stored account is kept.
                    Object[] tokenArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(365278085, -1744380345, new byte[]{-67}, false)) > 0 ? 1 : 0];
                    tokenArgs[Integer.parseInt(StringDecoder.decodeIndex(new byte[]{122}, -1316011959, 1828685228, -302367220, 1340044282, false)) > 1 ? 1 : 0] = res.accessToken;
                    if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.IS_EMPTY_ID, tokenArgs)) {
                        UserSettings.getInstance(context).setAccount(res.accessToken);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
