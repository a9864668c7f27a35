/*
 * Shows a membership point balance, a barcode made from a stored user value, and a WebView page,
 * and sends taps on the barcode area to a full barcode screen. onCreate registers the barcode
 * launcher. onCreateView sets FLAG_SECURE on the window and inflates the layout, and initView
 * wires the views and the page's JavaScript bridge. onViewCreated then starts the point request,
 * whose result reaches onStart2, and POSTs the page chosen by tabType. The nested WebViewClient
 * shows a loading dialog while pages load and routes each URL to the same view, to another app or
 * to a store page. onDestroyView clears FLAG_SECURE again.
 */
package com.bralazo.mobilepop.component.mycard.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetUserCardInfoWithGSPoint;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetUserCardInfoWithGSPoint;
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment;
import com.bralazo.mobilepop.common.ui.view.CustomWebView;
import com.bralazo.mobilepop.component.mycard.activity.MembershipBarcodeActivity;
import com.bralazo.mobilepop.component.mycard.activity.MembershipBarcodeOreoActivity;

import java.util.HashMap;

import lombok.SneakyThrows;

import org.json.JSONObject;

import unnamed.TransferListener;
import unnamed.Constants;
import unnamed.TaskBase;
import unnamed.WebViewChromeClient;
import unnamed.DeepLinkManager;
import unnamed.ListHelper;
import unnamed.LoadingDialog;
import unnamed.CallerLogger;
import unnamed.ReflectionInvoker;
import unnamed.StringResolver;
import unnamed.TextViewInvoker;
import unnamed.ServiceUrls;
import unnamed.CommonUtils;
import unnamed.CodeUtils;
import unnamed.UserSettings;

public class MembershipGSPointRenewalFragment extends BaseFragment implements TransferListener, View.OnClickListener {
    /**
     * Serves both as the JavaScript interface name registered on the WebView and as an argument to
     * CommonUtils.buildShareUrl when the page URL is built.
     */
    public static final String javascriptInterfaceName = StringResolver.decodeValue(1519477934, 812351803, -105329411, new byte[]{}, false);
    /**
     * Read once, in onViewCreated: 0 (the default) loads the benefit URL and any other value loads
     * the history URL, so setTabType has to be called before the view is created.
     */
    public int tabType = 0;

    public TextView pointTextView;
    public CustomWebView webView;

    /**
     * Opens the barcode screen; its callback shows the navigation animation again that onClick
     * hid.
     */
    public ActivityResultLauncher<Intent> barcodeLauncher;

    private ActivityResultCallback<ActivityResult> getActivityCallback() {
        // Runs for every result the barcode screen returns, whatever its code or data.
        return result -> {
            navigationView.showNavigationAnimation();
        };
    }

    @SneakyThrows
    private void initView(View view) {
        // Each view id here is picked from two ids by comparing a parsed StringResolver value with
        // a fixed number.
        navigationView = view.findViewById(Integer.parseInt(StringResolver.decodeAction(-915782295, new byte[]{}, 55240631, 114068407, -1212519861, false)) <= 2131297316 ? R.id.navigation_view : R.id.never);
        navigationView.setNavigationLine(Integer.parseInt(StringResolver.decodeCount(1513371391, 1425203932, new byte[]{82}, -1904458604, 1218281011, false)) > 0);
        navigationView.setTitleText(StringResolver.decodeTitle(new byte[]{}, 111627958, -1192783504, -1152886727, false));

        pointTextView = view.findViewById(Integer.parseInt(StringResolver.decodeAction(546545378, new byte[]{}, 1517871705, -1116830797, 3579895, false)) > 2131297788 ? R.id.tv_membership_point : R.id.tv_drawer_mycard_used);
        view.findViewById(Integer.parseInt(StringResolver.decodeFlag(-432753429, -541311828, new byte[]{}, -927569501, false)) > 2131296934 ? R.id.fl_membership_point_barcode : R.id.fl_drawer_container).setOnClickListener(this);

        TextView barCodeTextView = view.findViewById(R.id.tv_membership_point_barcode);
        View barCodeView = view.findViewById(R.id.vi_membership_point_barcode);
        // The barcode views are filled once, when the view is built, and are not refreshed later.
        setBarCode(barCodeView, barCodeTextView);

        webView = view.findViewById(R.id.cv_membership_point_info);
        // JavaScript and DOM storage are on because the page talks to the app through the bridge
        // below. LOAD_NO_CACHE makes each load fetch the page again instead of using a cached
        // copy.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new MembershipWebViewClient(getActivity()));
        webView.setWebChromeClient(new WebViewChromeClient(getActivity()));
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Every message the page sends through the bridge leads to moveToMain, whatever its action
        // or JSON content.
        CustomWebView.JsMessageHandler javascriptBridge = new CustomWebView.JsMessageHandler(getActivity(), new CustomWebView.JsCallback() {
            @Override
            public void onResult(String action, JSONObject msg) {
                moveToMain();
            }

            @Override
            public String getSummary() {
                return StringResolver.decodeValue(1754855674, -206635994, -1309432550, new byte[]{}, false);
            }
        });
        // The interface is added before onViewCreated loads the page, so it is already there when
        // the page script runs.
        webView.addJavascriptInterface(javascriptBridge, javascriptInterfaceName);

        CommonUtils.applyTypefaceRecursively((ViewGroup) view);
    }

    private void requestGetUserCardInfoWithGSPoint() {
        // Passes this fragment as the listener, so the response comes back through onStart2.
        CmdGetUserCardInfoWithGSPoint cmdGetUserCardInfoWithGSPoint = new CmdGetUserCardInfoWithGSPoint(getActivity(), Integer.parseInt(StringResolver.decodeCount(1513371391, 1425203932, new byte[]{82}, -1904458604, 1218281011, false)) > 0);
        cmdGetUserCardInfoWithGSPoint.execute(this);
    }

    @SneakyThrows
    private void setBarCode(View barCodeView, TextView barCodeTextView) {
        // The value from UserSettings getGender is used both as the barcode content and, in
        // showMembershipBarcodePage, as the intent extra, so both screens show the same code.
        String barCodeNumber = UserSettings.getInstance(getActivity()).getGender();

        CommonUtils.setSplitText(barCodeTextView, barCodeNumber);
        // The same value is set as split text and drawn as a Code 128 background. The last
        // argument, for rotation, is 1 or 0 depending on a parsed resolver value.
        CommonUtils.setCode128BackgroundWithRotation(barCodeView, barCodeNumber, Integer.parseInt(StringResolver.decodeIndex(-173778590, new byte[]{}, -1320251292, -1949845127, false)) > 1?1:0);
    }

    @Override
    @SneakyThrows
    public void onStart2(TaskBase apiResult) {
        // Any other response type is ignored, so only the card info response changes the view.
        Constants response = apiResult.getResponse();

        if(response instanceof ResGetUserCardInfoWithGSPoint) {
            ResGetUserCardInfoWithGSPoint resGetUserCardInfoWithGSPoint = (ResGetUserCardInfoWithGSPoint)response;
            // The remaining point count is formatted by CodeUtils.formatInt and set on
            // pointTextView through reflection. The array length and the slot for the text both
            // come from parsed resolver values.
            String pointText = CodeUtils.formatInt(resGetUserCardInfoWithGSPoint.getGsRemainPoint());
            Object[] setTextArgs = new Object[Integer.parseInt(StringResolver.decodeCount(1513371391, 1425203932, new byte[]{82}, -1904458604, 1218281011, false)) > 0?1:0];
            setTextArgs[Integer.parseInt(StringResolver.decodeIndex(-173778590, new byte[]{}, -1320251292, -1949845127, false)) > 1?1:0] = pointText;
            ReflectionInvoker.invoke(pointTextView, ReflectionInvoker.METHOD_SET_TEXT, setTextArgs);
        }
    }

    @Override
    public boolean onCheck(TaskBase apiResult) {
            return Integer.parseInt(StringResolver.decodeIndex(-173778590, new byte[]{}, -1320251292, -1949845127, false)) > 1;
    }

    /**
     * Progress is not shown; the request result is applied only in onStart2.
     */
    @Override
    public void onProgress(TaskBase apiResult, long progress, long total) {



    }

    @Override
    public void onFinish2(TaskBase apiResult) {

    }

    @Override
    public void onClick(View view) {
        // Hides the navigation animation before the barcode screen opens; the launcher callback
        // shows it again when that screen returns.
        navigationView.hideNavigationAnimation();
        showMembershipBarcodePage();
    }

    @SneakyThrows
    private void showMembershipBarcodePage() {

        // Only API level 26 exactly uses MembershipBarcodeOreoActivity. For example, SDK_INT 26
        // picks it, while 25 or 27 picks MembershipBarcodeActivity.
        Intent intent = new Intent(getActivity(),
                (Build.VERSION.SDK_INT == 26) ?
                        MembershipBarcodeOreoActivity.class :
                        MembershipBarcodeActivity.class);

        intent.putExtra(StringResolver.decodeExtra(-390537712, 1863732608, new byte[]{}, false), UserSettings.getInstance(getActivity()).getGender());
        barcodeLauncher.launch(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because AndroidX requires a result launcher to be registered
        // before the fragment reaches STARTED; calling launch later without it would fail.
        barcodeLauncher = registerForActivityResult(getActivityForResult(), getActivityCallback());

    }

    @Override
    @SneakyThrows
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Keeps the screen content out of screenshots and recent-app previews
        ((Window) ReflectionInvoker.invoke(getActivity(), ReflectionInvoker.METHOD_GET_WINDOW, new Object[Integer.parseInt(StringResolver.decodeIndex(-173778590, new byte[]{}, -1320251292, -1949845127, false)) > 1?1:0])).setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The layout id, container and attachToRoot flag are placed into the argument array at
        // slots chosen from parsed resolver values, and inflate is then called on the inflater
        // through reflection.
        int layoutId = Integer.parseInt(StringResolver.decodeIndex(-2015336376, new byte[]{}, -290603021, 1242562678, false)) > 2131493028 ? R.layout.fragment_membership_point_renewal : R.layout.fragment_main;
        boolean attachToRoot = Integer.parseInt(StringResolver.decodeIndex(-173778590, new byte[]{}, -1320251292, -1949845127, false)) > 1;
        Object[] inflateArgs = new Object[Integer.parseInt(StringResolver.decodeIndex(-1096422672, new byte[]{}, 1218390805, -569879187, false)) > 4?4:3];
        inflateArgs[Integer.parseInt(StringResolver.decodeIndex(-173778590, new byte[]{}, -1320251292, -1949845127, false)) > 1?1:0] = layoutId;
        inflateArgs[Integer.parseInt(StringResolver.decodeCount(1513371391, 1425203932, new byte[]{82}, -1904458604, 1218281011, false)) > 0?1:0] = container;
        inflateArgs[Integer.parseInt(StringResolver.decodePrefix(-1471564607, new byte[]{41}, -2004031353, false)) > 1?2:1] = attachToRoot;
        View view = (View) ReflectionInvoker.invoke(inflater, ReflectionInvoker.METHOD_INFLATE, inflateArgs);

        // initView runs before the view is returned, so webView and pointTextView are set before
        // onViewCreated uses them.
        initView(view);

        return view;
    }

    @Override
    @SneakyThrows
    public void onDestroyView() {
        ((Window) ReflectionInvoker.invoke(getActivity(), ReflectionInvoker.METHOD_GET_WINDOW, new Object[Integer.parseInt(StringResolver.decodeIndex(-173778590, new byte[]{}, -1320251292, -1949845127, false)) > 1?1:0])).clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onDestroyView();
    }

    @Override
    @SneakyThrows
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The point request and the page load start together; neither waits for the other.
        requestGetUserCardInfoWithGSPoint();

        HashMap<String, Object> webViewParams = new HashMap<>();
        // The page is loaded with POST, with one parameter built from resolver values, and the URL
        // gets the bridge name added through buildShareUrl.
        webViewParams.put(StringResolver.decodeIndex(1219538378, new byte[]{}, 1403409310, 45419636, false), StringResolver.decodeTitle(new byte[]{}, -395801122, 549252225, -1164453877, false));
        String advPageUrl = (tabType == 0)? ServiceUrls.INSTANCE.getGsPointBenefitUrl() : ServiceUrls.INSTANCE.getGsPointHistoryUrl();
        webView.loadPostUrl(CommonUtils.buildShareUrl(advPageUrl, javascriptInterfaceName), webViewParams);

    }

    /**
     * Only stores the value; calling it after onViewCreated does not reload the page.
     */
    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    /**
     * Static, so it holds only the Context passed to it and no reference to the fragment; the
     * dialog is created on first use.
     */
    public static class MembershipWebViewClient extends WebViewClient {
        public final Context context;
        public LoadingDialog loadingDialog;

        public MembershipWebViewClient(Context context) {
            this.context = context;
        }

        /**
         * With a package named, it views the intent's data string if that package is installed,
         * and otherwise opens that package's store page. With no package, it views the raw URL.
         * Any exception, from parsing or from startActivity, is caught and turned into the
         * fallback return value.
         */
        private boolean handleIntentUrl(String url) {
            try {
                Intent intent = Intent.parseUri(url, Integer.parseInt(StringResolver.decodeFlag(-593720633, 1583387834, new byte[]{}, -1631431327, false)) > 0 ? Intent.URI_INTENT_SCHEME : 0);
                String packageName = intent.getPackage();

                if (!TextUtils.isEmpty(packageName)) {
                    if (isPackageInstalled(intent.getPackage())) {
                        context.startActivity(new Intent(StringResolver.decodeAction(726356878, new byte[]{}, 273876049, -1938797138, 910216371, false), Uri.parse(intent.getDataString())));
                    } else {
                        openMarket(packageName);
                    }
                } else {
                    openUri(Uri.parse(url));
                }
                return Integer.parseInt(StringResolver.decodeFlag(-593720633, 1583387834, new byte[]{}, -1631431327, false)) > 0;
            } catch (Exception e) {

                return Integer.parseInt(StringResolver.decodeValue(1508867428, -474942484, 867983006, new byte[]{}, false)) > 1;
            }
        }

        /**
         * getPackageInfo throws when the package is absent, so the catch sets the not-installed
         * value. A null context skips the lookup and keeps the starting value.
         */
        private boolean isPackageInstalled(String packageName) {
            boolean installed = Integer.parseInt(StringResolver.decodeValue(1508867428, -474942484, 867983006, new byte[]{}, false)) > 1;
            try {
                if (context != null) {
                    context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
                    installed = Integer.parseInt(StringResolver.decodeFlag(-593720633, 1583387834, new byte[]{}, -1631431327, false)) > 0;
                }
            } catch (Exception e) {
                installed = Integer.parseInt(StringResolver.decodeValue(1508867428, -474942484, 867983006, new byte[]{}, false)) > 1;
            }
            return installed;
        }

        @SneakyThrows
        private void openMarket(String packageName) {
            // The store URI is a resolver prefix followed by the package name, opened with the
            // same view action as the other external links.
            String MARKET_URI = StringResolver.decodeValue(-1821973813, 1515397347, -1298808541, new byte[]{}, false) + packageName;
            context.startActivity(new Intent(StringResolver.decodeAction(726356878, new byte[]{}, 273876049, -1938797138, 910216371, false), Uri.parse(MARKET_URI)));

        }

        /**
         * Returns true when it started an action, so the WebView does not load the URL itself. It
         * returns false otherwise, which lets the WebView load it.
         */
        @SneakyThrows
        private boolean handleCustomScheme(String loadUrl) {
            Uri uri = Uri.parse(loadUrl);
            String scheme = uri.getScheme();

            String backToTab1 = StringResolver.decodeValue(1736662487, -1275384025, -1636484234, new byte[]{}, false);
            // This branch returns true even when deliveryMethod is empty and openExternalApp does
            // nothing, so such URLs are consumed quietly.
            if (scheme.startsWith(backToTab1)) {
                String deliveryMethod = uri.getQueryParameter(StringResolver.decodeKey(new byte[]{}, 1995958332, 1198636840, -376971680, 2123370246, false));
                String location = uri.getQueryParameter(StringResolver.decodeTitle(new byte[]{}, 1855941455, 225828688, 1543918960, false));
                String subDeliveryMethod = uri.getQueryParameter(StringResolver.decodeTitle(new byte[]{}, 964594757, -1702522526, 2010769478, false));

                openExternalApp(deliveryMethod, location, subDeliveryMethod);
                return true;
            }

            // A second scheme test runs through reflection. When it passes, a query value is read
            // through TextViewInvoker, and it is opened externally only if the reflective isEmpty
            // check on it returns false.
            if ((Boolean) ReflectionInvoker.invoke(scheme, ReflectionInvoker.METHOD_STARTS_WITH, new Object[]{})) {
                Object[] isEmptyArgs = new Object[1];
                String url = (String) (isEmptyArgs[0] = (String) TextViewInvoker.invoke(uri, TextViewInvoker.METHOD_GET_QUERY_PARAMETER, new Object[]{}));
                if (!(Boolean) ReflectionInvoker.invoke(null, ReflectionInvoker.METHOD_IS_EMPTY, isEmptyArgs)) {
                    Uri nextUri = Uri.parse(url);
                    openUri(nextUri);
                    return true;
                }
            }

            return false;
        }

        @SneakyThrows
        private void openExternalApp(String deliveryMethod, String location, String subDeliveryMethod) {
            // Nothing opens without a delivery method; location and subDeliveryMethod are passed
            // on as they are, even when null.
            if (!TextUtils.isEmpty(deliveryMethod)) {
                DeepLinkManager.openDeepLink(context, StringResolver.decodeTag(-266645676, -523827865, 1030645916, 222901933, new byte[]{}, false), deliveryMethod, location, subDeliveryMethod);
            }
        }

        @SneakyThrows
        private void openUri(Uri nextUri) {
            Intent intent = new Intent(StringResolver.decodeAction(726356878, new byte[]{}, 273876049, -1938797138, 910216371, false), nextUri);
            context.startActivity(intent);
        }

        public void showLoading() {
            // The dialog is created only once and reused on every page start, so repeated loads do
            // not stack dialogs.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }

            loadingDialog.show();
        }

        @SneakyThrows
        public void hideLoading() {
            // A context that is not an Activity is unwrapped one level through
            // ContextWrapper.getBaseContext and then cast to Activity. The dialog is dismissed
            // only while that activity is not finishing and the dialog is showing.
            if (!((Activity)(!(context instanceof Activity)? ((ContextWrapper)context).getBaseContext() : context)).isFinishing() &&
                    loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (view != null) {
                // Each page finish hides the dialog that onPageStarted showed.
                hideLoading();
            }
        }

        @Override
        @SneakyThrows
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Logs the URL with a resolver tag in front, then shows the loading dialog for this
            // load.
            CallerLogger.logDebug(new StringBuilder().append(StringResolver.decodeTag(-1045830250, -887453512, 1114402512, 1901999455, new byte[]{}, false)).append(url).toString());

            showLoading();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load, so the page does not load over a connection with a
            // certificate problem.
            handler.cancel();

        }

        @Override
        @SneakyThrows
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The prefixes are tested in order and the first match wins. The first two go to
            // handleCustomScheme and the third to handleIntentUrl. The fourth loads in this same
            // view when CodeUtils.isSupportedUrl accepts the URL and opens externally otherwise.
            // Anything else opens externally.
            if (url.startsWith(StringResolver.decodePrefix(-1263848785, new byte[]{}, 1878021703, false))) {
                return handleCustomScheme(url);
            } else if (url.startsWith(StringResolver.decodeIndex(654666069, new byte[]{}, -1689601953, 976055960, false))) {
                return handleCustomScheme(url);
            } else if (url.startsWith(StringResolver.decodeKey(new byte[]{}, -723304252, 1734560318, -1562484644, 1586016707, false))) {
                return handleIntentUrl(url);
            } else if (url.startsWith(StringResolver.decodeSuffix(new byte[]{}, -163917165, -1461757596, false))) {
                if (CodeUtils.isSupportedUrl(url)) {
                    TextViewInvoker.invoke(view, TextViewInvoker.METHOD_LOAD_URL, new Object[]{url});
                } else {
                    openUri(Uri.parse(url));
                }
                // Returning true means the WebView does not load the URL itself; the branch above
                // has already loaded it or handed it off.
                return true;
            } else {
                openUri(Uri.parse(url));
                return true;
            }
        }
    }

}
