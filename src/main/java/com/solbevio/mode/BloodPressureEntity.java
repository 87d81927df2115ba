/*
 * Holds one reading with its local id, its owning role and account, a sync flag and a timestamp
 * string. Either constructor can build it: the full one sets all seven fields, and the empty one
 * leaves ints and longs at 0 and timeStamp null for setters to fill. No value is checked or
 * derived.
 */
package com.solbevio.mode;

/**
 * Description: 血压数据实体类
 * <p>
 * One blood-pressure reading (high / low, mmHg) of a role, cs_blood_pressure.
 */
public class BloodPressureEntity {

    private long id;
    private long roleId;
    private long accountId;
    /**
     * This class gives no meaning to any value. A reading built with the empty constructor starts
     * at 0.
     */
    private int syncFlag;
    private String timeStamp;
    private int highPressure;
    private int lowPressure;

    public BloodPressureEntity() {
    }

    /**
     * Parameter order puts highPressure before lowPressure. Both are int, so swapping them still
     * compiles and silently stores the reading inverted.
     */
    public BloodPressureEntity(long id, long roleId, long accountId, int syncFlag, String timeStamp, int highPressure, int lowPressure) {
        this.id = id;
        this.roleId = roleId;
        this.accountId = accountId;
        this.syncFlag = syncFlag;
        this.timeStamp = timeStamp;
        this.highPressure = highPressure;
        this.lowPressure = lowPressure;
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

    public int getHighPressure() {
        return highPressure;
    }

    public void setHighPressure(int highPressure) {
        this.highPressure = highPressure;
    }

    /**
     * No check ties this to highPressure, so a low value above the high one is stored as given.
     */
    public int getLowPressure() {
        return lowPressure;
    }

    public void setLowPressure(int lowPressure) {
        this.lowPressure = lowPressure;
    }
}
