// Stand-in for TedPermission's headless activity (io.github.ParkSangGwon:tedpermission), which the registry does not serve.
// It makes the platform's permission request for the permissions that PermissionBuilder.check() found missing,
// shows the denied message (with a way to the app's settings) when some are refused, and reports to the listener.
// The manifest must declare it, with a translucent theme:
//   <activity android:name="com.gun0912.tedpermission.TedPermissionActivity"
//             android:theme="@android:style/Theme.Translucent.NoTitleBar" android:exported="false"/>
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class TedPermissionActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "ted_permissions";
    static final String EXTRA_DENIED_MESSAGE = "ted_denied_message";
    static final String EXTRA_REQUEST_ID = "ted_request_id";

    private static final int REQUEST_CODE = 10;
    private static final SparseArray<PermissionListener> listeners = new SparseArray<>();
    private static int nextRequestId = 1;

    private int requestId;

    // Listeners cannot travel in an Intent, so the activity finds them here by request id.
    static synchronized int register(PermissionListener listener) {
        int id = nextRequestId++;
        listeners.put(id, listener);
        return id;
    }

    private static synchronized PermissionListener take(int id) {
        PermissionListener listener = listeners.get(id);
        listeners.remove(id);
        return listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getIntExtra(EXTRA_REQUEST_ID, 0);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (savedInstanceState != null) {
            // Recreated while the request is on screen: the platform still delivers its result here.
            return;
        }
        if (permissions == null || permissions.length == 0) {
            finishAndReport(new ArrayList<String>());
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        final ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        CharSequence deniedMessage = getIntent().getCharSequenceExtra(EXTRA_DENIED_MESSAGE);
        if (denied.isEmpty() || TextUtils.isEmpty(deniedMessage)) {
            finishAndReport(denied);
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(deniedMessage)
                .setCancelable(false)
                .setNegativeButton("닫기", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishAndReport(denied);
                    }
                })
                .setPositiveButton("설정", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null));
                        settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(settings);
                        finishAndReport(denied);
                    }
                })
                .show();
    }

    private void finishAndReport(List<String> denied) {
        PermissionListener target = take(requestId);
        finish();
        if (target == null) {
            return;
        }
        if (denied.isEmpty()) {
            target.onPermissionGranted();
        } else {
            target.onPermissionDenied(denied);
        }
    }
}
