/*
 * Receives a view-settings result as a ThemeConfig, or an error code and message.
 */
package com.eltetec.offerwall.utils.loader;

import com.eltetec.offerwall.theme.ThemeConfig;

public interface ViewInfoListener {
    void onError(int code, String error);
    void onViewInfo(ThemeConfig viewInfo);
}
