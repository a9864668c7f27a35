/*
 * Routes each link clicked inside a WebView by its URL scheme. Web links load back into the same
 * view. Intent links become an activity start or a store listing, one custom scheme goes to a
 * specific app or its store listing, and anything else is handed to an outside app. Both
 * shouldOverrideUrlLoading overrides resolve a Uri and its scheme, pick a handler from that
 * scheme, and return the handler's Boolean to WebView. The handlers share only the context and the
 * companion strings. The Booleans they return come from parsing decoded strings as integers and
 * comparing them to 0 or 1, so a decoded string that is not a number throws NumberFormatException
 * at that point.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.lang.Integer

/**
 * The context serves both package lookups and activity starts, which happen directly or through
 * the dispatcher.
 */
class ExternalLinkWebViewClient(@JvmField val context: Context) : WebViewClient() {
    companion object {
        @JvmField
        val hostOne: String = StringDecoder.decodeFirst(
            byteArrayOf(),
            -1951349388, -2113457473, 1669628398, false
        )

        @JvmField
        val pathThree: String = StringDecoder.decodeSecond(
            1216770544, byteArrayOf(), -874668766, false
        )

        /**
         * Decoded once when the companion is initialized. The request-based override compares the
         * link scheme against it, while the string-based override uses a literal instead.
         */
        @JvmField
        val hostThree: String = StringDecoder.decodeThird(
            -1573997305, -1424366722, byteArrayOf(), -1805932568, false
        )

        @JvmField
        val hostTwo: String = StringDecoder.decodeFourth(
            999915854, -150232082, byteArrayOf(), -181144842, -1605081316, false
        )

        @JvmField
        val pathOne: String = StringDecoder.decodeFifth(
            byteArrayOf(), 1065265597, -242796402, false
        )

        @JvmField
        val pathTwo: String = StringDecoder.decodeSecond(
            -341513052, byteArrayOf(), -1624530978, false
        )

        /**
         * Package whose presence decides whether handleViewOrMarket starts the link directly or
         * opens the store listing for this same package.
         */
        @JvmField
        val marketPackage: String = StringDecoder.decodeThird(
            -1355815516, -477221717, byteArrayOf(), -1451962726, false
        )
    }

    /**
     * Reports whether packageName is installed by asking PackageManager for its info, and treats a
     * thrown lookup failure as absent. With no argument it checks a decoded default package.
     * Neither outcome returns a literal: the found case compares a decoded number against 0, and
     * the failure case compares another against 1.
     */
    private fun isPackageInstalled(packageName: String? = StringDecoder.decodeSixth(
        -305366468, 1640662272,
        -344869590, -1566051589,
        ByteArray(0), false
    )): Boolean {
        return try {
            // API 33 and above use the PackageInfoFlags overload. Older releases take the plain
            // int flags form, which is deprecated from 33 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0L)
                )
            } else {
                context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
            }
            Integer.parseInt(
                StringDecoder.decodeThird(1352235688, 577654156, byteArrayOf(), 1183316446, false)
            ) > 0
        } catch (e: Exception) {
            // Any exception lands here, including the lookup failure for a package that is not
            // installed.
            Integer.parseInt(
                StringDecoder.decodeThird(1098926409, -1347717062, byteArrayOf(), 651874639, false)
            ) > 1
        }
    }

    /**
     * Keeps the page inside the app by turning the Uri into a string and dispatching the load call
     * on the same view, instead of starting another app.
     */
    private fun loadUrlInView(view: WebView, uri: Uri): Boolean {
        val url = LibraryCallDispatcher.callObfuscatedLibraryFunction(
            uri, LibraryCallDispatcher.uriToStringId,
            arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeThird(1098926409, -1347717062, byteArrayOf(), 651874639, false)
                    ) > 1
                ) 1 else 0
            )
        ) as String?
        val loadId = LibraryCallDispatcher.loadUrlId
        // The array size and the slot written below are each chosen by a decoded comparison, so
        // they have to agree: a size of 1 needs slot 0.
        val loadArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decodeThird(1352235688, 577654156, byteArrayOf(), 1183316446, false)
                ) > 0
            ) 1 else 0
        )
        loadArgs[if (Integer.parseInt(
                StringDecoder.decodeThird(1098926409, -1347717062, byteArrayOf(), 651874639, false)
            ) > 1
        ) 1 else 0] = url
        LibraryCallDispatcher.callObfuscatedLibraryFunction(view, loadId, loadArgs)
        // A true return tells WebView that the client handled the navigation itself. The value
        // comes from the decoded comparison, not a literal.
        return Integer.parseInt(
            StringDecoder.decodeThird(1352235688, 577654156, byteArrayOf(), 1183316446, false)
        ) > 0
    }

    /**
     * Handles the custom scheme. If marketPackage is installed, the link starts as an activity
     * with the decoded action. Otherwise the store listing for marketPackage opens. The intent
     * names no package, so the system picks any app that matches the link.
     */
    private fun handleViewOrMarket(uri: Uri): Boolean {
        if (isPackageInstalled(marketPackage)) {
            val intent = Intent(
                StringDecoder.decodeSixth(81754983, -1717970075, 114452957, 729054972, byteArrayOf(), false),
                uri
            )
            val startId = LibraryCallDispatcher.configIntStartActivity
            val startArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeThird(1352235688, 577654156, byteArrayOf(), 1183316446, false)
                    ) > 0
                ) 1 else 0
            )
            startArgs[if (Integer.parseInt(
                    StringDecoder.decodeThird(1098926409, -1347717062, byteArrayOf(), 651874639, false)
                ) > 1
            ) 1 else 0] = intent
            // Unlike handleViewUri, this start catches no ActivityNotFoundException, so a link no
            // app accepts throws out of shouldOverrideUrlLoading.
            LibraryCallDispatcher.callObfuscatedLibraryFunction(context, startId, startArgs)
        } else {
            // The store method's own result is ignored, and this method returns its comparison
            // either way.
            openMarketPage(marketPackage)
        }
        return Integer.parseInt(
            StringDecoder.decodeThird(1352235688, 577654156, byteArrayOf(), 1183316446, false)
        ) > 0
    }

    /**
     * Handles intent-scheme links. It parses the link into an Intent and then does one of three
     * things: opens its data as a plain link, starts the named app if it is installed, or opens
     * that app's store listing. Any exception, a malformed link included, ends in the catch and
     * returns the failure comparison.
     */
    private fun handleIntentUri(uri: Uri): Boolean {
        return try {
            // A flags value of 1 equals Intent.URI_INTENT_SCHEME, which parses the intent: scheme
            // form, while 0 parses without that flag.
            val intent = Intent.parseUri(
                uri.toString(),
                if (Integer.parseInt(
                        StringDecoder.decodeThird(1352235688, 577654156, byteArrayOf(), 1183316446, false)
                    ) > 0
                ) 1 else 0
            )
            val packageName = intent.`package`
            // Without a target package the link is opened as a plain view intent
            if (if (packageName.isNullOrEmpty()) {
                    Integer.parseInt(
                        StringDecoder.decodeThird(1352235688, 577654156, byteArrayOf(), 1183316446, false)
                    ) > 0
                } else {
                    Integer.parseInt(
                        StringDecoder.decodeThird(1098926409, -1347717062, byteArrayOf(), 651874639, false)
                    ) > 1
                }
            ) {
                // Falls back to the original uri when the parsed intent carries no data.
                return handleViewUri(intent.data ?: uri)
            }
            if (isPackageInstalled(packageName)) {
                val action =
                    StringDecoder.decodeSixth(81754983, -1717970075, 114452957, 729054972, byteArrayOf(), false)
                val dataString = intent.dataString
                val data: Uri? = if (dataString != null) {
                    // The parsed value is discarded. A decoded string that is not a number throws
                    // here, and the catch returns the failure comparison.
                    Integer.parseInt(
                        StringDecoder.decodeThird(1098926409, -1347717062, byteArrayOf(), 651874639, false)
                    )
                    Uri.parse(dataString)
                } else {
                    null
                }
                // The new intent takes only the decoded action and the parsed data, so the parsed
                // intent's component, extras and flags are not passed on. For example, a link
                // naming a package plus extras starts whatever app accepts that data, with no
                // extras.
                context.startActivity(Intent(action, data))
                return Integer.parseInt(
                    StringDecoder.decodeThird(1352235688, 577654156, byteArrayOf(), 1183316446, false)
                ) > 0
            }
            // Reached when the named package is missing. The store method's result becomes this
            // method's result.
            openMarketPage(packageName)
        } catch (e: Exception) {
            Integer.parseInt(
                StringDecoder.decodeThird(1098926409, -1347717062, byteArrayOf(), 651874639, false)
            ) > 1
        }
    }

    /**
     * Sends any link with no other handler to an outside app, using the decoded action and the
     * dispatcher's start call on the context.
     */
    private fun handleViewUri(uri: Uri): Boolean {
        val intent = Intent(
            StringDecoder.decodeSixth(81754983, -1717970075, 114452957, 729054972, byteArrayOf(), false),
            uri
        )
        val startId = LibraryCallDispatcher.configIntStartActivity
        val startArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decodeThird(1352235688, 577654156, byteArrayOf(), 1183316446, false)
                ) > 0
            ) 1 else 0
        )
        startArgs[if (Integer.parseInt(
                StringDecoder.decodeThird(1098926409, -1347717062, byteArrayOf(), 651874639, false)
            ) > 1
        ) 1 else 0] = intent
        try {
            LibraryCallDispatcher.callObfuscatedLibraryFunction(context, startId, startArgs)
        } catch (e: ActivityNotFoundException) {
            // No installed app opens the link, so the page stays as it is
        }
        return Integer.parseInt(
            StringDecoder.decodeThird(1352235688, 577654156, byteArrayOf(), 1183316446, false)
        ) > 0
    }

    /**
     * Opens the store listing for packageName, first through the store's market scheme and, when
     * no app handles that, through the store's web page. A null name is written into the link as
     * the text null. Exceptions other than ActivityNotFoundException, including any from the
     * fallback start, reach the caller.
     */
    private fun openMarketPage(packageName: String?): Boolean {
        try {
            val action =
                StringDecoder.decodeSixth(81754983, -1717970075, 114452957, 729054972, byteArrayOf(), false)
            val link = "market://details?id=$packageName"
            Integer.parseInt(
                StringDecoder.decodeThird(1098926409, -1347717062, byteArrayOf(), 651874639, false)
            )
            val marketUri = Uri.parse(link)
            context.startActivity(Intent(action, marketUri))
        } catch (e: ActivityNotFoundException) {
            // No store app to handle market links, fall back to the web store page
            val action =
                StringDecoder.decodeSixth(81754983, -1717970075, 114452957, 729054972, byteArrayOf(), false)
            // The web page link is tried only after the market-scheme start threw
            // ActivityNotFoundException.
            val link = "https://play.google.com/store/apps/details?id=$packageName"
            Integer.parseInt(
                StringDecoder.decodeThird(1098926409, -1347717062, byteArrayOf(), 651874639, false)
            )
            val webUri = Uri.parse(link)
            context.startActivity(Intent(action, webUri))
        }
        // The direct path and the fallback path both return this same comparison.
        return Integer.parseInt(
            StringDecoder.decodeThird(1352235688, 577654156, byteArrayOf(), 1183316446, false)
        ) > 0
    }

    /**
     * Entry point used from API 24 on. It gets the Uri and scheme through the dispatcher, chooses
     * a handler by scheme, and passes the uri to the record dispatcher call just before that
     * handler runs. A null scheme, or one matching no case, goes to handleViewUri, so unknown
     * schemes leave the WebView.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val one = 1
        val uri = LibraryCallDispatcher.callObfuscatedLibraryFunction(
            request, LibraryCallDispatcher.requestUrlId,
            arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeThird(1098926409, -1347717062, byteArrayOf(), 651874639, false)
                    ) > 1
                ) 1 else 0
            )
        ) as Uri
        val scheme = LibraryCallDispatcher.callObfuscatedLibraryFunction(
            uri, LibraryCallDispatcher.schemeId,
            arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeThird(1098926409, -1347717062, byteArrayOf(), 651874639, false)
                    ) > 1
                ) 1 else 0
            )
        ) as String?

        // The URL scheme decides how the link is opened
        if (scheme != null) {
            // The switch value is a dispatcher result on the scheme. A case acts only after a
            // second dispatcher check against the expected string returns true. A false check
            // falls out of the when to the default path below.
            when (ReflectiveCallDispatcher.callObfuscatedReflectFunction(
                scheme, ReflectiveCallDispatcher.hashCodeMethodId,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(
                            StringDecoder.decodeThird(1098926409, -1347717062, byteArrayOf(), 651874639, false)
                        ) > 1
                    ) 1 else 0
                )
            ) as Int) {
                -1183762788 -> {
                    val equalsArgs = arrayOf<Any?>("intent")
                    if (ReflectiveCallDispatcher.callObfuscatedReflectFunction(
                            scheme, ReflectiveCallDispatcher.equalsMethodId, equalsArgs
                        ) as Boolean
                    ) {
                        // The record call runs before the handler, so the uri is recorded even
                        // when the handler throws.
                        ReflectiveCallDispatcher.callObfuscatedReflectFunction(
                            null, ReflectiveCallDispatcher.recordMethodId, arrayOf<Any?>(uri)
                        )
                        return handleIntentUri(uri)
                    }
                }
                3213448 -> {
                    val equalsArgs = arrayOf<Any?>("http")
                    if (ReflectiveCallDispatcher.callObfuscatedReflectFunction(
                            scheme, ReflectiveCallDispatcher.equalsMethodId, equalsArgs
                        ) as Boolean
                    ) {
                        ReflectiveCallDispatcher.callObfuscatedReflectFunction(
                            null, ReflectiveCallDispatcher.recordMethodId, arrayOf<Any?>(uri)
                        )
                        // http and https both load inside the view rather than opening outside.
                        return loadUrlInView(view, uri)
                    }
                }
                99617003 -> {
                    val equalsArgs = arrayOf<Any?>("https")
                    if (ReflectiveCallDispatcher.callObfuscatedReflectFunction(
                            scheme, ReflectiveCallDispatcher.equalsMethodId, equalsArgs
                        ) as Boolean
                    ) {
                        ReflectiveCallDispatcher.callObfuscatedReflectFunction(
                            null, ReflectiveCallDispatcher.recordMethodId, arrayOf<Any?>(uri)
                        )
                        return loadUrlInView(view, uri)
                    }
                }
                // This case compares against hostThree instead of a literal and builds the
                // argument array by hand.
                1597844648 -> {
                    val expected = hostThree
                    val equalsId = ReflectiveCallDispatcher.equalsMethodId
                    val equalsArgs = arrayOfNulls<Any>(
                        if (Integer.parseInt(
                                StringDecoder.decodeThird(1352235688, 577654156, byteArrayOf(), 1183316446, false)
                            ) <= 0
                        ) 0 else one
                    )
                    // Writing slot 0 needs the array built with size one, which takes the local
                    // one when the decoded comparison holds.
                    equalsArgs[0] = expected
                    if (ReflectiveCallDispatcher.callObfuscatedReflectFunction(
                            scheme, equalsId, equalsArgs
                        ) as Boolean
                    ) {
                        ReflectiveCallDispatcher.callObfuscatedReflectFunction(
                            null, ReflectiveCallDispatcher.recordMethodId, arrayOf<Any?>(uri)
                        )
                        return handleViewOrMarket(uri)
                    }
                }
            }
        }

        // Default path for a null scheme or one that matched no case.
        ReflectiveCallDispatcher.callObfuscatedReflectFunction(
            null, ReflectiveCallDispatcher.recordMethodId, arrayOf<Any?>(uri)
        )
        return handleViewUri(uri)
    }

    /**
     * Older string-based entry point with the same scheme routing, with three differences. The url
     * is first turned into a Uri through the dispatcher's parse call. The custom case compares
     * with a literal. No record call runs before any handler.
     */
    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val one = 1
        Integer.parseInt(
            StringDecoder.decodeThird(1098926409, -1347717062, byteArrayOf(), 651874639, false)
        )
        // The parse call receives the url in its single argument slot. Its result is cast to Uri,
        // so a null result fails the cast and throws.
        val parseId = ReflectiveCallDispatcher.parseUriMethodId
        val parseArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decodeThird(1352235688, 577654156, byteArrayOf(), 1183316446, false)
                ) > 0
            ) 1 else 0
        )
        parseArgs[if (Integer.parseInt(
                StringDecoder.decodeThird(1098926409, -1347717062, byteArrayOf(), 651874639, false)
            ) > 1
        ) 1 else 0] = url
        val uri = ReflectiveCallDispatcher.callObfuscatedReflectFunction(null, parseId, parseArgs) as Uri
        val scheme = LibraryCallDispatcher.callObfuscatedLibraryFunction(
            uri, LibraryCallDispatcher.schemeId,
            arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeThird(1098926409, -1347717062, byteArrayOf(), 651874639, false)
                    ) <= 1
                ) 0 else one
            )
        ) as String?

        // The URL scheme decides how the link is opened
        if (scheme != null) {
            // Here the dispatcher gets an empty argument array directly, while the other override
            // sizes that array from a decoded comparison.
            when (ReflectiveCallDispatcher.callObfuscatedReflectFunction(
                scheme, ReflectiveCallDispatcher.hashCodeMethodId, arrayOfNulls<Any>(0)
            ) as Int) {
                -1183762788 -> {
                    val equalsArgs = arrayOf<Any?>("intent")
                    if (ReflectiveCallDispatcher.callObfuscatedReflectFunction(
                            scheme, ReflectiveCallDispatcher.equalsMethodId, equalsArgs
                        ) as Boolean
                    ) {
                        return handleIntentUri(uri)
                    }
                }
                3213448 -> {
                    val equalsArgs = arrayOf<Any?>("http")
                    if (ReflectiveCallDispatcher.callObfuscatedReflectFunction(
                            scheme, ReflectiveCallDispatcher.equalsMethodId, equalsArgs
                        ) as Boolean
                    ) {
                        return loadUrlInView(view, uri)
                    }
                }
                99617003 -> {
                    val equalsArgs = arrayOf<Any?>("https")
                    if (ReflectiveCallDispatcher.callObfuscatedReflectFunction(
                            scheme, ReflectiveCallDispatcher.equalsMethodId, equalsArgs
                        ) as Boolean
                    ) {
                        return loadUrlInView(view, uri)
                    }
                }
                // Compares the scheme with a fixed literal, where the request-based override uses
                // hostThree.
                1597844648 -> {
                    val equalsArgs = arrayOf<Any?>("ispmobile")
                    if (ReflectiveCallDispatcher.callObfuscatedReflectFunction(
                            scheme, ReflectiveCallDispatcher.equalsMethodId, equalsArgs
                        ) as Boolean
                    ) {
                        return handleViewOrMarket(uri)
                    }
                }
            }
        }

        // Missing or unmatched schemes open outside the WebView, as in the other override.
        return handleViewUri(uri)
    }
}
