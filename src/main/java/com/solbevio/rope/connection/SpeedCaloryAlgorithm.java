package com.solbevio.rope.connection;

import com.solbevio.rope.model.RopeSkipData;

import java.util.LinkedList;

/**
 * Speed and calories of a session, for ropes that report only count and time. Calories use the
 * same rate as the virtual session: 12.3 x weight x 3.5 / 200 kcal per minute skipped. Speed is
 * the skips per minute over the last SPEED_WINDOW_SECONDS seconds of the session.
 */
public class SpeedCaloryAlgorithm {
    private static final long SPEED_WINDOW_SECONDS = 5;
    private static final float DEFAULT_WEIGHT = 60f;

    private float mWeight = DEFAULT_WEIGHT;
    /**
     * Samples {time, count} of the session, oldest first, at most one per second.
     */
    private final LinkedList<long[]> mSamples = new LinkedList<>();
    private long mLastSpeed = 0;

    public synchronized void reset(float weightKg) {
        mWeight = weightKg > 0 ? weightKg : DEFAULT_WEIGHT;
        mSamples.clear();
        mLastSpeed = 0;
    }

    public synchronized void calSpeedAndColory(RopeSkipData data) {
        if (data == null) {
            return;
        }
        long time = Math.max(0, data.getTime());
        long count = Math.max(0, data.getSkipCount());

        data.setCalories(12.3f * mWeight * 3.5f / 200f * (time / 60f));

        // A session that starts again (time went back) drops the old samples.
        if (!mSamples.isEmpty() && time < mSamples.getLast()[0]) {
            mSamples.clear();
            mLastSpeed = 0;
        }
        if (mSamples.isEmpty() || time > mSamples.getLast()[0]) {
            mSamples.add(new long[]{time, count});
        } else {
            mSamples.getLast()[1] = count;
        }
        while (mSamples.size() > 1 && time - mSamples.getFirst()[0] > SPEED_WINDOW_SECONDS) {
            mSamples.removeFirst();
        }
        long[] first = mSamples.getFirst();
        long seconds = time - first[0];
        if (seconds > 0) {
            mLastSpeed = Math.max(0, Math.round((count - first[1]) * 60f / seconds));
        } else if (time > 0 && mSamples.size() == 1) {
            // Only one sample so far: the average since the start.
            mLastSpeed = Math.round(count * 60f / time);
        }
        data.setSpeed(mLastSpeed);
    }
}
