package com.solbevio.rope.utils;

/**
 * One point of a session's data pack: the second of the session, the speed then (skips per
 * minute), the trips so far, the skips since the last trip and the session's skips so far.
 */
public class PorintDataBean {
    private long duration;
    private int instantaneousSpeed;
    private int interruptTimes;
    private int currentContinueSkip;
    private int totalSkip;

    public PorintDataBean(long duration, int instantaneousSpeed, int interruptTimes, int currentContinueSkip, int totalSkip) {
        this.duration = duration;
        this.instantaneousSpeed = instantaneousSpeed;
        this.interruptTimes = interruptTimes;
        this.currentContinueSkip = currentContinueSkip;
        this.totalSkip = totalSkip;
    }

    public long getDuration() {
        return duration;
    }

    public int getInstantaneousSpeed() {
        return instantaneousSpeed;
    }

    public int getInterruptTimes() {
        return interruptTimes;
    }

    public int getCurrentContinueSkip() {
        return currentContinueSkip;
    }

    public int getTotalSkip() {
        return totalSkip;
    }

    /**
     * The line of the data pack for this point (read back by PorintUtil.redTxt).
     */
    public String toLine() {
        return duration + PorintUtil.SEPARATOR + instantaneousSpeed + PorintUtil.SEPARATOR + interruptTimes
                + PorintUtil.SEPARATOR + currentContinueSkip + PorintUtil.SEPARATOR + totalSkip;
    }
}
