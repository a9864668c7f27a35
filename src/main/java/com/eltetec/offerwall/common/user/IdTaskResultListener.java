package com.eltetec.offerwall.common.user;

/**
 * Result of an IdTask.
 */
public interface IdTaskResultListener {
    void onSuccess();

    void onFailure();
}
