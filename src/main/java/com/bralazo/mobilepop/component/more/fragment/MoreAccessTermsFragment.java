/*
 * Shows the access terms in a web view inside a fragment. onCreateView inflates the layout and
 * looks up views through ReflectionInvoker, choosing ids, argument array sizes and slot positions
 * by comparing StringResolver results with fixed thresholds. It then sets up the navigation bar
 * and configures the web view. It also registers a JavaScript bridge whose callback returns the
 * user to the main screen, and loads the terms URL. onDestroyView tears down the web view that
 * onCreateView stored, so it needs onCreateView to have finished.
 */
package com.bralazo.mobilepop.component.more.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment;
import com.bralazo.mobilepop.common.ui.view.CustomWebView;
import com.bralazo.mobilepop.common.ui.view.NavigationView;

import org.json.JSONObject;

import unnamed.CommonUtils;
import unnamed.ReflectionInvoker;
import unnamed.TextViewInvoker;
import unnamed.StringResolver;
import unnamed.UrlRedirectWebViewClient;
import unnamed.WebViewChromeClient;
import unnamed.ServiceUrls;

public class MoreAccessTermsFragment extends BaseFragment {
    /**
     * Comes from the same StringResolver call that later names the JavaScript interface and is
     * passed to buildShareUrl, so all three hold one string.
     */
    public static final String javascriptInterfaceName = StringResolver.resolveString(new byte[0], 1489127795, 1902471366, -688728773, false);

    public CustomWebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Resource ids, argument array sizes and slots are derived from encoded values at runtime
            int layoutId = Integer.parseInt(StringResolver.resolveSplitSeed(1893566141,
                    new byte[0], -520519845, false)) > 2131493030
                    ? R.layout.fragment_more_accessterms : R.layout.fragment_more;
            boolean attachToRoot = Integer.parseInt(StringResolver.resolveCentered(-570687929, 281555773, new byte[] {-73},
                    -1077120624, -282602020, false)) > 1;
            int inflateMethod = ReflectionInvoker.inflateMethod;
            // The slot expressions below fill a three-element array without clashing only when the
            // layout id goes to slot 0, the container to slot 1 and the flag to slot 2, the order
            // LayoutInflater.inflate(int, ViewGroup, boolean) takes; a two-element array leaves
            // the flag's slot out of bounds.
            Object[] inflateArgs = new Object[Integer.parseInt(StringResolver.resolveTrailingBytes(-2119306423, -2078112256,
                    -110002751, 285231792, new byte[] {64}, false)) > 2 ? 3 : 2];
            // Shares its resolveCentered value with attachToRoot, so a value above 1 would both
            // set the flag and move the layout id into slot 1.
            inflateArgs[Integer.parseInt(StringResolver.resolveCentered(-570687929, 281555773, new byte[] {-73},
                    -1077120624, -282602020, false)) > 1 ? 1 : 0] = layoutId;
            inflateArgs[Integer.parseInt(StringResolver.resolveTwoSeeds(-1301505476, -779212643, new byte[] {89},
                    false)) > 0 ? 1 : 0] = container;
            inflateArgs[Integer.parseInt(StringResolver.resolveLeadingBytes(new byte[] {-127}, 1340003112, 1512732945,
                    false)) <= 3 ? 2 : 3] = attachToRoot;
            View rootView = (View) ReflectionInvoker.invoke(inflater, inflateMethod, inflateArgs);
            int navigationViewId = Integer.parseInt(StringResolver.resolveFourSeeds(new byte[0], -726359035,
                    -1490478, 1048782658, -143992890, false)) > 2131297314 ? R.id.navigation_view
                    : R.id.navigation_header_container;
            int findViewMethod = ReflectionInvoker.findViewMethod;
            // A one-argument lookup needs a one-element array with the id in slot 0; the size test
            // is the same expression that sets the navigation line flag below, so a one-slot array
            // goes with a true flag.
            Object[] findViewArgs = new Object[Integer.parseInt(StringResolver.resolveTwoSeeds(-1301505476, -779212643,
                    new byte[] {89}, false)) > 0 ? 1 : 0];
            findViewArgs[Integer.parseInt(StringResolver.resolveCentered(-570687929, 281555773, new byte[] {-73},
                    -1077120624, -282602020, false)) > 1 ? 1 : 0] = navigationViewId;
            navigationView = (NavigationView) ReflectionInvoker.invoke(rootView, findViewMethod, findViewArgs);
            navigationView.setNavigationLine(Integer.parseInt(StringResolver.resolveTwoSeeds(-1301505476, -779212643,
                    new byte[] {89}, false)) > 0);
            navigationView.setTitleText(StringResolver.resolveStringC(2019625984, new byte[0], -406272138, 1563252590, -362373648, false));
            // This lookup uses a literal one-element array holding R.id.webview.
            CustomWebView customWebView = (CustomWebView) ReflectionInvoker.invoke(rootView, ReflectionInvoker.findViewMethod, new Object[] {Integer.valueOf(R.id.webview)});
            // Kept in the field so onDestroyView can release it.
            this.webView = customWebView;
            TextViewInvoker.invoke(customWebView.getSettings(), TextViewInvoker.cacheModeMethod, new Object[] {Integer.valueOf(2)});
            this.webView.clearCache(true);
            this.webView.setWebViewClient(new UrlRedirectWebViewClient(getActivity()));
            this.webView.setWebChromeClient(new WebViewChromeClient(getActivity()));
            // 2 is View.LAYER_TYPE_HARDWARE, so the web view renders into a hardware layer; null
            // means no custom Paint.
            this.webView.setLayerType(2, null);
            // The callback ignores the function name and JSON payload, so any result makes the
            // fragment call moveToMain.
            this.webView.addJavascriptInterface(new CustomWebView.JsMessageHandler(getActivity(), new CustomWebView.JsCallback() {
                @Override
                public void onResult(String functionName, JSONObject jsonObject) {
                    MoreAccessTermsFragment.this.moveToMain();
                }

                @Override
                public String getSummary() {
                    return StringResolver.resolveStringB(-381179497, new byte[0], -993517658, 413445875, false);
                }
            }), StringResolver.resolveString(new byte[0], 1489127795, 1902471366, -688728773, false));
            this.webView.loadUrl(CommonUtils.buildShareUrl(ServiceUrls.INSTANCE.getTermsInfoUrl(),
                    StringResolver.resolveString(new byte[0], 1489127795, 1902471366, -688728773, false)));
            return rootView;
        } catch (Throwable throwable) {
            // Failures, including reflection and parse errors, leave unchanged; sneakyThrow never
            // returns, and the throw keyword only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDestroyView() {
        // History and child views are cleared before destroy(), and the field is nulled so the
        // fragment holds no destroyed view. If onCreateView threw before the field was set,
        // webView is null here and this throws NullPointerException.
        this.webView.clearHistory();
        this.webView.removeAllViews();
        this.webView.destroy();
        this.webView = null;
        super.onDestroyView();
    }

    // Rethrows any throwable without wrapping it or declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any Throwable, checked or not,
        // passes through as is.
        throw (T) thrown;
    }
}
