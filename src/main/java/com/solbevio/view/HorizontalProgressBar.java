/*
 * Draws a horizontal progress bar as two round-capped lines as thick as the padded height: a
 * background track, then a fill from the left sized by percent. The setters store a color or
 * percent and redraw at once.
 */
package com.solbevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalProgressBar extends View {

    private Paint mPaint;
    private int bkColor=0xfffafafa;
    private int barColor=0xff649cfd;
    /**
     * On a 0 to 100 scale; starts at 0.
     */
    private float percent;

    public HorizontalProgressBar(Context context) {
        super(context);
        init();
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    public void setColor(int color) {
        this.barColor = color;
        invalidate();
    }

    public void setBkColor(int bkColor) {
        this.bkColor = bkColor;
        invalidate();
    }

    public void setProgress(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float paddingLeft = getPaddingLeft();
        float paddingRight = getWidth() - getPaddingRight();
        float paddingTop = getPaddingTop();
        float paddingBottom = getHeight() - getPaddingBottom();
        float height = paddingBottom - paddingTop;

        float centerY = (paddingTop + paddingBottom) / 2f;
        // Inset by half the height so the round caps stay within the padding.
        float startX = paddingLeft + height / 2;
        float endX = paddingRight - height / 2;
        float barHeight = height;
        float galaxyWidth = endX - startX;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(barHeight);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        //绘制背景
        mPaint.setColor(bkColor);
        canvas.drawLine(startX, centerY, endX, centerY, mPaint);

        //绘制进度条
        mPaint.setColor(barColor);
        // The fill length is percent/100 of the track, capped at the full track; 40% of a 300px
        // track fills 120px, and 150% fills the whole track.
        canvas.drawLine(startX, centerY, startX + Math.min(percent / 100 * galaxyWidth, galaxyWidth), centerY, mPaint);
    }
}
