package com.eltetec.offerwall.task;

/**
 * Result of a runtime permission request made by StandardActivity.
 */
public interface PermissionListener2 {
    void onAccepted();

    void onDenied();
}
