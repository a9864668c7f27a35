package com.bralazo.mobilepop;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Robolectric's web view (which loads no page) that also keeps what the app posts to a page (postUrl), and a
 * browser's part for the tests: it posts that form to the server stand-in and, when the page answers with a
 * redirect to the app's scheme, hands the address to the web view's client as the web view would.
 */
@Implements(WebView.class)
public class PostingWebView extends ShadowWebView {
    @RealObject
    private WebView view;
    public String postedUrl;
    public byte[] postedData;

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        postedUrl = url;
        postedData = postData;
    }

    /** The page sends the web view to an address (a link or a redirect), which the web view's client sees first. */
    public boolean follow(String url) {
        return getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    /** Posts the form the app posted last; returns the page (an HTML or JSON body). */
    public String submit() throws Exception {
        return post(postedUrl, new String(postedData, StandardCharsets.UTF_8));
    }

    /** Posts a form to a page as the web view would, following the page's redirect to the app's scheme. */
    public String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        String location = c.getHeaderField("Location");
        if (c.getResponseCode() == 302 && location != null) {
            follow(location);
            return location;
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
