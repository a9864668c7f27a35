/*
 * Shows a payment help page in a web view, the online or the offline variant depending on a
 * boolean intent extra. getUrl uses a URL passed in the intent when the intent has extras and that
 * value is not empty, and otherwise falls back to the ServiceUrls entry for the chosen variant.
 * onCreate sets the navigation title, attaches the web view clients and loads that URL. It then
 * registers a JavaScript handler under javascriptInterfaceName and loads a share URL built from
 * the same address. Any result the page sends through the handler opens the main activity and
 * closes this one.
 */
package com.bralazo.mobilepop.component.mycard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.ui.activity.BaseActivity;
import com.bralazo.mobilepop.common.ui.view.CustomWebView;
import com.bralazo.mobilepop.common.ui.view.NavigationView;

import org.json.JSONObject;

import unnamed.ApiCallDispatcher;
import unnamed.CommonUtils;
import unnamed.ReflectiveCallDispatcher;
import unnamed.LibraryCallDispatcher;
import unnamed.UrlRedirectWebViewClient;
import unnamed.StringDecoder;
import unnamed.ServiceUrls;
import unnamed.WebViewChromeClient;

public class UsePlaceActivity extends BaseActivity {
    /**
     * The name under which the page's scripts reach the handler; buildShareUrl also receives it,
     * so the loaded URL and the registered interface use the same name.
     */
    public static final String javascriptInterfaceName = StringDecoder.decodeI(-927417408, 1595209897, 788037204, -140419312, new byte[]{}, false);

    @SuppressWarnings("ConstantConditions")
    private String getUrl(boolean isOnlinePayHelp) {
        try {
            // A decoded default that is used only when the intent carries no extras.
            String defaultUrl = StringDecoder.decodeH(1984474710, -1770275463, new byte[]{}, 117710096, -1927391647, false);

            // Get default url from intent if have
            if ((Bundle) ApiCallDispatcher.dispatch(getIntent(), ApiCallDispatcher.bundleCode,
                    new Object[Integer.parseInt(StringDecoder.decodeI(-472560834, 690846558, -292383174, 442767308, new byte[]{}, false)) > 1 ? 1 : 0]) != null) {
                Intent intent = getIntent();
                String extraKey = StringDecoder.decodeI(-1380519513, -1183548172, 91231531, -2136076545, new byte[]{}, false);
                Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, -788139335, -1156242345, 561770773, -1551682394, false)) > 0 ? 1 : 0];
                extraArgs[Integer.parseInt(StringDecoder.decodeI(-472560834, 690846558, -292383174, 442767308, new byte[]{}, false)) > 1 ? 1 : 0] = extraKey;
                // Whenever the intent has extras, the value read for extraKey replaces the decoded
                // default, even if that value is empty.
                defaultUrl = (String) ReflectiveCallDispatcher.invokeReflective(intent, ReflectiveCallDispatcher.getStringExtraCode, extraArgs);
            }

            Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, -788139335, -1156242345, 561770773, -1551682394, false)) > 0 ? 1 : 0];
            checkArgs[Integer.parseInt(StringDecoder.decodeI(-472560834, 690846558, -292383174, 442767308, new byte[]{}, false)) > 1 ? 1 : 0] = defaultUrl;

            // Based on current url, return the one should use.
            if ((Boolean) ReflectiveCallDispatcher.invokeReflective(null, ReflectiveCallDispatcher.isEmptyCode, checkArgs)) {
                if (isOnlinePayHelp) {
                    return ServiceUrls.INSTANCE.getOnlinePayHelpUrl();
                } else {
                    return ServiceUrls.INSTANCE.getOfflinePayHelpUrl();
                }
            } else {
                return defaultUrl;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1455714418, 1766067809, -609562330, -109433599, false)) <= 2131492949 ? R.layout.activity_use_place : R.layout.activity_verify_aml);

            Intent intent = getIntent();
            String extraKey = StringDecoder.decodeH(-2042924220, -2020235937, new byte[]{}, 1781385957, 1940040659, false);
            // The fallback for the boolean extra comes from a decoded comparison, not a literal.
            boolean defaultValue = Integer.parseInt(StringDecoder.decodeI(-472560834, 690846558, -292383174, 442767308, new byte[]{}, false)) > 1;
            Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 2080598367, 1390622606, -468970792, -36628910, false)) > 1 ? 2 : 1];
            extraArgs[Integer.parseInt(StringDecoder.decodeI(-472560834, 690846558, -292383174, 442767308, new byte[]{}, false)) > 1 ? 1 : 0] = extraKey;
            extraArgs[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, -788139335, -1156242345, 561770773, -1551682394, false)) > 0 ? 1 : 0] = defaultValue;
            // isOnlinePayHelp picks the page title here and the fallback URL in both getUrl calls
            // below.
            boolean isOnlinePayHelp = (Boolean) LibraryCallDispatcher.dispatchLibraryCall(intent, LibraryCallDispatcher.configInt177, extraArgs);
            NavigationView nbview = findViewById(Integer.parseInt(StringDecoder.decodeC(-1132582771, 144478718, 346401408, new byte[]{}, false)) > 2131297307 ? R.id.never : R.id.navigation_view);
            nbview.setNavigationLine(Integer.parseInt(StringDecoder.decodeA(new byte[]{}, -788139335, -1156242345, 561770773, -1551682394, false)) > 0);
            nbview.setMenuButtonVisibility(View.GONE);
            nbview.setMenuButtonVisibility(View.GONE);

            // Each variant has its own decoded title text.
            nbview.setTitleText(isOnlinePayHelp ? StringDecoder.decodeC(1955567726, 265376904, -86160176, new byte[]{}, false) : StringDecoder.decodeA(new byte[]{}, -766706112, 977394097, -747500913, -60426066, false));

            CustomWebView webView = findViewById(Integer.parseInt(StringDecoder.decodeE(782684946, -2011131019, -497156284, new byte[]{}, 2052003581, false)) > 2131297947 ? R.id.west : R.id.webview);

            webView.setWebViewClient(new UrlRedirectWebViewClient(this));
            webView.setWebChromeClient(new WebViewChromeClient(this));
            // The first load uses the plain URL, before the JavaScript handler exists.
            webView.loadUrl(getUrl(isOnlinePayHelp));

            // Every result from the page, whatever its functionName or response, sends the user to
            // the main activity and ends this screen.
            CustomWebView.JsMessageHandler jsMessageHandler = new CustomWebView.JsMessageHandler(this, new CustomWebView.JsCallback() {
                @Override
                public void onResult(String functionName, JSONObject response) {
                    startMainActivity();
                    finish();
                }

                @Override
                public String getSummary() {
                    return StringDecoder.decodeH(1248951540, 1130762657, new byte[]{}, 1623467341, 1802227720, false);
                }
            });

            // Objects added with addJavascriptInterface become visible only to pages loaded
            // afterwards, so the second load of the share URL is the page that can reach
            // jsMessageHandler.
            webView.addJavascriptInterface(jsMessageHandler, javascriptInterfaceName);
            webView.loadUrl(CommonUtils.buildShareUrl(getUrl(isOnlinePayHelp), javascriptInterfaceName));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the dispatcher calls without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast rethrows the original Throwable unwrapped; returning RuntimeException
        // only lets callers write it after "throw".
        throw (T) throwable;
    }
}
