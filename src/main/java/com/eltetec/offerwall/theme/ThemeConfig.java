/*
 * Holds theme settings as a mutable bean whose setters store their arguments as given, with one
 * exception. setColor turns a hex colour string into a packed ARGB int, adding a missing "#" first
 * and falling back to a fixed colour if parsing fails. backgroundColor, by contrast, stays a raw
 * string and is never checked. Any field that is never set keeps its Java default: false, 0 or
 * null.
 */
package com.eltetec.offerwall.theme;

import android.graphics.Color;

import java.io.Serializable;

public class ThemeConfig implements Serializable {
    private boolean enabled;
    /**
     * Packed ARGB value from setColor; it stays 0 until setColor has been called.
     */
    private int color;
    private int width;
    private int textSize;
    private boolean bold;
    private int maxLength;
    private int layoutId;
    private String backgroundColor;
    private String imageUrl;
    private String labelText;
    private String hint;
    private String fontName;
    private String title;
    private String subtitle;
    private String topText;
    private String bottomText;
    private String caption;
    private String header;
    private String subheader;
    private String footer;
    private String helpText;
    private String buttonText;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getColor() {
        return color;
    }

    /**
     * The argument must not be null, because contains runs before the try block. For example,
     * "C01734" becomes "#C01734" before parsing, while "#FF0000" is parsed unchanged.
     */
    public void setColor(String color) {
        // This checks for "#" anywhere in the string, not only at the start, so "12#34" gets no
        // prefix; parsing then fails and the fallback colour is used.
        if (!color.contains("#")) {
            color = "#" + color;
        }

        try {
            // Color.parseColor throws IllegalArgumentException for text it cannot read; the catch
            // handles that case.
            this.color = Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
            // A bad input never leaves the previous colour in place: it is always replaced by this
            // fixed fallback.
            this.color = Color.parseColor("#C01734");
        }

    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Unlike setColor, this stores the string without parsing or adding "#", so callers must parse
     * it themselves.
     */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTopText() {
        return topText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSubheader() {
        return subheader;
    }

    public void setSubheader(String subheader) {
        this.subheader = subheader;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    /**
     * Stays 0 unless setLayoutId has been called, so callers see 0 when no layout was configured.
     */
    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }
}
