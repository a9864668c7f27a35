/*
 * Handles a push message in a popup activity. On create or on a new intent, it finishes at once if
 * a boolean extra is set; otherwise it requests the device status from the server. When that
 * request reports back, the response goes to a default handler, and then the intent's command and
 * server payloads are parsed. A command can log the member out or request gift-receive data for an
 * order number. A server payload carrying a data object is shown in a push dialog unless a usage
 * flag is set; otherwise startTargetActivity runs directly. That method clears notifications,
 * tries a deep link, and otherwise launches the main or intro screen. Failed requests re-run their
 * own request method, and error text appears in a one-button dialog that closes the activity.
 */
package com.bralazo.mobilepop.common.ui.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetDeviceStatus;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdReceiveGiftPop;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetDeviceStatus;
import com.bralazo.mobilepop.component.main.activity.IntroActivity;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TaskBase;
import unnamed.OneButtonDialog;
import unnamed.DefaultActionHandler;
import unnamed.MethodDispatcher;
import unnamed.ReflectiveCallDispatcher;
import unnamed.LibraryCallDispatcher;
import unnamed.PushGeneralDialog;
import unnamed.TransferListener;
import unnamed.StringDecoder;
import unnamed.DeepLinkManager;
import unnamed.CallerLogger;
import unnamed.UserSettings;

/**
 *  Push 메시지 처리 팝업 Activity
 */
public class PushPopupActivity extends FragmentActivity
{
    /**
     * Holds the most recent instance: onCreate assigns this, and getInstance constructs one only
     * while the field is still null.
     */
    public static PushPopupActivity instance;

    /**
     * Key string produced by StringDecoder when the class initializes; it is not read anywhere
     * else in this class.
     */
    public static final String PUSH_EXTRA_KEY = StringDecoder.decodeL(2051156682, new byte[]{}, 1462588480, -132607389, false);
    public static final String POPUP_EXTRA_KEY = StringDecoder.decodeL(1450670432, new byte[]{}, 1904523227, -768484595, false);

    /**
     * Order number read from the command JSON in parseToPushMessage, or a decoded default when the
     * key is absent; no gift request is made when it ends up empty.
     */
    public String pendingOrderNo;

    /**
     * Its decode arguments are the same as those of the key startTargetActivity uses to write a
     * boolean extra onto the next screen's intent.
     */
    public static final String LAUNCH_EXTRA_KEY = StringDecoder.decodeQ(-1885545185, -192171342, new byte[]{}, -918515393, 1427608136, false);

    /**
     * Constructed enabled and registered in onCreate, so back presses reach this callback. It only
     * logs a decoded message and sets the application's backPressFlag from a decoded numeric
     * comparison.
     */
    public final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true)
    {
        @Override
        public void handleOnBackPressed()
        {
            CallerLogger.logError(StringDecoder.decodeI(470484056, new byte[]{}, 1305786303, false));

            // 뒤로가기 상태 설정
            POPApplication.getInstance().backPressFlag = Integer.parseInt(StringDecoder.decodeJ(1766300558, 529223512, new byte[]{}, false)) > 1;
        }
    };

    /**
     * Returns the static instance, constructing a new object only when none has been stored yet.
     */
    public static PushPopupActivity getInstance()
    {
        if (instance == null)
        {
            instance = new PushPopupActivity();
        }

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);

            // 상태 저장
            instance = this;

            // OnBackPressedDispatcher 에 콜백 등록
            OnBackPressedDispatcher backDispatcher = getOnBackPressedDispatcher();
            // The argument array is sized 2 or 1 from a decoded number compared with 1. The two
            // index expressions then place this activity and the callback, and the array goes to
            // MethodDispatcher with ADD_CALLBACK, targeting the back dispatcher.
            OnBackPressedCallback callback = backPressCallback;
            Object[] callbackArgs = new Object[Integer.parseInt(StringDecoder.decodeL(-321792136, new byte[]{}, -613164098, -1969936401, false)) > 1 ? 2 : 1];
            callbackArgs[Integer.parseInt(StringDecoder.decodeJ(244399302, 1559945276, new byte[]{}, false)) > 1 ? 1 : 0] = this;
            callbackArgs[Integer.parseInt(StringDecoder.decodeR(-1537524142, 1445057200, -116974013, new byte[]{}, -1011448598, false)) > 0 ? 1 : 0] = callback;
            MethodDispatcher.invoke(backDispatcher, MethodDispatcher.ADD_CALLBACK, callbackArgs);

            // 외부 터치 시 종료 여부 설정
            setFinishOnTouchOutside(Integer.parseInt(StringDecoder.decodeJ(244399302, 1559945276, new byte[]{}, false)) > 1);

            // 실행인자 처리
            Intent callIntent = getIntent();
            String extraKey = StringDecoder.decodeM(2128602369, 2087279633, new byte[]{}, -1529097128, false);
            // The expression parseInt(decodeJ(244399302, 1559945276)) > 1 recurs throughout the
            // class as a default or flag value, so every such use changes together if its decoded
            // text changes.
            boolean defaultValue = Integer.parseInt(StringDecoder.decodeJ(244399302, 1559945276, new byte[]{}, false)) > 1;
            // Written as "<= 1 ? 1 : 2", which gives the same size as the "> 1 ? 2 : 1" form used
            // elsewhere. For example, a decoded 2 yields size 2 in both forms.
            Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decodeL(-321792136, new byte[]{}, -613164098, -1969936401, false)) <= 1 ? 1 : 2];
            extraArgs[Integer.parseInt(StringDecoder.decodeJ(244399302, 1559945276, new byte[]{}, false)) > 1 ? 1 : 0] = extraKey;
            extraArgs[Integer.parseInt(StringDecoder.decodeR(-1537524142, 1445057200, -116974013, new byte[]{}, -1011448598, false)) <= 0 ? 0 : 1] = defaultValue;
            // This key matches the one the push dialog callback writes onto this activity's intent
            // before restarting it. When the extra reads true, the activity finishes without any
            // server request.
            if ((Boolean) LibraryCallDispatcher.invoke(callIntent, LibraryCallDispatcher.GET_BOOLEAN_EXTRA, extraArgs))
            {
                finish();
                return;
            }

            // 단말 상태 조회
            requestDeviceStatus();
        }
        catch (Throwable ex)
        {
            // sneakyThrow rethrows any Throwable unchanged, checked or not, without wrapping it.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Repeats onCreate's early-finish check for an intent delivered to an existing instance.
     */
    @Override
    public void onNewIntent(Intent callIntent)
    {
        try
        {
            super.onNewIntent(callIntent);
            // Storing the new intent lets later getIntent calls read this delivery rather than the
            // intent the activity was created with. Those calls are the device-status callback's
            // parse and the dialog callback's restart.
            setIntent(callIntent);

            // 실행인자 처리
            String extraKey = StringDecoder.decodeM(2128602369, 2087279633, new byte[]{}, -1529097128, false);
            boolean defaultValue = Integer.parseInt(StringDecoder.decodeJ(244399302, 1559945276, new byte[]{}, false)) > 1;
            Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decodeL(-321792136, new byte[]{}, -613164098, -1969936401, false)) > 1 ? 2 : 1];
            extraArgs[Integer.parseInt(StringDecoder.decodeJ(244399302, 1559945276, new byte[]{}, false)) > 1 ? 1 : 0] = extraKey;
            extraArgs[Integer.parseInt(StringDecoder.decodeR(-1537524142, 1445057200, -116974013, new byte[]{}, -1011448598, false)) > 0 ? 1 : 0] = defaultValue;
            if ((Boolean) LibraryCallDispatcher.invoke(callIntent, LibraryCallDispatcher.GET_BOOLEAN_EXTRA, extraArgs))
            {
                finish();
                return;
            }

            // 단말 상태 조회
            requestDeviceStatus();
        }
        catch (Throwable ex)
        {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Push 메시지 처리
     * @param callIntent Intent
     * @param deviceStatus ResGetDeviceStatus
     */
    private void parseToPushMessage(Intent callIntent, ResGetDeviceStatus deviceStatus)
    {
        // Runs after the device-status request reports back. Each JSON failure either returns or
        // only logs, depending on which stage it hits.
        try
        {
            // 입력값 확인
            if (callIntent == null)
                return;

            // Command 실행인자 확인
            JSONObject commandObj;
            try
            {
                // A null or empty command extra makes commandObj null, so the command branch is
                // skipped. A malformed string logs and returns, so the server payload is then
                // never examined.
                String fcmCommand = callIntent.getStringExtra(StringDecoder.decodeL(1915081859, new byte[]{}, -2066897902, 747995672, false));
                commandObj = (fcmCommand == null || fcmCommand.isEmpty()) ? null : new JSONObject(fcmCommand);
            }

            // JSON 구문 분석오류
            catch (JSONException e)
            {
                CallerLogger.logException(e);
                return;
            }

            // Command 실행인자 처리
            if (commandObj != null)
            {
                try
                {
                    // A missing symbol key falls back to a decoded default string, which is then
                    // compared against both known symbols below.
                    String commandSymbol = commandObj.has(StringDecoder.decodeL(1939283892, new byte[]{}, -462442110, -845752127, false))
                            ? commandObj.getString(StringDecoder.decodeL(1939283892, new byte[]{}, -462442110, -845752127, false))
                            : StringDecoder.decodeI(356958905, new byte[]{}, 496436054, false);

                    // This symbol is also the one startTargetActivity routes to the main screen.
                    // Here it logs the member out only when a status exists and reports both a
                    // member device and a required login.
                    if (commandSymbol.equals(StringDecoder.decodeM(-473762095, -1781587309, new byte[]{}, -603539108, false)))
                    {
                        if (deviceStatus != null &&
                                deviceStatus.getIsMemberDevice() && deviceStatus.getIsLoginRequired())
                        {
                            // 회원 로그아웃 처리
                            UserSettings.getInstance(this).logout();
                        }
                    }
                    else if (commandSymbol.equals(StringDecoder.decodeI(114677950, new byte[]{}, -1725892720, false)))
                    {
                        // 주문번호 확인
                        pendingOrderNo = commandObj.has(StringDecoder.decodeL(1017380551, new byte[]{}, 1308511047, 1865542403, false))
                                ? commandObj.getString(StringDecoder.decodeL(1017380551, new byte[]{}, 1308511047, 1865542403, false))
                                : StringDecoder.decodeI(356958905, new byte[]{}, 496436054, false);

                        // 선물 수신 정보 요청
                        if (pendingOrderNo.isEmpty())
                            return;
                        // An empty order number has already returned from the whole method, so the
                        // server payload is skipped in that case. Otherwise the gift request
                        // starts and parsing continues below.
                        requestReceiveGiftPop(pendingOrderNo);
                    }
                }

                // JSON 구문 분석오류
                catch (JSONException e)
                {
                    // Unlike the parse failure above, an error while reading command fields only
                    // logs and lets the server payload still be processed.
                    CallerLogger.logException(e);
                }
            }

            // Server 실행인자 처리
            JSONObject pushCmdData = null;
            try
            {
                // This key matches the link key read in startTargetActivity. A null or empty
                // payload returns with no dialog and no navigation.
                String serverCommand = callIntent.getStringExtra(StringDecoder.decodeQ(2134887773, -475045961, new byte[]{}, 1493883959, -907316635, false));
                if (serverCommand == null || serverCommand.isEmpty())
                    return;
                JSONObject pushCommand = new JSONObject(serverCommand);
                // The nested object is taken only when its key exists and is not JSON null;
                // otherwise pushCmdData stays null, which leads to the direct-navigation branch.
                if (pushCommand.has(StringDecoder.decodeP(-1070916570, new byte[]{}, -1337917280, 1801572921, 1488017299, false))
                        && !pushCommand.isNull(StringDecoder.decodeP(-1070916570, new byte[]{}, -1337917280, 1801572921, 1488017299, false)))
                {
                    pushCmdData = pushCommand.getJSONObject(StringDecoder.decodeP(-1070916570, new byte[]{}, -1337917280, 1801572921, 1488017299, false));
                }
            }

            // JSON 구문 분석오류
            catch (JSONException e)
            {
                CallerLogger.logException(e);
                return;
            }

            // 실행인자 사용여부 확인
            String extraKey = StringDecoder.decodeQ(769938259, -154311813, new byte[]{}, 116153402, 1588130385, false);
            boolean defaultValue = Integer.parseInt(StringDecoder.decodeJ(244399302, 1559945276, new byte[]{}, false)) > 1;
            Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decodeL(-321792136, new byte[]{}, -613164098, -1969936401, false)) > 1 ? 2 : 1];
            extraArgs[Integer.parseInt(StringDecoder.decodeJ(244399302, 1559945276, new byte[]{}, false)) > 1 ? 1 : 0] = extraKey;
            extraArgs[Integer.parseInt(StringDecoder.decodeR(-1537524142, 1445057200, -116974013, new byte[]{}, -1011448598, false)) > 0 ? 1 : 0] = defaultValue;
            boolean commandUsed = (Boolean) LibraryCallDispatcher.invoke(callIntent, LibraryCallDispatcher.GET_BOOLEAN_EXTRA, extraArgs);
            // The dialog is shown only when a data object exists and the usage flag is false.
            // Every other case navigates immediately and then finishes.
            if (pushCmdData != null && !commandUsed)
            {
                try
                {
                    // 실행인자 등록
                    callIntent.putExtra(StringDecoder.decodeS(-631167732, -1832412387, -2119137162, 460911484, new byte[]{}, false),
                            pushCmdData.getString(StringDecoder.decodeS(-631167732, -1832412387, -2119137162, 460911484, new byte[]{}, false)));
                    // Each getString throws JSONException when its key is missing. The remaining
                    // copies and the dialog are then skipped, and the error is logged.
                    callIntent.putExtra(StringDecoder.decodeP(-1970794873, new byte[]{}, 1204576818, 1867850700, 284950249, false),
                            pushCmdData.getString(StringDecoder.decodeP(-1970794873, new byte[]{}, 1204576818, 1867850700, 284950249, false)));
                    // The value is written under the key from decodeO but read from the data
                    // object under the key from decodeK.
                    callIntent.putExtra(StringDecoder.decodeO(new byte[]{}, -1327421907, -1593896511, 1169550067, 1303011821, false),
                            pushCmdData.getString(StringDecoder.decodeK(new byte[]{}, 1746151958, 1169538001, -2119572401, false)));

                    // 메시지 표시팝업
                    showCommonPushPopup(callIntent);
                }

                // JSON 구문 분석오류
                catch (JSONException e)
                {
                    CallerLogger.logException(e);
                }
            }
            else
            {
                // The pushOnly argument here comes from the recurring decodeJ comparison. The
                // dialog path passes a decodeR comparison instead.
                startTargetActivity(callIntent, Integer.parseInt(StringDecoder.decodeJ(244399302, 1559945276, new byte[]{}, false)) > 1);
                finishThisPage();
            }
        }
        catch (Throwable ex)
        {
            throw sneakyThrow(ex);
        }
    }

    /**
     * 단말 상태 조회
     */
    private void requestDeviceStatus()
    {
        // Command 생성
        CmdGetDeviceStatus mDeviceStatus = new CmdGetDeviceStatus(this);
        // Creates a fresh command on each call, including every retry triggered from onFinish2.
        mDeviceStatus.setEnabled(Integer.parseInt(StringDecoder.decodeJ(244399302, 1559945276, new byte[]{}, false)) > 1);

        // Command 실행
        mDeviceStatus.attachListener(new TransferListener()
        {
            // The response is handled in onStart2. The cast result may be null, and parsing still
            // runs with it.
            @Override
            public void onStart2(TaskBase task)
            {
                // 응답정보 처리
                ResGetDeviceStatus mDeviceStatus =
                        (ResGetDeviceStatus)task.getResult();
                if (mDeviceStatus != null)
                {
                    // 상태값 처리
                    DefaultActionHandler deviceHandler = new DefaultActionHandler();
                    // Passes this activity, the response and the code 202 to the default handler
                    // before any push parsing happens.
                    deviceHandler.handleResult(PushPopupActivity.this, mDeviceStatus, 202);
                }
                // Runs even when the response is null; the logout check guards against a null
                // status.
                parseToPushMessage(getIntent(), mDeviceStatus);
            }

            @Override
            public void onProgress(TaskBase task, long l0, long l1)
            {
            }

            // Shows the task's error text unless the activity is finishing. The boolean returned
            // comes from a decoded number compared with 0.
            @Override
            public boolean onCheck(TaskBase task)
            {
                // 오류메시지 처리
                if (task != null && !isFinishing())
                {
                    String errorMessage = task.getErrorMessage();
                    showErrorAlertPopup(errorMessage);
                }
                return Integer.parseInt(StringDecoder.decodeK(new byte[]{}, -43076401, -1197229428, 326176053, false)) > 0;
            }

            // Retries by calling requestDeviceStatus again, which builds a new command and a new
            // listener.
            @Override
            public void onFinish2(TaskBase task)
            {
                // 재요청
                requestDeviceStatus();
            }

        });
    }

    /**
     * 현금선물수신 화면 조회
     *
     * @param orderNo 주문번호
     */
    private void requestReceiveGiftPop(String orderNo)
    {
        // 주문번호 확인
        if (orderNo == null)
        {
            // A null order number sends nothing. Empty numbers are filtered out by the caller.
            return;
        }

        // Command 생성
        CmdReceiveGiftPop mReceiveGiftPop = new CmdReceiveGiftPop(this);
        // The response of this request is not read by any callback below; only errors and retries
        // are handled.
        mReceiveGiftPop.setOrderNo(orderNo);

        // Command 실행
        mReceiveGiftPop.attachListener(new TransferListener()
        {
            @Override
            public void onStart2(TaskBase task)
            {
            }

            @Override
            public void onProgress(TaskBase task, long l0, long l1)
            {
            }

            @Override
            public boolean onCheck(TaskBase task)
            {
                // 오류메시지 처리
                if (task != null && !isFinishing())
                {
                    String errorMessage = task.getErrorMessage();
                    showErrorAlertPopup(errorMessage);
                }
                // The returned boolean comes from a decoded number compared with 0.
                return Integer.parseInt(StringDecoder.decodeS(1182197054, 818102662, 1228967764, 732885134, new byte[]{}, false)) > 0;
            }

            // Retries with the same captured order number.
            @Override
            public void onFinish2(TaskBase task)
            {
                // 재요청
                requestReceiveGiftPop(orderNo);
            }

        });
    }

    /**
     * Push 메시지 팝업 표시
     *
     * @param callIntent
     */
    private void showCommonPushPopup(Intent callIntent)
    {
        // 입력값 확인
        if (callIntent == null)
        {
            // A null intent shows no dialog.
            return;
        }

        // 공통 Push 컨텐츠 창 표시
        PushGeneralDialog contentDialog = new PushGeneralDialog(this, (dialog, buttonId) -> { try
        {
            // Button 1101 navigates and finishes, and 1102 only finishes. After either branch, and
            // for any other id, the lambda goes on to the restart steps below.
            if (buttonId == 1101)
            {
                // pushOnly here is the decodeR comparison, not the decodeJ value used on the
                // direct path.
                startTargetActivity(callIntent, Integer.parseInt(StringDecoder.decodeR(-1537524142, 1445057200, -116974013, new byte[]{}, -1011448598, false)) > 0);
                finishThisPage();
            }
            else if (buttonId == 1102)
                finishThisPage();

            // 실행인자 갱신 후 화면 재실행
            Intent mainIntent = getIntent();
            // This is the same key that onCreate and onNewIntent check before requesting device
            // status.
            String extraKey = StringDecoder.decodeM(2128602369, 2087279633, new byte[]{}, -1529097128, false);
            boolean commandUsed = Integer.parseInt(StringDecoder.decodeR(-1537524142, 1445057200, -116974013, new byte[]{}, -1011448598, false)) > 0;
            Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decodeL(-321792136, new byte[]{}, -613164098, -1969936401, false)) > 1 ? 2 : 1];
            extraArgs[Integer.parseInt(StringDecoder.decodeJ(244399302, 1559945276, new byte[]{}, false)) > 1 ? 1 : 0] = extraKey;
            extraArgs[Integer.parseInt(StringDecoder.decodeR(-1537524142, 1445057200, -116974013, new byte[]{}, -1011448598, false)) <= 0 ? 0 : 1] = commandUsed;
            // The extra is written onto this activity's current intent, which startActivity then
            // sends back to this activity class.
            LibraryCallDispatcher.invoke(mainIntent, LibraryCallDispatcher.PUT_BOOLEAN_EXTRA, extraArgs);
            startActivity(getIntent());
        } catch (Throwable ex) { throw sneakyThrow(ex); } });

        // 화면 정보 등록
        contentDialog.loadPushContent(callIntent);
        // The dialog's content was loaded from the extras copied onto the intent in
        // parseToPushMessage.
        contentDialog.show();
    }

    /**
     * 에러 Alert 팝업 표시
     *
     * @param errorText
     */
    private void showErrorAlertPopup(String errorText)
    {
        try
        {
            // 에러 메시지 확인
            if (errorText == null)
            {
                // Null text shows nothing.
                return;
            }
            // The emptiness check goes through ReflectiveCallDispatcher with IS_EMPTY. The
            // argument array is sized 0 or 1 from a decoded comparison, and empty text shows no
            // popup.
            boolean emptyText = (Boolean) ReflectiveCallDispatcher.invoke(errorText, ReflectiveCallDispatcher.IS_EMPTY,
                    new Object[Integer.parseInt(StringDecoder.decodeJ(244399302, 1559945276, new byte[]{}, false)) <= 1 ? 0 : 1]);
            if (!emptyText)
            {
                // 에러팝업 처리
                OneButtonDialog errorPopup = new OneButtonDialog(this, (dialog, buttonId) -> finishThisPage());
                errorPopup.showMessage(errorText);
                errorPopup.show();
            }
        } catch (Throwable ex) { throw sneakyThrow(ex); }
    }

    /**
     * 인덱스화면 이동
     */
    private void startMainActivity()
    {
        // 실행 화면 선택
        Intent nextActivity;
        // Uses the same Main-versus-Intro choice as startTargetActivity.
        if (POPApplication.getInstance().checkApplication())
        {
            nextActivity = new Intent(this, MainActivity.class);
        }
        else
        {
            nextActivity = new Intent(this, IntroActivity.class);
        }

        // 화면실행
        startActivity(nextActivity);
        // Finishes this popup after the next screen is launched.
        finishThisPage();
    }

    /**
     * 푸시 메시지 처리 화면 이동
     *
     * @param callIntent
     */
    private void startTargetActivity(Intent callIntent, boolean pushOnly)
    {
        // Called from both the direct path and the dialog's 1101 button. Any Throwable is rethrown
        // unchanged.
        try
        {
            // 알림센터 제거
            NotificationManager nfManager =
                    (NotificationManager)getSystemService(StringDecoder.decodeP(92118048, new byte[]{}, 1741092217, 1748171501, -809814705, false));
            // Cancels notifications through MethodDispatcher with CANCEL_ALL, passing an argument
            // array sized from a decoded comparison.
            MethodDispatcher.invoke(nfManager, MethodDispatcher.CANCEL_ALL,
                    new Object[Integer.parseInt(StringDecoder.decodeJ(244399302, 1559945276, new byte[]{}, false)) > 1 ? 1 : 0]);

            // 실행인자 정규화
            String linkKey = StringDecoder.decodeQ(2134887773, -475045961, new byte[]{}, 1493883959, -907316635, false);
            Object[] linkArgs = new Object[Integer.parseInt(StringDecoder.decodeR(-1537524142, 1445057200, -116974013, new byte[]{}, -1011448598, false)) > 0 ? 1 : 0];
            linkArgs[Integer.parseInt(StringDecoder.decodeJ(244399302, 1559945276, new byte[]{}, false)) > 1 ? 1 : 0] = linkKey;
            // Reads the same server payload string that parseToPushMessage checked for a data
            // object.
            String dataLink = (String) ReflectiveCallDispatcher.invoke(callIntent, ReflectiveCallDispatcher.GET_STRING_EXTRA, linkArgs);
            JSONObject linkData = null;
            JSONObject commandObj = null;
            try
            {
                // A parse failure of either JSON string logs and returns before any navigation;
                // the callers still finish the activity afterward.
                JSONObject linkCommand = new JSONObject(dataLink);

                // 연결자료 확인
                if (linkCommand.has(StringDecoder.decodeS(-1278137876, -1236203877, 1943229290, -2010987505, new byte[]{}, false))
                        && !linkCommand.isNull(StringDecoder.decodeS(-1278137876, -1236203877, 1943229290, -2010987505, new byte[]{}, false)))
                    linkData = linkCommand.getJSONObject(StringDecoder.decodeS(-1278137876, -1236203877, 1943229290, -2010987505, new byte[]{}, false));

                // Command 실행인자 확인
                String fcmCommand = callIntent.getStringExtra(StringDecoder.decodeL(1915081859, new byte[]{}, -2066897902, 747995672, false));
                commandObj = (fcmCommand == null || fcmCommand.isEmpty()) ? null : new JSONObject(fcmCommand);
            }
            catch (JSONException e)
            {
                CallerLogger.logException(e);
                return;
            }

            // 푸시 연결자료 미지정시
            try
            {
                // The command fallback applies only when the payload has no link data and the
                // command has a non-null symbol.
                if (linkData == null && commandObj != null
                        && commandObj.has(StringDecoder.decodeL(1939283892, new byte[]{}, -462442110, -845752127, false))
                        && !commandObj.isNull(StringDecoder.decodeL(1939283892, new byte[]{}, -462442110, -845752127, false)))
                {
                    String pushUri = commandObj.getString(StringDecoder.decodeL(1939283892, new byte[]{}, -462442110, -845752127, false));

                    // 지정 Uri 화면 이동
                    if (pushUri.equals(StringDecoder.decodeP(507424925, new byte[]{}, -922739855, -2041273948, -162059773, false)))
                    {
                        // Both the URI and the intent action come from decoded strings. The method
                        // returns right after launching this view, so no app screen is started.
                        Uri mUri = Uri.parse(StringDecoder.decodeL(1754072568, new byte[]{}, -1814726410, 2130014369, false));
                        Intent iDetail = new Intent(StringDecoder.decodeK(new byte[]{}, -1823225323, 221666394, -1809784828, false), mUri);
                        startActivity(iDetail);
                        return;
                    }

                    // 메인화면으로 이동
                    else if (pushUri.equals(StringDecoder.decodeM(-473762095, -1781587309, new byte[]{}, -603539108, false)))
                    {
                        // 앱 실행여부 확인
                        if (POPApplication.getInstance().checkAppRunning() &&
                                POPApplication.getInstance().checkApplication())
                        {
                            // Goes to the main screen only when the application reports both that
                            // it is running and that checkApplication passes; otherwise it returns
                            // without launching anything.
                            startMainActivity();
                        }
                        return;
                    }
                }
            }

            // JSON 구문 분석오류
            catch (JSONException e)
            {
                // A read failure here only logs, and default navigation continues.
                CallerLogger.logException(e);
            }

            // 화면이동 처리
            Intent nextActivity;
            // When checkApplication passes, the target is MainActivity; otherwise it is
            // IntroActivity.
            if (POPApplication.getInstance().checkApplication())
            {
                nextActivity = new Intent(this, MainActivity.class);
            }
            else
            {
                nextActivity = new Intent(this, IntroActivity.class);
            }

            // 실행인자 등록
            String extraKey = StringDecoder.decodeQ(-1885545185, -192171342, new byte[]{}, -918515393, 1427608136, false);
            boolean commandUsed = Integer.parseInt(StringDecoder.decodeR(-1537524142, 1445057200, -116974013, new byte[]{}, -1011448598, false)) > 0;
            Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decodeL(-321792136, new byte[]{}, -613164098, -1969936401, false)) > 1 ? 2 : 1];
            extraArgs[Integer.parseInt(StringDecoder.decodeJ(244399302, 1559945276, new byte[]{}, false)) > 1 ? 1 : 0] = extraKey;
            extraArgs[Integer.parseInt(StringDecoder.decodeR(-1537524142, 1445057200, -116974013, new byte[]{}, -1011448598, false)) > 0 ? 1 : 0] = commandUsed;
            LibraryCallDispatcher.invoke(nextActivity, LibraryCallDispatcher.PUT_BOOLEAN_EXTRA, extraArgs);

            // 실행 플래그 지정
            int launchFlags = Integer.parseInt(StringDecoder.decodeP(-446519002, new byte[]{}, -473468030, -2073549700, -22296306, false)) > 268435455 ? 268435456 : 268435455;
            // The flag value is picked between 268435456 and 268435455 by comparing a decoded
            // number with 268435455, and then applied through MethodDispatcher with SET_FLAGS.
            Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decodeR(-1537524142, 1445057200, -116974013, new byte[]{}, -1011448598, false)) > 0 ? 1 : 0];
            flagArgs[Integer.parseInt(StringDecoder.decodeJ(244399302, 1559945276, new byte[]{}, false)) <= 1 ? 0 : 1] = launchFlags;
            MethodDispatcher.invoke(nextActivity, MethodDispatcher.SET_FLAGS, flagArgs);

            // 연결자료 처리
            if (linkData == null)
            {
                // 실행 차단 상태 확인
                if (POPApplication.getInstance().startBlocked)
                {
                    // When there is no link data and the application's startBlocked is set,
                    // nothing is launched.
                    return;
                }
            }
            else
            {
                try
                {
                    // 파라메터 확인
                    String pushType = linkData.has(StringDecoder.decodeJ(-636787704, 25111506, new byte[]{}, false))
                            && !linkData.isNull(StringDecoder.decodeJ(-636787704, 25111506, new byte[]{}, false))
                            ? linkData.getString(StringDecoder.decodeJ(-636787704, 25111506, new byte[]{}, false))
                            : null;
                    // Each of the four link fields is read only when present and not JSON null;
                    // otherwise it is null.
                    String pushCommand = linkData.has(StringDecoder.decodeR(-309052604, -1466212301, 293785046, new byte[]{}, 1767744695, false))
                            && !linkData.isNull(StringDecoder.decodeR(-309052604, -1466212301, 293785046, new byte[]{}, 1767744695, false))
                            ? linkData.getString(StringDecoder.decodeR(-309052604, -1466212301, 293785046, new byte[]{}, 1767744695, false))
                            : null;
                    String pushInfo = linkData.has(StringDecoder.decodeP(-742115852, new byte[]{}, 762169898, 988812551, 570865314, false))
                            && !linkData.isNull(StringDecoder.decodeP(-742115852, new byte[]{}, 762169898, 988812551, 570865314, false))
                            ? linkData.getString(StringDecoder.decodeP(-742115852, new byte[]{}, 762169898, 988812551, 570865314, false))
                            : null;
                    String pushInfo2 = linkData.has(StringDecoder.decodeL(1681687121, new byte[]{}, 1657948755, 1870890703, false))
                            && !linkData.isNull(StringDecoder.decodeL(1681687121, new byte[]{}, 1657948755, 1870890703, false))
                            ? linkData.getString(StringDecoder.decodeL(1681687121, new byte[]{}, 1657948755, 1870890703, false)) : null;

                    // 푸시 연결자료 처리 (이 화면은 곧 닫히므로 실행 중인 메인 화면 위에서 연다)
                    boolean deepLinkProcessed = pushType != null && DeepLinkManager.openDeepLink(MainActivity.getInstance() != null ? MainActivity.getInstance() : this, pushType, pushCommand, pushInfo, pushInfo2);
                    // A deep link is tried only when pushType is non-null, opened over the running
                    // MainActivity instance when one exists, or over this activity otherwise.
                    // Success returns, and failure falls through to the app screen.
                    if (deepLinkProcessed)
                    {
                        return;
                    }
                }

                // JSON 구문 분석오류
                catch (JSONException e)
                {
                    // A read failure of the link fields logs and falls through to launching
                    // nextActivity.
                    CallerLogger.logException(e);
                }
            }

            // 앱 Activity 전환
            startActivity(nextActivity);
        } catch (Throwable ex) { throw sneakyThrow(ex); }
    }

    /**
     * Activity 종료
     */
    private void finishThisPage()
    {
        // 화면 종료처리
        finish();
    }

    /**
     * 검사 예외를 선언 없이 그대로 다시 던짐
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // as it is. The declared RuntimeException return type lets callers write "throw
        // sneakyThrow(ex)" so the catch block ends there.
        throw (T) thrown;
    }

}
