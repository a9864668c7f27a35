package com.eltetec.offerwall;

/**
 * Called when the offerwall asks its host to close it.
 */
public interface EltetecOfferwallReqCloseListener {
    void onReqClose();
}
