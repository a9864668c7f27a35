package com.eltetec.offerwall.utils.point;

/**
 * Receives the ad points of a publisher.
 */
public interface EltetecAdPointListener {
    void onReceivePoint(EltetecAdPointInfo adPointInfo);
}
