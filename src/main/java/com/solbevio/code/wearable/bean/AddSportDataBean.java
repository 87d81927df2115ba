package com.solbevio.code.wearable.bean;

/**
 * One workout of a role as uploaded to and listed by the server: type, start timestamp, duration
 * in seconds, calories, steps and heart rate, with createTime and uploadTime kept as strings.
 * Fields start at zero or null until set.
 */
public class AddSportDataBean {

    private long id;
    private String createTime;
    private long accountId;
    private String uploadTime;
    private int roleId;
    private int sportType;
    private long startTimestamp;
    private long durationSeconds;
    private float calories;
    private int steps;
    private float heartRate;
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

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public long getDurationSeconds() {
        return durationSeconds;
    }

    public void setDurationSeconds(long durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(float heartRate) {
        this.heartRate = heartRate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
