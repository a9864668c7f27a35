/*
 * Shows a push notification consent page inside a CustomWebView and turns the page's navigation
 * into an activity result. onCreate sets up the navigation bar and web settings, registers a
 * JavaScript bridge named by getSummary, and loads the consent URL by POST. WebNavigationClient
 * logs page loads, shows and closes the loading popup, and inspects each URL the page navigates
 * to. When the scheme and authority match, a return code in the URL either sends the user's choice
 * through PushHelper or shows an error dialog. finishPage sets the result code and closes the
 * activity, while onResult from the bridge opens the main activity instead.
 */
package com.bralazo.mobilepop.component.more.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.ui.activity.BaseActivity;
import com.bralazo.mobilepop.common.ui.view.CustomWebView;
import com.bralazo.mobilepop.common.ui.view.NavigationView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.OneButtonDialog;
import unnamed.PushHelper;
import unnamed.CommonUtils;
import unnamed.PushConsentListener;
import unnamed.ReflectionCallHelper;
import unnamed.ReflectionInvoker;
import unnamed.WebSettingsHelper;
import unnamed.ServiceUrls;
import unnamed.CallerLogger;
import unnamed.StringHelper;

/**
 * Implements CustomWebView.JsCallback so the JsMessageHandler registered in onCreate can call back
 * onResult and getSummary on this activity.
 */
public class SettingChangePushActivity extends BaseActivity implements CustomWebView.JsCallback {

    /**
     * Decoded once when the class loads; getSummary returns it, so it names the JavaScript
     * interface and is also passed with the consent URL to CommonUtils.buildShareUrl.
     */
    public static final String PUSH_KEY = StringHelper.decodeFourIntsBytes(1407286141, 1696391352, 1687429688, 691800340, new byte[]{}, false);

    /**
     * Assigned in onCreate; the inner client reaches it through the outer instance to show and
     * close the loading popup, so it must be set before any page loads.
     */
    public CustomWebView webView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any Throwable, checked ones included, is rethrown unchanged through sneakyThrow, so
        // onCreate need not declare it.
        try {
            super.onCreate(savedInstanceState);
            byte[] layoutKey = {};
            boolean enabledDefault = false;
            // Layout is picked by comparing a number parsed from a StringHelper-decoded string
            // with a resource id constant; Integer.parseInt throws NumberFormatException if the
            // decoded text is not a number.
            setContentView(Integer.parseInt(StringHelper.decodeIntBytesInt(-1650207165, layoutKey, 589408457, false)) <= 2131492894 ? R.layout.activity_change_push : R.layout.activity_common_web);
            NavigationView naviView = (NavigationView) findViewById(Integer.parseInt(StringHelper.decodeTwoIntsBytes(289679285, -922227558, new byte[]{}, false)) > 2131297307 ? R.id.navigation_view : R.id.navigation_menu_subheader_label);
            // This same decoded value also decides the initial scale, the size of the argument
            // array and the JavaScript and DOM storage flags below.
            naviView.setNavigationLine(Integer.parseInt(StringHelper.decodeIntBytesThreeInts(-1011604772, new byte[]{}, 870192290, -1713818788, -485679678, false)) > 0);
            naviView.setMenuButtonVisibility(View.GONE);

            naviView.setTitleText(Integer.parseInt(StringHelper.decodeTwoIntsBytesTwoInts(1407582118, -1168833445, new byte[]{}, -1889687126, 2089168132, false)) > 2131821294 ? getString(R.string.notification_setting) : getString(R.string.notice_list_s));

            this.webView = (CustomWebView) findViewById(Integer.parseInt(StringHelper.decodeBytesThreeInts(new byte[]{}, -1753857432, -1010908554, 793416591, false)) <= 2131296468 ? R.id.SETTING_CHANGE_PUSH_WV_WEBVIEW : R.id.SETTING_CHANGE_USER_PHONE_WV_WEBVIEW);
            this.webView.setInitialScale(Integer.parseInt(StringHelper.decodeIntBytesThreeInts(-1011604772, new byte[]{}, 870192290, -1713818788, -485679678, false)) > 0 ? 1 : 0);
            WebSettings settings = this.webView.getSettings();
            boolean webviewDepth = Integer.parseInt(StringHelper.decodeIntBytesThreeInts(-1011604772, new byte[]{}, 870192290, -1713818788, -485679678, false)) > 0;
            int javascriptSetter = ReflectionCallHelper.JAVASCRIPT_ENABLED;
            // Length is 1 or 0 by one decoded value and the index is 1 or 0 by another; the store
            // succeeds only for length 1 with index 0, and any other pair raises
            // ArrayIndexOutOfBoundsException out of onCreate.
            Object[] javascriptArgs = new Object[Integer.parseInt(StringHelper.decodeIntBytesThreeInts(-1011604772, new byte[]{}, 870192290, -1713818788, -485679678, false)) > 0 ? 1 : 0];
            javascriptArgs[Integer.parseInt(StringHelper.decodeBytesFourInts(new byte[]{125}, -1309335987, -1439199395, -1596792168, 486125605, false)) > 1 ? 1 : 0] = webviewDepth;
            // ReflectionCallHelper applies the setter selected by JAVASCRIPT_ENABLED to settings,
            // with webviewDepth as its one argument.
            ReflectionCallHelper.invokeSetter(settings, javascriptSetter, javascriptArgs);
            WebSettings domSettings = this.webView.getSettings();
            boolean webviewCheck = Integer.parseInt(StringHelper.decodeIntBytesThreeInts(-1011604772, new byte[]{}, 870192290, -1713818788, -485679678, false)) > 0 ? true : enabledDefault;

            // Same pattern for the setter selected by DOM_STORAGE_ENABLED, with webviewCheck;
            // enabledDefault is used only when the decoded value is 0 or less.
            ReflectionCallHelper.invokeSetter(domSettings, ReflectionCallHelper.DOM_STORAGE_ENABLED, new Object[]{webviewCheck});

            // Passes WebSettings.LOAD_NO_CACHE to the setting selected by CACHE_MODE.
            WebSettingsHelper.invokeSetting(this.webView.getSettings(), WebSettingsHelper.CACHE_MODE, new Object[]{WebSettings.LOAD_NO_CACHE});

            // Installed before the first load so its page start, finish and URL override events
            // reach WebNavigationClient.
            this.webView.setWebViewClient(new WebNavigationClient());
            // The handler gets this activity as its callback, so messages from the page reach
            // onResult.
            this.webView.addJavascriptInterface(new CustomWebView.JsMessageHandler(this, this), getSummary());

            // 푸시 설정 페이지 post 파라메터로 요청
            HashMap<String, Object> params = new HashMap<String, Object>();
            // The parameter map is empty, so the POST adds no fields; the URL joins the consent
            // address from ServiceUrls with getSummary.
            this.webView.loadPostUrl(CommonUtils.buildShareUrl(ServiceUrls.INSTANCE.getChangePushAgreeUrl(), getSummary()), params);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 검사 예외를 선언 없이 그대로 다시 던진다.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(thrown).
        throw (T) thrown;
    }

    @Override
    public void onResult(String result, JSONObject object) {
        // Reached through the JavaScript bridge; finishes without calling setResult, so the caller
        // gets the default result.
        startMainActivity();
        finish();
    }

    @Override
    public String getSummary() {
        // Changing PUSH_KEY changes both the bridge name and the load URL.
        return PUSH_KEY;
    }

    /**
     * Forwards page events to the enclosing activity; the private constructor leaves creation to
     * the activity.
     */
    public class WebNavigationClient extends WebViewClient {
        private WebNavigationClient() {}

        // 페이지 로딩 시작
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                super.onPageStarted(view, url, favicon);
                StringBuilder message = new StringBuilder();
                // The log line is the prefix plus url, built by calling append and toString
                // through ReflectionInvoker; each argument array is sized and indexed by decoded
                // values the same way as in onCreate.
                String prefix = StringHelper.decodeBytesThreeInts(new byte[]{}, 586802558, 1813539840, -1760451775, false);
                int prefixAppend = ReflectionInvoker.APPEND_METHOD;
                Object[] prefixArgs = new Object[Integer.parseInt(StringHelper.decodeFourIntsBytes(566203277, 63748047, 1340169864, 1955045489, new byte[]{}, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringHelper.decodeBytesFourInts(new byte[]{-56}, -601892778, -1837705760, -2039978031, 652417379, false)) > 1 ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) ReflectionInvoker.invoke(message, prefixAppend, prefixArgs);
                int urlAppend = ReflectionInvoker.APPEND_METHOD;
                Object[] urlArgs = new Object[Integer.parseInt(StringHelper.decodeFourIntsBytes(566203277, 63748047, 1340169864, 1955045489, new byte[]{}, false)) > 0 ? 1 : 0];
                urlArgs[Integer.parseInt(StringHelper.decodeBytesFourInts(new byte[]{-56}, -601892778, -1837705760, -2039978031, 652417379, false)) > 1 ? 1 : 0] = url;
                CallerLogger.logDebug((String) ReflectionInvoker.invoke((StringBuilder) ReflectionInvoker.invoke(withPrefix, urlAppend, urlArgs), ReflectionInvoker.TO_STRING_METHOD,
                        new Object[Integer.parseInt(StringHelper.decodeBytesFourInts(new byte[]{-56}, -601892778, -1837705760, -2039978031, 652417379, false)) > 1 ? 1 : 0]));
                // Shown on every page start and closed again in onPageFinished.
                SettingChangePushActivity.this.webView.showLoadingPopup();
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        // 페이지 로딩 완료
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            SettingChangePushActivity.this.webView.closeLoadingPopup();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                boolean finishResult = true;
                // A null URL, or one for which the SCHEME_CHECK_METHOD call returns true, skips to
                // the final branch.
                if (url != null && !(Boolean) ReflectionInvoker.invoke(url, ReflectionInvoker.SCHEME_CHECK_METHOD,
                        new Object[Integer.parseInt(StringHelper.decodeBytesFourInts(new byte[]{-56}, -601892778, -1837705760, -2039978031, 652417379, false)) > 1 ? 1 : 0])) {

                    StringBuilder message = new StringBuilder();
                    String prefix = StringHelper.decodeIntBytesInt(-757884611, new byte[]{}, 429039547, false);
                    int prefixAppend = ReflectionInvoker.APPEND_METHOD;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringHelper.decodeFourIntsBytes(566203277, 63748047, 1340169864, 1955045489, new byte[]{}, false)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringHelper.decodeBytesFourInts(new byte[]{-56}, -601892778, -1837705760, -2039978031, 652417379, false)) > 1 ? 1 : 0] = prefix;
                    StringBuilder withPrefix = (StringBuilder) ReflectionInvoker.invoke(message, prefixAppend, prefixArgs);
                    int urlAppend = ReflectionInvoker.APPEND_METHOD;
                    Object[] urlArgs = new Object[Integer.parseInt(StringHelper.decodeFourIntsBytes(566203277, 63748047, 1340169864, 1955045489, new byte[]{}, false)) > 0 ? 1 : 0];
                    urlArgs[Integer.parseInt(StringHelper.decodeBytesFourInts(new byte[]{-56}, -601892778, -1837705760, -2039978031, 652417379, false)) > 1 ? 1 : 0] = url;
                    CallerLogger.logDebug((String) ReflectionInvoker.invoke((StringBuilder) ReflectionInvoker.invoke(withPrefix, urlAppend, urlArgs), ReflectionInvoker.TO_STRING_METHOD,
                            new Object[Integer.parseInt(StringHelper.decodeBytesFourInts(new byte[]{-56}, -601892778, -1837705760, -2039978031, 652417379, false)) > 1 ? 1 : 0]));

                    int overrideFlag;
                    try {
                        Uri uri = Uri.parse(url);
                        String scheme = uri.getScheme();
                        // getAuthority keeps any user info and port, so the comparison below sees
                        // the whole authority text.
                        String host = uri.getAuthority();

                        // Only a scheme equal to the decoded name, ignoring case, is handled here;
                        // other schemes return the decoded comparison stored in overrideFlag.
                        if (scheme != null && scheme.equalsIgnoreCase(StringHelper.decodeIntBytesTwoInts(583505325, new byte[]{}, -1746326014, 2028547111, false))) {
                            // A matching scheme with a missing or empty authority goes to
                            // finishPage and returns false.
                            if (host != null && !host.isEmpty()) {
                                // Any other authority skips the return-code check but still
                                // returns true, so the WebView does not load it.
                                if (host.equalsIgnoreCase(StringHelper.decodeIntBytesThreeInts(-1034122760, new byte[]{}, -742912570, -1547772725, 1949566210, false))) {
                                    String returnCode = uri.getQueryParameter(StringHelper.decodeIntBytesInt(597249370, new byte[]{}, 1223696849, false));
                                    // A missing return code finishes the page as unsuccessful.
                                    if (returnCode == null || returnCode.isEmpty()) {
                                        finishPage(false);
                                        return false;
                                    }

                                    // A code equal to the decoded value, ignoring case, counts as
                                    // success; any other code shows the message parameter in an
                                    // error dialog.
                                    if (returnCode.equalsIgnoreCase(StringHelper.decodeBytesThreeInts(new byte[]{}, 2071060341, -87216117, -1198073910, false))) {

                                        // Noti 수신 여부 설정 값을 받아온다.
                                        boolean checked = Boolean.parseBoolean(uri.getQueryParameter(StringHelper.decodeIntBytesTwoInts(-887749690, new byte[]{}, 1246309155, 597319393, false)));

                                        // 푸시 설정 화면에서 받은 설정 값을 적용
                                        PushHelper pushSettingManager = PushHelper.getInstance(SettingChangePushActivity.this);
                                        // The listener is set before the request is sent so its
                                        // response has a handler.
                                        pushSettingManager.setApiResultHandler(new PushConsentListener(SettingChangePushActivity.this));
                                        pushSettingManager.sendDeviceInfo(checked, 1002);

                                        // Finishes right after starting the request, without
                                        // waiting for the response.
                                        finishPage(true);

                                    } else {
                                        // 실패
                                        String message1 = uri.getQueryParameter(StringHelper.decodeFourIntsBytes(620255990, 258219446, 1976398163, -427933916, new byte[]{}, false));
                                        // The activity stays open until the dialog's button calls
                                        // finishPage.
                                        showErrorAlertPopup(message1);
                                    }
                                }
                                return true;
                            }
                            // finishResult is always true, so the flag is false when the decoded
                            // value is 1 or less and true otherwise.
                            finishPage(Integer.parseInt(StringHelper.decodeBytesFourInts(new byte[]{-56}, -601892778, -1837705760, -2039978031, 652417379, false)) <= 1 ? false : finishResult);
                            return false;
                        }
                        overrideFlag = Integer.parseInt(StringHelper.decodeBytesFourInts(new byte[]{-56}, -601892778, -1837705760, -2039978031, 652417379, false));
                    } catch (Exception e) {
                        // Any exception while parsing or handling the URL is logged, and false
                        // lets the WebView load the URL itself.
                        CallerLogger.logException(e);
                        return false;
                    }
                    return overrideFlag > 1;
                }

                // Passes finishPage the same decoded comparison that the method then returns.
                finishPage(Integer.parseInt(StringHelper.decodeBytesFourInts(new byte[]{-56}, -601892778, -1837705760, -2039978031, 652417379, false)) > 1);
                return Integer.parseInt(StringHelper.decodeBytesFourInts(new byte[]{-56}, -601892778, -1837705760, -2039978031, 652417379, false)) > 1;
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        // 검사 예외를 선언 없이 그대로 다시 던진다.
        private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * With returnResult true the code is -1 (Activity.RESULT_OK) when the decoded threshold is
     * above -2, otherwise -2; with false it is 1 when the decoded value is above 1, otherwise 0.
     */
    private void finishPage(boolean returnResult) {
        Intent intent = getIntent();
        int resultcode = 0;

        if (returnResult) {
            int threshold = Integer.parseInt(StringHelper.decodeIntBytesInt(2018014045, new byte[]{}, 588724791, false));
            resultcode = -2;
            if (threshold > -2) {
                resultcode = -1;
            }
        } else if (Integer.parseInt(StringHelper.decodeBytesFourInts(new byte[]{125}, -1309335987, -1439199395, -1596792168, 486125605, false)) > 1) {
            resultcode = 1;
        }
        // Sends back the intent that launched this activity as the result data, so the caller
        // receives its own extras.
        setResult(resultcode, intent);

        finish();
    }

    /**
     * message comes from a query parameter and may be null; the button's listener finishes the
     * page with a decoded comparison as the flag.
     */
    private void showErrorAlertPopup(String message) {
        OneButtonDialog alertPopup = new OneButtonDialog(this,
                (dialog, which) -> finishPage(Integer.parseInt(StringHelper.decodeBytesFourInts(new byte[]{125}, -1309335987, -1439199395, -1596792168, 486125605, false)) > 1));
        alertPopup.setMessage(message);
        alertPopup.show();
    }
}
