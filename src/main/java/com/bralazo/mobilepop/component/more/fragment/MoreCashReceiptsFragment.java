/*
 * Shows the cash receipt web page as a main-tab fragment, with a NavigationView title bar over a
 * CustomWebView. The view has redirect and chrome clients and a JavaScript bridge. Any message the
 * page sends through the bridge calls moveToMain. The page loads with loadUrl from
 * getCashReceiptsUrl combined with the bridge name through buildShareUrl.
 */
package com.bralazo.mobilepop.component.more.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.ui.fragment.BaseMainTabFragment;
import com.bralazo.mobilepop.common.ui.view.CustomWebView;
import com.bralazo.mobilepop.common.ui.view.NavigationView;

import org.json.JSONObject;

import unnamed.CommonUtils;
import unnamed.ReflectiveCallDispatcher;
import unnamed.ServiceUrls;
import unnamed.StringDecoder;
import unnamed.UrlRedirectWebViewClient;
import unnamed.WebViewChromeClient;

/**
 * 현금 영수증
 */
public class MoreCashReceiptsFragment extends BaseMainTabFragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		try
		{
			// The layout is chosen between the FAQ and notice list layouts by a decoded threshold
			// comparison. The size and slots of the inflate argument array are chosen the same
			// way.
			int layoutId = Integer.parseInt(StringDecoder.decode(-1100380379, -1974553719, 851680319, 2141722105,
					new byte[]{}, false)) <= 2131493029
					? R.layout.fragment_more_faqlist : R.layout.fragment_more_noti_list;
			// showLine takes effect only when the decoded value in the setNavigationLine call is
			// above 0; otherwise the divider is hidden.
			boolean showLine = true;
			boolean attachToRoot = Integer.parseInt(StringDecoder.decode(-2075138324, 499229168, new byte[]{}, false)) > 1;
			int inflateId = ReflectiveCallDispatcher.LAYOUT_INFLATER_INFLATE;
			Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{107}, -1783856950, -1641414060,
					1138333745, 1088612599, false)) > 2 ? 3 : 2];
			inflateArgs[Integer.parseInt(StringDecoder.decode(-2075138324, 499229168, new byte[]{}, false)) > 1 ? 1 : 0] = layoutId;
			inflateArgs[Integer.parseInt(StringDecoder.decode(-840501911, new byte[]{39}, 183708962, 993960133, -252018787, false)) > 0
					? 1 : 0] = container;
			inflateArgs[Integer.parseInt(StringDecoder.decode(new byte[]{9}, 92693198, 580879489, -1941371078, 1743655084, false)) <= 1
					? 1 : 2] = attachToRoot;
			View view = (View) ReflectiveCallDispatcher.dispatch(inflater, inflateId, inflateArgs);
			
			// 타이틀
			int navigationId = Integer.parseInt(StringDecoder.decode(-1442178229, new byte[]{},
					242671426, -1688318361, false)) <= 2131297307 ? R.id.navigation_view : R.id.never;
			int findViewId = ReflectiveCallDispatcher.VIEW_FIND_VIEW_BY_ID;
			Object[] findArgs = new Object[Integer.parseInt(StringDecoder.decode(-840501911, new byte[]{39}, 183708962, 993960133,
					-252018787, false)) > 0 ? 1 : 0];
			findArgs[Integer.parseInt(StringDecoder.decode(-2075138324, 499229168, new byte[]{}, false)) > 1 ? 1 : 0] = navigationId;
			// Stores the bar in navigationView, a field not declared in this class, rather than in
			// a local.
			navigationView = (NavigationView) ReflectiveCallDispatcher.dispatch(view, findViewId, findArgs);
			// 네비게이션 구분선
			navigationView.setNavigationLine(Integer.parseInt(StringDecoder.decode(-840501911, new byte[]{39}, 183708962, 993960133,
					-252018787, false)) <= 0 ? false : showLine);
			// The title comes straight from R.string.cash_receipt.
			navigationView.setTitleText(getString(R.string.cash_receipt));
			
			CustomWebView webView = (CustomWebView) ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.VIEW_FIND_VIEW_BY_ID, new Object[]{R.id.webview});
			// WebViewClient 설정
			webView.setWebViewClient(new UrlRedirectWebViewClient(requireActivity()));
			webView.setWebChromeClient(new WebViewChromeClient(requireActivity()));
			// The bridge name, the URL argument and jsInterfaceName are all built from the same
			// decode arguments.
			webView.addJavascriptInterface(new CustomWebView.JsMessageHandler(requireActivity(), new CustomWebView.JsCallback()
			{
				@Override
				public void onResult(String key, JSONObject json)
				{
					// Any bridge result, whatever its key or JSON, sends the user to the main
					// screen.
					MoreCashReceiptsFragment.this.moveToMain();
				}
		
				@Override
				public String getSummary()
				{
					return StringDecoder.decode(-1576185179, -1103542337,
							new byte[]{}, 1197077653, false);
				} 
			}), StringDecoder.decode(-2020918843, -1869162025,
					new byte[]{}, false));
		
			// Unlike the card-change screen, this page loads with loadUrl and leaves the cache and
			// the soft-input mode untouched.
			webView.loadUrl(CommonUtils.buildShareUrl(ServiceUrls.INSTANCE.getCashReceiptsUrl(),
					StringDecoder.decode(-2020918843, -1869162025,
					new byte[]{}, false)));
		
			return view;
		}
		catch (Throwable throwable)
		{
			// Rethrows the original exception unchanged, including checked ones.
			throw rethrow(throwable);
		}
	}
	
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}


	/**
	 * Holds the bridge name, built with the same arguments as the name registered in onCreateView.
	 */
	public static final String jsInterfaceName = StringDecoder.decode(-2020918843, -1869162025,
			new byte[]{}, false);
}
