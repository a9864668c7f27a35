package com.bralazo.mobilepop.component.hotdeal_gift.fragment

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
import unnamed.UrlRedirectWebViewClient

/**
 * 쇼핑 (핫딜, 기프트카드, 기프티콘, 보관함, 쇼핑허브) 웹 화면
 * FragmentFactory 가 메뉴에 맞는 페이지 주소를 setShowDetailUrl 로 넘긴다.
 */
class ShoppingMainFragment : BaseFragment(), CustomWebView.JsCallback {
    companion object {
        const val JS_INTERFACE_NAME = "popShopping"
    }

    var showDetailUrl: String? = null
    lateinit var webView: CustomWebView

    override fun onResult(result: String?, json: JSONObject?) {
        moveToMain()
    }

    override fun getSummary() = JS_INTERFACE_NAME

    override fun onBackPressed(): Boolean {
        if (webView.canGoBack()) { // 쇼핑 첫 페이지가 아닌 다른 페이지
            webView.goBack()
            return false
        }
        return super.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_hotdeal_main, container, false)
        navigationView = view.findViewById<NavigationView>(R.id.navigation_view).apply {
            setNavigationLine(true)
            setTitleText(getString(R.string.label_shopping))
        }

        webView = view.findViewById(R.id.cv_shopping_main)
        webView.webViewClient = UrlRedirectWebViewClient(requireActivity())
        webView.webChromeClient = ShoppingMainFragmentOnCreateViewClosure(this, activity)
        webView.addJavascriptInterface(CustomWebView.JsMessageHandler(requireActivity(), this), JS_INTERFACE_NAME)
        webView.loadPostUrl(CommonUtils.buildShareUrl(showDetailUrl, JS_INTERFACE_NAME), hashMapOf())
        return view
    }
}
