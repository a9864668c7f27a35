/*
 * Holds a device's barcode, uuid, sequence number and two reset counters as public fields with
 * getter and setter pairs; unlike the other classes here it declares no superclass.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

public class ResDeviceInfo {

    public String barcode;
    public int dvcSeq;
    /**
     * Setters store any int; nothing here keeps resetRemainCount within 0 to maxResetCount, and
     * both start at 0.
     */
    public int maxResetCount;
    public int resetRemainCount;
    public String uuid;

    public String getBarcode() {
        return barcode;
    }

    public int getDvcSeq() {
        return dvcSeq;
    }

    public int getMaxResetCount() {
        return maxResetCount;
    }

    public int getResetRemainCount() {
        return resetRemainCount;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setDvcSeq(int dvcSeq) {
        this.dvcSeq = dvcSeq;
    }

    public void setMaxResetCount(int maxResetCount) {
        this.maxResetCount = maxResetCount;
    }

    public void setResetRemainCount(int resetRemainCount) {
        this.resetRemainCount = resetRemainCount;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
