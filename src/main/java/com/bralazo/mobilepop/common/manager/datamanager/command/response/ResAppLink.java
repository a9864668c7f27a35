/*
 * Holds one AppLink in android; getAppLink returns that field as it is, so it is null until
 * assigned.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResAppLink extends Constants {
    public AppLink android;

    public AppLink getAppLink() {
        return android;
    }

    /**
     * Inner rather than static, so creating one needs an enclosing ResAppLink, as in outer.new
     * AppLink().
     */
    public class AppLink {
        public String linkUrl;
        public String storeUrl;
        public String scheme;
        public String appId;

        public String getAppId() {
            return appId;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getScheme() {
            return scheme;
        }

        public String getStoreUrl() {
            return storeUrl;
        }
    }
}
