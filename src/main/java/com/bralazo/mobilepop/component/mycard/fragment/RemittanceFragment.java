/*
 * Runs a remittance screen inside a web view and lets the loaded page open a secure input dialog
 * through a JavaScript bridge. onCreateView builds the view, registers the bridge objects and
 * loads the first page. A bridge call stores the page's data in remitData and opens the dialog,
 * recording its kind in inputType. The dialog reports back through the callback methods: a
 * selected item is combined with remitData and sent to the page as a new URL, a confirm reopens
 * the dialog in RENEW mode, a cancel reloads the first page, and a result pops the back stack.
 * Back presses walk the web history unless the current page counts as a finish page.
 */
package com.bralazo.mobilepop.component.mycard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentManager;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment;
import com.bralazo.mobilepop.common.ui.view.CustomWebView;
import com.bralazo.mobilepop.common.ui.view.NavigationView;
import com.bralazo.mobilepop.common.util.SecureInputType;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AesHelper;
import unnamed.CommonUtils;
import unnamed.FragmentNavigator;
import unnamed.MethodDispatcher;
import unnamed.ReflectiveCallDispatcher;
import unnamed.SecureDialog;
import unnamed.ResultCallback2;
import unnamed.ServiceUrls;
import unnamed.StringDecoder;
import unnamed.UrlRedirectWebViewClient;
import unnamed.WebViewChromeClient;

public class RemittanceFragment extends BaseFragment implements ResultCallback2, CustomWebView.JsCallback {
    /**
     * Built with the same decode call and arguments that getSummary returns and that name the
     * message-handler interface; moveToFirstPage joins it to the landing URL.
     */
    public static final String firstPageUrl = StringDecoder.decodeString(902183799,
            new byte[]{}, -765197284, 988986859, 604706691, false);

    /**
     * Set in onCreateView and used by every later method, so the bridge, dialog callbacks and back
     * handling all assume the view has already been created.
     */
    public CustomWebView webView;

    /**
     * Holds the last data string sent by the page through a RemitBridge call; each call overwrites
     * it, and it is read again when the dialog's selection is turned into a URL.
     */
    public String remitData;
    /**
     * Only the most recent dialog is kept here; showSecureRemitDialog, onItemSelected and onCancel
     * dismiss it when it is still showing.
     */
    public SecureDialog secureDialog;
    /**
     * Mode of the most recently opened dialog, which decides in onItemSelected whether the INPUT
     * URL form or the other form is built.
     */
    public SecureInputType inputType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Fetches the host activity's window through the dispatcher; the argument array size
            // comes from comparing a decoded number, so the exact call shape depends on those
            // decoded values.
            Window window = (Window) ReflectiveCallDispatcher.dispatchCall(requireActivity(), ReflectiveCallDispatcher.windowFlagsCode,
                    new Object[Integer.parseInt(StringDecoder.decodeLiteral(-1899186985, -1115658514, 1126635581, 926789414,
                            new byte[]{}, false)) > 1 ? 1 : 0]);
            // The value 8192 is placed in the slot or slots picked by the decoded comparisons and
            // handed to the window; onDestroyView passes the same value to the clearing call so
            // the setting does not outlive this view.
            Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decodeNumber(-289147443, 1894158791, new byte[]{}, false)) > 1
                    ? 2 : 1];
            flagArgs[Integer.parseInt(StringDecoder.decodeLiteral(-1899186985, -1115658514, 1126635581, 926789414, new byte[]{}, false))
                    > 1 ? 1 : 0] = 8192;
            flagArgs[Integer.parseInt(StringDecoder.decodeToken(new byte[]{-118}, 176828922, 255428061, 1452329324, -329654821, false))
                    > 0 ? 1 : 0] = 8192;
            ReflectiveCallDispatcher.dispatchCall(window, ReflectiveCallDispatcher.setFlagsCode, flagArgs);

            // Picks one of two layouts by comparing a decoded number with a fixed constant, then
            // inflates it into container with an attach flag taken from another decoded
            // comparison.
            int layoutId = Integer.parseInt(StringDecoder.decodeLiteral(1994517564, 834088382, -1795894117, 715149646,
                    new byte[]{}, false)) > 2131493036
                    ? R.layout.fragment_remittance : R.layout.fragment_present_balance_main;
            boolean attachToRoot = Integer.parseInt(StringDecoder.decodeLiteral(-1899186985, -1115658514, 1126635581, 926789414,
                    new byte[]{}, false)) > 1;
            Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decodeLiteral(-421392896, -378137516, 322922385, -889102688,
                    new byte[]{}, false)) <= 4 ? 3 : 4];
            inflateArgs[Integer.parseInt(StringDecoder.decodeLiteral(-1899186985, -1115658514, 1126635581, 926789414, new byte[]{}, false))
                    > 1 ? 1 : 0] = layoutId;
            inflateArgs[Integer.parseInt(StringDecoder.decodeToken(new byte[]{-118}, 176828922, 255428061, 1452329324, -329654821, false))
                    > 0 ? 1 : 0] = container;
            inflateArgs[Integer.parseInt(StringDecoder.decodeNumber(-289147443, 1894158791, new byte[]{}, false)) <= 1 ? 1 : 2] = attachToRoot;
            View rootView = (View) ReflectiveCallDispatcher.dispatchCall(inflater, ReflectiveCallDispatcher.inflateCode, inflateArgs);

            // navigationView is inherited rather than declared here; it is given a divider line
            // and a decoded title.
            navigationView = (NavigationView) ReflectiveCallDispatcher.dispatchCall(rootView, ReflectiveCallDispatcher.findViewCode,
                    new Object[]{R.id.navigation_view});
            navigationView.setNavigationLine(true);
            navigationView.setTitleText(StringDecoder.decodeString(1426102936,
                    new byte[]{}, 82566894, 2122307229, -1987902701, false));

            webView = (CustomWebView) ReflectiveCallDispatcher.dispatchCall(rootView, ReflectiveCallDispatcher.findViewCode,
                    new Object[]{R.id.wv_remittance});
            // Both clients are built from the activity, so the fragment must be attached when the
            // view is created.
            webView.setWebViewClient(new UrlRedirectWebViewClient(requireActivity()));
            webView.setWebChromeClient(new WebViewChromeClient(requireActivity()));
            // Two bridge objects are exposed: RemitBridge for the dialog-opening calls, and a
            // message handler that reports back to this fragment through its ResultCallback2 and
            // JsCallback methods.
            webView.addJavascriptInterface(new RemitBridge(),
                    StringDecoder.decodeName(-427131139, new byte[]{}, -1154170509, false));
            webView.addJavascriptInterface(new CustomWebView.JsMessageHandler(requireActivity(), this),
                    StringDecoder.decodeString(902183799,
                            new byte[]{}, -765197284, 988986859, 604706691, false));

            // The first page is loaded only after both bridges are registered, so scripts on it
            // can reach them.
            moveToFirstPage();

            return rootView;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String getSummary() {
        return StringDecoder.decodeString(902183799,
                new byte[]{}, -765197284, 988986859, 604706691, false);
    }


    @Override
    public boolean onBackPressed() {
        try {
            // The current URL is first run through a dispatcher call, and that result is what
            // isFinishPage tests.
            String url = webView.getUrl();
            Object[] urlArgs = new Object[Integer.parseInt(StringDecoder.decodeToken(new byte[]{-118}, 176828922, 255428061, 1452329324,
                    -329654821, false)) > 0 ? 1 : 0];
            urlArgs[Integer.parseInt(StringDecoder.decodeLiteral(-1899186985, -1115658514, 1126635581, 926789414, new byte[]{}, false))
                    > 1 ? 1 : 0] = url;
            String currentUrl = (String) MethodDispatcher.invokeDispatch(null, MethodDispatcher.urlCheckCode, urlArgs);
            // On a finish page the web history is skipped and the back press goes straight to the
            // base fragment.
            if (isFinishPage(currentUrl)) {
                return super.onBackPressed();
            }

            // Otherwise back steps through the web view's history; the value reported after goBack
            // comes from a decoded comparison.
            if (webView.canGoBack()) {
                webView.goBack();
                return Integer.parseInt(StringDecoder.decodeLiteral(-1899186985, -1115658514, 1126635581, 926789414, new byte[]{},
                        false)) > 1;
            }
            return super.onBackPressed();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Tests the URL against two decoded patterns through the dispatcher, and the second test runs
     * only when the first fails. A match on either pattern returns one decoded comparison, while
     * no match on both returns another.
     */
    private boolean isFinishPage(String url) {
        try {
            String firstPattern = StringDecoder.decodeNumber(-2124709554, 903851288,
                    new byte[]{}, false);
            Object[] firstArgs = new Object[Integer.parseInt(StringDecoder.decodeToken(new byte[]{-118}, 176828922, 255428061, 1452329324,
                    -329654821, false)) > 0 ? 1 : 0];
            firstArgs[Integer.parseInt(StringDecoder.decodeLiteral(-1899186985, -1115658514, 1126635581, 926789414, new byte[]{}, false))
                    > 1 ? 1 : 0] = firstPattern;
            if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.finishCheckCode, firstArgs)) {
                String secondPattern = StringDecoder.decodeText(new byte[]{}, -1422981243, 1729002592, false);
                Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decodeToken(new byte[]{-118}, 176828922, 255428061,
                        1452329324, -329654821, false)) > 0 ? 1 : 0];
                secondArgs[Integer.parseInt(StringDecoder.decodeLiteral(-1899186985, -1115658514, 1126635581, 926789414, new byte[]{},
                        false)) > 1 ? 1 : 0] = secondPattern;
                if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.finishCheckCode, secondArgs)) {
                    return Integer.parseInt(StringDecoder.decodeLiteral(-1899186985, -1115658514, 1126635581, 926789414,
                            new byte[]{}, false)) > 1;
                }
            }
            return Integer.parseInt(StringDecoder.decodeToken(new byte[]{-118}, 176828922, 255428061, 1452329324, -329654821, false))
                    > 0;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void moveToFirstPage() {
        // The POST body map is empty, so the built URL alone carries what the first page needs.
        HashMap<String, Object> paramMap = new HashMap<>();
        webView.loadPostUrl(CommonUtils.buildShareUrl(ServiceUrls.INSTANCE.getKpcPayDepositLandingUrl(), firstPageUrl), paramMap);
    }

    private void moveToMore() {
        try {
            // Pops back to the fragment stored under tag 15000, using the activity's fragment
            // manager obtained through the dispatcher.
            FragmentNavigator.getInstance().popBackStackToTag(
                    (FragmentManager) MethodDispatcher.invokeDispatch(requireActivity(), MethodDispatcher.fragmentManagerCode,
                            new Object[Integer.parseInt(StringDecoder.decodeLiteral(-1899186985, -1115658514, 1126635581, 926789414,
                                    new byte[]{}, false)) <= 1 ? 0 : 1]),
                    15000);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 페이지가 부르는 메서드는 웹뷰의 자바 브리지 스레드에서 돈다: 값과 다이얼로그는 메인 스레드에서 다룬다
    public class RemitBridge {
        /**
         * The three bridge methods differ only in the SecureInputType handed to the dialog; each
         * keeps the page's data string as remitData for the later selection.
         */
        @JavascriptInterface
        public void onRegisterRemit(String data) {
            webView.post(() -> {
                remitData = data;
                showSecureRemitDialog(SecureInputType.REGISTER);
            });
        }

        @JavascriptInterface
        public void onInputRemit(String data) {
            webView.post(() -> {
                remitData = data;
                showSecureRemitDialog(SecureInputType.INPUT);
            });
        }

        @JavascriptInterface
        public void onResetRemit(String data) {
            webView.post(() -> {
                remitData = data;
                showSecureRemitDialog(SecureInputType.RESET);
            });
        }
    }

    private void showSecureRemitDialog(SecureInputType type) {
        // Closes a dialog still open from an earlier call, so the new one replaces it rather than
        // stacking on top.
        if (secureDialog != null && secureDialog.isShowing()) {
            secureDialog.dismiss();
        }

        // Recorded before the dialog is built so onItemSelected later branches on this dialog's
        // kind. The dialog gets the activity, a decoded flag, the current remitData, the type and
        // this fragment as its listener.
        inputType = type;
        secureDialog = new SecureDialog(requireActivity(),
                Integer.parseInt(StringDecoder.decodeLiteral(-1899186985, -1115658514, 1126635581, 926789414, new byte[]{}, false))
                        > 1, remitData, type, this);
        secureDialog.show();
    }

    @Override
    public void onItemSelected(String item) {
        // The dialog is closed before the page is updated, whatever mode it was in.
        if (secureDialog != null && secureDialog.isShowing()) {
            secureDialog.dismiss();
        }

        // INPUT mode fills a decoded URL template with the helper's output for remitData and the
        // selected item, loads it, and returns without touching the web history.
        if (inputType == SecureInputType.INPUT) {
            webView.post(() -> {
                try {
                    // remitData is read when this posted runnable runs, not at the moment
                    // onItemSelected is called.
                    String urlTemplate = StringDecoder.decodeSuffix(new byte[]{}, 258171363, -1498600822, 785413327, false);
                    Object[] templateArgs = new Object[Integer.parseInt(StringDecoder.decodeToken(new byte[]{-118}, 176828922, 255428061,
                            1452329324, -329654821, false)) > 0 ? 1 : 0];
                    templateArgs[Integer.parseInt(StringDecoder.decodeLiteral(-1899186985, -1115658514, 1126635581, 926789414, new byte[]{},
                            false)) > 1 ? 1 : 0] = AesHelper.encryptWithZeroIv(remitData, item);
                    Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeNumber(-289147443, 1894158791, new byte[]{},
                            false)) > 1 ? 2 : 1];
                    callArgs[Integer.parseInt(StringDecoder.decodeLiteral(-1899186985, -1115658514, 1126635581, 926789414, new byte[]{},
                            false)) > 1 ? 1 : 0] = urlTemplate;
                    callArgs[Integer.parseInt(StringDecoder.decodeToken(new byte[]{-118}, 176828922, 255428061, 1452329324, -329654821,
                            false)) > 0 ? 1 : 0] = templateArgs;
                    webView.loadUrl((String) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.loadUrlCode, callArgs));
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            });
            return;
        }

        // inputType 이 REGISTER / RENEW / RESET 이면
        String nameValue = inputType == SecureInputType.REGISTER ? StringDecoder.decodeName(-2030865771,
                new byte[]{}, -1201266164, false) : StringDecoder.decodeNumber(2046396547, 2146905636,
                new byte[]{}, false);
        // REGISTER selects one decoded name and every other mode (RENEW and RESET) selects
        // another. The name is chosen before posting, so it reflects inputType at the moment of
        // selection.
        webView.post(() -> {
            try {
                Object[] templateArgs = new Object[Integer.parseInt(StringDecoder.decodeToken(new byte[]{-118}, 176828922, 255428061,
                        1452329324, -329654821, false)) > 0 ? 1 : 0];
                templateArgs[Integer.parseInt(StringDecoder.decodeLiteral(-1899186985, -1115658514, 1126635581, 926789414, new byte[]{},
                        false)) > 1 ? 1 : 0] = AesHelper.encryptWithZeroIv(remitData, item);
                Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeNumber(-289147443, 1894158791, new byte[]{}, false))
                        <= 3 ? 2 : 3];
                callArgs[Integer.parseInt(StringDecoder.decodeLiteral(-1899186985, -1115658514, 1126635581, 926789414, new byte[]{},
                        false)) > 1 ? 1 : 0] = nameValue;
                callArgs[Integer.parseInt(StringDecoder.decodeToken(new byte[]{-118}, 176828922, 255428061, 1452329324, -329654821,
                        false)) <= 0 ? 0 : 1] = templateArgs;
                webView.loadUrl((String) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.loadUrlCode, callArgs));
                // The back list is cleared in the same runnable, right after the load is
                // requested; the INPUT branch does not do this.
                webView.clearHistory();
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        });
    }

    @Override
    public void onConfirm() {
        // A confirm opens a new RENEW dialog, which dismisses the current one first and reuses
        // remitData from the last bridge call.
        showSecureRemitDialog(SecureInputType.RENEW);
    }

    @Override
    public void onCancel() {
        if (secureDialog != null && secureDialog.isShowing()) {
            secureDialog.dismiss();
        }

        // Cancel restarts from the first page and then clears the web history.
        moveToFirstPage();
        webView.clearHistory();
    }

    @Override
    public void onResult(String key, JSONObject object) {
        // The key and JSON payload are ignored; any result leaves this screen through moveToMore.
        moveToMore();
    }


    @Override
    public void onDestroyView() {
        try {
            // Mirrors onCreateView: the same 8192 value goes to the clearing call on the window
            // before the base class tears down the view.
            Window window = (Window) ReflectiveCallDispatcher.dispatchCall(requireActivity(), ReflectiveCallDispatcher.windowFlagsCode,
                    new Object[Integer.parseInt(StringDecoder.decodeLiteral(-1899186985, -1115658514, 1126635581, 926789414,
                            new byte[]{}, false)) > 1 ? 1 : 0]);
            Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decodeToken(new byte[]{-118}, 176828922, 255428061, 1452329324,
                    -329654821, false)) > 0 ? 1 : 0];
            flagArgs[Integer.parseInt(StringDecoder.decodeLiteral(-1899186985, -1115658514, 1126635581, 926789414, new byte[]{}, false))
                    <= 1 ? 0 : 1] = 8192;
            ReflectiveCallDispatcher.dispatchCall(window, ReflectiveCallDispatcher.clearFlagsCode, flagArgs);
            super.onDestroyView();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 검사 예외를 선언 없이 그대로 다시 던진다
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable, checked or not, propagates unchanged.
        // The RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
