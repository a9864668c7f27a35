// Stand-in for TedPermission's entry point (io.github.ParkSangGwon:tedpermission-normal), which the registry does not serve.
package com.gun0912.tedpermission.normal;

import android.content.Context;

import com.gun0912.tedpermission.PermissionBuilder;

public class TedPermission {

    public static Builder create() {
        return new Builder(null);
    }

    /** The older entry point: asks from the given context (the running application when it is null). */
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder extends PermissionBuilder<Builder> {
        private Builder(Context context) {
            this.context = context;
        }

        public void check() {
            checkPermissions();
        }
    }
}
