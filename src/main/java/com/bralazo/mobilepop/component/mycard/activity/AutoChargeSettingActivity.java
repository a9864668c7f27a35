/*
 * An activity that hosts a web page for setting up automatic charging. onCreate sets FLAG_SECURE
 * on the window through ReflectiveCallDispatcher, picks a layout, configures the navigation bar
 * and loads a POST URL built from the easy-pay start URL into a CustomWebView. JavaScript alerts
 * are decrypted with AesHelper before they are shown. A JavaScript bridge reports a method string:
 * one decoded value shows a dialog whose button closes the page, a second closes it at once, and
 * anything else closes it by a third path. finishPage sets the result on the launching intent and
 * finishes, and onDestroy clears the secure flag before handing off to the superclass.
 */
package com.bralazo.mobilepop.component.mycard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.ui.activity.BaseActivity;
import com.bralazo.mobilepop.common.ui.view.CustomWebView;
import com.bralazo.mobilepop.common.ui.view.NavigationView;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.OneButtonDialog;
import unnamed.CommonUtils;
import unnamed.ReflectiveCallDispatcher;
import unnamed.UrlRedirectWebViewClient;
import unnamed.StringDecoder;
import unnamed.AesHelper;
import unnamed.ServiceUrls;

public class AutoChargeSettingActivity extends BaseActivity {
    /**
     * The same decode call recurs below as the JavaScript interface name and as the second
     * argument to buildShareUrl.
     */
    public static final String interfaceName = StringDecoder.decodeValue3(new byte[]{},  214639591, -678679622, false);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The superclass onCreate has to run first, as Android requires before setContentView
            // and getWindow use.
            super.onCreate(savedInstanceState);
            // 화면 캡처 방지
            Window window = getWindow();
            // Window.setFlags takes a flag value and a mask. Both slots written below receive
            // FLAG_SECURE, so the two arguments are equal whichever order they are read in, and
            // only that bit changes.
            int flagsCode = ReflectiveCallDispatcher.setFlagsCode;
            Object[] flagsArgs = new Object[Integer.parseInt(StringDecoder.decodeValue1(new byte[]{-13}, -322512029, -971986871, -170165143, 2144701556, false)) <= 3 ? 2 : 3];
            flagsArgs[Integer.parseInt(StringDecoder.decodeValue5( 56278402, new byte[]{-119},  93568214, -718557698, -898691312, false)) > 1 ? 1 : 0] = WindowManager.LayoutParams.FLAG_SECURE;
            flagsArgs[Integer.parseInt(StringDecoder.decodeValue1( new byte[]{72}, -121057322, -1343242729, -1789678337,  602226285, false)) > 0 ? 1 : 0] = WindowManager.LayoutParams.FLAG_SECURE;
            ReflectiveCallDispatcher.dispatchCall(window, flagsCode, flagsArgs);
            // The layout is chosen by comparing a decoded integer with a fixed bound. Every id
            // looked up below must exist in whichever layout is set, or findViewById returns null
            // and the next call throws.
            if(Integer.parseInt(StringDecoder.decodeValue8(-1606685067,  1699006895, new byte[]{},  318850535, 1221651675, false)) <= 2131492893){
                setContentView(R.layout.activity_auto_charge);
            } else {
                setContentView(R.layout.activity_change_mobile);
            }
            // Like the layout, the view id is picked by a decoded comparison, and the found view
            // must be a NavigationView or the cast throws ClassCastException.
            NavigationView navigationView = (NavigationView)findViewById(Integer.parseInt(StringDecoder.decodeValue9( 202467402,  -424324619, -1265356035, new byte[]{}, false)) <= 2131297307 ? R.id.navigation_view : R.id.never);
            navigationView.setNavigationLine(Integer.parseInt(StringDecoder.decodeValue5( 56278402, new byte[]{-119},  93568214, -718557698, -898691312, false)) > 1);
            navigationView.setMenuButtonVisibility(View.GONE);
            navigationView.setBackButtonVisibility(Integer.parseInt(StringDecoder.decodeValue5( 56278402, new byte[]{-119},  93568214,  -718557698, -898691312, false)) > 1 ? 1 : 0);
            navigationView.setTitleText(getString(Integer.parseInt(StringDecoder.decodeValue7( -670816538, new byte[]{},  632108306, false)) > 2131821859 ? R.string.title_auto_charge : R.string.title_activity_urlscheme));
            // The web view is chosen the same way and must be a CustomWebView, since loadPostUrl
            // and JsMessageHandler come from that class.
            CustomWebView webView = (CustomWebView)findViewById(Integer.parseInt(StringDecoder.decodeValue7( -1885938062, new byte[]{},  225580954, false)) > 2131296286 ? R.id.AUTO_CHARGE_WEBVIEW : R.id.APP_UNLOCK_VW_UNLOCK);
            webView.setWebViewClient(new UrlRedirectWebViewClient(this));
            webView.setWebChromeClient(new WebChromeClient(){
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    return super.onJsAlert(view, url, AesHelper.decrypt(AutoChargeSettingActivity.this, message), result);
                }
            });
            // The bridge is registered before loadPostUrl because WebView injects JavaScript
            // interfaces only into pages loaded after the call.
            webView.addJavascriptInterface(new CustomWebView.JsMessageHandler(this, new CustomWebView.JsCallback() {
                @Override
                public String getSummary() {
                    // The handler receives a fixed decoded string as its summary.
                    return StringDecoder.decodeValue9( -617531360,  2008314778, -1868377668, new byte[]{}, false);
                }

                @Override
                public void onResult(String method, JSONObject data) {
                    try {
                        if (method != null) {
                            String successResult = StringDecoder.decodeValue10(1120629475, -642265187, new byte[]{}, -372739635, false);
                            int code = ReflectiveCallDispatcher.callbackCode;
                            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeValue10( -1062753177,  -1487133576, new byte[]{},  -128836324, false)) > 0 ? 1 : 0];
                            args[Integer.parseInt(StringDecoder.decodeValue2( 1721558567,  1462903708, -1058343289, new byte[]{-55},  175351488, false)) > 1 ? 1 : 0] = successResult;
                            // If the first decoded value matches, the page stays open behind a
                            // dialog; the return stops the later checks from also finishing it.
                            if ((Boolean) ReflectiveCallDispatcher.dispatchCall(method, code, args)) {
                                showSuccessAlertPopup();
                                return;
                            }
                        }
                        // A null method skips both checks and reaches the final finishPage call.
                        if (method != null) {
                            String finishResult = StringDecoder.decodeValue6(-1523768356, -1039280051, new byte[]{}, false);
                            int code = ReflectiveCallDispatcher.callbackCode;
                            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeValue10( -1062753177,  -1487133576, new byte[]{},  -128836324, false)) > 0 ? 1 : 0];
                            args[Integer.parseInt(StringDecoder.decodeValue2( 1721558567,  1462903708, -1058343289, new byte[]{-55},  175351488, false)) > 1 ? 1 : 0] = finishResult;
                            if ((Boolean) ReflectiveCallDispatcher.dispatchCall(method, code, args)) {
                                // This closes the page at once, passing a flag from a decoded
                                // comparison.
                                finishPage(Integer.parseInt(StringDecoder.decodeValue10( -1062753177,  -1487133576, new byte[]{},  -128836324, false)) > 0);
                                return;
                            }
                        }
                        // The fallback path taken by any unmatched or null method passes its own
                        // decoded comparison as the flag.
                        finishPage(Integer.parseInt(StringDecoder.decodeValue2( 1721558567,  1462903708, -1058343289, new byte[]{-55},  175351488, false)) > 1);
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                }
            }), StringDecoder.decodeValue3(new byte[]{},  214639591, -678679622, false));

            // The URL is posted with an empty parameter map.
            webView.loadPostUrl(CommonUtils.buildShareUrl(ServiceUrls.INSTANCE.getEasyPayStartUrl(),  StringDecoder.decodeValue3(new byte[]{},  214639591, -678679622, false)), new HashMap<>());
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // FLAG_SECURE is cleared before super.onDestroy. If the dispatch throws, the throwable
            // is rethrown and super.onDestroy is not reached.
            Window window = getWindow();
            int clearCode = ReflectiveCallDispatcher.clearFlagsCode;
            Object[] clearArgs = new Object[Integer.parseInt(StringDecoder.decodeValue1( new byte[]{72}, -121057322, -1343242729, -1789678337,  602226285, false)) > 0 ? 1 : 0];
            clearArgs[Integer.parseInt(StringDecoder.decodeValue5( 56278402, new byte[]{-119},  93568214, -718557698, -898691312, false)) <= 1 ? 0 : 1] = WindowManager.LayoutParams.FLAG_SECURE;
            ReflectiveCallDispatcher.dispatchCall(window, clearCode, clearArgs);
            super.onDestroy();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void showSuccessAlertPopup() {
        // The lambda runs only when the dialog button is pressed, so the activity closes after the
        // user acknowledges the message rather than when the dialog appears.
        OneButtonDialog alertPopup = new OneButtonDialog(this, (dialog, which) -> finishPage(Integer.parseInt(StringDecoder.decodeValue1( new byte[]{72}, -121057322, -1343242729, -1789678337,  602226285, false)) > 0));
        alertPopup.setMessage(StringDecoder.decodeValue6( 1178941843, 867604115, new byte[]{}, false));
        alertPopup.show();
    }
    private void finishPage(boolean isSuccess) {
        Intent intent = getIntent();
        // On the true path the result is -1, which is Activity.RESULT_OK, or -2; on the false path
        // it is 1 or 0, which is RESULT_CANCELED. A decoded comparison picks between each pair,
        // and the launching intent is returned as the result data.
        setResult(isSuccess ? (Integer.parseInt(StringDecoder.decodeValue4( -2048891563,  new byte[]{},  -315759579, -1618899096, false)) > -2 ? -1 : -2) : (Integer.parseInt(StringDecoder.decodeValue5( 56278402, new byte[]{-119},  93568214, -718557698, -898691312, false)) > 1 ? 1 : 0), intent);
        finish();
    }

    // 선언되지 않은 예외를 그대로 다시 던짐
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable escapes undeclared from
        // onCreate, onDestroy and the bridge callback.
        throw (T) thrown;
    }
}
