/*
 * Sends HTTP string requests through one Volley queue that all instances share, and passes the
 * response body or an error message to a ResponseListener. A caller sets the path or URL, the
 * method, the params and the retry settings, then calls execute. Execute reads these settings when
 * it builds the request. Each request is tagged with its URL so that cancelAll can remove it, and
 * the same queue also backs an image loader that is created on first use.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;
import android.text.TextUtils;

import com.eltetec.offerwall.common.log.Logger;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eltetec.offerwall.utils.loader.network.image.ImageLoadRequest;

import java.util.HashMap;
import java.util.Map;

public class ApiRequest {

	/**
	 * Used as the log tag, and as the request tag when no URL tag is given.
	 */
	private static final String TAG = "g";

	// the ad server's address; the system property eltetec.offerwall.url points it elsewhere
	private static final String BASE_URL = System.getProperty("eltetec.offerwall.url", "https://ssl.offerwall.example/");

	private static final int DEFAULT_TIMEOUT_MS = 10 * 1000;

	private int maxRetries;
	private float backoffMultiplier;
	private int timeoutMs;
	/**
	 * Static, so every ApiRequest shares this queue; it is created on first use.
	 */
	private static RequestQueue requestQueue = null;
	private final ResponseListener listener;
	private final Context context;
	private ImageLoadRequest imageRequest;
	private String url;
	private int method;
	private Map<String, String> params = new HashMap<>();

	/**
	 * By default a failed request is not sent again, because maxRetries starts at zero;
	 * setMaxRetries changes this.
	 */
	public ApiRequest(Context context, ResponseListener listener) {
		this.context = context;
		this.listener = listener;
		// POST
		this.method = 1;
		this.timeoutMs = DEFAULT_TIMEOUT_MS;
		this.maxRetries = 0;
		this.backoffMultiplier = 1f;
	}

	private RequestQueue getRequestQueue(Context context) {
		// Locking on the class means only one queue is ever created. It is built from the
		// application context, so it does not hold a caller's Activity.
		synchronized (ApiRequest.class) {
			if (requestQueue == null) {
				requestQueue = Volley.newRequestQueue(context.getApplicationContext());
			}
			return requestQueue;
		}
	}

	public void setTimeoutMs(int timeoutMs) {
		this.timeoutMs = timeoutMs;
	}

	public void execute() {
		StringRequest request = new StringRequest(method, getUrl(),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						listener.onResponse(response);
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Each of the listed Volley error types gives the same message and code 0,
						// and any other error gives an empty message.
						String msg = "";
						if (error instanceof AuthFailureError || error instanceof NetworkError ||
								error instanceof ParseError ||
								error instanceof TimeoutError || error instanceof NoConnectionError
								||
								error instanceof ServerError) {
							msg = "TimeoutError";
						}
						Logger.info(TAG, msg);
						listener.onError(0, msg);
					}
				}) {
			// Volley's Request constructor installs a default retry policy, so this override
			// applies the timeout, retries and multiplier of this ApiRequest at that point.
			@Override
			public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
				// the given policy is replaced by one built from this request's settings
				return super.setRetryPolicy(
						new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));
			}

			@Override
			protected Map<String, String> getParams() {
				// Volley asks for these only for POST or PUT bodies.
				if (ApiRequest.this.getParams() != null) {
					Logger.info(TAG, "params : " + ApiRequest.this.getParams());
				} else {
					Logger.info(TAG, "params null");
				}
				return ApiRequest.this.getParams();
			}
		};
		// Tagging with the URL lets cancelAll(context, url) drop the pending requests for that
		// address.
		enqueueWithTag(context, request, getUrl());
	}

	private <T> void enqueueWithTag(Context context, Request<T> request, String tag) {
		if (TextUtils.isEmpty(tag)) {
			tag = TAG;
		}
		request.setTag(tag);
		getRequestQueue(context).add(request);
	}

	public void setMaxRetries(int maxRetries) {
		this.maxRetries = maxRetries;
	}

	public void setBackoffMultiplier(float backoffMultiplier) {
		this.backoffMultiplier = backoffMultiplier;
	}

	public ImageLoadRequest getImageLoader(Context context) {
		// Makes sure the static queue exists before it is handed to the image loader.
		getRequestQueue(context);
		if (imageRequest == null) {
			imageRequest = new ImageLoadRequest(requestQueue, new BitmapLruCache());
		}
		return imageRequest;
	}

	private Map<String, String> getParams() {
		return params;
	}


	/**
	 * Requests queued here share the fixed tag, so cancelAll(context, TAG) cancels all of them
	 * together.
	 */
	public <T> void enqueue(Context context, Request<T> request) {
		request.setTag(TAG);
		getRequestQueue(context).add(request);
	}



	public void setPath(String path) {
		// For example, setPath("offers") gives BASE_URL followed by "offers.pin".
		this.url = BASE_URL + path + ".pin";
	}

	private String getUrl() {
		return url;
	}

	public void cancelAll(Context context, Object tag) {
		// If no request has been queued yet, there is nothing to cancel.
		if (requestQueue != null) {
			requestQueue.cancelAll(tag);
		}
	}

	public void setMethod(int method) {
		this.method = method;
	}

	/**
	 * Replaces any URL that setPath built; whichever of the two is called last wins.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	void setParams(Map<String, String> params) {
		this.params = params;
	}

}
