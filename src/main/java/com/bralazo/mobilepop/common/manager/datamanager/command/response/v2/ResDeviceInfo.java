package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

public class ResDeviceInfo
{
    public String barcode;//바코드 내용
    public int    dvcSeq;
    public int    maxResetCount;
    public String uuid;
    public int    resetRemainCount;//리셋 남은 회수

    /**
     * @return String return the barcode
     */
    public String getBarcode() {
        return barcode;
    }

    /**
     * @return int return the dvcSeq
     */
    public int getDvcSeq() {
        return dvcSeq;
    }

    /**
     * @return int return the maxResetCount
     */
    public int getMaxResetCount() {
        return maxResetCount;
    }

    /**
     * @return int return the resetRemainCount
     */
    public int getResetRemainCount() {
        return resetRemainCount;
    }

    /**
     * @return String return the uuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * @param barcode the barcode to set
     */
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * @param dvcSeq the dvcSeq to set
     */
    public void setDvcSeq(int dvcSeq) {
        this.dvcSeq = dvcSeq;
    }

    /**
     * @param maxResetCount the maxResetCount to set
     */
    public void setMaxResetCount(int maxResetCount) {
        this.maxResetCount = maxResetCount;
    }

    /**
     * @param resetRemainCount the resetRemainCount to set
     */
    public void setResetRemainCount(int resetRemainCount) {
        this.resetRemainCount = resetRemainCount;
    }

    /**
     * @param uuid the uuid to set
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
