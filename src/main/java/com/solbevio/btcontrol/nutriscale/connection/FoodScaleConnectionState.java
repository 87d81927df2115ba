package com.solbevio.btcontrol.nutriscale.connection;

import com.solbevio.btcontrol.nutriscale.model.FoodScaleType;

/**
 * Connection state of one food scale, keyed by MAC in FoodScaleConnectionManager. The scanning
 * pseudo-device uses "scan" as name and MAC and has no type. connected is volatile because the
 * protocol updates it from the BLE thread while the UI reads it.
 */
public class FoodScaleConnectionState {

    private String deviceName;
    private String mac;
    private FoodScaleType type;
    private volatile boolean connected;

    public FoodScaleConnectionState(String deviceName, String mac, FoodScaleType type, boolean connected) {
        this.deviceName = deviceName;
        this.mac = mac;
        this.type = type;
        this.connected = connected;
    }

    public String getMac() {
        return mac;
    }

    public FoodScaleType getType() {
        return type;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    @Override
    public String toString() {
        return "FoodScaleConnectionState{" +
                "deviceName='" + deviceName + '\'' +
                ", mac='" + mac + '\'' +
                ", type=" + type +
                ", connected=" + connected +
                '}';
    }
}
