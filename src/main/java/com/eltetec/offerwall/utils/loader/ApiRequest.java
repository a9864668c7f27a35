package com.eltetec.offerwall.utils.loader;

import android.content.Context;
import android.text.TextUtils;

import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.utils.loader.volley.AuthFailureError;
import com.eltetec.offerwall.utils.loader.volley.DefaultRetryPolicy;
import com.eltetec.offerwall.utils.loader.volley.NetworkError;
import com.eltetec.offerwall.utils.loader.volley.NoConnectionError;
import com.eltetec.offerwall.utils.loader.volley.ParseError;
import com.eltetec.offerwall.utils.loader.volley.Request;
import com.eltetec.offerwall.utils.loader.volley.RequestQueue;
import com.eltetec.offerwall.utils.loader.volley.Response;
import com.eltetec.offerwall.utils.loader.volley.RetryPolicy;
import com.eltetec.offerwall.utils.loader.volley.ServerError;
import com.eltetec.offerwall.utils.loader.volley.TimeoutError;
import com.eltetec.offerwall.utils.loader.volley.VolleyError;
import com.eltetec.offerwall.utils.loader.volley.toolbox.ImageLoader;
import com.eltetec.offerwall.utils.loader.volley.toolbox.StringRequest;
import com.eltetec.offerwall.utils.loader.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class ApiRequest {

	private static final String TAG = "g";

	private static final String BASE_URL = "https://ssl.offerwall.example/";

	private static final int DEFAULT_TIMEOUT_MS = 10 * 1000;

	private int maxRetries;
	private float backoffMultiplier;
	private int timeoutMs;
	private RequestQueue requestQueue = null;
	private final ResponseListener listener;
	private final Context context;
	private ImageLoader imageRequest;
	private String url;
	private int method;
	private Map<String, String> params = new HashMap<>();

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
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context);
		}
		return requestQueue;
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
			@Override
			public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
				// the given policy is replaced by one built from this request's settings
				return super.setRetryPolicy(
						new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));
			}

			@Override
			protected Map<String, String> getParams() {
				if (ApiRequest.this.getParams() != null) {
					Logger.info(TAG, "params : " + ApiRequest.this.getParams());
				} else {
					Logger.info(TAG, "params null");
				}
				return ApiRequest.this.getParams();
			}
		};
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

	public ImageLoader getImageRequest(Context context) {
		getRequestQueue(context);
		if (imageRequest == null) {
			imageRequest = new ImageLoader(requestQueue, new BitmapLruCache());
		}
		return imageRequest;
	}

	private Map<String, String> getParams() {
		return params;
	}


	public <T> void enqueue(Context context, Request<T> request) {
		request.setTag(TAG);
		getRequestQueue(context).add(request);
	}



	public void setPath(String path) {
		this.url = BASE_URL + path + ".pin";
	}

	private String getUrl() {
		return url;
	}

	public void cancelAll(Context context, Object tag) {
		if (requestQueue != null) {
			requestQueue.cancelAll(tag);
		}
	}

	public void setMethod(int method) {
		this.method = method;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	void setParams(Map<String, String> params) {
		this.params = params;
	}

}
