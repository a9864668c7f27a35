/*
 * Shows the FAQ list in a CustomWebView under a NavigationView title bar. onCreateView inflates a
 * layout, sets the divider and a decoded title, and installs redirect and chrome clients. It also
 * adds a JavaScript bridge whose every result calls moveToMain. Finally it loads
 * ServiceUrls.FAQ_LIST_URL, joined with the bridge name through buildShareUrl.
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
import unnamed.ServiceUrls;
import unnamed.StringDecoder;
import unnamed.UrlRedirectWebViewClient;
import unnamed.WebViewChromeClient;

/**
 * FAQ 리스트
 */
public class MoreFAQListFragment extends BaseFragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		try
		{
			// The layout is chosen between the FAQ and notice list layouts by comparing a decoded
			// number with a threshold.
			int layoutId = Integer.parseInt(StringDecoder.decode(-1591509101, 987112223, -708018692, -684202462,
					new byte[]{}, false)) <= 2131493029
					? R.layout.fragment_more_faqlist : R.layout.fragment_more_noti_list;
			boolean showLine = true;
			// The attach flag, the array size and each slot index come from separate decoded
			// comparisons, and together they fix the inflate call's argument order.
			boolean attachToRoot = Integer.parseInt(StringDecoder.decode(640249474, -274109351, new byte[]{}, false)) > 1;
			int inflateId = ReflectiveCallDispatcher.LAYOUT_INFLATER_INFLATE;
			Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decode(482261320, new byte[]{}, 1900480928, 1148764713,
					583728625, false)) <= 4 ? 3 : 4];
			inflateArgs[Integer.parseInt(StringDecoder.decode(640249474, -274109351, new byte[]{}, false)) > 1 ? 1 : 0] = layoutId;
			inflateArgs[Integer.parseInt(StringDecoder.decode(15188120, 1961263874, new byte[]{68}, -936158012, 1258549415, false)) > 0
					? 1 : 0] = container;
			inflateArgs[Integer.parseInt(StringDecoder.decode(766548266, -1812081010, -1085925661, new byte[]{-77}, false)) > 3 ? 3 : 2] = attachToRoot;
			View view = (View) ReflectiveCallDispatcher.dispatch(inflater, inflateId, inflateArgs);
			// 타이틀
			int navigationId = Integer.parseInt(StringDecoder.decode(new byte[]{},
					1782532427, 1524443354, false)) > 2131297305 ? R.id.navigation_view
					: R.id.navigation_menu_subheader_label;
			int findViewId = ReflectiveCallDispatcher.VIEW_FIND_VIEW_BY_ID;
			Object[] findArgs = new Object[Integer.parseInt(StringDecoder.decode(15188120, 1961263874, new byte[]{68}, -936158012,
					1258549415, false)) > 0 ? 1 : 0];
			findArgs[Integer.parseInt(StringDecoder.decode(640249474, -274109351, new byte[]{}, false)) > 1 ? 1 : 0] = navigationId;
			// Stores the bar in navigationView, a field not declared in this class.
			navigationView = (NavigationView) ReflectiveCallDispatcher.dispatch(view, findViewId, findArgs);
			// 네비게이션 구분선
			navigationView.setNavigationLine(Integer.parseInt(StringDecoder.decode(15188120, 1961263874, new byte[]{68}, -936158012,
					1258549415, false)) <= 0 ? false : showLine);
			// The title is a decoded string, not a string resource as on the cash receipt screen.
			navigationView.setTitleText(StringDecoder.decode(-1134971004, new byte[]{}, 44346722, 292506332, -1921011798,
					false));
			
			CustomWebView webView = (CustomWebView) ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.VIEW_FIND_VIEW_BY_ID, new Object[]{R.id.webview});
			// WebViewClient 설정
			webView.setWebViewClient(new UrlRedirectWebViewClient(requireActivity()));
			webView.setWebChromeClient(new WebViewChromeClient(requireActivity()));
			// The bridge is registered under the same decoded name used in the URL and held in
			// jsInterfaceName.
			webView.addJavascriptInterface(new CustomWebView.JsMessageHandler(requireActivity(), new CustomWebView.JsCallback()
			{
				@Override
				public void onResult(String key, JSONObject json)
				{
					// Any bridge result, whatever its key or JSON, returns the user to the main
					// screen.
					MoreFAQListFragment.this.moveToMain();
				}
		
				@Override
				public String getSummary()
				{
					// The summary is a decoded constant, independent of the page.
					return StringDecoder.decode(201290548,
							new byte[]{}, 806441149, 635528101, 2052434076, false);
				} 
			}), StringDecoder.decode(1982098173, 94943633,
					new byte[]{}, false));
		
			// FAQ_LIST_URL is read as a static field, not through ServiceUrls.INSTANCE like the
			// other screens' URLs.
			webView.loadUrl(CommonUtils.buildShareUrl(ServiceUrls.FAQ_LIST_URL,
					StringDecoder.decode(1982098173, 94943633,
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
	 * Holds the bridge name, built with the same decode arguments as in onCreateView.
	 */
	public static final String jsInterfaceName = StringDecoder.decode(1982098173, 94943633,
			new byte[]{}, false);
}
