/*
 * Holds one sleep record as plain mutable state, with a getter and setter for each field. The full
 * constructor fills every field in one call, while the empty one leaves the numbers at 0 and
 * timeStamp null until the setters run. No value is checked or converted here.
 */
package com.solbevio.mode;

/**
 * Description: 睡眠数据实体类
 * <p>
 * One sleep segment of a role, cs_sleep_data: start time, duration and quality (1-based level).
 */
public class SleepEntity {

    private long id;
    private long roleId;
    private long accountId;
    /**
     * The start is kept as a long number while timeStamp is text, and nothing here converts one
     * into the other, so both must be set separately.
     */
    private long startTime;
    private long duration;
    private int sleepQuality;
    private int syncFlag;
    private String timeStamp;

    public SleepEntity() {
    }

    /**
     * The first five parameters are all long, so swapping, say, startTime and duration still
     * compiles; callers must pass them in field order.
     */
    public SleepEntity(long id, long roleId, long accountId, long startTime, long duration, int sleepQuality, int syncFlag, String timeStamp) {
        this.id = id;
        this.roleId = roleId;
        this.accountId = accountId;
        this.startTime = startTime;
        this.duration = duration;
        this.sleepQuality = sleepQuality;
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

    public int getSleepQuality() {
        return sleepQuality;
    }

    public void setSleepQuality(int sleepQuality) {
        this.sleepQuality = sleepQuality;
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
