/*
 * Receives a request's raw response body, or its error code and message.
 */
package com.eltetec.offerwall.utils.loader;

public interface ResponseListener {
	public void onResponse(String response);
	public void onError(int code, String msg);
}
