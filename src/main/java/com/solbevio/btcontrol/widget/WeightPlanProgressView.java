/*
 * Draws a semicircular gauge: a background arc across the top half of an oval, with a progress arc
 * over it whose length follows a percentage. The progress arc is drawn either as a gradient or in
 * a single color. onMeasure makes the view half as tall as it is wide, and each setter stores its
 * value and then requests a redraw.
 */
package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.ViewUtil;

public class WeightPlanProgressView extends View {

    private Paint mPant;
    /**
     * Percentage mapped onto the 180 degree arc, defaulting to 50. Values above 100 are capped at
     * a full arc, and values of 0 or less draw no progress.
     */
    private float mProgress;
    private float mWidth;
    private int mProgressColorStart;
    private int mProgressColorEnd;
    private int mBackagroundColor;
    private boolean showGrident = true;


    public void setProgressColor(int start, int end) {
        mProgressColorStart = start;
        mProgressColorEnd = end;
        invalidate();
    }

    /**
     * Sets the background color and the progress start color, and toggles the gradient. The end
     * color stays as it was.
     */
    public void setmBackagroundColor(int backaground, int progress, boolean isGrident) {
        mBackagroundColor = backaground;
        mProgressColorStart = progress;
        showGrident = isGrident;
        invalidate();
    }

    public WeightPlanProgressView(Context context) {
        this(context, null);
    }

    public WeightPlanProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightPlanProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        mPant = new Paint();
        mPant.setAntiAlias(true);
        mWidth = ViewUtil.dip2px(getContext(), 10);
        mProgress = 50;
        mBackagroundColor = Color.parseColor("#EFEFF0");

        // Start and end colors come from XML attributes, falling back to the app's main blue and
        // progress end colors.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WeightPlanProgressView);
        mProgressColorStart = a.getColor(R.styleable.WeightPlanProgressView_progress_color_start,
                ContextCompat.getColor(getContext(), R.color.main_color_blue));
        mProgressColorEnd = a.getColor(R.styleable.WeightPlanProgressView_progress_color_end,
                ContextCompat.getColor(getContext(), R.color.progress_color_end));
        a.recycle();
    }

    public void setPercent(float percent) {
        mProgress = percent;
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A width of 400 gives a height of 200, whatever the parent's height spec asked for.
        int width = getMeasuredWidth();
        //高度是宽度的一半
        int height = (int) (width / 2f);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float drawStartX = getPaddingStart();
        float drawEndX = getWidth() - getPaddingEnd();
        float drawStartY = getPaddingTop();
        float drawEndY = getHeight() - getPaddingBottom();

        //描画中心点
        float centerX = (drawStartX + drawEndX) / 2f;
        // The center sits half a stroke above the bottom edge, and both radii are shrunk by half a
        // stroke, so the thick stroke stays inside the padding.
        float centerY = drawEndY - mWidth / 2f;
        //x 半径
        float radiusX = centerX - drawStartX - mWidth / 2f;
        //y 半径
        float radiusY = centerY - drawStartY - mWidth / 2f;

        //计算画弧的矩形区域
        RectF oval = new RectF(centerX - radiusX, centerY - radiusY, centerX + radiusX, centerY + radiusY);
        //画背景
        mPant.setShader(null);
        // The shader is cleared just above because a SweepGradient left over from the previous
        // progress draw would override the background color.
        mPant.setStyle(Paint.Style.STROKE);
        mPant.setStrokeWidth(mWidth);
        mPant.setStrokeCap(Paint.Cap.ROUND);
        mPant.setColor(mBackagroundColor);

        // Starting at 180 degrees and sweeping 180 degrees draws the upper half, from the left end
        // to the right end.
        canvas.drawArc(oval, 180, 180, false, mPant);

        //画进度
        if (mProgress > 0) {
            // For example, a percent of 50 gives a sweep of 90 degrees, which reaches the top of
            // the arc.
            float sweep = Math.min(180, mProgress / 100f * 180f);
            // 是否需要渐变色
            if (showGrident) {
                //创建渐变色分割比例
                float[] position = new float[]{0f, 0.5f, 1f};
                //创建渐变色画两端的圆角要用 mPant.setStrokeCap(Paint.Cap.ROUND);
                SweepGradient sweepGradient = new SweepGradient(centerX, centerY,
                        new int[]{mProgressColorStart, mProgressColorStart, mProgressColorEnd}, position);
                // SweepGradient angles start at 3 o'clock and run clockwise. Positions 0 to 0.5
                // cover the lower half in the start color, and 0.5 to 1 cover the upper half where
                // the arc lies, fading from the start color at the left end to the end color at
                // the right.
                mPant.setShader(sweepGradient);
            } else {
                // 不需要就设置简单色彩
                mPant.setColor(mProgressColorStart);
            }


            canvas.drawArc(oval, 180, sweep, false, mPant);
        }
    }
}
