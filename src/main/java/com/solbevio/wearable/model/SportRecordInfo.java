package com.solbevio.wearable.model;

/**
 * 运动记录
 * One sport session as the watch reports it: start time (seconds), sport type, step count,
 * duration (seconds), calories and average heart rate.
 */
public class SportRecordInfo {

    private long timeStamp;
    private SportType type;
    private long stepCount;
    private long times;
    private long calories;
    private int heartRate;

    /**
     * The argument order follows the record bytes: start time, mode, steps (2 bytes), duration
     * (2 bytes), calories (4 bytes) and average heart rate.
     */
    public SportRecordInfo(long timeStamp, SportType type, long stepCount, long times, long calories, int heartRate) {
        this.timeStamp = timeStamp;
        this.type = type;
        this.stepCount = stepCount;
        this.times = times;
        this.calories = calories;
        this.heartRate = heartRate;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public SportType getType() {
        return type;
    }

    public long getStepCount() {
        return stepCount;
    }

    public long getTimes() {
        return times;
    }

    public long getCalories() {
        return calories;
    }

    public int getHeartRate() {
        return heartRate;
    }

    @Override
    public String toString() {
        return "SportRecordInfo{" +
                "timeStamp=" + timeStamp +
                ", type=" + type +
                ", stepCount=" + stepCount +
                ", times=" + times +
                ", calories=" + calories +
                ", heartRate=" + heartRate +
                '}';
    }
}
