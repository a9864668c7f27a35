/*
 * Passes WebView permission requests and file-chooser requests from the external-charge page to
 * its ExternalChargeFragment, and falls back to the base WebViewChromeClient when the platform
 * passes nulls.
 */
package com.bralazo.mobilepop.component.more.fragment

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import unnamed.StringDecoder
import unnamed.WebViewChromeClient

/**
 * 외부충전 WebView용 커스텀 WebChromeClient
 * 카메라 권한 요청 처리
 */
class ExternalChargeWebChromeClient(
    private val fragment: ExternalChargeFragment,
    activity: FragmentActivity
) : WebViewChromeClient(activity) {
    
    /**
     * A null request goes to the base class; otherwise the fragment's camera-permission check
     * handles it.
     */
    override fun onPermissionRequest(request: PermissionRequest?) {
        if (request == null) {
            super.onPermissionRequest(request)
            return
        }
        
        StringDecoder.decodeString(303980310, 1646600533, -2064285845, -1771728610, byteArrayOf(-20), false).toInt()
        fragment.checkAndRequestCameraPermissionForWebView(request)
    }
    
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // Without a callback or parameters there is nothing to deliver a selection to, so the base
        // class handles the call.
        if (filePathCallback == null || fileChooserParams == null) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
        
        // The fragment's Boolean is returned unchanged; under WebChromeClient's contract, true
        // means the callback will be invoked later.
        return fragment.showFileChooserForWebView(filePathCallback, fileChooserParams)
    }
}
