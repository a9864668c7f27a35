/*
 * Shows the payment help page in a web view under a navigation bar. onCreateView inflates a layout
 * through the reflective dispatcher and finds the navigation view and web view in it. It then sets
 * a settings mode, clears the cache and attaches a redirect client, a chrome client and a
 * JavaScript bridge before loading the payment help URL. No web view state is kept after creation,
 * and Back is left to the base class.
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

import unnamed.LibraryCallDispatcher;
import unnamed.CommonUtils;
import unnamed.ReflectiveCallDispatcher;
import unnamed.UrlRedirectWebViewClient;
import unnamed.StringDecoder;
import unnamed.ServiceUrls;
import unnamed.WebViewChromeClient;

public class MorePaymentGuideFragment extends BaseFragment {

    /**
     * The same decoder call also names the JavaScript bridge and gives the second argument of
     * buildShareUrl.
     */
    public static final String TAG = StringDecoder.decodeText(99384888, 1709434434,
            new byte[]{}, false);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Picks between two layout ids by comparing a decoded number against a fixed
            // threshold.
            int layoutId = Integer.parseInt(StringDecoder.decodeLiteral(970074120, -2072812378, -706245628, 1151169494,
                    new byte[]{}, false)) <= 2131493031
                    ? R.layout.fragment_more_payment_guide : R.layout.fragment_more_privacy;
            boolean attachToRoot = Integer.parseInt(StringDecoder.decodeLiteral(381868266, -1642436621, 107110005, 1720724475, new byte[]{},
                    false)) > 1;
            // inflate(layoutId, container, attachToRoot) through the dispatcher
            Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decodeText(259984452, 1198198726, new byte[]{}, false)) > 2
                    ? 3 : 2];
            // The array size and each slot index come from decoded comparisons, so the argument
            // order passed to inflate depends on those values.
            inflateArgs[Integer.parseInt(StringDecoder.decodeLiteral(381868266, -1642436621, 107110005, 1720724475, new byte[]{}, false)) > 1
                    ? 1 : 0] = layoutId;
            inflateArgs[Integer.parseInt(StringDecoder.decodeLiteral(-307342894, 1782007329, -1819891971, 1810530717, new byte[]{}, false))
                    > 0 ? 1 : 0] = container;
            inflateArgs[Integer.parseInt(StringDecoder.decodeText(577879377, -829343364, new byte[]{}, false)) > 1 ? 2 : 1] = attachToRoot;
            View view = (View) ReflectiveCallDispatcher.dispatch(inflater, ReflectiveCallDispatcher.inflateCall, inflateArgs);
            int navigationId = Integer.parseInt(StringDecoder.decodeValue(-988801014,
                    new byte[]{}, 785413394, 1229399308, false))
                    > 2131297305 ? R.id.navigation_view : R.id.navigation_menu_subheader_label;
            Object[] findArgs = new Object[Integer.parseInt(StringDecoder.decodeLiteral(-307342894, 1782007329, -1819891971, 1810530717,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            findArgs[Integer.parseInt(StringDecoder.decodeLiteral(381868266, -1642436621, 107110005, 1720724475, new byte[]{}, false))
                    > 1 ? 1 : 0] = navigationId;
            // Stores the result in the inherited navigationView field.
            navigationView = (NavigationView) ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.findViewByIdCall, findArgs);
            navigationView.setNavigationLine(Integer.parseInt(StringDecoder.decodeLiteral(-307342894, 1782007329, -1819891971, 1810530717,
                    new byte[]{}, false)) > 0);
            navigationView.setTitleText(StringDecoder.decodeEntry(new byte[]{}, 1553122555, -143260116, 1317323370, false));
            // The web view is kept in a local, so nothing outside this method can reach it later.
            CustomWebView webView = (CustomWebView) ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.findViewByIdCall, new Object[]{R.id.webview});
            // Passes 2 to the settings entry that LibraryCallDispatcher names settingsModeCall.
            // This is done before the cache is cleared and before any page loads.
            LibraryCallDispatcher.dispatchLibraryCall(webView.getSettings(), LibraryCallDispatcher.settingsModeCall, new Object[]{2});
            // Passing true also removes files cached on disk, so the help page is fetched again.
            webView.clearCache(true);

            // No loading listener is given, so this screen gets no back-navigation state from the
            // web view.
            webView.setWebViewClient(new UrlRedirectWebViewClient(requireActivity()));
            webView.setWebChromeClient(new WebViewChromeClient(requireActivity()));
            webView.addJavascriptInterface(new CustomWebView.JsMessageHandler(requireActivity(), new CustomWebView.JsCallback() {
                @Override
                public void onResult(String method, JSONObject jsonObject) {
                    // Any message from the page returns to the main screen, whatever it contains.
                    moveToMain();
                }

                @Override
                public String getSummary() {
                    return StringDecoder.decodeString(new byte[]{}, 1459034190, -691699317, false);
                }
            }), StringDecoder.decodeText(99384888, 1709434434,
                    new byte[]{}, false));
            webView.loadUrl(CommonUtils.buildShareUrl(ServiceUrls.INSTANCE.getMethodPayHelpUrl(),
                    StringDecoder.decodeText(99384888, 1709434434,
                            new byte[]{}, false)));
            return view;
        } catch (Throwable t) {
            // Rethrows the caught Throwable unchanged.
            throw rethrow(t);
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so checked exceptions escape without being declared
     * or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
