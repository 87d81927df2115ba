/*
 * Draws a pill-shaped horizontal bar: a background track spanning the padded width and, when
 * percent is positive, a colored fill from the left covering that percentage of the track. Both
 * parts are round-capped lines as thick as the padded height, and setPercent and setBarColor
 * redraw immediately.
 */
package com.solbevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalPercentBar extends View {
    private Paint mPaint;
    /**
     * On a 0 to 100 scale; starts at 35.
     */
    private float percent;
    private int mBarColor = 0xff57c7e6;
    private int mBarBkColor = 0xfff8f8f9;

    public HorizontalPercentBar(Context context) {
        super(context);
        init();
    }

    public HorizontalPercentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        percent = 35;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float paddingLeft = getPaddingLeft();
        float paddingRight = getWidth() - getPaddingRight();
        float paddingTop = getPaddingTop();
        float paddingBottom = getHeight() - getPaddingBottom();
        float height = paddingBottom - paddingTop;
        float centerY = (paddingTop + paddingBottom) / 2;

        // Inset by half the height so the round caps stay inside the padding.
        float startX = paddingLeft + height / 2;
        float endX = paddingRight - height / 2;
        float barHeight = height;
        float galaxyWidth = endX - startX;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBarBkColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(barHeight);
        canvas.drawLine(startX, centerY, endX, centerY, mPaint);

        if (percent > 0) {
            // 50% of a 200px track ends the fill 100px after startX; values above 100 are clamped
            // to the track end.
            endX = startX + galaxyWidth * percent / 100;
            endX = Math.min(paddingRight - barHeight / 2, endX);
            mPaint.setColor(mBarColor);
            canvas.drawLine(startX, centerY, endX, centerY, mPaint);
        }
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    public int getBarColor() {
        return mBarColor;
    }

    public void setBarColor(int barColor) {
        mBarColor = barColor;
        invalidate();
    }
}
