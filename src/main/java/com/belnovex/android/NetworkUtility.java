package com.belnovex.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP for the BelnoVex SDK: form POSTs answered with JSON, and image downloads.
 * The work runs on a background thread; the listeners are called on the main thread.
 */
public class NetworkUtility {

    /** Answer of a BelnoVex request: the server's code and message, and its whole JSON answer. */
    public interface ObjectListener {
        void onComplete(String code, String message, JSONObject data);

        void onError(String code, String message);
    }

    /** Answer of an image download. */
    public interface NetworkBitmapListener {
        void onComplete(String code, String message, Bitmap bitmap);

        void onError(String code, String message);
    }

    // Codes that the server sends for a request it carried out.
    static final String CODE_SUCCESS = "200";
    static final String CODE_SUCCESS_UPDATED = "201";

    // Codes made by the SDK itself; any other code comes from the server.
    static final String CODE_NOT_CONFIGURED = "-100";
    static final String CODE_INVALID_PARAMETER = "-101";
    static final String CODE_NOT_REGISTERED = "-102";
    static final String CODE_NETWORK_ERROR = "-103";
    static final String CODE_INVALID_RESPONSE = "-104";

    private static final int TIMEOUT_MILLIS = 10000;
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);

    private NetworkUtility() {
    }

    /** POSTs the parameters as a form to the URL and reports the JSON answer. */
    static void post(final String url, final Map<String, String> params, final ObjectListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    byte[] body = formEncode(params).getBytes(StandardCharsets.UTF_8);
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TIMEOUT_MILLIS);
                    connection.setReadTimeout(TIMEOUT_MILLIS);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    connection.setRequestProperty("Accept", "application/json");
                    connection.setFixedLengthStreamingMode(body.length);
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(body);
                    } finally {
                        out.close();
                    }

                    int status = connection.getResponseCode();
                    InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                    String text = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
                    JSONObject json;
                    try {
                        json = new JSONObject(text);
                    } catch (JSONException e) {
                        if (status >= 200 && status < 300) {
                            reportError(listener, CODE_INVALID_RESPONSE, "응답 형식이 올바르지 않습니다: " + e.getMessage());
                        } else {
                            reportError(listener, String.valueOf(status), nonNull(connection.getResponseMessage()));
                        }
                        return;
                    }
                    String code = json.optString("code", String.valueOf(status));
                    String message = json.optString("message", "");
                    if (status >= 200 && status < 300
                            && (CODE_SUCCESS.equals(code) || CODE_SUCCESS_UPDATED.equals(code))) {
                        reportComplete(listener, code, message, json);
                    } else {
                        reportError(listener, code, message);
                    }
                } catch (IOException | RuntimeException e) {
                    reportError(listener, CODE_NETWORK_ERROR, "네트워크 오류: " + e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /** Downloads the image at the URL and reports it decoded. */
    static void getBitmap(final String url, final NetworkBitmapListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TIMEOUT_MILLIS);
                    connection.setReadTimeout(TIMEOUT_MILLIS);
                    int status = connection.getResponseCode();
                    if (status < 200 || status >= 300) {
                        reportBitmapError(listener, String.valueOf(status), nonNull(connection.getResponseMessage()));
                        return;
                    }
                    byte[] data = readAll(connection.getInputStream());
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap == null) {
                        reportBitmapError(listener, CODE_INVALID_RESPONSE, "이미지를 읽을 수 없습니다: " + url);
                        return;
                    }
                    final String code = String.valueOf(status);
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onComplete(code, "", bitmap);
                            }
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    reportBitmapError(listener, CODE_NETWORK_ERROR, "네트워크 오류: " + e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    static void reportComplete(final ObjectListener listener, final String code, final String message, final JSONObject data) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(code, message, data);
                }
            }
        });
    }

    static void reportError(final ObjectListener listener, final String code, final String message) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }

    static void reportBitmapError(final NetworkBitmapListener listener, final String code, final String message) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }

    private static void runOnMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static String formEncode(Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(nonNull(entry.getValue()), "UTF-8"));
        }
        return form.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static String nonNull(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
