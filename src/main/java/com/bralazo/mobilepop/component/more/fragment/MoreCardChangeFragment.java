/*
 * Shows the card-change web page in a CustomWebView under a NavigationView title bar. onCreateView
 * inflates the layout, sets the title and divider, and installs redirect and chrome clients plus a
 * JavaScript bridge. It then posts to the URL built from getChangePopCardNoUrl and the bridge
 * name. When the page calls the bridge, the fragment dispatches the activity's back press to
 * leave. The window's soft-input mode is set in onCreateView and written again in onDestroy, so
 * those two calls must stay paired.
 */
package com.bralazo.mobilepop.component.more.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.OnBackPressedDispatcher;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment;
import com.bralazo.mobilepop.common.ui.view.CustomWebView;
import com.bralazo.mobilepop.common.ui.view.NavigationView;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.ApiCallDispatcher;
import unnamed.CommonUtils;
import unnamed.LibraryCallDispatcher;
import unnamed.ReflectiveCallDispatcher;
import unnamed.ServiceUrls;
import unnamed.StringDecoder;
import unnamed.UrlRedirectWebViewClient;
import unnamed.WebViewChromeClient;

/**
 * 카드 변경
 */
public class MoreCardChangeFragment extends BaseFragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		try
		{
			// The layout resource is picked by comparing a decoded number with a threshold. The
			// sizes and indexes of the argument arrays below are chosen the same way, so those
			// values decide where each inflate argument sits.
			int layoutId = Integer.parseInt(StringDecoder.decode(new byte[]{},
					-818503943, -1061315629, 677673254, false)) <= 2131493027 ? R.layout.fragment_more_card_change
					: R.layout.fragment_more_cash_receipts;
			boolean attachToRoot = Integer.parseInt(StringDecoder.decode(1003544963, 1686725353, new byte[]{-10}, -1348661650, 867892771,
					false)) > 1;
			int inflateId = ReflectiveCallDispatcher.LAYOUT_INFLATER_INFLATE;
			Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 750008600, 1425635532, 573958533,
					false)) <= 4 ? 3 : 4];
			inflateArgs[Integer.parseInt(StringDecoder.decode(1003544963, 1686725353, new byte[]{-10}, -1348661650, 867892771, false))
					> 1 ? 1 : 0] = layoutId;
			inflateArgs[Integer.parseInt(StringDecoder.decode(-343898955, 1476501301, new byte[]{-51}, 1796086605, false)) > 0 ? 1 : 0] = container;
			inflateArgs[Integer.parseInt(StringDecoder.decode(1055673129, 2081497751, -1011913006, new byte[]{91}, false)) > 1 ? 2 : 1] = attachToRoot;
			// Inflation runs through the LAYOUT_INFLATER_INFLATE dispatch on the supplied
			// inflater, passing the layout id, the container and the attach flag.
			View view = (View) ReflectiveCallDispatcher.dispatch(inflater, inflateId, inflateArgs);
			
			// The navigation bar id is chosen by the same kind of threshold comparison, then
			// looked up in the inflated view through VIEW_FIND_VIEW_BY_ID.
			int navigationId = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1543988249,
					1798143020, 1424179152, -1399744754, false)) > 2131297305 ? R.id.navigation_view
					: R.id.navigation_menu_subheader_label;
			int findViewId = ReflectiveCallDispatcher.VIEW_FIND_VIEW_BY_ID;
			Object[] findArgs = new Object[Integer.parseInt(StringDecoder.decode(-343898955, 1476501301, new byte[]{-51},
					1796086605, false)) > 0 ? 1 : 0];
			findArgs[Integer.parseInt(StringDecoder.decode(1003544963, 1686725353, new byte[]{-10}, -1348661650, 867892771, false))
					> 1 ? 1 : 0] = navigationId;
			NavigationView navigationView = (NavigationView) ReflectiveCallDispatcher.dispatch(view, findViewId, findArgs);
			
			// 타이틀
			navigationView.setTitleText(getString(Integer.parseInt(StringDecoder.decode(new byte[]{}, -34657005, 239641704, -8139806, false)) > 2131821087 ? R.string.more_main_menu_clear
					: R.string.more_main_menu_card_change));
			// 네비게이션 구분선
			navigationView.setNavigationLine(true);
			
			// The web view lookup passes R.id.webview directly, with no decoded selection.
			CustomWebView webView = (CustomWebView) ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.VIEW_FIND_VIEW_BY_ID, new Object[]{R.id.webview});
			// WebView client 설정
			webView.clearCache(true);
			// Both clients are created after the cache is cleared, and both receive the host
			// activity; requireActivity throws if the fragment is detached, so this must run while
			// it is attached.
			webView.setWebViewClient(new UrlRedirectWebViewClient(requireActivity()));
			webView.setWebChromeClient(new WebViewChromeClient(requireActivity()));
			// The bridge is registered under the same decoded name that is passed into the URL and
			// held in jsInterfaceName.
			webView.addJavascriptInterface(new CustomWebView.JsMessageHandler(requireActivity(), new CustomWebView.JsCallback()
			{
				@Override
				public void onResult(String key, JSONObject json)
				{
					// Every bridge result, whatever its key or JSON, is treated as a request to
					// leave. The activity's OnBackPressedDispatcher is fetched and onBackPressed
					// is dispatched on it.
					try
					{
						// 뒤로 가기 처리
						LibraryCallDispatcher.dispatch((OnBackPressedDispatcher) LibraryCallDispatcher.dispatch(MoreCardChangeFragment.this.requireActivity(),
								LibraryCallDispatcher.GET_ON_BACK_PRESSED_DISPATCHER,
								new Object[Integer.parseInt(StringDecoder.decode(1928200555, new byte[]{71}, -277099934,
								498521399, 700552693, false)) > 1 ? 1 : 0]), LibraryCallDispatcher.ON_BACK_PRESSED,
								new Object[Integer.parseInt(StringDecoder.decode(1928200555, new byte[]{71}, -277099934,
								498521399, 700552693, false)) <= 1 ? 0 : 1]);
					}
					catch (Throwable throwable)
					{
						throw rethrow(throwable);
					}
				}
		
				@Override
				public String getSummary()
				{
					// The summary is a decoded constant and does not depend on page state.
					return StringDecoder.decode(new byte[]{}, 1482220357, -616486393, false);
				}
				
				// A copy of the outer rethrow, used by the callback's own catch block.
				private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
				{
					throw (T) thrown;
				}
			}), StringDecoder.decode(-2078944485, -1551383702, -1290478317,
					new byte[]{}, 432503954, false));
		
			// loadPostUrl gets an empty HashMap. Its URL joins the getChangePopCardNoUrl address
			// and the bridge name through buildShareUrl.
			webView.loadPostUrl(CommonUtils.buildShareUrl(ServiceUrls.INSTANCE.getChangePopCardNoUrl(),
					StringDecoder.decode(-2078944485, -1551383702, -1290478317,
					new byte[]{}, 432503954, false)), new HashMap<>());
			
			// Applies the typeface across the whole inflated tree once every child is set up.
			// After this, the window's soft-input mode is set to 16 through
			// WINDOW_SET_SOFT_INPUT_MODE, and onDestroy overwrites it.
			CommonUtils.applyTypeface(view);
			
			// 소프트 키보드 입력 모드 설정
			ApiCallDispatcher.dispatch((Window) ReflectiveCallDispatcher.dispatch(requireActivity(), ReflectiveCallDispatcher.ACTIVITY_GET_WINDOW, new Object[0]), ApiCallDispatcher.WINDOW_SET_SOFT_INPUT_MODE,
					new Object[]{16});
		
			return view;
		}
		catch (Throwable throwable)
		{
			// Rethrows any failure unchanged, so an inflate or dispatch error surfaces as the
			// original exception.
			throw rethrow(throwable);
		}
	}
	
	@Override
	public void onDestroy()
	{
		try
		{
			// 소프트 키보드 입력 모드 해제
			Window window = (Window) ReflectiveCallDispatcher.dispatch(requireActivity(), ReflectiveCallDispatcher.ACTIVITY_GET_WINDOW,
					new Object[Integer.parseInt(StringDecoder.decode(1003544963, 1686725353, new byte[]{-10}, -1348661650,
					867892771, false)) > 1 ? 1 : 0]);
			// The mode written here is 1 or 0, picked from a decoded comparison.
			int inputMode = Integer.parseInt(StringDecoder.decode(1003544963, 1686725353, new byte[]{-10}, -1348661650, 867892771,
					false)) > 1 ? 1 : 0;
			int setModeId = ApiCallDispatcher.WINDOW_SET_SOFT_INPUT_MODE;
			Object[] modeArgs = new Object[Integer.parseInt(StringDecoder.decode(-343898955, 1476501301, new byte[]{-51}, 1796086605,
					false)) > 0 ? 1 : 0];
			modeArgs[Integer.parseInt(StringDecoder.decode(1003544963, 1686725353, new byte[]{-10}, -1348661650, 867892771, false))
					<= 1 ? 0 : 1] = inputMode;
			ApiCallDispatcher.dispatch(window, setModeId, modeArgs);
			// The window is reset before super.onDestroy, while requireActivity can still return
			// the host.
			super.onDestroy();
		}
		catch (Throwable throwable)
		{
			throw rethrow(throwable);
		}
	}
	
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	
	/**
	 * Built with the same decode arguments as the bridge name and the URL argument in
	 * onCreateView.
	 */
	public static final String jsInterfaceName = StringDecoder.decode(-2078944485, -1551383702, -1290478317,
			new byte[]{}, 432503954, false);
}
