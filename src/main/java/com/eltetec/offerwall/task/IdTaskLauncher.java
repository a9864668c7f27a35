package com.eltetec.offerwall.task;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.eltetec.offerwall.common.user.IdTask;
import com.eltetec.offerwall.common.user.IdTaskResultListener;

/**
 * Starts an IdTask once the phone permission the offerwall asks for is granted.
 */
public class IdTaskLauncher {
    private final Context context;
    private final IdTaskResultListener listener;

    public IdTaskLauncher(Context context, IdTaskResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean isAvailable() {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public void startIdTask(IdTaskResultListener resultListener) {
        new IdTask(context, resultListener);
    }

    public void startDefaultIdTask() {
        new IdTask(context, listener);
    }
}
