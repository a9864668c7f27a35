package com.eltetec.offerwall.view;

import android.graphics.Color;

import java.io.Serializable;

/**
 * How the offerwall is shown: its type (0-2 list and grid, 3-4 premium), orientation,
 * title, colour and footer, and the switches the host sets. The server sends the
 * title, the accent colour and the bottom (footer) text and link; the ticket screens
 * and the footer use the same values under their own names.
 */
public class ViewInfo implements Serializable {
    private static final int DEFAULT_COLOR = Color.parseColor("#C01734");

    private int offerwallType;
    private int accentColor = DEFAULT_COLOR;
    private String title = "";
    private String bottomTitle = "";
    private String bottomUrl = "";
    private boolean portrait = true;
    private boolean fullScreen;
    private boolean closable;
    private boolean embedded;
    private boolean ticketMode;
    private boolean titleVisible = true;
    private boolean tabVisible;
    private boolean showBadge;
    private boolean showLogo;
    private boolean showProgress = true;
    private boolean permissionPopup = true;

    public int getOfferwallType() {
        return offerwallType;
    }

    public void setOfferwallType(int offerwallType) {
        this.offerwallType = offerwallType;
    }

    public int getAccentColor() {
        return accentColor;
    }

    // the server sends the colour as hex text, with or without '#'
    public void setAccentColor(String color) {
        if (color == null) {
            return;
        }
        if (!color.contains("#")) {
            color = "#" + color;
        }
        try {
            this.accentColor = Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
            this.accentColor = DEFAULT_COLOR;
        }
    }

    public int getThemeColor() {
        return accentColor;
    }

    public int getMainColor() {
        return accentColor;
    }

    public int getFooterColor() {
        return accentColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBottomTitle() {
        return bottomTitle;
    }

    public void setBottomTitle(String bottomTitle) {
        this.bottomTitle = bottomTitle;
    }

    public String getBottomUrl() {
        return bottomUrl;
    }

    public void setBottomUrl(String bottomUrl) {
        this.bottomUrl = bottomUrl;
    }

    public String getFooterTitle() {
        return bottomTitle;
    }

    public String getFooterUrl() {
        return bottomUrl;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isClosable() {
        return closable;
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    public boolean isTicketOfferwall() {
        return ticketMode;
    }

    public void setTicketMode(boolean ticketMode) {
        this.ticketMode = ticketMode;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }

    public boolean isTabVisible() {
        return tabVisible;
    }

    public void setTabVisible(boolean tabVisible) {
        this.tabVisible = tabVisible;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isPermissionPopup() {
        return permissionPopup;
    }

    public void setPermissionPopup(boolean permissionPopup) {
        this.permissionPopup = permissionPopup;
    }

    // the agreement dialog is shown before the permission request when the popup is on
    public boolean isAgreementRequired() {
        return permissionPopup;
    }

    @Override
    public String toString() {
        return "ViewInfo{type=" + offerwallType
                + ", portrait=" + portrait
                + ", fullScreen=" + fullScreen
                + ", closable=" + closable
                + ", embedded=" + embedded
                + ", ticket=" + ticketMode
                + ", titleVisible=" + titleVisible
                + ", tabVisible=" + tabVisible
                + ", badge=" + showBadge
                + ", logo=" + showLogo
                + ", progress=" + showProgress
                + ", permissionPopup=" + permissionPopup
                + ", title=" + title + "}";
    }
}
