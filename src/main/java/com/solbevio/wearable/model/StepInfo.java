/*
 * Mutable value object holding four long counters: stepCount, calories, distance and times. One
 * constructor sets them all, and the setters replace them one at a time.
 */
package com.solbevio.wearable.model;

public class StepInfo {
    private long stepCount;
    private long calories;
    private long distance;
    private long times;

    /**
     * The argument order is stepCount, calories, distance, times. All four are long, so swapping
     * two of them still compiles, and callers must match the order by hand.
     */
    public StepInfo(long stepCount, long calories, long distance, long times) {
        this.stepCount = stepCount;
        this.calories = calories;
        this.distance = distance;
        this.times = times;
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

    @Override
    public String toString() {
        return "StepInfo{" +
                "stepCount=" + stepCount +
                ", calories=" + calories +
                ", distance=" + distance +
                ", times=" + times +
                '}';
    }
}
