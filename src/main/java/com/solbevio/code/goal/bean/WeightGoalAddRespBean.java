package com.solbevio.code.goal.bean;

/**
 * A weight goal as the server returns it (add, modify and history answers). It is also the form
 * PrefsUtil caches per role as JSON, so the field names are the server's member names. Times are
 * strings as the server sends them; an empty endTime means the goal is still open.
 */
public class WeightGoalAddRespBean {

    // 目标id
    private int id;
    //角色id
    private int roleId;
    //开始时间
    private String startTime;
    // 结束时间
    private String endTime;
    //初始体重
    private float initWeight;
    //目标
    private float targetWeight;
    // 结束体重
    private float endWeight;

    public int getId() {
        return id;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public float getInitWeight() {
        return initWeight;
    }

    public float getTargetWeight() {
        return targetWeight;
    }

    public float getEndWeight() {
        return endWeight;
    }
}
