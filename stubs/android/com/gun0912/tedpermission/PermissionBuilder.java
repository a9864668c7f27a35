// Stand-in for TedPermission's builder (io.github.ParkSangGwon:tedpermission), which the registry does not serve.
// check() reports at once when every permission is already granted; otherwise it asks through the platform's
// own permission request, made by the headless TedPermissionActivity, and reports what the user answered.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public abstract class PermissionBuilder<T extends PermissionBuilder> {
    private PermissionListener listener;
    private String[] permissions;
    private CharSequence deniedMessage;
    private int deniedMessageRes;
    protected Context context;

    @SuppressWarnings("unchecked")
    public T setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setPermissions(String... permissions) {
        this.permissions = permissions;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setDeniedMessage(CharSequence deniedMessage) {
        this.deniedMessage = deniedMessage;
        this.deniedMessageRes = 0;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setDeniedMessage(int stringRes) {
        this.deniedMessageRes = stringRes;
        this.deniedMessage = null;
        return (T) this;
    }

    protected void checkPermissions() {
        if (listener == null) {
            throw new IllegalStateException("You must setPermissionListener() on TedPermission");
        }
        if (permissions == null || permissions.length == 0) {
            throw new IllegalStateException("You must setPermissions() on TedPermission");
        }
        // TedPermission finds the app through its own start-up provider; the stand-in asks the running process.
        Context ctx = context != null ? context : ActivityThread.currentApplication();
        if (ctx == null) {
            throw new IllegalStateException("No application is running yet: permissions cannot be checked");
        }

        ArrayList<String> notGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(ctx, permission) != PackageManager.PERMISSION_GRANTED) {
                notGranted.add(permission);
            }
        }
        if (notGranted.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }

        CharSequence message = deniedMessageRes != 0 ? ctx.getText(deniedMessageRes) : deniedMessage;
        Intent intent = new Intent(ctx, TedPermissionActivity.class);
        intent.putExtra(TedPermissionActivity.EXTRA_PERMISSIONS, notGranted.toArray(new String[0]));
        intent.putExtra(TedPermissionActivity.EXTRA_DENIED_MESSAGE, message);
        intent.putExtra(TedPermissionActivity.EXTRA_REQUEST_ID, TedPermissionActivity.register(listener));
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }
}
