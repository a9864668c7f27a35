/*
 * Routes links tapped inside a WebView by URL scheme, and shows or hides a loading popup around
 * each page load. Both shouldOverrideUrlLoading overloads read the scheme and pick a handler:
 * intent URLs go to handleIntentUrl, http and https go to handleExternalDomain, and the two app
 * schemes go to handleAppLink. Any other scheme, or no scheme at all, ends in openInExternalApp.
 * handleIntentUrl falls back to openInExternalApp or openMarket when no activity accepts the
 * intent. Every handler launches activities through the context field, so the context assigned at
 * the moment a link is tapped is the one used.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bralazo.mobilepop.common.data.ExternalPathDomains
import com.bralazo.mobilepop.common.ui.view.CustomWebView
import com.bralazo.mobilepop.common.ui.view.PopWebView
import java.net.URISyntaxException

class UrlRedirectWebViewClient @JvmOverloads constructor(
    var context: Context,
    var loadingListener: LoadingListener? = null
) : WebViewClient() {

    /**
     * Receives a single Boolean per page start. In this class it is called only from
     * onPageStarted.
     */
    fun interface LoadingListener {
        fun onLoadingChanged(isLoading: Boolean)
    }

    /**
     * Returns true when the intent URL was handled here, and false to leave it to the WebView. A
     * parse failure returns false. A launch that fails with an exception other than
     * ActivityNotFoundException also returns false.
     */
    private fun handleIntentUrl(url: String): Boolean {
        // The dispatcher result is cast straight to Intent, so a null or non-Intent result throws
        // ClassCastException here instead of returning false.
        val parsedIntent = try {
            LibraryCallDispatcher.dispatchLibraryCall(
                null,
                LibraryCallDispatcher.intentParseUri,
                arrayOf(url, if (Integer.parseInt(StringDecoder.decode(2067234987, byteArrayOf(), 1471552131, 745871246, false)) > 0) 1 else 0)
            ) as Intent
        } catch (e: URISyntaxException) {
            // The parse error is recorded and false is returned, so the WebView gets the raw
            // intent URL back.
            FirebaseCrashlytics.getInstance().recordException(e)
            return false
        }

        // A new Intent is launched, not parsedIntent itself. Only its data string is carried over,
        // and a null data string gives the new intent a null Uri.
        return try {
            context.startActivity(
                Intent(
                    StringDecoder.decode(552486072, -579659825, byteArrayOf(), 804749529, -677713608, false),
                    parsedIntent.dataString?.let {
                        Integer.parseInt(StringDecoder.decode(-1487186460, 643231356, byteArrayOf(), 1672902117, false))
                        Uri.parse(it)
                    }
                )
            )
            Integer.parseInt(StringDecoder.decode(2067234987, byteArrayOf(), 1471552131, 745871246, false)) > 0
        } catch (_: ActivityNotFoundException) {
            // On ActivityNotFoundException the choice depends on the package named inside the
            // intent URL. If it is non-null and non-empty, the first condition decides; otherwise
            // the second one does.
            val packageName = LibraryCallDispatcher.dispatchLibraryCall(parsedIntent, LibraryCallDispatcher.intentGetPackage, arrayOf()) as String?
            if (if (packageName != null && (ReflectiveCallDispatcher.dispatchCall(packageName, ReflectiveCallDispatcher.charSequenceLength, arrayOf()) as Int) != 0)
                    Integer.parseInt(StringDecoder.decode(-1487186460, 643231356, byteArrayOf(), 1672902117, false)) > 1
                else
                    Integer.parseInt(StringDecoder.decode(2067234987, byteArrayOf(), 1471552131, 745871246, false)) > 0
            ) {
                openInExternalApp(ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.uriParse, arrayOf(url)) as Uri)
            } else {
                // 마켓으로 이동
                openMarket(
                    url = LibraryCallDispatcher.dispatchLibraryCall(parsedIntent, LibraryCallDispatcher.intentGetPackage, arrayOf()) as String,
                )
            }
            // Both fallbacks count as handled, so the WebView never tries to load the intent URL
            // after this point.
            true
        } catch (e: Exception) {
            LibraryCallDispatcher.dispatchLibraryCall(
                LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.crashlyticsGetInstance, arrayOf()) as FirebaseCrashlytics,
                LibraryCallDispatcher.crashlyticsRecordException,
                arrayOf(e)
            )
            false
        }
    }

    /**
     * Google Play Store로 이동
     *
     * @param url 마켓 URL 뒤에 붙일 패키지 이름
     */
    private fun openMarket(url: String) {
        Integer.parseInt(StringDecoder.decode(-1487186460, 643231356, byteArrayOf(), 1672902117, false))
        openInExternalApp(Uri.parse("market://details?id=$url"))
    }

    /**
     * 앱 링크(딥링크) URI 처리
     */
    private fun handleAppLink(uri: Uri): Boolean {
        val host = LibraryCallDispatcher.dispatchLibraryCall(uri, LibraryCallDispatcher.uriGetHost, arrayOf()) as String?
        if (host != null) {
            val hostHash = ReflectiveCallDispatcher.dispatchCall(host, ReflectiveCallDispatcher.stringHashCode, arrayOf()) as Int
            // The host is first narrowed by its hash and then confirmed with an equals check, so a
            // hash collision cannot select a branch on its own. The else branch below runs only
            // when the hash equals -1106245560.
            if (hostHash != -1106245560) {
                if (hostHash == 629233382) {
                    if (ReflectiveCallDispatcher.dispatchCall(host, ReflectiveCallDispatcher.stringEquals, arrayOf(StringDecoder.decode(706228250, 18543498, 1965327086, 771293182, byteArrayOf(), false))) as Boolean) {
                        // Each of the three query parameters falls back to the same decoded
                        // default when it is absent. The value of the linkWebUrl parameter is
                        // stored in pathSegments.
                        val deepLink = (LibraryCallDispatcher.dispatchLibraryCall(uri, LibraryCallDispatcher.uriGetQueryParameter, arrayOf(StringDecoder.decode(-1587867859, byteArrayOf(), -768754632, -696599736, 187356215, false))) as String? ?: StringDecoder.decode(-522442942, ByteArray(0), 363369666, -1709187458, 246815711, false))
                        val deepLinkId = (LibraryCallDispatcher.dispatchLibraryCall(uri, LibraryCallDispatcher.uriGetQueryParameter, arrayOf(StringDecoder.decode(-85907187, -1617816710, byteArrayOf(), 1271857685, -2043592589, false))) as String? ?: StringDecoder.decode(-522442942, ByteArray(0), 363369666, -1709187458, 246815711, false))
                        val pathSegments = LibraryCallDispatcher.dispatchLibraryCall(uri, LibraryCallDispatcher.uriGetQueryParameter, arrayOf("linkWebUrl")) as String? ?: StringDecoder.decode(-522442942, ByteArray(0), 363369666, -1709187458, 246815711, false)

                        // This only tests that deepLink has a positive length; the inner if
                        // expression adds nothing beyond that check.
                        if ((if ((ReflectiveCallDispatcher.dispatchCall(deepLink, ReflectiveCallDispatcher.charSequenceLength, arrayOf()) as Int) > 0) deepLink else null) != null) {
                            // deepLinkId and pathSegments are passed on as read, even when they
                            // hold the default value.
                            DeepLinkManager.openDeepLink(
                                context,
                                StringDecoder.decode(-990298085, 774128873, byteArrayOf(), 2118950191, false),
                                deepLink,
                                deepLinkId,
                                pathSegments
                            )
                            return true
                        }
                    }
                }
            } else {
                if (ReflectiveCallDispatcher.dispatchCall(host, ReflectiveCallDispatcher.stringEquals, arrayOf(StringDecoder.decode(byteArrayOf(), 1236768396, 284552841, 57332942, -1407941139, false))) as Boolean) {
                    // A missing "url" parameter and an empty one are both treated as null, so
                    // neither reaches openInExternalApp.
                    var linkUrl = LibraryCallDispatcher.dispatchLibraryCall(uri, LibraryCallDispatcher.uriGetQueryParameter, arrayOf("url")) as String?
                    if (linkUrl == null || (ReflectiveCallDispatcher.dispatchCall(linkUrl, ReflectiveCallDispatcher.charSequenceLength, arrayOf()) as Int) == 0) {
                        linkUrl = null
                    }
                    if (linkUrl != null) {
                        // The returned value is whatever openInExternalApp yields, not a fixed
                        // true.
                        return openInExternalApp(
                            uri = ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.uriParse, arrayOf(linkUrl)) as Uri
                        )
                    }
                }
            }
        }
        return false
    }

    /**
     * 외부 경로 도메인에 해당하는 URL 처리
     */
    private fun handleExternalDomain(view: WebView, uri: Uri): Boolean {
        // The first pass compares the URI's host with each entry's pathDomain and stops at the
        // first match.
        val hostIterator = ReflectiveCallDispatcher.dispatchCall(ExternalPathDomains.entries, ReflectiveCallDispatcher.iterableIterator, arrayOf()) as Iterator<*>
        var blogDomain: ExternalPathDomains? = null
        while (ReflectiveCallDispatcher.dispatchCall(hostIterator, ReflectiveCallDispatcher.iteratorHasNext, arrayOf()) as Boolean) {
            val domain = ReflectiveCallDispatcher.dispatchCall(hostIterator, ReflectiveCallDispatcher.iteratorNext, arrayOf()) as ExternalPathDomains
            Integer.parseInt(StringDecoder.decode(-1487186460, 643231356, byteArrayOf(), 1672902117, false))
            // The host is read fresh on every iteration, although the uri does not change inside
            // the loop.
            val host = LibraryCallDispatcher.dispatchLibraryCall(uri, LibraryCallDispatcher.uriGetHost, arrayOf()) as String?
            if (ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.areEqual, arrayOf(host, domain.pathDomain)) as Boolean) {
                blogDomain = domain
                break
            }
        }

        // The second pass compares the URI's path, not its host, with the same pathDomain field. A
        // URI therefore matches if either its host or its whole path equals some entry's
        // pathDomain.
        val pathIterator = ReflectiveCallDispatcher.dispatchCall(ExternalPathDomains.entries, ReflectiveCallDispatcher.iterableIterator, arrayOf()) as Iterator<*>
        var urlExternalDomain: ExternalPathDomains? = null
        while (ReflectiveCallDispatcher.dispatchCall(pathIterator, ReflectiveCallDispatcher.iteratorHasNext, arrayOf()) as Boolean) {
            val domain = ReflectiveCallDispatcher.dispatchCall(pathIterator, ReflectiveCallDispatcher.iteratorNext, arrayOf()) as ExternalPathDomains
            val path = LibraryCallDispatcher.dispatchLibraryCall(uri, LibraryCallDispatcher.uriGetPath, arrayOf()) as String?
            if (ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.areEqual, arrayOf(path, domain.pathDomain)) as Boolean) {
                urlExternalDomain = domain
                break
            }
        }

        if (blogDomain != null || urlExternalDomain != null) {
            // On a match the URL leaves the WebView and goes to whatever app handles ACTION_VIEW.
            LibraryCallDispatcher.dispatchLibraryCall(context, LibraryCallDispatcher.contextStartActivity, arrayOf(Intent(Intent.ACTION_VIEW, uri)))
            return true
        } else {
            // With no match the URL is loaded into this same WebView by hand. That is why true is
            // still returned: the WebView must not start a second load of its own.
            LibraryCallDispatcher.dispatchLibraryCall(view, LibraryCallDispatcher.webViewLoadUrl, arrayOf(LibraryCallDispatcher.dispatchLibraryCall(uri, LibraryCallDispatcher.uriToString, arrayOf()) as String))
        }
        // Every path through this method returns true, so http and https links are never left to
        // the WebView's default handling.
        return true
    }

    /**
     * 외부 앱으로 URI 열기
     */
    private fun openInExternalApp(uri: Uri): Boolean {
        // The action comes from the same decoded string used by handleIntentUrl.
        val intent = Intent(StringDecoder.decode(552486072, -579659825, byteArrayOf(), 804749529, -677713608, false), uri)
        try {
            // Only ActivityNotFoundException is caught; any other exception from the launch
            // propagates to the caller.
            LibraryCallDispatcher.dispatchLibraryCall(context, LibraryCallDispatcher.contextStartActivity, arrayOf(intent))
        } catch (_: ActivityNotFoundException) {
            // 열 수 있는 앱이 없으면 현재 페이지에 머무름
        }
        // The result comes from a decoded number compared with zero, not from whether the launch
        // succeeded, so callers get the same value either way.
        return Integer.parseInt(StringDecoder.decode(2067234987, byteArrayOf(), 1471552131, 745871246, false)) > 0
    }

    /**
     * WebView의 페이지 로딩이 완료되면 WebView의 로딩 팝업을 닫음
     * - PopWebView 또는 CustomWebView인 경우에는 로딩 팝업을 닫음
     *
     * @param origin 현재 WebView 객체
     * @param url 로딩된 페이지의 URL
     */
    override fun onPageFinished(origin: WebView, url: String) {
        // The popup is closed after the base callback. Other WebView subclasses get no popup
        // handling.
        super.onPageFinished(origin, url)
        // The branches are checked in order, so a view that is both types is treated as a
        // PopWebView.
        when (origin) {
            is PopWebView -> origin.closeLoadingPopup() // PopWebView의 로딩 팝업 닫기
            is CustomWebView -> origin.closeLoadingPopup() // CustomWebView의 로딩 팝업 닫기
        }
    }

    /**
     * 페이지 시작 시 WebView의 로딩 팝업을 표시
     * 또한, loadingListener가 있으면 로딩 상태를 전달
     * - PopWebView 또는 CustomWebView인 경우에는 로딩 팝업을 표시
     *
     * @param view 현재 WebView 객체
     * @param url 로딩된 페이지의 URL
     * @param favicon 로딩된 페이지의 파비콘
     */
    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The listener receives the result of a comparison on a decoded number, not a literal
        // value. No matching call is made in onPageFinished.
        loadingListener?.onLoadingChanged(
            Integer.parseInt(
                StringDecoder.decode(
                    -1487186460,
                    643231356,
                    byteArrayOf(),
                    1672902117,
                    false
                )
            ) > 1
        )
        // The popup is shown for every page start, including loads started by loadUrl in
        // handleExternalDomain.
        when (view) {
            is PopWebView -> view.showLoadingPopup() // PopWebView의 로딩 팝업 표시
            is CustomWebView -> view.showLoadingPopup() // CustomWebView의 로딩 팝업 표시
        }
    }

    /**
     * SSL 오류 발생 시 처리
     *
     * @param view 현재 WebView 객체
     * @param handler SSL 오류 처리 핸들러
     * @param error SSL 오류 정보
     */
    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler,
        error: SslError?
    ) {
        // Only the base implementation runs here, and the base WebViewClient cancels the load on
        // an SSL error.
        super.onReceivedSslError(view, handler, error)
    }

    /**
     * 요청된 URL을 가로채서 처리
     * - URL 스킴에 따라 인텐트, 외부 경로 도메인, 앱 링크 처리로 나눔
     * - 그 외의 경우, 외부 앱으로 URI를 엶
     *
     * @param view 현재 WebView 객체
     * @param request 요청 정보
     * @return 요청 처리 여부 (true: 처리 완료, false: 처리하지 않음)
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // The request URL is fetched through the dispatcher again in every branch below. Each
        // fetch returns the same request's URL.
        val scheme = LibraryCallDispatcher.dispatchLibraryCall(LibraryCallDispatcher.dispatchLibraryCall(request, LibraryCallDispatcher.requestGetUrl, arrayOf()) as Uri, LibraryCallDispatcher.uriGetScheme, arrayOf()) as String?
        if (scheme != null) {
            when (ReflectiveCallDispatcher.dispatchCall(scheme, ReflectiveCallDispatcher.stringHashCode, arrayOf()) as Int) {
                -1183762788 -> if (ReflectiveCallDispatcher.dispatchCall(scheme, ReflectiveCallDispatcher.stringEquals, arrayOf("intent")) as Boolean) {
                    // Intent URLs are passed as a full string because handleIntentUrl parses them
                    // again itself.
                    return handleIntentUrl(
                        url = LibraryCallDispatcher.dispatchLibraryCall(LibraryCallDispatcher.dispatchLibraryCall(request, LibraryCallDispatcher.requestGetUrl, arrayOf()) as Uri, LibraryCallDispatcher.uriToString, arrayOf()) as String
                    )
                }
                // http and https share one handler, which always returns true.
                3213448 -> if (ReflectiveCallDispatcher.dispatchCall(scheme, ReflectiveCallDispatcher.stringEquals, arrayOf("http")) as Boolean) {
                    return handleExternalDomain(
                        view = view,
                        uri = LibraryCallDispatcher.dispatchLibraryCall(request, LibraryCallDispatcher.requestGetUrl, arrayOf()) as Uri
                    )
                }
                99617003 -> if (ReflectiveCallDispatcher.dispatchCall(scheme, ReflectiveCallDispatcher.stringEquals, arrayOf("https")) as Boolean) {
                    return handleExternalDomain(
                        view = view,
                        uri = LibraryCallDispatcher.dispatchLibraryCall(request, LibraryCallDispatcher.requestGetUrl, arrayOf()) as Uri
                    )
                }
                // Both app schemes go to handleAppLink. Its false result is returned as is, which
                // leaves an unhandled app link to the WebView.
                624346735 -> if (ReflectiveCallDispatcher.dispatchCall(scheme, ReflectiveCallDispatcher.stringEquals, arrayOf(StringDecoder.decode(byteArrayOf(), -789112234, 21226181, 1314547314, false))) as Boolean) {
                    return handleAppLink(
                        uri = LibraryCallDispatcher.dispatchLibraryCall(request, LibraryCallDispatcher.requestGetUrl, arrayOf()) as Uri
                    )
                }
                1266062557 -> if (ReflectiveCallDispatcher.dispatchCall(scheme, ReflectiveCallDispatcher.stringEquals, arrayOf("mpopapp")) as Boolean) {
                    return handleAppLink(
                        uri = LibraryCallDispatcher.dispatchLibraryCall(request, LibraryCallDispatcher.requestGetUrl, arrayOf()) as Uri
                    )
                }
            }
        }
        // Reached for a null scheme, an unknown scheme, or a hash match that equals rejects. For
        // example, a "tel:" link goes straight to an external app.
        return openInExternalApp(
            uri = LibraryCallDispatcher.dispatchLibraryCall(request, LibraryCallDispatcher.requestGetUrl, arrayOf()) as Uri
        )
    }

    /**
     * URL 로딩을 가로채는 메서드
     * - URL 스킴에 따라 인텐트, 외부 경로 도메인, 앱 링크 처리로 나눔
     * - 그 외의 경우, 외부 앱으로 URI를 엶
     *
     * @param view 현재 WebView 객체
     * @param url 로딩할 URL 문자열
     * @return 요청 처리 여부 (true: 처리 완료, false: 처리하지 않음)
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
    ): Boolean {
        Integer.parseInt(StringDecoder.decode(-1487186460, 643231356, byteArrayOf(), 1672902117, false))
        // The string form is parsed once and that uri is reused by every branch, unlike the
        // overload above, which fetches the URL repeatedly.
        val uri = (ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.uriParse, arrayOf(url)) as Uri)
        val scheme = LibraryCallDispatcher.dispatchLibraryCall(uri, LibraryCallDispatcher.uriGetScheme, arrayOf()) as String?
        if (scheme != null) {
            // The same hash cases as the request-based overload; a routing change in one overload
            // must be repeated in the other.
            when (ReflectiveCallDispatcher.dispatchCall(scheme, ReflectiveCallDispatcher.stringHashCode, arrayOf()) as Int) {
                -1183762788 -> if (ReflectiveCallDispatcher.dispatchCall(scheme, ReflectiveCallDispatcher.stringEquals, arrayOf("intent")) as Boolean) {
                    return handleIntentUrl(
                        url = url
                    )
                }
                3213448 -> if (ReflectiveCallDispatcher.dispatchCall(scheme, ReflectiveCallDispatcher.stringEquals, arrayOf("http")) as Boolean) {
                    return handleExternalDomain(
                        view = view,
                        uri = uri
                    )
                }
                99617003 -> if (ReflectiveCallDispatcher.dispatchCall(scheme, ReflectiveCallDispatcher.stringEquals, arrayOf("https")) as Boolean) {
                    return handleExternalDomain(
                        view = view,
                        uri = uri
                    )
                }
                // This branch compares against a literal, where the other overload uses a decoded
                // string for the same hash case.
                624346735 -> if (ReflectiveCallDispatcher.dispatchCall(scheme, ReflectiveCallDispatcher.stringEquals, arrayOf("mobilepop")) as Boolean) {
                    return handleAppLink(
                        uri = uri
                    )
                }
                1266062557 -> if (ReflectiveCallDispatcher.dispatchCall(scheme, ReflectiveCallDispatcher.stringEquals, arrayOf("mpopapp")) as Boolean) {
                    return handleAppLink(
                        uri = uri
                    )
                }
            }
        }
        // As in the other overload, any link not matched above leaves the WebView through an
        // ACTION_VIEW launch.
        return openInExternalApp(
            uri = uri
        )
    }
}
