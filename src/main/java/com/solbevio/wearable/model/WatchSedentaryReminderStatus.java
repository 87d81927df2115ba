/*
 * Mutable holder for the sedentary reminder. The constructor takes all six values in one call, and
 * each value can later be read or replaced on its own through its getter and setter. No value is
 * validated, so an interval of zero or an end time earlier than the start time is stored exactly
 * as passed.
 */
package com.solbevio.wearable.model;

/**
 * 久坐提醒设置
 * Sedentary reminder: on/off, reminder interval (minutes) and the daily window in which it is active.
 */
public class WatchSedentaryReminderStatus {

    private boolean enable;
    private int interval;
    /**
     * The window is kept as separate hour and minute ints; for example 09:00 to 18:30 is startHour
     * 9, startMinute 0, endHour 18, endMinute 30.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    /**
     * The int arguments follow the order interval, start hour, start minute, end hour, end minute;
     * a swap still compiles, so callers must keep this order.
     */
    public WatchSedentaryReminderStatus(boolean enable, int interval, int startHour, int startMinute, int endHour, int endMinute) {
        this.enable = enable;
        this.interval = interval;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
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
        // Accepts any int; no minimum interval is enforced here.
        this.interval = interval;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    /**
     * Prints all six fields for logs.
     */
    @Override
    public String toString() {
        return "WatchSedentaryReminderStatus{" +
                "enable=" + enable +
                ", interval=" + interval +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                '}';
    }
}
