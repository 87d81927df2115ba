package com.solbevio.rope.model;

/**
 * One run of skips between two trips of a session: its index, the skips of the run, their share
 * of the session's skips in percent and the second of the session at which it ended.
 */
public class RopeContinusItem {
    private int trapCount;
    private long continusRopeCount;
    private float percent;
    private long timeStamp;

    public RopeContinusItem(int trapCount, long continusRopeCount, float percent, long timeStamp) {
        this.trapCount = trapCount;
        this.continusRopeCount = continusRopeCount;
        this.percent = percent;
        this.timeStamp = timeStamp;
    }

    public int getTrapCount() {
        return trapCount;
    }

    public long getContinusRopeCount() {
        return continusRopeCount;
    }

    public float getPercent() {
        return percent;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
