/*
 * Holds the values for changing a weight goal: start and end times as strings, and target, initial
 * and end weights as ints, each behind a getter and setter. Unlike WeightGoalAddBean, it has no
 * role id and its weight setters accept only whole numbers, so fractional weights must be
 * converted before they are set.
 */
package com.solbevio.code.goal.bean;

public class ModifyWeightGoalBean {

    private String startTime;
    //目标
    private int targetWeight;

    //初始体重
    private int initWeight;
    // 结束时间
    private String endTime;
    // 结束体重
    private int endWeight;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(int targetWeight) {
        this.targetWeight = targetWeight;
    }

    public int getInitWeight() {
        return initWeight;
    }

    public void setInitWeight(int initWeight) {
        this.initWeight = initWeight;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getEndWeight() {
        return endWeight;
    }

    public void setEndWeight(int endWeight) {
        this.endWeight = endWeight;
    }
}
