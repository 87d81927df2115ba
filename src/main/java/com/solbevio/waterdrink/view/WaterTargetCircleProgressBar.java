/*
 * Draws a ring progress indicator: a full circle in mBkColor with an arc in mBarColor over it,
 * sweeping mProgress percent of 360 degrees clockwise from the top. Each setter stores its value
 * and invalidates, so the next onDraw uses it.
 */
package com.solbevio.waterdrink.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.util.ViewUtil;

/**
 * 环形进度条
 */
public class WaterTargetCircleProgressBar extends View {
    private Paint mPaint;
    private float mBarWidth;
    private int mBarColor;
    private int mBkColor;
    /**
     * A percentage mapped linearly to degrees; it is not clamped above 100, and negative values
     * draw no arc.
     */
    private float mProgress;

    public WaterTargetCircleProgressBar(Context context) {
        super(context);
        init();
    }

    public WaterTargetCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mBarWidth = ViewUtil.dip2px(getContext(), 6);
        mBarColor = 0xFF57C7E6;
        mBkColor = 0x1957C7E6;

        mProgress = 20;
    }

    public void setBarColor(int barColor) {
        mBarColor = barColor;
        invalidate();
    }

    public void setBkColor(int bkColor) {
        mBkColor = bkColor;
        invalidate();
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public void setBarwidth(float barWidth) {
        mBarWidth = barWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();

        float centerX = (left + right) / 2f;
        float centerY = (top + bottom) / 2f;

        // The ring fits the smaller padded side, less half the stroke so the stroke stays inside.
        // Example: 100×80 content with a 6 px stroke gives 40 - 3 = 37.
        float radius = Math.min(Math.max(0, (right - left)), Math.max(0, (bottom - top))) / 2f - mBarWidth / 2;

        canvas.save();
        // Turning the canvas by -90 moves the arc's zero angle from three o'clock to twelve
        // o'clock.
        canvas.rotate(-90, centerX, centerY);

        mPaint.setColor(mBkColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBarWidth);
        RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(rectF, 0, 360, false, mPaint);

        // Example: progress 25 sweeps 90 degrees, one quarter of the ring.
        float sweep = Math.max(0, mProgress * 360 / 100);
        mPaint.setColor(mBarColor);
        canvas.drawArc(rectF, 0, sweep, false, mPaint);

        canvas.restore();
    }
}
