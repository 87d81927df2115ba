package com.solbevio.code.wearable.bean;

/**
 * One blood sugar reading of a role as uploaded to and listed by the server, with createTime and
 * uploadTime kept as strings. Fields start at zero or null until set.
 */
public class AddBloodSugarBean {

    private long id;
    private String createTime;
    private long accountId;
    private String uploadTime;
    private int roleId;
    private float bloodSugar;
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

    public float getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(float bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
