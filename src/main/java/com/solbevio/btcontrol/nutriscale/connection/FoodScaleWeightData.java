/*
 * Carries one weight reading from a food scale: which scale sent it, the measured and displayed
 * values, the unit and a locked flag. FoodScaleConnectionManager hands the same instance to every
 * registered listener, so a setter called by one listener changes what later listeners see.
 */
package com.solbevio.btcontrol.nutriscale.connection;

import com.solbevio.btcontrol.nutriscale.model.FoodScaleType;

public class FoodScaleWeightData {
    private float weight;

    // 设备显示的重量描述
    private String displayWeight;

    /**
     * Kept as the raw byte given at construction; nothing in this class interprets it.
     */
    private byte scaleProperty;

    private String unit;

    private String mac;

    private FoodScaleType type;

    private boolean locked;

    /**
     * Stored beside weight with no conversion between the two in this class.
     */
    private float rawValue;

    /**
     * Argument order differs from field order: mac and type come first, locked and rawValue last.
     */
    public FoodScaleWeightData(String mac, FoodScaleType type, float weight, String displayWeight, byte scaleProperty, String unit, boolean locked, float rawValue) {
        this.mac = mac;
        this.type = type;
        this.weight = weight;
        this.displayWeight = displayWeight;
        this.scaleProperty = scaleProperty;
        this.unit = unit;
        this.locked = locked;
        this.rawValue = rawValue;
    }

    public float getRawValue() {
        return rawValue;
    }

    public void setRawValue(float rawValue) {
        this.rawValue = rawValue;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getDisplayWeight() {
        return displayWeight;
    }

    public void setDisplayWeight(String displayWeight) {
        this.displayWeight = displayWeight;
    }

    public byte getScaleProperty() {
        return scaleProperty;
    }

    public void setScaleProperty(byte scaleProperty) {
        this.scaleProperty = scaleProperty;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public FoodScaleType getType() {
        return type;
    }

    public void setType(FoodScaleType type) {
        this.type = type;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        // Leaves out locked and rawValue, so log lines built from it do not show them.
        return "FoodScaleWeightData{" +
                "weight=" + weight +
                ", displayWeight='" + displayWeight + '\'' +
                ", scaleProperty=" + scaleProperty +
                ", unit='" + unit + '\'' +
                ", mac='" + mac + '\'' +
                ", type=" + type +
                '}';
    }
}
