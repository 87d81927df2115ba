/*
 * Draws a value string and, to its right, a rounded horizontal bar filled from the left in
 * proportion to a percent. setDatas normalises and clamps that percent and requests a redraw.
 * onMeasure sizes the height to one text line, and onDraw centres both the text and the bar on the
 * same vertical middle.
 */
package com.solbevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * One row of the body-composition figure: the value text on the left and a level bar on the
 * right, filled up to the given percent. The percent is a fraction 0..1; values above 1 are read
 * as 0..100.
 */
public class ReportBodyItemLevelView extends View {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private String mValue = "";
    private float mPercent;

    public ReportBodyItemLevelView(Context context) {
        this(context, null);
    }

    public ReportBodyItemLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(0xFF333333);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics()));
        mTrackPaint.setColor(0xFFEEEEEE);
        mFillPaint.setColor(0xFF2FC5A4);
    }

    public void setDatas(String value, float percent) {
        mValue = value != null ? value : "";
        // Example: 0.4 stays 0.4 and 40 becomes 0.4. Exactly 1 stays a full bar, but 1.5 becomes
        // 0.015, because anything above 1 is read as a percent of 100.
        float p = percent > 1f ? percent / 100f : percent;
        // NaN would pass through the min/max clamp unchanged, so it is mapped to an empty bar
        // first.
        if (Float.isNaN(p)) {
            p = 0f;
        }
        mPercent = Math.max(0f, Math.min(1f, p));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The width from the parent is used as is. The height requested is one text line plus
        // vertical padding, which resolveSize may adjust according to the parent's spec.
        int height = (int) (fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float textWidth = mTextPaint.measureText(mValue);
        // Shifting the baseline by half the sum of ascent and descent centres the glyph box on cy.
        canvas.drawText(mValue, getPaddingLeft(), cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
        // The bar starts 8dp after the measured text, so a longer value leaves a shorter bar. When
        // the text takes all the width, no bar is drawn.
        float barLeft = getPaddingLeft() + textWidth + 8 * density;
        float barRight = getWidth() - getPaddingRight();
        if (barRight <= barLeft) {
            return;
        }
        float barHeight = 6 * density;
        float r = barHeight / 2f;
        mRect.set(barLeft, cy - r, barRight, cy + r);
        // The grey track is drawn at full length first, and the fill is painted over it from the
        // left edge. A zero percent leaves only the track.
        canvas.drawRoundRect(mRect, r, r, mTrackPaint);
        if (mPercent > 0f) {
            mRect.set(barLeft, cy - r, barLeft + (barRight - barLeft) * mPercent, cy + r);
            canvas.drawRoundRect(mRect, r, r, mFillPaint);
        }
    }
}
