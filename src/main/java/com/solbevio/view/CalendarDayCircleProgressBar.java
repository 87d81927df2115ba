/*
 * Draws a ring-shaped progress indicator inside the padded area: a full background circle, then a
 * bar arc sweeping clockwise from twelve o'clock. Each setter stores one value and calls
 * invalidate, so onDraw always uses the latest colours, width and progress.
 */
package com.solbevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.util.ViewUtil;

public class CalendarDayCircleProgressBar extends View {

    private float mBarWidth;
    private int mBarColor;
    private int mBkColor;
    /**
     * Percentage where 100 means a full ring; init defaults it to 20, which is a 72° arc.
     */
    private float mProgress;


    private Paint mPaint;

    public CalendarDayCircleProgressBar(Context context) {
        super(context);
        init();
    }

    public CalendarDayCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mBarWidth = ViewUtil.dip2px(getContext(), 2f);
        mBarColor = 0xff57c7e6;
        mBkColor = 0xffececf2;
        mProgress = 20;
    }

    public void setBarColor(int color) {
        mBarColor = color;
        invalidate();
    }

    public void setBkColor(int color) {
        mBkColor = color;
        invalidate();
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public void setBarwidth(float barwidth) {
        mBarWidth = barwidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingStart = getPaddingLeft();
        int paddingEnd = getWidth() - getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getHeight() - getPaddingBottom();
        float cxPos = (paddingStart + paddingEnd) / 2f;
        float cyPos = (paddingTop + paddingBottom) / 2f;
        // The stroke is centred on the path, so half the bar width is removed to keep it inside;
        // for example, a 48 px square with a 4 px bar gives radius 22.
        float radius = Math.min(Math.max(0f, paddingEnd - paddingStart), Math.max(0f, paddingBottom - paddingTop)) / 2f - mBarWidth / 2;

        canvas.save();
        // Rotating −90° around the centre moves the arc's 0° start from three o'clock to twelve
        // o'clock.
        canvas.rotate(-90, cxPos, cyPos);
        mPaint.setColor(mBkColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBarWidth);
        RectF rect = new RectF(cxPos - radius, cyPos - radius, cxPos + radius, cyPos + radius);
        canvas.drawArc(rect, 0, 360, false, mPaint);

        // Negative progress clamps to 0; values above 100 give sweeps of 360° or more, which draw
        // a full ring.
        float angle = Math.max(0f,  mProgress * 360f / 100f);
        mPaint.setColor(mBarColor);
        canvas.drawArc(rect, 0, angle, false, mPaint);
        canvas.restore();
    }
}
