/*
 * Immutable holder: both fields are set only in the constructor and exposed through getters, and
 * toString is there for logging.
 */
package com.solbevio.wearable.model;

/**
 * One heart rate reading (beats per minute) taken at timeStamp (seconds).
 */
public class HeartRateDetailInfo {

    private long timeStamp;
    /**
     * Stored as given, with no check for zero or out-of-range readings.
     */
    private int value;

    public HeartRateDetailInfo(long timeStamp, int value) {
        this.timeStamp = timeStamp;
        this.value = value;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "HeartRateDetailInfo{" +
                "timeStamp=" + timeStamp +
                ", value=" + value +
                '}';
    }
}
