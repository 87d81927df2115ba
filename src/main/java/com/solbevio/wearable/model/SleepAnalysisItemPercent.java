/*
 * Holds one sleep quality with its share as a float and a duration as a long. Nothing here checks
 * that the two agree.
 */
package com.solbevio.wearable.model;

public class SleepAnalysisItemPercent {

    private float percent;
    private SleepQuality quality;
    private long duration;

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public SleepQuality getQuality() {
        return quality;
    }

    public void setQuality(SleepQuality quality) {
        this.quality = quality;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
