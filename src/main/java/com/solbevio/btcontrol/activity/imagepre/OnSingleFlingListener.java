package com.solbevio.btcontrol.activity.imagepre;

import android.view.MotionEvent;

/**
 * Velocities are signed like screen coordinates, so a leftward fling gives a negative velocityX
 * and an upward one a negative velocityY.
 */
public interface OnSingleFlingListener {
    /**
     * A callback to receive a notification when a single fling has occurred
     *
     * @param e1        MotionEvent the first down motion event that started the fling.
     * @param e2        MotionEvent the move motion event that triggered the current onFling.
     * @param velocityX X velocity of the fling (pixels/second)
     * @param velocityY Y velocity of the fling (pixels/second)
     * @return true if the listener consumed the event, false otherwise.
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
