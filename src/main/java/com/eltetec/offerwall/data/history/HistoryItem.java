package com.eltetec.offerwall.data.history;

/**
 * A line of a history list: the point history and the charge history (HistoryLoader)
 * and the ticket history (ProductLoader).
 */
public class HistoryItem {
    private String title;
    private String date;
    private String point;
    private String detail;
    private String status;

    public HistoryItem() {
    }

    public HistoryItem(String title, String date, String point) {
        this.title = title;
        this.date = date;
        this.point = point;
    }

    public HistoryItem(String title, String date, String point, String detail) {
        this(title, date, point);
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setRegDate(String date) {
        this.date = date;
    }

    public String getPoint() {
        return point;
    }

    public String getDetail() {
        return detail;
    }

    public void setDesc(String detail) {
        this.detail = detail;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
