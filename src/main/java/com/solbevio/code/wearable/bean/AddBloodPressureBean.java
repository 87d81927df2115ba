/*
 * Plain data holder, with no logic, for one blood pressure reading to be added. It carries record,
 * account and role ids, creation and upload times as strings, high and low pressure as floats, and
 * a source string. Each field is read and written only through its matching getter and setter.
 */
package com.solbevio.code.wearable.bean;

public class AddBloodPressureBean {

    private long id;
    /**
     * Times are kept as strings, not dates, so their format is whatever the caller sets; nothing
     * here parses or checks them.
     */
    private String createTime;
    private long accountId;
    private String uploadTime;
    private int roleId;
    /**
     * No unit or range check is made on either pressure, so any float the caller sets is kept as
     * is.
     */
    private float highPressure;
    private float lowPressure;
    private String source;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public float getHighPressure() {
        return highPressure;
    }

    public void setHighPressure(float highPressure) {
        this.highPressure = highPressure;
    }

    public float getLowPressure() {
        return lowPressure;
    }

    public void setLowPressure(float lowPressure) {
        this.lowPressure = lowPressure;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
