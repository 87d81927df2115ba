/*
 * Data holder for one set of body circumference measurements. It holds record, account and role
 * ids, a sync flag, upload and measurement dates as strings, and fifteen float girths from neck
 * down to lower abdomen. cloneFields copies only the girths from another entity, leaving its ids
 * and dates alone, and toString prints every field. The upper-arm girths are reachable under two
 * getter and setter names each.
 */
package com.solbevio.mode;

/**
 * Description: 身体围度数据实体类
 */

public class BodyCircumEntity {

    /**
     * Record id; cloneFields never copies it, so an entity keeps its own id when given another's
     * measurements.
     */
    private long id;
    private long accountId;
    private long roleId;
    private int syncFlag;
    /**
     * Both dates are plain strings in whatever format the caller supplies; neither is parsed or
     * checked here.
     */
    private String uploadDate;
    private String measurementDate;
    /**
     * 颈围 neck
     */
    private float neck;
    /**
     * 肩	shoulder
     */
    private float shoulder;
    /**
     * 胸	chest
     */
    private float chest;
    /**
     * 腰围 waistline
     */
    private float waistline;
    /**
     * 左上臂围	left up arm
     */
    private float leftArm;
    /**
     * 右上臂围	right up arm
     */
    private float rightArm;
    /**
     * 左大腿围	left thigh
     */
    private float leftThigh;
    /**
     * 右大腿围	right thigh
     */
    private float rightThigh;
    /**
     * 左小腿围	left calf
     */
    private float leftCalf;
    /**
     * 右小腿围	right calf
     */
    private float rightCalf;
    /**
     * 臀围	 hips
     */
    private float hips;
    /**
     * 左下臂围	left down arm
     */
    private float leftDownArm;
    /**
     * 右下臂围	right down arm
     */
    private float rightDownArm;
    /**
     * 上腹	up abdomen
     */
    private float upAbdomen;
    /**
     * 下腹	down abdomen
     */
    private float downAbdomen;

    /**
     * accountId comes before roleId here, the reverse of BloodOxEntity. After the six id and date
     * values come neck, shoulder, chest, waistline, left and right upper arm, left and right
     * thigh, left and right calf, hips, left and right lower arm, then upper and lower abdomen.
     * All fifteen girths are floats, so a misordered call still compiles.
     */
    public BodyCircumEntity(long id, long accountId, long roleId, int syncFlag, String uploadDate, String measurementDate, float neck, float shoulder, float chest, float waistline, float leftArm, float rightArm, float leftThigh, float rightThigh, float leftCalf, float rightCalf, float hips, float leftDownArm, float rightDownArm, float upAbdomen, float downAbdomen) {
        this.id = id;
        this.accountId = accountId;
        this.roleId = roleId;
        this.syncFlag = syncFlag;
        this.uploadDate = uploadDate;
        this.measurementDate = measurementDate;
        this.neck = neck;
        this.shoulder = shoulder;
        this.chest = chest;
        this.waistline = waistline;
        this.leftArm = leftArm;
        this.rightArm = rightArm;
        this.leftThigh = leftThigh;
        this.rightThigh = rightThigh;
        this.leftCalf = leftCalf;
        this.rightCalf = rightCalf;
        this.hips = hips;
        this.leftDownArm = leftDownArm;
        this.rightDownArm = rightDownArm;
        this.upAbdomen = upAbdomen;
        this.downAbdomen = downAbdomen;
    }

    /**
     * Leaves every girth and id at 0 and both dates null until setters run, so an unset
     * measurement reads as 0.
     */
    public BodyCircumEntity() {
    }

    /**
     * getLeftUpArm and getLeftArm both read the same leftArm field, so a value set through either
     * name is seen through both.
     */
    public float getLeftUpArm() {
        return leftArm;
    }

    public void setLeftUpArm(float leftArm) {
        this.leftArm = leftArm;
    }

    /**
     * The lower-arm girth is a separate field from leftArm and is not shared with any other
     * accessor.
     */
    public float getLeftDownArm() {
        return leftDownArm;
    }

    public void setLeftDownArm(float leftDownArm) {
        this.leftDownArm = leftDownArm;
    }

    /**
     * Reads rightArm, the same field as getRightArm, so the two names are interchangeable.
     */
    public float getRightUpArm() {
        return rightArm;
    }

    public void setRightUpArm(float rightArm) {
        this.rightArm = rightArm;
    }

    public float getRightDownArm() {
        return rightDownArm;
    }

    public void setRightDownArm(float rightDownArm) {
        this.rightDownArm = rightDownArm;
    }

    public float getUpAbdomen() {
        return upAbdomen;
    }

    public void setUpAbdomen(float upAbdomen) {
        this.upAbdomen = upAbdomen;
    }

    public float getDownAbdomen() {
        return downAbdomen;
    }

    public void setDownAbdomen(float downAbdomen) {
        this.downAbdomen = downAbdomen;
    }

    public int getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getMeasurementDate() {
        return measurementDate;
    }

    public void setMeasurementDate(String measurementDate) {
        this.measurementDate = measurementDate;
    }

    public float getNeck() {
        return neck;
    }

    public void setNeck(float neck) {
        this.neck = neck;
    }

    public float getShoulder() {
        return shoulder;
    }

    public void setShoulder(float shoulder) {
        this.shoulder = shoulder;
    }

    public float getChest() {
        return chest;
    }

    public void setChest(float chest) {
        this.chest = chest;
    }

    public float getWaistline() {
        return waistline;
    }

    public void setWaistline(float waistline) {
        this.waistline = waistline;
    }

    /**
     * Same field as getLeftUpArm and setLeftUpArm.
     */
    public float getLeftArm() {
        return leftArm;
    }

    public void setLeftArm(float leftArm) {
        this.leftArm = leftArm;
    }

    /**
     * Same field as getRightUpArm and setRightUpArm.
     */
    public float getRightArm() {
        return rightArm;
    }

    public void setRightArm(float rightArm) {
        this.rightArm = rightArm;
    }

    public float getLeftThigh() {
        return leftThigh;
    }

    public void setLeftThigh(float leftThigh) {
        this.leftThigh = leftThigh;
    }

    public float getRightThigh() {
        return rightThigh;
    }

    public void setRightThigh(float rightThigh) {
        this.rightThigh = rightThigh;
    }

    public float getLeftCalf() {
        return leftCalf;
    }

    public void setLeftCalf(float leftCalf) {
        this.leftCalf = leftCalf;
    }

    public float getRightCalf() {
        return rightCalf;
    }

    public void setRightCalf(float rightCalf) {
        this.rightCalf = rightCalf;
    }

    public float getHips() {
        return hips;
    }

    public void setHips(float hips) {
        this.hips = hips;
    }

    /**
     * Copies the fifteen girths from another entity onto this one. id, accountId, roleId, syncFlag
     * and both dates stay unchanged, so this entity keeps its identity and dates. A null argument
     * leaves everything untouched.
     */
    public void cloneFields(BodyCircumEntity entity) {
        if (entity != null) {
            this.neck = entity.neck;
            this.shoulder = entity.shoulder;
            this.chest = entity.chest;
            this.waistline = entity.waistline;
            // leftArm and rightArm are the upper-arm girths, the fields behind getLeftUpArm and
            // getRightUpArm.
            this.leftArm = entity.leftArm;
            this.rightArm = entity.rightArm;
            this.leftThigh = entity.leftThigh;
            this.rightThigh = entity.rightThigh;
            this.leftCalf = entity.leftCalf;
            this.rightCalf = entity.rightCalf;
            this.hips = entity.hips;
            this.leftDownArm = entity.leftDownArm;
            this.rightDownArm = entity.rightDownArm;
            this.upAbdomen = entity.upAbdomen;
            this.downAbdomen = entity.downAbdomen;
        }
    }

    /**
     * Lists all twenty-one fields in declaration order, with the two date strings in single
     * quotes. A null date prints as 'null' through string concatenation.
     */
    @Override
    public String toString() {
        return "BodyCircumEntity{" +
                "id=" + id +
                ", accountId=" + accountId +
                ", roleId=" + roleId +
                ", syncFlag=" + syncFlag +
                ", uploadDate='" + uploadDate + '\'' +
                ", measurementDate='" + measurementDate + '\'' +
                ", neck=" + neck +
                ", shoulder=" + shoulder +
                ", chest=" + chest +
                ", waistline=" + waistline +
                ", leftArm=" + leftArm +
                ", rightArm=" + rightArm +
                ", leftThigh=" + leftThigh +
                ", rightThigh=" + rightThigh +
                ", leftCalf=" + leftCalf +
                ", rightCalf=" + rightCalf +
                ", hips=" + hips +
                ", leftDownArm=" + leftDownArm +
                ", rightDownArm=" + rightDownArm +
                ", upAbdomen=" + upAbdomen +
                ", downAbdomen=" + downAbdomen +
                '}';
    }
}
