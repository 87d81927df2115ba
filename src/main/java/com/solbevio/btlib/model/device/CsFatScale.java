/*
 * One weighing received from a body-fat scale: the role the scale matched, time, weight (kg, with
 * the scale's own text and property byte), fat % when the scale computed one, impedance, lock flag
 * (1 = the weight is final) and whether the record comes from the scale's history.
 */
package com.solbevio.btlib.model.device;

import java.util.Date;

public class CsFatScale {
    // role id the scale assigned the weighing to; 0 or less when none matched
    private int roleId;
    private Date weighingDate;
    // 1 = locked (final) weight, 0 = still changing
    private byte lockFlag;
    // 1 while the scale is measuring the heart rate
    private int heartRateMeasuringType;
    private boolean historyData;
    // weight in kg
    private double weight;
    // body fat % computed by the scale, 0 when none
    private double axunge;
    // impedance in ohm, 0 when none
    private int impedance;
    // the weight as the scale shows it, in the scale's unit
    private String scaleWeight;
    // scale property byte (decimals and unit the scale showed)
    private byte scaleProperty;
    // device type of the scale (0 plain weighing, 2 body-fat with lock handling, ...)
    private int deviceType;

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public Date getWeighingDate() {
        return weighingDate;
    }

    public void setWeighingDate(Date weighingDate) {
        this.weighingDate = weighingDate;
    }

    public byte getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(byte lockFlag) {
        this.lockFlag = lockFlag;
    }

    public int getHeartRateMeasuringType() {
        return heartRateMeasuringType;
    }

    public boolean isHistoryData() {
        return historyData;
    }

    public void setHistoryData(boolean historyData) {
        this.historyData = historyData;
    }

    /**
     * Drops the body-composition part of the weighing (fat % and impedance), keeping the weight.
     */
    public void cleanFatInfo() {
        axunge = 0;
        impedance = 0;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getAxunge() {
        return axunge;
    }

    public void setAxunge(double axunge) {
        this.axunge = axunge;
    }

    public int getImpedance() {
        return impedance;
    }

    public void setImpedance(int impedance) {
        this.impedance = impedance;
    }

    public String getScaleWeight() {
        return scaleWeight;
    }

    public void setScaleWeight(String scaleWeight) {
        this.scaleWeight = scaleWeight;
    }

    public byte getScaleProperty() {
        return scaleProperty;
    }

    public void setScaleProperty(byte scaleProperty) {
        this.scaleProperty = scaleProperty;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public String toString() {
        return "CsFatScale{roleId=" + roleId
                + ", weighingDate=" + weighingDate
                + ", lockFlag=" + lockFlag
                + ", heartRateMeasuringType=" + heartRateMeasuringType
                + ", historyData=" + historyData
                + ", weight=" + weight
                + ", axunge=" + axunge
                + ", impedance=" + impedance
                + ", scaleWeight=" + scaleWeight
                + ", scaleProperty=" + scaleProperty
                + ", deviceType=" + deviceType + "}";
    }
}
