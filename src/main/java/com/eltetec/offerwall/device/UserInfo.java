/*
 * Holds a publisher key, a user key and device, locale, battery and build details, and turns them
 * into string maps of request parameters. The constructor sets the two keys and a fresh BuildInfo
 * and ViewInfo, while the public setters and loadLocale fill the other fields later. Private
 * getters replace empty values with "" or a fixed label so the maps and toString get text instead
 * of null. getCommonParams builds the base map; getFullParams and getUniqueParams add to it,
 * getPointParams and getHistoryParams build smaller maps, and all of them return null when the
 * publisher key is empty. Setters and loadLocale must run before a map is built, or those entries
 * come out empty.
 */
package com.eltetec.offerwall.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.eltetec.offerwall.core.AppConfig;
import com.eltetec.offerwall.view.ViewInfo;
import com.eltetec.offerwall.common.log.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class UserInfo implements Serializable {
    /**
     * Holds the publisher key passed to the constructor and returned by getPubKey; the value given
     * to setAdvId is stored in advIdValue instead.
     */
    private String advId;
    private String androidId;
    private String advIdValue;
    private String userKey;
    private String referrer;
    private String deviceId;
    private String appKey;
    private String packageName;
    private String battery;
    private String plugged;
    private String present;
    private BuildInfo buildInfo;
    private ViewInfo viewInfo;

    private String iso3Country;
    private String country;
    private String displayCountry;
    private String language;
    /**
     * Only 1 and 2 count as set; the default 0 or any other number makes getGender return -1.
     */
    private int gender;
    private String birth;
    /**
     * Stays false until setOnestore is called with "y" or "Y".
     */
    private boolean onestore;


    /**
     * Neither key is checked here; an empty pubKey makes every map builder below return null.
     */
    public UserInfo(String pubKey, String usrKey) {
        assignPubKey(pubKey);
        assignUserKey(usrKey);
        setBuildInfo(new BuildInfo());
        setViewInfo(new ViewInfo());
    }

    private void assignPubKey(String pubkey) {
        this.advId = pubkey;
    }

    private void assignUserKey(String userKey) {
        this.userKey = userKey;
    }

    public void setAndroidId(String anid) {
        this.androidId = anid;
    }

    /**
     * Writes advIdValue, which getAdvId reads and sends as adv_id; the publisher key in advId is
     * left unchanged.
     */
    public void setAdvId(String adid) {
        this.advIdValue = adid;
    }


    public void setUserKey(String userKey) {
        this.userKey = userKey;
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
     * Reads the first locale of the current resource configuration; if it is null, the four locale
     * fields keep whatever values they had before.
     */
    public void loadLocale(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);

        if (locale == null) {
            return;
        }

        iso3Country = locale.getISO3Country();
        country = locale.getCountry();
        displayCountry = locale.getDisplayCountry();
        language = locale.getLanguage();
    }

    /**
     * Any number is stored; filtering happens in getGender, so setGender(3) later reads back as
     * -1.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    private int getGender() {
        if (gender != 1 && gender != 2) {
            return -1;
        }

        return gender;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    /**
     * Accepts only a four-character value: "1990" is returned, while "19900101" or an empty string
     * gives null, which keeps gender and birth out of getFullParams.
     */
    private String getBirth() {
        if (TextUtils.isEmpty(birth) || birth.length() != 4) {
            return null;
        }

        return birth;
    }

    /**
     * An empty argument leaves the flag unchanged; "y" or "Y" sets it to true, and any other text,
     * such as "yes", sets it to false.
     */
    public void setOnestore(String onestore) {
        if (TextUtils.isEmpty(onestore)) {
            return;
        }

        this.onestore = onestore.equals("y") || onestore.equals("Y");
    }

    private boolean isOnestore() {
        return onestore;
    }

    public void setViewInfo(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    private void setBuildInfo(BuildInfo buildInfo) {
        this.buildInfo = buildInfo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPubKey() {
        return advId;
    }

    /**
     * Like the getters below it, this turns null or empty into "", so the map entries and toString
     * lines carry an empty string rather than null.
     */
    private String getAndroidId() {
        if (TextUtils.isEmpty(androidId)) {
            return "";
        }

        return androidId;
    }

    /**
     * Unlike the private getters, this returns the raw field, so the maps may receive a null user
     * key.
     */
    public String getUserKey() {
        return userKey;
    }

    private String getAdvId() {
        if (TextUtils.isEmpty(advIdValue)) {
            return "";
        }

        return advIdValue;
    }

    private String getReferrer() {
        if (TextUtils.isEmpty(referrer)) {
            return "";
        }

        return referrer;
    }

    private String getAppKey() {
        if (TextUtils.isEmpty(appKey)) {
            return "";
        }

        return appKey;
    }

    private String getPackageName() {
        if (TextUtils.isEmpty(packageName)) {
            return "";
        }

        return packageName;
    }

    private String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }

        return deviceId;
    }

    private String getBattery() {
        if (TextUtils.isEmpty(battery)) {
            return "";
        }

        return battery;
    }

    /**
     * Falls back to a fixed label rather than "" when nothing was set, as getPresent does with its
     * own label.
     */
    private String getPlugged() {
        if (TextUtils.isEmpty(plugged)) {
            return "Unknown";
        }

        return plugged;
    }

    private String getPresent() {
        if (TextUtils.isEmpty(present)) {
            return "Unknown Present";
        }

        return present;
    }

    private String getIso3Country() {
        if (TextUtils.isEmpty(iso3Country)) {
            return "";
        }

        return iso3Country;
    }

    private String getLanguage() {
        if (TextUtils.isEmpty(language)) {
            return "";
        }

        return language;
    }

    private String getCountry() {
        if (TextUtils.isEmpty(country)) {
            return "";
        }

        return country;
    }

    private String getDisplayCountry() {
        if (TextUtils.isEmpty(displayCountry)) {
            return "";
        }

        return displayCountry;
    }

    /**
     * Recreates BuildInfo when the field is null, so callers can use the result without a null
     * check; getViewInfo does the same for ViewInfo.
     */
    private BuildInfo getBuildInfo() {
        if (buildInfo == null) {
            buildInfo = new BuildInfo();
        }

        return buildInfo;
    }

    public ViewInfo getViewInfo() {
        if (viewInfo == null) {
            viewInfo = new ViewInfo();
        }

        return viewInfo;
    }

    /**
     * Returns only the two keys; usrkey may be null because getUserKey does not normalize it.
     */
    public Map<String, String> getPointParams() {
        if (TextUtils.isEmpty(getPubKey())) {
            return null;
        }

        Map<String, String> keys = new HashMap<>();
        keys.put("pubkey", getPubKey());
        keys.put("usrkey", getUserKey());
        return keys;
    }

    @Override
    public String toString() {
        // Any exception while appending is printed and the text built up to that point is still
        // returned.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("===== User Info : \n");
            sb.append("pubkey : ").append(getPubKey()).append("\n");
            sb.append("user : ").append(getUserKey()).append("\n");
            sb.append("android : ").append(getAndroidId()).append("\n");
            sb.append("adv : ").append(getAdvId()).append("\n");
            sb.append("referrer : ").append(getReferrer()).append("\n");
            sb.append("device : ").append(getDeviceId()).append("\n");
            sb.append("build : ").append(getBuildInfo().toString()).append("\n");
            sb.append("viewInfo : ").append(getViewInfo().toString()).append("\n");
            sb.append("appkey : ").append(getAppKey()).append("\n");
            sb.append("package : ").append(getPackageName()).append("\n");
            sb.append("battery : ").append(getBattery()).append("\n");
            sb.append("present : ").append(getPresent()).append("\n");
            sb.append("plugged : ").append(getPlugged()).append("\n");
            sb.append("iso3country : ").append(getIso3Country()).append("\n");
            sb.append("country : ").append(getCountry()).append("\n");
            sb.append("displayCountry : ").append(getDisplayCountry()).append("\n");
            sb.append("language : ").append(getLanguage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Joins the Android ID and the SIM line number with a dot, e.g. "abc" and "" give "abc."; a
     * SecurityException from getLine1Number is caught and leaves the phone part empty.
     */
    private String getDeviceKey(Context context) {
        String androidId = getAndroidId();
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String phone = "";
        try {
            if (manager != null) {
                phone = manager.getLine1Number();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        Logger.debug("b","devicekey="+androidId+ ", phone="+phone);
        return androidId + "." + phone;
    }

    /**
     * Every exception from the telephony lookup is caught; a null or empty serial is returned as
     * "".
     */
    private String getSimSerial(Context context) {
        String simSerial = null;

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                simSerial = tm.getSimSerialNumber();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(simSerial)) {
            return simSerial;
        }

        return "";
    }




    /**
     * Maps the active network's type to a short label; every TYPE_MOBILE connection is reported as
     * "lte" whatever its generation, unlisted types fall back to getTypeName, and no manager or no
     * active network gives "unknown network".
     */
    private String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return "unknown network";
        }

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return "unknown network";
        }

        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) return "wifi";
        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) return "lte";
        if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) return "ethernet";
        if (networkInfo.getType() == ConnectivityManager.TYPE_BLUETOOTH) return "bluetooth";
        if (networkInfo.getType() == ConnectivityManager.TYPE_VPN) return "vpn";
        return networkInfo.getTypeName();
    }

    /**
     * Builds the ID from string hash codes alone, so the same device ID, SIM serial and Android ID
     * give the same UUID on every call.
     */
    private String getUniqueId(Context context) {
        String device = "" + getDeviceId();
        String serial = "" + getSimSerial(context);
        String android = "" + getAndroidId();

        Logger.debug("b","device="+device+", serial="+serial+", android="+android);

        // Android id hash forms the high bits, device and SIM serial hashes the low bits
        UUID uuid = new UUID(android.hashCode(), ((long) device.hashCode() << 32) | serial.hashCode());

        Logger.debug("b","uuid="+uuid.toString());
        return uuid.toString();
    }

    /**
     * Adds the two identifier entries to the common map; a null common map, meaning an empty
     * publisher key, is passed through as null.
     */
    public Map<String, String> getUniqueParams(Context context) {
        Map<String, String> common = getCommonParams(context);
        if (common != null) {
            common.put("cu_uniqueid", getUniqueId(context));
            common.put("cu_devicekey", getDeviceKey(context));
        }

        return common;
    }

    /**
     * Starts from BuildInfo.toMap() and then puts the entries below, so any key here replaces a
     * key of the same name from the build map.
     */
    public Map<String, String> getCommonParams(Context context) {
        if (TextUtils.isEmpty(getPubKey())) {
            return null;
        }

        if (getBuildInfo() == null) {
            setBuildInfo(new BuildInfo());
        }

        Map<String, String> data = getBuildInfo().toMap();
        data.put("pubkey", getPubKey());
        data.put("usrkey", getUserKey());
        data.put("appkey", getAppKey());
        data.put("dev_id", getDeviceId());
        data.put("adv_id", getAdvId());
        data.put("and_id", getAndroidId());
        // The SDK version comes from AppConfig and is sent with every common, full and unique
        // parameter map.
        data.put("version", AppConfig.VERSION);
        data.put("network", getNetworkType(context));
        data.put("battery", getBattery());
        data.put("plugged", getPlugged());
        data.put("present", getPresent());
        data.put("isoCountry", getIso3Country());
        data.put("country", getCountry());
        data.put("displayCountry", getDisplayCountry());
        data.put("language", getLanguage());
        data.put("prog_type", "offerwall");

        return data;
    }


    /**
     * Gender, birth and onestore_info are added only when gender is 1 or 2 and birth is four
     * characters, e.g. gender 2 and "1985" add "2", "1985" and "n" unless setOnestore gave "y";
     * otherwise the common map is returned as is.
     */
    public Map<String, String> getFullParams(Context context) {
        Map<String, String> common = getCommonParams(context);
        if (common == null) {
            return null;
        }

        if (getGender() == -1 || TextUtils.isEmpty(getBirth())) {
            return common;
        }

        common.put("gender", String.valueOf(getGender()));
        common.put("birth", getBirth());
        common.put("onestore_info", isOnestore() ? "y" : "n");
        return common;
    }

    /**
     * Uses the key "userkey" where the other maps use "usrkey", and adds userkey and adv_id only
     * when they are non-empty.
     */
    public Map<String, String> getHistoryParams(Context context) {
        if (TextUtils.isEmpty(getPubKey())) {
            return null;
        }

        Map<String, String> user = new HashMap<>();
        user.put("pubkey", getPubKey());

        if (!TextUtils.isEmpty(getUserKey()))
            user.put("userkey", getUserKey());

        if (!TextUtils.isEmpty(getAdvId()))
            user.put("adv_id", getAdvId());

        return user;
    }

}
