package com.solbevio.wearable.model;

/**
 * 已绑定的智能穿戴设备
 * Stored as Gson JSON per account by WearableDataEngine, so the field names are the stored keys.
 */
public class BoundWearableEntity {

    /**
     * 设备名
     */
    private String deviceName;

    /**
     * mac地址
     */
    private String mac;

    /**
     * Copied from the scan result and kept with the stored entity.
     */
    private int productId;

    /**
     * 智能穿戴设备类型
     */
    private WearableType type;

    public BoundWearableEntity(String deviceName, String mac, int productId, WearableType type) {
        this.deviceName = deviceName;
        this.mac = mac;
        this.productId = productId;
        this.type = type;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getMac() {
        return mac;
    }

    public WearableType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "BoundWearableEntity{" +
                "deviceName='" + deviceName + '\'' +
                ", mac='" + mac + '\'' +
                ", productId=" + productId +
                ", type=" + type +
                '}';
    }
}
