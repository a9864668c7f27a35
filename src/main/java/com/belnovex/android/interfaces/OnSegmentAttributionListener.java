/*
 * Callback interface that passes a failure message to its implementer.
 */
package com.belnovex.android.interfaces;

public interface OnSegmentAttributionListener {
    void onFailed(String message);
}
