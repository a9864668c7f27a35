package com.eltetec.offerwall.model.cs;

import java.io.Serializable;

/**
 * An ad the user took part in, offered as the subject of an inquiry.
 */
public class CsAd implements Serializable {
    private final String adId;
    private final String adName;

    public CsAd(String adId, String adName) {
        this.adId = adId;
        this.adName = adName;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdName() {
        return adName;
    }
}
