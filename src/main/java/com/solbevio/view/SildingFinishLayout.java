/*
 * Lets the user drag the whole content to the right from the left edge, then either slides it off
 * and finishes the hosting Activity or animates it back. onInterceptTouchEvent records the down
 * point and decides when a move becomes a slide. onTouchEvent then shifts every child by the
 * horizontal distance and, on release, chooses between slideOutAndFinish and slideBack using the
 * offset and a VelocityTracker. mSliding carries the decision from the intercept step to the touch
 * step.
 */
package com.solbevio.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Screen root that closes its Activity when swiped to the right. A drag that starts near the left
 * edge and moves mostly sideways slides the content; releasing past a third of the width (or
 * with a fast swipe) slides it out and finishes the Activity, otherwise it slides back. The
 * children are stacked vertically unless the layout sets another orientation.
 */
public class SildingFinishLayout extends LinearLayout {

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final float mEdgeSize;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    private boolean mEdgeTouch;
    private boolean mSliding;

    public SildingFinishLayout(Context context) {
        this(context, null);
    }

    public SildingFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        // A fling must be eight times the platform minimum before a quick swipe alone finishes the
        // screen.
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
        // The edge zone is 24dp wide; at a density of 3 that is the leftmost 72px.
        mEdgeSize = 24 * getResources().getDisplayMetrics().density;
        // Reads the raw android:orientation attribute so an explicit XML choice, including
        // horizontal, is kept. A plain LinearLayout would otherwise default to horizontal.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }

    private Activity findActivity() {
        Context context = getContext();
        // Unwraps context wrappers until an Activity is found. It returns null for a non-Activity
        // context, and then no finish happens after a slide.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Each down resets the edge flag and the sliding state left over from the previous
                // gesture.
                mEdgeTouch = mDownX <= mEdgeSize;
                mSliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Only rightward moves count, and they must be more than twice as horizontal as
                // vertical. For example, dx 30 with dy 10 starts a slide once 30 exceeds the touch
                // slop, but dy 20 does not.
                if (mEdgeTouch && dx > mTouchSlop && Math.abs(dx) > Math.abs(dy) * 2) {
                    mSliding = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When no child consumed the down, touches come here directly, so each move reruns the
        // intercept check. Claiming an edge down keeps the later moves coming to this view.
        if (!mSliding && !(event.getActionMasked() == MotionEvent.ACTION_MOVE && onInterceptTouchEvent(event))) {
            return super.onTouchEvent(event)
                    || (event.getActionMasked() == MotionEvent.ACTION_DOWN && mEdgeTouch);
        }
        if (mVelocityTracker == null) {
            // The tracker is created only once sliding has begun, so the velocity reflects only
            // the slide's own events.
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Drags back past the down point clamp to 0, so the content never moves left of
                // its resting place.
                float offset = Math.max(0, event.getX() - mDownX);
                setContentOffset(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getXVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mSliding = false;
                // The first child's translation stands for all children, since setContentOffset
                // moves them together.
                float current = getChildCount() > 0 ? getChildAt(0).getTranslationX() : 0;
                // A cancel always slides back. Example: on a 1080px-wide view, an offset over
                // 360px finishes, as does any release faster than the fling threshold.
                boolean finish = event.getActionMasked() == MotionEvent.ACTION_UP
                        && (current > getWidth() / 3f || velocity > mMinFlingVelocity);
                if (finish) {
                    slideOutAndFinish();
                } else {
                    slideBack();
                }
                return true;
            default:
                return true;
        }
    }

    private void setContentOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(offset);
        }
    }

    private void slideBack() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().translationX(0).setDuration(200).start();
        }
    }

    private void slideOutAndFinish() {
        final Activity activity = findActivity();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Each child slides off to the right over 200 ms. Only the last child's animation
            // carries the end action, so finish runs once, and the Activity's exit transition is
            // replaced with none.
            child.animate().translationX(getWidth()).setDuration(200)
                    .withEndAction(i == count - 1 ? new Runnable() {
                        @Override
                        public void run() {
                            if (activity != null && !activity.isFinishing()) {
                                activity.finish();
                                activity.overridePendingTransition(0, 0);
                            }
                        }
                    } : null).start();
        }
        // With no children there is nothing to animate, so the Activity is finished at once.
        if (count == 0 && activity != null) {
            activity.finish();
        }
    }
}
