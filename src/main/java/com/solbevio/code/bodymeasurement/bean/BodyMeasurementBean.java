/*
 * Stores one set of body girth readings for a role, with its two dates kept as strings and each
 * measurement kept as a float. The only constructor fills the role, both dates and all fifteen
 * measurements, leaving id and accountId at 0 until their setters are called. Every field has a
 * getter and a setter that store the value as given, with no unit conversion or range check, so
 * callers must agree on units and on the date text format.
 */
package com.solbevio.code.bodymeasurement.bean;

/**
 * @des 身围信息
 */
public class BodyMeasurementBean {
    /**
     * Not set by the constructor, so it reads 0 until setId is called.
     */
    private long id;
    /**
     * Also left at 0 by the constructor; it has to be set separately through setAccountId.
     */
    private long accountId;
    private long roleId;
    /**
     * Both dates are plain strings: no format is parsed or checked here, so any text, including
     * null, is stored as passed.
     */
    private String uploadDate;
    private String measurementDate;
    //颈围
    private float neckGirth;
    //肩宽
    private float shoulder;
    //胸围
    private float chest;
    //腰围
    private float waistline;
    //左上臂围
    private float leftArm;
    //右上臂围
    private float rightArm;
    //左大腿围
    private float leftThigh;
    //右大腿围
    private float rightThigh;
    //左小腿围
    private float leftCalf;
    //右小腿围
    private float rightCalf;
    //臀围
    private float hips;

    /**
     * The four fields from here on have no field comments. They take the last four constructor
     * arguments in this same order: leftDownArm, rightDownArm, upAbdomen, downAbdomen.
     */
    private float leftDownArm;

    private float rightDownArm;

    private float upAbdomen;

    private float downAbdomen;


    /**
     * Arguments map one-to-one onto fields in declaration order. Because all fifteen measurements
     * are floats, swapping two of them, for example leftArm and rightArm, still compiles and
     * silently stores each value in the wrong field, so call sites must keep this exact order.
     */
    public BodyMeasurementBean(long roleId, String uploadDate, String measurementDate, float neckGirth, float shoulder
            , float chest, float waistline, float leftArm, float rightArm, float leftThigh, float rightThigh,
                               float leftCalf, float rightCalf, float hips, float leftDownArm, float rightDownArm,
                               float upAbdomen, float downAbdomen) {
        this.roleId = roleId;
        this.uploadDate = uploadDate;
        this.measurementDate = measurementDate;
        this.neckGirth = neckGirth;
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

    public float getNeckGirth() {
        return neckGirth;
    }

    public void setNeckGirth(float neckGirth) {
        this.neckGirth = neckGirth;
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

    public float getLeftArm() {
        return leftArm;
    }

    public void setLeftArm(float leftArm) {
        this.leftArm = leftArm;
    }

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

    public float getLeftDownArm() {
        return leftDownArm;
    }

    public void setLeftDownArm(float leftDownArm) {
        this.leftDownArm = leftDownArm;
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

    /**
     * Setter for hips, placed after the other accessors; like the rest, it stores the value
     * unchanged.
     */
    public void setHips(float hips) {
        this.hips = hips;
    }
}
