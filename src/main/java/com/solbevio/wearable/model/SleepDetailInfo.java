/*
 * Holds one sleep segment: a timestamp, a long count in times and a SleepQuality, all set by the
 * constructor and changeable through setters.
 */
package com.solbevio.wearable.model;

public class SleepDetailInfo {

    private long timeStamp;
    private long times;
    private SleepQuality quality;

    public SleepDetailInfo(long timeStamp, long times, SleepQuality quality) {
        this.timeStamp = timeStamp;
        this.times = times;
        this.quality = quality;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public SleepQuality getQuality() {
        return quality;
    }

    public void setQuality(SleepQuality quality) {
        this.quality = quality;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order. A null quality shows as "null".
        return "SleepDetailInfo{" +
                "timeStamp=" + timeStamp +
                ", times=" + times +
                ", quality=" + quality +
                '}';
    }
}
