package unnamed

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

/**
 * 앱 WebView 공통 WebChromeClient
 * - WebFileChooserHandler 가 있으면 <input type=file> 파일 선택과 카메라 권한 요청을 handler 에 맡김
 * - registerLauncher() 로 ActivityResultLauncher 가 등록되어 있으면 시스템 파일 선택기로 파일을 받음
 *
 * @param context WebView 를 띄운 Activity
 * @param fileChooserHandler 파일 선택/권한 처리를 맡을 화면 (없으면 null)
 */
open class WebViewChromeClient @JvmOverloads constructor(
    val context: Context,
    val fileChooserHandler: WebFileChooserHandler? = null
) : WebChromeClient() {

    // 파일 선택기 호출용 launcher (registerLauncher 로 등록)
    private var fileChooserLauncher: ActivityResultLauncher<Intent>? = null

    // 파일 선택 결과를 기다리는 WebView 콜백
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * 파일 선택기를 띄울 launcher 등록
     */
    fun registerLauncher(launcher: ActivityResultLauncher<Intent>) {
        fileChooserLauncher = launcher
    }

    /**
     * 파일 선택기 결과를 WebView 로 전달하는 콜백 (registerForActivityResult 에 넘김)
     */
    fun launcherContract(): ActivityResultCallback<ActivityResult> = ActivityResultCallback { result ->
        filePathCallback?.onReceiveValue(FileChooserParams.parseResult(result.resultCode, result.data))
        filePathCallback = null
    }

    /**
     * WebView 의 카메라 등 권한 요청
     * - handler 가 있으면 요청을 넘기고 카메라 권한을 요청함 (결과는 handler 의 launcher 에서 grant/deny)
     * - 그 외에는 거부
     */
    override fun onPermissionRequest(request: PermissionRequest?) {
        val handler = fileChooserHandler
        if (handler != null && request != null) {
            handler.onPermissionRequest(request)
            val launcher = handler.getFileLauncher()
            if (launcher != null) {
                launcher.launch(Manifest.permission.CAMERA)
            } else {
                request.deny()
            }
            return
        }
        request?.deny()
    }

    /**
     * <input type=file> 파일 선택
     * - handler 가 있으면 권한이 있을 때 바로 파일 선택기를 띄우고, 없으면 권한 요청 후 handler 가 띄움
     * - launcher 가 등록되어 있으면 시스템 파일 선택기를 띄움
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        val handler = fileChooserHandler
        if (handler != null && filePathCallback != null && fileChooserParams != null) {
            handler.handleFileChooser(filePathCallback)
            if (handler.isFileChooserEnabled()) {
                return handler.showFileChooser(filePathCallback, fileChooserParams)
            }
            val launcher = handler.getFileLauncher() ?: return false
            handler.onFileChooserParams(fileChooserParams)
            launcher.launch(Manifest.permission.CAMERA)
            return true
        }

        val launcher = fileChooserLauncher
        if (launcher != null && filePathCallback != null && fileChooserParams != null) {
            this.filePathCallback?.onReceiveValue(null)
            this.filePathCallback = filePathCallback
            return try {
                launcher.launch(fileChooserParams.createIntent())
                true
            } catch (e: ActivityNotFoundException) {
                this.filePathCallback = null
                false
            }
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }
}
