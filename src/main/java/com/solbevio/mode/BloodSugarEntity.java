/*
 * Holds one blood-sugar reading with its local id, role, account, sync flag and timestamp. Both
 * constructors store values as given: the empty one leaves numbers at 0 and timeStamp null.
 * Nothing here parses the timestamp, checks the value's range or states its unit.
 */
package com.solbevio.mode;

/**
 * Description: 血糖数据实体类
 * <p>
 * One blood-sugar reading of a role, cs_blood_sugar. timeStamp is "yyyy-MM-dd HH:mm:ss".
 */
public class BloodSugarEntity {

    private long id;
    private long roleId;
    private long accountId;
    /**
     * Starts at 0 with the empty constructor. Its values are not defined in this class.
     */
    private int syncFlag;
    private String timeStamp;
    private float bloodSugar;

    public BloodSugarEntity() {
    }

    /**
     * Arguments map one-to-one onto the fields in declaration order. timeStamp is stored without
     * checking its format.
     */
    public BloodSugarEntity(long id, long roleId, long accountId, int syncFlag, String timeStamp, float bloodSugar) {
        this.id = id;
        this.roleId = roleId;
        this.accountId = accountId;
        this.syncFlag = syncFlag;
        this.timeStamp = timeStamp;
        this.bloodSugar = bloodSugar;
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

    public float getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(float bloodSugar) {
        this.bloodSugar = bloodSugar;
    }
}
