package com.eltetec.offerwall.view;

/**
 * Values of an offer list reply used to draw it: the point unit shown after rewards
 * (orientation), the ticket total (mode) and the compact layout switch.
 */
public class StyleConfig {
    private String orientation = "";
    private int mode;
    private boolean enabled;

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
