/*
 * Hosts a web page in a PopWebView and handles the secure PIN steps that page asks for. Page
 * script calls RemitBridge with a nonce, and the fragment stores it and opens a SecureInputDialog
 * of the matching type. When a PIN comes back through onItemSelected, it is encrypted with
 * AesHelper under that nonce and the resulting URL is loaded. The nonce, secureInputType and
 * secureDialog fields carry state between these calls, so a dialog must be opened before its PIN
 * arrives. Back presses step through web history until a finish page is reached, and the window is
 * marked secure while the view exists.
 */
package com.bralazo.mobilepop.component.mycard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface

import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment
import com.bralazo.mobilepop.common.ui.view.PopWebView
import com.bralazo.mobilepop.common.util.SecureInputType

import org.json.JSONObject

import unnamed.SecureDialog as SecureInputDialog
import unnamed.CommonUtils
import unnamed.ReflectiveCallDispatcher
import unnamed.ResultCallback2
import unnamed.JsBridge
import unnamed.StringDecoder
import unnamed.AesHelper
import unnamed.ServiceUrls

class ChangePointFragment : BaseFragment(), PopWebView.JsCallback,
    ResultCallback2 {
    /**
     * Assigned in initView during onCreateView, and every callback that touches it assumes the
     * view has already been created.
     */
    lateinit var webView: PopWebView

    /**
     * Type of the dialog last opened by showSecureRemitDialog, and onItemSelected branches on it
     * to choose which URL to load.
     */
    @JvmField
    var secureInputType: SecureInputType? = null

    /**
     * Set by each RemitBridge call before its dialog opens. It is passed to the dialog and used
     * with the PIN in AesHelper.encryptWithIv, and when it is null the dialog gets a StringDecoder
     * value instead.
     */
    @JvmField
    var nonce: String? = null

    /**
     * Kept so that a later dialog or a finished input can dismiss the one currently open.
     */
    @JvmField
    var secureDialog: SecureInputDialog? = null

    companion object {
        /**
         * Used as the page path and the result tag, and an identical call supplies the JavaScript
         * name JsBridge is registered under.
         */
        @JvmField
        val PAGE_PATH: String = StringDecoder.decodeDataSecond(-550325182,
            byteArrayOf(),
            -708686168,
            -1643013572,
            false)
    }

    /**
     * Does nothing when there is no dialog or it is already hidden, and the field is not cleared,
     * so the old dialog stays referenced until it is replaced.
     */
    private fun dismissSecureDialog() {
        secureDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    private fun initView(view: View) {
        // resource ids and the title are picked by comparing decoded values
        navigationView = view.findViewById(
            if (StringDecoder.decodeWideDataFirst(byteArrayOf(),
                    -1374997999,
                    -1658201657,
                    -1588686465,
                    428239392,
                    false).toInt() > 2131297307) R.id.never else R.id.navigation_view)
        navigationView.setNavigationLine(true)
        navigationView.setTitleText(getString(
            if (StringDecoder.decodeDataFourth(-2123967648,
                    252206179,
                    1184710356,
                    byteArrayOf(),
                    false).toInt() > 2131820788) R.string.coupon_box else R.string.convert_point))
        webView = view.findViewById(
            if (StringDecoder.decodeWideDataSecond(-2121482127,
                    byteArrayOf(),
                    1496354432,
                    -119612971,
                    -44479051,
                    false).toInt() > 2131297954) R.id.wv_change_point else R.id.wrap_content_constrained)
        // Page script invokes RemitBridge methods off the main thread, which is why each of them
        // posts its work to webView.
        webView.addJavascriptInterface(RemitBridge(),
            StringDecoder.decodeWideDataThird(-253102838,
                1275389854,
                byteArrayOf(),
                1878418802,
                1611241746,
                false)
        )
        // JsBridge needs the activity, so it is not registered while the fragment is detached.
        activity?.let {
            webView.addJavascriptInterface(JsBridge(it, this),
                StringDecoder.decodeDataSecond(-550325182,
                    byteArrayOf(),
                    -708686168,
                    -1643013572,
                    false))
        }
        // onCancel reloads this same URL to restart the flow.
        val url = CommonUtils.buildShareUrl(ServiceUrls.rootUrl, PAGE_PATH)
        webView.loadPostUrl(url)
    }

    // a page whose url contains the root url closes the fragment on back
    private fun isFinishPage(url: String?): Boolean {
        // A null url yields false.
        return url?.contains(ServiceUrls.rootUrl) ?: false
    }

    private fun showSecureRemitDialog(type: SecureInputType) {
        // An earlier dialog is dismissed first so that only one shows at a time. With no attached
        // activity nothing happens and secureInputType keeps its previous value.
        dismissSecureDialog()
        activity?.let {
            secureInputType = type
            val secureDialog = SecureInputDialog(it,
                false,
                nonce ?: StringDecoder.decodeWideDataThird(-2094451483,
                    1416206831,
                    ByteArray(0),
                    1784672774,
                    -891378409,
                    false),
                type,
                this)
            this.secureDialog = secureDialog
            ReflectiveCallDispatcher.dispatchCall(null,
                ReflectiveCallDispatcher.showDialogCode,
                arrayOf<Any?>(secureDialog))
            secureDialog.show()
        }
    }

    override fun onItemSelected(pwd: String?) {
        // The INPUT branch dismisses the dialog itself. The REGISTER, RESET and RENEW branch
        // leaves the dialog showing and also clears web history.
        if (secureInputType == SecureInputType.INPUT) {
            dismissSecureDialog()
            // Posted so that the load runs on the web view's UI thread.
            webView.post {
                val url = String.format(StringDecoder.decodeDataThird(-1607663488,
                    -988659053,
                    byteArrayOf(),
                    274224659,
                    false),
                    AesHelper.encryptWithIv(nonce, pwd))
                webView.loadUrl(url)
            }
            return
        }
        // REGISTER uses one URL format, while RESET and RENEW share the other, and each format
        // receives the PIN encrypted under the current nonce.
        val format = if (secureInputType == SecureInputType.REGISTER) {
            StringDecoder.decodeWithKeyPair(1026963817, -1756531098, byteArrayOf(), false)
        } else {
            StringDecoder.decodeDataFirst(byteArrayOf(), 1856378752, 1984779829, -1470334555, false)
        }
        webView.post {
            val url = String.format(format, AesHelper.encryptWithIv(nonce, pwd))
            webView.loadUrl(url)
            // Clearing history here changes what the canGoBack check in onBackPressed sees.
            webView.clearHistory()
        }
    }

    override fun onConfirm() {
        // Opens a RENEW dialog that reuses the nonce from the last bridge call.
        showSecureRemitDialog(SecureInputType.RENEW)
    }

    override fun onCancel() {
        dismissSecureDialog()
        // Restarts from the start page and drops the web history.
        val url = CommonUtils.buildShareUrl(ServiceUrls.rootUrl, PAGE_PATH)
        webView.loadPostUrl(url)
        webView.clearHistory()
    }

    override fun onResult(nonce: String?,
        result: JSONObject?) {
        // Both arguments are ignored, and any result returns to the main screen.
        moveToMain()
    }

    override fun resultTag(): String {
        return PAGE_PATH
    }

    override fun onBackPressed(): Boolean {
        val currentUrl = webView.url
        // On a finish page, or when the URL is null and the fallback value matches, the default
        // back handling runs. Otherwise back steps through web history and returns false, and with
        // no history left it falls back to the default.
        if (isFinishPage(currentUrl ?: StringDecoder.decodeWideDataThird(-2094451483,
                1416206831,
                ByteArray(0),
                1784672774,
                -891378409,
                false))) {
            return super.onBackPressed()
        }
        if (webView.canGoBack()) {
            webView.goBack()
            return false
        }
        return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // FLAG_SECURE keeps the screen out of screenshots and non-secure displays while PINs are
        // entered, and onDestroyView clears it again.
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
        val view = inflater.inflate(
            if (StringDecoder.decodeWideDataSecond(-1585602212,
                    byteArrayOf(),
                    -423477223,
                    -173163970,
                    -2053740637,
                    false).toInt() > 2131493011) R.layout.fragment_change_point else R.layout.fp_push_style_layout,
            container,
            false)
        initView(view)
        return view
    }

    override fun onDestroyView() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroyView()
    }

    /**
     * Each method stores the page's nonce and then opens the matching dialog inside one post, so
     * the nonce is in place before that dialog can return a PIN.
     */
    inner class RemitBridge {
        @JavascriptInterface
        fun onInputRemit(nonce: String) {
            webView.post {
                this@ChangePointFragment.nonce = nonce
                showSecureRemitDialog(SecureInputType.INPUT)
            }
        }

        @JavascriptInterface
        fun onRegisterRemit(nonce: String) {
            webView.post {
                this@ChangePointFragment.nonce = nonce
                showSecureRemitDialog(SecureInputType.REGISTER)
            }
        }

        @JavascriptInterface
        fun onResetRemit(nonce: String) {
            webView.post {
                this@ChangePointFragment.nonce = nonce
                showSecureRemitDialog(SecureInputType.RESET)
            }
        }
    }
}
