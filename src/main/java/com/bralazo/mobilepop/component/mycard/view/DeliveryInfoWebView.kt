/*
 * Hosts a PopWebView inside a LinearLayout and loads a page into it by POST. Construction inflates
 * the layout, attaches the redirect and chrome clients and registers a JsBridge under the shared
 * interface name. setDetailWeb builds the request URL from the given URL and that same name, and
 * resultTag returns it too, so the page script, the bridge and this callback share one identifier.
 */
package com.bralazo.mobilepop.component.mycard.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.ui.view.PopWebView

import org.json.JSONObject

import unnamed.CommonUtils
import unnamed.JsBridge
import unnamed.StringDecoder
import unnamed.UrlRedirectWebViewClient
import unnamed.WebViewChromeClient

class DeliveryInfoWebView(@JvmField val context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), PopWebView.JsCallback {

    lateinit var webView: PopWebView

    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(if (StringDecoder.decode(125474364, byteArrayOf(), 904652927, false).toInt() > 2131493257) R.layout.view_delivery_info_web else R.layout.view_delivery_history_detail, this)

        // The web view id chosen here must exist in whichever layout was inflated above, otherwise
        // webView cannot be bound.
        webView = view.findViewById(if (StringDecoder.decode(-300612849, 1619475269, byteArrayOf(), false).toInt() > 2131297957) R.id.wv_delivery_info_web else R.id.wv_common_web)

        webView.webViewClient = UrlRedirectWebViewClient(context)
        webView.webChromeClient = WebViewChromeClient(context)

        // The cast requires the hosting context to be an Activity; any other context makes
        // construction throw.
        webView.addJavascriptInterface(JsBridge(context as Activity, this@DeliveryInfoWebView), javascriptInterfaceName)
    }

    /**
     * Results sent back through the bridge are ignored.
     */
    override fun onResult(target: String?, o: JSONObject?) {}

    override fun resultTag(): String {
        return javascriptInterfaceName
    }

    /**
     * Only navigation history and form data are cleared; the page currently loaded stays shown.
     */
    fun clearWeb() {
        webView.clearHistory()
        webView.clearFormData()
    }

    fun setDetailWeb(url: String) {
        webView.let {
            val postUrl = CommonUtils.buildShareUrl(url, javascriptInterfaceName)

            it.loadPostUrl(postUrl, hashMapOf())
        }
    }

    companion object {
        @JvmField
        val javascriptInterfaceName: String = StringDecoder.decode(-1730574057, 303538543, 1121659507, -173906435, byteArrayOf(), false)
    }

}
