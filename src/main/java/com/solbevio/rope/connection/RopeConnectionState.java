package com.solbevio.rope.connection;

import com.solbevio.rope.model.RopeType;

/**
 * State of one rope known to RopeConnectionManager: whether it is connected, and the battery level
 * and hardware version it last reported.
 */
public class RopeConnectionState {
    private final String name;
    private final String mac;
    private final RopeType type;
    private volatile boolean connected;
    private volatile int batteryLevel;
    private volatile String hardwareVersion;

    public RopeConnectionState(String name, String mac, RopeType type, boolean connected) {
        this.name = name;
        this.mac = mac;
        this.type = type;
        this.connected = connected;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public RopeType getType() {
        return type;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    @Override
    public String toString() {
        return "RopeConnectionState{" +
                "name='" + name + '\'' +
                ", mac='" + mac + '\'' +
                ", type=" + type +
                ", connected=" + connected +
                ", batteryLevel=" + batteryLevel +
                ", hardwareVersion='" + hardwareVersion + '\'' +
                '}';
    }
}
