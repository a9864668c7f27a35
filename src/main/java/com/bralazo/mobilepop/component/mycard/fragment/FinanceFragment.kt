/*
 * Shows a web page inside a fragment. onCreateView inflates a layout, sets the navigation bar's
 * line and title, gives a CustomWebView redirect and chrome clients plus a JavaScript bridge, then
 * loads the start page by POST. On a back press the current URL is traced, then isFinishPage
 * decides whether to leave the fragment or step back in the web history. Inflation and view lookup
 * go through ReflectiveCallDispatcher, and isFinishPage hands its decision to MethodDispatcher.
 * Argument array sizes and slots come from StringDecoder results. The webView field is set in
 * onCreateView, so onBackPressed and moveToFirstPage depend on it having run first.
 */
package com.bralazo.mobilepop.component.mycard.fragment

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
import unnamed.MethodDispatcher
import unnamed.ReflectiveCallDispatcher
import unnamed.ServiceUrls
import unnamed.StringDecoder
import unnamed.UrlRedirectWebViewClient
import unnamed.WebViewChromeClient

/**
 * Implements JsCallback so that script messages reaching the JsMessageHandler registered in
 * onCreateView end up in onResult.
 */
class FinanceFragment : BaseFragment(), CustomWebView.JsCallback {
    companion object {
        @JvmField
        val FINANCE_URL: String = StringDecoder.decodeText(
            -292035335,
            1702548899,
            143790772,
            byteArrayOf(),
            false
        )
    }

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var webView: CustomWebView

    /**
     * Only packs values into an array; the Boolean itself comes from MethodDispatcher under
     * INVOKE_IS_FINISH_PAGE with a null receiver.
     */
    private fun isFinishPage(
        url: String?
    ): Boolean {
        val clearUrl = StringDecoder.decodeFourKeys(
            1050462010, -1396100199, 904259121, -2058702153, byteArrayOf(), false
        )
        // isClear and urlLengthThreshold are not fixed; each comes from comparing a decoded number
        // with a bound, so the threshold is either 2 or 1.
        val isClear = StringDecoder.decodeFromBytes(byteArrayOf(78), 1562142659, -1917785278, false).toInt() > 1
        val urlLengthThreshold = if (StringDecoder.decodeFourKeys(
                -160054526, -320441317, -1359941243, 1635795977, byteArrayOf(), false
            ).toInt() > 1
        ) 2 else 1

        // Argument count and slots are resolved from encoded values at runtime
        val arguments = arrayOfNulls<Any>(
            if (StringDecoder.decodeWithLeadingKey(-39218656, byteArrayOf(), 1191969012, 491501214, false)
                    .toInt() > 4
            ) 5 else 4
        )
        // Each index picks one of two slots. A later write to the same index replaces an earlier
        // one; for example, if url and clearUrl both resolve to index 1, only clearUrl stays.
        arguments[if (StringDecoder.decodeFromBytes(byteArrayOf(78), 1562142659, -1917785278, false)
                .toInt() > 1
        ) 1 else 0] = url
        arguments[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -599207782, 282999588, -657700066, false)
                .toInt() > 0
        ) 1 else 0] = clearUrl
        arguments[if (StringDecoder.decodeFourKeys(
                -160054526, -320441317, -1359941243, 1635795977, byteArrayOf(), false
            ).toInt() > 3
        ) 3 else 2] = isClear
        arguments[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -1130919412, 293960224, 964169954, false)
                .toInt() > 4
        ) 4 else 3] = urlLengthThreshold
        // arrayOfNulls has already filled every slot with null, so this write changes the array
        // only when its index matches one set above.
        arguments[if (StringDecoder.decodeWithTrailingKeys(
                -1884680457, byteArrayOf(-97), 2062853655, -1651245972, 804299249, false
            ).toInt() <= 5
        ) 4 else 5] = null
        // A null or non-Boolean result makes this cast throw.
        return MethodDispatcher.invokeDispatch(
            null,
            MethodDispatcher.INVOKE_IS_FINISH_PAGE,
            arguments
        ) as Boolean
    }

    private fun moveToFirstPage() {
        // POSTs the URL built from reloadFinanceMainUrl and FINANCE_URL with an empty parameter
        // map.
        webView.loadPostUrl(
            CommonUtils.buildShareUrl(
                ServiceUrls.reloadFinanceMainUrl,
                FINANCE_URL
            ),
            hashMapOf()
        )
    }

    /**
     * Both result and json are ignored, so any script callback leads to moveToMain.
     */
    override fun onResult(result: String, json: JSONObject) {
        moveToMain()
    }

    override fun getSummary() = FINANCE_URL
    override fun onBackPressed(): Boolean {
        // The URL is read once, so the trace and the finish check see the same value; it may be
        // null before any page has loaded, which isFinishPage accepts.
        val tempUrl = webView.url
        val traceArguments = arrayOfNulls<Any>(
            if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -599207782, 282999588, -657700066, false)
                    .toInt() > 0
            ) 1 else 0
        )
        traceArguments[if (StringDecoder.decodeFromBytes(byteArrayOf(78), 1562142659, -1917785278, false)
                .toInt() > 1
        ) 1 else 0] = tempUrl
        // The trace runs before the decision, on every back press.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.TRACE_CALL,
            traceArguments
        )
        if (isFinishPage(tempUrl)) {
            return super.onBackPressed()
        } else if (webView.canGoBack()) { // 홈이 아닌 다른페이지
            webView.goBack()
            // Uses the same decode arguments as isClear in isFinishPage, so it returns the Boolean
            // that isClear holds.
            return StringDecoder.decodeFromBytes(byteArrayOf(78), 1562142659, -1917785278, false).toInt() > 1
        } else {
            return super.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is one of two resources, chosen by comparing a decoded number with a fixed
        // constant.
        val layoutId = if (StringDecoder.decodeWithLeadingKey(
                -757737864, byteArrayOf(), -1072060835, -1770901748, false
            ).toInt() > 2131493020
        ) {
            R.layout.fragment_hotdeal_main
        } else {
            R.layout.fragment_finance
        }
        var isMulti = StringDecoder.decodeFromBytes(byteArrayOf(78), 1562142659, -1917785278, false).toInt() > 1
        val inflateArguments = arrayOfNulls<Any>(
            if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -1130919412, 293960224, 964169954, false)
                    .toInt() > 2
            ) 3 else 2
        )
        inflateArguments[if (StringDecoder.decodeFromBytes(byteArrayOf(78), 1562142659, -1917785278, false)
                .toInt() > 1
        ) 1 else 0] = layoutId
        inflateArguments[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -599207782, 282999588, -657700066, false)
                .toInt() > 0
        ) 1 else 0] = container
        inflateArguments[if (StringDecoder.decodeFourKeys(
                -160054526, -320441317, -1359941243, 1635795977, byteArrayOf(), false
            ).toInt() <= 1
        ) 1 else 2] = isMulti
        // The inflater is the receiver, and the argument array carries the layout, the container
        // and isMulti; the result must be a View or the cast throws.
        val view = ReflectiveCallDispatcher.dispatchCall(
            inflater,
            ReflectiveCallDispatcher.INFLATE_LAYOUT,
            inflateArguments
        ) as View

        // The navigation view id is chosen the same way as the layout, between two ids.
        val navigationViewId = if (StringDecoder.decodeWithMiddleBytes(
                1388628324, 1880246766, -1154681216, byteArrayOf(), 643609352, false
            ).toInt() > 2131297305
        ) {
            R.id.navigation_view
        } else {
            R.id.navigation_menu_subheader_label
        }
        (ReflectiveCallDispatcher.dispatchCall(
            view,
            ReflectiveCallDispatcher.FIND_VIEW,
            arrayOf<Any?>(navigationViewId)
        ) as NavigationView).apply {
            setNavigationLine(true)
            setTitleText(StringDecoder.decodeShortText(1937704324, -1284702152, byteArrayOf(), false))
        }

        // Unlike the ids above, the web view is always looked up by the fixed wv_finance id.
        webView = ReflectiveCallDispatcher.dispatchCall(
            view,
            ReflectiveCallDispatcher.FIND_VIEW,
            arrayOf<Any?>(R.id.wv_finance)
        ) as CustomWebView
        // Both clients take the host activity; requireActivity throws if the fragment is not
        // attached.
        webView.webViewClient = UrlRedirectWebViewClient(requireActivity())
        webView.webChromeClient = WebViewChromeClient(requireActivity())

        // Passing this to the handler is what routes page callbacks to onResult.
        webView.addJavascriptInterface(
            CustomWebView.JsMessageHandler(requireActivity(), this),
            StringDecoder.decodeText(
                -292035335,
                1702548899,
                143790772,
                byteArrayOf(),
                false
            )
        )

        // Loading after the clients and bridge are set means the first page already has them.
        moveToFirstPage()
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.TRACE_CALL, arrayOf<Any?>(view))
        return view
    }
}
