/*
 * Hosts a PopWebView that loads an identity-verification page and hands part of the flow to an
 * external mobile ID app. The page calls MobileIdBridge, which launches that app through
 * mobileIdLauncher. The app's result is checked, Base64-encoded and loaded back into the web view,
 * and any failure shows a dialog that reloads a page. As WebFileChooserHandler, the activity also
 * answers the web view's file-chooser and permission requests. It parks the request in four
 * nullable fields, and permissionLauncher and fileChooserLauncher later settle and clear them.
 * onCreate must register mobileIdLauncher before initView exposes the bridge.
 */
package com.bralazo.mobilepop.common.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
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
import kotlin.text.Charsets
import unnamed.CommonUtils
import unnamed.AlertDialogs
import unnamed.JsBridge
import unnamed.ServiceUrls
import unnamed.StringDecoder
import unnamed.WebFileChooserHandler
import unnamed.WebViewChromeClient

/**
 * 인증 테스트 화면 (WebView + 모바일 ID 연동)
 */
class VerifyTestActivity : BaseActivity(), PopWebView.JsCallback, WebFileChooserHandler {

    /**
     * Assigned in initView; any access before onCreate runs throws
     * UninitializedPropertyAccessException, including from the posted lambdas.
     */
    lateinit var webView: PopWebView

    /**
     * Registered in onCreate with getActivityCallback, so mobile ID results always go through
     * handleActivityResultOk or showFailDialog.
     */
    lateinit var mobileIdLauncher: ActivityResultLauncher<Intent>

    // === 환경 분기 ===
    @JvmField
    val mobileIdPackageName: String =
        if (ServiceUrls.isProduction) {
            // The package name depends on ServiceUrls.isProduction; it pins both the launch intent
            // and the install check, and names the store page opened when the app is missing.
            StringDecoder.decode(-394381269, byteArrayOf(), -972005001, false)
        } else {
            StringDecoder.decode(1322733672, 1070998464, 1106575370, byteArrayOf(), -1872859781, false)
        }

    /**
     * 모바일 ID 연동 JS Bridge
     */
    inner class MobileIdBridge {

        /**
         * JavascriptInterface methods run on a WebView background thread, not the main thread, so
         * every web view call in this class is wrapped in webView.post.
         */
        @JavascriptInterface
        fun onStartMobileId(m200Base64: String) {
            val data: String = m200Base64
            if (isMobileIdInstalled()) {
                // The page's string is inserted into the query exactly as received, with no
                // further encoding.
                val uri = Uri.parse("mobileid://verify?data_type=byte&data=$data&clientScheme=mobilepop")
                val launcherInstance = mobileIdLauncher
                val intent = Intent(StringDecoder.decode(750812765, -529842634, byteArrayOf(), false), uri).apply {
                    // setPackage limits resolution to the one mobile ID package, so no other app
                    // can take this intent.
                    setPackage(mobileIdPackageName)
                }
                launcherInstance.launch(intent)
            } else {
                // Without the app, the page is reset on the UI thread and the store listing for
                // mobileIdPackageName is opened instead.
                webView.post { reloadWebView() }
                startActivity(Intent(StringDecoder.decode(1574148443, 1539953816, -1299988093, byteArrayOf(), false), Uri.parse("market://details?id=$mobileIdPackageName")))
            }
        }

        /**
         * Formats a decoded URL template with a decoded argument and loads the result; it is only
         * called through webView.post.
         */
        private fun reloadWebView() {
            val popWebView = webView
            val urlFormat = StringDecoder.decode(253275073, 911999301, byteArrayOf(), 768164424, false)
            val finalUrl = String.format(
                urlFormat,
                StringDecoder.decode(-1227027359, 444906608, -900824521, byteArrayOf(), -1401006394, false)
            )
            popWebView.loadUrl(finalUrl)
        }

        private fun isMobileIdInstalled(): Boolean {
            val uri = Uri.parse(StringDecoder.decode(byteArrayOf(), -1071127077, -1153472853, false))
            val intent = Intent(StringDecoder.decode(750812765, -529842634, byteArrayOf(), false), uri).setPackage(mobileIdPackageName)
            // Counts as installed only when some activity inside mobileIdPackageName resolves this
            // intent; a null resolution means false.
            return intent.resolveActivity(packageManager) != null
        }
    }

    // === WebView 파일 선택/권한 상태 ===
    @JvmField
    var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set to the camera temp file's absolute path when a capture intent is prepared, and cleared
     * after every file chooser result.
     */
    @JvmField
    var imageFilePath: String? = null
    /**
     * Web content permission request waiting for the runtime permission result; the permission
     * callback reads it before fileChooserParams.
     */
    @JvmField
    var pendingPermissionRequest: PermissionRequest? = null
    /**
     * Chooser parameters kept so that a granted permission can reopen showFileChooser with them.
     */
    @JvmField
    var fileChooserParams: WebChromeClient.FileChooserParams? = null

    // === Activity Result Launcher ===
    @JvmField
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        val pending = pendingPermissionRequest
        // A pending web permission request takes priority over any file chooser state in this
        // callback.
        if (pending != null) {
            if (granted) {
                val resources = pending.resources
                val requiredResource = StringDecoder.decode(-432310825, -2007369224, -39762250, byteArrayOf(), 273504083, false)
                val hasRequiredResource = resources.contains(requiredResource)
                // Only the single resource named by the decoded string is ever granted; a request
                // that lacks it is denied even when the runtime permission was granted.
                if (hasRequiredResource) {
                    val resourcesToGrant = arrayOf(StringDecoder.decode(-432310825, -2007369224, -39762250, byteArrayOf(), 273504083, false))
                    pending.grant(resourcesToGrant)
                } else {
                    pending.deny()
                }
            } else {
                pending.deny()
            }
            // Cleared after one answer, because a PermissionRequest is answered by exactly one
            // grant or deny.
            pendingPermissionRequest = null
        } else {
            val fileChooser = fileChooserParams
            // With stored params, a granted permission reopens the chooser with the kept callback;
            // a refusal answers the web view with null so its callback is not left waiting.
            if (fileChooser != null) {
                if (granted) {
                    fileCallback?.let { callback ->
                        showFileChooser(callback, fileChooser)
                    } ?: run {
                        fileCallback?.onReceiveValue(null)
                        fileCallback = null
                    }
                } else {
                    fileCallback?.onReceiveValue(null)
                    fileCallback = null
                }
                // Params are used once and dropped, so a later permission result does not reopen
                // an old chooser.
                fileChooserParams = null
            } else if (!granted) {
                fileCallback?.onReceiveValue(null)
                fileCallback = null
            }
        }
    }

    @JvmField
    val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val resultCode = result.resultCode
        // Only a result code equal to this derived value yields URIs; any other code delivers null
        // to the page.
        val expectedCode = if (StringDecoder.decode(-1739258394, byteArrayOf(), -733258649, false).toInt() > -2) -1 else -2
        val uris = if (resultCode == expectedCode) {
            // 선택기에서 고른 파일은 결과의 data(여러 개면 clipData)로 온다. 카메라는 그것을 비워 두고 imageFilePath 에 찍는다
            result.data?.data?.let { arrayOf(it) } ?: result.data?.clipData?.let { clip -> Array(clip.itemCount) { clip.getItemAt(it).uri } } ?: imageFilePath?.let { fp ->
                val file = File(fp)
                val fileExists = file.exists()
                if (fileExists) {
                    arrayOf(Uri.fromFile(file))
                } else {
                    null
                }
            }
        } else {
            null
        }
        // The callback is answered and cleared on every result, including null, so each web view
        // request gets exactly one reply.
        fileCallback?.onReceiveValue(uris)
        fileCallback = null
        imageFilePath = null
    }

    // === Activity Result ===

    override fun getFileLauncher() = permissionLauncher

    /**
     * Despite its name, getFileLauncher above hands out the runtime permission launcher, while
     * this one hands out the launcher that starts the chooser or camera.
     */
    override fun getActivityLauncher() = fileChooserLauncher

    /**
     * Only stored here; it is granted or denied when permissionLauncher's result arrives.
     */
    override fun onPermissionRequest(request: PermissionRequest?) {
        pendingPermissionRequest = request
    }

    override fun handleFileChooser(callback: ValueCallback<Array<Uri>>?) {
        val existingCallback = fileCallback
        // An older pending callback is answered with null before it is replaced, so it is not left
        // unanswered.
        if (existingCallback != null) {
            existingCallback.onReceiveValue(null)
        }
        fileCallback = callback
    }

    override fun onFileChooserParams(params: WebChromeClient.FileChooserParams?) {
        fileChooserParams = params
    }

    override fun isFileChooserEnabled(): Boolean {
        val permission = StringDecoder.decode(1274970530, byteArrayOf(), 468326651, false)
        // True only when the single permission named by the decoded string is already held.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun showFileChooser(
        callback: ValueCallback<Array<Uri>>,
        params: WebChromeClient.FileChooserParams
    ): Boolean {
        // Stored before any intent is launched, because fileChooserLauncher's callback answers
        // whatever fileCallback holds at that time.
        fileCallback = callback

        // 1. 파라미터 정보 추출
        val allowMultiple = params.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
        val isCaptureEnabled = params.isCaptureEnabled
        val acceptTypes = params.acceptTypes
        // The first accept type decides the type; an empty array falls back to the decoded
        // default, while a first entry of "" stays empty until the selection intent handles it.
        val mimeType = acceptTypes.firstOrNull() ?: StringDecoder.decode(277677519, -190330518, byteArrayOf(), 1721709731, 483105227, false)

        // 2. 캡처 인텐트 준비 (처리할 앱이 없으면 null)
        val captureIntent: Intent? = Intent(StringDecoder.decode(1339093054, 1004584025, -1619908930, -1810202786, byteArrayOf(), false)).run {
            // The capture intent is built only if some app can handle it; a temp file and
            // imageFilePath are then created even if the capture option is never chosen.
            if (resolveActivity(packageManager) != null) {
                val photoFile = createImageFile()
                imageFilePath = photoFile.absolutePath

                // The authority is "<applicationId>.provider", which must match a FileProvider
                // declared for this package, or getUriForFile throws.
                val photoUri = FileProvider.getUriForFile(
                    this@VerifyTestActivity,
                    "${this@VerifyTestActivity.applicationContext.packageName}.provider",
                    photoFile
                )
                putExtra(StringDecoder.decode(byteArrayOf(), 2058113339, 1367301310, -1180909647, false), photoUri)
                this
            } else {
                null
            }
        }

        // 3. 분기: 캡처가 요청되고 타입 조건이 맞으면 캡처 인텐트를 바로 실행
        if (isCaptureEnabled && captureIntent != null &&
            (mimeType.startsWith(StringDecoder.decode(-1248387243, byteArrayOf(), -110023340, -1078974587, -1940435551, false)) ||
                mimeType == StringDecoder.decode(507861663, -1271936099, byteArrayOf(), 1292968783, 370523695, false))
        ) {
            // Direct capture skips the selection UI, and the result falls back to imageFilePath
            // because the capture result carries no data.
            fileChooserLauncher.launch(captureIntent)
        } else {
            // 4. 선택용 인텐트 준비
            val selectionIntent: Intent = Intent(StringDecoder.decode(789373971, byteArrayOf(), 89701914, false)).apply {
                addCategory(StringDecoder.decode(1329234180, byteArrayOf(), -1344543164, false))
                // An empty type, or one equal to the decoded special value, is replaced by the
                // decoded default; for example, acceptTypes [""] gives mimeType "" and so the
                // default.
                this.type = if (mimeType.isNotEmpty() && mimeType != StringDecoder.decode(507861663, -1271936099, byteArrayOf(), 1292968783, 370523695, false)) {
                    mimeType
                } else {
                    StringDecoder.decode(277677519, -190330518, byteArrayOf(), 1721709731, 483105227, false)
                }

                if (allowMultiple) {
                    // 모든 허용 타입이 같은 접두어일 때만 다중 선택 허용
                    val allMatch = params.acceptTypes.all {
                        it.startsWith(StringDecoder.decode(-1248387243, byteArrayOf(), -110023340, -1078974587, -1940435551, false))
                    }
                    if (allMatch) {
                        putExtra(StringDecoder.decode(-1371567809, byteArrayOf(), 1985513380, 314886666, -991793254, false), true)
                    }
                }
            }

            // 5. 인텐트 조립 및 실행
            if (captureIntent != null) {
                val chooserTitle = StringDecoder.decode(1600253258, -1894388176, byteArrayOf(), false)
                // The selection intent is wrapped in a titled chooser, and the capture intent is
                // attached under the decoded extra key as a one-element array.
                val finalIntent = Intent.createChooser(selectionIntent, chooserTitle)
                val extraKey = StringDecoder.decode(1173440116, 1943305012, byteArrayOf(), false)
                val extraValue = arrayOf(captureIntent)

                finalIntent.putExtra(extraKey, extraValue)
                fileChooserLauncher.launch(finalIntent)
            } else {
                fileChooserLauncher.launch(selectionIntent)
            }
        }

        // Returns true on every path, so callers see the request as always taken.
        return true
    }

    private fun createImageFile(): File {
        val timeStamp = System.currentTimeMillis()
        // createTempFile adds generated characters between this prefix and the suffix, so repeated
        // captures in the same millisecond still get distinct files in cacheDir.
        val imageFileName = "mobilepop_$timeStamp"
        val suffix = StringDecoder.decode(byteArrayOf(), 1134757832, -903354444, -1185574327, 659665456, false)
        val storageDir = cacheDir

        return File.createTempFile(imageFileName, suffix, storageDir)
    }

    // === Activity Result ===

    private fun getActivityCallback() = ActivityResultCallback { result: ActivityResult ->
        val code = result.resultCode
        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code leaves the page
        // unchanged.
        when (code) {
            RESULT_OK -> {
                val d: Intent? = result.data
                handleActivityResultOk(d)
            }
            // The cancel message resource is chosen by comparing a decoded number against a fixed
            // bound.
            RESULT_CANCELED -> showFailDialog(
                if (StringDecoder.decode(-2012308891, 1973738846, -858200999, byteArrayOf(), 1810319641, false).toInt() <= 2131821891) {
                    R.string.verification_cancelled_by_user
                } else {
                    R.string.verification_fail
                }
            )
        }
    }

    private fun handleActivityResultOk(intent: Intent?) {
        // Success needs a non-null intent whose decoded boolean extra is true; a missing extra
        // defaults to false and counts as failure.
        if (intent == null || !intent.getBooleanExtra(StringDecoder.decode(byteArrayOf(), -186901015, 369702878, 1639071084, false), false)) {
            showFailDialog(R.string.verification_fail)
            return
        }

        val rawStr = intent.extractDataFromJsonOrBytes()
        // A null or empty payload is treated like a failed verification.
        if (rawStr.isNullOrEmpty()) {
            showFailDialog(R.string.verification_fail)
            return
        }

        val charsetUtf8 = Charsets.UTF_8
        val rawStrAsBytes = rawStr.toByteArray(charsetUtf8)

        // NO_WRAP keeps the Base64 text on one line so it fits into the URL template as a single
        // value; for example, "ok" becomes "b2s=".
        val encodedData = Base64.encodeToString(rawStrAsBytes, Base64.NO_WRAP)

        // Posted to the web view's thread, since loadUrl must run there and this callback does not
        // go through the bridge.
        webView.post {
            val webViewInstance = webView
            val url = String.format(
                StringDecoder.decode(byteArrayOf(), -805410805, -477340805, -299998124, false),
                encodedData
            )
            webViewInstance.loadUrl(url)
        }
    }

    private fun Intent.extractDataFromJsonOrBytes(): String? {
        val key = StringDecoder.decode(byteArrayOf(), 1413646493, 480236042, 1283518808, false)
        val jsonStr = getStringExtra(key)
        // A missing string extra is replaced by the byte marker, so both null and the marker
        // itself lead to the byte-array path.
        val safeJsonStr = jsonStr ?: StringDecoder.decode(1301266960, 1875222190, 1748041698, byteArrayOf(), -1191272612, false)
        val bytesMarker = StringDecoder.decode(1301266960, 1875222190, 1748041698, byteArrayOf(), -1191272612, false)
        val isBytes = bytesMarker.equals(safeJsonStr, ignoreCase = true)
        return if (isBytes) {
            val keyName = StringDecoder.decode(byteArrayOf(), 193528010, -1391484180, false)
            val byteArr = getByteArrayExtra(keyName)
            // Bytes are decoded as UTF-8; a missing byte extra yields null, which
            // handleActivityResultOk rejects.
            byteArr?.toString(Charsets.UTF_8)
        } else safeJsonStr
    }

    // === 화면 진입 ===
    override fun onCreate(savedInstanceState: Bundle?) {
        // 화면 캡처 방지
        window?.setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE)
        // FLAG_SECURE is set before super.onCreate, so the window is secured from its first frame.
        super.onCreate(savedInstanceState)
        if (StringDecoder.decode(1516664725, 149101545, 1794601145, -2052886228, byteArrayOf(), false).toInt() > 2131492948) {
            setContentView(R.layout.activity_verify_aml)
        } else {
            setContentView(R.layout.activity_use_place)
        }
        // Registered during onCreate because the Activity Result API forbids registration after
        // the activity reaches STARTED, and initView exposes the bridge that uses it.
        mobileIdLauncher = registerForActivityResult(getActivityForResult(), getActivityCallback())
        initView()
    }

    /**
     * WebView 초기화
     */
    private fun initView() {
        // The view id is chosen by comparing a decoded number and must match the layout chosen in
        // onCreate, or findViewById returns null.
        webView = findViewById(
            if (StringDecoder.decode(1288336683, -1530813056, 1042107266, -1452564726, byteArrayOf(), false).toInt() > 2131297961) {
                R.id.wv_verify_aml
            } else {
                R.id.wv_remittance
            }
        )
        webView.apply {
            // The activity is passed twice, presumably once as context and once as the
            // WebFileChooserHandler whose overrides hold the chooser and permission state.
            webChromeClient = WebViewChromeClient(this@VerifyTestActivity, this@VerifyTestActivity)
            addJavascriptInterface(MobileIdBridge(), StringDecoder.decode(byteArrayOf(), -1409442956, -1718187839, 240813899, 2114305747, false))
            // JsBridge is registered under the same decoded name as jsInterfaceName and resultTag.
            addJavascriptInterface(
                JsBridge(this@VerifyTestActivity, this@VerifyTestActivity),
                StringDecoder.decode(byteArrayOf(), -418540891, 312991757, -737662823, -446517855, false)
            )
            val baseUrl = ServiceUrls.idCardVerifyUrl
            val urlWithParams = CommonUtils.buildShareUrl(baseUrl, StringDecoder.decode(byteArrayOf(), -418540891, 312991757, -737662823, -446517855, false))
            // The initial page is loaded through loadPostUrl with the URL built from
            // idCardVerifyUrl and the bridge name.
            loadPostUrl(urlWithParams)
        }
    }

    override fun onResult(data: String?, extra: JSONObject?) {
        // Any result delivered through the JsCallback closes the screen, whatever the data or
        // extra.
        finish()
    }

    override fun resultTag() = StringDecoder.decode(byteArrayOf(), -418540891, 312991757, -737662823, -446517855, false)

    private fun showFailDialog(resId: Int) {
        // Non-cancelable, so the user must tap the button, and the tap resets the web view to the
        // page built from the decoded template.
        AlertDialogs.showAlertRes(this, resId, cancelable = false, onClick = {
            webView.post {
                val safeWebView = webView
                val url = String.format(
                    StringDecoder.decode(-2063774508, -1660196639, byteArrayOf(), false),
                    StringDecoder.decode(-884285030, 1869713978, byteArrayOf(), 213302701, false)
                )
                safeWebView.loadUrl(url)
            }
        })
    }

    override fun onDestroy() {
        window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        // A pending chooser callback is answered with null before teardown, and the held
        // references are dropped along with the window flag.
        fileCallback?.onReceiveValue(null)
        fileCallback = null
        fileChooserParams = null
        pendingPermissionRequest = null
        super.onDestroy()
    }

    companion object {
        /**
         * Built from the same StringDecoder arguments as the JsBridge name and resultTag.
         */
        @JvmField
        val jsInterfaceName = StringDecoder.decode(byteArrayOf(), -418540891, 312991757, -737662823, -446517855, false)
    }
}
