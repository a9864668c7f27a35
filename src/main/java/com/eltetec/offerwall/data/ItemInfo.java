package com.eltetec.offerwall.data;

import java.io.Serializable;

/**
 * A product of the ticket exchange, from the product list (cp_no, p_brand, p_name,
 * p_img, minus_point, p_desc). The list starts with a selected placeholder entry.
 */
public class ItemInfo implements Serializable {
    private String title;
    private String iconUrl;
    private String buttonText;
    private String url;
    private int priority;
    private String footer;
    private boolean selected;

    // the product number (cp_no)
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // the brand (p_brand)
    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSeller() {
        return iconUrl;
    }

    // the product name (p_name)
    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getName() {
        return buttonText;
    }

    // the product image (p_img)
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // the price in tickets (minus_point)
    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPrice() {
        return priority;
    }

    // the product's notice (p_desc)
    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
