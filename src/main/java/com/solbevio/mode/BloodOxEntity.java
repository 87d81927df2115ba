/*
 * Data holder for one blood oxygen record: record, role and account ids, a sync flag, a timestamp
 * kept as a string, and the oxygen reading as an int. It has a no-argument constructor, a full
 * constructor, and a getter and setter for each field.
 */
package com.solbevio.mode;

/**
 * Description: 血氧数据实体类
 */
public class BloodOxEntity {

    private long id;
    private long roleId;
    private long accountId;
    private int syncFlag;
    private String timeStamp;
    /**
     * 血氧
     */
    private int bloodOxygen;

    public BloodOxEntity() {
    }

    /**
     * Arguments are assigned in declaration order, with roleId before accountId. Both are long, so
     * swapping them at a call site still compiles.
     */
    public BloodOxEntity(long id, long roleId, long accountId, int syncFlag, String timeStamp, int bloodOxygen) {
        this.id = id;
        this.roleId = roleId;
        this.accountId = accountId;
        this.syncFlag = syncFlag;
        this.timeStamp = timeStamp;
        this.bloodOxygen = bloodOxygen;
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

    public int getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }
}
