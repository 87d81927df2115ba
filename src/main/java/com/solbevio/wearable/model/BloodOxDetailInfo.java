/*
 * Immutable holder: both fields are set only in the constructor and read through getters, and
 * toString is there for logging.
 */
package com.solbevio.wearable.model;

/**
 * One blood oxygen reading (percent) taken at timeStamp (seconds).
 */
public class BloodOxDetailInfo {

    /**
     * Stored as given; the constructor checks neither range nor unit.
     */
    private long timeStamp;
    private int value;

    public BloodOxDetailInfo(long timeStamp, int value) {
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
        return "BloodOxDetailInfo{" +
                "timeStamp=" + timeStamp +
                ", value=" + value +
                '}';
    }
}
