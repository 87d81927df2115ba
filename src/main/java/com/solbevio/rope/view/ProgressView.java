/*
 * Draws a round goal ring: a full light circle as the track and, over it, a round-capped arc in
 * the skin's main colour that starts at twelve o'clock and sweeps the stored fraction of 360
 * degrees. setProgress stores the clamped fraction and asks for a redraw, and onDraw fits the
 * largest circle into the padded area.
 */
package com.solbevio.rope.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.example.lib_skin.SkinManager;
import com.solbevio.rope.utils.RopeThemeColorUtils;

/**
 * Goal ring of a skipping session: a light track and, clockwise from the top, an arc for the part
 * of the goal reached (setProgress, 0..1).
 */
public class ProgressView extends View {
    private static final float STROKE_DP = 8f;
    private static final float DEFAULT_SIZE_DP = 200f;
    private static final int TRACK_COLOR = 0xFFF1F1F4;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mProgress = 0f;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = STROKE_DP * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(TRACK_COLOR);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        // The colour is read from the skin once, when the view is created.
        mProgressPaint.setColor(RopeThemeColorUtils.getRopeThemeColor(
                SkinManager.getInstance().getColor("main_color_blue")));
    }

    /**
     * Part of the goal reached, 0..1; values outside are clamped.
     */
    public void setProgress(float progress) {
        // NaN is replaced first because Math.max and Math.min return NaN when given it, so it
        // would pass straight through the clamp.
        if (Float.isNaN(progress)) {
            progress = 0f;
        }
        mProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 200 dp is only the wanted size; resolveSize lets an exact spec, or a smaller at-most
        // spec, win.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle is inset by half the stroke so that the stroke's outer edge stays inside the
        // square.
        float half = mTrackPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // Centres the square in the padded area: a 200 by 300 view without padding gives size 200,
        // left 0 and top 50.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        mOval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mOval, 0, 360, false, mTrackPaint);
        if (mProgress > 0f) {
            // -90 degrees is the top of the circle; progress 0.25 sweeps 90 degrees, ending at
            // three o'clock.
            canvas.drawArc(mOval, -90, 360 * mProgress, false, mProgressPaint);
        }
    }
}
