package com.solbevio.rope.model;

/**
 * One live update of a skipping session. duration is what the screen shows: the seconds left in
 * Time mode, the seconds skipped otherwise; time is always the seconds skipped so far. Speed is in
 * skips per minute, onceNum the skips since the last trip.
 */
public class RopeSkipData {
    private long skipCount;
    private RopeSkipState state;
    private long duration;
    private long time;
    private long interruptionCount;
    private long interruptionTimeStamp;
    private RopeMode mode;
    private long modeValue;
    private float calories;
    private long speed;
    private long onceNum;

    public RopeSkipData(long skipCount, RopeSkipState state, long duration, long time,
                        long interruptionCount, long interruptionTimeStamp, RopeMode mode, long modeValue) {
        this.skipCount = skipCount;
        this.state = state;
        this.duration = duration;
        this.time = time;
        this.interruptionCount = interruptionCount;
        this.interruptionTimeStamp = interruptionTimeStamp;
        this.mode = mode;
        this.modeValue = modeValue;
    }

    public long getSkipCount() {
        return skipCount;
    }

    public void setSkipCount(long skipCount) {
        this.skipCount = skipCount;
    }

    public RopeSkipState getState() {
        return state;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Seconds skipped so far, whatever the mode.
     */
    public long getTime() {
        return time;
    }

    public long getInterruptionCount() {
        return interruptionCount;
    }

    public void setInterruptionCount(long interruptionCount) {
        this.interruptionCount = interruptionCount;
    }

    public long getInterruptionTimeStamp() {
        return interruptionTimeStamp;
    }

    public void setInterruptionTimeStamp(long interruptionTimeStamp) {
        this.interruptionTimeStamp = interruptionTimeStamp;
    }

    public RopeMode getMode() {
        return mode;
    }

    public long getModeValue() {
        return modeValue;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public long getOnceNum() {
        return onceNum;
    }

    public void setOnceNum(long onceNum) {
        this.onceNum = onceNum;
    }

    @Override
    public String toString() {
        return "RopeSkipData{" +
                "skipCount=" + skipCount +
                ", state=" + state +
                ", duration=" + duration +
                ", time=" + time +
                ", interruptionCount=" + interruptionCount +
                ", interruptionTimeStamp=" + interruptionTimeStamp +
                ", mode=" + mode +
                ", modeValue=" + modeValue +
                ", calories=" + calories +
                ", speed=" + speed +
                ", onceNum=" + onceNum +
                '}';
    }
}
