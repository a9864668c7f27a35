/*
 * Shows the event area of a main tab as a web page loaded by POST. Either the list page, or a
 * detail page chosen by banner, event or bundle data. Detail input can come from
 * setShowDetailEventInfo, setEventBannerInfo or setDetailInfo before the view exists. onCreateView
 * builds the web view and then picks list or detail from that stored state. showDetailEventPage
 * consumes the stored state and clears its fields. detailPageShown is written by the web view
 * client and by a JavaScript bridge, and read by onBackPressed.
 */
package com.bralazo.mobilepop.component.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdAddViewCount;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResEvent;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResMainBannerInfo;
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment;
import com.bralazo.mobilepop.common.ui.fragment.BaseMainTabFragment;
import com.bralazo.mobilepop.common.ui.view.CustomWebView;
import com.bralazo.mobilepop.common.ui.view.NavigationView;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.Constants;
import unnamed.CommonUtils;
import unnamed.DeepLinkManager;
import unnamed.MethodDispatcher;
import unnamed.ReflectiveCallDispatcher;
import unnamed.ServiceUrls;
import unnamed.StringDecoder;
import unnamed.TaskBase;
import unnamed.TransferListener;
import unnamed.UrlRedirectWebViewClient;
import unnamed.WebViewChromeClient;

/**
 * Acts as the web view's timeout listener, its JavaScript result callback and its loading
 * listener. All three callbacks are wired up in onCreateView.
 */
public class EventFragment extends BaseMainTabFragment implements CustomWebView.TimeoutListener,
        CustomWebView.JsCallback, UrlRedirectWebViewClient.LoadingListener {
   /**
    * Built by the same decode call used for the share-URL suffix, the second bridge name and
    * getSummary.
    */
   public static final String eventPageKey = StringDecoder.decode(1711828704, -1417772465, new byte[] {  }, 0 != 0);
   public CustomWebView webView;
   /**
    * True while the web content reports a detail view. Updated by onLoadingChanged and by the two
    * bridge methods.
    */
   public boolean detailPageShown;
   /**
    * Pending detail source. It is read and then nulled by showDetailEventPage, so each value
    * drives at most one detail load.
    */
   public Constants detailInfo = null;
   /**
    * Pending event sequence and page URL. They are filled from labelInfo, setDetailInfo or
    * detailInfo, sent as POST parameters, then reset to null after each detail load.
    */
   public String eventSeq = null;
   public String eventPageUrl = null;

    /**
     * Builds a view-count command for the given sequence number, using the host activity. Its
     * listener ignores start and progress, and re-enters this method with the same seq when the
     * task finishes.
     */
    private void requestAddViewCount(int seq) {
        final CmdAddViewCount command = new CmdAddViewCount(this.requireActivity(), seq);
        // The enabled flag is the result of comparing a decoded number, not a literal.
        command.setEnabled(Integer.parseInt(StringDecoder.decode(403764680, new byte[] { -45 }, -1755427100, 1744602736, 0 != 0)) > 1);
        command.attachListener(new TransferListener() {
            @Override
            public void onStart2(TaskBase task) {
            }

            @Override
            public boolean onCheck(TaskBase task) {
                // The check result likewise comes from a decoded number compared with 1.
                return Integer.parseInt(StringDecoder.decode(1501667023, -1409880865, -1099304135, new byte[] { 118 }, 0 != 0)) > 1;
            }

            @Override
            public void onProgress(TaskBase task, long done, long total) {
            }

            @Override
            public void onFinish2(TaskBase task) {
                // Issue the view-count request again once this one finishes
                EventFragment.this.requestAddViewCount(seq);
            }
        });
    }

   /**
    * Needs webView, so it does nothing if called before onCreateView has assigned it. The pending
    * fields then survive until the next call.
    */
   private void showDetailEventPage() {
      try {
         if (this.webView == null) {
            return;
         }
         Constants info = this.detailInfo;
         int one = 1;
         // ResMainBannerInfo supplies both URL and sequence. ResEvent supplies only the URL. For
         // any other Constants subtype, the fields already set, for example from labelInfo, are
         // used unchanged.
         if (info != null) {
            if (info instanceof ResMainBannerInfo) {
               this.eventPageUrl = ((ResMainBannerInfo) info).getEventPageUrl();
               String seq = this.eventSeq = ((ResMainBannerInfo) this.detailInfo).getEventSeq();
               int checkCode = ReflectiveCallDispatcher.checkSeqCode;
               Object[] args = new Object[Integer.parseInt(StringDecoder.decode(394952195, -614678484, 2061281890, new byte[] {  }, 800519274, 0 != 0)) > 0 ? 1 : 0];
               args[Integer.parseInt(StringDecoder.decode(403764680, new byte[] { -45 }, -1755427100, 1744602736, 0 != 0)) > 1 ? 1 : 0] = seq;
               // The sequence is passed to the dispatcher under checkSeqCode and the result is
               // cast to Boolean. Only a false result leads to the view-count request.
               if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(null, checkCode, args)) {
                  String currentSeq = this.eventSeq;
                  int parseCode = ReflectiveCallDispatcher.parseIntCode;
                  Object[] parseArgs = new Object[Integer.parseInt(StringDecoder.decode(394952195, -614678484, 2061281890, new byte[] {  }, 800519274, 0 != 0)) > 0 ? 1 : 0];
                  parseArgs[Integer.parseInt(StringDecoder.decode(403764680, new byte[] { -45 }, -1755427100, 1744602736, 0 != 0)) > 1 ? 1 : 0] = currentSeq;
                  // The dispatcher turns the sequence string into an Integer under parseIntCode. A
                  // null result would fail when unboxed to int.
                  requestAddViewCount((Integer) ReflectiveCallDispatcher.dispatchCall(null, parseCode, parseArgs));
               }
            } else if (info instanceof ResEvent) {
               this.eventPageUrl = ((ResEvent) info).getBannerLinkUrl();
            }
         }

         // The POST parameters start empty. A key is added only when its value is non-null, so a
         // page with neither value posts an empty map.
         HashMap<String, Object> params = new HashMap<>();
         if (this.eventSeq != null) {
            String seqKey = StringDecoder.decode(new byte[] {  }, 1790280892, 1811088401, 0 != 0);
            String seqValue = this.eventSeq;
            int putCode = MethodDispatcher.dispatchCode17;
            Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decode(-2136857737, new byte[] {  }, -1136568614, 0 != 0)) > 1 ? 2 : 1];
            putArgs[Integer.parseInt(StringDecoder.decode(403764680, new byte[] { -45 }, -1755427100, 1744602736, 0 != 0)) > 1 ? 1 : 0] = seqKey;
            putArgs[Integer.parseInt(StringDecoder.decode(394952195, -614678484, 2061281890, new byte[] {  }, 800519274, 0 != 0)) > 0 ? 1 : 0] = seqValue;
            // The put goes through the dispatcher with params as receiver. The returned previous
            // value is not used.
            Object previous = MethodDispatcher.invokeDispatch(params, putCode, putArgs);
         }

         if (this.eventPageUrl != null) {
            String urlKey = StringDecoder.decode(1596119546, -84466126, 1460955905, new byte[] {  }, 378147102, 0 != 0);
            String urlValue = this.eventPageUrl;
            int putCode = MethodDispatcher.dispatchCode17;
            Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decode(-2136857737, new byte[] {  }, -1136568614, 0 != 0)) > 1 ? 2 : 1];
            putArgs[Integer.parseInt(StringDecoder.decode(403764680, new byte[] { -45 }, -1755427100, 1744602736, 0 != 0)) > 1 ? 1 : 0] = urlKey;
            putArgs[Integer.parseInt(StringDecoder.decode(394952195, -614678484, 2061281890, new byte[] {  }, 800519274, 0 != 0)) <= 0 ? 0 : one] = urlValue;
            Object previous = MethodDispatcher.invokeDispatch(params, putCode, putArgs);
         }

         // The target is always the event list URL plus the shared decoded suffix. The detail
         // choice travels only in params, never in the path.
         this.webView.loadPostUrl(CommonUtils.buildShareUrl(ServiceUrls.INSTANCE.getEventListUrl(), StringDecoder.decode(1711828704, -1417772465, new byte[] {  }, 0 != 0)), params);
         // These fields are cleared only after the load call returns. A throw from the load leaves
         // them set for a retry.
         this.eventSeq = null;
         this.eventPageUrl = null;
         this.detailInfo = null;
         // Reports tab 12000 to the deep-link manager, with two Integers produced by the
         // dispatcher from 0.
         DeepLinkManager.getInstance().onTabSelected(12000,
               (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.zeroCode, new Object[]{0}),
               (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.zeroCode, new Object[]{0}));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

    /**
     * Loads the same list URL as the detail path but with no parameters. It does not check webView
     * for null, so it must run after onCreateView assigns it.
     */
    private void showEventListPage() {
        try {
            this.webView.loadPostUrl(CommonUtils.buildShareUrl(ServiceUrls.INSTANCE.getEventListUrl(), StringDecoder.decode(1711828704, -1417772465, new byte[] {  }, 0 != 0)), new HashMap<>());
            DeepLinkManager manager = DeepLinkManager.getInstance();
            int firstValue = Integer.parseInt(StringDecoder.decode(403764680, new byte[] { -45 }, -1755427100, 1744602736, 0 != 0)) > 1 ? 1 : 0;
            int firstCode = ReflectiveCallDispatcher.zeroCode;
            Object[] firstArgs = new Object[Integer.parseInt(StringDecoder.decode(394952195, -614678484, 2061281890, new byte[] {  }, 800519274, 0 != 0)) > 0 ? 1 : 0];
            firstArgs[Integer.parseInt(StringDecoder.decode(403764680, new byte[] { -45 }, -1755427100, 1744602736, 0 != 0)) > 1 ? 1 : 0] = firstValue;
            Integer first = (Integer) ReflectiveCallDispatcher.dispatchCall(null, firstCode, firstArgs);
            int secondValue = Integer.parseInt(StringDecoder.decode(403764680, new byte[] { -45 }, -1755427100, 1744602736, 0 != 0)) > 1 ? 1 : 0;
            int secondCode = ReflectiveCallDispatcher.zeroCode;
            Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decode(394952195, -614678484, 2061281890, new byte[] {  }, 800519274, 0 != 0)) > 0 ? 1 : 0];
            secondArgs[Integer.parseInt(StringDecoder.decode(403764680, new byte[] { -45 }, -1755427100, 1744602736, 0 != 0)) > 1 ? 1 : 0] = secondValue;
            // Reports the same tab id as the detail path. Both Integers come from the dispatcher
            // under zeroCode, fed with decoded 0-or-1 values.
            manager.onTabSelected(12000, first, (Integer) ReflectiveCallDispatcher.dispatchCall(null, secondCode, secondArgs));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

   /**
    * On a web view timeout, the host MainActivity is asked to switch to bottom tab 13000.
    * requireActivity throws if the fragment is detached.
    */
   @Override
   public void onTimeout() {
      ((MainActivity) this.requireActivity()).newBottomTabSelected(13000);
   }

   /**
    * Any result from the page's message handler sends the user to main. The message and data are
    * ignored.
    */
   @Override
   public void onResult(String message, JSONObject data) {
      this.moveToMain();
   }

   /**
    * While a detail page is showing, Back loads a decoded URL in the web view instead of leaving.
    * The return value comes from a decoded comparison.
    */
   @Override
   public boolean onBackPressed() {
      if (this.detailPageShown) {
         this.webView.loadUrl(StringDecoder.decode(1618163854, new byte[] {  }, -539019421, 0 != 0));
         return Integer.parseInt(StringDecoder.decode(403764680, new byte[] { -45 }, -1755427100, 1744602736, 0 != 0)) > 1;
      } else {
         // With no detail page showing, the base class decides how Back is handled.
         return super.onBackPressed();
      }
   }

   /**
    * Returns the same decoded string as eventPageKey.
    */
   @Override
   public String getSummary() {
      return StringDecoder.decode(1711828704, -1417772465, new byte[] {  }, 0 != 0);
   }

   /**
    * The redirect client's loading state is copied straight into detailPageShown.
    */
   @Override
   public void onLoadingChanged(boolean shown) {
      this.detailPageShown = shown;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   /**
    * Inflation and view lookups go through ReflectiveCallDispatcher. The inflater and the root
    * view act as receivers, and the args arrays hold layout id, container and attach flag.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      try {
         // Picks one of two layouts by comparing a decoded number with a fixed resource-sized
         // constant.
         int layoutId = Integer.parseInt(StringDecoder.decode(-767444550, new byte[0], -861809359, 0 != 0)) <= 2131493018
               ? R.layout.fragment_event : R.layout.fragment_external_charge;
         boolean showLine = true;
         boolean attachToRoot = Integer.parseInt(StringDecoder.decode(403764680, new byte[] { -45 }, -1755427100, 1744602736, 0 != 0)) > 1;
         int inflateCode = ReflectiveCallDispatcher.inflateCode;
         Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decode(-2023502324, new byte[] { -16 }, 845261674, 59552352, 0 != 0)) <= 4 ? 3 : 4];
         inflateArgs[Integer.parseInt(StringDecoder.decode(403764680, new byte[] { -45 }, -1755427100, 1744602736, 0 != 0)) > 1 ? 1 : 0] = layoutId;
         inflateArgs[Integer.parseInt(StringDecoder.decode(394952195, -614678484, 2061281890, new byte[] {  }, 800519274, 0 != 0)) > 0 ? 1 : 0] = container;
         inflateArgs[Integer.parseInt(StringDecoder.decode(-2136857737, new byte[0], -1136568614, 0 != 0)) <= 3 ? 2 : 3] = attachToRoot;
         View view = (View) ReflectiveCallDispatcher.dispatchCall(inflater, inflateCode, inflateArgs);
         int navigationId = Integer.parseInt(StringDecoder.decode(664016704, 2127229594, -771146953, 383207443, new byte[0], 0 != 0)) <= 2131297307
               ? R.id.navigation_view : R.id.never;
         int findViewCode = ReflectiveCallDispatcher.findViewCode;
         Object[] findArgs = new Object[Integer.parseInt(StringDecoder.decode(394952195, -614678484, 2061281890, new byte[] {  }, 800519274, 0 != 0)) > 0 ? 1 : 0];
         findArgs[Integer.parseInt(StringDecoder.decode(403764680, new byte[] { -45 }, -1755427100, 1744602736, 0 != 0)) > 1 ? 1 : 0] = navigationId;
         // The navigation view is taken from the inflated root. It gets a line setting from a
         // decoded comparison and the event title.
         this.navigationView = (NavigationView) ReflectiveCallDispatcher.dispatchCall(view, findViewCode, findArgs);
         this.navigationView.setNavigationLine(Integer.parseInt(StringDecoder.decode(394952195, -614678484, 2061281890, new byte[] {  }, 800519274, 0 != 0)) <= 0 ? false : showLine);
         this.navigationView.setTitleText(this.getString(R.string.event));
         this.webView = (CustomWebView) ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.webview});
         this.webView.setWebViewTimeOutListener(this);
         // The redirect client gets this fragment as its LoadingListener. That is how
         // onLoadingChanged reaches detailPageShown.
         this.webView.setWebViewClient(new UrlRedirectWebViewClient(this.requireActivity(), this));
         this.webView.setWebChromeClient(new WebViewChromeClient(this.requireActivity()));
         // labelInfo, set by setEventBannerInfo, overrides any sequence and URL stored earlier. It
         // is not cleared here, so each view creation reads it again.
         if (this.labelInfo != null) {
            this.eventSeq = this.labelInfo.first;
            this.eventPageUrl = this.labelInfo.second;
         }

         // The list page loads only when both detailInfo and eventPageUrl are absent. A sequence
         // alone, without a URL, still falls to the list.
         if (this.detailInfo == null && this.eventPageUrl == null) {
            this.showEventListPage();
         } else {
            this.showDetailEventPage();
         }

         // Lets the page report whether the detail or the list view is showing
         class JavascriptBridge {
            /**
             * Both bridge methods write detailPageShown from decoded comparisons. They are called
             * by page script, so they run on a WebView thread rather than the main thread.
             */
            @JavascriptInterface
            public void setCurrentPageDetail() {
               EventFragment.this.detailPageShown = Integer.parseInt(StringDecoder.decode(148949830, 10628081, -163070195, new byte[0], 1315854949, 0 != 0)) > 0;
            }

            @JavascriptInterface
            public void setCurrentPageList() {
               EventFragment.this.detailPageShown = Integer.parseInt(StringDecoder.decode(796458727, 729553261, new byte[0], -1105458850, 0 != 0)) > 1;
            }
         }

         // Registers the bridge under a decoded name.
         this.webView.addJavascriptInterface(new JavascriptBridge(), StringDecoder.decode(976206009, 2110338607, new byte[] {  }, -1376052117, 0 != 0));
         // The message handler reports back through onResult, under the shared decoded name.
         this.webView.addJavascriptInterface(new CustomWebView.JsMessageHandler(this.requireActivity(), this),
               StringDecoder.decode(1711828704, -1417772465, new byte[] {  }, 0 != 0));
         return view;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

    /**
     * Reads the sequence and URL out of the bundle under two decoded keys, through
     * dispatchCode185. Both fields are overwritten, even with null if the dispatch returns null.
     */
    public void setDetailInfo(Bundle bundle) {
        try {
            String seqKey = StringDecoder.decode(609677830, -318510758, new byte[] {  }, 0 != 0);
            int getCode = MethodDispatcher.dispatchCode185;
            Object[] seqArgs = new Object[Integer.parseInt(StringDecoder.decode(394952195, -614678484, 2061281890, new byte[] {  }, 800519274, 0 != 0)) > 0 ? 1 : 0];
            seqArgs[Integer.parseInt(StringDecoder.decode(403764680, new byte[] { -45 }, -1755427100, 1744602736, 0 != 0)) > 1 ? 1 : 0] = seqKey;
            this.eventSeq = (String) MethodDispatcher.invokeDispatch(bundle, getCode, seqArgs);
            String urlKey = StringDecoder.decode(1854867282, 786124533, new byte[] {  }, 1800947267, 0 != 0);
            int urlGetCode = MethodDispatcher.dispatchCode185;
            Object[] urlArgs = new Object[Integer.parseInt(StringDecoder.decode(394952195, -614678484, 2061281890, new byte[] {  }, 800519274, 0 != 0)) > 0 ? 1 : 0];
            urlArgs[Integer.parseInt(StringDecoder.decode(403764680, new byte[] { -45 }, -1755427100, 1744602736, 0 != 0)) > 1 ? 1 : 0] = urlKey;
            this.eventPageUrl = (String) MethodDispatcher.invokeDispatch(bundle, urlGetCode, urlArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

   /**
    * Stores the banner's sequence and link as a pair for onCreateView to read. A null event throws
    * immediately.
    */
   public void setEventBannerInfo(ResEvent event) {
      this.labelInfo = new BaseFragment.LabelPair(event.getBannerEventSeq(), event.getBannerLinkUrl());
   }

   /**
    * Stored only. It takes effect on the next showDetailEventPage, which runs from onCreateView.
    */
   public void setShowDetailEventInfo(Constants info) {
      this.detailInfo = info;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because of type erasure the cast to T is unchecked and does nothing at run time, so the
      // original throwable, checked or not, propagates unchanged. The RuntimeException return type
      // lets callers write throw sneakyThrow(t), and the method never returns normally.
      throw (T) thrown;
   }
}
