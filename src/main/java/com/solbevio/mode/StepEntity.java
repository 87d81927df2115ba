/*
 * Holds the step totals of one time slot as plain mutable state, with a getter and setter per
 * field. The full constructor sets everything at once, and the empty one leaves the numbers at 0
 * and timeStamp null.
 */
package com.solbevio.mode;

/**
 * Description: 步数数据实体类
 * <p>
 * Steps of a role for one time slot, cs_step: step count, calories, distance and duration.
 */
public class StepEntity {

    private long id;
    private long roleId;
    private long accountId;
    private int step;
    private float calories;
    private float distance;
    /**
     * Duration is an int here, unlike the long durations of the sleep and sport records, so
     * copying one of those values in needs an explicit narrowing cast.
     */
    private int duration;
    private int syncFlag;
    /**
     * The slot is identified only by this text; no numeric start time is stored, unlike the sleep
     * and sport records.
     */
    private String timeStamp;

    public StepEntity() {
    }

    /**
     * Arguments follow field order. Calories and distance are adjacent floats, so swapping them
     * compiles and silently stores each value in the other's field.
     */
    public StepEntity(long id, long roleId, long accountId, int step, float calories, float distance, int duration, int syncFlag, String timeStamp) {
        this.id = id;
        this.roleId = roleId;
        this.accountId = accountId;
        this.step = step;
        this.calories = calories;
        this.distance = distance;
        this.duration = duration;
        this.syncFlag = syncFlag;
        this.timeStamp = timeStamp;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
