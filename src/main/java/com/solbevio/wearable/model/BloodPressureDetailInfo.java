/*
 * Holds one blood pressure sample, a timestamp with a high and a low integer value. The
 * constructor sets all three, and each can be changed later through its setter.
 */
package com.solbevio.wearable.model;

public class BloodPressureDetailInfo {

    @Override
    public String toString() {
        // Prints the three fields in the order timeStamp, highValue, lowValue.
        return "HeartRateDetailInfo{" +
                "timeStamp=" + timeStamp +
                ", highValue=" + highValue +
                ", lowValue=" + lowValue +
                '}';
    }

    private long timeStamp;
    private int highValue;
    private int lowValue;

    public BloodPressureDetailInfo(long timeStamp, int highValue, int lowValue) {
        this.timeStamp = timeStamp;
        this.highValue = highValue;
        this.lowValue = lowValue;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getHighValue() {
        return highValue;
    }

    public void setHighValue(int highValue) {
        this.highValue = highValue;
    }

    public int getLowValue() {
        return lowValue;
    }

    public void setLowValue(int lowValue) {
        this.lowValue = lowValue;
    }
}
