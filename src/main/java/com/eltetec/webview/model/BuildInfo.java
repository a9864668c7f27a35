/*
 * Snapshots the android.os.Build fields of the running device when an instance is created and
 * exposes them as strings that are never null. Each getter turns a null or empty field into "".
 * That keeps the values in toMap and toString free of null. toMap supplies the snake_case entries
 * that UserInfo.toRequestMap starts its request map from, and toString gives a multi-line dump for
 * logging.
 */
package com.eltetec.webview.model;

import android.os.Build;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BuildInfo implements Serializable {
    /**
     * The field initialisers copy the Build constants at construction. Java deserialization of a
     * Serializable class does not rerun these initialisers, so a deserialized object keeps the
     * values that were written to the stream instead of reading Build again.
     */
    private String buildId = Build.ID;
    private String buildBrand = Build.BRAND;
    private String buildModel = Build.MODEL;
    private String buildHost = Build.HOST;
    private String buildUser = Build.USER;
    private String buildDisplay = Build.DISPLAY;
    private String buildTags = Build.TAGS;
    private String buildType = Build.TYPE;

    public String getBuildId() {
        // TextUtils.isEmpty is true for both null and "". Every getter here therefore returns a
        // non-null string, and toMap relies on this.
        if (TextUtils.isEmpty(this.buildId)) {
            return "";
        }
        return this.buildId;
    }

    public String getBuildBrand() {
        if (TextUtils.isEmpty(this.buildBrand)) {
            return "";
        }
        return this.buildBrand;
    }

    public String getBuildModel() {
        if (TextUtils.isEmpty(this.buildModel)) {
            return "";
        }
        return this.buildModel;
    }

    public String getBuildHost() {
        if (TextUtils.isEmpty(this.buildHost)) {
            return "";
        }
        return this.buildHost;
    }

    public String getBuildUser() {
        if (TextUtils.isEmpty(this.buildUser)) {
            return "";
        }
        return this.buildUser;
    }

    public String getBuildDisplay() {
        if (TextUtils.isEmpty(this.buildDisplay)) {
            return "";
        }
        return this.buildDisplay;
    }

    public String getBuildTags() {
        if (TextUtils.isEmpty(this.buildTags)) {
            return "";
        }
        return this.buildTags;
    }

    public String getBuildType() {
        if (TextUtils.isEmpty(this.buildType)) {
            return "";
        }
        return this.buildType;
    }

    /**
     * Builds a new HashMap on every call with eight entries, all non-null. UserInfo.toRequestMap
     * adds its own keys to the returned map without affecting later calls.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("build_id", getBuildId());
        map.put("build_brand", getBuildBrand());
        map.put("build_model", getBuildModel());
        map.put("build_host", getBuildHost());
        map.put("build_user", getBuildUser());
        map.put("build_display", getBuildDisplay());
        map.put("build_tags", getBuildTags());
        map.put("build_type", getBuildType());
        return map;
    }

    /**
     * Lines are joined with "\n", and there is no newline after the last "type" line. If an append
     * throws, the exception is printed and the text built so far is still returned.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("========== BuildInfo : ");
            sb.append("\n");
            sb.append("id : ");
            sb.append(getBuildId());
            sb.append("\n");
            sb.append("brand : ");
            sb.append(getBuildBrand());
            sb.append("\n");
            sb.append("model : ");
            sb.append(getBuildModel());
            sb.append("\n");
            sb.append("host : ");
            sb.append(getBuildHost());
            sb.append("\n");
            sb.append("user : ");
            sb.append(getBuildUser());
            sb.append("\n");
            sb.append("display : ");
            sb.append(getBuildDisplay());
            sb.append("\n");
            sb.append("tags : ");
            sb.append(getBuildTags());
            sb.append("\n");
            sb.append("type : ");
            sb.append(getBuildType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
