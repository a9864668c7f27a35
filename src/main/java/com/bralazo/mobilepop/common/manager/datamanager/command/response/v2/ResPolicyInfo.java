/*
 * Carries maxUnlockTry, an int limit on unlock attempts. It reads 0 when never set, because int
 * fields default to zero.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import unnamed.BaseResponse;

public class ResPolicyInfo extends BaseResponse{

    public int maxUnlockTry;

    public int getMaxUnlockTry() {
        return maxUnlockTry;
    }

    public void setMaxUnlockTry(int maxUnlockTry) {
        this.maxUnlockTry = maxUnlockTry;
    }
}
