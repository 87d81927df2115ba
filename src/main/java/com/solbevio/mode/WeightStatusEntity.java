/*
 * Holds the status labels of one weighing, linked by weightId, as a mostly fixed record. The
 * constructor sets all fields, and afterwards only id and syncFlag can change through setters.
 */
package com.solbevio.mode;

/**
 * Description: 称重时的身体状态标签
 * <p>
 * The body-status labels attached to one weighing (mood, exercise intensity, defecation count,
 * special case, remark), cs_weight_status, in the table's column order.
 */
public class WeightStatusEntity {

    private long id;
    private long weightId;
    private long accountId;
    private long roleId;
    /**
     * One of the two fields with a setter, so the sync state can be updated on an existing
     * instance without rebuilding it.
     */
    private int syncFlag;
    /**
     * Mood, exerciseIntensity, defecationNum and specialCase are stored as bare ints; this class
     * gives the numbers no meaning and no range check.
     */
    private int mood;
    private int exerciseIntensity;
    private int defecationNum;
    private int specialCase;
    private String remark;
    private String createTime;
    private String updateTime;

    /**
     * Twelve parameters in field order. syncFlag, mood, exerciseIntensity, defecationNum and
     * specialCase are five ints in a row, so a swapped argument compiles and silently mislabels
     * the record.
     */
    public WeightStatusEntity(long id, long weightId, long accountId, long roleId, int syncFlag, int mood, int exerciseIntensity, int defecationNum, int specialCase, String remark, String createTime, String updateTime) {
        this.id = id;
        this.weightId = weightId;
        this.accountId = accountId;
        this.roleId = roleId;
        this.syncFlag = syncFlag;
        this.mood = mood;
        this.exerciseIntensity = exerciseIntensity;
        this.defecationNum = defecationNum;
        this.specialCase = specialCase;
        this.remark = remark;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWeightId() {
        return weightId;
    }

    public long getAccountId() {
        return accountId;
    }

    public long getRoleId() {
        return roleId;
    }

    public int getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }

    public int getMood() {
        return mood;
    }

    public int getExerciseIntensity() {
        return exerciseIntensity;
    }

    public int getDefecationNum() {
        return defecationNum;
    }

    public int getSpecialCase() {
        return specialCase;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

}
