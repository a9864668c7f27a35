package com.telsarix.v3mobileplus.interfaces.installer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Whether the antivirus app is installed and usable, and opening a store to install it:
 * Google Play through a market:// or https:// link, or one of the Korean stores
 * (ONE store, formerly T store; KT olleh market; LG U+ store) on its page for the app.
 */
public class ProductInstaller {
    private static final String V3MOBILEPLUS_PACKAGENAME = "com.telsarix.v3mobileplus";
    private static final String ONESTORE_PACKAGENAME = "com.skt.skaf.A000Z00040";
    private static final String OLLEH_MARKET_PACKAGENAME = "com.kt.olleh.storefront";
    private static final String LGUPLUS_STORE_PACKAGENAME = "com.lguplus.appstore";
    private static final int SUCCESS = 0;
    private static final int ERR_NOT_INSTALLED = 101;

    /** Installed. */
    public static boolean isInstallationProduct(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Installed, enabled and not in the stopped state (a stopped app must be woken by starting it). */
    public static boolean isUsableProduct(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return info.enabled && (info.flags & ApplicationInfo.FLAG_STOPPED) == 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the install link; throws ActivityNotFoundException when nothing can open it. */
    public static int startOpenMarketInstaller(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return SUCCESS;
    }

    public static int installTStore(Context context) {
        return openStore(context, ONESTORE_PACKAGENAME);
    }

    public static void installOneStore(Context context) {
        if (openStore(context, ONESTORE_PACKAGENAME) != SUCCESS) {
            throw new ActivityNotFoundException(ONESTORE_PACKAGENAME);
        }
    }

    public static int installOllehMarket(Context context) {
        return openStore(context, OLLEH_MARKET_PACKAGENAME);
    }

    public static int installLGUPlus(Context context) {
        return openStore(context, LGUPLUS_STORE_PACKAGENAME);
    }

    /** The app's page in the given store app; ERR_NOT_INSTALLED when that store is not on the device. */
    private static int openStore(Context context, String storePackage) {
        if (!isInstallationProduct(context, storePackage)) {
            return ERR_NOT_INSTALLED;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + V3MOBILEPLUS_PACKAGENAME));
        intent.setPackage(storePackage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return SUCCESS;
    }
}
