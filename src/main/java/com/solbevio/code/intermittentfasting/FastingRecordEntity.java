/*
 * Holds one intermittent fasting record: account and role, start and end times as strings, fasting
 * and eating hour counts, a completion state, a sync flag and a creation time. It has two separate
 * identifiers, id and the database id _id. The no-argument constructor leaves numbers at 0 and
 * strings null so setters can fill them in. The full constructor sets every field at once.
 */
package com.solbevio.code.intermittentfasting;

/**
 * 间歇性断食记录实体类
 *
 */

public class FastingRecordEntity {

    private long id;
    private long accountId;
    private long roleId;//角色ID
    private String startTime;//开始断食时间
    private String endTime;//结束断食时间
    private int fastingHours; //断食时长
    private int eatingHours; //进食时长
    private int complete; //断食完成状态

    /**
     * Separate from id, which has its own getter and setter. Nothing in this class derives either
     * value from the other.
     */
    private long _id;//数据库id
    private int syncFlag;//同步标识
    private String createTime;

    public FastingRecordEntity() {
    }

    /**
     * The parameters run _id, id, then roleId before accountId, which differs from the field
     * order, and syncFlag comes after complete. Callers must pass values in exactly this order:
     * the id, roleId and accountId parameters are all long, so swapping two of them still
     * compiles.
     */
    public FastingRecordEntity(long _id, long id, long roleId, long accountId, String startTime, String endTime, int fastingHours, int eatingHours, int complete, int syncFlag, String createTime) {
        this._id = _id;
        this.syncFlag = syncFlag;
        this.id = id;
        this.accountId = accountId;
        this.roleId = roleId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.fastingHours = fastingHours;
        this.eatingHours = eatingHours;
        this.complete = complete;
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getFastingHours() {
        return fastingHours;
    }

    public void setFastingHours(int fastingHours) {
        this.fastingHours = fastingHours;
    }

    public int getEatingHours() {
        return eatingHours;
    }

    public void setEatingHours(int eatingHours) {
        this.eatingHours = eatingHours;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public int getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
