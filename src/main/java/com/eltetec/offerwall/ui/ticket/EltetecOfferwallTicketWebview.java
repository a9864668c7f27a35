/*
 * Shows a titled page in a WebView with JavaScript on and closes when the page navigates to one
 * custom address. onCreate reads the title, url and UserInfo from saved state or the Intent and
 * finishes if any is missing. setupWebView then sets the title in the theme color and loads the
 * url. The inner client sends every navigation through handleCustomUrl and calls the progress show
 * and dismiss methods on page start and finish.
 */
package com.eltetec.offerwall.ui.ticket;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.ui.StandardActivity;

public class EltetecOfferwallTicketWebview extends StandardActivity {

    private static final String TAG = EltetecOfferwallTicketWebview.class.getSimpleName();

    private String title;
    private String url;

    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title = null;
        url = null;

        // Saved state is checked before the Intent, so a recreated screen reloads the same page.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            url = savedInstanceState.getString("url");
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                title = intent.getStringExtra("title");
                url = intent.getStringExtra("url");
                userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
            }
        }

        // All three are required: title and userInfo feed setTicketTitle and url feeds loadUrl.
        // TextUtils.isEmpty treats an empty string the same as null.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url) || userInfo == null) {
            showToastRes(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
            finish();
            // Return after finish() so setupWebView never runs with missing values.
            return;
        }

        setContentView(getResources().getIdentifier("activity_eltetec_ticket_webview", "layout", getPackageName()));
        setupWebView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // title and url are written unconditionally because onCreate reads them back on
        // recreation.
        outState.putString("title", title);
        outState.putString("url", url);

        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
    }

    private void setupWebView() {
        setTicketTitle(userInfo.getViewInfo().getThemeColor(), title);

        WebView webView = (WebView) findViewById(getResources().getIdentifier("webview", "id", getPackageName()));
        webView.setHorizontalScrollBarEnabled(false);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new TicketWebViewClient());
        webView.loadUrl(url);
    }

    /**
     * Both shouldOverrideUrlLoading overloads are overridden because the WebView calls the
     * request-based one on newer platform levels and the string one on older ones. Both pass the
     * url to handleCustomUrl.
     */
    private class TicketWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Logger.debug(TAG, "shouldOverrideUrlLoading(N) : " + request.getUrl().toString());
            return handleCustomUrl(request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.debug(TAG, "shouldOverrideUrlLoading(N>) : " + url);
            return handleCustomUrl(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgress();
        }
    }

    private boolean handleCustomUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (url.equals("privacyokay://")) {
            setResult(RESULT_OK);
            finish();
            return true;
        }

        return false;
    }

}
