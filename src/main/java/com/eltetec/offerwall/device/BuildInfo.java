/*
 * Captures the device's build properties once, at construction, and exposes them as a string map
 * or a readable multi-line dump. The constructor copies the values from android.os.Build into
 * final fields. The private getters turn null or empty values into "" before toMap and toString
 * read them. Because the class is Serializable and the fields are final, a deserialized copy
 * carries the values captured where it was first built, not those of the device that reads it.
 */
package com.eltetec.offerwall.device;

import android.os.Build;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BuildInfo implements Serializable {
    private final String buildId;
    private final String brand;
    private final String model;
    private final String host;
    private final String user;
    private final String display;
    private final String tags;
    private final String type;
    private final String sdkVersion;

    /**
     * Reads every Build value exactly once, so later calls on this instance always see the same
     * snapshot.
     */
    public BuildInfo() {
        this.buildId = Build.ID;
        this.brand = Build.BRAND;
        this.model = Build.MODEL;
        this.host = Build.HOST;
        this.user = Build.USER;
        this.display = Build.DISPLAY;
        this.tags = Build.TAGS;
        this.type = Build.TYPE;
        // SDK_INT is an int, so this string is always a decimal number and never empty; for
        // example, 33 becomes "33".
        this.sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Each private getter follows the same rule: a null or empty field becomes "" and any other
     * value passes through unchanged, so toMap and toString never contain null.
     */
    private String getBuildId() {
        if (TextUtils.isEmpty(buildId)) {
            return "";
        }

        return buildId;
    }

    private String getBrand() {
        if (TextUtils.isEmpty(brand)) {
            return "";
        }

        return brand;
    }

    private String getModel() {
        if (TextUtils.isEmpty(model)) {
            return "";
        }

        return model;
    }

    private String getHost() {
        if (TextUtils.isEmpty(host)) {
            return "";
        }

        return host;
    }

    private String getUser() {
        if (TextUtils.isEmpty(user)) {
            return "";
        }

        return user;
    }

    private String getDisplay() {
        if (TextUtils.isEmpty(display)) {
            return "";
        }

        return display;
    }

    private String getTags() {
        if (TextUtils.isEmpty(tags)) {
            return "";
        }

        return tags;
    }

    private String getSdkVersion() {
        if (TextUtils.isEmpty(sdkVersion)) {
            return "";
        }

        return sdkVersion;
    }

    private String getType() {
        if (TextUtils.isEmpty(type)) {
            return "";
        }

        return type;
    }

    /**
     * Builds a new HashMap on every call with exactly nine keys, so callers may change it freely;
     * iteration order is not defined, and the SDK level is stored under os_version rather than a
     * build_ key.
     */
    public Map<String, String> toMap() {
        Map<String, String> data = new HashMap<>();
        data.put("build_id", getBuildId());
        data.put("build_brand", getBrand());
        data.put("build_model", getModel());
        data.put("build_host", getHost());
        data.put("build_user", getUser());
        data.put("build_display", getDisplay());
        data.put("build_tags", getTags());
        data.put("build_type", getType());
        data.put("os_version", getSdkVersion());
        return data;
    }

    @Override
    public String toString() {
        // Writes a header line and then one "label : value" line per field, with no newline after
        // the last line (type).
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("========== BuildInfo : \n");
            sb.append("id : ").append(getBuildId()).append("\n");
            sb.append("brand : ").append(getBrand()).append("\n");
            sb.append("model : ").append(getModel()).append("\n");
            sb.append("host : ").append(getHost()).append("\n");
            sb.append("user : ").append(getUser()).append("\n");
            sb.append("display : ").append(getDisplay()).append("\n");
            sb.append("tags : ").append(getTags()).append("\n");
            sb.append("os_version : ").append(getSdkVersion()).append("\n");
            sb.append("type : ").append(getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
