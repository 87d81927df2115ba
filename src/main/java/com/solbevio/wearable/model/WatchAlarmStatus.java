/*
 * Describes one alarm as an id, an enabled flag, an hour, a minute and a repeat bit mask, with
 * constants giving the bit for each weekday. A repeat mask is built by OR-ing the day constants
 * together. Nothing here checks the hour or minute ranges.
 */
package com.solbevio.wearable.model;

public class WatchAlarmStatus {
    /**
     * Each day is one bit: Monday 1, Tuesday 2<<0 = 2, Wednesday 2<<1 = 4, Thursday 8, Friday 16,
     * Saturday 32 and Sunday 2<<5 = 64. All of them fit in the low seven bits of a byte.
     */
    public static final byte REPEAT_MODE_MONDAY = 0x1;
    public static final byte REPEAT_MODE_TUESDAY = 2 << 0;
    public static final byte REPEAT_MODE_WEDNESDAY = 2 << 1;
    public static final byte REPEAT_MODE_THURSDAY = 2 << 2;
    public static final byte REPEAT_MODE_FRIDAY = 2 << 3;
    public static final byte REPEAT_MODE_SATURDAY = 2 << 4;
    public static final byte REPEAT_MODE_SUNDAY = 2 << 5;
    /**
     * 0x7F = 127 = 1+2+4+8+16+32+64, so every weekday bit is set.
     */
    public static final byte REPEAT_MODE_EVERYDAY = 0x7F;

    private int id;
    private boolean enable;
    private int hour;
    private int minute;
    /**
     * Holds an OR of the day constants. For example, Monday|Friday gives 17.
     */
    private byte repeatMode;

    public WatchAlarmStatus(int id, boolean enable, int hour, int minute, byte repeatMode) {
        this.id = id;
        this.enable = enable;
        this.hour = hour;
        this.minute = minute;
        this.repeatMode = repeatMode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public byte getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(byte repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public String toString() {
        return "WatchAlarmStatus{" +
                "enable=" + enable +
                ", hour=" + hour +
                ", minute=" + minute +
                ", repeatMode=" + repeatMode +
                ", id=" + id +
                '}';
    }
}
