package com.eltetec.offerwall.core;

import com.eltetec.offerwall.BuildConfig;

/**
 * SDK settings sent along with the requests.
 */
public class AppConfig {
    // sent as the "version" parameter
    public static final String VERSION = String.valueOf(BuildConfig.VERSION_CODE);
}
