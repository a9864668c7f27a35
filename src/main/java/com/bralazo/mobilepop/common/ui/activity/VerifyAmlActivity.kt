/*
 * Hosts a verification web page in a PopWebView and links it to native Android features: runtime
 * permissions, a file and camera picker for the page's file inputs, and a handoff to an external
 * app whose result is sent back into the page. WebViewChromeClient calls the WebFileChooserHandler
 * methods here, which store the pending callback, params or PermissionRequest in fields.
 * permissionLauncher and fileChooserLauncher then finish those flows and clear the fields.
 * MobileIdBridge is exposed to page JavaScript and launches mobileIdLauncher, whose
 * activityCallback turns the returned intent into a Base64 payload loaded through a URL template,
 * or into a failure dialog. onCreate must register mobileIdLauncher before initView loads the
 * page.
 */
package com.bralazo.mobilepop.common.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.ui.view.PopWebView
import org.json.JSONObject
import java.io.File
import unnamed.CommonUtils
import unnamed.AlertDialogs
import unnamed.JsBridge
import unnamed.ServiceUrls
import unnamed.StringDecoder
import unnamed.WebFileChooserHandler
import unnamed.WebViewChromeClient

class VerifyAmlActivity : BaseActivity(), PopWebView.JsCallback, WebFileChooserHandler {

    lateinit var webView: PopWebView
    /**
     * Path of the temp file made by createImageFile for the camera intent. fileChooserLauncher
     * reads it to build a file Uri and then resets it to null.
     */
    var cameraImagePath: String? = null
    /**
     * Set by onPermissionRequest. While it is non-null, the next permissionLauncher result answers
     * this request and does not touch the file chooser state.
     */
    var pendingPermissionRequest: PermissionRequest? = null
    /**
     * The WebView's pending file-input callback. Every path that drops it first calls
     * onReceiveValue, with null on cancel or denial, so the page is never left waiting.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Kept so permissionLauncher can rerun showFileChooser with the same params once the
     * permission is granted.
     */
    var fileChooserParams: WebChromeClient.FileChooserParams? = null

    /**
     * Assigned in onCreate. MobileIdBridge launches through it, so a JavaScript call that arrives
     * before that assignment would hit an uninitialized lateinit.
     */
    lateinit var mobileIdLauncher: ActivityResultLauncher<Intent>

    companion object {
        // The same value serves as the JsBridge interface name, as resultTag and as an argument to
        // CommonUtils.buildShareUrl.
        @JvmField
        val bridgeName: String = StringDecoder.decode(
            -1116450103, 117016591, 259979172, 74955272,
            byteArrayOf(),
            false
        )
    }

    /**
     * Any result from the bridge closes the activity; the event and result contents are ignored.
     */
    override fun onResult(event: String?, result: JSONObject?) {
        finish()
    }

    override fun resultTag(): String = bridgeName

    override fun getFileLauncher(): ActivityResultLauncher<String> = permissionLauncher

    override fun getActivityLauncher(): ActivityResultLauncher<Intent> = fileChooserLauncher

    override fun onPermissionRequest(request: PermissionRequest?) {
        pendingPermissionRequest = request
    }

    override fun handleFileChooser(filePathCallback: ValueCallback<Array<Uri>>?) {
        // A previous callback is answered with null before it is replaced, so no earlier file
        // request is left unanswered.
        fileCallback?.onReceiveValue(null)
        fileCallback = filePathCallback
    }

    override fun onFileChooserParams(params: WebChromeClient.FileChooserParams?) {
        fileChooserParams = params
    }

    /**
     * The permission is checked again on every call, so a grant revoked in system settings is seen
     * right away.
     */
    override fun isFileChooserEnabled(): Boolean {
        return ContextCompat.checkSelfPermission(this, StringDecoder.decode(
            -297518938, byteArrayOf(), 482080598, -1169120781, 408877361,
            false)) == PackageManager.PERMISSION_GRANTED
    }

    override fun showFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        // Stored so fileChooserLauncher can deliver the picked Uris, or null, to this callback.
        fileCallback = filePathCallback
        val captureEnabled = fileChooserParams.isCaptureEnabled
        val mode = fileChooserParams.mode
        val acceptTypes = fileChooserParams.acceptTypes

        // Only the first accept type decides the flow. An empty array falls back to a fixed
        // default value.
        val acceptType = acceptTypes.firstOrNull() ?: StringDecoder.decode(
            byteArrayOf(), 2016045151, 810805525, 1889070441,
            false)
        var cameraIntent: Intent? = Intent(StringDecoder.decode(
            1624033618, byteArrayOf(), -212183920,
            false))
        // If no activity resolves the camera intent, it becomes null and every later step skips
        // the camera.
        if (cameraIntent!!.resolveActivity(packageManager) != null) {
            // The output file is created before launch and its path is kept for the result
            // handler. FileProvider needs a provider registered under the authority packageName +
            // ".provider", or getUriForFile throws.
            val photoFile: File = createImageFile()
            cameraImagePath = photoFile.path
            val photoUri = FileProvider.getUriForFile(
                this,
                "${applicationContext.packageName}.provider",
                photoFile
            )
            cameraIntent.putExtra(StringDecoder.decode(
                372925833, byteArrayOf(), -1432177209,
                false), photoUri)
        } else {
            cameraIntent = null
        }
        val wantsImage = acceptType.startsWith(StringDecoder.decode(
            754917620, -1024079105, byteArrayOf(),
            false)) ||
                acceptType == StringDecoder.decode(
            1116368123, byteArrayOf(), 1031395888, 1848191545, 2044894874,
            false)
        // Capture requests for image types go straight to the camera
        if (captureEnabled && cameraIntent != null && wantsImage) {
            fileChooserLauncher.launch(cameraIntent)
            return true
        }

        val baseIntent = Intent(StringDecoder.decode(
            byteArrayOf(), -547607553, 1049722352, 1668065287, 584609508,
            false))
            .addCategory(StringDecoder.decode(
                736229163, 1847418998, byteArrayOf(), -1723591887,
                false))

        // An empty accept type, or the same value tested in wantsImage, is replaced by the default
        // used for acceptType. Any other type is passed through as the MIME filter.
        baseIntent.type = if (acceptType.isEmpty() || acceptType == StringDecoder.decode(
                1116368123, byteArrayOf(), 1031395888, 1848191545, 2044894874,
                false)
        ) StringDecoder.decode(
            byteArrayOf(), 2016045151, 810805525, 1889070441,
            false) else acceptType

        // Mode 1 is FileChooserParams.MODE_OPEN_MULTIPLE. The extra is added only when every
        // accept type has the same prefix checked in wantsImage.
        if (mode == 1) {
            val allImages = fileChooserParams.acceptTypes.all {
                it.startsWith(StringDecoder.decode(
                    754917620, -1024079105, byteArrayOf(),
                    false))
            }
            if (allImages) {
                baseIntent.putExtra(StringDecoder.decode(
                    byteArrayOf(), 80736157, -1042590430, -1802674080,
                    false), true)
            }
        }

        // With a usable camera intent, the picker is wrapped in a chooser and the camera intent is
        // attached as a Parcelable array extra. Without one, the picker intent is launched as is.
        val chooserIntent = if (cameraIntent != null) {
            Intent.createChooser(baseIntent, StringDecoder.decode(
                byteArrayOf(), 1778458187, 2031072456, -1958731735, -556384549,
                false))
                .putExtra(StringDecoder.decode(
                    byteArrayOf(), -1234707773, -70792954,
                    false), arrayOf<Parcelable>(cameraIntent))
        } else {
            baseIntent
        }

        fileChooserLauncher.launch(chooserIntent)
        return true
    }


    private fun createImageFile(): File {
        // The timestamp prefix plus the random digits that createTempFile adds keep names unique
        // inside cacheDir.
        val imageFile = File.createTempFile(
            "mobilepop_" + System.currentTimeMillis(),
            StringDecoder.decode(
                byteArrayOf(),
                -1641841845,
                514710212,
                268163457,
                -1729908623,
                false
            ),
            cacheDir
        )
        return imageFile
    }

    /**
     * Handles one permission result. A pending web permission request takes priority over the file
     * chooser flow.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
        if (pendingPermissionRequest != null) {
            val current = pendingPermissionRequest!!
            if (granted) {
                val resources = current.resources
                // The permission is granted to the page only if the request lists that one
                // resource, and only that resource is granted. For example, a request for two
                // resources, one of them matching, receives a grant for just the matching one.
                if (resources.contains(
                        StringDecoder.decode(
                            byteArrayOf(),
                            -956762402,
                            636376338,
                            -1534580554,
                            false
                        )
                    )
                ) {
                    current.grant(
                        arrayOf(
                            StringDecoder.decode(
                                byteArrayOf(),
                                -956762402,
                                636376338,
                                -1534580554,
                                false
                            )
                        )
                    )
                } else {
                    current.deny()
                }

            } else {
                current.deny()
            }
            // The request is cleared and the handler returns early, so the same result cannot also
            // reopen or cancel the file chooser.
            pendingPermissionRequest = null
            return@registerForActivityResult
        }

        // With saved params, a grant reopens the chooser for the stored callback and a denial
        // cancels it; the params are cleared either way. Without params, only a denial cancels a
        // waiting callback.
        if (fileChooserParams != null) {
            if (granted && fileCallback != null) {
                showFileChooser(fileCallback!!, fileChooserParams!!)
            } else if (fileCallback != null) {
                fileCallback?.onReceiveValue(null)
                fileCallback = null
            }
            fileChooserParams = null
        } else if (!granted && fileCallback != null) {
            fileCallback?.onReceiveValue(null)
            fileCallback = null
        }
    }

    val fileChooserLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        var results: Array<Uri>? = null
        if (result.resultCode == (if (Integer.parseInt(StringDecoder.decode(
                    1561262292, -1073017859, byteArrayOf(), -1253641629, -1686495757,
                    false)) > -2) -1 else -2)
        ) {
            // The camera file counts only if it exists on disk. A picker data Uri or clipData
            // found on the next line overrides it.
            val pathToFileUri = cameraImagePath?.let {
                val cameraFile = File(it)
                if (cameraFile.exists()) {
                    Uri.fromFile(cameraFile)
                } else null
            }
            if (pathToFileUri != null) {
                results = arrayOf(pathToFileUri)
            }
            // A file picked in the chooser comes back as the result's data (clipData for several); the camera leaves it empty
            results = result.data?.data?.let { arrayOf(it) } ?: result.data?.clipData?.let { clip -> Array(clip.itemCount) { clip.getItemAt(it).uri } } ?: results
        }
        // The callback is always answered: with null for any other result code or when nothing was
        // found. All three fields are reset so the next chooser starts fresh.
        fileCallback?.onReceiveValue(results)
        fileCallback = null
        cameraImagePath = null
    }

    /**
     * The getter builds a new callback on each access. It is read once, when onCreate registers
     * mobileIdLauncher.
     */
    private val activityCallback: ActivityResultCallback<ActivityResult>
        get() = ActivityResultCallback { result ->
            when (result.resultCode) {
                // Only the OK and cancelled codes react; any other code leaves the page as it is.
                Activity.RESULT_OK -> {
                    handleActivityResultOk(result.data)
                }

                Activity.RESULT_CANCELED -> {
                    val stringRes = if (Integer.parseInt(StringDecoder.decode(
                            -1741043914, -161434605, byteArrayOf(), -1329030331,
                            false)) <= 2131821891
                    ) {
                        R.string.verification_cancelled_by_user
                    } else {
                        R.string.verification_fail
                    }
                    showFailDialog(stringRes)
                }

                else -> {}
            }
        }

    /**
     * A null intent, a missing or false flag extra, and an empty payload all lead to the same
     * failure dialog.
     */
    private fun handleActivityResultOk(intent: Intent?) {
        if (intent == null) {
            showFailDialog(R.string.verification_fail)
            return
        }

        val isResultOk = intent.getBooleanExtra(
            StringDecoder.decode(-56526162, 1156972262, 1153993101, 794336863,
                byteArrayOf(),
                false
            ), false)

        if (isResultOk) {
            val resultData = extractDataFromJsonOrBytes(intent)
            if (resultData.isNullOrEmpty()) {
                showFailDialog(R.string.verification_fail)
                return
            }
            // For example, the payload "ab" becomes the UTF-8 bytes 0x61 0x62 and the Base64
            // string "YWI=". NO_WRAP keeps the result on one line, so the formatted URL has no
            // line breaks.
            val bytes = resultData.toByteArray(Charsets.UTF_8)

            val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
            // The payload is posted to the web view's thread and substituted into the template by
            // String.format before loading.
            webView.post {
                val template = StringDecoder.decode(
                    byteArrayOf(), 360247718, 691637499,
                    false
                )
                val filledUrl = String.format(template, base64)
                webView.loadUrl(filledUrl)
            }
        } else {
            showFailDialog(R.string.verification_fail)
        }
    }

    /**
     * A missing string extra is replaced by the same decoded value the next step compares against.
     * Its absence therefore routes to the byte-array branch, as does a string extra equal to that
     * value ignoring case.
     */
    private fun extractDataFromJsonOrBytes(intent: Intent): String? {
        val jsonString = intent.getStringExtra(
            StringDecoder.decode(
                byteArrayOf(), 1448888858, 324570051,
                false
            )
        ) ?: StringDecoder.decode(
            byteArrayOf(), -2078724996, -693291006,
            90006951,
            false
        )

        val data = if (StringDecoder.decode(
                byteArrayOf(), -2078724996, -693291006,
                90006951,
                false
            ).equals(jsonString, ignoreCase = true)
        ) {
            // The payload arrives as a byte array extra
            val byteArray = intent.getByteArrayExtra(
                StringDecoder.decode(
                    -324781029,
                    byteArrayOf(),
                    -1831321521,
                    false
                )
            )
            // A missing byte array yields null, which handleActivityResultOk treats as failure.
            byteArray?.toString(Charsets.UTF_8)
        } else {
            intent.getStringExtra(
                StringDecoder.decode(
                    byteArrayOf(), 1448888858, 324570051,
                    false
                )
            )
        }
        return data
    }

    /**
     * The verify URL gets one query parameter copied from the launching intent under the same
     * name, or none if that extra is absent. Both JavaScript interfaces are added before
     * loadPostUrl, so the page can call them on its first load.
     */
    private fun initView() {
        val builder = Uri.parse(ServiceUrls.commonVerifyUrl).buildUpon()
        val queryValue = intent.getStringExtra(StringDecoder.decode(
            -369477940,
            byteArrayOf(),
            -1986893024,
            -498205441,
            -583598375,
            false
        ))
        if (queryValue != null) {
            builder.appendQueryParameter(StringDecoder.decode(
                -369477940,
                byteArrayOf(),
                -1986893024,
                -498205441,
                -583598375,
                false
            ), queryValue)
        }
        val finalUrl = builder.build().toString()
        webView = findViewById(R.id.wv_verify_aml)
        webView.webChromeClient = WebViewChromeClient(this, this)
        webView.addJavascriptInterface(MobileIdBridge(), StringDecoder.decode(
            -97086072, 1314500534, byteArrayOf(),
            false))
        webView.addJavascriptInterface(JsBridge(this, this), bridgeName)
        webView.loadPostUrl(CommonUtils.buildShareUrl(finalUrl, bridgeName))
    }

    /**
     * The dialog cannot be dismissed without clicking. The click then loads a fixed template URL
     * into the page, posted to the web view's thread.
     */
    private fun showFailDialog(resourceId: Int) {
        AlertDialogs.showAlertRes(this, resourceId, cancelable = false, onClick = {
            webView.post {
                val template = StringDecoder.decode(
                    118783989, -1794570457, 1540340749, 1668447445,
                    byteArrayOf(),
                    false
                )
                val filledUrl = String.format(
                    template,
                    StringDecoder.decode(2050897811, byteArrayOf(), -1065395025, false)
                )
                webView.loadUrl(filledUrl)
            }
        })
    }

    inner class MobileIdBridge {
        @JavascriptInterface
        fun onStartMobileId(m200Base64: String) {
            // When the target app resolves, the page's Base64 string goes into the launch URI's
            // query and setPackage pins the intent to one package. Otherwise the page is told
            // through loadMobileIdPage, and a separate intent is started.
            if (isMobileIdInstalled()) {
                mobileIdLauncher.launch(Intent(StringDecoder.decode(
                    -261592436, byteArrayOf(), -1083533856, -471363283,
                    false),
                    Uri.parse("mobileid://verify?data_type=byte&data=" + m200Base64 + "&clientScheme=mobilepop"))
                    .setPackage(StringDecoder.decode(
                        441122103, -702065980, byteArrayOf(),
                        false)))
            } else {
                webView.post {
                    loadMobileIdPage(this@VerifyAmlActivity)
                }

                startActivity(Intent(StringDecoder.decode(
                    -246986457, 1476925843, byteArrayOf(),
                    false),
                    Uri.parse(StringDecoder.decode(
                        byteArrayOf(), -939599158, -1787264905,
                        false))))
            }
        }

        private fun loadMobileIdPage(activity: VerifyAmlActivity) {
            val webView = activity.webView
            val template = StringDecoder.decode(
                487805546, 447532771, byteArrayOf(), -721674366,
                false)
            val filledUrl = String.format(
                template,
                StringDecoder.decode(
                    792882234, byteArrayOf(), -1390990326, -2108834835, -1808831295,
                    false)
            )
            webView.loadUrl(filledUrl)
        }

        /**
         * A similar intent with a different URI, pinned to the same package, is resolved. A match
         * means the app is present and visible to this package.
         */
        private fun isMobileIdInstalled(): Boolean {
            val intent = Intent(
                StringDecoder.decode(
                    -261592436,
                    byteArrayOf(),
                    -1083533856,
                    -471363283,
                    false
                ),
                Uri.parse(
                    StringDecoder.decode(
                        byteArrayOf(), 1555696520, 2071322473, -213741336, -308846554,
                        false
                    )
                )
            ).setPackage(
                StringDecoder.decode(
                    441122103,
                    -702065980,
                    byteArrayOf(),
                    false
                )
            )

            return intent.resolveActivity(packageManager) != null
        }
    }


    /**
     * The window flag is set before super.onCreate. Activity result launchers must be registered
     * during creation, before the activity starts, and initView runs last because it looks up
     * views in the layout set just above.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE: keep the verification screen out of screenshots
        window?.setFlags(0x00002000, 0x00002000)
        super.onCreate(savedInstanceState)
        setContentView(
            if (Integer.parseInt(StringDecoder.decode(
                    -404793601,
                    byteArrayOf(),
                    577159148,
                    false
                )) <= 2131492950
            ) R.layout.activity_verify_aml else R.layout.app_widget1_1
        )
        mobileIdLauncher = registerForActivityResult(
            getActivityForResult(), activityCallback
        )
        initView()
    }

    override fun onDestroy() {
        // The flag is cleared, a still-pending file callback is answered with null, and all stored
        // references are dropped before super.onDestroy.
        window?.clearFlags(0x00002000)
        with(fileCallback) { this?.onReceiveValue(null) }
        fileCallback = null
        fileChooserParams = null
        pendingPermissionRequest = null

        super.onDestroy()
    }
}
