/*
 * A translucent dialog that hosts a CustomWebView, posts a payment request built from a ResPayInfo
 * to it, and watches the page's navigation until the flow ends. setupViews finds the web view and
 * close button, and bindData wires the button. loadPaymentPage reads webView, so it needs
 * setupViews to have run first. It configures web settings and cookies, installs a chrome client
 * that logs JavaScript alerts and a PayWebViewClient, and posts the order fields to one of two
 * ServiceUrls endpoints chosen by pay kind. The inner PayWebViewClient shares the outer webView to
 * show and hide its loading popup, and calls the outer dismiss when a URL with the expected scheme
 * ends the flow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResPayInfo;
import com.bralazo.mobilepop.common.ui.view.CustomWebView;

import java.util.HashMap;

public class PaymentDialog extends BaseTranslucentDialog implements View.OnClickListener {
    public CustomWebView webView;
    public Button closeButton;

    public PaymentDialog(Context context, DialogResultListener eventListener) {
        super(context, eventListener);
    }

    /**
     *	결제 페이지를 로드한다.
     *	@param info	결제 정보
     */
    public void loadPaymentPage(ResPayInfo info) {
        try {
            // Each settings change below goes through a dispatcher with a numeric selector and a
            // one-slot argument array whose length and index come from decoded values.
            WebSettings webSettings = webView.getSettings();

            // The boolean is true only when the decoded number is above 0.
            boolean enabled = Integer.parseInt(StringDecoder.decode(365633362, 727323807, new byte[]{}, 835090700, false)) > 0;
            Object[] enabledArgs = new Object[Integer.parseInt(StringDecoder.decode(365633362, 727323807, new byte[]{}, 835090700,
                    false)) > 0 ? 1 : 0];
            enabledArgs[Integer.parseInt(StringDecoder.decode(154362973, -1093018562, -294197830, new byte[]{43}, -38206273, false)) > 1
                    ? 1 : 0] = enabled;
            MethodDispatcher.invokeDispatch(webSettings, MethodDispatcher.settingsBoolCode, enabledArgs);

            // configValue is 2 when the decoded number is above 1, else 1. It is passed with the
            // configInt114 selector.
            int configValue = Integer.parseInt(StringDecoder.decode(2137034697, -139866357, -430342259, new byte[]{}, false)) > 1 ? 2
                    : 1;
            Object[] configArgs = new Object[Integer.parseInt(StringDecoder.decode(365633362, 727323807, new byte[]{}, 835090700,
                    false)) > 0 ? 1 : 0];
            configArgs[Integer.parseInt(StringDecoder.decode(154362973, -1093018562, -294197830, new byte[]{43}, -38206273, false))
                    > 1 ? 1 : 0] = configValue;
            LibraryCallDispatcher.dispatchLibraryCall(webSettings, LibraryCallDispatcher.configInt114, configArgs);

            // flagValue is 1 when the decoded number is above 1, else 0. For example, a decoded
            // "1" gives 0.
            int flagValue = Integer.parseInt(StringDecoder.decode(154362973, -1093018562, -294197830, new byte[]{43}, -38206273,
                    false)) > 1 ? 1 : 0;
            Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decode(365633362, 727323807, new byte[]{}, 835090700,
                    false)) > 0 ? 1 : 0];
            flagArgs[Integer.parseInt(StringDecoder.decode(154362973, -1093018562, -294197830, new byte[]{43}, -38206273, false))
                    > 1 ? 1 : 0] = flagValue;
            MethodDispatcher.invokeDispatch(webSettings, MethodDispatcher.dispatchCode25, flagArgs);

            // The target is null, as for a static call. The returned Object is cast to
            // CookieManager, and a different type throws ClassCastException.
            CookieManager cookieManager = (CookieManager) MethodDispatcher.invokeDispatch(null, MethodDispatcher.cookieManagerCode,
                    new Object[Integer.parseInt(StringDecoder.decode(154362973, -1093018562, -294197830, new byte[]{43},
                    -38206273, false)) > 1 ? 1 : 0]);
            // These arguments are built by hand with a fixed length of 2: the web view first and
            // true second, passed under dispatchCode38.
            Object[] cookieArgs = new Object[2];
            cookieArgs[0] = webView;
            cookieArgs[1] = true;
            MethodDispatcher.invokeDispatch(cookieManager, MethodDispatcher.dispatchCode38, cookieArgs);

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    try {
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringDecoder.decode(838338332, -1325643912, new byte[]{},
                                174616999, -269925873, false);
                        Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-17}, -718108692, -582920623,
                                908651479, false)) > 0 ? 1 : 0];
                        prefixArgs[Integer.parseInt(StringDecoder.decode(new byte[]{24}, -1006034238, -106958000, -1950168497, false))
                                > 1 ? 1 : 0] = prefix;
                        StringBuilder prefixed = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder,
                                ReflectiveCallDispatcher.appendCode, prefixArgs);
                        Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-17}, -718108692, -582920623,
                                908651479, false)) > 0 ? 1 : 0];
                        messageArgs[Integer.parseInt(StringDecoder.decode(new byte[]{24}, -1006034238, -106958000, -1950168497, false))
                                > 1 ? 1 : 0] = message;
                        // The log line is built from two appends and a toString, each routed
                        // through ReflectiveCallDispatcher.
                        CallerLogger.logDebug((String) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall(
                                prefixed, ReflectiveCallDispatcher.appendCode, messageArgs), ReflectiveCallDispatcher.toStringCode,
                                new Object[Integer.parseInt(StringDecoder.decode(new byte[]{24}, -1006034238, -106958000, -1950168497,
                                false)) <= 1 ? 0 : 1]));

                        return super.onJsAlert(view, url, message, result);
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                }
            });

            // Only the pay kind string is captured here, so later changes to info do not reach the
            // client.
            webView.setWebViewClient(new PayWebViewClient(info.getPayKind()));

            // This inner try logs and swallows any Exception thrown while building or posting the
            // request, leaving the dialog open with no page loaded. Errors still reach the outer
            // catch and are rethrown.
            try {
                // Keys are decoded strings and values are taken from info as they are. HashMap
                // accepts null values, so missing fields are still posted as entries.
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put(StringDecoder.decode(-1473262002, new byte[]{}, 759696772, -1846841085,
                        1525979916, false), info.getOrderNo());
                params.put(StringDecoder.decode(-628444643, -444809240, new byte[]{}, false),
                        info.getApproveNo());
                params.put(StringDecoder.decode(-1592637046, new byte[]{}, -1085017309, false),
                        info.getAmount());
                params.put(StringDecoder.decode(-1991873354, new byte[]{},
                        203388555, 1647280990, false), info.getAplDate());

                // The pay-kind entry is added only when the pay kind does not equal the decoded
                // name, ignoring case. equalsIgnoreCase(null) is false, so a null pay kind is
                // added.
                if (!StringDecoder.decode(1089578326, new byte[]{}, -1813231425,
                        1490990966, 720089252, false).equalsIgnoreCase(info.getPayKind())) {
                    params.put(StringDecoder.decode(new byte[]{}, -1521686948, 79109522, false),
                            info.getPayKind());
                }

                // The same comparison picks the endpoint: a match posts to the first ServiceUrls
                // address, and any other kind, null included, posts to the second.
                String payUrl = StringDecoder.decode(1089578326, new byte[]{}, -1813231425,
                        1490990966, 720089252, false).equalsIgnoreCase(info.getPayKind())
                        ? ServiceUrls.INSTANCE.getMobiliansCancelPayUrl() : ServiceUrls.INSTANCE.getSmartroCancelPayUrl();
                // CustomWebView.loadPostUrl sends the map to the chosen URL.
                webView.loadPostUrl(payUrl, params);
            } catch (Exception e) {
                CallerLogger.logException(e);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void setupViews() {
        // The layout and both view ids are chosen by comparing parsed decoded strings with fixed
        // bounds. A non-numeric decoded string throws NumberFormatException.
        setContentView(Integer.parseInt(StringDecoder.decode(1570317867, 215428658, -569485162,
                new byte[]{}, false)) > 2131492996
                ? R.layout.dialog_used_history_cancel : R.layout.dialog_unlock);
        // The casts to CustomWebView and Button throw ClassCastException if the chosen id names a
        // view of another type.
        webView = (CustomWebView) findViewById(Integer.parseInt(StringDecoder.decode(750452340,
                new byte[]{}, 1190612767, 276973603, false)) > 2131296532
                ? R.id.USED_HISTORY_WV_WEBVIEW : R.id.USED_HISTORY_ITEM_TV_STORE_NAME);
        closeButton = (Button) findViewById(Integer.parseInt(StringDecoder.decode(-1622032454, -917491968, 2015904328,
                new byte[]{}, false)) > 2131296524
                ? R.id.USED_HISTORY_BT_WEBVIEW_CLOSE_BUTTON : R.id.UNLOCK_VW_LOCK_SCREEN);
    }

    @Override
    public void bindData() {
        try {
            // Registers this dialog as the close button's listener. The argument array and its
            // index are sized from decoded values, as in loadPaymentPage.
            Object[] listenerArgs = new Object[Integer.parseInt(StringDecoder.decode(365633362, 727323807, new byte[]{}, 835090700,
                    false)) > 0 ? 1 : 0];
            listenerArgs[Integer.parseInt(StringDecoder.decode(154362973, -1093018562, -294197830, new byte[]{43}, -38206273, false))
                    <= 1 ? 0 : 1] = this;
            ReflectiveCallDispatcher.dispatchCall(closeButton, ReflectiveCallDispatcher.setOnClickListenerCode, listenerArgs);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Taps that arrive once the dialog is no longer showing are ignored before the
            // throttle sees them.
            if (!isShowing()) {
                return;
            }

            if (!ClickThrottle.getInstance().allowClick(v)) {
                return;
            }

            // The tapped view's id is fetched through the dispatcher with getIdCode.
            Object resultVar = ReflectiveCallDispatcher.dispatchCall(v, ReflectiveCallDispatcher.getIdCode,
                    new Object[Integer.parseInt(StringDecoder.decode(154362973, -1093018562, -294197830, new byte[]{43},
                    -38206273, false)) <= 1 ? 0 : 1]);

            // The id to match is picked again from the same decoded value as in setupViews, but
            // against a different bound.
            final int closeBtnId = (Integer.parseInt(StringDecoder.decode(-1622032454, -917491968, 2015904328,
                    new byte[]{}, false)) <= 2131296526
                    ? R.id.USED_HISTORY_BT_WEBVIEW_CLOSE_BUTTON : R.id.USED_HISTORY_ITEM_TV_DATE);

            // Only a matching id dismisses; a tap on any other view is ignored.
            if ((int) resultVar == closeBtnId) {
                dismiss();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable is rethrown unchanged while callers still write
        // throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Handles the payment page's navigation. It logs each URL, intercepts URLs whose scheme
     * matches a decoded value, and toggles the outer webView's loading popup around each page
     * load.
     */
    public class PayWebViewClient extends WebViewClient {
        public String payKind;

        public PayWebViewClient(String payKind) {
            this.payKind = payKind;
        }

        /**
         * Returning true stops the WebView from loading the URL itself, and returning false lets
         * it load normally.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, -1938742354, -1613340970, false);
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-1961694541, new byte[]{}, -176208950,
                        -391012136, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-52}, 2110771608, 475457227, -712012906, false)) > 1 ? 1
                        : 0] = prefix;
                StringBuilder prefixed = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder,
                        ReflectiveCallDispatcher.appendCode, prefixArgs);
                Object[] urlArgs = new Object[Integer.parseInt(StringDecoder.decode(-1961694541, new byte[]{}, -176208950,
                        -391012136, false)) > 0 ? 1 : 0];
                urlArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-52}, 2110771608, 475457227, -712012906, false)) > 1 ? 1
                        : 0] = url;
                CallerLogger.logDebug((String) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall(
                        prefixed, ReflectiveCallDispatcher.appendCode, urlArgs), ReflectiveCallDispatcher.toStringCode,
                        new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-52}, 2110771608, 475457227, -712012906,
                        false)) > 1 ? 1 : 0]));

                Object[] parseArgs = new Object[Integer.parseInt(StringDecoder.decode(-1961694541, new byte[]{}, -176208950,
                        -391012136, false)) > 0 ? 1 : 0];
                parseArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-52}, 2110771608, 475457227, -712012906, false)) > 1 ? 1
                        : 0] = url;
                // The URL is parsed into a Uri through the dispatcher, and the string stored as
                // scheme comes from the configInt036 call on that Uri.
                Uri uri = (Uri) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.uriParseCode, parseArgs);
                String scheme = (String) LibraryCallDispatcher.dispatchLibraryCall(uri, LibraryCallDispatcher.configInt036,
                        new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-52}, 2110771608, 475457227, -712012906,
                        false)) > 1 ? 1 : 0]);
                String expectedScheme = StringDecoder.decode(new byte[]{}, -1648981771,
                        1172749365, -229281687, -45762470, false);
                Object[] schemeArgs = new Object[Integer.parseInt(StringDecoder.decode(-1961694541, new byte[]{}, -176208950,
                        -391012136, false)) > 0 ? 1 : 0];
                schemeArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-52}, 2110771608, 475457227, -712012906, false)) > 1 ? 1
                        : 0] = expectedScheme;
                // booleanCheckCode compares the scheme with the decoded expected value. When it
                // fails, the method returns false and the page loads as usual.
                if ((boolean) ReflectiveCallDispatcher.dispatchCall(scheme, ReflectiveCallDispatcher.booleanCheckCode, schemeArgs)) {
                    String host = (String) MethodDispatcher.invokeDispatch(uri, MethodDispatcher.dispatchCode1, new Object[0]);
                    // For a matching scheme the host is checked against "cancelpay", and the
                    // resultCode and resultMsg query parameters are then read.
                    if ((boolean) ReflectiveCallDispatcher.dispatchCall(host, ReflectiveCallDispatcher.booleanCheckCode, new Object[]{"cancelpay"})) {
                        String schemePath = (String) LibraryCallDispatcher.dispatchLibraryCall(uri, LibraryCallDispatcher.queryCode, new Object[]{"resultCode"});
                        String message = (String) LibraryCallDispatcher.dispatchLibraryCall(uri, LibraryCallDispatcher.queryCode, new Object[]{"resultMsg"});

                        // If resultMsg is present and the configInt100 call on it returns above 0,
                        // the message is shown in a OneButtonDialog and true is returned without
                        // dismissing yet. Example: a matching URL with host cancelpay and a
                        // non-empty resultMsg opens the message dialog, and the payment dialog
                        // closes later.
                        if (message != null && ((int) LibraryCallDispatcher.dispatchLibraryCall(message, LibraryCallDispatcher.configInt100, new Object[0])) > 0) {
                            // The lambda dismisses this payment dialog, not the message dialog,
                            // once the message dialog reports a result.
                            OneButtonDialog dialog = new OneButtonDialog(getHostContext(), (resultDialog, resultCode) -> dismiss());

                            dialog.setMessage(message);
                            dialog.show();

                            return true;
                        }
                    } else if (!url.contains(StringDecoder.decode(new byte[]{}, 315429208, 773943930,
                            false))) {
                        return true;
                    }

                    // Reached for cancelpay with no usable message and for other hosts whose URL
                    // contains the marker. Both paths close the dialog and consume the URL.
                    dismiss();

                    return true;
                }
                return false;
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-1048704584, -714779954,
                        new byte[]{}, -1005489718,
                        false);
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-1961694541, new byte[]{}, -176208950,
                        -391012136, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-52}, 2110771608, 475457227, -712012906, false)) > 1 ? 1
                        : 0] = prefix;
                StringBuilder prefixed = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder,
                        ReflectiveCallDispatcher.appendCode, prefixArgs);
                Object[] urlArgs = new Object[Integer.parseInt(StringDecoder.decode(-1961694541, new byte[]{}, -176208950,
                        -391012136, false)) > 0 ? 1 : 0];
                urlArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-52}, 2110771608, 475457227, -712012906, false)) > 1 ? 1
                        : 0] = url;
                CallerLogger.logDebug((String) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall(
                        prefixed, ReflectiveCallDispatcher.appendCode, urlArgs), ReflectiveCallDispatcher.toStringCode,
                        new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-52}, 2110771608, 475457227, -712012906,
                        false)) > 1 ? 1 : 0]));

                // Shows the outer web view's loading popup when a page starts. onPageFinished
                // closes it.
                webView.showLoadingPopup();

                super.onPageStarted(view, url, favicon);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(1573349274, 1714049835, 1887038906,
                        new byte[]{}, false);
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-1961694541, new byte[]{}, -176208950,
                        -391012136, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-52}, 2110771608, 475457227, -712012906, false)) > 1 ? 1
                        : 0] = prefix;
                StringBuilder prefixed = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder,
                        ReflectiveCallDispatcher.appendCode, prefixArgs);
                Object[] urlArgs = new Object[Integer.parseInt(StringDecoder.decode(-1961694541, new byte[]{}, -176208950,
                        -391012136, false)) > 0 ? 1 : 0];
                urlArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-52}, 2110771608, 475457227, -712012906, false)) > 1 ? 1
                        : 0] = url;
                CallerLogger.logDebug((String) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall(
                        prefixed, ReflectiveCallDispatcher.appendCode, urlArgs), ReflectiveCallDispatcher.toStringCode,
                        new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-52}, 2110771608, 475457227, -712012906,
                        false)) > 1 ? 1 : 0]));

                // Closes the popup opened in onPageStarted before the default finish handling
                // runs.
                webView.closeLoadingPopup();

                super.onPageFinished(view, url);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            try {
                // Passes the certificate error to WebViewClient's default handling, and only the
                // rethrow wrapper is added around it.
                super.onReceivedSslError(view, handler, error);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }
    }
}
