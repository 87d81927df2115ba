/*
 * Mutable record of one sport session: an icon resource id, a SportType, calories, a duration, a
 * timestamp and a withMonthTitle flag. The constructor sets every field except withMonthTitle,
 * which stays false until setWithMonthTitle is called.
 */
package com.solbevio.wearable.model;

import java.util.Date;

public class SportAnalysisRecordItem {
    /**
     * SportType.getTypeIcon yields an int of this kind for each type, but the constructor does not
     * derive icon from type. The two are set independently and can disagree.
     */
    private int icon;
    private SportType type;
    private long calories;
    private boolean withMonthTitle;
    private long duration;
    private Date timeStamp;

    public SportAnalysisRecordItem(int icon, SportType type, long calories, long duration, Date timeStamp) {
        this.icon = icon;
        this.type = type;
        this.calories = calories;
        this.duration = duration;
        this.timeStamp = timeStamp;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public SportType getType() {
        return type;
    }

    public void setType(SportType type) {
        this.type = type;
    }

    public long getCalories() {
        return calories;
    }

    public void setCalories(long calories) {
        this.calories = calories;
    }

    public boolean isWithMonthTitle() {
        return withMonthTitle;
    }

    public void setWithMonthTitle(boolean withMonthTitle) {
        this.withMonthTitle = withMonthTitle;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }
}
