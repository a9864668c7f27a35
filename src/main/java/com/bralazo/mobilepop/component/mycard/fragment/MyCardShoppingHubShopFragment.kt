/*
 * Shows a shopping page in a web view, but only after its host passes a check. onCreateView wires
 * the web view and takes the URL from shopUrl or, failing that, from labelInfo, then hands it to
 * checkDomain. checkDomain stores the URL and loads it at once if its host matches the development
 * or production flavor host. Otherwise it sends a host-verification command with this fragment as
 * listener, and onStart2 loads the URL only if the stored host is in the returned list. Any
 * failure ends in a dialog that backs out of the screen.
 */
package com.bralazo.mobilepop.component.mycard.fragment

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdVerifyHost
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResVerifyHost
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResVerifyHostList
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment
import com.bralazo.mobilepop.common.ui.view.CustomWebView
import com.bralazo.mobilepop.common.util.AppFlavor
import com.bralazo.mobilepop.component.main.activity.MainActivity
import org.json.JSONObject
import unnamed.OneButtonDialog
import unnamed.CommonUtils
import unnamed.UrlRedirectWebViewClient
import unnamed.StringDecoder
import unnamed.TaskBase
import unnamed.TransferListener

class MyCardShoppingHubShopFragment : BaseFragment(), TransferListener, CustomWebView.TimeoutListener {
    companion object {
        @JvmField
        val javascriptInterfaceName = StringDecoder.STLdkl(83732307, byteArrayOf(), 993175455, 938439492, false)
    }

    /**
     * Assigned in onCreateView, so checkDomain and the callbacks must not run before the view
     * exists.
     */
    lateinit var webView: CustomWebView
    /**
     * May be set before the view is created; checkDomain overwrites it and isVerifyHost later
     * reads it.
     */
    var shopUrl:String? = null
        set(shopUrl) {
            field = shopUrl
        }

    private fun checkDomain(url: String) {
        // Stored before any request so that the later verification callback compares against this
        // same URL.
        shopUrl = url

        // 쇼핑허브 접속환경에 따른 데이터처리
        if (isVerifyDomain(url)) webView.loadUrl(CommonUtils.buildShareUrl(shopUrl, javascriptInterfaceName))
        else {
            // 서버 호출
            requestVerifyHost()
        }
    }

    // URL의 host가 개발 또는 운영 서버의 host와 같은지 확인
    private fun isVerifyDomain(url: String): Boolean {
        // Hosts are compared by exact string equality, so a subdomain of a configured host does
        // not match.
        val urlHost = Uri.parse(url).host

        var confHost = Uri.parse(AppFlavor.DEVELOPMENT.url).host
        var isMatched = urlHost == confHost

        // The production host is tried only when the development host did not match.
        if (!isMatched) {
            confHost = Uri.parse(AppFlavor.PRODUCTION.url).host
            isMatched = urlHost == confHost
        }
        if (!isMatched) return false
        return true
    }

    /**
     * Returns false for a missing or empty host or an empty list; otherwise it does a linear
     * search for an entry equal to the host.
     */
    private fun isVerifyHost(domainList: ResVerifyHostList): Boolean {
        // host 검증
        val urlHost = shopUrl?.let { url ->
            Uri.parse(url)?.let { uri ->
                uri.host
            }
        }

        if (!urlHost.isNullOrEmpty()) {
            // host 비교
            var found = false
            for (data in domainList) {
                if (urlHost == data) {
                    found = true
                    break
                }
            }
            if (found) return true
        }
        return false
    }

    // 호스트 서버검증
    private fun requestVerifyHost() {
        // Responses come back to this fragment through the TransferListener methods below.
        CmdVerifyHost(requireActivity()).attachListener(this)
    }

    private fun showCommonErrorAlertPopup(activity: Activity, message: String) {
        // Pressing the button triggers a back press, leaving this screen.
        OneButtonDialog(activity) { _, _ ->
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }.run {
            showMessage(message)
            setCancelable(StringDecoder.STLdkm(361791123, 1042173157, byteArrayOf(59), -1771222732, false).toInt() > 1)
            // Cancelability and touch-outside use the same computed flag.
            setCanceledOnTouchOutside(StringDecoder.STLdkm(361791123, 1042173157, byteArrayOf(59), -1771222732, false).toInt() > 1)
            show()
        }
    }

    override fun onTimeout() {
        (requireActivity() as MainActivity).newBottomTabSelected(13000)
    }

    /**
     * [interface] 서버 명령 수행 callback
     */
    override fun onStart2(la: TaskBase) {
        val activity = requireActivity()
        // Ignores results that arrive while the activity is closing.
        if (activity.isFinishing) return
        // A null result does nothing; any non-ResVerifyHost result makes the cast throw.
        la.result?.let { result ->
            val domainList = (result as ResVerifyHost).domainList

            if (isVerifyHost(domainList)) {
                // 쇼핑허브 페이지 이동
                webView.loadUrl(CommonUtils.buildShareUrl(shopUrl, javascriptInterfaceName))
            } else {
                showCommonErrorAlertPopup(activity, getString(R.string.popup_error_link))
            }
        }
    }

    override fun onCheck(la: TaskBase?): Boolean {
        requireActivity().apply {
            if (!isFinishing) {
                // The message is picked between two strings by comparing a decoded number with a
                // fixed threshold.
                val message =
                    getString(if (StringDecoder.STLdkq(-1483264711, 2067926638, byteArrayOf(), 1958408871, 603483354, false).toInt() > 2131821713)
                        R.string.popup_error_network
                    else
                        R.string.popup_error_link)
                showCommonErrorAlertPopup(this, message)
            }
        }
        return StringDecoder.STLdkn(2015967687, 1484257293, 22060575, byteArrayOf(-92), false).toInt() > 0
    }

    override fun onProgress(la: TaskBase?, progress: Long, total: Long) {}

    override fun onFinish2(la: TaskBase) {
        // Starts a fresh verification request, which attaches this fragment as listener again.
        requestVerifyHost()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The layout and the web view id are each chosen by comparing a decoded number with a
        // fixed threshold.
        val layoutId = if (StringDecoder.STLdkj(1173201685, 1770568171, byteArrayOf(), false).toInt() > 2131493036)
            R.layout.fragment_present_balance_main
        else R.layout.fragment_mycard_shopping_hub
        val root = inflater.inflate(layoutId, container,
            StringDecoder.STLdkm(361791123, 1042173157, byteArrayOf(59), -1771222732, false).toInt() > 1)

        webView = root.findViewById(
            if (StringDecoder.STLdkk(byteArrayOf(), 1094059789, 1209710645, -165656188, false).toInt() > 2131296778)
                R.id.cv_web
            else R.id.cv_shopping_main)
        // The client and the bridge are installed before checkDomain can load anything, so the
        // first page already has both.
        webView.webViewClient = UrlRedirectWebViewClient(requireActivity())
        webView.addJavascriptInterface(CustomWebView.JsMessageHandler(requireActivity(), object:CustomWebView.JsCallback{
            override fun getSummary(): String {
                return StringDecoder.STLdks(-1579756196, -420183627, -107391742, 1525345908, byteArrayOf(), false)
            }

            override fun onResult(result: String?, arg: JSONObject?) {
                // Any result from the page returns to main, whatever its content.
                this@MyCardShoppingHubShopFragment.moveToMain()
            }
        }), javascriptInterfaceName)

        // A preset shopUrl takes precedence over labelInfo's second value.
        if (!shopUrl.isNullOrEmpty()) {
            checkDomain(shopUrl!!)
        } else {
            if (labelInfo != null && !TextUtils.isEmpty(labelInfo.second)) {
                checkDomain(labelInfo.second)
                return root
            }

            // With no URL from either source, the page is never loaded and only the error dialog
            // is shown.
            showCommonErrorAlertPopup(requireActivity(), getString(R.string.popup_error_network))
        }

        return root
    }
}
