package com.solbevio.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.solbevio.view.utils.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of a list of Units. The points of the section set by setDateSection (all points by
 * default) are spread evenly across the width and scaled between their lowest and highest value;
 * the line is drawn with the area under it filled, each point shows its value text above it and
 * its x label (Unit.getExtX) below the chart, and an optional goal Unit is drawn as a dashed
 * level. feedWithAnim draws the line in from left to right when the view is on screen; a view
 * that is not attached (e.g. one rendered into a share picture) draws it fully at once. The
 * computed screen point of each Unit is stored in it with setXY.
 */
public class CommonSuitLines extends View {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mXyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGoalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    private final List<Unit> mUnits = new ArrayList<>();
    private Unit mGoalUnit;
    private int mSectionStart = -1;
    private int mSectionEnd = -1;
    private int mLineColor = 0xFF2FC5A4;
    private int mFillColor = 0x332FC5A4;
    private float mProgress = 1f;
    private ValueAnimator mAnimator;

    public CommonSuitLines(Context context) {
        this(context, null);
    }

    public CommonSuitLines(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSuitLines(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(2));
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mFillPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setStyle(Paint.Style.FILL);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setColor(0xFF333333);
        mValuePaint.setTextSize(sp(12));
        mXyPaint.setTextAlign(Paint.Align.CENTER);
        mXyPaint.setColor(0xFF999999);
        mXyPaint.setTextSize(sp(12));
        mGoalPaint.setStyle(Paint.Style.STROKE);
        mGoalPaint.setStrokeWidth(dp(1));
        mGoalPaint.setColor(0xFFFFA726);
        mGoalPaint.setPathEffect(new DashPathEffect(new float[]{dp(4), dp(4)}, 0));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * Size in sp of the value texts above the points.
     */
    public void setPointTextSize(int size) {
        mValuePaint.setTextSize(sp(size));
        invalidate();
    }

    /**
     * Size in sp of the x labels.
     */
    public void setXySize2(int size) {
        mXyPaint.setTextSize(sp(size));
        invalidate();
    }

    /**
     * Colour of the line and points, and colour of the area under the line.
     */
    public void setDefaultOneLineColor(int lineColor, int fillColor) {
        mLineColor = lineColor;
        mFillColor = fillColor;
        invalidate();
    }

    /**
     * A goal value drawn as a dashed level; null removes it.
     */
    public void setGoalUnit(Unit goalUnit) {
        mGoalUnit = goalUnit;
        invalidate();
    }

    /**
     * Replaces the points and draws them in; the whole list is shown until setDateSection narrows
     * it.
     */
    public void feedWithAnim(List<Unit> units) {
        mUnits.clear();
        if (units != null) {
            mUnits.addAll(units);
        }
        mSectionStart = -1;
        mSectionEnd = -1;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (isAttachedToWindow() && !mUnits.isEmpty()) {
            mProgress = 0f;
            mAnimator = ValueAnimator.ofFloat(0f, 1f);
            mAnimator.setDuration(Unit.DURATION);
            mAnimator.setInterpolator(new DecelerateInterpolator());
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mProgress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.start();
        } else {
            mProgress = 1f;
        }
        invalidate();
    }

    /**
     * Shows the points from index start to index end (inclusive), clamped to the list.
     */
    public void setDateSection(int start, int end) {
        mSectionStart = Math.min(start, end);
        mSectionEnd = Math.max(start, end);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
            mProgress = 1f;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) dp(180), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mUnits.isEmpty()) {
            return;
        }
        int first = mSectionStart < 0 ? 0 : Math.min(mSectionStart, mUnits.size() - 1);
        int last = mSectionEnd < 0 ? mUnits.size() - 1 : Math.min(mSectionEnd, mUnits.size() - 1);
        int count = last - first + 1;
        if (count <= 0) {
            return;
        }
        Paint.FontMetrics xyMetrics = mXyPaint.getFontMetrics();
        Paint.FontMetrics valueMetrics = mValuePaint.getFontMetrics();
        float left = getPaddingLeft() + dp(16);
        float right = getWidth() - getPaddingRight() - dp(16);
        float top = getPaddingTop() + (valueMetrics.descent - valueMetrics.ascent) + dp(8);
        float xyTextHeight = xyMetrics.descent - xyMetrics.ascent;
        float bottom = getHeight() - getPaddingBottom() - xyTextHeight - dp(8);
        if (right <= left || bottom <= top) {
            return;
        }

        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (int i = first; i <= last; i++) {
            float v = mUnits.get(i).getValue();
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        if (mGoalUnit != null) {
            min = Math.min(min, mGoalUnit.getValue());
            max = Math.max(max, mGoalUnit.getValue());
        }
        float span = max - min;
        float pad = span > 0 ? span * 0.15f : Math.max(1f, Math.abs(max) * 0.1f);
        min -= pad;
        max += pad;

        float step = count > 1 ? (right - left) / (count - 1) : 0;
        List<PointF> points = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            Unit unit = mUnits.get(i);
            float x = count > 1 ? left + (i - first) * step : (left + right) / 2f;
            float y = bottom - (unit.getValue() - min) / (max - min) * (bottom - top);
            PointF point = new PointF(x, y);
            unit.setXY(point);
            points.add(point);
        }

        if (mGoalUnit != null) {
            float gy = bottom - (mGoalUnit.getValue() - min) / (max - min) * (bottom - top);
            canvas.drawLine(left, gy, right, gy, mGoalPaint);
        }

        // Line and filled area, revealed from the left up to the animation progress.
        float revealX = left + (right - left) * mProgress;
        canvas.save();
        canvas.clipRect(0, 0, count > 1 ? revealX + dp(4) : getWidth(), getHeight());
        if (points.size() > 1) {
            mPath.reset();
            mPath.moveTo(points.get(0).x, bottom);
            for (PointF p : points) {
                mPath.lineTo(p.x, p.y);
            }
            mPath.lineTo(points.get(points.size() - 1).x, bottom);
            mPath.close();
            mFillPaint.setShader(new LinearGradient(0, top, 0, bottom, mFillColor,
                    mFillColor & 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawPath(mPath, mFillPaint);
            mPath.reset();
            mPath.moveTo(points.get(0).x, points.get(0).y);
            for (int i = 1; i < points.size(); i++) {
                mPath.lineTo(points.get(i).x, points.get(i).y);
            }
            mLinePaint.setColor(mLineColor);
            canvas.drawPath(mPath, mLinePaint);
        }
        mPointPaint.setColor(mLineColor);
        float radius = dp(3);
        for (int i = 0; i < points.size(); i++) {
            PointF p = points.get(i);
            canvas.drawCircle(p.x, p.y, radius, mPointPaint);
            Unit unit = mUnits.get(first + i);
            String text = unit.getValueStr() != null ? unit.getValueStr() : String.valueOf(unit.getValue());
            canvas.drawText(text, p.x, p.y - radius - dp(4) - valueMetrics.descent, mValuePaint);
        }
        canvas.restore();

        // X labels, thinned out so that neighbouring labels do not overlap.
        float widest = 0;
        for (int i = first; i <= last; i++) {
            String label = mUnits.get(i).getExtX();
            if (label != null) {
                widest = Math.max(widest, mXyPaint.measureText(label));
            }
        }
        int every = 1;
        if (count > 1 && step > 0) {
            every = Math.max(1, (int) Math.ceil((widest + dp(6)) / step));
        }
        float labelY = getHeight() - getPaddingBottom() - xyMetrics.descent;
        for (int i = 0; i < points.size(); i += every) {
            String label = mUnits.get(first + i).getExtX();
            if (label != null) {
                canvas.drawText(label, points.get(i).x, labelY, mXyPaint);
            }
        }
    }
}
