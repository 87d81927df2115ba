package com.solbevio.rope.model;

/**
 * A rope found by a scan.
 */
public class RopeSearchResult {
    private String deviceName;
    private String mac;
    private int signalLevel;
    private int productId;
    private RopeType type;

    public RopeSearchResult(String deviceName, String mac, int signalLevel, int productId, RopeType type) {
        this.deviceName = deviceName;
        this.mac = mac;
        this.signalLevel = signalLevel;
        this.productId = productId;
        this.type = type;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getMac() {
        return mac;
    }

    public int getSignalLevel() {
        return signalLevel;
    }

    public int getProductId() {
        return productId;
    }

    public RopeType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "RopeSearchResult{" +
                "deviceName='" + deviceName + '\'' +
                ", mac='" + mac + '\'' +
                ", type=" + type +
                '}';
    }
}
