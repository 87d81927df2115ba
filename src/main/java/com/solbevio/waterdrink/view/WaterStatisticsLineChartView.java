/*
 * Draws a bar chart of per-slot values: each DataPoint becomes a round-capped vertical bar placed
 * by xValue within [mXMin, mXMax] and sized by yValue against the larger of the target value and
 * the largest yValue. setDatas replaces all chart state, invalidates, and either starts a 500 ms
 * animator or pins mAnimProcess at 1; onDraw multiplies every bar height by mAnimProcess, so the
 * animator grows the bars from zero. onDraw lays out a left label column, a dashed target line, a
 * solid zero axis and thinned x labels, then draws the bars clipped to the plot area, with the
 * goal bitmap above goal-complete bars when mShowGoalTag is set. Flings are passed to
 * OnGestureListener as a single direction flag.
 */
package com.solbevio.waterdrink.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.waterdrink.R;
import com.solbevio.waterdrink.utils.UnitStr;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WaterStatisticsLineChartView extends View {
    private static final String TAG = "WaterStatisticsLineChartView";

    /**
     * One bar: xValue picks its horizontal slot, yValue its height, and goalComplete selects the
     * highlight color and the goal bitmap.
     */
    public static class DataPoint {
        public float xValue;
        public String xStr;
        public float yValue;
        public boolean goalComplete;

        public DataPoint(float xValue, String xStr, float yValue, boolean goalComplete) {
            this.xValue = xValue;
            this.xStr = xStr;
            this.yValue = yValue;
            this.goalComplete = goalComplete;
        }
    }

    /**
     * The view's own list: setDatas copies the caller's elements into it, so later changes to the
     * caller's list do not change what is drawn.
     */
    private List<DataPoint> mDatas = new LinkedList<>();
    private float mXMax;
    private float mXMin;
    private List<String> mXTexts = new ArrayList<>();
    private Paint mTextPaint;
    private float mTextSize;
    private int mTextColor;

    private Paint mLinePaint;
    private int mLineColor;
    private int mAxisColor;
    private Bitmap mStarBitmap;
    private Paint mBarPaint;
    private int mBarColor;
    private int mBarHighLightColor;
    /**
     * Divides the plot width to size the bars; init resets this to 7.
     */
    private int mMaxBarCount = 31;
    private float mBarWidth = 8;
    private float mTargetValue;

    private ValueAnimator mAnim;
    /**
     * Factor from 0 to 1 applied to every yValue when drawing; init sets it to 1 so charts drawn
     * without animation show full height.
     */
    private float mAnimProcess;

    private boolean mShowGoalTag = false;
    private boolean mShowTargetValue = true;

    private GestureDetectorCompat mDetector;
    private OnGestureListener mOnGestureListener;

    public WaterStatisticsLineChartView(Context context) {
        super(context);
        init();
    }

    public WaterStatisticsLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static interface OnGestureListener {
        void onFling(boolean leftToRight);
    }

    public void setOnGestureListener(OnGestureListener onGestureListener) {
        this.mOnGestureListener = onGestureListener;
    }

    private void init() {
        mAnimProcess = 1;
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mBarPaint = new Paint();
        mBarPaint.setAntiAlias(true);

        mTextSize = ViewUtil.sp2px(getContext(), 10);
        mTextColor = 0x721D1D1F;
        mBarColor = 0x3F57C7E6;
        mBarHighLightColor = 0xFF57C7E6;
        mAxisColor = 0xffe6e6e6;
        mLineColor = 0xff787878;

        mTargetValue = 2100;

        mStarBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.drink_statistics_goal_icon);

        mXMax = 7;
        mXMin = 0;
        mMaxBarCount = 7;
        mBarWidth = ViewUtil.dip2px(getContext(), 16);

        // The flag passed on is true when the horizontal velocity is negative, meaning the finger
        // moved toward the left; vertical velocity is ignored.
        mDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                LogUtil.i(TAG, "onFling velocityX : " + velocityX);
                if (mOnGestureListener != null) {
                    mOnGestureListener.onFling(velocityX < 0);
                }
                return true;
            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event, including ACTION_DOWN, keeps the later move and up
        // events coming to this view, which the detector needs to recognize a fling.
        mDetector.onTouchEvent(event);
        return true;
    }

    /**
     * A null datas gives an empty chart, but xTexts must not be null because addAll throws on
     * null. A maxBarCount of 0 makes the width divided by it infinite, so the bar width falls back
     * to barWidth.
     */
    public void setDatas(List<DataPoint> datas, float xMax, float xMin, int maxBarCount, float barWidth, List<String> xTexts,
                         float targetValue, int barColor, int barHighLightColor, boolean showGoalTag, boolean showTargetValue, boolean anim) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }

        mXMax = xMax;
        mXMin = xMin;

        mMaxBarCount = maxBarCount;
        mBarWidth = barWidth;

        mXTexts.clear();
        mXTexts.addAll(xTexts);

        mTargetValue = targetValue;
        mBarColor = barColor;
        mBarHighLightColor = barHighLightColor;

        mShowGoalTag = showGoalTag;
        mShowTargetValue = showTargetValue;

        invalidate();

        if (anim) {
            startAnim();
        } else {
            stopAnim();
        }
    }

    /**
     * Setting progress to 1 after cancelling means an interrupted animation never leaves the bars
     * partly grown.
     */
    private void stopAnim() {
        if (mAnim != null) {
            mAnim.cancel();
        }

        mAnimProcess = 1;
    }

    private void startAnim() {
        // Cancels any earlier animator so that two animators never write mAnimProcess at once.
        if (mAnim != null) {
            mAnim.cancel();
        }

        mAnim = ValueAnimator.ofFloat(0, 1);
        mAnim.setDuration(500);
        mAnim.setRepeatCount(0);
        mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimProcess = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnim.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float export = 0;
        float left = getPaddingLeft() + export;
        float right = getWidth() - getPaddingRight() - export;
        float top = getPaddingTop() + export;
        float bottom = getHeight() - getPaddingBottom() - export;

        float yRange = calMaxYValue();
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        Rect textWH = new Rect();
        // The label column width comes from this fixed sample, not from the real labels, so the
        // plot's left edge stays put whatever the data.
        String maxY = "2500.00";
        mTextPaint.getTextBounds(maxY, 0, maxY.length(), textWH);
        float yTextWidth = textWH.width();
        float yTextHeight = textWH.height();

        //x轴compute
        Rect xWH = new Rect();
        String maxX = "00/00";
        mTextPaint.getTextBounds(maxX, 0, maxX.length(), xWH);
        // The left edge of the plot is the label column plus a 5 dp gap; y labels are drawn
        // right-aligned so they end 5 dp before this edge.
        float yAxisX = left + yTextWidth + ViewUtil.dip2px(getContext(), 1 + 4);
        // A band below the axis is reserved for the x labels: a 6 dp margin, the label height, and
        // 4 dp more.
        float xAxisY = bottom - ViewUtil.dip2px(getContext(), 2 + 4) - xWH.height() - ViewUtil.dip2px(getContext(), 4);
        // Leaves one text line plus the bitmap height above the tallest bar, so the goal bitmap
        // over a full-height bar stays inside the view.
        float valueTop = top + yTextHeight + mStarBitmap.getHeight();
        float valueHeight = xAxisY - valueTop;
        float valueWidth = right - yAxisX;

        // Pixels per unit of y. Example: valueHeight 300 px and yRange 2500 give 0.12, so a target
        // of 2100 sits 252 px above the axis.
        float yScale = valueHeight / yRange;

        //设置参考线的属性
        mLinePaint.setColor(mLineColor);
        mLinePaint.setStyle(Paint.Style.STROKE);
        float stroke = ViewUtil.dip2px(getContext(), 1);
        mLinePaint.setStrokeWidth(1 * stroke);
        mLinePaint.setPathEffect(new DashPathEffect(new float[]{stroke * 3, stroke * 2}, 0));

        //文字基线偏移
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // fontMetrics.top is negative and bottom positive, so subtracting their midpoint from a y
        // value centres the text vertically on that y.
        float offset = (fontMetrics.bottom + fontMetrics.top) / 2;

        //目标值参考线
        String str = UnitStr.INSTANCE.formatUnitValue(UnitStr.INSTANCE.getUnitValue((int) mTargetValue));
        if (!TextUtils.isEmpty(str) && mShowTargetValue) {
            Rect tt = new Rect();
            mTextPaint.getTextBounds(str, 0, str.length(), tt);
            float y = xAxisY - mTargetValue * yScale;
            canvas.drawText(str, yAxisX - ViewUtil.dip2px(getContext(), 1 + 4) - tt.width(), y - offset, mTextPaint);
            canvas.drawLine(yAxisX, y, yAxisX + valueWidth, y, mLinePaint);
        }

        //底部0处的参考线
        {
            mLinePaint.setColor(mAxisColor);
            mLinePaint.setPathEffect(null);
            str = "0";
            Rect tt = new Rect();
            mTextPaint.getTextBounds(str, 0, str.length(), tt);
            canvas.drawText(str, yAxisX - ViewUtil.dip2px(getContext(), 1 + 4) - tt.width(), xAxisY - offset, mTextPaint);
            canvas.drawLine(yAxisX, xAxisY, yAxisX + valueWidth, xAxisY, mLinePaint);
        }

        //x轴
        if (mXTexts != null && mXTexts.size() > 0) {
            // Each label gets a slot of width w; step skips labels so that one fits. Example: 310
            // px and 31 labels give w = 10; a 25 px label gives step = ceil(2.5) = 3, so every
            // third label is drawn.
            float w = valueWidth / mXTexts.size();
            int step = (int) Math.ceil(xWH.width() / w);
            if (step < 1) {
                step = 1;
            }

            for (int i = 0; i < mXTexts.size(); i += step) {
                str = mXTexts.get(i);
                float margin = ViewUtil.dip2px(getContext(), 2 + 4);
                float x = yAxisX + i * w;
                Rect tt = new Rect();
                mTextPaint.getTextBounds(str, 0, str.length(), tt);
                float y = xAxisY  + margin + tt.height() / 2;
                // Labels are left-aligned at their slot, and drawing stops at the first label that
                // would pass the right edge.
                if (tt.width() + x > right) {
                    break;
                }
                canvas.drawText(str, x, y - offset, mTextPaint);
            }
        }

        //xRange
        float xRange = mXMax - mXMin;
        // Falls back to 24 when max is not above min; the negated comparison also catches NaN.
        if (!(xRange > 0)) {
            xRange = 24;
        }
        float xStep = valueWidth / xRange;
        float barMargin = ViewUtil.dip2px(getContext(), 4);
        float barMinWidth = ViewUtil.dip2px(getContext(), 4);
        // Example: a 350 px plot, 7 bars and a 12 px margin give 350/7 - 12 = 38 px, which is then
        // capped at mBarWidth and held at or above the 4 dp minimum.
        float barW = valueWidth / mMaxBarCount - barMargin;
        if (barW > mBarWidth) {
            barW = mBarWidth;
        }
        if (barW < barMinWidth) {
            barW = barMinWidth;
        }

        canvas.save();
        if (mDatas != null) {
            // Clipping at the axis hides the round cap that sticks out below each bar's base; the
            // top limit stays at the padding so the goal bitmap is not cut.
            canvas.clipRect(new RectF(yAxisX, top, right, xAxisY)); // 只对绘制区域进行裁剪

            mBarPaint.setStyle(Paint.Style.STROKE);
            mBarPaint.setStrokeWidth(barW);
            mBarPaint.setStrokeCap(Paint.Cap.ROUND);
            for (DataPoint dataPoint : mDatas) {
                mBarPaint.setColor(dataPoint.goalComplete ? mBarHighLightColor : mBarColor);
                // Gives the bar's left edge in its slot, then moves right by half the width
                // because the stroke is centred on x. Example: xMin 0, xValue 3, xStep 50, barW 20
                // gives yAxisX + 160.
                float x = yAxisX + (dataPoint.xValue - mXMin) * xStep;
                x += barW / 2;
                // A round cap reaches barW/2 past the end point, so moving the end down by barW/2
                // puts the cap's top exactly at the value height. The clamp stops values smaller
                // than barW/2 from pushing the end below the axis.
                float y = xAxisY - (dataPoint.yValue * mAnimProcess) * yScale + barW / 2;
                if (y > xAxisY) {
                    y = xAxisY;
                }
                canvas.drawLine(x, xAxisY, x, y, mBarPaint);

                if (dataPoint.goalComplete) {
                    if (mShowGoalTag) {
                        // The bitmap is centred on the bar and sits on top of its cap (y -
                        // barW/2).
                        canvas.drawBitmap(mStarBitmap, x - mStarBitmap.getWidth() / 2, y - barW / 2 - mStarBitmap.getHeight(), mBarPaint);
                    }
                }
            }
        }
        canvas.restore();
    }

    /**
     * Always returns a positive y range, so yScale never divides by zero. Because the range is at
     * least the target and every yValue, a positive target line and every bar fit within the value
     * height; 0, a negative result or NaN becomes 2500.
     */
    private float calMaxYValue() {
        float maxYRange = mTargetValue;
        if (mDatas != null) {
            for (DataPoint dataPoint : mDatas) {
                if (dataPoint.yValue > maxYRange)
                    maxYRange = dataPoint.yValue;
            }
        }
        if (!(maxYRange > 0)) {
            maxYRange = 2500;
        }

        return maxYRange;
    }

}
