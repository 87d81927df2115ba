/*
 * One logged sport of a day: the sport it was taken from (exId, source 0 shared / 1 custom), its
 * name and icon, the quantity (value) in its unit type (0 minutes, 1 times), the calories burnt,
 * the day ("yyyy-MM-dd") and creation time, the account and role, and syncFlag (0 not yet sent
 * to the server, 1 synced). _id is the local row id, id the server id. The 14-argument
 * constructor takes the values in the order SportRecordDB reads them.
 */
package com.solbevio.code.sport.bean;

public class SportRecordEntity {

    private long _id;
    private long id;
    private long exId;
    private int source;
    private String name;
    private String icon;
    private float value;
    private int type;
    private float calory;
    private String date;
    private String createTime;
    private long accountId;
    private long roleId;
    private int syncFlag;

    public SportRecordEntity(long _id, long id, long exId, int source, String name, String icon, float value, int type, float calory, String date, String createTime, long accountId, long roleId, int syncFlag) {
        this._id = _id;
        this.id = id;
        this.exId = exId;
        this.source = source;
        this.name = name;
        this.icon = icon;
        this.value = value;
        this.type = type;
        this.calory = calory;
        this.date = date;
        this.createTime = createTime;
        this.accountId = accountId;
        this.roleId = roleId;
        this.syncFlag = syncFlag;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getExId() {
        return exId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getCalory() {
        return calory;
    }

    public void setCalory(float calory) {
        this.calory = calory;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public int getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }

    public void setAccount_id(long accountId) {
        this.accountId = accountId;
    }

    public void setRole_id(long roleId) {
        this.roleId = roleId;
    }
}
