/*
 * Draws a bar chart in which each bar spans from a point's low value to its high value, with value
 * labels on the left, four grid lines, thinned labels along the bottom and a baseline. setDatas
 * sorts the points by x, precomputes label sizes and optionally starts a 500 ms grow animation.
 * onDraw lays out the label margins, draws axes and text, then draws the bars and records each
 * bar's center x in mDataLocationMap. Touch down and move events read that map to pick the nearest
 * bar and report it, and flings are reported as a direction, so selection works only after a draw
 * with the current points.
 */
package com.solbevio.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 可画左边和右边(上下)的图
 */
public class TwoValueBarChartView extends View {
    private final static String TAG = "TwoValueBarChartView";
    private Paint mTextPaint, mLinePaint, mBarPaint;
    /**
     * Kept sorted by xValue after setDatas; the neighbour checks in handleBarSelection depend on
     * that order.
     */
    private List<DataPoint> mDatas = new LinkedList<>();
    private List<String> mXTexts = new ArrayList<>();
    private float mTextSize;
    private int mTextColor;
    private int mBarColor;
    private int mLineColor;
    private int mAxisColor;
    private int mMaxBarCount = 31;//默认最大栏数
    private float mBarWidth = 8;//柱子宽度
    private float mXMax;
    private float mXMin;
    //动画
    private ValueAnimator mAnim;
    private float mAnimProcess = 1;
    /**
     * Sample strings used only to measure label space. The Y one sets the width of the left
     * margin, and the X one sets the minimum spacing between bottom labels.
     */
    private String mMaxYLabel = "000000000";
    private String mMaxXLabel = "00/00";

    /**
     * Stays set across touches and data changes; a point in a new list is highlighted only if it
     * is the same object.
     */
    private DataPoint mSelectedPoint;
    /**
     * Center x of each bar, rebuilt on every draw. DataPoint does not override equals or hashCode,
     * so lookups match by object identity.
     */
    private Map<DataPoint, Float> mDataLocationMap = new HashMap<>();
    private OnGestureListener mOnGestureListener;
    private GestureDetectorCompat mDetector;
    private BarSelectionListener mBarSelectionListener;

    public TwoValueBarChartView(Context context) {
        super(context);
        init();

    }

    public TwoValueBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setBarSelectionListener(BarSelectionListener barSelectionListener) {
        this.mBarSelectionListener = barSelectionListener;
    }

    public void setOnGestureListener(OnGestureListener onGestureListener) {
        mOnGestureListener = onGestureListener;
    }

    private void init() {
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mBarPaint = new Paint();
        mBarPaint.setAntiAlias(true);


        mTextSize = ViewUtil.sp2px(getContext(), 10);
        mTextColor = 0x721D1D1F;
        mBarColor = 0x3F57C7E6;

        mAxisColor = 0xFFF6F6F6;
        mLineColor = 0xFFF6F6F6;

        mXMax = 7;
        mXMin = 0;
        mMaxBarCount = 7;
        mBarWidth = ViewUtil.dip2px(getContext(), 16);

        // Only flings are passed to mOnGestureListener. A negative horizontal velocity, with the
        // finger moving left, is reported as right to left.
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
        // Every event goes to the fling detector before selection is handled.
        mDetector.onTouchEvent(event);
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // If ACTION_DOWN returns false because no bar can be matched, Android sends no
                // further events of that gesture to this view.
                return handleBarSelection(event);
        }
        return false;
    }

    /**
     * Picks at most one point and reports it. Example with centers at 100 and 140, mBarWidth 16
     * and a touch at 125: 100 is 25 px away, more than half the width, but 125 lies between the
     * two centers and is 15 px from 140, so the second point wins; a tie keeps the earlier one. A
     * touch left of the first center or right of the last selects that end bar.
     */
    private boolean handleBarSelection(MotionEvent event) {
        boolean doneSelection = false;

        float x = event.getX();
        if (mDatas != null && !mDatas.isEmpty()) {
            for (int i = 0; i < mDatas.size(); i++) {
                DataPoint dp = mDatas.get(i);
                Float pointX = mDataLocationMap.get(dp);

                if (pointX != null) {
                    // Uses the configured mBarWidth, not the possibly narrower width that onDraw
                    // drew with.
                    if (Math.abs(pointX - x) <= mBarWidth / 2) {
                        mSelectedPoint = dp;
                        doneSelection = true;
                        break;
                    } else {

                        DataPoint nextDp = (i + 1 < mDatas.size()) ? mDatas.get(i + 1) : null;
                        Float nextPointX = (nextDp != null) ? mDataLocationMap.get(nextDp) : null;
                        if (nextDp != null && nextPointX != null && x <= nextPointX && x >= pointX) {
                            mSelectedPoint = (Math.abs(nextPointX - x) < Math.abs(pointX - x)) ? nextDp : dp;
                            doneSelection = true;
                            break;
                        }

                        if (i == 0 && x <= pointX) {
                            mSelectedPoint = dp;
                            doneSelection = true;
                            break;
                        }
                        if (i == mDatas.size() - 1 && x >= pointX) {
                            mSelectedPoint = dp;
                            doneSelection = true;
                            break;
                        }
                    }
                }
            }

            // If nothing matched, a selection from an earlier touch is reported and redrawn again.
            if (mSelectedPoint != null) {

                onBarSelected(mSelectedPoint);
                invalidate();
            }
        }

        return doneSelection;
    }

    private void onBarSelected(DataPoint selectedPoint) {
        if (mBarSelectionListener != null && selectedPoint!=null){
            mBarSelectionListener.onBarSelected(selectedPoint);
        }
    }

    /**
     * The list is copied and sorted, leaving the caller's list in its original order. A null list
     * clears the bars, and xTexts are the bottom labels, independent of the points.
     */
    public void setDatas(List<DataPoint> datas, float xMax, float xMin, int maxBarCount, float barWidth, List<String> xTexts, int barColor, boolean isAnim) {
        this.mDatas.clear();
        if (datas != null) {
            this.mDatas.addAll(datas);
            Collections.sort(this.mDatas, new Comparator<DataPoint>() {
                @Override
                public int compare(DataPoint dp1, DataPoint dp2) {
                    if (dp1 == null) {
                        return -1;
                    }

                    if (dp2 == null) {
                        return 1;
                    }
                    return Float.compare(dp1.xValue, dp2.xValue);
                }
            });
        }
        this.mXMax = xMax;
        this.mXMin = xMin;
        this.mMaxBarCount = maxBarCount;
        this.mBarWidth = barWidth;

        this.mXTexts.clear();
        if (xTexts != null) {
            this.mXTexts.addAll(xTexts);
        }

        this.mBarColor = barColor;

        // Every digit of the formatted max becomes 0, so the measured width depends on how many
        // characters the value has, not on which digits they are.
        mMaxYLabel = DecimalFormatUtils.getZero(calMaxYValue());
        if (!TextUtils.isEmpty(mMaxYLabel)) {
            mMaxYLabel = mMaxYLabel.replaceAll("[0-9]", "0");
        }

        mMaxXLabel = calMaxXLabel();
        invalidate();

        if (isAnim) {
            startAnim();
        } else {
            stopAnim();
        }
    }

    /**
     * Returns the longest non-empty label, or "00" if none is longer; among labels of equal length
     * the first one wins.
     */
    private String calMaxXLabel() {
        String maxStr = "00";

        if (mXTexts == null || mXTexts.isEmpty()) {
            return maxStr;
        }

        for (String str : mXTexts) {
            if (!TextUtils.isEmpty(str) && str.length() > maxStr.length()) {
                maxStr = str;
            }
        }

        return maxStr;
    }

    /**
     * Leaves the bars at full height; setDatas has already invalidated.
     */
    private void stopAnim() {
        if (mAnim != null) {
            mAnim.cancel();
        }
        mAnimProcess = 1;
    }


    /**
     * Cancels any running animation so only one listener writes mAnimProcess; each frame redraws
     * with the new fraction.
     */
    private void startAnim() {
        if (mAnim != null) {
            mAnim.cancel();
        }
        mAnim = ValueAnimator.ofFloat(0, 1);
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


        float maxYValue = calMaxYValue();//所有数据Y轴最大值;


        //测量Y轴下标大小宽度
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);

        Rect yRect = new Rect();
        String maxYRangeLabel = mMaxYLabel;
        mTextPaint.getTextBounds(maxYRangeLabel, 0, maxYRangeLabel.length(), yRect);
        float yRangeW = yRect.width();
        float yRangeH = yRect.height();


        Rect xRect = new Rect();
        String maxXRangeLabel = mMaxXLabel;
        mTextPaint.getTextBounds(maxXRangeLabel, 0, maxXRangeLabel.length(), xRect);

        float yLabelXMargin = ViewUtil.dip2px(getContext(), 6);
        float xLabelYMargin = ViewUtil.dip2px(getContext(), 4);
        float xRangeH = xRect.height();
        float xRangeLabelMargin = ViewUtil.dip2px(getContext(), 8) + xRect.width();//X轴相邻两个文字间隔范围
        float yRangeMargin = ViewUtil.dip2px(getContext(), 5);

        // The plot area shrinks on the left by the widest Y label plus 5 dp. At the bottom it
        // loses 6 dp, the X label height and 4 dp. At the top it loses one Y label height so the
        // highest label fits.
        visibleLeft += yRangeW + yRangeMargin;
        visibleBottom -= yLabelXMargin + xRangeH + xLabelYMargin;//X轴文字高度 + 与Y轴距离
        float visibleW = visibleRight - visibleLeft;
        float visibleH = visibleBottom - (visibleTop + yRangeH);

        // calMaxYValue never returns zero or less, so this division is defined; the axis top
        // worked out below equals visibleTop plus one label height.
        float perValueH = visibleH / maxYValue;//每单位数值对应坐标高度;


        //draw xy axis
        mLinePaint.setColor(mAxisColor);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(ViewUtil.dip2px(getContext(), 1) * 1.f);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Usually negative, so drawing at y minus this value centers the text vertically on y.
        float textY = (fm.bottom + fm.top) / 2;//文字中线比基线高几个像素

        float xAxisStartY = visibleBottom - maxYValue * perValueH;
        //左边Y轴
        canvas.drawLine(visibleLeft, visibleBottom, visibleLeft, xAxisStartY, mLinePaint);
        float lineXEnd = visibleLeft + visibleW;

        //右边Y轴
        float lineXR = lineXEnd - mLinePaint.getStrokeWidth() / 2;
        // Drawn half a stroke in from the right edge so the whole line stays inside the plot.
        canvas.drawLine(lineXR, visibleBottom, lineXR, xAxisStartY, mLinePaint);


        //左边文字
        if (maxYValue > 0) {

            int rangeCount = 4;//Y轴刻度份数

            // Labels sit at quarter steps of the padded max, truncated to whole numbers. Example:
            // a data max of 500 is padded to 600, giving labels 150, 300, 450 and 600, each with a
            // grid line at its truncated value.
            float perValueRange = maxYValue / rangeCount;

            for (int i = 1; i <= rangeCount; i++) {
                int yValue = (int) (perValueRange * i);
                String value = String.valueOf(yValue);
                Rect rect = new Rect();
                mTextPaint.getTextBounds(value, 0, value.length(), rect);
                float textW = rect.width();
                float y = visibleBottom - perValueH * yValue ;
                float x = visibleLeft - yRangeMargin - textW;
                canvas.drawText(value, x, y - textY, mTextPaint);

                canvas.drawLine(visibleLeft, y, lineXEnd, y, mLinePaint);
            }
        }
        mLinePaint.setColor(mAxisColor);

        Rect rect = new Rect();
        mTextPaint.getTextBounds("0", 0, 1, rect);
        float textW = rect.width();
        float y = visibleBottom ;
        float x = visibleLeft - yRangeMargin - textW;
        canvas.drawText("0", x, y - textY, mTextPaint);

        canvas.drawLine(visibleLeft, visibleBottom, lineXEnd, visibleBottom, mLinePaint);

        //底边文字
        if (mXTexts != null && mXTexts.size() > 0) {
            float perValueW = visibleW / mXTexts.size();//X轴每个文字占用的宽度
            // Step between drawn labels so they do not overlap. Example: 300 px for 30 labels is
            // 10 px each; with a spacing of 46 px, delta is 5 and labels 0, 5, 10 and so on are
            // drawn.
            int delta = (int) Math.ceil(xRangeLabelMargin / perValueW);
            delta = delta < 1 ? 1 : delta;


            for (int i = 0; i < mXTexts.size(); i += delta) {
                String xt = mXTexts.get(i);

                // Each label is left-aligned at the start of its slot, and drawing stops at the
                // first one that would run past the right edge.
                float xLeft = i * perValueW + visibleLeft;
                Rect rectX = new Rect();
                mTextPaint.getTextBounds(xt, 0, xt.length(), rectX);


                float xTextY = visibleBottom + yLabelXMargin + rectX.height() / 2;
                if (xLeft + rectX.width() > visibleRight) {
                    break;
                }

                canvas.drawText(xt, xLeft, xTextY - textY, mTextPaint);
            }
        }

        float xRange = mXMax - mXMin;
        // A non-positive x range falls back to 24 units.
        xRange = xRange > 0 ? xRange : 24;
        float perValueW = visibleW / xRange;//每个单位标识内容占用的宽度大小
        float barBlankWidth = ViewUtil.dip2px(getContext(), 4);//柱子与柱子间空白大小
        float barMinWidth = ViewUtil.dip2px(getContext(), 4);//柱子最小宽度
        // Example: a 280 px plot with 7 bars and a 4 dp gap at density 2 gives 40 - 8 = 32 px,
        // which is then capped at mBarWidth and raised to at least 4 dp. A maxBarCount of 0 gives
        // an infinite width, which the cap reduces to mBarWidth.
        float barWidth = visibleW / mMaxBarCount - barBlankWidth;//按满格柱子数平分控件宽度得出的柱子宽度

        barWidth = barWidth > mBarWidth ? mBarWidth : barWidth;
        barWidth = barWidth < barMinWidth ? barMinWidth : barWidth;


        //draw bar
        canvas.save();

        if (mDatas == null) {
            canvas.restore();
            return;
        }

        // Cleared before the bars are drawn so selection only sees the bars of this frame.
        mDataLocationMap.clear();

        //plot
        canvas.clipRect(new RectF(visibleLeft, visibleTop, visibleRight, visibleBottom));//裁剪掉超出可见区域的部分

        // Bars are stroked lines with round caps, so the stroke width is the bar width.
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(barWidth);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        for (DataPoint dp : mDatas) {


            if (dp == mSelectedPoint) {
                mBarPaint.setColor(getHighLightColor());
            } else {
                mBarPaint.setColor(mBarColor);
            }

            // The bar's left edge sits at the point's x offset from mXMin, and the stroke is
            // centered half a width to the right of it.
            float centerBarLeft = visibleLeft + (dp.xValue - mXMin) * perValueW;
            float centerBarX = centerBarLeft + barWidth / 2;

            // Each end moves outward by half the bar width, the low end down and the high end up.
            // During the animation mAnimProcess scales both values toward the baseline, and
            // neither end may go below it.
            float y0 = visibleBottom - dp.yLowValue * mAnimProcess * perValueH + barWidth / 2;
            float y1 = visibleBottom - dp.yHighValue * mAnimProcess * perValueH - barWidth / 2;

            y0 = y0 > visibleBottom ? visibleBottom : y0;
            y1 = y1 > visibleBottom ? visibleBottom : y1;

            canvas.drawLine(centerBarX, y0, centerBarX, y1, mBarPaint);

            // Stores the center that handleBarSelection compares touches against.
            mDataLocationMap.put(dp, centerBarX);
        }

        canvas.restore();

    }

    //计算数据集最大值
    private float calMaxYValue() {
        // Considers both high and low values. With no positive value it uses 6000, and the 1.2
        // factor leaves the tallest bar at about 83% of the axis height. The result is always
        // positive.
        float maxYValue = 0f;
        if (mDatas != null) {
            for (DataPoint dp : mDatas) {
                if (dp.yHighValue > maxYValue) {
                    maxYValue = dp.yHighValue;
                }

                if (dp.yLowValue > maxYValue) {
                    maxYValue = dp.yLowValue;
                }

            }
        }

        maxYValue = maxYValue > 0 ? maxYValue : 6000f;//当前无数据时设置默认6000

        maxYValue *= 1.2f;//最大值放大1.2倍
        return maxYValue;
    }

    /**
     * Returns an opaque copy of the bar color with each channel scaled to 80%. Example: 0x3F57C7E6
     * turns red 87 into 69, green 199 into 159 and blue 230 into 184, with alpha 255.
     */
    private int getHighLightColor() {
        int a = 0xFF;
        int r = 0xFF & (mBarColor >> 16);
        int g = 0xFF & (mBarColor >> 8);
        int b = 0xFF & mBarColor;

        int lowScale = 0;
        float highScale = 0.8f;

        r = (int) (lowScale + r * highScale);
        g = (int) (lowScale + g * highScale);
        b = (int) (lowScale + b * highScale);

        return Color.argb(a, r, g, b);
    }

    public static class DataPoint {
        public float xValue;
        public float yHighValue;
        public float yLowValue;
        /**
         * xStr and dataItem are not read by this view's drawing; they travel with the point to
         * BarSelectionListener.
         */
        public String xStr;
        public Object dataItem;

        public DataPoint(float xValue, String xStr, float yHighValue, float yLowValue) {
            this.xValue = xValue;
            this.xStr = xStr;
            this.yHighValue = yHighValue;
            this.yLowValue = yLowValue;
        }

        @Override
        public String toString() {
            return "DataPoint{" +
                    "xValue=" + xValue +
                    ", xStr='" + xStr + '\'' +
                    ", yHighValue=" + yHighValue +
                    ", yLowValue=" + yLowValue +
                    '}';
        }
    }


    public interface OnGestureListener {
        void onFling(boolean isFromRightToLeft);

    }

    public  interface BarSelectionListener {
        void onBarSelected(DataPoint selectedPoint);
    }
}
