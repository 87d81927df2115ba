/*
 * Mutable holder of the automatic heart-rate setting, built with both values and changed through
 * setters.
 */
package com.solbevio.wearable.model;

/**
 * 心率自动检测设置
 * Whether the watch measures heart rate on its own, and how often (minutes).
 */
public class WatchHeartDetectionStatus {

    private boolean enable;
    /**
     * Minutes between measurements, stored without any range check.
     */
    private int interval;

    public WatchHeartDetectionStatus(boolean enable, int interval) {
        this.enable = enable;
        this.interval = interval;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    @Override
    public String toString() {
        return "WatchHeartDetectionStatus{" +
                "enable=" + enable +
                ", interval=" + interval +
                '}';
    }
}
