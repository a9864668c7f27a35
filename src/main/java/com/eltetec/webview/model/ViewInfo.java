/*
 * Holds display settings with defaults that callers can override through setters before reading
 * them back. The defaults are: a fixed service name, a visible title, an empty title and subtitle,
 * a page size of 20 and the orientation flag set to true. No setter validates its input, so an
 * empty title or a zero or negative page size is stored and returned unchanged.
 */
package com.eltetec.webview.model;

import java.io.Serializable;

public class ViewInfo implements Serializable {
    private String serviceName = "EltetecOfferwall";
    private boolean titleVisible = true;
    private String titleText = "";
    private String subtitleText = "";
    private int pageSize = 20;
    private boolean orientation = true;

    public void setOrientation(boolean orientation) {
        this.orientation = orientation;
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isOrientation() {
        return this.orientation;
    }

    public boolean isTitleVisible() {
        return this.titleVisible;
    }

    public String getTitleText() {
        return this.titleText;
    }

    public String getSubtitleText() {
        return this.subtitleText;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    /**
     * This delegates to Object.toString, so it yields the class name and hash code rather than the
     * field values. UserInfo.toString embeds exactly that text.
     */
    public String toString() {
        return super.toString();
    }
}
