package com.solbevio.waterdrink.model;

import java.util.Date;

/**
 * Goal progress of one day. progress is a percentage (50 means half the target) and may be above
 * 100 when the target was exceeded.
 */
public class DayTargetProgressInfo {
    private Date date;
    private float progress;
    private boolean isToday;

    public DayTargetProgressInfo(Date date, float progress, boolean isToday) {
        this.date = date;
        this.progress = progress;
        this.isToday = isToday;
    }

    public Date getDate() {
        return date;
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public String toString() {
        return "DayTargetProgressInfo{" +
                "date=" + date +
                ", progress=" + progress +
                ", isToday=" + isToday +
                '}';
    }
}
