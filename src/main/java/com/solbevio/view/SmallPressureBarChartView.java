/*
 * Draws a compact chart of vertical rounded bars, each spanning a point's low value up to its high
 * value. setDatas copies the points and sizing values, then either starts a 500 ms animation that
 * grows every bar from the baseline or shows the bars at full height at once. onDraw reads the
 * shared mAnimProcess on each frame. At draw time calBarX sorts the points into equal-width
 * columns, and the last point in list order that falls into a column decides that column's bar.
 * The vertical scale leaves headroom above the tallest high value.
 */
package com.solbevio.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.util.ViewUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SmallPressureBarChartView extends View {
    private final static String TAG = "SmallPressureBarChartView";
    private Paint mPaint;
    /**
     * The view's own copy of the points; setDatas replaces its contents instead of keeping the
     * caller's list.
     */
    private List<DataPoint> mDatas = new LinkedList<>();
    private int mBarColor;
    private float mBarWidth = 6;//栏宽度
    /**
     * Number of equal-width columns the plot width is cut into.
     */
    private int mMaxBarCount = 24;//默认最大栏数
    /**
     * The x value that maps to the full plot width.
     */
    private float mXMax;
    //动画
    private ValueAnimator mAnim;
    /**
     * Height multiplier from 0 to 1 applied to every bar; it stays at 1 when no animation is
     * running.
     */
    private float mAnimProcess = 1f;

    public void setColor(int color) {
        this.mBarColor = color;
        invalidate();
    }

    public SmallPressureBarChartView(Context context) {
        super(context);
        init();
    }

    public SmallPressureBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mBarColor = 0xFFFF6E87;

        mXMax = 24f;
        mMaxBarCount = 24;
        mBarWidth = ViewUtil.dip2px(getContext(), 2f);

        // Seeds 25 random points at x 0 to 24, each with a low in [0, 100) and a high up to 20
        // above it, so bars show before setDatas is called.
        for (int i = 0; i <= 24; i++) {
            float y = (float) (Math.random() * 100);
            mDatas.add(new DataPoint(i, (float) (y + Math.random() * 20), y));
        }
    }

    /**
     * A null list clears the chart. A non-positive xMax makes onDraw draw nothing, and a
     * maxBarCount of 0 or less makes the whole width a single column.
     */
    public void setDatas(List<DataPoint> datas, float xMax, int mMaxBarCount, float barWidth, int barColor, boolean isAnim) {
        this.mDatas.clear();
        if (datas != null) {
            this.mDatas.addAll(datas);
        }

        this.mXMax = xMax;
        this.mBarColor = barColor;
        this.mMaxBarCount = mMaxBarCount;
        this.mBarWidth = barWidth;

        invalidate();

        if (isAnim) {
            startAnim();
        } else {
            stopAnim();
        }
    }

    /**
     * Leaves the bars at full height for the next draw; setDatas has already invalidated.
     */
    private void stopAnim() {
        if (mAnim != null) {
            mAnim.cancel();
        }
        mAnimProcess = 1f;
    }


    /**
     * Cancels any running animation first so only one listener writes mAnimProcess; each frame
     * then redraws with the new fraction.
     */
    private void startAnim() {
        if (mAnim != null) {
            mAnim.cancel();
        }
        mAnim = ValueAnimator.ofFloat(0f, 1f);
        mAnim.setDuration(500);
        mAnim.setRepeatCount(0);
        mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimProcess = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnim.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float visibleLeft = getPaddingLeft();//画布左边界
        float visibleRight = getWidth() - getPaddingRight();
        float visibleTop = getPaddingTop();//画布上边界
        float visibleBottom = getHeight() - getPaddingBottom();//可见区域

        float visibleW = visibleRight - visibleLeft;//可见区域宽度
        float visibleH = visibleBottom - visibleTop;

        float maxYValue = calMaxYValue();//所有数据Y轴最大值;

        // Pixels per x unit and pixels per column. Example: a 240 px plot with mXMax 24 and 12
        // columns gives 10 px per unit and 20 px per column.
        float perValueW = (mXMax > 0 ? visibleW / mXMax : 1);
        float perBarTotalW = (mMaxBarCount > 0 ? visibleW / mMaxBarCount : visibleW);
        float barMinMarginW = ViewUtil.dip2px(getContext(), 2f);
        // The requested width is kept only if it plus the 2 dp gap fits in a column; otherwise the
        // column width minus the gap is used, and a result of zero or less falls back to 2 dp.
        float realBarW = mBarWidth + barMinMarginW > perBarTotalW ? perBarTotalW - barMinMarginW : mBarWidth;
        realBarW = realBarW > 0 ? realBarW : ViewUtil.dip2px(getContext(), 2);

        canvas.save();

        // This also ends the draw before layout, when the width is 0 and so is the column width.
        if (mDatas == null || mXMax <= 0 || perBarTotalW <= 0) {
            canvas.restore();
            return;
        }


        // Maps a column index to the point that currently wins that column. A fresh DataPoint is
        // made per column, so the caller's points are never changed.
        Map<Integer, DataPoint> barDatas = new HashMap<>();


        //plot
        canvas.clipRect(new RectF(visibleLeft, visibleTop, visibleRight, visibleBottom));//裁剪掉超出可见区域的部分

        // Bars are stroked lines with round caps, so the stroke width is the bar width and both
        // ends come out rounded.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(realBarW);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(mBarColor);


        //数据归类，一个栏范围内会有多个数据，取落在该栏的最后一条数据的高值和低值进行画条
        for (DataPoint dp : mDatas) {
            // With 10 px per unit and 20 px per column, x 5 lands in column 2 (50 / 20 = 2.5,
            // truncated), and x 4 does too, so the later point's values replace the earlier one's.
            int barIndex = calBarX(dp.xValue, perValueW, perBarTotalW);

            DataPoint barDp = barDatas.get(barIndex);
            if (barDp == null) {
                barDp = new DataPoint(0, dp.yHighValue, dp.yLowValue);
            }
            barDp.yHighValue = dp.yHighValue;
            barDp.yLowValue = dp.yLowValue;
            if (barDp.yHighValue > maxYValue) {
                maxYValue = barDp.yHighValue;
            }

            barDatas.put(barIndex, barDp);

        }

        //每单位数值对应坐标高度（数据不会展示满）;Y轴默认1.2的MAX值;即数据最高达到 值的83.3%(1 / 1.2)
        float perValueH = maxYValue * 1.2f > 0 ? visibleH / (maxYValue * 1.2f) : 1;
        //画条
        for (Map.Entry<Integer, DataPoint> e : barDatas.entrySet()) {
            Integer barIndex = e.getKey();
            DataPoint barDp = e.getValue();
            // Columns whose high or low value is not above zero, NaN included, draw nothing.
            if (barDp == null || !(barDp.yHighValue > 0) || !(barDp.yLowValue > 0)) {
                continue;
            }
            // A column's bar starts at the column's left edge, so its center is half a bar width
            // in from there.
            float centerBarLeft = visibleLeft + perBarTotalW * (barIndex == null ? 0 : barIndex);
            float centerBarX = centerBarLeft + realBarW / 2;
            // perValueH spreads 1.2 times the tallest high over the plot height. The top end is
            // lowered by half the stroke so the round cap ends at the scaled high. Example: with 1
            // px per unit, a high of 80 and a 6 px bar, the line's top sits 77 px above the bottom
            // and the cap reaches 80.
            float y0 = visibleBottom - barDp.yHighValue * mAnimProcess * perValueH + realBarW / 2;
            float y1 = visibleBottom - barDp.yLowValue * mAnimProcess * perValueH;

            // Both ends are kept from dropping below the baseline.
            y0 = y0 > visibleBottom ? visibleBottom : y0;
            y1 = y1 > visibleBottom ? visibleBottom : y1;

            canvas.drawLine(centerBarX, y1, centerBarX, y0, mPaint);
        }

        canvas.restore();

    }


    //计算数据所在bar 的索引
    private int calBarX(float xValue, float perXValueWidth, float perBarWidth) {
        // Guards the division; onDraw already returns before the loop when either value is
        // non-positive.
        if (mXMax <= 0 || perBarWidth <= 0) {
            return 0;
        }
        // Because the cast truncates toward zero, negative x values within one column of zero also
        // map to column 0.
        return (int) (xValue * perXValueWidth / perBarWidth);
    }

    //计算数据集最大值
    private float calMaxYValue() {
        // Only high values count. An empty list gives 0, which onDraw turns into a scale of 1 px
        // per unit.
        float maxYValue = 0f;
        if (mDatas != null) {
            for (DataPoint dp : mDatas) {
                if (dp.yHighValue > maxYValue) {
                    maxYValue = dp.yHighValue;
                }

            }
        }

        return maxYValue;
    }

    /**
     * A plain mutable point whose x is in the same units as mXMax.
     */
    public static class DataPoint {
        public float xValue;
        public float yHighValue;
        public float yLowValue;

        public DataPoint(float xValue, float yHighValue, float yLowValue) {
            this.xValue = xValue;
            this.yHighValue = yHighValue;
            this.yLowValue = yLowValue;
        }
    }
}
