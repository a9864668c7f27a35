/*
 * Decides what happens to each navigation a WebView attempts. The URL's scheme picks a handler,
 * and anything that matches no branch is handed to another app through an implicit intent.
 * Custom-scheme URLs branch again on host into an external open, a deep link or a download. Both
 * shouldOverrideUrlLoading overloads share the same branches, so a change to one must be mirrored
 * in the other. Returning true keeps the WebView from loading the URL itself, and the page
 * callbacks drive PopWebView's loading popup and a main-frame error dialog.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.data.ExternalPathDomains
import com.bralazo.mobilepop.common.ui.view.PopWebView
import java.net.URISyntaxException

/**
 * listener gets onLoadingChanged(true) when a download starts, and onLoadingChanged(false) when an
 * error or message dialog is dismissed or a download message is missing.
 */
internal class PopWebViewClient(
    private val context: Context,
    private val listener: UrlRedirectWebViewClient.LoadingListener,
) : WebViewClient() {

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val currUri = url.toUri()
        val scheme = currUri.scheme
        // A URL with no scheme skips the switch and goes straight to openInExternalApp.
        if (scheme != null) {
            // 스킴 문자열의 해시 코드로 분기한다
            when (scheme.hashCode()) {
                -1183762788 -> return handleIntentUrl(url)
                3213448, 99617003 -> return handleHostUri(view, currUri)
                // Different strings can share a hash, so this branch also compares the full
                // scheme; if it does not match, the when ends and control falls through to
                // openInExternalApp.
                624346735 -> if (scheme == STLdju.STLdkh(byteArrayOf(), -846738758, -399680909, false)) {
                    return handleCustomScheme(currUri)
                }
                // A false result from handleCustomScheme is returned unchanged, which lets the
                // WebView load the URL itself.
                1266062557 -> return handleCustomScheme(currUri)
            }
        }
        return openInExternalApp(currUri)
    }


    /**
     * Reads the Uri directly from the request instead of parsing a string.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val scheme = request.url.scheme
        if (scheme != null) {
            // 스킴 문자열의 해시 코드로 분기한다
            when (scheme.hashCode()) {
                -1183762788 -> return handleIntentUrl(request.url.toString())
                3213448, 99617003 -> return handleHostUri(view, request.url)
                624346735 -> if (scheme == STLdju.STLdkh(byteArrayOf(), -846738758, -399680909, false)) {
                    return handleCustomScheme(request.url)
                }
                1266062557 -> return handleCustomScheme(request.url)
            }
        }
        return openInExternalApp(request.url)
    }

    /**
     * Only a PopWebView shows the popup; any other WebView subclass is left alone.
     */
    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        (view as? PopWebView)?.showLoadingPopup()
    }

    /**
     * Closes the popup opened in onPageStarted.
     */
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        (view as? PopWebView)?.closeLoadingPopup()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // 메인 프레임 오류만 처리
        if (request?.isForMainFrame != true) return

        view?.loadUrl(STLdju.STLdko(byteArrayOf(), 417964785, -1760914147, -720026862, 749711803, false))

        // Integer.parseInt throws NumberFormatException if the decoded string is not numeric.
        val messageFormat = context.getString(
            if (Integer.parseInt(STLdju.STLdkh(byteArrayOf(), -1389804357, -729991527, false)) <= 2131821716) {
                R.string.popup_error_network_desc
            } else {
                R.string.popup_login_alert_contents
            }
        )
        // If error is null, the text "null" is formatted into the message, because toString on a
        // null value yields that string.
        val message = String.format(messageFormat, error?.description.toString())
        // The listener learns that loading has ended only after the user dismisses the alert.
        AlertDialogs.showAlert(context, message) {
            listener.onLoadingChanged(false)
        }
    }

    /**
     * Returns false only when the message parameter is missing or empty, so the WebView then loads
     * the URL itself; both other paths consume it.
     */
    private fun handleDownload(uri: Uri): Boolean {
        val mode = uri.getQueryParameter(STLdju.STLdkl(-739383603, byteArrayOf(), -1940817994, 701518242, false))
        if (mode == STLdju.STLdkn(1170776306, -703219747, -97219170, byteArrayOf(), false)) {
            // A missing flag parameter is read as false.
            val isInternalDownload = uri.getBooleanQueryParameter(
                STLdju.STLdkh(byteArrayOf(), 1518510792, 604254417, false), false
            )
            val downloader = FileDownloader.getInstance(context)
            // The callback is set before start so that it is in place for the download's events.
            downloader.setCallback(DownloadCallback(context))
            downloader.start(uri, isInternalDownload, 1002)
            listener.onLoadingChanged(true)
        } else {
            val message = LibraryCallDispatcher.invoke(uri, LibraryCallDispatcher.uriGetQueryParameter, arrayOf("message")) as String?
            if (message.isNullOrEmpty()) {
                listener.onLoadingChanged(false)
                return false
            }

            val dialog = OneButtonDialog(context) { _, _ ->
                listener.onLoadingChanged(false)
            }
            dialog.setMessage(message)
            dialog.show()
        }
        return true
    }

    private fun handleIntentUrl(schemeUrl: String): Boolean {
        val intent = try {
            // A malformed intent URI is recorded and returns false, so the WebView tries to load
            // it.
            Intent.parseUri(schemeUrl, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return false
        }
        return try {
            // Only the parsed data string is carried into the new intent; the parsed intent's
            // extras, component and package are not.
            context.startActivity(
                Intent(STLdju.STLdkn(-1771574153, -266888212, 2108223792, byteArrayOf(), false), intent.dataString?.toUri())
            )
            true
        } catch (e: ActivityNotFoundException) {
            // 패키지 정보가 없으면 URL 자체를 열고, 있으면 마켓으로 이동
            if (intent.`package`.isNullOrEmpty()) {
                openInExternalApp(Uri.parse(schemeUrl))
            } else {
                openMarket(intent.`package`)
            }
            true
        } catch (e: Exception) {
            // Any other failure is recorded and returns false.
            FirebaseCrashlytics.getInstance().recordException(e)
            false
        }
    }

    private fun handleCustomScheme(uri: Uri): Boolean {
        // A null host, an unknown host or a branch missing its required parameter all reach the
        // final return false.
        val host = uri.host
        if (host != null) {
            when (host) {
                STLdju.STLdkq(-243506344, 2102051013, byteArrayOf(), 1309342720, 1588281418, false) -> {
                    // An empty or absent url parameter falls through to false instead of opening
                    // anything.
                    val target = (LibraryCallDispatcher.invoke(uri, LibraryCallDispatcher.uriGetQueryParameter, arrayOf("url")) as String?)
                        .takeUnless { it.isNullOrEmpty() }
                    if (target != null) {
                        return openInExternalApp(Uri.parse(target))
                    }
                }

                STLdju.STLdkj(-1825633052, -1767724396, byteArrayOf(), false) -> {
                    // Absent parameters are all replaced with the same fallback value, and the
                    // deep link opens only when the first one is non-empty.
                    val firstParam = uri.getQueryParameter(
                        STLdju.STLdkk(byteArrayOf(), 2039483190, 1055727704, 1828293736, false)
                    ) ?: STLdju.STLdkq(-226738747, -1910418989, byteArrayOf(), -1548431044, -1243962132, false)
                    val secondParam = LibraryCallDispatcher.invoke(uri, LibraryCallDispatcher.uriGetQueryParameter, arrayOf("linkKey")) as String?
                        ?: STLdju.STLdkq(-226738747, -1910418989, byteArrayOf(), -1548431044, -1243962132, false)
                    val thirdParam = LibraryCallDispatcher.invoke(uri, LibraryCallDispatcher.uriGetQueryParameter, arrayOf("linkWebUrl")) as String?
                        ?: STLdju.STLdkq(-226738747, -1910418989, byteArrayOf(), -1548431044, -1243962132, false)
                    if (firstParam.isNotEmpty()) {
                        DeepLinkManager.openDeepLink(
                            context,
                            STLdju.STLdkn(-1504389653, -1500750248, 863072680, byteArrayOf(), false),
                            firstParam,
                            secondParam,
                            thirdParam
                        )
                        return true
                    }
                }

                STLdju.STLdkh(byteArrayOf(), -841439859, -193468985, false) -> return handleDownload(uri)
            }
        }
        return false
    }

    private fun handleHostUri(view: WebView, uri: Uri): Boolean {
        // Host and path are each compared to the whole pathDomain, so a path like /x/y does not
        // match /x; a match on either one sends the URI to an outside activity.
        val hostDomain = ExternalPathDomains.entries.firstOrNull { uri.host == it.pathDomain }
        val pathDomain = ExternalPathDomains.entries.firstOrNull { uri.path == it.pathDomain }
        if (hostDomain == null && pathDomain == null) {
            // 외부 도메인이 아니면 웹뷰에서 로드
            view.loadUrl(uri.toString())
        } else {
            context.startActivity(
                Intent(STLdju.STLdkn(-1771574153, -266888212, 2108223792, byteArrayOf(), false), uri)
            )
        }
        return true
    }

    /**
     * 외부 앱 호출.
     */
    private fun openInExternalApp(uri: Uri): Boolean {
        try {
            context.startActivity(Intent(STLdju.STLdkn(-1771574153, -266888212, 2108223792, byteArrayOf(), false), uri))
        } catch (e: ActivityNotFoundException) {
            // 열 수 있는 앱이 없으면 현재 페이지에 머무름
        }
        // True is returned even when no app can open the URI, so the WebView stays on the current
        // page.
        return true
    }

    /**
     * 마켓 스토어 URL 열기
     */
    private fun openMarket(target: String) {
        // target is inserted without any escaping.
        openInExternalApp("market://details?id=$target".toUri())
    }
}
