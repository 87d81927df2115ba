/*
 * Immutable holder: timestamp and value are fixed at construction and only read afterwards, and
 * toString is there for logging.
 */
package com.solbevio.wearable.model;

/**
 * One blood sugar reading in mmol/L taken at timeStamp (seconds).
 */
public class BloodSugarDetailInfo {

    private long timeStamp;
    /**
     * A float so fractional readings such as 5.6 keep their decimals; no range check is made.
     */
    private float value;

    public BloodSugarDetailInfo(long timeStamp, float value) {
        this.timeStamp = timeStamp;
        this.value = value;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public float getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "BloodSugarDetailInfo{" +
                "timeStamp=" + timeStamp +
                ", value=" + value +
                '}';
    }
}
