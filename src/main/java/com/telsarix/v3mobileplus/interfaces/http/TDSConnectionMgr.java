package com.telsarix.v3mobileplus.interfaces.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Verifies with the TDS server the auth token that the antivirus app attached to a root-check result.
 * The answer is a result code: "0" verified, "-2" integrity failure, "-4" licence failure,
 * "-2004"/"-2008"/"-2009"/"-2011" token rejected. The server's address is the system property
 * {@value #URL_PROPERTY}; when it is unset or the server cannot be reached the answer is "-1",
 * and the caller falls back to its own integrity check.
 */
public class TDSConnectionMgr {
    public static final String URL_PROPERTY = "telsarix.tds.url";
    static final String RESULT_UNAVAILABLE = "-1";
    private static final int TIMEOUT_MS = 10 * 1000;

    public interface TDSConnectionCallback {
        void onTDSResult(String data);
    }

    /** Posts the token to the TDS server on a worker thread; the callback runs on the main thread. */
    public void reuqestTdsAuth(final String authToken, final TDSConnectionCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = request(authToken);
                if (callback != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onTDSResult(result);
                        }
                    });
                }
            }
        }, "TDSConnectionMgr").start();
    }

    private String request(String authToken) {
        String address = System.getProperty(URL_PROPERTY);
        if (address == null || address.trim().isEmpty() || authToken == null) {
            return RESULT_UNAVAILABLE;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(address.trim()).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            byte[] body = ("auth=" + URLEncoder.encode(authToken, "UTF-8")).getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return RESULT_UNAVAILABLE;
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] b = new byte[1024];
                int n;
                while ((n = in.read(b)) != -1) {
                    buf.write(b, 0, n);
                }
            }
            String result = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
            return result.isEmpty() ? RESULT_UNAVAILABLE : result;
        } catch (Exception e) {
            return RESULT_UNAVAILABLE;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
