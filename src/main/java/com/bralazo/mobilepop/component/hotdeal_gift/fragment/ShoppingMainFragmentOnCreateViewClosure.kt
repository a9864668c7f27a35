/*
 * Routes a WebView's camera permission requests and file-chooser requests to the owning
 * ShoppingMainFragment when the platform passes non-null arguments, and otherwise falls back to
 * the base WebViewChromeClient behavior. The constructor applies !! to the activity, so passing a
 * null activity throws NullPointerException at construction.
 */
package com.bralazo.mobilepop.component.hotdeal_gift.fragment

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import unnamed.WebViewChromeClient
import unnamed.StringDecoder

/**
 * 일반 WebView 의 WebChromeClient
 *  - 카메라 접근 허용, <input type=file> 파일 업로드
 */
class ShoppingMainFragmentOnCreateViewClosure(private val fragment: ShoppingMainFragment,
                                              activity: FragmentActivity?
) : WebViewChromeClient(activity!!) {

    // 카메라 접근 확인
    override fun onPermissionRequest(request: PermissionRequest?) {
        if (request != null) {
            // The parsed integer is thrown away; only an exception from decoding or parsing could
            // change the flow here.
            Integer.parseInt(StringDecoder.decodeBytesSecond(-185766642, byteArrayOf(62), 2038082070, 831657220, -1413215621, false))

            fragment.checkAndRequestCameraPermissionForWebView(request)
        } else {
            super.onPermissionRequest(request)
        }
    }

    // 파일 업로드 기능
    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        // WebView 측으로부터 파일 선택을 위한 콜백과 파라미터를 받았을 때
        if (filePathCallback != null && fileChooserParams != null) {
            // The returned Boolean tells the WebView whether a chooser is being shown; under the
            // WebChromeClient contract, returning true means filePathCallback must later receive a
            // value.
            return fragment.showFileChooserForWebView(filePathCallback, fileChooserParams)
        } else {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }
}
