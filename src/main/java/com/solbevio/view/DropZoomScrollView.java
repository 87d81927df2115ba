/*
 * A downward pull while the scroll position is at the top scales a registered header view up from
 * its top edge, and releasing animates it back to normal size. onTouchEvent tracks the zoom
 * gesture with mStartY and mZooming and feeds a drag-derived scale into setZoom, while springBack
 * drives setZoom from a ValueAnimator. Until a header with a nonzero height is set, every touch
 * goes straight to ScrollView.
 */
package com.solbevio.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ScrollView whose header view (setDropZoomView) grows when the content is pulled down at the
 * top, and springs back on release. A list nested in it (setNestedListViewTouchListener) does not
 * scroll on its own, so the whole page scrolls as one.
 */
public class DropZoomScrollView extends ScrollView {

    /**
     * Caps the header scale at one and a half times its normal size.
     */
    private static final float MAX_ZOOM = 1.5f;
    /**
     * Only half of the finger travel counts toward the zoom, so the header grows more slowly than
     * the drag.
     */
    private static final float DRAG_FACTOR = 0.5f;

    private View mZoomView;
    private float mStartY;
    private boolean mZooming;

    public DropZoomScrollView(Context context) {
        super(context);
    }

    public DropZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDropZoomView(View zoomView) {
        mZoomView = zoomView;
        // Once a header is registered, the platform's over-scroll edge effect is turned off for
        // this view.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Lets the nested list hand its vertical scrolling to this view.
     */
    public void setNestedListViewTouchListener(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A header that is not laid out has zero height, which would be used as the divisor when
        // computing the scale.
        if (mZoomView == null || mZoomView.getHeight() <= 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The gesture starts on the first move seen while scrolled to the top. That
                // position becomes the reference point, and this move still goes to ScrollView.
                if (!mZooming) {
                    if (getScrollY() == 0) {
                        mStartY = ev.getY();
                        mZooming = true;
                    }
                    break;
                }
                // Example: with a 400px header, a finger 200px below mStartY gives a distance of
                // 100 and a scale of 1.25. At 400px or more below, the scale caps at 1.5.
                float distance = (ev.getY() - mStartY) * DRAG_FACTOR;
                // Moving back above the start point ends the zoom and resets the scale at once,
                // and the rest of the move scrolls normally.
                if (distance <= 0) {
                    mZooming = false;
                    setZoom(1f);
                    break;
                }
                setZoom(Math.min(MAX_ZOOM, 1f + distance / mZoomView.getHeight()));
                // Consuming the move keeps ScrollView from scrolling the content while the header
                // zooms.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a gesture that actually zoomed animates back. The up or cancel event still
                // reaches ScrollView below.
                if (mZooming) {
                    mZooming = false;
                    springBack();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setZoom(float scale) {
        // A pivot at the top centre makes the header grow downward and evenly to both sides while
        // its top edge stays in place.
        mZoomView.setPivotX(mZoomView.getWidth() / 2f);
        mZoomView.setPivotY(0);
        mZoomView.setScaleX(scale);
        mZoomView.setScaleY(scale);
    }

    private void springBack() {
        // Animates from whatever scale the drag left back to 1 over 200 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(mZoomView.getScaleY(), 1f).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoom((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
