package com.solbevio.code.wearable.bean;

/**
 * One step record of a role as uploaded to and listed by the server: steps, calories, distance
 * and duration, with createTime and uploadTime kept as strings. Fields start at zero or null
 * until set.
 */
public class AddStepBean {

    private long id;
    private String createTime;
    private long accountId;
    private String uploadTime;
    private int roleId;
    private int step;
    private int calories;
    private int distance;
    private int duration;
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

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
