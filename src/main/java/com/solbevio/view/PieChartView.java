package com.solbevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring chart of shares. setDatas takes percentages (0..100, used as given, not rescaled) and one
 * colour per value; the slices are drawn clockwise from the top over a grey track, so shares that
 * add up to less than 100 leave part of the track visible. Null values clear the chart to the
 * bare track.
 */
public class PieChartView extends View {

    private static final int TRACK_COLOR = 0xFFEEEEEE;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float[] mValues;
    private int[] mColors;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
    }

    public void setDatas(float[] values, int[] colors) {
        mValues = values;
        mColors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float stroke = size / 6f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = (size - stroke) / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(TRACK_COLOR);
        canvas.drawCircle(cx, cy, radius, mPaint);
        if (mValues == null || mColors == null) {
            return;
        }
        float start = -90f;
        for (int i = 0; i < mValues.length && i < mColors.length; i++) {
            float sweep = Math.max(0f, mValues[i]) * 3.6f;
            if (start + sweep > 270f) {
                sweep = 270f - start;
            }
            if (sweep <= 0f) {
                continue;
            }
            mPaint.setColor(mColors[i]);
            canvas.drawArc(mOval, start, sweep, false, mPaint);
            start += sweep;
        }
    }
}
