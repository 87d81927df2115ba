package com.solbevio.rope.connection;

import com.solbevio.rope.model.RopeSkipData;

/**
 * Trips (interruptions) of a session, for ropes that do not report them: while the session runs,
 * a count that stands still for TRIP_SECONDS or more of session time and then goes on again is
 * one trip. Fills the interruption count, the second at which the last trip began, and onceNum,
 * the skips since the last trip.
 */
public class RopeTripAlgorithm {
    private static final long TRIP_SECONDS = 2;

    private long mLastCount = 0;
    private long mLastCountChangeTime = 0;
    private long mRunStartCount = 0;
    private long mInterruptionCount = 0;
    private long mInterruptionTimeStamp = 0;
    private boolean mStopped = false;

    public synchronized void reset() {
        mLastCount = 0;
        mLastCountChangeTime = 0;
        mRunStartCount = 0;
        mInterruptionCount = 0;
        mInterruptionTimeStamp = 0;
        mStopped = false;
    }

    /**
     * After stop, later updates get the figures reached so far and count no new trip.
     */
    public synchronized void stop() {
        mStopped = true;
    }

    public synchronized void calTrip(RopeSkipData data) {
        if (data == null) {
            return;
        }
        long count = data.getSkipCount();
        long time = data.getTime();
        if (!mStopped) {
            if (count < mLastCount) {
                // The rope started a new session.
                mLastCount = 0;
                mLastCountChangeTime = 0;
                mRunStartCount = 0;
                mInterruptionCount = 0;
                mInterruptionTimeStamp = 0;
            }
            if (count > mLastCount) {
                if (mLastCount > 0 && time - mLastCountChangeTime >= TRIP_SECONDS) {
                    mInterruptionCount++;
                    mInterruptionTimeStamp = mLastCountChangeTime;
                    mRunStartCount = mLastCount;
                }
                mLastCount = count;
                mLastCountChangeTime = time;
            }
        }
        data.setInterruptionCount(mInterruptionCount);
        data.setInterruptionTimeStamp(mInterruptionTimeStamp);
        data.setOnceNum(Math.max(0, Math.min(count, mLastCount) - mRunStartCount));
    }
}
