package com.eltetec.offerwall.model.point;

/**
 * The point charge screen's data: the user, the point total and its unit, and the two
 * notice lines (desc1, desc2) shown as warnings.
 */
public class PointMainInfo {
    private String userKey;
    private int totalPoint;
    private String pointUnit;
    private String desc1;
    private String desc2;

    public String getUserName() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

    public void setSumPoint(int sumPoint) {
        this.totalPoint = sumPoint;
    }

    public String getPointUnit() {
        return pointUnit;
    }

    public void setPointUnit(String pointUnit) {
        this.pointUnit = pointUnit;
    }

    public String getWarning1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public String getWarning2() {
        return desc2;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }
}
