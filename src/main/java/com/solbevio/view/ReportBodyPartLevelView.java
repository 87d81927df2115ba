/*
 * Draws a level gauge as an upper half-ring: a light grey track over the full 180 degrees and,
 * when enabled, one coloured segment covering a third of it for the current level. The
 * constructors read the showLevel attribute, initData builds the shared paint, colours and stroke
 * width, and onDraw restyles that one paint before each arc. setDatas clamps the level into 0 to
 * mLevelCount - 1 and redraws, so the colour index and segment angle stay in range.
 */
package com.solbevio.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.util.ViewUtil;

public class ReportBodyPartLevelView extends View {
    private Paint mPaint;
    private float mBarWidth;
    private int[] mColors;
    private int mBackgroundColor;
    private int mCurrentLevel;
    private boolean mShowLevel = true;
    /**
     * Number of equal segments the half-ring is split into; initData sets it to 3 to match the
     * three colours.
     */
    private int mLevelCount = 3;

    public ReportBodyPartLevelView(Context context) {
        super(context);
        mCurrentLevel = 0;
        initData();
    }

    public ReportBodyPartLevelView(Context context,
                                   AttributeSet attrs) {
        super(context, attrs);

        mCurrentLevel = 0;

        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.BodyPartLevelView);
        // Defaults to true when the attribute is absent, so the level segment is hidden only by an
        // explicit false.
        mShowLevel = attributes.getBoolean(
                R.styleable.BodyPartLevelView_showLevel, true);

        attributes.recycle();
        initData();
    }

    private void initData() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        Resources resources = getResources();

        mBackgroundColor = 0xFFF5F5F5;
        mLevelCount = 3;
        mColors = new int[3];
        mColors[0] = resources.getColor(R.color.default_body_part_level1);
        mColors[1] = resources.getColor(R.color.default_body_part_level2);
        mColors[2] = resources.getColor(R.color.default_body_part_level3);

        // Stroke width of both arcs, also subtracted from the radius so the thick stroke is not
        // cut off at the edges.
        mBarWidth = ViewUtil.dip2px(getContext(), 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int contentWidth = getWidth() - getPaddingStart() - getPaddingEnd();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        // The circle's centre sits near the bottom of the content area, lifted by the bottom
        // padding and half the stroke, so only the upper half is drawn above it.
        float halfHeight = getPaddingTop() + contentHeight - mBarWidth / 2;
        // The radius must fit both half the width and the full height because only a half circle
        // is drawn; for a 200 x 80 content area and a 6 px bar it is min(100, 80) - 3 = 77.
        float radius = Math.min(contentWidth / 2.0f, contentHeight) -
                mBarWidth / 2;
        // Integer division: a content width of 201 gives a centre offset of 100.
        float centerX = contentWidth / 2 + getPaddingStart();
        float centerY = halfHeight;

        applyBackgroundPaint(mPaint);
        RectF oval = new RectF();
        oval.set(centerX - radius, centerY - radius, centerX + radius,
                centerY + radius);
        // Canvas angles run clockwise from the positive x axis, so starting at 180 and sweeping
        // 180 draws the upper half from left to right.
        canvas.drawArc(oval, 180, 180, false, mPaint);

        if (mShowLevel) {
            applyLevelPaint(mPaint);

            // With three levels, level 0 covers 180 to 240 degrees, level 1 covers 240 to 300 and
            // level 2 covers 300 to 360.
            float startAngle = mCurrentLevel / (float) mLevelCount * 180;
            float sweepAngle = 180 / (float) mLevelCount;
            canvas.drawArc(oval, 180 + startAngle, sweepAngle, false, mPaint);
        }
    }

    private void applyLevelPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mBarWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Falls back to the first colour if the level ever indexes past the colour table.
        paint.setColor(mCurrentLevel < mColors.length ? mColors[mCurrentLevel] : mColors[0]);
    }

    private void applyBackgroundPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mBarWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(mBackgroundColor);
    }

    public void setDatas(int level) {
        mCurrentLevel = level;
        // Clamps to the valid range: with three levels, 5 becomes 2 and -1 becomes 0.
        mCurrentLevel = Math.min(level, mLevelCount - 1);
        mCurrentLevel = Math.max(mCurrentLevel, 0);
        invalidate();
    }
}
