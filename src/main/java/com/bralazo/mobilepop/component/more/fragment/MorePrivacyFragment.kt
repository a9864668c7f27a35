/*
 * Shows the terms page in a CustomWebView under a navigation bar, and moves to the main screen
 * when the page answers through its JavaScript bridge. onCreateView inflates the layout and checks
 * each looked-up object through ReflectiveCallDispatcher. It then sets the title and wires the
 * redirect and chrome clients. Last, it registers a JsMessageHandler under JS_BRIDGE_NAME and
 * loads a terms URL built with that same name. The handler gets this fragment as its JsCallback.
 */
package com.bralazo.mobilepop.component.more.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment
import com.bralazo.mobilepop.common.ui.view.CustomWebView
import com.bralazo.mobilepop.common.ui.view.NavigationView

import org.json.JSONObject

import unnamed.CommonUtils
import unnamed.ReflectiveCallDispatcher
import unnamed.StringDecoder
import unnamed.UrlRedirectWebViewClient
import unnamed.WebViewChromeClient
import unnamed.ServiceUrls

/**
 * 개인정보 이용약관
 */
class MorePrivacyFragment : BaseFragment(), CustomWebView.JsCallback {
    companion object {
        @JvmField
        val JS_BRIDGE_NAME: String = StringDecoder.decryptString(-2095827931, -1229132967, byteArrayOf(), -894055834, 1388064871, false)
    }

    /**
     * Decoded with the same arguments as JS_BRIDGE_NAME.
     */
    override fun getSummary(): String? =
        StringDecoder.decryptString(-2095827931, -1229132967, byteArrayOf(), -894055834, 1388064871, false)

    /**
     * view 생성시 실행
     * 
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflaterName = StringDecoder.restoreString(19844802, byteArrayOf(), -510811875, 1411998363, false)
        // The array length and each slot index come from decoded values compared with fixed
        // bounds, so which slot holds which argument is settled at run time; the inflate and
        // view-check arrays below are built the same way.
        val parameterArgs = arrayOfNulls<Any>(if (StringDecoder.revealString(94090751, byteArrayOf(79), -1474202909, false).toInt() > 1) 2 else 1)
        parameterArgs[if (StringDecoder.decodeString(1816963707, -1269210018, 283002515, 1893422826, byteArrayOf(), false).toInt() > 1) 1 else 0] = inflater
        parameterArgs[if (StringDecoder.decodeText(-984191694, -1220630297, byteArrayOf(15), -948477162, false).toInt() > 0) 1 else 0] = inflaterName
        ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.CHECK_PARAMETER_NOT_NULL, parameterArgs)
        // view binding
        val layoutId = if (StringDecoder.unscrambleString(byteArrayOf(), -777984014, -489948280, -227871237, false).toInt() > 2131493030)
            R.layout.fragment_more_privacy
        else R.layout.fragment_more_payment_guide
        // attachToRoot is also derived from a decoded value rather than fixed.
        val attachToRoot = StringDecoder.decodeString(1816963707, -1269210018, 283002515, 1893422826, byteArrayOf(), false).toInt() > 1
        val inflateArgs = arrayOfNulls<Any>(if (StringDecoder.unmaskString(1734551101, 1492094146, -760004617, byteArrayOf(), false).toInt() > 2) 3 else 2)
        inflateArgs[if (StringDecoder.decodeString(1816963707, -1269210018, 283002515, 1893422826, byteArrayOf(), false).toInt() > 1) 1 else 0] = layoutId
        inflateArgs[if (StringDecoder.decodeText(-984191694, -1220630297, byteArrayOf(15), -948477162, false).toInt() > 0) 1 else 0] = container
        inflateArgs[if (StringDecoder.revealString(94090751, byteArrayOf(79), -1474202909, false).toInt() > 1) 2 else 1] = attachToRoot
        val view = ReflectiveCallDispatcher.dispatch(inflater, ReflectiveCallDispatcher.INFLATE, inflateArgs) as View?
        val viewName = StringDecoder.decodeString(1239893534, -1567558021, 384599122, -1692272482, byteArrayOf(), false)
        val viewArgs = arrayOfNulls<Any>(if (StringDecoder.revealString(94090751, byteArrayOf(79), -1474202909, false).toInt() > 3) 3 else 2)
        viewArgs[0] = view
        viewArgs[1] = viewName
        // The inflated view is checked before findViewById runs on it.
        ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.CHECK_EXPRESSION_NOT_NULL, viewArgs)

        // view setting
        val navigation = ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.FIND_VIEW_BY_ID, arrayOf<Any?>(R.id.navigation_view)) as View?
        ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.CHECK_NOT_NULL,
            arrayOf<Any?>(navigation, StringDecoder.deobfuscateString(byteArrayOf(), 784791649, 614054237, false)))
        // After CHECK_NOT_NULL on the lookup, the result is cast, stored in navigationView and
        // then dereferenced with !!.
        navigationView = navigation as NavigationView?
        navigationView!!.setNavigationLine(true)
        navigationView!!.setTitleText(StringDecoder.unmaskString(-2078116796, -293650078, 1820559064, byteArrayOf(), false))
        val webView = ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.FIND_VIEW_BY_ID, arrayOf<Any?>(R.id.cv_more_privacy)) as CustomWebView
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity; it is called once for each client.
        val clientActivity = requireActivity()
        ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.CHECK_EXPRESSION_NOT_NULL,
            arrayOf<Any?>(clientActivity, StringDecoder.decryptString(-1696793439, 2052381793, byteArrayOf(), 2057193108, 1974488866, false)))
        webView.webViewClient = UrlRedirectWebViewClient(clientActivity)
        val chromeActivity = requireActivity()
        ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.CHECK_EXPRESSION_NOT_NULL,
            arrayOf<Any?>(chromeActivity, StringDecoder.decryptString(-1696793439, 2052381793, byteArrayOf(), 2057193108, 1974488866, false)))
        webView.webChromeClient = WebViewChromeClient(chromeActivity)
        // getActivity() can return null here, unlike the requireActivity calls above.
        webView.addJavascriptInterface(CustomWebView.JsMessageHandler(getActivity(), this), JS_BRIDGE_NAME)
        // The page is loaded only after both clients and the bridge are set, so its first load
        // already runs with them.
        webView.loadUrl(CommonUtils.buildShareUrl(ServiceUrls.termsInfoUrl, JS_BRIDGE_NAME))
        return view
    }

    /**
     * Both arguments are ignored; any result from the bridge leads to moveToMain.
     */
    override fun onResult(url: String?, version: JSONObject?) {
        moveToMain()
    }
}
