package com.bralazo.mobilepop.component.mycard.activity

import android.os.Bundle
import android.view.View

import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.ui.activity.BaseActivity
import com.bralazo.mobilepop.common.ui.view.NavigationView
import com.bralazo.mobilepop.common.ui.view.PopWebView

import org.json.JSONObject

import unnamed.CommonUtils
import unnamed.JsBridge
import unnamed.ServiceUrls

/**
 * 머니카드 화면 (내카드와 더보기에서 연다)
 * 서버의 머니카드 페이지(머니카드 상태와 사용처)를 연다. 페이지가 결과를 보내면 닫는다.
 */
class MoneyCardActivity : BaseActivity(), PopWebView.JsCallback {
    companion object {
        const val JS_INTERFACE_NAME = "popMoneyCard"
    }

    lateinit var webView: PopWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_web)
        findViewById<NavigationView>(R.id.navigation_view).run {
            setMenuButtonVisibility(View.GONE)
            setTitleText(getString(R.string.title_money_card))
        }

        webView = findViewById(R.id.cv_common_web)
        webView.addJavascriptInterface(JsBridge(this, this), JS_INTERFACE_NAME)
        webView.loadPostUrl(CommonUtils.buildShareUrl(ServiceUrls.moneyCardMainUrl, JS_INTERFACE_NAME))
    }

    override fun onResult(key: String?, result: JSONObject?) {
        finish()
    }

    override fun resultTag() = JS_INTERFACE_NAME
}
