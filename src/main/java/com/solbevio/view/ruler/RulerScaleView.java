/*
 * Draws a horizontal tick scale that scrolls under a fixed centre line and turns drags and flings
 * into a whole number of ticks. mPosition in pixels and mValue in ticks are kept together: moveTo
 * sets the position, rounds it to the nearest tick and reports a new value through onValueChanged,
 * and finishScrolling snaps the position back onto that tick. onTouchEvent moves the scale
 * directly while dragging and hands a fling to the Scroller, which computeScroll steps each frame.
 * A scroll session opens with onScrollStarted once the finger passes the touch slop and closes
 * with onScrollFinished when the drag or fling ends.
 */
package com.solbevio.view.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Scroller;

/**
 * Shared body of the two horizontal rulers (RulerWheel and RulerWheel1). The value is a whole
 * number of tenths between 0 and the maximum; one tick is one tenth, every fifth tick is longer
 * and every tenth tick carries its whole-unit label. The value under the centre line is the
 * current value: dragging and flinging move it, it is always clamped to 0..max, and every change
 * is reported to the subclass, which passes it to its own listener.
 */
abstract class RulerScaleView extends View {

    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    /**
     * Pixels between neighbouring ticks, 8 dp; dividing a position by it gives ticks, e.g. 4800 px
     * / 8 = tick 600 at density 1.
     */
    private final float mSpacing;

    /**
     * Both start at 0, so until setValueTenths runs the scale holds only tick 0.
     */
    private int mValue;
    private int mMax;
    /** Scroll position in pixels: value * spacing for the value under the centre line. */
    private float mPosition;
    /**
     * mDownX decides when the touch slop is passed; mLastX is the previous event's x, used for the
     * per-event drag delta.
     */
    private float mLastX;
    private float mDownX;
    /**
     * mDragging lasts one gesture; mScrolling lasts from onScrollStarted to onScrollFinished,
     * which can outlast the touch while a fling runs.
     */
    private boolean mDragging;
    private boolean mScrolling;

    RulerScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        float density = getResources().getDisplayMetrics().density;
        mSpacing = 8 * density;
        mTickPaint.setColor(0xFFBBBBBB);
        // Keeps ticks at least one pixel wide on low-density screens.
        mTickPaint.setStrokeWidth(Math.max(1, density));
        mTextPaint.setColor(0xFF999999);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mIndicatorPaint.setColor(0xFF2FC5A4);
        mIndicatorPaint.setStrokeWidth(2 * density);
        mIndicatorPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    abstract void onValueChanged(int oldValue, int newValue);

    abstract void onScrollStarted();

    abstract void onScrollFinished();

    /**
     * Sets the maximum and the value (both in tenths); the value is clamped to 0..max. A changed
     * value is reported like a user move.
     */
    void setValueTenths(int value, int max) {
        // Stops a running fling so it cannot carry the scale away from the value set here.
        mScroller.forceFinished(true);
        mMax = Math.max(0, max);
        int clamped = clamp(value);
        // The position is set exactly on the tick, so no rounding drift is left from an earlier
        // drag.
        mPosition = clamped * mSpacing;
        int old = mValue;
        mValue = clamped;
        invalidate();
        if (old != clamped) {
            onValueChanged(old, clamped);
        }
    }

    int getValueTenths() {
        return mValue;
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(mMax, value));
    }

    private void moveTo(float position) {
        // The position is clamped in pixels before rounding, e.g. 4803 px / 8 = 600.375, giving
        // value 600 while the scale stays 3 px past that tick until finishScrolling.
        mPosition = Math.max(0, Math.min(mMax * mSpacing, position));
        int value = clamp(Math.round(mPosition / mSpacing));
        if (value != mValue) {
            int old = mValue;
            mValue = value;
            onValueChanged(old, value);
        }
        invalidate();
    }

    private void finishScrolling() {
        // Snaps the drawn position onto the tick of the current value; the value itself does not
        // change here.
        mPosition = mValue * mSpacing;
        invalidate();
        if (mScrolling) {
            mScrolling = false;
            onScrollFinished();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 64 dp is only the preferred height; resolveSize lets an exact or smaller height from the
        // parent win.
        int defaultHeight = (int) (64 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float top = getPaddingTop();
        float center = width / 2f;
        // Only ticks within half a width of the centre are drawn: width 400 and position 4800 give
        // first = floor(4600 / 8) = 575 and last = ceil(5000 / 8) = 625, capped at mMax.
        int first = Math.max(0, (int) Math.floor((mPosition - center) / mSpacing));
        int last = Math.min(mMax, (int) Math.ceil((mPosition + center) / mSpacing));
        float shortTick = height * 0.25f;
        float middleTick = height * 0.35f;
        float longTick = height * 0.5f;
        for (int t = first; t <= last; t++) {
            // The tick at the current position lands on the centre, e.g. tick 600 at position 4800
            // gives x = 200 + 4800 - 4800 = 200.
            float x = center + t * mSpacing - mPosition;
            float length = t % 10 == 0 ? longTick : (t % 5 == 0 ? middleTick : shortTick);
            canvas.drawLine(x, top, x, top + length, mTickPaint);
            if (t % 10 == 0) {
                // The ascent is negative, so subtracting it moves the baseline down by the text's
                // height and the label starts 4 px below the long tick.
                canvas.drawText(String.valueOf(t / 10), x, top + longTick - mTextPaint.ascent() + 4,
                        mTextPaint);
            }
        }
        // Drawn last so the centre marker stays on top of the ticks.
        canvas.drawLine(center, top, center, top + longTick + 2, mIndicatorPaint);
    }

    @Override
    public void computeScroll() {
        // Returns false when no fling is running, so the scale is left as it is.
        if (mScroller.computeScrollOffset()) {
            moveTo(mScroller.getCurrX());
            if (mScroller.isFinished()) {
                finishScrolling();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Catching a running fling keeps mScrolling set, so a drag that follows continues
                // the same session without a second onScrollStarted.
                mScroller.forceFinished(true);
                mDownX = mLastX = x;
                mDragging = false;
                // Returning true on down is what makes the following move and up events arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(x - mDownX) > mTouchSlop) {
                    mDragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        // Once dragging, the parent may not take the gesture over, e.g. a vertical
                        // scroll container.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (!mScrolling) {
                        mScrolling = true;
                        onScrollStarted();
                    }
                }
                if (mDragging) {
                    // Moving the finger left makes x smaller and the position larger, so higher
                    // values slide under the centre.
                    moveTo(mPosition + (mLastX - x));
                }
                mLastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Velocity in pixels per second, capped at the system maximum.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    float velocity = mVelocityTracker.getXVelocity();
                    // A cancelled gesture never flings; it only snaps to the current tick.
                    if (Math.abs(velocity) > mMinFlingVelocity && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        // The velocity is negated because the position grows opposite to finger
                        // motion; the bounds keep the fling within 0 and mMax ticks.
                        mScroller.fling(Math.round(mPosition), 0, (int) -velocity, 0, 0,
                                Math.round(mMax * mSpacing), 0, 0);
                        // The fling's end is moved onto a whole tick, e.g. final x 4850 / 8 =
                        // 606.25 becomes tick 606 at 4848 px, so computeScroll ends exactly on a
                        // tick.
                        int target = clamp(Math.round(mScroller.getFinalX() / mSpacing));
                        mScroller.setFinalX(Math.round(target * mSpacing));
                        postInvalidateOnAnimation();
                    } else {
                        finishScrolling();
                    }
                } else {
                    // A tap without a drag still ends any session that was open.
                    finishScrolling();
                }
                mDragging = false;
                // The tracker is recycled after each gesture and obtained again on the next event.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
            default:
                return true;
        }
    }
}
