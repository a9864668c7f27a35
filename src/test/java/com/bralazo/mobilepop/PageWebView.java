package com.bralazo.mobilepop;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The test host's web view (a Robolectric shadow of WebView, for tests that name it in their @Config): what a
 * device's web view does with the plain pages of the server stand-in. A page of the server's address that the app
 * loads (loadUrl) or posts (postUrl, which Robolectric's own web view drops) is fetched from the stand-in once the
 * main thread is free, as a web view loads in the background; the web view client sees the page start and finish; in between the page's script statements {@code bridge.method('text')}
 * call the app's JavaScript bridges, the one form of script that the stand-in's pages use. {@link #click} does what
 * tapping an element does: its onclick statements, or for a link the client's shouldOverrideUrlLoading and, unless
 * the client takes it, the load. A {@code javascript:} address that the app loads calls the page's functions; the
 * stand-in's are of one form, {@code function name(a) { location.href = '...' + encodeURIComponent(a) }}.
 * {@link #submit} types into a form's fields and posts it.
 */
@Implements(WebView.class)
public class PageWebView extends ShadowWebView {
    private static final Pattern STATEMENT =
            Pattern.compile("([A-Za-z_$][\\w$]*)\\.([A-Za-z_$][\\w$]*)\\(((?:\\s*'(?:[^'\\\\]|\\\\.)*'\\s*,?)*)\\s*\\)");
    private static final Pattern ARGUMENT = Pattern.compile("'((?:[^'\\\\]|\\\\.)*)'");
    private static final Pattern SCRIPT = Pattern.compile("<script>(.*?)</script>", Pattern.DOTALL);
    private static final Pattern FUNCTION = Pattern.compile(
            "function\\s+(\\w+)\\s*\\((\\w*)\\)\\s*\\{\\s*location\\.href\\s*=\\s*'([^']*)'(\\s*\\+\\s*encodeURIComponent\\(\\2\\))?");

    @RealObject
    private WebView view;

    /** The HTML of the last page loaded from the stand-in, and its address. */
    public String page = "";
    public String pageUrl;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (url.startsWith("javascript:")) {
                callFunctions(url.substring("javascript:".length()));
            } else {
                open(url, null);
            }
        });
    }

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        super.loadUrl(url, null);
        new Handler(Looper.getMainLooper()).post(() -> open(url, postData));
    }

    /** Taps the page's element of that id. */
    public PageWebView click(String id) {
        Matcher tag = Pattern.compile("<\\w+[^>]*\\bid=\"" + Pattern.quote(id) + "\"[^>]*>").matcher(page);
        if (!tag.find()) {
            throw new AssertionError("no element " + id + " on " + pageUrl + ":\n" + page);
        }
        String onclick = attribute(tag.group(), "onclick");
        String href = attribute(tag.group(), "href");
        if (onclick != null) {
            run(onclick);
        } else if (href != null) {
            String url = URI.create(pageUrl).resolve(href).toString();
            WebViewClient client = getWebViewClient();
            if (client == null || !client.shouldOverrideUrlLoading(view, url)) {
                view.loadUrl(url);
            }
        }
        return this;
    }

    /**
     * Types the values into the fields of the page's form and taps its button: the form's inputs (the hidden ones as
     * the page set them) are posted to its action.
     */
    public PageWebView submit(Map<String, String> typed) {
        Matcher form = Pattern.compile("<form[^>]*>(.*?)</form>", Pattern.DOTALL).matcher(page);
        if (!form.find()) {
            throw new AssertionError("no form on " + pageUrl + ":\n" + page);
        }
        StringBuilder body = new StringBuilder();
        Matcher input = Pattern.compile("<input[^>]*>").matcher(form.group(1));
        while (input.find()) {
            String name = attribute(input.group(), "name");
            String value = typed.containsKey(name) ? typed.get(name) : attribute(input.group(), "value");
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(name, StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8));
        }
        view.postUrl(URI.create(pageUrl).resolve(attribute(form.group(), "action")).toString(),
                body.toString().getBytes(StandardCharsets.UTF_8));
        return this;
    }

    private void open(String url, byte[] postData) {
        String server = System.getProperty("pop.server.url", "http://127.0.0.1:18080/").replaceAll("/+$", "");
        if (!url.startsWith(server + "/") && !url.startsWith(server + "?")) {
            return;
        }
        try {
            // the server's root with a query alone is asked for as "/?query", as a web view asks for it
            String address = url.startsWith(server + "?") ? server + "/" + url.substring(server.length()) : url;
            HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
            if (postData != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(postData);
                }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                page = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError("page " + url + " can't be loaded", e);
        }
        pageUrl = url;
        WebViewClient client = getWebViewClient();
        if (client != null) {
            client.onPageStarted(view, url, null);
        }
        Matcher script = SCRIPT.matcher(page);
        while (script.find()) {
            run(script.group(1));
        }
        if (client != null) {
            client.onPageFinished(view, url);
        }
    }

    /** Runs the bridge calls among the statements (others, such as function definitions, are left alone). */
    private void run(String statements) {
        Matcher m = STATEMENT.matcher(statements);
        while (m.find()) {
            Object bridge = getJavascriptInterface(m.group(1));
            if (bridge == null) {
                continue;
            }
            List<String> args = new ArrayList<>();
            Matcher a = ARGUMENT.matcher(m.group(3));
            while (a.find()) {
                args.add(a.group(1).replaceAll("\\\\(.)", "$1"));
            }
            invoke(bridge, m.group(2), args.toArray(new Object[0]));
        }
    }

    /** Calls of the page's functions ({@link #FUNCTION}): each goes where its function sends the page. */
    private void callFunctions(String statements) {
        Matcher call = Pattern.compile("(\\w+)\\(((?:\\s*'(?:[^'\\\\]|\\\\.)*'\\s*)?)\\)").matcher(statements);
        while (call.find()) {
            Matcher f = FUNCTION.matcher(page);
            while (f.find()) {
                if (f.group(1).equals(call.group(1))) {
                    Matcher a = ARGUMENT.matcher(call.group(2));
                    String arg = a.find() ? a.group(1).replaceAll("\\\\(.)", "$1") : "";
                    String href = f.group(3) + (f.group(4) == null ? "" : URLEncoder.encode(arg, StandardCharsets.UTF_8));
                    view.loadUrl(URI.create(pageUrl).resolve(href).toString());
                }
            }
        }
    }

    private static void invoke(Object bridge, String name, Object[] args) {
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length
                    && method.isAnnotationPresent(JavascriptInterface.class)) {
                try {
                    method.setAccessible(true); // a bridge may be a local class; the web view calls it all the same
                    method.invoke(bridge, args);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError("bridge call " + name + " failed", e);
                }
            }
        }
        throw new AssertionError("the bridge " + bridge.getClass().getName() + " has no " + name + "/" + args.length);
    }

    private static String attribute(String tag, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(tag);
        return m.find() ? m.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&") : null;
    }
}
