package com.solbevio.code.wearable.bean;

/**
 * One sleep record of a role as uploaded to and listed by the server: its start, duration and
 * quality, with createTime and uploadTime kept as strings. Fields start at zero or null until set.
 */
public class AddSleepBean {

    private long id;
    private String createTime;
    private long accountId;
    private String uploadTime;
    private int roleId;
    private long start;
    private int duration;
    private int sleepQuality;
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

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSleepQuality() {
        return sleepQuality;
    }

    public void setSleepQuality(int sleepQuality) {
        this.sleepQuality = sleepQuality;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
