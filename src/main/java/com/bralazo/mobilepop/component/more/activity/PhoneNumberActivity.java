/*
 * Runs a WebView-based mobile number sign-in page and reports its outcome to the caller as an
 * activity result. onCreate wires the back handler, the close button, a JavaScript bridge and a
 * LoadingWebViewClient, then posts to the login start URL. Navigations from the page are
 * intercepted in shouldOverrideUrlLoading, which posts decoded credentials to the login handler,
 * stores the returned account, or forwards push consent. Server commands use this activity as
 * their listener, and onStart2 chains them: the push agreement result leads to the push
 * recommendation page or to a device status request, and the device status result closes the page.
 * Every finish() call here is made by finishPage.
 */
package com.bralazo.mobilepop.component.more.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetDeviceStatus;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetPushAgreement;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetDeviceStatus;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetPushAgreement;
import com.bralazo.mobilepop.common.ui.activity.BaseActivity;
import com.bralazo.mobilepop.common.ui.view.CustomWebView;
import com.bralazo.mobilepop.common.ui.view.NavigationView;

import java.util.HashMap;

import org.json.JSONObject;

import lombok.SneakyThrows;

import unnamed.TaskBase;
import unnamed.OneButtonDialog;
import unnamed.PushHelper;
import unnamed.StringDecryptor;
import unnamed.PushConsentListener;
import unnamed.ReflectionCallHelper;
import unnamed.ReflectionInvoker;
import unnamed.WebSettingsHelper;
import unnamed.CommonUtils;
import unnamed.AppPreferences2;
import unnamed.ClickThrottle;
import unnamed.TransferListener;
import unnamed.ParameterDecoder;
import unnamed.ServiceUrls;
import unnamed.CallerLogger;
import unnamed.UserSettings;

public class PhoneNumberActivity extends BaseActivity implements TransferListener, View.OnClickListener
{
    /**
     * Used twice: as the name the JavaScript bridge is registered under, and as an argument to
     * buildShareUrl for the start URL, so the page knows which object to call.
     */
    public static final String javascriptInterfaceName = StringDecryptor.decodeString1(new byte[]{}, -1771145677, -1576499411, 924991245, -164514466, false);
    /**
     * Enabled from construction; onCreate registers it with the dispatcher. A back press closes
     * the page through finishPage, with the flag taken from a decoded numeric string.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finishPage(Integer.parseInt(StringDecryptor.decodeString2(-579001442, -1024240252, new byte[]{29}, 176041961, false)) > 1);
        }
    };

    /**
     * Assigned in onCreate and set to null in onDestroy; onStart2 and LoadingWebViewClient read
     * this field, so code running after onDestroy must not touch it.
     */
    public CustomWebView webView;

    /**
     * Returns the launching intent unchanged as result data. The success branch sets RESULT_OK or
     * -2, and the other branch sets RESULT_CANCELED or RESULT_FIRST_USER, each chosen by a decoded
     * comparison. The caller reads the code in its result callback.
     */
    private void finishPage(boolean success) {
        Intent intent = getIntent();
        if (success) {
            setResult((Integer.parseInt(StringDecryptor.decodeString3(-1349787618, 162800283, -1818782072, new byte[]{}, -480528157, false)) > -2) ? RESULT_OK : -2, intent);
        } else {
            setResult((Integer.parseInt(StringDecryptor.decodeString4(-1639029215, new byte[]{}, 1094261630, false)) <= 1) ? RESULT_CANCELED : RESULT_FIRST_USER, intent);
        }
        finish();
    }

    /**
     * The activity is passed to execute as the TransferListener, so the response comes back
     * through onStart2 and onFinish2 under CMD_GET_DEVICE_STATUS.
     */
    private void requestGetDeviceStatus() {
        CmdGetDeviceStatus cmd = new CmdGetDeviceStatus(this);
        cmd.execute(this);
    }

    /**
     * The response is delivered to onStart2 under CMD_GET_PUSH_AGREEMENT, where it decides the
     * next step.
     */
    private void requestGetPushAgreement() {
        CmdGetPushAgreement cmd = new CmdGetPushAgreement(this);
        cmd.execute(this);
    }

    /**
     * The dialog has one button, and pressing it closes the whole page. The message can come
     * straight from a URL query parameter and may be null.
     */
    private void showErrorAlertPopup(String message) {
        OneButtonDialog alertPopup = new OneButtonDialog(this, (dialog, which) -> {
            finishPage(Integer.parseInt(StringDecryptor.decodeString4(-1639029215, new byte[]{}, 1094261630, false)) > 1);
        });
        alertPopup.setMessage(message);
        alertPopup.show();
    }

    @Override
    @SneakyThrows
    public void onStart2(TaskBase result) {
        // Responses that arrive after finish has started are dropped, so the page does not set a
        // result or load URLs a second time.
        if (isFinishing()) return;

        switch (result.getCommandId()) {
            case CMD_GET_DEVICE_STATUS: {
                ResGetDeviceStatus response = (ResGetDeviceStatus) result.getResponse();

                // A null response returns without closing, which leaves the page open with
                // whatever it was showing.
                if (response == null) return;

                // The flag is computed from a decoded numeric string compared with zero; no field
                // of response is read in this case.
                boolean isRegistered = Integer.parseInt(StringDecryptor.decodeString1(new byte[]{}, -1353047248, -1236583792, 803122103, -1936523413, false)) > 0;
                finishPage(isRegistered);
            } break;

            case CMD_GET_PUSH_AGREEMENT: {
                ResGetPushAgreement response = (ResGetPushAgreement) result.getResponse();

                if (response == null) return;

                boolean isPushAgreed = response.isPushAgreed();
                boolean isEventPushAgreed = response.isEventPushAgreed();

                // set data into app preference
                AppPreferences2 agreementPrefs = AppPreferences2.getInstance(this);
                // The array size and the slot index both come from decoded comparisons.
                // isPushAgreed goes into that slot, the reflected static method is invoked with a
                // null receiver, and its Boolean result is what gets stored.
                Object[] pushAgreedArgs = new Object[Integer.parseInt(StringDecryptor.decodeString1(new byte[]{}, -1353047248, -1236583792, 803122103, -1936523413, false)) > 0 ? 1 : 0];
                pushAgreedArgs[Integer.parseInt(StringDecryptor.decodeString4(-1639029215, new byte[]{}, 1094261630, false)) > 1 ? 1 : 0] = isPushAgreed;
                agreementPrefs.setBoolObjectB((Boolean) ReflectionInvoker.invoke(null, ReflectionInvoker.setPushAgreedMethod, pushAgreedArgs));

                // Both flags must be true to skip ahead. For example, pushAgreed true with
                // eventPushAgreed false loads the recommendation page, whose later navigation
                // returns through the third host branch of shouldOverrideUrlLoading.
                if (!isPushAgreed || !isEventPushAgreed) {  // if push is not fully agreed
                    webView.loadPostUrl(ServiceUrls.INSTANCE.getRecommendPushAgreeUrl(), new HashMap<>());

                } else {
                    requestGetDeviceStatus();
                }
            } break;
        }
    }

    /**
     * Transfer progress is not shown.
     */
    @Override
    public void onProgress(TaskBase result, long inTransfered, long outTransfered) {

    }

    /**
     * For either known command id, a fresh command of the same kind is issued; other ids are
     * ignored.
     */
    @Override
    public void onFinish2(TaskBase result) {
        switch (result.getCommandId()) {
            case CMD_GET_DEVICE_STATUS:
                requestGetDeviceStatus();
                break;

            case CMD_GET_PUSH_AGREEMENT:
                requestGetPushAgreement();
                break;
        }
    }

    /**
     * The returned value comes from a decoded comparison and does not depend on result.
     */
    @Override
    public boolean onCheck(TaskBase result) {
        return Integer.parseInt(StringDecryptor.decodeString4(-1639029215, new byte[]{}, 1094261630, false)) > 1;
    }

    @Override
    @SneakyThrows
    public void onClick(View view) {
        // Rapid repeated clicks are dropped before the view id is examined.
        if (!ClickThrottle.getInstance().allowClick(view)) return;

        // The view id is fetched reflectively and compared with one of two resource ids, picked by
        // a decoded comparison. A match closes the page.
        if ((int) ReflectionInvoker.invoke(view, ReflectionInvoker.getViewIdMethod, new Object[Integer.parseInt(StringDecryptor.decodeString4(-1639029215, new byte[]{}, 1094261630, false)) > 1 ? 1 : 0]) == (Integer.parseInt(StringDecryptor.decodeString4(-1563726342, new byte[]{}, -1221836338, false)) > 2131296351 ? R.id.LOGIN_BT_CLOSE_BUTTON : R.id.HOTDEAL_PURCHASE_LIST_LV_PURCHASE_LISTVIEW)) {
            finishPage(Integer.parseInt(StringDecryptor.decodeString4(-1639029215, new byte[]{}, 1094261630, false)) > 1);
        }
    }

    @Override
    @SneakyThrows
    public void onCreate(Bundle savedInstanceState) {
        // Views are looked up before webView is used, and the bridge is added before the first
        // load so the start page can call it straight away.
        super.onCreate(savedInstanceState);

        // The layout is one of two resources, picked by a decoded comparison.
        setContentView(Integer.parseInt(StringDecryptor.decodeString5(new byte[]{}, 872513666, -755214633, false)) > 2131492945 ? R.layout.activity_terms_agree : R.layout.activity_simple_card_payment);

        // add back pressed handler
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // The argument count and both slot indices come from decoded comparisons. The activity and
        // the callback are placed in the array and passed to the reflected dispatcher method.
        Object[] backCallbackArgs = new Object[Integer.parseInt(StringDecryptor.decodeString6(-1527787051, 1405356841, new byte[]{}, 202746745, 1529639796, false)) > 1 ? 2 : 1];
        backCallbackArgs[Integer.parseInt(StringDecryptor.decodeString4(-1639029215, new byte[]{}, 1094261630, false)) > 1 ? 1 : 0] = this;
        backCallbackArgs[Integer.parseInt(StringDecryptor.decodeString1(new byte[]{}, -1353047248, -1236583792, 803122103, -1936523413, false)) > 0 ? 1 : 0] = backPressedCallback;
        ReflectionCallHelper.invoke(onBackPressedDispatcher, ReflectionCallHelper.addBackCallbackMethod, backCallbackArgs);

        // The navigation bar has its menu button hidden and its title set from one of two string
        // resources.
        NavigationView navigationView = (NavigationView) findViewById(Integer.parseInt(StringDecryptor.decodeString6(309257219, 381504914, new byte[]{}, 1836498967, -486609771, false)) <= 2131297309 ? R.id.navigation_view : R.id.never);
        navigationView.setMenuButtonVisibility(View.GONE);              // hide menu button in navigation view
        navigationView.setTitleText(getString(Integer.parseInt(StringDecryptor.decodeString7(807576734, new byte[]{}, -1954979881, 1784133057, false)) <= 2131821069 ? R.string.mobile_number : R.string.mobileid)); // set title string

        webView = (CustomWebView) findViewById(Integer.parseInt(StringDecryptor.decodeString8(-1295835059, 1700011681, 1567195266, new byte[]{}, false)) <= 2131296354 ? R.id.LOGIN_WV_WEBVIEW : R.id.MAIN_PAGE_VW_BOTTOM_TAB_VIEW);

        // The close button gets this activity as its click listener through a reflected setter, so
        // taps reach onClick.
        Button btnClose = (Button) findViewById(Integer.parseInt(StringDecryptor.decodeString4(-1563726342, new byte[]{}, -1221836338, false)) <= 2131296353 ? R.id.LOGIN_BT_CLOSE_BUTTON : R.id.LOGIN_WV_WEBVIEW);
        Object[] clickListenerArgs = new Object[Integer.parseInt(StringDecryptor.decodeString1(new byte[]{}, -1353047248, -1236583792, 803122103, -1936523413, false)) > 0 ? 1 : 0];
        clickListenerArgs[Integer.parseInt(StringDecryptor.decodeString4(-1639029215, new byte[]{}, 1094261630, false)) > 1 ? 1 : 0] = this;
        ReflectionInvoker.invoke(btnClose, ReflectionInvoker.setOnClickMethod, clickListenerArgs);

        // set initial scale
        webView.setInitialScale(1);

        // set webView settings
        ReflectionCallHelper.invoke(webView.getSettings(), ReflectionCallHelper.jsEnabledMethod, new Object[]{true});
        // Settings are applied through reflected setters on the WebView's own settings object.
        ReflectionCallHelper.invoke(webView.getSettings(), ReflectionCallHelper.domStorageMethod, new Object[]{true});
        WebSettingsHelper.invoke(webView.getSettings(), WebSettingsHelper.mixedContentMethod, new Object[]{2});

        // set webView client
        webView.setWebViewClient(new LoadingWebViewClient());

        //  all javascript listener here
        webView.addJavascriptInterface(new CustomWebView.JsMessageHandler(this, new CustomWebView.JsCallback() {
            // The text returned here is a decoded constant.
            @Override
            public String getSummary() {
                return StringDecryptor.decodeString5(new byte[]{}, -2041223317, -812277821, false);
            }

            @Override
            @SneakyThrows
            public void onResult(String action, JSONObject data) {
                // Only an action equal to the decoded expected value, checked with a reflective
                // equals, keeps the page open and requests device status. A null or different
                // action closes the page.
                if (action != null) {
                    String expectedAction = StringDecryptor.decodeString11(1063145386, -2037123344, new byte[]{}, false);
                    // The size of the argument array and its slot index both come from decoded
                    // comparisons.
                    Object[] equalsArgs = new Object[Integer.parseInt(StringDecryptor.decodeString1(new byte[]{}, -1435835980, 1798289149, -802011288, -1629100186, false)) > 0 ? 1 : 0];
                    equalsArgs[Integer.parseInt(StringDecryptor.decodeString4(1565311388, new byte[]{}, 798610092, false)) > 1 ? 1 : 0] = expectedAction;
                    if ((Boolean) ReflectionInvoker.invoke(action, ReflectionInvoker.equalsMethod, equalsArgs)) {
                        requestGetDeviceStatus();
                        return;
                    }
                }

                finishPage(Integer.parseInt(StringDecryptor.decodeString4(1565311388, new byte[]{}, 798610092, false)) > 1);
            }
        }), javascriptInterfaceName);

        // The start URL carries the bridge name and is loaded by POST with no parameters.
        webView.loadPostUrl(CommonUtils.buildShareUrl(ServiceUrls.INSTANCE.getLoginStartUrl(), javascriptInterfaceName), new HashMap<>());
    }

    @Override
    public void onDestroy() {
        // Teardown order matters: history and child views are cleared before destroy, and the
        // WebView cannot be used after destroy.
        webView.clearHistory();     // clear history, this will not clear cache
        webView.removeAllViews();   // clear all views

        // try to destroy it
        webView.destroy();          // no way to reuse this webView
        // Dropping the reference leaves the field null for any late callback.
        webView = null;

        // super.onDestroy runs last, after the WebView has been released.
        super.onDestroy();
    }

    /**
     * Inner class that uses the activity's webView field rather than the view parameter. Its
     * private constructor means only this activity creates it.
     */
    public class LoadingWebViewClient extends WebViewClient {
        private LoadingWebViewClient() {}

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // show loading popup
            webView.showLoadingPopup();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // close loading popup
            webView.closeLoadingPopup();
        }

        @Override
        @SneakyThrows
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null URL, or one the reflected blank check accepts, closes the page.
            if (url == null || (boolean) ReflectionInvoker.invoke(url, ReflectionInvoker.isBlankMethod, new Object[Integer.parseInt(StringDecryptor.decodeString2(1638882854, -1482806251, new byte[]{108}, -188237630, false)) > 1 ? 1 : 0])) {
                finishPage(Integer.parseInt(StringDecryptor.decodeString2(1638882854, -1482806251, new byte[]{108}, -188237630, false)) > 1);
                return Integer.parseInt(StringDecryptor.decodeString2(1638882854, -1482806251, new byte[]{108}, -188237630, false)) > 1;
            }

            try {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                String host = uri.getAuthority();

                // A URL with a scheme other than the decoded one returns a decoded flag and leaves
                // the page open. A URL with no scheme, such as Uri.parse("abc"), falls through,
                // and because its authority is null it then closes the page.
                if (scheme != null && !scheme.equalsIgnoreCase(StringDecryptor.decodeString9(new byte[]{}, 2117221603, 931103585, -909589681, false))) {
                    return Integer.parseInt(StringDecryptor.decodeString2(1638882854, -1482806251, new byte[]{108}, -188237630, false)) > 1;
                }

                if (host == null || host.isEmpty()) {
                    finishPage(Integer.parseInt(StringDecryptor.decodeString2(1638882854, -1482806251, new byte[]{108}, -188237630, false)) > 1);
                    return Integer.parseInt(StringDecryptor.decodeString2(1638882854, -1482806251, new byte[]{108}, -188237630, false)) > 1;
                }

                // First host: login callback. The code and query parameters are read before
                // anything is checked.
                if (host.equalsIgnoreCase(StringDecryptor.decodeString5(new byte[]{}, -1327189416, -1214458481, false))) {
                    String code = uri.getQueryParameter(StringDecryptor.decodeString5(new byte[]{}, -1939346411, 1750338850, false));

                    String query = uri.getQueryParameter(StringDecryptor.decodeString8(-1518719158, 1438584885, 1905207384, new byte[]{}, false));

                    // The code must equal a decoded value, ignoring case. A missing code also
                    // fails, because equalsIgnoreCase(null) is false.
                    if (!StringDecryptor.decodeString9(new byte[]{}, -1492146135, 716996805, 888615388, false).equalsIgnoreCase(code)) {
                        finishPage(Integer.parseInt(StringDecryptor.decodeString2(1638882854, -1482806251, new byte[]{108}, -188237630, false)) > 1);
                        return Integer.parseInt(StringDecryptor.decodeString2(1638882854, -1482806251, new byte[]{108}, -188237630, false)) > 1;
                    }

                    String mobileNumber = uri.getQueryParameter(StringDecryptor.decodeString7(-764548757, new byte[]{}, -1088617522, 1545994739, false));

                    // If the number is missing or empty, nothing is posted and the method still
                    // returns true, so the page stays where it was.
                    if (!TextUtils.isEmpty(mobileNumber)) {
                        // The decoded pattern is applied to the raw parameter before
                        // ParameterDecoder sees it.
                        mobileNumber = mobileNumber.replaceAll(StringDecryptor.decodeString9(new byte[]{}, -1947675400, -1171469537, 707385368, false), StringDecryptor.decodeString10(-644696559, new byte[0], -1176615383, -2097180404, -504817308, false));

                        String mobileNumberPassword = uri.getQueryParameter(StringDecryptor.decodeString10(241282603, new byte[]{}, 1546758705, -1824429267, 318703890, false));

                        // Both values are decoded with the activity as context, and the second
                        // parameter's value becomes decodeID.
                        String decodeID = ParameterDecoder.decode(PhoneNumberActivity.this, mobileNumberPassword);
                        String decodeMobileNumber = ParameterDecoder.decode(PhoneNumberActivity.this, mobileNumber);

                        // The device unique id, the decoded number, decodeID and the raw query are
                        // posted together to the login handler.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put(StringDecryptor.decodeString1(new byte[]{}, -669800936, -580502096, -2035947454, -219948143, false), CommonUtils.getDeviceUniqueId(PhoneNumberActivity.this));
                        params.put(StringDecryptor.decodeString7(-764548757, new byte[]{}, -1088617522, 1545994739, false), decodeMobileNumber);
                        params.put(StringDecryptor.decodeString9(new byte[]{}, -572861201, -501119967, 830620944, false), decodeID);
                        params.put(StringDecryptor.decodeString1(new byte[]{}, 1836395963, 853967753, 505799620, 937351011, false), query);

                        webView.loadPostUrl(ServiceUrls.INSTANCE.getLoginHandlerUrl(), params);
                    }

                } else if (host.equalsIgnoreCase(StringDecryptor.decodeString3(675911757, 810348464, 1126773726, new byte[]{}, 80687824, false))) {
                    // close loading popup before handling the result
                    webView.closeLoadingPopup();

                    // Second host: login result. A missing or empty action type closes the page.
                    String actionType = uri.getQueryParameter(StringDecryptor.decodeString4(-771528526, new byte[]{}, 1332923912, false));

                    if (actionType == null || actionType.isEmpty()) {
                        finishPage(Integer.parseInt(StringDecryptor.decodeString2(1638882854, -1482806251, new byte[]{108}, -188237630, false)) > 1);
                        return Integer.parseInt(StringDecryptor.decodeString2(1638882854, -1482806251, new byte[]{108}, -188237630, false)) > 1;
                    }

                    // On the matching action type, the account is stored. The token is stored only
                    // when it is non-empty, so an absent token leaves any saved value untouched.
                    // The flow then continues at the push agreement request.
                    if (actionType.equalsIgnoreCase(StringDecryptor.decodeString10(1629395114, new byte[]{}, -1672231195, 523624591, 1160194586, false))) {
                        String apiIdentifier = uri.getQueryParameter(StringDecryptor.decodeString10(-1726727886, new byte[]{}, -1068467015, 1015438845, 1109587571, false));
                        String secondaryToken = uri.getQueryParameter(StringDecryptor.decodeString8(-1227918424, -1202920911, 2036442186, new byte[]{}, false));

                        UserSettings.getInstance(PhoneNumberActivity.this).setAccount(apiIdentifier);
                        if (secondaryToken != null && !secondaryToken.isEmpty()) {
                            UserSettings.getInstance(PhoneNumberActivity.this).setPassword(secondaryToken);
                        }

                        requestGetPushAgreement();

                    } else {
                        // Any other action type shows the message parameter in a dialog that
                        // closes the page.
                        String message = uri.getQueryParameter(StringDecryptor.decodeString12(-727183392, -240753952, -1396636666, 363784540, new byte[]{}, false));
                        showErrorAlertPopup(message);
                    }

                } else if (host.equalsIgnoreCase(StringDecryptor.decodeString1(new byte[]{}, -624302044, 1023760052, -468308511, -1101648918, false))) {
                    // Third host: push consent. Unlike the other branches, a missing action type
                    // here finishes with false and returns false.
                    String actionType = uri.getQueryParameter(StringDecryptor.decodeString4(-771528526, new byte[]{}, 1332923912, false));

                    if (actionType == null || actionType.isEmpty()) {
                        finishPage(false);
                        return false;
                    }

                    if (actionType.equalsIgnoreCase(StringDecryptor.decodeString10(1629395114, new byte[]{}, -1672231195, 523624591, 1160194586, false))) {
                        // isAgree defaults to false when the parameter is absent; "false" or "0"
                        // also give false.
                        boolean isAgree = uri.getBooleanQueryParameter(StringDecryptor.decodeString10(374371684, new byte[]{}, -40540901, -1361798969, 1663525361, false), false);
                        int requestCode = 1002;

                        // request push permission
                        PushHelper pushPermissionHelper = PushHelper.getInstance(PhoneNumberActivity.this);
                        // The result handler is attached before sendDeviceInfo so the send reports
                        // to it.
                        pushPermissionHelper.setApiResultHandler(new PushConsentListener(PhoneNumberActivity.this));
                        pushPermissionHelper.sendDeviceInfo(isAgree, requestCode);

                        // Device status is requested right away, without waiting for the push send
                        // to complete.
                        requestGetDeviceStatus();

                    } else {
                        String message = uri.getQueryParameter(StringDecryptor.decodeString12(-727183392, -240753952, -1396636666, 363784540, new byte[]{}, false));
                        showErrorAlertPopup(message);
                    }
                }
            } catch (Exception e) {
                // Any exception from parsing or handling is logged, and false lets the WebView
                // load the URL itself.
                CallerLogger.logException(e);
                return false;
            }

            // True stops the WebView from loading the intercepted URL itself.
            return true;
        }
    }
}
