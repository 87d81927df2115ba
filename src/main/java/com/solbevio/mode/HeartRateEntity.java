package com.solbevio.mode;

/**
 * Description: 心率数据实体类
 * <p>
 * One heart-rate reading (bpm) of a role, cs_heart_rate. timeStamp is "yyyy-MM-dd HH:mm:ss".
 */
public class HeartRateEntity {

    private long id;
    private long roleId;
    private long accountId;
    private int syncFlag;
    private String timeStamp;
    private int heartRate;

    public HeartRateEntity() {
    }

    public HeartRateEntity(long id, long roleId, long accountId, int syncFlag, String timeStamp, int heartRate) {
        this.id = id;
        this.roleId = roleId;
        this.accountId = accountId;
        this.syncFlag = syncFlag;
        this.timeStamp = timeStamp;
        this.heartRate = heartRate;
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

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }
}
