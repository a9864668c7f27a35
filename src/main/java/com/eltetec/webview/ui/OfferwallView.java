package com.eltetec.webview.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.webview.model.Constants;
import com.eltetec.webview.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The web offerwall: a WebView that posts the user's parameters to the offerwall
 * server's page (webview.pin). Web links stay in the view, other schemes (stores, apps)
 * are handed to the system; the page closes the offerwall through the script object
 * "EltetecWebview" (close()).
 */
public class OfferwallView {
    private static final String TAG = "OfferwallView";

    private final Context context;
    private final UserInfo userInfo;
    private final EltetecWebviewFinishListener finishListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private View rootView;
    private WebView webView;
    private View progressView;

    public OfferwallView(Context context, UserInfo userInfo, EltetecWebviewFinishListener finishListener) {
        this.context = context;
        this.userInfo = userInfo;
        this.finishListener = finishListener;
    }

    private int id(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public View getView() {
        if (rootView != null) {
            return rootView;
        }
        rootView = LayoutInflater.from(context).inflate(
                context.getResources().getIdentifier("activity_eltetec_webview_container", "layout", context.getPackageName()), null, false);
        webView = (WebView) rootView.findViewById(id("eltetec_webview"));
        progressView = rootView.findViewById(id("layout_progress"));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(new PageBridge(), "EltetecWebview");
        webView.setWebViewClient(new OfferwallClient());

        webView.postUrl(Constants.BASE_URL + "webview.pin", formData(userInfo.toRequestMap(context)));
        return rootView;
    }

    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

    private byte[] formData(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (sb.length() > 0) {
                        sb.append('&');
                    }
                    sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sb.toString().getBytes();
    }

    private boolean openOutside(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = url.startsWith("intent:") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME) : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (url.startsWith("intent:")) {
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.error(TAG, "openOutside : " + url + ", " + e);
        }
        return true;
    }

    private class OfferwallClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return openOutside(request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return openOutside(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressView.setVisibility(View.GONE);
        }
    }

    private class PageBridge {
        @JavascriptInterface
        public void close() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                }
            });
        }
    }
}
