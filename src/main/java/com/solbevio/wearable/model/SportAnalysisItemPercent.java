package com.solbevio.wearable.model;

/**
 * One sport type's share of the total sport time. percent and duration are set separately, and
 * nothing here keeps them consistent.
 */
public class SportAnalysisItemPercent {

    private SportType type;
    private float percent;
    private long duration;

    public SportAnalysisItemPercent(SportType type, float percent, long duration) {
        this.type = type;
        this.percent = percent;
        this.duration = duration;
    }

    public SportType getType() {
        return type;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
