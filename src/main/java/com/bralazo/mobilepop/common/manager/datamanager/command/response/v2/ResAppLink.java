/*
 * Carries an app-link reply whose only content is the android entry. That entry is an AppLink
 * holding scheme, app id, link URL and store URL strings, each exposed through a plain getter.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

public class ResAppLink extends BaseResponse
{
    public AppLink android;

    public class AppLink
    {
        public String scheme;
        public String appId;
        public String linkUrl;
        public String storeUrl;

        public String getAppId()
        {
            return this.appId;
        }

        public String getLinkUrl()
        {
            return this.linkUrl;
        }

        public String getScheme()
        {
            return this.scheme;
        }

        public String getStoreUrl()
        {
            return storeUrl;
        }
    }

    /**
     * Returns the android field as stored, which is null when it was never set.
     */
    public AppLink getAppLink()
    {
        return this.android;
    }
}
