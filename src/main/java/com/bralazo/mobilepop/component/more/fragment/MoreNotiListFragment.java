/*
 * Builds a notice screen in which a web view shows either the notice list or one detail page.
 * onCreateView inflates the layout and sets up the navigation bar and the web view. It then picks
 * the page: if labelInfo is set, showDetailPage resolves a URL from labelInfo or detailInfo,
 * otherwise the notice list URL is loaded. UrlRedirectWebViewClient reports back through
 * onLoadingChanged into canGoBack, and onBackPressed reads that flag to decide who handles Back.
 * setShowDetailNotiListInfo must run before onCreateView for its detail to be used.
 */
package com.bralazo.mobilepop.component.more.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResEvent;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResMainBannerInfo;
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment;
import com.bralazo.mobilepop.common.ui.view.CustomWebView;
import com.bralazo.mobilepop.common.ui.view.NavigationView;

import org.json.JSONObject;

import unnamed.Constants;
import unnamed.CommonUtils;
import unnamed.ReflectiveCallDispatcher;
import unnamed.UrlRedirectWebViewClient;
import unnamed.StringDecoder;
import unnamed.ServiceUrls;
import unnamed.WebViewChromeClient;

/**
 * Implements LoadingListener so that the web view client it creates can push navigation state into
 * canGoBack.
 */
public class MoreNotiListFragment extends BaseFragment implements UrlRedirectWebViewClient.LoadingListener {
    /**
     * Built by the same decoder call that later gives the JavaScript bridge name and the second
     * argument of buildShareUrl.
     */
    public static final String TAG = StringDecoder.decodeField(2020390873, 1220530613, -1382044880,
            new byte[]{}, false);

    public CustomWebView webView;
    /**
     * Read only by showDetailPage, where a ResMainBannerInfo or ResEvent value overrides pageUrl
     * and any other type leaves it unchanged.
     */
    public Constants detailInfo = null;
    /**
     * Starts as labelInfo.second and may be replaced in showDetailPage.
     */
    public String pageUrl = null;
    /**
     * False until the first onLoadingChanged callback, so Back falls through to the base class
     * before any page has reported.
     */
    public boolean canGoBack;
    /**
     * A null argument is ignored, so an earlier non-null detail is kept rather than cleared.
     */
    public void setShowDetailNotiListInfo(Constants info) {
        if(info == null) return;
        this.detailInfo = info;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The layout is picked by comparing a decoded number against a fixed threshold, and
            // either branch yields a layout resource id.
            int layoutId = Integer.parseInt(StringDecoder.decodeValue(-1997933953,
                    new byte[]{}, -1600323040, 1477612412, false))
                    > 2131493028 ? R.layout.fragment_more_noti_list : R.layout.fragment_more_faqlist;
            boolean attachToRoot = Integer.parseInt(StringDecoder.decodeText(624479056, 896657351, new byte[]{-120}, false)) > 1;
            // inflate(layoutId, container, attachToRoot) through the dispatcher
            Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decodeToken(1480079323, 334392839, -1115905879,
                    new byte[]{}, -666697032, false)) > 2 ? 3 : 2];
            // Each slot index and the array length come from decoded comparisons, so the order
            // that inflate expects depends on what those decode to.
            inflateArgs[Integer.parseInt(StringDecoder.decodeText(624479056, 896657351, new byte[]{-120}, false)) > 1 ? 1 : 0] = layoutId;
            inflateArgs[Integer.parseInt(StringDecoder.decodeItem(-1293398006, new byte[]{-48}, 1845729493, 1494539939, -1121135295, false))
                    > 0 ? 1 : 0] = container;
            inflateArgs[Integer.parseInt(StringDecoder.decodeData(1177310418, -33271814, new byte[]{123}, -119762471, 2126052076, false))
                    <= 1 ? 1 : 2] = attachToRoot;
            // The dispatcher makes the inflate call on inflater, and its result is cast to View
            // with no null check.
            View view = (View) ReflectiveCallDispatcher.dispatch(inflater, ReflectiveCallDispatcher.inflateCall, inflateArgs);
            int navigationId = Integer.parseInt(StringDecoder.decodeBlock(new byte[]{},
                    -1572664784, 2127930032, -1524589934, 1644066653, false)) <= 2131297307 ? R.id.navigation_view
                    : R.id.never;
            Object[] findArgs = new Object[Integer.parseInt(StringDecoder.decodeItem(-1293398006, new byte[]{-48}, 1845729493,
                    1494539939, -1121135295, false)) > 0 ? 1 : 0];
            findArgs[Integer.parseInt(StringDecoder.decodeText(624479056, 896657351, new byte[]{-120}, false)) > 1 ? 1 : 0] = navigationId;
            // Assigns the inherited navigationView field, which the lines below use directly.
            navigationView = (NavigationView) ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.findViewByIdCall, findArgs);
            navigationView.setNavigationLine(Integer.parseInt(StringDecoder.decodeItem(-1293398006, new byte[]{-48}, 1845729493, 1494539939,
                    -1121135295, false)) > 0);
            navigationView.setTitleText(StringDecoder.decodeValue(716450970, new byte[]{},
                    722300344, -1269001950, false));
            webView = (CustomWebView) ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.findViewByIdCall, new Object[]{R.id.webview});
            // Passing this as the listener is what connects the client's loading events to
            // onLoadingChanged.
            webView.setWebViewClient(new UrlRedirectWebViewClient(requireActivity(), this));
            webView.setWebChromeClient(new WebViewChromeClient(requireActivity()));
            // The dispatcher entries named for JavaScript and DOM storage get true and the
            // multiple-window entry gets false, all set before the first page is loaded.
            ReflectiveCallDispatcher.dispatch(webView.getSettings(), ReflectiveCallDispatcher.setJavaScriptEnabledCall, new Object[]{true});
            ReflectiveCallDispatcher.dispatch(webView.getSettings(), ReflectiveCallDispatcher.setDomStorageEnabledCall, new Object[]{true});
            ReflectiveCallDispatcher.dispatch(webView.getSettings(), ReflectiveCallDispatcher.setSupportMultipleWindowsCall, new Object[]{false});
            // Seeds pageUrl from the second element of labelInfo. showDetailPage may then
            // overwrite it from detailInfo.
            if(labelInfo != null) {
                pageUrl = labelInfo.second;
            }
            webView.addJavascriptInterface(new CustomWebView.JsMessageHandler(requireActivity(), new CustomWebView.JsCallback() {
                @Override
                public void onResult(String method, JSONObject jsonObject) {
                    // Every bridge message leads back to the main screen, whatever its method name
                    // or payload.
                    moveToMain();
                }

                @Override
                public String getSummary() {
                    return StringDecoder.decodeToken(-149771844, -1471072178, -285287330,
                            new byte[]{}, -812527753, false);
                }
            }), StringDecoder.decodeField(2020390873, 1220530613, -1382044880,
                    new byte[]{}, false));

            // labelInfo, not detailInfo, decides between the detail page and the list, so a detail
            // set without labelInfo is never shown.
            if (labelInfo != null) {
                showDetailPage();
            } else {
                webView.loadUrl(CommonUtils.buildShareUrl(ServiceUrls.INSTANCE.getNoticeListUrl(),
                        StringDecoder.decodeField(2020390873, 1220530613, -1382044880,
                                new byte[]{}, false)));
            }
            return view;
        } catch (Throwable t) {
            // Throws t again unchanged, so checked exceptions are not wrapped.
            throw rethrow(t);
        }
    }
    private void showDetailPage() {
        try {
            // A ResMainBannerInfo gives its event page URL and a ResEvent gives its banner link
            // URL. With no detail, pageUrl keeps the value taken from labelInfo.
            if (detailInfo != null) {
                if (detailInfo instanceof ResMainBannerInfo) {
                    pageUrl = ((ResMainBannerInfo) detailInfo).getEventPageUrl();
                } else if (detailInfo instanceof ResEvent) {
                    pageUrl = ((ResEvent) detailInfo).getBannerLinkUrl();
                }
            }
            String url = pageUrl;
            // falls back to the notice list when the check on the page url holds
            Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeItem(-1293398006, new byte[]{-48}, 1845729493,
                    1494539939, -1121135295, false)) > 0 ? 1 : 0];
            checkArgs[Integer.parseInt(StringDecoder.decodeText(624479056, 896657351, new byte[]{-120}, false)) <= 1 ? 0 : 1] = url;
            // The check is a static call through the dispatcher, since the target is null, and its
            // Boolean result is unboxed. A true result replaces the detail URL with the notice
            // list URL.
            if ((Boolean) ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.urlCheckCall, checkArgs)) {
                url = ServiceUrls.INSTANCE.getNoticeListUrl();
            }
            // Both branches go through buildShareUrl with the same second argument as the list
            // load in onCreateView.
            webView.loadUrl(CommonUtils.buildShareUrl(url, StringDecoder.decodeField(2020390873, 1220530613, -1382044880,
                    new byte[]{}, false)));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    @Override
    public boolean onBackPressed() {
        // While the web view reports that it can go back, Back loads a fixed decoded URL, and a
        // decoded comparison decides whether the press counts as handled.
        if (canGoBack) {
            webView.loadUrl(StringDecoder.decodeString(new byte[]{}, 1539575526, -313899615, false));
            return Integer.parseInt(StringDecoder.decodeText(624479056, 896657351, new byte[]{-120}, false)) > 1;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onLoadingChanged(boolean isGoBack) {
        canGoBack = isGoBack;
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is thrown as is. The
     * RuntimeException return type lets callers write throw rethrow(t) so that the compiler sees
     * the method as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
