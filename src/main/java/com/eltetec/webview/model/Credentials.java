/*
 * A mutable holder for a user key, an app id and a secret key, set through the constructor or the
 * setters and read back exactly as stored. Nothing is validated, so null or empty values pass
 * straight through.
 */
package com.eltetec.webview.model;

import java.io.Serializable;

public class Credentials implements Serializable {
  private String userKey;
  private String appId;
  private String secretKey;

  public Credentials(String userKey, String appId, String secretKey) {
    this.userKey = userKey;
    this.appId = appId;
    this.secretKey = secretKey;
  }

  public void setSecretKey(String secretKey) {
    this.secretKey = secretKey;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public void setUserKey(String userKey) {
    this.userKey = userKey;
  }

  public String getSecretKey() {
    return this.secretKey;
  }

  public String getAppId() {
    return this.appId;
  }

  public String getUserKey() {
    return this.userKey;
  }
}
