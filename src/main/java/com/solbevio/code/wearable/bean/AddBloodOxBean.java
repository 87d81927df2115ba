package com.solbevio.code.wearable.bean;

/**
 * One blood oxygen reading of a role as uploaded to and listed by the server, with createTime and
 * uploadTime kept as strings. Fields start at zero or null until set.
 */
public class AddBloodOxBean {

    private long id;
    private String createTime;
    private long accountId;
    private String uploadTime;
    private int roleId;
    private float bloodOxygen;
    /**
     * The source of the reading is kept as free text: the bound wearable's name, or empty.
     */
    private String source;

    public long getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getAccountId() {
        return accountId;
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

    public float getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(float bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
