/*
 * Holds one workout record as plain mutable state, with a getter and setter for each field. The
 * full constructor assigns every field at once, and the empty one leaves the numbers at 0 and
 * timeStamp null. No value is checked or converted here.
 */
package com.solbevio.mode;

/**
 * Description: 运动数据实体类
 * <p>
 * One workout of a role, cs_sport_data: type, start time, duration (seconds), calories, steps and heart rate.
 */
public class SportEntity {

    private long id;
    private long roleId;
    private long accountId;
    private int sportType;
    private long startTime;
    private long duration;
    /**
     * Calories are a float while steps is a long count, so fractional calories are kept but steps
     * are whole numbers only.
     */
    private float calories;
    private long steps;
    private int syncFlag;
    /**
     * One int per workout; the class holds no series of heart-rate readings.
     */
    private int heartRate;
    /**
     * The time text is kept apart from the numeric startTime, and nothing here keeps the two in
     * step.
     */
    private String timeStamp;

    public SportEntity() {
    }

    /**
     * Arguments go in field order. The three leading longs, the later pair startTime and duration,
     * and the ints syncFlag and heartRate can each be swapped without a compile error, so
     * positions matter.
     */
    public SportEntity(long id, long roleId, long accountId, int sportType, long startTime, long duration, float calories, long steps, int syncFlag, int heartRate, String timeStamp) {
        this.id = id;
        this.roleId = roleId;
        this.accountId = accountId;
        this.sportType = sportType;
        this.startTime = startTime;
        this.duration = duration;
        this.calories = calories;
        this.steps = steps;
        this.syncFlag = syncFlag;
        this.heartRate = heartRate;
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

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public long getSteps() {
        return steps;
    }

    public void setSteps(long steps) {
        this.steps = steps;
    }

    public int getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
