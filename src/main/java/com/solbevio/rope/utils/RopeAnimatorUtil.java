/*
 * Animates a hop on an ImageView by posting a frame runnable to the caller's Handler every
 * FRAME_MS. Each frame advances a looping clock and sets the view's vertical translation.
 * getInstance keeps at most one animator per view in a weak map. start and stop switch the frame
 * loop on and off, and stop puts the view back at rest. destroy also drops the view's map entry.
 */
package com.solbevio.rope.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Makes the skipping figure of an ImageView hop: the view rises and lands once per HOP_MS, one
 * step per FRAME_MS, on the handler given. One animator per view.
 */
public class RopeAnimatorUtil {
    private static final long FRAME_MS = 40;
    private static final long HOP_MS = 600;
    private static final float HOP_HEIGHT_DP = 12f;

    /**
     * Read and written only inside blocks synchronised on the map itself, in getInstance and
     * destroy.
     */
    private static final Map<ImageView, RopeAnimatorUtil> sAnimators = new WeakHashMap<>();

    public static RopeAnimatorUtil getInstance(Context context, Handler handler, ImageView view) {
        synchronized (sAnimators) {
            RopeAnimatorUtil animator = sAnimators.get(view);
            // A different handler means a new animator: the old one is stopped first so that it no
            // longer posts frames to its own handler.
            if (animator == null || animator.mHandler != handler) {
                if (animator != null) {
                    animator.stop();
                }
                animator = new RopeAnimatorUtil(context, handler, view);
                sAnimators.put(view, animator);
            }
            return animator;
        }
    }

    private final Handler mHandler;
    private final ImageView mView;
    private final float mHopHeightPx;
    private boolean mRunning = false;
    private long mElapsed = 0;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (!mRunning || mView == null) {
                return;
            }
            // With 40 ms frames and 600 ms hops the clock steps 40, 80 ... 560, 0, so one hop
            // takes 15 frames; the first frame after start is already at 40.
            mElapsed = (mElapsed + FRAME_MS) % HOP_MS;
            float phase = mElapsed / (float) HOP_MS;
            // A parabola: 0 at take-off and landing, highest half-way.
            float height = 4f * phase * (1f - phase) * mHopHeightPx;
            // The value is negative because screen y grows downward; at phase 0.5 the height is
            // the full hop height, which is 24 px at density 2.
            mView.setTranslationY(-height);
            mHandler.postDelayed(this, FRAME_MS);
        }
    };

    private RopeAnimatorUtil(Context context, Handler handler, ImageView view) {
        mHandler = handler;
        mView = view;
        mHopHeightPx = HOP_HEIGHT_DP * context.getResources().getDisplayMetrics().density;
    }

    public void start() {
        // A second start while running is ignored, so the frame runnable is never queued twice.
        if (mRunning || mHandler == null || mView == null) {
            return;
        }
        mRunning = true;
        mElapsed = 0;
        mHandler.post(mFrame);
    }

    public void stop() {
        mRunning = false;
        if (mHandler != null) {
            mHandler.removeCallbacks(mFrame);
        }
        if (mView != null) {
            mView.setTranslationY(0f);
        }
    }

    public void destroy() {
        stop();
        synchronized (sAnimators) {
            if (sAnimators.get(mView) == this) {
                sAnimators.remove(mView);
            }
        }
    }
}
