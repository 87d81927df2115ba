/*
 * Read-only holder: all five fields are set in the constructor and only getters are offered, so a
 * changed setting means building a new object.
 */
package com.solbevio.wearable.model;

/**
 * 勿扰模式设置
 * Do-not-disturb: on/off and the daily window in which it is active.
 */
public class WatchZenModeStatus {

    private boolean enable;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    /**
     * No interval argument here; for a window of 22:00 to 07:00 the call is (enable, 22, 0, 7, 0),
     * with the end stored earlier than the start.
     */
    public WatchZenModeStatus(boolean enable, int startHour, int startMinute, int endHour, int endMinute) {
        this.enable = enable;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    /**
     * Prints all five fields for logs.
     */
    @Override
    public String toString() {
        return "WatchZenModeStatus{" +
                "enable=" + enable +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                '}';
    }
}
