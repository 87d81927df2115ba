/*
 * Holds the values for adding a weight goal: a role id, start and end times as strings, and
 * target, initial and end weights as floats, each behind a getter and setter. The times are
 * strings here, while WeightGoalInfo keeps them as longs, so moving values between the two classes
 * needs a conversion outside this class.
 */
package com.solbevio.code.goal.bean;

public class WeightGoalAddBean {

    // 结束时间
    private String endTime;
    // 结束体重
    private float endWeight;
    //角色id
    private long roleId;
    //开始时间
    private String startTime;
    //目标
    private float targetWeight;

    //初始体重
    private float initWeight;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public float getEndWeight() {
        return endWeight;
    }

    public void setEndWeight(float endWeight) {
        this.endWeight = endWeight;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public float getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(float targetWeight) {
        this.targetWeight = targetWeight;
    }

    public float getInitWeight() {
        return initWeight;
    }

    public void setInitWeight(float initWeight) {
        this.initWeight = initWeight;
    }
}
