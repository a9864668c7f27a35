package com.telsarix.v3mobileplus.interfaces;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Patterns;

/**
 * Version gates of the antivirus app's features: each "lower version" check compares the installed
 * com.telsarix.v3mobileplus's version code with the first version that has the feature.
 * An app that is not installed is not "lower": the install checks report that case.
 */
public class Utils {
    private static final String V3MOBILEPLUS_PACKAGENAME = "com.telsarix.v3mobileplus";
    /** Root check, options elements and the "isInstalled" key of threat-app data. */
    private static final int VERSION_ROOTCHECK = 2200;
    /** Device information and the root check repeated at an interval. */
    private static final int VERSION_DEVICEINFO_INTERVAL_RC = 2300;
    /** The secure view's device id. */
    private static final int VERSION_SECURE_VIEW = 2300;

    public boolean isV3MPLowerVersion(Context context) {
        return isV3MPLowerVersion(context, VERSION_ROOTCHECK);
    }

    public boolean isV3MPLowerVersion(Context context, int minVersion) {
        long installed = installedVersion(context);
        return installed >= 0 && installed < minVersion;
    }

    public boolean isV3MPLowerVersionForDeviceInfoAndIntervalRC(Context context) {
        return isV3MPLowerVersion(context, VERSION_DEVICEINFO_INTERVAL_RC);
    }

    public boolean isV3MPLowerVersionForSecureView(Context context) {
        return isV3MPLowerVersion(context, VERSION_SECURE_VIEW);
    }

    public static boolean isValidEmail(String email) {
        return email != null && !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** The installed app's version code, or -1 when it is not installed. */
    private long installedVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(V3MOBILEPLUS_PACKAGENAME, 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (Exception e) {
            return -1;
        }
    }
}
