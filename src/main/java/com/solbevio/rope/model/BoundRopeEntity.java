package com.solbevio.rope.model;

/**
 * The rope bound to an account (stored as JSON by RopeDataEngine). LS ropes also carry the serial
 * number that the server gives for their MAC.
 */
public class BoundRopeEntity {
    private String deviceName;
    private String mac;
    private int productId;
    private RopeType type;
    private String sn;

    public BoundRopeEntity(String deviceName, String mac, int productId, RopeType type) {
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

    public int getProductId() {
        return productId;
    }

    public RopeType getType() {
        return type;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public String toString() {
        return "BoundRopeEntity{" +
                "deviceName='" + deviceName + '\'' +
                ", mac='" + mac + '\'' +
                ", productId=" + productId +
                ", type=" + type +
                ", sn='" + sn + '\'' +
                '}';
    }
}
