/*
 * Sets out what a WebView's file-chooser and permission handling must provide. It reports whether
 * choosing files is enabled and takes the chooser params and the ValueCallback that receives the
 * chosen Uris. It also answers PermissionRequests and returns the ActivityResultLaunchers for an
 * Intent picker and a String-input picker.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResultLauncher

interface WebFileChooserHandler {

    /**
     * FileChooser 확인
     */
    fun isFileChooserEnabled(): Boolean

    /**
     * 파일 선택기 호출 컨트롤
     */
    fun showFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean

    fun onFileChooserParams(fileChooserParams: WebChromeClient.FileChooserParams?)

    /**
     * 파일 업로드 처리
     */
    fun handleFileChooser(filePathCallback: ValueCallback<Array<Uri>>?)

    /**
     * WebView에 대한 권한 요청을 처리
     */
    fun onPermissionRequest(request: PermissionRequest?)

    /**
     * ActivityResultLauncher 반환
     */
    fun getActivityLauncher(): ActivityResultLauncher<Intent>?

    /**
     * ActivityResultLauncher 반환
     */
    fun getFileLauncher(): ActivityResultLauncher<String>?
}
