// Stand-in for TedPermission's listener (io.github.ParkSangGwon:tedpermission), which the registry does not serve.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
