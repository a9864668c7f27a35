package com.bralazo.mobilepop.component.more.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment
import com.bralazo.mobilepop.common.ui.view.NavigationView
import com.bralazo.mobilepop.common.ui.view.PopWebView
import com.bralazo.mobilepop.component.mycard.activity.OfflineChargeActivity

import org.json.JSONObject

import unnamed.CommonUtils
import unnamed.JsBridge
import unnamed.ServiceUrls

/**
 * 충전 화면 (13016)
 * 서버의 충전 페이지를 연다. 페이지의 카메라 권한 요청과 파일 선택은 ExternalChargeWebChromeClient 가 이 화면에 넘긴다.
 * 페이지가 편의점 현금 충전을 고르면 충전 바코드 화면(OfflineChargeActivity)을 열고, 그 밖의 결과에는 메인으로 돌아간다.
 */
class ExternalChargeFragment : BaseFragment(), PopWebView.JsCallback {
    companion object {
        const val JS_INTERFACE_NAME = "popExternalCharge"
        val EXTERNAL_CHARGE_URL = "${ServiceUrls.rootUrl}/v2/pg/webview/charge/externalCharge.do"
    }

    lateinit var webView: PopWebView

    override fun onResult(key: String?, result: JSONObject?) {
        if (key == "offlineCharge") {
            startActivity(Intent(requireActivity(), OfflineChargeActivity::class.java))
        } else {
            moveToMain()
        }
    }

    override fun resultTag() = JS_INTERFACE_NAME

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_external_charge, container, false)
        navigationView = view.findViewById<NavigationView>(R.id.navigation_view)
        navigationView.setTitleText(getString(R.string.title_external_charge))

        webView = view.findViewById(R.id.wv_external_charge)
        webView.webChromeClient = ExternalChargeWebChromeClient(this, requireActivity())
        webView.addJavascriptInterface(JsBridge(requireActivity(), this), JS_INTERFACE_NAME)
        webView.loadPostUrl(CommonUtils.buildShareUrl(EXTERNAL_CHARGE_URL, JS_INTERFACE_NAME))
        return view
    }
}
