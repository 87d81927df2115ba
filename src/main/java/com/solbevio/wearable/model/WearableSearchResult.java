/*
 * Carries one scan hit: name, MAC text, signal level, product id and wearable type, all supplied
 * by the constructor and each replaceable later through its setter. Nothing is checked or
 * normalised, so a null name, MAC or type is kept and shows as null in toString.
 */
package com.solbevio.wearable.model;

/**
 * 扫描结果
 */
public class WearableSearchResult {

    /**
     * 设备名
     */
    private String deviceName;

    /**
     * mac地址
     */
    private String mac;
    /**
     * 信号强度
     */
    private int signalLevel;

    /**
     * No meaning is attached to this value here; it is only stored, returned and printed.
     */
    private int productId;
    /**
     * 智能穿戴设备类型
     */
    private WearableType type;

    /**
     * signalLevel and productId are both int and sit side by side, so swapping them still
     * compiles.
     */
    public WearableSearchResult(String deviceName, String mac, int signalLevel, int productId,WearableType type) {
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

    public WearableType getType() {
        return type;
    }

    public void setType(WearableType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an empty name prints as '' and a null one
        // as 'null'.
        return "WearableSearchResult{" +
                "deviceName='" + deviceName + '\'' +
                ", mac='" + mac + '\'' +
                ", signalLevel=" + signalLevel +
                ", productId=" + productId +
                ", type=" + type +
                '}';
    }
}
