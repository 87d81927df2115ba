/*
 * Draws a circular progress ring. A full background circle is drawn in a flat color, then an arc
 * whose sweep is proportional to a percent value, filled either with a two-color sweep gradient or
 * with one color. Setters store values and call invalidate. onDraw recomputes the geometry from
 * size and padding on each pass and reuses one Paint, resetting its shader and color each time.
 */
package com.solbevio.code.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.R;
import com.solbevio.code.util.ViewUtil;

public class CircleProgressView extends View {
    private Paint mPant;
    private int mProgressColorStart;
    private int mProgressColorEnd;
    private int mBackagroundColor;
    /**
     * Percent scale where 100 is a full circle; onDraw clamps larger values and draws no arc at or
     * below 0.
     */
    private float mProgress;
    private float mWidth;
    private boolean showGrident = true;

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setProgressColor(int mProgressColorStart, int mProgressColorEnd) {
        this.mProgressColorStart = mProgressColorStart;
        this.mProgressColorEnd = mProgressColorEnd;
        invalidate();
    }

    /**
     * Also replaces the start color; with showGrident false the arc uses only that start color and
     * the end color is ignored.
     */
    public void setmBackagroundColor(int mBackagroundColor, int mProgressColorStart, boolean showGrident) {
        this.mBackagroundColor = mBackagroundColor;
        this.mProgressColorStart = mProgressColorStart;
        this.showGrident = showGrident;
        invalidate();
    }

    private void init(AttributeSet attrs) {
        mPant = new Paint();
        mPant.setAntiAlias(true);
        mWidth = ViewUtil.dip2px(getContext(), 10);
        mProgress = 50;
        mBackagroundColor = 0xffefeff0;
        // Colors from the styleable attributes override the fallback start and end colors; the
        // array is recycled right after reading.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        mProgressColorStart = ta.getColor(R.styleable.CircleProgressView_progress_color_start, 0xff649cfd);
        mProgressColorEnd = ta.getColor(R.styleable.CircleProgressView_progress_color_end, 0xff7864ff);
        ta.recycle();
    }

    /**
     * Takes a width in pixels as given, while the default width comes from ViewUtil.dip2px.
     */
    public void setBarWidth(int width) {
        mWidth = width;
        invalidate();
    }

    public void setPercent(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float l = getPaddingStart();
        float r = getWidth() - getPaddingEnd();
        float t = getPaddingTop();
        float b = getHeight() - getPaddingBottom();
        float cx = (l + r) / 2;
        float cy = (t + b) / 2;
        // Half the stroke is subtracted so the stroke stays inside the padded box: 200x200 content
        // with a 20 px stroke gives radius 90, so the stroke spans 80 to 100 from the center.
        float radius = Math.min(r - l, b - t) / 2 - mWidth / 2;
        RectF rectF = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        // Clears the gradient left from the previous draw, which would otherwise paint the
        // background ring instead of its flat color.
        mPant.setShader(null);
        mPant.setStyle(Paint.Style.STROKE);
        mPant.setStrokeWidth(mWidth);
        mPant.setStrokeCap(Paint.Cap.ROUND);
        mPant.setColor(mBackagroundColor);
        canvas.save();
        // Rotating by -90 moves angle 0 to twelve o'clock for both arcs and the gradient, so
        // progress grows clockwise from the top.
        canvas.rotate(-90, cx, cy);
        canvas.drawArc(rectF, 0, 360, false, mPant);
        if (mProgress > 0) {
            // E.g. 25 gives 90 degrees; 150 gives 540, clamped to 360.
            float sweep = Math.min(360, mProgress / 100 * 360);
            if (showGrident) {
                SweepGradient sweepGradient = new SweepGradient(cx, cy, new int[]{mProgressColorStart, mProgressColorEnd}, new float[]{0f, 1.0f});
                mPant.setShader(sweepGradient);
            } else {
                mPant.setColor(mProgressColorStart);
            }
            canvas.drawArc(rectF, 0, sweep, false, mPant);
        }
        canvas.restore();
    }


}
