/*
 * Holds the details of one food scale device: its name, MAC address, signal level, product id and
 * scale type. Every field is set in the constructor and can be changed later through setters, so
 * instances are mutable. No value is checked, so null strings or any int are stored as given.
 */
package com.solbevio.btcontrol.nutriscale.model;

public class FoodScaleSearchResult {

    private String deviceName;//设备名称
    private String mac;//设备mac地址
    private int signalLevel;//设备信号强度
    private int productId;
    private FoodScaleType type;

    public FoodScaleSearchResult(String deviceName, String mac, int signalLevel, int productId, FoodScaleType type) {
        this.deviceName = deviceName;
        this.mac = mac;
        this.signalLevel = signalLevel;
        this.productId = productId;
        this.type = type;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getSignalLevel() {
        return signalLevel;
    }

    public void setSignalLevel(int signalLevel) {
        this.signalLevel = signalLevel;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public FoodScaleType getType() {
        return type;
    }

    public void setType(FoodScaleType type) {
        this.type = type;
    }

    /**
     * Builds a debug text from all five fields; null strings print as null rather than failing,
     * because string concatenation converts them.
     */
    @Override
    public String toString() {
        return "FoodScaleSearchResult{" +
                "deviceName='" + deviceName + '\'' +
                ", mac='" + mac + '\'' +
                ", signalLevel=" + signalLevel +
                ", productId=" + productId +
                ", type=" + type +
                '}';
    }
}
