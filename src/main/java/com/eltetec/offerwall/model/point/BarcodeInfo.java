package com.eltetec.offerwall.model.point;

/**
 * Result of a point purchase: the barcode page's address and the point left.
 */
public class BarcodeInfo {
    private String barcodeUrl;
    private int remindPoint;

    public String getBarcode() {
        return barcodeUrl;
    }

    public void setBarcodeUrl(String barcodeUrl) {
        this.barcodeUrl = barcodeUrl;
    }

    public int getRemainPoint() {
        return remindPoint;
    }

    public void setRemindPoint(int remindPoint) {
        this.remindPoint = remindPoint;
    }
}
