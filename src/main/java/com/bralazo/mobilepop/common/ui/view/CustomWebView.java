/*
 * Wraps an Android WebView with the app's defaults and two JavaScript bridges. JsInterface
 * forwards page calls to POPApplication.exec, while JsMessageHandler decrypts incoming messages,
 * stores account details in UserSettings and reports each one to a JsCallback, showing an alert
 * first when the message carries text. The constructor applies the settings, cookie handling and
 * an alert-logging chrome client, and it builds the loading dialog and the timeout task.
 * showLoadingPopup posts that task and closeLoadingPopup cancels it; if the task runs, it stops
 * loading and shows an error alert that ends in the TimeoutListener. callJS and loadPostUrl send
 * data the other way, as evaluated script and as an encrypted form POST, with many keys, constants
 * and call targets resolved at run time through StringDecoder and the dispatcher classes.
 */
package com.bralazo.mobilepop.common.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.OneButtonDialog;
import unnamed.CommonUtils;
import unnamed.MethodDispatcher;
import unnamed.ApiCallDispatcher;
import unnamed.ReflectiveCallDispatcher;
import unnamed.LibraryCallDispatcher;
import unnamed.StringDecoder;
import unnamed.AesHelper;
import unnamed.LoadingDialog;
import unnamed.CallerLogger;
import unnamed.UserSettings;

/**
 * 팝 web wrapping client.
 */
public class CustomWebView extends WebView {
    /**
     * Bridge object: call takes encrypted text from page script, and handleMessage turns the
     * decoded JSON into stored settings and a JsCallback result. activity supplies the UI thread
     * and the dialog context, and callback receives every outcome.
     */
    public static class JsMessageHandler {
        /**
         * Public and mutable, so a caller can change the activity or callback after construction.
         * Both must be non-null by the time a message arrives, because handleMessage and the
         * dialog use them directly.
         */
        public Activity activity;
        public JsCallback callback;

        public JsMessageHandler(Activity activity, JsCallback callback) {
            this.activity = activity;
            this.callback = callback;
        }

        /**
         * Must run on the UI thread because it may build and show a dialog, which is why call
         * posts it there. A null message goes straight to onResult(null, null). Otherwise the
         * fields are read, account and password may be saved, and the callback fires either at
         * once or after the alert is dismissed.
         */
        public void handleMessage(final JSONObject message) {
            try {
                if (message == null) {
                    callback.onResult(null, null);
                    return;
                }

                // Each of these stays null when its key is missing or JSON null. It also stays
                // null when a JSONException stops reading part way, so later steps see only what
                // was read before the failure.
                String id = null;
                JSONObject user = null;
                String msg = null;
                String account = null;
                String password = null;

                try {
                    // The key is decoded anew for each of has, isNull and getString. The value is
                    // taken only when the key exists and is not JSON null.
                    if (message.has(StringDecoder.decodeText3(new byte[]{}, -1824225320, -481824977, -1342760771, 1410091305, false)) && !message.isNull(StringDecoder.decodeText3(new byte[]{}, -1824225320, -481824977, -1342760771, 1410091305, false)))
                        id = message.getString(StringDecoder.decodeText3(new byte[]{}, -1824225320, -481824977, -1342760771, 1410091305, false));
                    // user must be a nested object. Any other value makes getJSONObject throw
                    // JSONException, which skips the remaining reads, msg included.
                    if (message.has(StringDecoder.decodeText12(-1224331756, 1141489853, new byte[]{}, false)) && !message.isNull(StringDecoder.decodeText12(-1224331756, 1141489853, new byte[]{}, false)))
                        user = message.getJSONObject(StringDecoder.decodeText12(-1224331756, 1141489853, new byte[]{}, false));
                    if (message.has(StringDecoder.decodeText2(-305411482, new byte[]{}, -1653011919, -1768365441, 838921945, false)) && !message.isNull(StringDecoder.decodeText2(-305411482, new byte[]{}, -1653011919, -1768365441, 838921945, false)))
                        msg = message.getString(StringDecoder.decodeText2(-305411482, new byte[]{}, -1653011919, -1768365441, 838921945, false));
                    // account and password come only from inside user, so without a user object
                    // both stay null.
                    if (user != null) {
                        if (user.has(StringDecoder.decodeText3(new byte[]{}, -1958750769, 165271733, 826281910, 1001106609, false))
                                && !user.isNull(StringDecoder.decodeText3(new byte[]{}, -1958750769, 165271733, 826281910, 1001106609, false)))
                            account = user.getString(StringDecoder.decodeText3(new byte[]{}, -1958750769, 165271733, 826281910, 1001106609, false));
                        if (user.has(StringDecoder.decodeText9(new byte[]{}, -1652756009, 89211262, false)) && !user.isNull(StringDecoder.decodeText9(new byte[]{}, -1652756009, 89211262, false)))
                            password = user.getString(StringDecoder.decodeText9(new byte[]{}, -1652756009, 89211262, false));
                    }

                    // Logs the message text behind a decoded prefix, and only when msg was found.
                    if (msg != null) CallerLogger.logDebug(StringDecoder.decodeText11(662691150, 587136107, 1236721159, new byte[]{}, -432855027, false) + msg);
                } catch (JSONException e) {
                    // The failure is recorded in Crashlytics through LibraryCallDispatcher, and
                    // handling goes on with whatever fields were already read. The argument
                    // array's length and slot come from decoded numbers.
                    FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.getCrashlyticsCode,
                            new Object[Integer.parseInt(StringDecoder.decodeText11(1452542921, -200073833, -149932684, new byte[]{}, 874341971, false)) > 1 ? 1 : 0]);
                    Object[] exceptionArgs = new Object[Integer.parseInt(StringDecoder.decodeText5(new byte[]{-23}, 932216426, -519690139, -1327008877, false)) > 0 ? 1 : 0];
                    exceptionArgs[Integer.parseInt(StringDecoder.decodeText11(1452542921, -200073833, -149932684, new byte[]{}, 874341971, false)) > 1 ? 1 : 0] = e;
                    LibraryCallDispatcher.dispatchLibraryCall(crashlytics, LibraryCallDispatcher.recordExceptionCode, exceptionArgs);
                }

                // The value is wrapped in an argument array sized and indexed from decoded
                // numbers, then checked through the isEmptyCode dispatch. Only when the returned
                // Boolean is false is the value written to UserSettings; when it is true, the
                // stored account is left as it was.
                Object[] accountArgs = new Object[Integer.parseInt(StringDecoder.decodeText5(new byte[]{-23}, 932216426, -519690139, -1327008877, false)) > 0 ? 1 : 0];
                accountArgs[Integer.parseInt(StringDecoder.decodeText11(1452542921, -200073833, -149932684, new byte[]{}, 874341971, false)) > 1 ? 1 : 0] = account;
                if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.isEmptyCode, accountArgs)) UserSettings.getInstance(activity).setAccount(account);
                Object[] passwordArgs = new Object[Integer.parseInt(StringDecoder.decodeText5(new byte[]{-23}, 932216426, -519690139, -1327008877, false)) > 0 ? 1 : 0];
                passwordArgs[Integer.parseInt(StringDecoder.decodeText11(1452542921, -200073833, -149932684, new byte[]{}, 874341971, false)) > 1 ? 1 : 0] = password;
                // The password follows the same rule on its own, so one of the pair can be saved
                // without the other.
                if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.isEmptyCode, passwordArgs))
                    UserSettings.getInstance(activity).setPassword(password);

                // The same Boolean check on msg picks the ending. True sends the result straight
                // to the callback; false shows msg in a dialog and sends the result when the
                // button is pressed.
                Object[] msgArgs = new Object[Integer.parseInt(StringDecoder.decodeText5(new byte[]{-23}, 932216426, -519690139, -1327008877, false)) > 0 ? 1 : 0];
                msgArgs[Integer.parseInt(StringDecoder.decodeText11(1452542921, -200073833, -149932684, new byte[]{}, 874341971, false)) <= 1 ? 0 : 1] = msg;
                if ((Boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.isEmptyCode, msgArgs)) {
                    callback.onResult(id, message);
                } else {
                    showAlertThenCallback(msg, id, message);
                }
            } catch (Throwable thrown) {
                // Any failure, checked or not, is rethrown unchanged through sneakyThrow. The
                // throw keyword only satisfies the compiler, since sneakyThrow never returns.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * The callback is deferred to the dialog's button listener, so onResult runs only after
         * the user presses it, with the same id and message.
         */
        public void showAlertThenCallback(final String msg, final String id, final JSONObject message) {
            OneButtonDialog alert = new OneButtonDialog(activity, (dialog, which) -> callback.onResult(id, message));
            alert.setMessage(msg);
            alert.show();
        }

        /**
         * Called from page script on a WebView background thread rather than the UI thread, hence
         * the runOnUiThread post. It returns the decrypted text, not the parsed object, so the
         * page gets its plain payload back even when parsing fails.
         */
        @JavascriptInterface
        public String call(String input) {
            try {
                // If decryption throws, the error leaves call through the outer handler and no
                // message is posted.
                String str = AesHelper.decrypt(activity, input);

                JSONObject message;
                try {
                    // Text that is not a JSON object is recorded in Crashlytics and becomes a null
                    // message, which handleMessage answers with onResult(null, null).
                    message = new JSONObject(str);
                } catch (Exception e) {
                    FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.getCrashlyticsCode,
                            new Object[Integer.parseInt(StringDecoder.decodeText11(1452542921, -200073833, -149932684, new byte[]{}, 874341971, false)) > 1 ? 1 : 0]);
                    Object[] exceptionArgs = new Object[Integer.parseInt(StringDecoder.decodeText5(new byte[]{-23}, 932216426, -519690139, -1327008877, false)) > 0 ? 1 : 0];
                    exceptionArgs[Integer.parseInt(StringDecoder.decodeText11(1452542921, -200073833, -149932684, new byte[]{}, 874341971, false)) <= 1 ? 0 : 1] = e;
                    LibraryCallDispatcher.dispatchLibraryCall(crashlytics, LibraryCallDispatcher.recordExceptionCode, exceptionArgs);
                    message = null;
                }

                // Copied into a final local because message is assigned in two branches and so
                // cannot be captured by the lambda.
                final JSONObject _message = message;
                this.activity.runOnUiThread(() -> handleMessage(_message));

                return str;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Also exposed to script. It returns the callback's summary, so the JsCallback decides
         * what the page sees as this object's string form.
         */
        @Override
        @JavascriptInterface
        public String toString() {
            return callback.getSummary();
        }

        /**
         * Casts to the erased type parameter T, so the compiler treats the throw as unchecked and
         * a checked Throwable leaves without a throws clause. It always throws and never returns
         * the RuntimeException its signature names.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Second bridge, registered in setCommonWebViewSettings. callFromJS hands the method name and
     * input to POPApplication.exec on the calling background thread and returns its String result
     * to script unchanged.
     */
    public static class JsInterface {
        @JavascriptInterface
        public String callFromJS(final String method, final String input) {
            POPApplication app = POPApplication.getInstance();
            return app.exec(method, input);
        }

        @Override
        @JavascriptInterface
        public String toString() {
            // Returns decoded text, which script sees as this object's string form.
            return StringDecoder.decodeText2(890177393, new byte[]{}, 1773935278, -2049006106, 877851001, false);
        }
    }


    /**
     * Notified when the user presses the button on the network error alert that follows a loading
     * timeout.
     */
    public interface TimeoutListener {
        void onTimeout();
    }


    /**
     * Implemented by the owner of a JsMessageHandler. onResult gets the message id, which may be
     * null, and the parsed message, which is null when the input was missing or could not be
     * parsed.
     */
    public interface JsCallback {
        void onResult(String messageId, JSONObject message);

        String getSummary();
    }


    /**
     * Set by setWebViewTimeOutListener and cleared by destroy. It is read only when the error
     * alert's button is pressed, so it may change while the alert is open.
     */
    public TimeoutListener timeoutListener;
    /**
     * Created during construction, and rebuilt lazily by showLoadingPopup after closeLoadingPopup
     * or destroy has set it to null.
     */
    public LoadingDialog loadingPopup;


    /**
     * Delegates with null attributes so both constructors apply the same setup.
     */
    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCommonWebViewSettings();
    }

    /**
     * A null message shows nothing, so timeoutListener is not called in that case.
     */
    private void showErrorAlertPopup(String msg) {
        if (msg == null) return;
        OneButtonDialog alert = new OneButtonDialog(getContext(), (dialog, which) -> {
            if (timeoutListener != null) {
                timeoutListener.onTimeout();
            }
        });
        alert.setMessage(msg);
        alert.show();
    }

    /**
     * Runs once from the constructor. Besides the settings, it assigns loadingPopup and
     * loadingTimeoutTask, so both exist as soon as construction finishes.
     */
    private void setCommonWebViewSettings() {
        try {
            Boolean enabled = true;

            // 디스패처를 통한 WebSettings 플래그 설정
            WebSettings settings = getSettings();
            // Each flag is true when its decoded number is positive. It is wrapped in an argument
            // array whose length and slot also come from decoded numbers, then applied to
            // WebSettings through the dispatcher code for that setting.
            boolean flag = Integer.parseInt(StringDecoder.decodeText1(-510279488, new byte[]{}, -304423924, false)) > 0;
            Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decodeText1(-510279488, new byte[]{}, -304423924, false)) > 0 ? 1 : 0];
            flagArgs[Integer.parseInt(StringDecoder.decodeText2(-1578938507, new byte[]{}, 2102251794, 181524132, -204444719, false)) > 1 ? 1 : 0] = flag;
            ApiCallDispatcher.dispatch(settings, ApiCallDispatcher.webSettingCode1, flagArgs);

            WebSettings settings1 = getSettings();
            boolean flag1 = Integer.parseInt(StringDecoder.decodeText1(-510279488, new byte[]{}, -304423924, false)) > 0;
            Object[] flagArgs1 = new Object[Integer.parseInt(StringDecoder.decodeText1(-510279488, new byte[]{}, -304423924, false)) > 0 ? 1 : 0];
            flagArgs1[Integer.parseInt(StringDecoder.decodeText2(-1578938507, new byte[]{}, 2102251794, 181524132, -204444719, false)) > 1 ? 1 : 0] = flag1;
            ApiCallDispatcher.dispatch(settings1, ApiCallDispatcher.webSettingCode2, flagArgs1);

            WebSettings settings2 = getSettings();
            boolean flag2 = Integer.parseInt(StringDecoder.decodeText1(-510279488, new byte[]{}, -304423924, false)) > 0;
            Object[] flagArgs2 = new Object[Integer.parseInt(StringDecoder.decodeText1(-510279488, new byte[]{}, -304423924, false)) > 0 ? 1 : 0];
            flagArgs2[Integer.parseInt(StringDecoder.decodeText2(-1578938507, new byte[]{}, 2102251794, 181524132, -204444719, false)) > 1 ? 1 : 0] = flag2;
            MethodDispatcher.invokeDispatch(settings2, MethodDispatcher.webSettingCode3, flagArgs2);

            // From here the argument arrays are written inline: flag3 is computed as before, and
            // enabled is fixed to true.
            WebSettings settings3 = getSettings();
            boolean flag3 = Integer.parseInt(StringDecoder.decodeText1(-510279488, new byte[]{}, -304423924, false)) > 0;
            ApiCallDispatcher.dispatch(settings3, ApiCallDispatcher.webSettingCode4, new Object[]{flag3});

            ApiCallDispatcher.dispatch(getSettings(), ApiCallDispatcher.webSettingCode5, new Object[]{enabled});

            // Two integer settings, 2 and 0, pass through different dispatchers; the codes decide
            // which settings they set.
            LibraryCallDispatcher.dispatchLibraryCall(getSettings(), LibraryCallDispatcher.configInt114, new Object[]{2});

            MethodDispatcher.invokeDispatch(getSettings(), MethodDispatcher.dispatchCode25, new Object[]{0});

            // Starting zoom of 1 percent, a white background, a hardware layer and no overscroll
            // effect.
            setInitialScale(1);
            setBackgroundResource(R.color.white);
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
            setOverScrollMode(View.OVER_SCROLL_NEVER);

            // 쿠키 매니저
            CookieManager cookieManager = (CookieManager) MethodDispatcher.invokeDispatch(null, MethodDispatcher.getCookieManagerCode, new Object[0]);
            ApiCallDispatcher.dispatch(cookieManager, ApiCallDispatcher.setAcceptCookieCode, new Object[]{enabled});
            MethodDispatcher.invokeDispatch(cookieManager, MethodDispatcher.dispatchCode38, new Object[]{this, enabled});

            // 자바스크립트 alert 로그
            setWebChromeClient(new WebChromeClient() {
                // Only logs the alert. The log text is the decoded prefix plus the alert message,
                // built by reflective StringBuilder appends, and super handles the alert so the
                // default WebView behavior is kept.
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    try {
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringDecoder.decodeText3(new byte[]{}, 209168178, -1497949123, 637056814, -2068807745, false);
                        Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeText4(804246365, -241423250, new byte[]{}, -2349799, false)) > 0 ? 1 : 0];
                        prefixArgs[Integer.parseInt(StringDecoder.decodeText5(new byte[]{72}, -932033107, -51368668, 977522482, false)) > 1 ? 1 : 0] = prefix;
                        StringBuilder prefixed = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder, ReflectiveCallDispatcher.appendCode, prefixArgs);
                        Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decodeText4(804246365, -241423250, new byte[]{}, -2349799, false)) > 0 ? 1 : 0];
                        messageArgs[Integer.parseInt(StringDecoder.decodeText5(new byte[]{72}, -932033107, -51368668, 977522482, false)) > 1 ? 1 : 0] = message;
                        CallerLogger.logDebug((String) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall(prefixed, ReflectiveCallDispatcher.appendCode, messageArgs),
                                ReflectiveCallDispatcher.toStringCode,
                                new Object[Integer.parseInt(StringDecoder.decodeText5(new byte[]{72}, -932033107, -51368668, 977522482, false)) <= 1 ? 0 : 1]));
                        return super.onJsAlert(view, url, message, result);
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }
            });

            // Makes JsInterface reachable from page script under a decoded name. It is added in
            // the constructor, before any page can be loaded.
            addJavascriptInterface(new JsInterface(), StringDecoder.decodeText6(-346863493, -2076987615, 395584850, new byte[]{}, false));

            // Built here so the first showLoadingPopup can show it without creating one.
            loadingPopup = new LoadingDialog(getContext());

            // Posted by showLoadingPopup and removed by closeLoadingPopup and destroy. When it
            // runs, it stops the current load and shows a network error alert.
            loadingTimeoutTask = () -> {
                try {
                    stopLoading();
                    Context context = getContext();
                    // The resource id is one of two network error strings, chosen by comparing a
                    // decoded number with a fixed constant.
                    int messageResId = Integer.parseInt(StringDecoder.decodeText7(-1670796839, 131820086, -439549027, -518042252, new byte[]{}, false)) <= 2131821715
                            ? R.string.popup_error_network : R.string.popup_error_network_desc;
                    Object[] resArgs = new Object[Integer.parseInt(StringDecoder.decodeText1(-510279488, new byte[]{}, -304423924, false)) > 0 ? 1 : 0];
                    resArgs[Integer.parseInt(StringDecoder.decodeText2(-1578938507, new byte[]{}, 2102251794, 181524132, -204444719, false)) <= 1 ? 0 : 1] = messageResId;
                    // The string is looked up on the view's context through getStringCode and then
                    // shown; pressing its dialog button calls timeoutListener.
                    showErrorAlertPopup((String) ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.getStringCode, resArgs));
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            };
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Declared without an initializer, so the value assigned during construction stays. destroy
     * sets it to null.
     */
    public Runnable loadingTimeoutTask;


    /**
     * Sends encryptedMsg to the named page function. The message is URL-encoded, combined with
     * functionName and a decoded format string through formatCode, and the resulting script runs
     * with evaluateJavascript without waiting for a result.
     */
    public void callJS(String functionName, String encryptedMsg) {
        try {
            // The encoded form, not the raw text, is what reaches the page.
            encryptedMsg = CommonUtils.encodeUrlComponent(encryptedMsg);

            String format = StringDecoder.decodeText3(new byte[]{}, -1437560762, -95479133, -1129421685, -1545144211, false);
            // Array sizes and slots are computed from decoded numbers. callArgs carries the format
            // string and the formatArgs array, which holds functionName and the encoded message.
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText6(-646703889, -425297035, 1423099982, new byte[]{}, false)) > 1 ? 2 : 1];
            formatArgs[Integer.parseInt(StringDecoder.decodeText2(-1578938507, new byte[]{}, 2102251794, 181524132, -204444719, false)) > 1 ? 1 : 0] = functionName;
            formatArgs[Integer.parseInt(StringDecoder.decodeText1(-510279488, new byte[]{}, -304423924, false)) > 0 ? 1 : 0] = encryptedMsg;
            Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeText6(-646703889, -425297035, 1423099982, new byte[]{}, false)) > 3 ? 3 : 2];
            callArgs[Integer.parseInt(StringDecoder.decodeText2(-1578938507, new byte[]{}, 2102251794, 181524132, -204444719, false)) > 1 ? 1 : 0] = format;
            callArgs[Integer.parseInt(StringDecoder.decodeText1(-510279488, new byte[]{}, -304423924, false)) <= 0 ? 0 : 1] = formatArgs;
            String newUrl = (String) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.formatCode, callArgs);

            evaluateJavascript(newUrl, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Always cancels the pending timeout first. The popup is kept when the context is an Activity
     * and the dispatchCode175 check on it returns true. Otherwise it is dismissed and dropped, so
     * the next showLoadingPopup builds a fresh one.
     */
    public void closeLoadingPopup() {
        try {
            CommonUtils.removeCallbacks(loadingTimeoutTask);

            if (getContext() instanceof Activity && (Boolean) MethodDispatcher.invokeDispatch((Activity) getContext(), MethodDispatcher.dispatchCode175,
                    new Object[Integer.parseInt(StringDecoder.decodeText2(-1578938507, new byte[]{}, 2102251794, 181524132, -204444719, false)) <= 1 ? 0 : 1])) {
                return;
            }

            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void destroy() {
        // The WebView is destroyed first, then the popup, the pending timeout and the listener are
        // released. Removing the task means a pending timeout cannot fire after destroy.
        super.destroy();

        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }

        if (loadingTimeoutTask != null) {
            CommonUtils.removeCallbacks(loadingTimeoutTask);
            loadingTimeoutTask = null;
        }

        timeoutListener = null;

        loadingPopup = null;
    }

    /**
     * Returns silently when url or bodyMap is null. Five entries are put into bodyMap itself
     * through putCode, so the caller's own map is changed. The whole map becomes JSON and is
     * encrypted, and only the cipher text is posted.
     */
    public void loadPostUrl(String url, HashMap<String, Object> bodyMap) {
        try {
            if (url == null || bodyMap == null) return;

            // Each entry is a key/value pair in an argument array. The first three use computed
            // slots, the fourth fixed slots 0 and 1, and the fifth an inline array.
            Object[] entry = new Object[Integer.parseInt(StringDecoder.decodeText6(-646703889, -425297035, 1423099982, new byte[]{}, false)) > 3 ? 3 : 2];
            entry[Integer.parseInt(StringDecoder.decodeText2(-1578938507, new byte[]{}, 2102251794, 181524132, -204444719, false)) > 1 ? 1 : 0] = StringDecoder.decodeText4(648397834, -1696093554, new byte[]{}, -1099476165, false);
            entry[Integer.parseInt(StringDecoder.decodeText1(-510279488, new byte[]{}, -304423924, false)) > 0 ? 1 : 0] = StringDecoder.decodeText1(1873347634, new byte[]{}, -2003914493, false);
            MethodDispatcher.invokeDispatch(bodyMap, MethodDispatcher.putCode, entry);

            entry = new Object[Integer.parseInt(StringDecoder.decodeText6(-646703889, -425297035, 1423099982, new byte[]{}, false)) > 1 ? 2 : 1];
            entry[Integer.parseInt(StringDecoder.decodeText2(-1578938507, new byte[]{}, 2102251794, 181524132, -204444719, false)) > 1 ? 1 : 0] = StringDecoder.decodeText8(-1345284211, new byte[]{}, 357340254, -832498481, false);
            entry[Integer.parseInt(StringDecoder.decodeText1(-510279488, new byte[]{}, -304423924, false)) > 0 ? 1 : 0] = StringDecoder.decodeText9(new byte[]{}, 1762945044, -1123556685, false);
            MethodDispatcher.invokeDispatch(bodyMap, MethodDispatcher.putCode, entry);

            entry = new Object[Integer.parseInt(StringDecoder.decodeText6(-646703889, -425297035, 1423099982, new byte[]{}, false)) > 1 ? 2 : 1];
            entry[Integer.parseInt(StringDecoder.decodeText2(-1578938507, new byte[]{}, 2102251794, 181524132, -204444719, false)) > 1 ? 1 : 0] = StringDecoder.decodeText10(-42320980, -498480777, new byte[]{}, 1159836651, 1031112963, false);
            // One value is the device id from CommonUtils. The last is the stored account from
            // UserSettings, so an account saved by JsMessageHandler goes with each POST made here.
            entry[Integer.parseInt(StringDecoder.decodeText1(-510279488, new byte[]{}, -304423924, false)) > 0 ? 1 : 0] = CommonUtils.getDeviceUniqueId(getContext());
            MethodDispatcher.invokeDispatch(bodyMap, MethodDispatcher.putCode, entry);

            entry = new Object[Integer.parseInt(StringDecoder.decodeText6(-646703889, -425297035, 1423099982, new byte[]{}, false)) > 1 ? 2 : 1];
            entry[0] = StringDecoder.decodeText1(-556993392, new byte[]{}, 575845085, false);
            entry[1] = StringDecoder.decodeText7(960392942, -782784921, -248540486, 1706213382, new byte[]{}, false);
            MethodDispatcher.invokeDispatch(bodyMap, MethodDispatcher.putCode, entry);

            MethodDispatcher.invokeDispatch(bodyMap, MethodDispatcher.putCode, new Object[]{StringDecoder.decodeText9(new byte[]{}, -1891578189, 1489040701, false), UserSettings.getInstance(POPApplication.getInstance()).getAccount()});

            // The map, now holding the added entries, is serialized through jsonToStringCode and
            // encrypted with the view's context.
            JSONObject body = new JSONObject(bodyMap);
            String aesStr = AesHelper.encrypt(getContext(), (String) MethodDispatcher.invokeDispatch(body, MethodDispatcher.jsonToStringCode, new Object[0]));

            // A new map holds only the encrypted text under one decoded key, so the original
            // fields are not sent in plain form.
            HashMap<String, Object> newBody = new HashMap<>();
            MethodDispatcher.invokeDispatch(newBody, MethodDispatcher.putCode, new Object[]{StringDecoder.decodeText3(new byte[]{}, -224824086, 875176608, 838271008, 351963294, false), aesStr});
            // Debug logs of the url, the plain JSON body and the cipher text, each built by
            // reflective StringBuilder appends.
            CallerLogger.logDebug((String) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(),
                    ReflectiveCallDispatcher.appendCode, new Object[0]), ReflectiveCallDispatcher.appendCode, new Object[]{url}), ReflectiveCallDispatcher.toStringCode, new Object[0]));
            CallerLogger.logDebug((String) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(),
                    ReflectiveCallDispatcher.appendCode, new Object[0]), ReflectiveCallDispatcher.appendObjectCode, new Object[]{body}), ReflectiveCallDispatcher.toStringCode, new Object[0]));
            CallerLogger.logDebug((String) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(),
                    ReflectiveCallDispatcher.appendCode, new Object[0]), ReflectiveCallDispatcher.appendCode, new Object[]{aesStr}), ReflectiveCallDispatcher.toStringCode, new Object[0]));

            // The query string of newBody is converted to bytes through toByteArrayCode and sent
            // as the POST body.
            postUrl(url, (byte[]) ApiCallDispatcher.dispatch(CommonUtils.buildQueryString(newBody), ApiCallDispatcher.toByteArrayCode, new Object[0]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void setWebViewTimeOutListener(TimeoutListener listener) {
        timeoutListener = listener;
    }

    /**
     * Reuses the popup, or builds one if closeLoadingPopup or destroy dropped it, then schedules
     * loadingTimeoutTask with a delay of 26000. The timeout fires unless closeLoadingPopup or
     * destroy removes it first.
     */
    public void showLoadingPopup() {
        if (loadingPopup == null) {
            loadingPopup = new LoadingDialog(getContext());
        }

        loadingPopup.show();

        CommonUtils.postDelayed(loadingTimeoutTask, 26000);
    }

    // 검사 예외를 선언 없이 그대로 다시 던진다
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
