package com.bralazo.mobilepop.component.mycard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment
import com.bralazo.mobilepop.common.ui.view.NavigationView
import com.bralazo.mobilepop.common.ui.view.PopWebView

import org.json.JSONObject

import unnamed.CommonUtils
import unnamed.JsBridge

/**
 * 공통 웹 화면 (13019)
 * 인자(Bundle)의 랜딩 주소(DeepLinkManager.launchDeepLink 가 담는 "eventPageUrl") 페이지를 연다.
 * 페이지가 결과를 보내면 메인으로 돌아간다.
 */
class CommonWebFragment : BaseFragment(), PopWebView.JsCallback {
    companion object {
        const val JS_INTERFACE_NAME = "popCommonWeb"
    }

    override fun onResult(key: String?, result: JSONObject?) {
        moveToMain()
    }

    override fun resultTag() = JS_INTERFACE_NAME

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.activity_common_web, container, false)
        navigationView = view.findViewById<NavigationView>(R.id.navigation_view)
        navigationView.setNavigationLine(true)

        val webView = view.findViewById<PopWebView>(R.id.cv_common_web)
        webView.addJavascriptInterface(JsBridge(requireActivity(), this), JS_INTERFACE_NAME)
        arguments?.getString("eventPageUrl")?.let { webView.loadPostUrl(CommonUtils.buildShareUrl(it, JS_INTERFACE_NAME)) }
        return view
    }
}
