/*
 * Shows a web page in a PopWebView with a JavaScript bridge attached, and closes with an OK result
 * only when a nonce key sent back by the page matches one given by the launching intent. onCreate
 * reads three intent string extras (url, expected nonce, title) and stores the nonce in
 * expectedNonce before initView builds the navigation bar and web view. The bridge name, the URL
 * passed to loadPostUrl and resultTag all use jsInterfaceName. When the page answers, onResult
 * parses the response into a ResNonce, compares keys and then calls finish whether or not the
 * check passed.
 */
package com.bralazo.mobilepop.common.ui.activity

import android.os.Bundle

import com.google.gson.Gson
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResNonce
import com.bralazo.mobilepop.common.ui.view.NavigationView
import com.bralazo.mobilepop.common.ui.view.PopWebView

import org.json.JSONObject

import unnamed.CommonUtils
import unnamed.JsBridge
import unnamed.ReflectiveCallDispatcher
import unnamed.StringDecoder

/**
 * Serves as the PopWebView.JsCallback; its two overrides are resultTag and onResult.
 */
class WebActivity : BaseActivity(),
    PopWebView.JsCallback {

    /**
     * Kept in the companion so the decoded name is computed once and shared by bridge
     * registration, URL building and resultTag.
     */
    companion object {
        // Name under which the JavaScript bridge is registered on the web view
        @JvmField
        val jsInterfaceName: String = StringDecoder.decodeText(
            -2003949708,
            byteArrayOf(),
            1707774484,
            -247492290,
            false
        )
    }

    /**
     * Assigned only in initView; reading it before then, or after the early finish in onCreate,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var webView: PopWebView
    /**
     * Set in onCreate before the early-finish check, so onResult can always read it; it holds the
     * intent extra or, when that extra is null, a decoded fallback.
     */
    lateinit var expectedNonce: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is picked by comparing a decoded integer with a fixed threshold; the ids
        // looked up later in initView must exist in whichever layout is chosen.
        setContentView(
            if (Integer.parseInt(
                    StringDecoder.decodeValue(
                        1353290497,
                        1275565065,
                        1214289560,
                        byteArrayOf(),
                        11642774,
                        false
                    )
                ) > 2131492894
            ) R.layout.activity_common_web else R.layout.activity_change_push
        )

        // Extra key whose value becomes url below.
        val urlKey = StringDecoder.decodeText(
            657660556,
            byteArrayOf(),
            -1701481136,
            1713924380,
            false
        )
        // Sized 1 or 0 by a decoded flag, while the next statement writes at index 0 or 1 chosen
        // by a separate decoded value; the write stays in bounds only when the size is 1 and the
        // index is 0.
        val urlArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decodeFlag(
                        1167190112,
                        1912288804,
                        -725456629,
                        byteArrayOf(-40),
                        false
                    )
                ) > 0
            ) 1 else 0
        )
        urlArgs[if (Integer.parseInt(
                StringDecoder.decodeValue(
                    265748932,
                    -12959970,
                    1079796864,
                    byteArrayOf(),
                    -98663741,
                    false
                )
            ) > 1
        ) 1 else 0] = urlKey
        // Called on the activity's intent with the GET_STRING_EXTRA selector; the cast is to a
        // nullable String, so an absent extra gives null instead of a cast failure.
        val url = ReflectiveCallDispatcher.dispatchCall(
            intent,
            ReflectiveCallDispatcher.GET_STRING_EXTRA,
            urlArgs
        ) as String?

        val nonceKey = StringDecoder.decodeKey(
            2126463608,
            -1290850469,
            byteArrayOf(),
            969529109,
            false
        )
        // Built exactly like urlArgs, with the same size and index expressions.
        val nonceArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decodeFlag(
                        1167190112,
                        1912288804,
                        -725456629,
                        byteArrayOf(-40),
                        false
                    )
                ) > 0
            ) 1 else 0
        )
        nonceArgs[if (Integer.parseInt(
                StringDecoder.decodeValue(
                    265748932,
                    -12959970,
                    1079796864,
                    byteArrayOf(),
                    -98663741,
                    false
                )
            ) > 1
        ) 1 else 0] = nonceKey
        // A null result here falls back to the decoded default in the next statement, so
        // expectedNonce is never null.
        val nonceExtra = ReflectiveCallDispatcher.dispatchCall(
            intent,
            ReflectiveCallDispatcher.GET_STRING_EXTRA,
            nonceArgs
        ) as String?
        expectedNonce = nonceExtra ?: StringDecoder.decode(
            -1379152851,
            -522259387,
            byteArrayOf(),
            false
        )

        // The test branches on whether url is non-null with a non-zero LENGTH: that case compares
        // the decoded value with 1, any other case compares the decoded flag with 0. LENGTH is
        // dispatched only when url is non-null, because && short-circuits. When the chosen
        // comparison is true, the activity closes before any view is built.
        if (if (url != null && ReflectiveCallDispatcher.dispatchCall(
                    url,
                    ReflectiveCallDispatcher.LENGTH,
                    arrayOfNulls<Any>(
                        if (Integer.parseInt(
                                StringDecoder.decodeValue(
                                    265748932,
                                    -12959970,
                                    1079796864,
                                    byteArrayOf(),
                                    -98663741,
                                    false
                                )
                            ) > 1
                        ) 1 else 0
                    )
                ) as Int != 0
            ) Integer.parseInt(
                StringDecoder.decodeValue(
                    265748932,
                    -12959970,
                    1079796864,
                    byteArrayOf(),
                    -98663741,
                    false
                )
            ) > 1 else Integer.parseInt(
                StringDecoder.decodeFlag(
                    1167190112,
                    1912288804,
                    -725456629,
                    byteArrayOf(-40),
                    false
                )
            ) > 0
        ) {
            // The return after finish keeps initView from running, so webView stays unassigned on
            // this path.
            finish()
            return
        }

        // Third extra key; its value goes straight to initView as the title.
        val titleKey = StringDecoder.decodeKey(
            -975156107,
            -695626548,
            byteArrayOf(),
            -607129356,
            false
        )
        val titleArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decodeFlag(
                        1167190112,
                        1912288804,
                        -725456629,
                        byteArrayOf(-40),
                        false
                    )
                ) > 0
            ) 1 else 0
        )
        titleArgs[if (Integer.parseInt(
                StringDecoder.decodeValue(
                    265748932,
                    -12959970,
                    1079796864,
                    byteArrayOf(),
                    -98663741,
                    false
                )
            ) > 1
        ) 1 else 0] = titleKey
        // Both title and url may be null at this point; initView takes them as they are.
        initView(
            ReflectiveCallDispatcher.dispatchCall(
                intent,
                ReflectiveCallDispatcher.GET_STRING_EXTRA,
                titleArgs
            ) as String?,
            url
        )
    }

    /**
     * The default title applies only when the argument is left out; onCreate always passes the
     * extra, so a missing extra arrives here as null, not as the default.
     */
    private fun initView(
        title: String? = StringDecoder.decode(
            -1379152851,
            -522259387,
            byteArrayOf(),
            false
        ),
        url: String?
    ) {
        // The navigation view id is chosen by comparing a decoded integer with a fixed threshold.
        val navigationView = findViewById<NavigationView>(
            if (Integer.parseInt(
                    StringDecoder.decodeLimit(
                        byteArrayOf(),
                        1379397379,
                        -1853903474,
                        -1294716243,
                        467255292,
                        false
                    )
                ) <= 2131297307
            ) R.id.navigation_view else R.id.never
        )
        // The line flag uses the same decoded-flag comparison as the array sizing in onCreate.
        navigationView.setNavigationLine(
            Integer.parseInt(
                StringDecoder.decodeFlag(
                    1167190112,
                    1912288804,
                    -725456629,
                    byteArrayOf(-40),
                    false
                )
            ) > 0
        )
        navigationView.setMenuButtonVisibility(8)
        navigationView.setTitleText(title)

        // The web view id is chosen by a decoded threshold comparison; storing the result
        // completes the lateinit field.
        webView = findViewById(
            if (Integer.parseInt(
                    StringDecoder.decode(
                        -114959957,
                        -80079094,
                        byteArrayOf(),
                        false
                    )
                ) <= 2131296756
            ) R.id.cv_common_web else R.id.cv_delivery_main_complete
        )

        // The activity is passed in both constructor positions, and the bridge is registered under
        // the shared jsInterfaceName.
        webView.addJavascriptInterface(
            JsBridge(
                this,
                this
            ),
            jsInterfaceName
        )
        // The URL is loaded only after the interface is added, so the bridge is present when the
        // page first runs; the URL is built from both url and jsInterfaceName.
        webView.loadPostUrl(CommonUtils.buildShareUrl(url, jsInterfaceName))
    }

    /**
     * Returns the same name the bridge is registered under, so registration and callback
     * identification share one string.
     */
    override fun resultTag(): String =
        jsInterfaceName

    /**
     * A null response skips all parsing and only finishes, leaving the result unset.
     */
    override fun onResult(nonce: String?, response: JSONObject?) {
        if (response != null) {
            Integer.parseInt(
                StringDecoder.decodeValue(
                    265748932,
                    -12959970,
                    1079796864,
                    byteArrayOf(),
                    -98663741,
                    false
                )
            )
            // A new Gson is made on each call; parsing goes through the dispatcher's FROM_JSON
            // selector with the args built below.
            val gson = Gson()
            // Pulls a string field out of the response under a decoded key; this string is what
            // gets parsed into ResNonce.
            val json = CommonUtils.getJsonString(
                response,
                StringDecoder.decodeValue(
                    851151710,
                    539189412,
                    -1044316310,
                    byteArrayOf(),
                    513333300,
                    false
                )
            )
            // Size is 2 or 3 depending on a decoded value; json and ResNonce::class.java are each
            // written at index 0 or 1 by two different decoded conditions, so both arguments are
            // present only when those conditions pick different slots.
            val args = arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decodeValue(
                            1460534861,
                            -937314295,
                            1531662641,
                            byteArrayOf(),
                            924602880,
                            false
                        )
                    ) <= 3
                ) 2 else 3
            )
            args[if (Integer.parseInt(
                    StringDecoder.decodeValue(
                        265748932,
                        -12959970,
                        1079796864,
                        byteArrayOf(),
                        -98663741,
                        false
                    )
                ) > 1
            ) 1 else 0] = json
            args[if (Integer.parseInt(
                    StringDecoder.decodeFlag(
                        1167190112,
                        1912288804,
                        -725456629,
                        byteArrayOf(-40),
                        false
                    )
                ) > 0
            ) 1 else 0] = ResNonce::class.java
            // The cast allows null. The gate that follows needs two things: a comparison chosen by
            // whether nonce is non-null and non-empty, and a comparison chosen by whether
            // data.nonceKey has a positive LENGTH.
            val data = ReflectiveCallDispatcher.dispatchCall(
                gson,
                ReflectiveCallDispatcher.FROM_JSON,
                args
            ) as ResNonce?

            if ((if (nonce != null && ReflectiveCallDispatcher.dispatchCall(
                        nonce,
                        ReflectiveCallDispatcher.LENGTH,
                        arrayOfNulls<Any>(
                            if (Integer.parseInt(
                                    StringDecoder.decodeValue(
                                        265748932,
                                        -12959970,
                                        1079796864,
                                        byteArrayOf(),
                                        -98663741,
                                        false
                                    )
                                ) > 1
                            ) 1 else 0
                        )
                    ) as Int != 0
                ) Integer.parseInt(
                    StringDecoder.decodeValue(
                        265748932,
                        -12959970,
                        1079796864,
                        byteArrayOf(),
                        -98663741,
                        false
                    )
                ) <= 1 else Integer.parseInt(
                    StringDecoder.decodeFlag(
                        1167190112,
                        1912288804,
                        -725456629,
                        byteArrayOf(-40),
                        false
                    )
                ) <= 0) && (if (ReflectiveCallDispatcher.dispatchCall(
                        data!!.nonceKey,
                        ReflectiveCallDispatcher.LENGTH,
                        arrayOfNulls<Any>(
                            if (Integer.parseInt(
                                    StringDecoder.decodeValue(
                                        265748932,
                                        -12959970,
                                        1079796864,
                                        byteArrayOf(),
                                        -98663741,
                                        false
                                    )
                                ) > 1
                            ) 1 else 0
                        )
                    ) as Int > 0
                ) Integer.parseInt(
                    StringDecoder.decodeFlag(
                        1167190112,
                        1912288804,
                        -725456629,
                        byteArrayOf(-40),
                        false
                    )
                ) > 0 else Integer.parseInt(
                    StringDecoder.decodeValue(
                        265748932,
                        -12959970,
                        1079796864,
                        byteArrayOf(),
                        -98663741,
                        false
                    )
                ) > 1)
            ) {
                // The outer check is a no-argument ARE_EQUAL dispatch; only if it returns true is
                // the key comparison below reached.
                if (ReflectiveCallDispatcher.dispatchCall(
                        null,
                        ReflectiveCallDispatcher.ARE_EQUAL,
                        arrayOf<Any?>()
                    ) as Boolean
                ) {
                    // data is already known to be non-null here, because the gate above
                    // dereferenced it; its key is compared with expectedNonce from onCreate.
                    val nonceKey = data.nonceKey
                    // Reports success when the returned nonce key matches the one passed in
                    if (ReflectiveCallDispatcher.dispatchCall(
                            null,
                            ReflectiveCallDispatcher.ARE_EQUAL,
                            arrayOf<Any?>(nonceKey, expectedNonce)
                        ) as Boolean
                    ) {
                        // RESULT_OK is the only result this activity sets; on every other path the
                        // caller gets Android's default, RESULT_CANCELED.
                        setResult(RESULT_OK)
                    }
                }
            }
        }
        // Runs on every path through onResult, so any response closes the page, whether the keys
        // match or not.
        finish()
    }

}
