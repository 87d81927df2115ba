/*
 * Draws the expected weight curve of a plan: a smooth line from the start weight on the left to
 * the target weight on the right, with a gradient fill below it. setYValues gives three heights
 * (start, the weight at the middle marker, target); setMidPosition places the middle marker in
 * days out of setMaxDays, and an optional icon is drawn on the curve there. The start label sits
 * above the first point, the end value and end date next to the last one. replayAnimation draws
 * the curve again from left to right; the setters only store values until the next draw.
 */
package com.solbevio.btcontrol.solution.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

public class GradientCurveView extends View {
    private static final int LINE_COLOR = 0xFFFD742F;
    private static final int FILL_TOP_COLOR = 0x66FD742F;
    private static final int FILL_BOTTOM_COLOR = 0x00FD742F;
    private static final int LABEL_COLOR = 0xFF1D1D1F;
    private static final int SUB_LABEL_COLOR = 0xA61D1D1F;
    private static final int SAMPLES = 80;
    private static final long ANIM_DURATION = 1200;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint subLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    private final Path fillPath = new Path();

    private Drawable midIcon;
    private String startValue;
    private String endValue;
    private String endDate;
    private float midPosition;
    private int maxDays;
    private float startY;
    private float midY;
    private float endY;

    private float progress = 1f;
    private ValueAnimator animator;

    public GradientCurveView(Context context) {
        this(context, null);
    }

    public GradientCurveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientCurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(3));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setColor(LINE_COLOR);
        fillPaint.setStyle(Paint.Style.FILL);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(LINE_COLOR);
        labelPaint.setColor(LABEL_COLOR);
        labelPaint.setTextSize(sp(14));
        labelPaint.setFakeBoldText(true);
        subLabelPaint.setColor(SUB_LABEL_COLOR);
        subLabelPaint.setTextSize(sp(12));
    }

    public void setMidIcon(Drawable icon) {
        this.midIcon = icon;
        invalidate();
    }

    public void setStartValue(String value) {
        this.startValue = value;
        invalidate();
    }

    public void setEndValue(String value) {
        this.endValue = value;
        invalidate();
    }

    public void setEndDate(String date) {
        this.endDate = date;
        invalidate();
    }

    /** Position of the middle marker, in days from the start. */
    public void setMidPosition(float days) {
        this.midPosition = days;
        invalidate();
    }

    /** Length of the whole curve in days. */
    public void setMaxDays(int days) {
        this.maxDays = days;
        invalidate();
    }

    /** Start weight, weight at the middle marker and target weight. */
    public void setYValues(float start, float mid, float end) {
        this.startY = start;
        this.midY = mid;
        this.endY = end;
        invalidate();
    }

    public void replayAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        progress = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIM_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
            progress = 1f;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) dp(320), widthMeasureSpec);
        int height = resolveSize((int) dp(180), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /** Middle marker as a fraction of the curve length, or -1 when it is not strictly inside. */
    private float midFraction() {
        if (maxDays <= 0) {
            return -1f;
        }
        float f = midPosition / maxDays;
        return (f > 0f && f < 1f) ? f : -1f;
    }

    /**
     * Value of the curve at fraction t (0..1): a monotone cubic through the start, the middle
     * marker (when inside) and the end, so the line never overshoots between the given weights.
     */
    private float valueAt(float t) {
        float mf = midFraction();
        float[] xs;
        float[] ys;
        if (mf < 0f) {
            xs = new float[]{0f, 1f};
            ys = new float[]{startY, endY};
        } else {
            xs = new float[]{0f, mf, 1f};
            ys = new float[]{startY, midY, endY};
        }
        int n = xs.length;
        float[] slopes = new float[n - 1];
        for (int i = 0; i < n - 1; i++) {
            slopes[i] = (ys[i + 1] - ys[i]) / (xs[i + 1] - xs[i]);
        }
        // Flat tangents at both ends give the eased start and arrival of a weight plan; the inner
        // tangent follows Fritsch-Carlson so the curve stays monotone on each side.
        float[] m = new float[n];
        m[0] = 0f;
        m[n - 1] = 0f;
        for (int i = 1; i < n - 1; i++) {
            float a = slopes[i - 1];
            float b = slopes[i];
            m[i] = (a * b <= 0f) ? 0f : 2f * a * b / (a + b);
        }
        int seg = 0;
        while (seg < n - 2 && t > xs[seg + 1]) {
            seg++;
        }
        float h = xs[seg + 1] - xs[seg];
        float s = (t - xs[seg]) / h;
        float s2 = s * s;
        float s3 = s2 * s;
        return (2 * s3 - 3 * s2 + 1) * ys[seg] + (s3 - 2 * s2 + s) * h * m[seg]
                + (-2 * s3 + 3 * s2) * ys[seg + 1] + (s3 - s2) * h * m[seg + 1];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float labelHeight = labelPaint.getFontSpacing();
        float subHeight = subLabelPaint.getFontSpacing();
        float iconSize = midIcon != null ? dp(20) : 0f;
        float left = getPaddingLeft() + dp(8);
        float right = getWidth() - getPaddingRight() - dp(8);
        float top = getPaddingTop() + labelHeight + Math.max(dp(8), iconSize / 2f);
        float bottom = getHeight() - getPaddingBottom() - labelHeight - subHeight - dp(8);
        if (right <= left || bottom <= top) {
            return;
        }

        float minV = Math.min(startY, Math.min(midY, endY));
        float maxV = Math.max(startY, Math.max(midY, endY));
        float range = maxV - minV;
        float curveTop = top;
        float curveBottom = bottom - dp(16);

        float width = right - left;
        int count = Math.max(1, (int) (SAMPLES * progress));
        linePath.reset();
        fillPath.reset();
        float lastX = left;
        float lastY = 0f;
        for (int i = 0; i <= count; i++) {
            float t = progress * i / count;
            float x = left + width * t;
            float y = toPixel(valueAt(t), minV, range, curveTop, curveBottom);
            if (i == 0) {
                linePath.moveTo(x, y);
                fillPath.moveTo(x, bottom);
                fillPath.lineTo(x, y);
            } else {
                linePath.lineTo(x, y);
                fillPath.lineTo(x, y);
            }
            lastX = x;
            lastY = y;
        }
        fillPath.lineTo(lastX, bottom);
        fillPath.close();
        fillPaint.setShader(new LinearGradient(0, curveTop, 0, bottom,
                FILL_TOP_COLOR, FILL_BOTTOM_COLOR, Shader.TileMode.CLAMP));
        canvas.drawPath(fillPath, fillPaint);
        canvas.drawPath(linePath, linePaint);

        // Start point and its label.
        float startPx = toPixel(startY, minV, range, curveTop, curveBottom);
        canvas.drawCircle(left, startPx, dp(4), pointPaint);
        if (!TextUtils.isEmpty(startValue)) {
            labelPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(startValue, left, startPx - dp(8), labelPaint);
        }

        // Middle marker icon, once the curve has reached it.
        float mf = midFraction();
        if (midIcon != null && mf >= 0f && progress >= mf) {
            float mx = left + width * mf;
            float my = toPixel(valueAt(mf), minV, range, curveTop, curveBottom);
            int half = (int) (iconSize / 2f);
            midIcon.setBounds((int) mx - half, (int) my - half, (int) mx + half, (int) my + half);
            midIcon.draw(canvas);
        }

        // End point and its labels, once the curve is complete.
        if (progress >= 1f) {
            canvas.drawCircle(lastX, lastY, dp(4), pointPaint);
            if (!TextUtils.isEmpty(endValue)) {
                labelPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(endValue, right, lastY + dp(8) + labelHeight, labelPaint);
            }
            if (!TextUtils.isEmpty(endDate)) {
                subLabelPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(endDate, right, bottom + labelHeight + subHeight, subLabelPaint);
            }
        }
    }

    /** Higher weights are drawn higher; equal weights lie on the middle line. */
    private static float toPixel(float value, float min, float range, float top, float bottom) {
        if (range <= 0f) {
            return (top + bottom) / 2f;
        }
        return bottom - (value - min) / range * (bottom - top);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float sp(float value) {
        return value * getResources().getDisplayMetrics().scaledDensity;
    }
}
