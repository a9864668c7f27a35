/*
 * Shows a web page in a WebView and handles the files that page offers for download. onCreate sets
 * a layout and then calls initView, which registers the back handler, sets up the NavigationView
 * title bar and configures the WebView with this activity as its download listener and a
 * WebViewChromeClient with a registered result launcher. For the login user status it loads either
 * the palrago base URL joined with a path extra or a link extra that passes checkVerifyUrl, and
 * finishes when neither applies; other statuses go to showLogInDialog. onDownloadStart either
 * enqueues a DownloadManager request or passes part of the URL to CommonUtils.saveQrImage, and it
 * reports any exception to crash reporting.
 */
package com.bralazo.mobilepop.component.more.activity

import android.app.DownloadManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.activity.OnBackPressedCallback

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bralazo.mobilepop.POPApplication
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.ui.activity.BaseActivity
import com.bralazo.mobilepop.common.ui.view.NavigationView

import java.net.URLDecoder

import kotlin.text.Charsets

import unnamed.ApiCallDispatcher
import unnamed.CommonUtils
import unnamed.TwoButtonDialog
import unnamed.ExternalLinkWebViewClient
import unnamed.WebViewChromeClient
import unnamed.LibraryCallDispatcher
import unnamed.MethodDispatcher
import unnamed.ReflectiveCallDispatcher
import unnamed.ServiceUrls
import unnamed.StringDecoder
import android.widget.Toast

/**
 * Acts as its own DownloadListener, so every download the WebView starts arrives in
 * onDownloadStart below.
 */
class PalragoWebActivity : BaseActivity(), DownloadListener {

    /**
     * Enabled from construction, but it reads webView, which is lateinit; it only works once
     * initView has assigned the WebView.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The dispatched result is cast straight to Boolean, so a null or non-Boolean result
            // throws here instead of falling through to finish().
            val canGoBack =
                ApiCallDispatcher.dispatch(
                    webView,
                    ApiCallDispatcher.canGoBackCode,
                    arrayOfNulls<Any>(
                        if (StringDecoder.decode(-158676314, byteArrayOf(), 160459329, 606460651, false)
                                .toInt() > 1
                        ) 1 else 0
                    )
                ) as Boolean

            // With history reported, the page steps back through goBackCode; only when there is
            // none does back close the activity.
            if (canGoBack) {
                ApiCallDispatcher.dispatch(
                    webView,
                    ApiCallDispatcher.goBackCode,
                    arrayOfNulls<Any>(
                        if (StringDecoder.decode(-158676314, byteArrayOf(), 160459329, 606460651, false)
                                .toInt() <= 1
                        ) 0 else 1
                    )
                )
            } else {
                finish()
            }
        }
    }

    /**
     * The order matters: the back callback is registered first, then the title bar, then the
     * WebView, and only then is a URL chosen and loaded, because loading needs the configured
     * webView.
     */
    private fun initView() {
        // The array size and the slot indices below come from comparisons on decoded numbers; the
        // array then carries this activity and backPressCallBack to MethodDispatcher with
        // addCallbackCode on onBackPressedDispatcher.
        val callbackArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(1622376240, -343319681, byteArrayOf(39), -1828371504, 1488707020, false)
                    .toInt() > 3
            ) 3 else 2
        )
        callbackArgs[if (StringDecoder.decode(-1657455217, byteArrayOf(), -558674532, -179711154, false)
                .toInt() > 1
        ) 1 else 0] = this
        callbackArgs[if (StringDecoder.decode(-1130037814, 1267191223, byteArrayOf(-123), -479484832, -543796716, false)
                .toInt() > 0
        ) 1 else 0] = backPressCallBack
        // Registration and the webView assignment further down both run synchronously inside
        // onCreate, so webView is set before any back event can reach the callback.
        MethodDispatcher.dispatch(
            onBackPressedDispatcher,
            MethodDispatcher.addCallbackCode,
            callbackArgs
        )

        // 타이틀바
        val navigationView = findViewById<View>(
            if (StringDecoder.decode(byteArrayOf(), -1113011642, -360705546, -760558608, 477640638, false)
                    .toInt() > 2131297307
            ) R.id.never else R.id.navigation_view
        )
        // checkMessage and navigationView are put into checkArgs at indices chosen the same way
        // and passed with findViewCode and a null receiver.
        val checkMessage = StringDecoder.decode(1179885022, byteArrayOf(), 541342242, -795302051, -1624807408, false)
        val checkArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(1622376240, -343319681, byteArrayOf(39), -1828371504, 1488707020, false)
                    .toInt() > 1
            ) 2 else 1
        )
        checkArgs[if (StringDecoder.decode(-1657455217, byteArrayOf(), -558674532, -179711154, false)
                .toInt() > 1
        ) 1 else 0] = navigationView
        checkArgs[if (StringDecoder.decode(-1130037814, 1267191223, byteArrayOf(-123), -479484832, -543796716, false)
                .toInt() > 0
        ) 1 else 0] = checkMessage
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.findViewCode,
            checkArgs
        )

        (navigationView as NavigationView).apply {
            // The flag passed to setNavigationLine is itself the Boolean result of a
            // decoded-number comparison.
            setNavigationLine(
                StringDecoder.decode(-1130037814, 1267191223, byteArrayOf(-123), -479484832, -543796716, false)
                    .toInt() > 0
            )
            setMenuButtonVisibility(View.GONE)

            // Which of the two string resources becomes the title depends on a decoded-number
            // comparison.
            setTitleText(
                if (StringDecoder.decode(-1771492919, -640380743, 970628846, byteArrayOf(), -1038486856, false)
                        .toInt() > 2131821331
                )
                    getString(
                        R.string.palrago_finish_message
                    ) else getString(
                    R.string.palrago
                )
            )

            // The back button drawable is likewise chosen between two resources by a
            // decoded-number comparison.
            changeBackButtonResource(
                if (StringDecoder.decode(byteArrayOf(), -1778354406, 1169580075, false).toInt() > 2131231038)
                    R.drawable.dialog_close
                else R.drawable.design_snackbar_background
            )

            // Tapping the title bar's navigation control asks for confirmation through
            // showConfirmDialog instead of closing at once.
            setOnNavigationEventListener {
                showConfirmDialog()
            }
        }

        // Any access to webView before this assignment throws
        // UninitializedPropertyAccessException, including from backPressCallBack.
        webView = findViewById<WebView>(R.id.wv_palrago)
        webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // LOAD_NO_CACHE makes every page load go to the network instead of using cached
            // copies.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Routes downloads to this activity's onDownloadStart.
            setDownloadListener(this@PalragoWebActivity)
            webViewClient = ExternalLinkWebViewClient(this@PalragoWebActivity)

            // registerForActivityResult has to be called before the activity reaches STARTED; that
            // holds because initView runs from onCreate.
            fileChooserClient = WebViewChromeClient(this@PalragoWebActivity)
            fileChooserClient.registerLauncher(
                registerForActivityResult(
                    getActivityForResult(),
                    fileChooserClient.launcherContract()
                )
            )
            webChromeClient = fileChooserClient
        }

        // A null status is not LOGIN_STATUS, so it falls into the else branch.
        val currentUserStatus = POPApplication.getInstance().currentUserStatus
        when (currentUserStatus) {
            POPApplication.USER_STATUS.LOGIN_STATUS -> {
                val palragoPath: String? = intent.getStringExtra(
                    StringDecoder.decode(-1257321756, -1344407990, -1204876406, -483163782, byteArrayOf(), false)
                )
                val linkUrl = intent.getStringExtra(
                    StringDecoder.decode(1868611297, byteArrayOf(), 1357241817, -1110199600, -1198011195, false)
                )

                // The path extra wins over the link extra when both are present; the path is
                // appended with no separator added, so the base URL must already end where the
                // path begins.
                if (palragoPath.isNullOrEmpty().not()) {
                    processLoadPalrago(ServiceUrls.flavor.palragoUrl + palragoPath)
                    return
                }

                // 검증된 링크인 경우
                if (linkUrl.isNullOrEmpty().not() && checkVerifyUrl(linkUrl!!)) {
                    processLoadPalrago(linkUrl)
                    return
                }

                // 로드할 주소가 없는 경우
                finish()
            }
            else -> {
                // A null status reaches this !! and throws NullPointerException.
                showLogInDialog(currentUserStatus!!)
            }
        }
    }

    /**
     * Both URLs are parsed through parseUriCode; the candidate's scheme, replaced by a decoded
     * fallback when null, is compared with a decoded expected scheme through equalsCode, and only
     * when that matches are the two hosts compared; a scheme mismatch returns false.
     */
    private fun checkVerifyUrl(url: String): Boolean {
        val palragoUrl = ServiceUrls.flavor.palragoUrl
        StringDecoder.decode(-1657455217, byteArrayOf(), -558674532, -179711154, false).toInt()
        val baseArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1130037814, 1267191223, byteArrayOf(-123), -479484832, -543796716, false)
                    .toInt() > 0
            ) 1 else 0
        )
        baseArgs[if (StringDecoder.decode(-1657455217, byteArrayOf(), -558674532, -179711154, false)
                .toInt() > 1
        ) 1 else 0] = palragoUrl
        val baseUri = ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.parseUriCode,
            baseArgs
        ) as Uri

        StringDecoder.decode(-1657455217, byteArrayOf(), -558674532, -179711154, false).toInt()
        val compareArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1130037814, 1267191223, byteArrayOf(-123), -479484832, -543796716, false)
                    .toInt() > 0
            ) 1 else 0
        )
        compareArgs[if (StringDecoder.decode(-1657455217, byteArrayOf(), -558674532, -179711154, false)
                .toInt() > 1
        ) 1 else 0] = url
        val compareUri = ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.parseUriCode,
            compareArgs
        ) as Uri

        // The scheme result may be null, which the elvis operator below replaces before the
        // comparison.
        val scheme = LibraryCallDispatcher.dispatchLibraryCall(
            compareUri,
            LibraryCallDispatcher.schemeCode,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(-1657455217, byteArrayOf(), -558674532, -179711154, false)
                        .toInt() > 1
                ) 1 else 0
            )
        ) as String?
        val compareScheme = scheme
            ?: StringDecoder.decode(-1339419129, byteArrayOf(), -903721409, 740027576, 664487888, false)
        val expectedScheme = StringDecoder.decode(byteArrayOf(), -1246076901, -840834308, -1645062427, false)
        val schemeArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(1622376240, -343319681, byteArrayOf(39), -1828371504, 1488707020, false)
                    .toInt() <= 3
            ) 2 else 3
        )
        schemeArgs[if (StringDecoder.decode(-1657455217, byteArrayOf(), -558674532, -179711154, false)
                .toInt() > 1
        ) 1 else 0] = compareScheme
        schemeArgs[if (StringDecoder.decode(-1130037814, 1267191223, byteArrayOf(-123), -479484832, -543796716, false)
                .toInt() <= 0
        ) 0 else 1] = expectedScheme

        // Scheme first, host second: the host comparison only runs for a matching scheme, and its
        // Boolean result is returned directly.
        if (ReflectiveCallDispatcher.dispatchCall(
                null,
                ReflectiveCallDispatcher.equalsCode,
                schemeArgs
            ) as Boolean
        ) {
            return ReflectiveCallDispatcher.dispatchCall(
                null,
                ReflectiveCallDispatcher.equalsCode,
                arrayOf<Any?>(
                    LibraryCallDispatcher.dispatchLibraryCall(
                        compareUri,
                        LibraryCallDispatcher.hostCode,
                        arrayOfNulls<Any>(0)
                    ) as String?,
                    LibraryCallDispatcher.dispatchLibraryCall(
                        baseUri,
                        LibraryCallDispatcher.hostCode,
                        arrayOfNulls<Any>(0)
                    ) as String?
                )
            ) as Boolean
        }
        return false
    }

    /**
     * Set in initView and needed there for its launcher contract and launcher registration.
     */
    lateinit var fileChooserClient: WebViewChromeClient

    /**
     * Wraps the URL in a one-slot array and dispatches loadUrlCode on webView, so it requires
     * initView to have assigned webView first.
     */
    private fun processLoadPalrago(palragoUrl: String) {
        val loadArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1130037814, 1267191223, byteArrayOf(-123), -479484832, -543796716, false)
                    .toInt() > 0
            ) 1 else 0
        )
        loadArgs[if (StringDecoder.decode(-1657455217, byteArrayOf(), -558674532, -179711154, false)
                .toInt() > 1
        ) 1 else 0] = palragoUrl
        LibraryCallDispatcher.dispatchLibraryCall(
            webView,
            LibraryCallDispatcher.loadUrlCode,
            loadArgs
        )
    }

    /**
     * Only a click value of 1102 finishes the activity; any other value leaves the page open.
     */
    private fun showConfirmDialog() {
        TwoButtonDialog(this) { _, which ->
            when (which) {
                1102 -> {
                    finish()
                }
            }
        }.apply {
            StringDecoder.decode(-1657455217, byteArrayOf(), -558674532, -179711154, false).toInt()
            // The message resource is chosen between two strings by a decoded-number comparison.
            setMessage(
                if (StringDecoder.decode(byteArrayOf(), -1663790253, -1655902469, -397982906, 750801629, false)
                        .toInt() <= 2131821332
                )
                    R.string.palrago_finish_message else R.string.parsing_fail
            )
            show()
        }
    }

    /**
     * The layout must be set before initView, because initView looks up the title bar and WebView
     * by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            if (StringDecoder.decode(1596842322, byteArrayOf(), -1196994712, -2145546843, 1367590869, false)
                    .toInt() > 2131492903
            ) R.layout.activity_palrago_web else R.layout.activity_offline_sheet_manage
        )
        initView()
    }

    /**
     * The whole body is wrapped in try so that any failure in decoding, splitting or enqueueing
     * ends in a crash report and an error toast instead of crashing the activity.
     */
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        try {
            // 파일 명 확인
            if (url.isNullOrEmpty().not()) {
                if (StringDecoder.decode(-1657455217, byteArrayOf(), -558674532, -179711154, false).toInt() > 1) {
                    return
                }
            } else if (StringDecoder.decode(-1130037814, 1267191223, byteArrayOf(-123), -479484832, -543796716, false)
                    .toInt() > 0
            ) {
                return
            }
            // Decodes percent escapes as UTF-8 so the file name holds real characters; a null url
            // reaching this point throws NullPointerException, which the catch below handles.
            val sUrl =
                URLDecoder.decode(url, Charsets.UTF_8.name())
            // The file name is the text after the last occurrence of a decoded separator, offset
            // by 0 or 1; when the separator is absent lastIndexOf returns -1, so with an offset of
            // 1 the start index is 0 and the whole decoded URL is used.
            val fileName = sUrl.substring(
                sUrl.lastIndexOf(
                    StringDecoder.decode(-898317626, 102929466, -785282527, byteArrayOf(), -856025400, false)
                ) + (if (StringDecoder.decode(-1130037814, 1267191223, byteArrayOf(-123), -479484832, -543796716, false)
                        .toInt() > 0
                ) 1 else 0)
            )

            // URLUtil.isValidUrl splits the flow: a valid URL goes to DownloadManager, anything
            // else is split on a decoded separator and element [1] goes to saveQrImage, where a
            // missing element throws IndexOutOfBoundsException into the catch.
            if (URLUtil.isValidUrl(url)) {
                // 파일 다운로드
                StringDecoder.decode(-1657455217, byteArrayOf(), -558674532, -179711154, false).toInt()
                val request = DownloadManager.Request(Uri.parse(url)).apply {
                    // Attaches the WebView's cookies for this URL so the download request is sent
                    // with the same session as the page.
                    addRequestHeader(
                        StringDecoder.decode(-1694142349, -804852189, byteArrayOf(), false),
                        CookieManager.getInstance().getCookie(url)
                    )
                    // The header value is either the WebView's userAgent or a decoded fallback,
                    // picked by nested decoded-number comparisons that depend on whether userAgent
                    // is empty.
                    addRequestHeader(
                        StringDecoder.decode(byteArrayOf(), -1783326539, -2048914142, false),
                        if (if (userAgent.isNullOrEmpty().not())
                                StringDecoder.decode(-1657455217, byteArrayOf(), -558674532, -179711154, false)
                                    .toInt() > 1
                            else
                                StringDecoder.decode(-1130037814, 1267191223, byteArrayOf(-123), -479484832, -543796716, false)
                                    .toInt() > 0
                        ) StringDecoder.decode(-1339419129, byteArrayOf(), -903721409, 740027576, 664487888, false)
                        else userAgent
                    )
                    setTitle(fileName)
                    setDescription(
                        getString(
                            if (StringDecoder.decode(-374152282, byteArrayOf(), -508056597, -1208963106, 361080019, false)
                                    .toInt() > 2131820943
                            ) R.string.file_download_ing else R.string.file_download_error
                        )
                    )
                    // The page's mimeType is used unless it is empty and the comparison fails, in
                    // which case a decoded fallback is used.
                    setMimeType(
                        if (mimeType.isNullOrEmpty().not()
                            || StringDecoder.decode(-1130037814, 1267191223, byteArrayOf(-123), -479484832, -543796716, false)
                                .toInt() <= 0
                        ) mimeType
                        else StringDecoder.decode(-1339419129, byteArrayOf(), -903721409, 740027576, 664487888, false)
                    )
                    // Keeps the system notification visible while downloading and after
                    // completion.
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    // Saves into the public Downloads directory under the file name derived above.
                    setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        fileName
                    )   // 파일명 지정
                }

                // The system service name is decoded and the result cast to DownloadManager.
                val downloadManager =
                    getSystemService(StringDecoder.decode(1540171754, byteArrayOf(), 2141263434, false)) as DownloadManager
                downloadManager.enqueue(
                    request
                )
                // This toast only confirms that the request was queued, not that the download
                // finished.
                Toast.makeText(
                    this,
                    R.string.file_download_start, Toast.LENGTH_SHORT
                ).show()
            } else {    // 이미지로 응답받은 경우
                CommonUtils.saveQrImage(
                    this,
                    url!!.split(StringDecoder.decode(byteArrayOf(), -1603743728, -1449986041, false))[1]
                )
                Toast.makeText(
                    this,
                    R.string.file_save, Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: java.lang.Exception) {
            // The Crashlytics instance is fetched through crashlyticsInstanceCode and the caught
            // exception is passed to it with recordExceptionCode.
            val crashlytics = LibraryCallDispatcher.dispatchLibraryCall(
                null,
                LibraryCallDispatcher.crashlyticsInstanceCode,
                arrayOfNulls<Any>(0)
            ) as FirebaseCrashlytics?
            LibraryCallDispatcher.dispatchLibraryCall(
                crashlytics,
                LibraryCallDispatcher.recordExceptionCode,
                arrayOf<Any?>(
                    e
                )
            )
            // The same error toast covers every failure caught here.
            Toast.makeText(this, R.string.file_download_error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Assigned only in initView; the back callback, processLoadPalrago and loading all depend on
     * it.
     */
    lateinit var webView: WebView
}
