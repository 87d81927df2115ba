/*
 * Holds one weight goal: an int id, start and end times as longs, and initial, goal and end
 * weights as floats, each behind a getter and setter. WeightTargetUtils reads initWeight,
 * goalWeight and startTime to compute progress, and reads the start and end times to count days.
 */
package com.solbevio.code.goal;

/**
 * 体重目标的相关实体
 */
public class WeightGoalInfo {
    private int id;

    //初始体重（起始体重）
    private float initWeight;
    //设置的目标体重
    private float goalWeight;

    /**
     * calDaysOfTarget treats an end or start time of 0 or less as unset and returns 0 days.
     */
    private long endTime;
    private float endWeight;
    private long startTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public float getEndWeight() {
        return endWeight;
    }

    public void setEndWeight(float endWeight) {
        this.endWeight = endWeight;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public float getGoalWeight() {
        return goalWeight;
    }

    public void setGoalWeight(float goalWeight) {
        this.goalWeight = goalWeight;
    }

    public float getInitWeight() {
        return initWeight;
    }

    public void setInitWeight(float initWeight) {
        this.initWeight = initWeight;
    }
}
