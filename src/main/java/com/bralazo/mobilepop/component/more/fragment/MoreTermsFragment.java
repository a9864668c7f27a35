/*
 * Shows the terms page in a web view under a navigation bar. onCreateView inflates a layout
 * through the reflective dispatcher and looks up the navigation view and the web view with id
 * cv_more_terms. It then wires a redirect client, a chrome client and a JavaScript bridge that
 * returns to the main screen, and loads the agreement URL. None of these views is stored in a
 * field of this class apart from the inherited navigationView.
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
import unnamed.ReflectiveCallDispatcher;
import unnamed.UrlRedirectWebViewClient;
import unnamed.StringDecoder;
import unnamed.ServiceUrls;
import unnamed.WebViewChromeClient;

public class MoreTermsFragment extends BaseFragment {

    /**
     * The same decoder call also supplies the JavaScript bridge name and the share argument passed
     * to buildShareUrl.
     */
    public static final String  TAG = StringDecoder.decodeValue(659208283,
            new byte[]{}, 425216271,
            -288561797, false);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // A decoded number compared with a fixed threshold decides which of the two layouts is
            // inflated.
            int layoutId = Integer.parseInt(StringDecoder.decodeItem(-1255650248,
                    new byte[]{}, 199195643, -475061797, -1298321335,
                    false)) <= 2131493033 ? R.layout.fragment_more_terms : R.layout.fragment_mycard_history;
            boolean attachToRoot = Integer.parseInt(StringDecoder.decodeEntry(new byte[]{-56}, 849584224, -1114987196, 1462436598, false)) > 1;
            // inflate(layoutId, container, attachToRoot) through the dispatcher
            Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decodeBlock(new byte[]{}, 473552574, -900597625, 1361283216,
                    473156937, false)) <= 4 ? 3 : 4];
            inflateArgs[Integer.parseInt(StringDecoder.decodeEntry(new byte[]{-56}, 849584224, -1114987196, 1462436598, false)) > 1 ? 1 : 0] = layoutId;
            inflateArgs[Integer.parseInt(StringDecoder.decodeToken(328040344, -445090908, 82946310, new byte[]{-105}, 1856734277, false)) > 0
                    ? 1 : 0] = container;
            // attachToRoot goes to slot 2 or 3 depending on a decoded comparison, and the earlier
            // slots are chosen the same way.
            inflateArgs[Integer.parseInt(StringDecoder.decodeBlock(new byte[]{}, 977981661, 408666807, -1983739366, 467225636, false))
                    <= 3 ? 2 : 3] = attachToRoot;
            View view = (View) ReflectiveCallDispatcher.dispatch(inflater, ReflectiveCallDispatcher.inflateCall, inflateArgs);
            int navigationId = Integer.parseInt(StringDecoder.decodeBlock(new byte[]{},
                    1107111416, 508829581, -704352506, 1279496979, false)) > 2131297305 ? R.id.navigation_view
                    : R.id.navigation_menu_subheader_label;
            Object[] findArgs = new Object[Integer.parseInt(StringDecoder.decodeToken(328040344, -445090908, 82946310, new byte[]{-105},
                    1856734277, false)) > 0 ? 1 : 0];
            findArgs[Integer.parseInt(StringDecoder.decodeEntry(new byte[]{-56}, 849584224, -1114987196, 1462436598, false)) > 1 ? 1 : 0] = navigationId;
            // Sets the inherited navigationView that the next two calls use.
            navigationView = (NavigationView) ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.findViewByIdCall, findArgs);
            navigationView.setNavigationLine(Integer.parseInt(StringDecoder.decodeToken(328040344, -445090908, 82946310, new byte[]{-105},
                    1856734277, false)) > 0);
            navigationView.setTitleText(StringDecoder.decodeChunk(411468612, -421826127,
                    new byte[]{}, 1695195137, false));
            // Looks up cv_more_terms rather than the webview id used by the other More screens.
            CustomWebView webView = (CustomWebView) ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.findViewByIdCall,
                    new Object[]{R.id.cv_more_terms});
            // Created without a loading listener, so Back handling stays with BaseFragment.
            webView.setWebViewClient(new UrlRedirectWebViewClient(requireActivity()));
            webView.setWebChromeClient(new WebViewChromeClient(requireActivity()));
            webView.addJavascriptInterface(new CustomWebView.JsMessageHandler(requireActivity(), new CustomWebView.JsCallback() {
                @Override
                public void onResult(String method, JSONObject jsonObject) {
                    // Every bridge callback leads to the main screen, whatever the method name or
                    // JSON.
                    moveToMain();
                }

                @Override
                public String getSummary() {
                    return StringDecoder.decodeText(-486086053, -355723617,
                            new byte[]{}, false);
                }
            }), StringDecoder.decodeValue(659208283,
                    new byte[]{},
                    425216271, -288561797, false));
            // Loads the agreement URL through buildShareUrl, with the same decoded value that is
            // used for TAG as its second argument.
            webView.loadUrl(CommonUtils.buildShareUrl(ServiceUrls.INSTANCE.getAgreeInfoUrl(),
                    StringDecoder.decodeValue(659208283,
                            new byte[]{},
                            425216271, -288561797, false)));
            return view;
        } catch (Throwable t) {
            // Passes the original Throwable on without wrapping it.
            throw rethrow(t);
        }
    }

    /**
     * Relies on erasure so that checked exceptions pass through as unchecked. The unused
     * RuntimeException return type exists only so that callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
