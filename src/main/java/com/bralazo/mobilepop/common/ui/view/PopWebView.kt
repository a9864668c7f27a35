/*
 * Hosts web content in a WebView set up for JavaScript, DOM storage, cookies and uncached loads,
 * and links pages to the app through a script interface whose calls go to POPApplication.exec.
 * Pages are opened with loadPostUrl, which adds fixed entries, a device id and the stored account
 * to the caller's parameters, encrypts them as JSON and posts that as the body. showLoadingPopup
 * arms timeoutRunnable on CommonUtils for 26 seconds and closeLoadingPopup cancels it, so each
 * show should be paired with a close. If the delay passes first, loading stops and an error popup
 * is shown whose button reaches confirmListener.
 */
package com.bralazo.mobilepop.common.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView

import com.bralazo.mobilepop.POPApplication
import com.bralazo.mobilepop.R

import java.util.HashMap

import kotlin.text.Charsets

import org.json.JSONObject

import unnamed.OneButtonDialog
import unnamed.WebViewChromeClient
import unnamed.CommonUtils
import unnamed.MethodDispatcher
import unnamed.ReflectiveCallDispatcher
import unnamed.LibraryCallDispatcher
import unnamed.UrlRedirectWebViewClient
import unnamed.StringDecoder
import unnamed.AesHelper
import unnamed.LoadingDialog
import unnamed.UserSettings

class PopWebView : WebView {

    /**
     * The context passed to the constructor; popups are only shown when it is an Activity that is
     * not finishing.
     */
    @JvmField
    val hostContext: Context
    /**
     * Called when the user presses the error popup's button; while null, the press triggers no
     * callback.
     */
    @JvmField
    var confirmListener: OnConfirmListener? = null
    /**
     * Created once at construction and shared by the show and close methods and destroy.
     */
    @JvmField
    val loadingDialog: LoadingDialog

    // Stops loading and shows an error popup when the loading popup times out
    @JvmField
    val timeoutRunnable = Runnable {
        stopLoading()
        // The message resource is picked by comparing a decoded value to a fixed threshold,
        // choosing between the network and link error strings.
        val messageId = if (StringDecoder.decodeTextB(-1811141626, -1641378164, -1903740997,
                byteArrayOf(), -1928933740, false).toInt() > 2131821713) R.string.popup_error_network else R.string.popup_error_link
        val args = arrayOfNulls<Any>(if (StringDecoder.decodeTextC(byteArrayOf(), -1065960096, -992142018,
                -1500569742, -822335603, false).toInt() > 0) 1 else 0)
        args[if (StringDecoder.decodeTextG(byteArrayOf(), 228169838, -1084026111, false).toInt() > 1) 1 else 0] = messageId
        // Resolves the resource id to text through the dispatcher on hostContext, with args as the
        // argument array.
        val message = ReflectiveCallDispatcher.invokeDispatch(hostContext, ReflectiveCallDispatcher.getStringId, args) as String
        showErrorAlertPopup(message)
    }

    /**
     * Delegates with no attributes, for creation from code.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.hostContext = context

        // With no cache, each load goes to the network; mixed content is refused, so http
        // resources on an https page do not load.
        settings.apply {
            useWideViewPort = true
            allowFileAccess = true
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        // Scale 1 together with wide viewport and overview mode lets the page be zoomed out to fit
        // the view's width.
        setInitialScale(1)
        setBackgroundResource(R.color.white)
        setLayerType(LAYER_TYPE_HARDWARE, null) // SOFTWARE, HARDWARE, NONE
        overScrollMode = OVER_SCROLL_NEVER

        // Cookies, including third-party ones for this view, are accepted so loaded pages can keep
        // cookie-based state.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(this@PopWebView, true)
        }

        // Exposes JsBridge to page scripts under a decoded name; it must be added before the first
        // load for that page to see it.
        addJavascriptInterface(JsBridge(), StringDecoder.decodeTextB(-452641472, -697686056, -2092499544, byteArrayOf(), -263063593, false))
        setWebViewClient(UrlRedirectWebViewClient(context))
        setWebChromeClient(WebViewChromeClient(context))

        loadingDialog = LoadingDialog(this.context)
    }

    fun showLoadingPopup() {
        // A non-Activity context or a finishing Activity skips both the timer and the dialog.
        if (hostContext is Activity && !(MethodDispatcher.invokeDispatch(hostContext, MethodDispatcher.isFinishingId,
                arrayOfNulls<Any>(if (StringDecoder.decodeTextG(byteArrayOf(), 228169838, -1084026111, false).toInt() <= 1) 0 else 1)) as Boolean)) {
            // The delay is 26000 ms; if closeLoadingPopup is not called within it, timeoutRunnable
            // stops the load and shows the error popup.
            CommonUtils.postDelayed(timeoutRunnable, 26000)
            loadingDialog.show()
        }
    }

    fun closeLoadingPopup() {
        if (hostContext is Activity && !(MethodDispatcher.invokeDispatch(hostContext, MethodDispatcher.isFinishingId,
                arrayOfNulls<Any>(if (StringDecoder.decodeTextG(byteArrayOf(), 228169838, -1084026111, false).toInt() <= 1) 0 else 1)) as Boolean)) {
            // Cancelling before the dismissal means that a close just before the deadline keeps
            // the error popup from appearing.
            CommonUtils.removeCallbacks(timeoutRunnable)
            loadingDialog.dismiss()
        }
    }

    private fun showErrorAlertPopup(message: String) {
        if (hostContext is Activity && !(MethodDispatcher.invokeDispatch(hostContext, MethodDispatcher.isFinishingId,
                arrayOfNulls<Any>(if (StringDecoder.decodeTextG(byteArrayOf(), 228169838, -1084026111, false).toInt() > 1) 1 else 0)) as Boolean)) {
            // The button handler ignores its dialog and which arguments and forwards to
            // confirmListener if one is set.
            val popup = OneButtonDialog(hostContext) { dialog, which ->
                confirmListener?.onConfirm()
            }
            StringDecoder.decodeTextG(byteArrayOf(), 228169838, -1084026111, false).toInt()
            popup.showMessage(message)
            popup.show()
        }
    }

    /**
     * Lets the owner react after the user acknowledges an error popup.
     */
    interface OnConfirmListener {
        fun onConfirm()
    }

    fun loadPostUrl(url: String) {
        // Starts from an empty map, so the body carries only the entries added by the overload
        // below.
        loadPostUrl(url, HashMap())
    }

    /**
     * The caller's map is changed in place: the added entries stay in it after the call, and
     * caller entries with the same keys are replaced.
     */
    fun loadPostUrl(url: String, postDataParams: HashMap<String, Any>) {
        val firstKey = StringDecoder.decodeTextB(-1202377034, -917989369, 410587573, byteArrayOf(), 2033271004, false)
        val firstValue = StringDecoder.decodeTextA(182551239, -1955293151, 460012929, -525074133, byteArrayOf(), false)
        val firstArgs = arrayOfNulls<Any>(if (StringDecoder.decodeTextF(-890441484, 1736054145, -1639083036,
                byteArrayOf(), false).toInt() > 3) 3 else 2)
        firstArgs[if (StringDecoder.decodeTextG(byteArrayOf(), 228169838, -1084026111, false).toInt() > 1) 1 else 0] = firstKey
        firstArgs[if (StringDecoder.decodeTextC(byteArrayOf(), -1065960096, -992142018, -1500569742, -822335603,
                false).toInt() > 0) 1 else 0] = firstValue
        // Each put goes through the dispatcher with the key and value passed in an argument array.
        LibraryCallDispatcher.invokeDispatch(postDataParams, LibraryCallDispatcher.mapPutId, firstArgs)

        val secondKey = StringDecoder.decodeTextG(byteArrayOf(), -1823789250, -2024847117, false)
        val secondValue = StringDecoder.decodeTextG(byteArrayOf(), 1943171037, 840421382, false)
        val secondArgs = arrayOfNulls<Any>(if (StringDecoder.decodeTextF(-890441484, 1736054145, -1639083036,
                byteArrayOf(), false).toInt() > 1) 2 else 1)
        secondArgs[0] = secondKey
        secondArgs[1] = secondValue
        LibraryCallDispatcher.invokeDispatch(postDataParams, LibraryCallDispatcher.mapPutId, secondArgs)

        // Adds the device id from CommonUtils under a decoded key.
        LibraryCallDispatcher.invokeDispatch(postDataParams, LibraryCallDispatcher.mapPutId,
            arrayOf<Any?>(StringDecoder.decodeTextC(byteArrayOf(), -711441036, 447014369, 882354016, 422893536, false),
                CommonUtils.getDeviceUniqueId(context)))
        LibraryCallDispatcher.invokeDispatch(postDataParams, LibraryCallDispatcher.mapPutId, arrayOf<Any?>("inAppYn", "Y"))
        // The account is read from UserSettings for the application instance, not from
        // hostContext.
        LibraryCallDispatcher.invokeDispatch(postDataParams, LibraryCallDispatcher.mapPutId,
            arrayOf<Any?>(StringDecoder.decodeTextF(293679985, -1714160617, -1143470579, byteArrayOf(), false),
                UserSettings.getInstance(POPApplication.getInstance()).account))

        // Only the encrypted JSON of all parameters is sent as the post body
        val encryptedParams = HashMap<String, Any>()
        // The whole map becomes one JSON string, encrypted by AesHelper with hostContext and
        // stored under a single decoded key; for example, three caller entries plus the five added
        // here give at most eight JSON fields.
        LibraryCallDispatcher.invokeDispatch(encryptedParams, LibraryCallDispatcher.mapPutId,
            arrayOf<Any?>(StringDecoder.decodeTextF(-996565788, -801117207, 1504130306, byteArrayOf(), false),
                AesHelper.encrypt(hostContext, MethodDispatcher.invokeDispatch(JSONObject(postDataParams as Map<*, *>),
                    MethodDispatcher.jsonToStringId, arrayOf<Any?>()) as String)))

        // The single-entry map is turned into body text, then encoded as UTF-8 bytes for postUrl.
        val postDataString = CommonUtils.buildQueryString(encryptedParams)
        val postData = LibraryCallDispatcher.invokeDispatch(postDataString, LibraryCallDispatcher.getBytesId,
            arrayOf<Any?>(Charsets.UTF_8)) as ByteArray
        postUrl(url, postData)
    }

    fun callJavaScript(cmd: String, param: String) {
        // The parameter is URL-encoded first, so quotes and other special characters in it reach
        // the script as escaped text.
        val encodedParam = CommonUtils.encodeUrlComponent(param)
        val scriptFormat = StringDecoder.decodeTextD(-652316288, byteArrayOf(), -1205918905, false)
        val argCount = if (StringDecoder.decodeTextF(-890441484, 1736054145, -1639083036, byteArrayOf(), false).toInt() > 1) 2 else 1
        // cmd and the encoded parameter are placed into slots chosen by comparisons on decoded
        // values.
        val formatArgs = arrayOfNulls<Any>(argCount)
        formatArgs[if (StringDecoder.decodeTextG(byteArrayOf(), 228169838, -1084026111, false).toInt() > 1) 1 else 0] = cmd
        formatArgs[if (StringDecoder.decodeTextC(byteArrayOf(), -1065960096, -992142018, -1500569742, -822335603,
                false).toInt() > 0) 1 else 0] = encodedParam
        val copyArgs = arrayOfNulls<Any>(if (StringDecoder.decodeTextF(-890441484, 1736054145, -1639083036,
                byteArrayOf(), false).toInt() <= 3) 2 else 3)
        copyArgs[0] = formatArgs
        copyArgs[1] = argCount
        // The arguments are copied to argCount entries, and the copy is passed with the decoded
        // format string to the format call.
        val copiedArgs = ReflectiveCallDispatcher.invokeDispatch(null, ReflectiveCallDispatcher.copyOfId, copyArgs) as Array<*>
        val script = ReflectiveCallDispatcher.invokeDispatch(null, ReflectiveCallDispatcher.formatId,
            arrayOf<Any?>(scriptFormat, copiedArgs)) as String
        // No callback is given, so whatever the script returns is dropped.
        evaluateJavascript(script, null)
    }

    /**
     * Its methods are called on a WebView background thread, not the UI thread, so exec must be
     * able to run from there.
     */
    class JsBridge {

        @JavascriptInterface
        fun callFromJS(command: String?, parameter: String?): String {
            // Whatever exec returns is handed back to the calling script as a string.
            return POPApplication.getInstance().exec(command, parameter)
        }

        @JavascriptInterface
        override fun toString(): String {
            return StringDecoder.decodeTextI(164312095, 1757630393, byteArrayOf(), false)
        }
    }

    override fun destroy() {
        // The dialog is closed and the timer cancelled before super.destroy, so the timer cannot
        // call stopLoading on a destroyed view.
        loadingDialog.dismiss()
        CommonUtils.removeCallbacks(timeoutRunnable)
        super.destroy()
    }

    /**
     * Receives a keyed JSON result, either of which may be null, and supplies a tag through
     * resultTag.
     */
    interface JsCallback {
        fun onResult(key: String?, result: JSONObject?)
        fun resultTag(): String?
    }
}
