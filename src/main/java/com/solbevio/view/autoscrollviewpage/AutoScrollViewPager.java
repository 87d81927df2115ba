/*
 * Advances a ViewPager by one page every 3 seconds through one Runnable posted on a main-thread
 * Handler. The task reschedules itself on each run, whether or not it moved the page, so the loop
 * lasts as long as the view is attached: attaching starts it and detaching removes it. A touch
 * sets a flag that makes runs skip the move, and lifting or cancelling the touch restarts the
 * 3-second countdown.
 */
package com.solbevio.view.autoscrollviewpage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager that moves to the next page every few seconds while it is attached and has more
 * than one page, wrapping from the last page to the first. A touch pauses it until released.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL_MS = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mAttached;
    private boolean mTouching;
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (mAttached && !mTouching && adapter != null && adapter.getCount() > 1) {
                // Wrapping: with 4 pages, current 3 gives (3 + 1) % 4 = 0. The jump back to page 0
                // is made without smooth scrolling, while every other move is animated.
                int next = (getCurrentItem() + 1) % adapter.getCount();
                setCurrentItem(next, next != 0);
            }
            schedule();
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void schedule() {
        // Removing first leaves at most one pending post, so calls from attach, touch release and
        // the task itself do not stack timers.
        mHandler.removeCallbacks(mScrollTask);
        if (mAttached) {
            mHandler.postDelayed(mScrollTask, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }
}
