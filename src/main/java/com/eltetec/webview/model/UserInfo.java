/*
 * Gathers the identifiers, device state and locale that are sent as request parameters. The
 * constructor fixes pubKey and userKey. Callers then fill the optional fields through the public
 * setters and initLocale, and finally call toRequestMap. That method layers these values over
 * BuildInfo.toMap and reads the network and SIM state live through the given Context. Most getters
 * map null or empty to "", and plugged and present map to fallback labels instead. toString prints
 * the same data for logging and also includes the referrer, the package name and ViewInfo, which
 * the request map leaves out.
 */
package com.eltetec.webview.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

public class UserInfo implements Serializable {
    private String accountId;
    private String advId;
    private String androidId;
    private String appKey;
    private String battery;
    private String country;
    private String deviceId;
    private String displayCountry;
    private String isoCountry;
    private String language;
    private String macAddr;
    private String packageName;
    private String plugged;
    private String present;
    private String pubKey;
    private String referrer;
    private String userKey;
    /**
     * Both nested objects start non-null, and their getters recreate them if a setter or
     * deserialization has left them null.
     */
    private BuildInfo buildInfo = new BuildInfo();
    private ViewInfo viewInfo = new ViewInfo();

    /**
     * The pubkey given here decides whether toRequestMap produces a map at all: null or "" makes
     * it return null.
     */
    public UserInfo(String pubkey, String userKey) {
        setPubKey(pubkey);
        setUserKey(userKey);
    }

    private void setPubKey(String pubKey) {
        this.pubKey = pubKey;
    }

    private void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    private void setBuildInfo(BuildInfo buildInfo) {
        this.buildInfo = buildInfo;
    }

    private void setViewInfo(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setPlugged(String plugged) {
        this.plugged = plugged;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    /**
     * Reads the first locale of the current configuration. If that locale is null, all four fields
     * keep their earlier values, and an unset field reads as "". Example: a locale of en_US gives
     * isoCountry "USA", country "US" and language "en".
     */
    public void initLocale(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        if (locale != null) {
            this.isoCountry = locale.getISO3Country();
            this.country = locale.getCountry();
            this.displayCountry = locale.getDisplayCountry();
            this.language = locale.getLanguage();
        }
    }

    public String getPubKey() {
        return this.pubKey;
    }

    public String getUserKey() {
        return this.userKey;
    }

    private String getAndroidId() {
        if (TextUtils.isEmpty(this.androidId)) {
            return "";
        }
        return this.androidId;
    }

    public String getAdvId() {
        if (TextUtils.isEmpty(this.advId)) {
            return "";
        }
        return this.advId;
    }

    private String getMacAddr() {
        if (TextUtils.isEmpty(this.macAddr)) {
            return "";
        }
        return this.macAddr;
    }

    private String getReferrer() {
        if (TextUtils.isEmpty(this.referrer)) {
            return "";
        }
        return this.referrer;
    }

    private String getAccountId() {
        if (TextUtils.isEmpty(this.accountId)) {
            return "";
        }
        return this.accountId;
    }

    public String getDeviceId() {
        if (TextUtils.isEmpty(this.deviceId)) {
            return "";
        }
        return this.deviceId;
    }

    /**
     * Lazily replaces a null buildInfo with a fresh snapshot, so toRequestMap and toString can
     * call toMap or toString on the result directly.
     */
    private BuildInfo getBuildInfo() {
        if (this.buildInfo == null) {
            this.buildInfo = new BuildInfo();
        }
        return this.buildInfo;
    }

    public ViewInfo getViewInfo() {
        if (this.viewInfo == null) {
            this.viewInfo = new ViewInfo();
        }
        return this.viewInfo;
    }

    private String getAppKey() {
        if (TextUtils.isEmpty(this.appKey)) {
            return "";
        }
        return this.appKey;
    }

    public String getPackageName() {
        if (TextUtils.isEmpty(this.packageName)) {
            return "";
        }
        return this.packageName;
    }

    /**
     * Maps ConnectivityManager type codes to labels: 1 is "wifi", 9 "ethernet", 7 "bluetooth" and
     * 17 "vpn". Code 0, which covers every mobile connection, is reported as "lte". Any other type
     * falls back to the platform's type name, and no active network gives "unknown network".
     */
    private String getNetworkType(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.getType() == 1) {
                return "wifi";
            }
            if (activeNetworkInfo.getType() == 0) {
                return "lte";
            }
            if (activeNetworkInfo.getType() == 9) {
                return "ethernet";
            }
            if (activeNetworkInfo.getType() == 7) {
                return "bluetooth";
            }
            if (activeNetworkInfo.getType() == 17) {
                return "vpn";
            }
            return activeNetworkInfo.getTypeName();
        }
        return "unknown network";
    }

    /**
     * Any exception from the telephony lookup, such as a SecurityException when the read is not
     * permitted, is printed and becomes "". The request map is still built in that case.
     */
    private String getSimSerial(Context context) {
        String str = null;
        try {
            str = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !TextUtils.isEmpty(str) ? str : "";
    }

    private String getBattery() {
        if (TextUtils.isEmpty(this.battery)) {
            return "";
        }
        return this.battery;
    }

    /**
     * Unlike the other getters, plugged and present fall back to descriptive labels. A missing
     * value is therefore sent as "Unknown" or "Unknown Present" rather than "".
     */
    private String getPlugged() {
        if (TextUtils.isEmpty(this.plugged)) {
            return "Unknown";
        }
        return this.plugged;
    }

    private String getPresent() {
        if (TextUtils.isEmpty(this.present)) {
            return "Unknown Present";
        }
        return this.present;
    }

    private String getIsoCountry() {
        if (TextUtils.isEmpty(this.isoCountry)) {
            return "";
        }
        return this.isoCountry;
    }

    private String getCountry() {
        if (TextUtils.isEmpty(this.country)) {
            return "";
        }
        return this.country;
    }

    private String getDisplayCountry() {
        if (TextUtils.isEmpty(this.displayCountry)) {
            return "";
        }
        return this.displayCountry;
    }

    private String getLanguage() {
        if (TextUtils.isEmpty(this.language)) {
            return "";
        }
        return this.language;
    }

    /**
     * Callers must handle a null return, which happens when pubKey is null or "". Otherwise the
     * eight Build entries go in first and the user entries after them. The key names do not clash,
     * so no entry is overwritten. referrer, packageName and viewInfo are not sent.
     */
    public Map<String, String> toRequestMap(Context context) {
        if (getPubKey() == null || getPubKey().equals("")) {
            return null;
        }
        if (getBuildInfo() == null) {
            setBuildInfo(new BuildInfo());
        }
        Map<String, String> map = getBuildInfo().toMap();
        map.put("pubkey", getPubKey());
        // usrkey is copied as stored, with no empty-string fallback, so it can be null. HashMap
        // accepts a null value.
        map.put("usrkey", getUserKey());
        map.put("appkey", getAppKey());
        map.put("dev_id", getDeviceId());
        map.put("adv_id", getAdvId());
        map.put("acc_id", getAccountId());
        map.put("and_id", getAndroidId());
        map.put("mac_addr", getMacAddr());
        map.put("version", Constants.VERSION);
        // network and sim are the only values queried from system services on each call. Every
        // other entry comes from fields set earlier.
        map.put("network", getNetworkType(context));
        map.put("sim", getSimSerial(context));
        map.put("battery", getBattery());
        map.put("plugged", getPlugged());
        map.put("present", getPresent());
        map.put("isoCountry", getIsoCountry());
        map.put("country", getCountry());
        map.put("displayCountry", getDisplayCountry());
        map.put("language", getLanguage());
        return map;
    }

    /**
     * Going through the getters makes unset fields print as "" or as the fallback labels. The
     * BuildInfo text is embedded with its own header, and ViewInfo prints in Object's default
     * form.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("===== User Info : ");
            sb.append("\n");
            sb.append("pubkey : ");
            sb.append(getPubKey());
            sb.append("\n");
            sb.append("user : ");
            sb.append(getUserKey());
            sb.append("\n");
            sb.append("android : ");
            sb.append(getAndroidId());
            sb.append("\n");
            sb.append("adv : ");
            sb.append(getAdvId());
            sb.append("\n");
            sb.append("mac : ");
            sb.append(getMacAddr());
            sb.append("\n");
            sb.append("referrer : ");
            sb.append(getReferrer());
            sb.append("\n");
            sb.append("account : ");
            sb.append(getAccountId());
            sb.append("\n");
            sb.append("device : ");
            sb.append(getDeviceId());
            sb.append("\n");
            sb.append("build : ");
            sb.append(getBuildInfo().toString());
            sb.append("\n");
            sb.append("viewInfo : ");
            sb.append(getViewInfo().toString());
            sb.append("\n");
            sb.append("appkey : ");
            sb.append(getAppKey());
            sb.append("\n");
            sb.append("package : ");
            sb.append(getPackageName());
            sb.append("\n");
            sb.append("battery : ");
            sb.append(getBattery());
            sb.append("\n");
            sb.append("present : ");
            sb.append(getPresent());
            sb.append("\n");
            sb.append("plugged : ");
            sb.append(getPlugged());
            sb.append("\n");
            sb.append("iso3country : ");
            sb.append(getIsoCountry());
            sb.append("\n");
            sb.append("country : ");
            sb.append(getCountry());
            sb.append("\n");
            sb.append("displayCountry : ");
            sb.append(getDisplayCountry());
            sb.append("\n");
            sb.append("language : ");
            sb.append(getLanguage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
