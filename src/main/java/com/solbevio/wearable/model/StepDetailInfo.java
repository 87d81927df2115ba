/*
 * Mutable value object for step totals (step count, calories, distance and times) tied to a Date
 * timestamp. StepInfo carries the same four counters without the timestamp. The one constructor
 * sets every field and the setters replace them one at a time. Nothing is validated, so zero or
 * negative values pass through unchanged.
 */
package com.solbevio.wearable.model;

import java.util.Date;

public class StepDetailInfo {
    private long stepCount;
    private long calories;
    private long distance;
    private long times;
    private Date timeStamp;

    public StepDetailInfo(long stepCount, long calories, long distance, long times, Date timeStamp) {
        this.stepCount = stepCount;
        this.calories = calories;
        this.distance = distance;
        this.times = times;
        this.timeStamp = timeStamp;
    }

    public long getStepCount() {
        return stepCount;
    }

    public void setStepCount(long stepCount) {
        this.stepCount = stepCount;
    }

    public long getCalories() {
        return calories;
    }

    public void setCalories(long calories) {
        this.calories = calories;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Debug text built by string concatenation. timeStamp is printed through Date.toString, which
     * uses the default time zone, and a null timestamp prints as null.
     */
    @Override
    public String toString() {
        return "StepDetailInfo{" +
                "stepCount=" + stepCount +
                ", calories=" + calories +
                ", distance=" + distance +
                ", times=" + times +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
