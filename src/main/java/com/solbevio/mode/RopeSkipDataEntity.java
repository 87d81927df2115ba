package com.solbevio.mode;

/**
 * Description: 跳绳数据
 * <p>
 * One skipping session of a role, rope_skip_data (and the server's /interJumpRope records):
 * mode type, start and end time ("yyyy-MM-dd HH:mm:ss"), detail file and its version, duration
 * (s), calories, skip count, longest run, trips, fastest and average speed (skips per minute).
 */
public class RopeSkipDataEntity {

    private long id;
    private long roleId;
    private long accountId;
    private int type;
    private String startTime;
    private String endTime;
    private String file;
    private int fileVer;
    private int duration;
    private int calorie;
    private int num;
    private int maxOnceNum;
    private int pauseTimes;
    private int fastestSpeed;
    private int avgSpeed;
    private String createTime;
    private int syncFlag;

    public RopeSkipDataEntity(long id, long roleId, long accountId, int type, String startTime, String endTime, String file, int fileVer, int duration, int calorie, int num, int maxOnceNum, int pauseTimes, int fastestSpeed, int avgSpeed, String createTime, int syncFlag) {
        this.id = id;
        this.roleId = roleId;
        this.accountId = accountId;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.file = file;
        this.fileVer = fileVer;
        this.duration = duration;
        this.calorie = calorie;
        this.num = num;
        this.maxOnceNum = maxOnceNum;
        this.pauseTimes = pauseTimes;
        this.fastestSpeed = fastestSpeed;
        this.avgSpeed = avgSpeed;
        this.createTime = createTime;
        this.syncFlag = syncFlag;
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

    public long getAccountId() {
        return accountId;
    }

    public int getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFile() {
        return file;
    }

    public int getFileVer() {
        return fileVer;
    }

    public int getDuration() {
        return duration;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getMaxOnceNum() {
        return maxOnceNum;
    }

    public int getPauseTimes() {
        return pauseTimes;
    }

    public int getFastestSpeed() {
        return fastestSpeed;
    }

    public void setFastestSpeed(int fastestSpeed) {
        this.fastestSpeed = fastestSpeed;
    }

    public int getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(int avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }
}
