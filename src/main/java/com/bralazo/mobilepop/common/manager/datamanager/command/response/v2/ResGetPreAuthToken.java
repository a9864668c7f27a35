/*
 * Holds two token strings from one response, accessToken and rememberMeToken. Both are public
 * fields with plain accessors, and each is null until set.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

public class ResGetPreAuthToken extends BaseResponse {

    public String accessToken;

    public String rememberMeToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRememberMeToken() {
        return rememberMeToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRememberMeToken(String rememberMeToken) {
        this.rememberMeToken = rememberMeToken;
    }
}
