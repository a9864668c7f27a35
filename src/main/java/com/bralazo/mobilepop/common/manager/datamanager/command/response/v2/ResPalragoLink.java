/*
 * Holds a hashKey and a linkUrl as Strings. There are getters only, so values are set through the
 * public fields.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

public class ResPalragoLink extends BaseResponse{

    public String hashKey;
    public String linkUrl;

    public String getHashKey() {
        return hashKey;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
