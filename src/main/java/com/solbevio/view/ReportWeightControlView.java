/*
 * Draws a horizontal progress bar: a rounded grey track across the content area, a gradient fill
 * whose length is mPercent of that width, and a thin vertical marker at the view's horizontal
 * middle. One paint is shared by all three draws, so onDraw resets shader, stroke width and style
 * before each. setPercent only stores the value and invalidates; clamping happens at draw time.
 */
package com.solbevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.util.ViewUtil;

public class ReportWeightControlView extends View {
    private Paint mPaint;
    private int mStartColor;
    private int mEndColor;
    private int mBackgroundColor;
    /**
     * Percentage of the content width to fill, 30 until setPercent is called; not clamped when
     * set.
     */
    private float mPercent = 30.0f;
    private float mCenterIndicatorWidth;
    private int mCenterIndicatorColor;
    /**
     * Vertical inset of the track inside the padding, so the marker line extends above and below
     * the bar.
     */
    private float mBarPadding;

    public ReportWeightControlView(Context context) {
        super(context);
        init();
    }

    public ReportWeightControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        Context context = getContext();
        mStartColor = 0xFFCBE2FF;
        mEndColor = 0xFF64AAFF;
        mBackgroundColor = 0xFFF5F5F5;

        mCenterIndicatorWidth = ViewUtil.dip2px(context, 2);
        mCenterIndicatorColor = 0xFF3291FF;

        mBarPadding = ViewUtil.dip2px(context, 2);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // The paint still carries the marker's stroke settings from the previous frame, so they
        // are cleared before filling the track.
        mPaint.setShader(null);
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBackgroundColor);
        RectF backgroundRectF = new RectF(getPaddingStart(),
                getPaddingTop() + mBarPadding, width - getPaddingEnd(),
                height - getPaddingBottom() - mBarPadding);

        float barHeight = height - getPaddingBottom() - getPaddingTop() -
                2 * mBarPadding;

        // Using half the bar height as the corner radius makes both ends of the track and the fill
        // semicircular.
        float radius = barHeight / 2;

        int contentWidth = width - getPaddingStart() - getPaddingEnd();
        // Caps the fill at the full content width: with 300 px of content, 50 gives 150 px and 120
        // gives 300 px; zero or negative percentages draw no fill.
        float drawWidth = Math.min(contentWidth, contentWidth * (mPercent / 100.0f));

        canvas.drawRoundRect(backgroundRectF, radius, radius, mPaint);

        if (drawWidth > 0) {
            float xPos = drawWidth + getPaddingStart();
            // The gradient runs from x = 0 to the fill's right end, so the whole colour range is
            // stretched over the filled part whatever its length.
            LinearGradient shader = new LinearGradient(0, 0, xPos, 0,
                    mStartColor, mEndColor, Shader.TileMode.CLAMP);
            mPaint.setShader(shader);
            mPaint.setStyle(Paint.Style.FILL);
            RectF foregroundRectF = new RectF(getPaddingStart(),
                    getPaddingTop() + mBarPadding, xPos,
                    height - getPaddingBottom() - mBarPadding);
            canvas.drawRoundRect(foregroundRectF, radius, radius, mPaint);
        }

        // draw center line
        mPaint.setShader(null);
        mPaint.setStrokeWidth(mCenterIndicatorWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mCenterIndicatorColor);

        // Uses the whole view width, not the padded content area, with integer division, so a 301
        // px view puts the line at x = 150.
        float xPos = width / 2;
        canvas.drawLine(xPos, getPaddingTop(), xPos,
                height - getPaddingBottom(), mPaint);
    }

    public void setPercent(float percent) {
        mPercent = percent;
        invalidate();
    }
}
