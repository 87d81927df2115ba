/*
 * Mutable settings holder. The constructor takes all six values at once, and each value has its
 * own getter and setter, so a screen can change one field and pass the same object on. Nothing is
 * checked: interval, hours and minutes are stored as given, and an end time earlier than the start
 * time is kept as is.
 */
package com.solbevio.wearable.model;

/**
 * 喝水提醒设置
 * Drink reminder on the watch: on/off, reminder interval (minutes) and the daily window in which it is active.
 */
public class WatchDrinkReminderStatus {

    private boolean enable;
    private int interval;
    /**
     * The window is split into hour and minute; for example 08:30 to 21:00 is startHour 8,
     * startMinute 30, endHour 21, endMinute 0.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    /**
     * Argument order is enable, interval, start hour, start minute, end hour, end minute; swapping
     * two ints still compiles, so callers must keep this order.
     */
    public WatchDrinkReminderStatus(boolean enable, int interval, int startHour, int startMinute, int endHour, int endMinute) {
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
        // No lower bound: zero or a negative interval is stored unchanged.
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
        return "WatchDrinkReminderStatus{" +
                "enable=" + enable +
                ", interval=" + interval +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                '}';
    }
}
