/*
 * Draws a smoothed line chart of DataPoint values with a y grid, thinned x labels and a tinted
 * area under the curve, and lets the user pick a point by touch. setDatas copies and sorts the
 * points by xValue, precomputes label templates used for text measurement, and optionally starts a
 * grow-in animation that scales every y by mAnimProcess. onDraw lays out the axes from padding and
 * measured text, then stores each point's pixel x in mDataLocationMap. handleBarSelection reads
 * that map, so touch selection only works once a frame has been drawn. Horizontal flings are
 * reported separately through OnGestureListener.
 */
package com.solbevio.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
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
 * 折线图
 */

public class LineChartView extends View {

    private static final String TAG = "LineChartView";

    /**
     * Default only; init overwrites it and setDatas replaces it with the caller's color.
     */
    private int mLineColor = 0xFFF26A69;

    /**
     * Same RGB as the line color with alpha 0x0D, used to fill the area under the curve.
     */
    private int mLineFillColor = 0x0DF26A69;

    private int mTextColor;

    private int mAxisColor;

    private float mTextSize;

    private Paint mTextPaint;

    private Paint mLinePaint;

    private Paint mBarPaint;

    /**
     * Sorted ascending by xValue after setDatas; the spline and the neighbour search in
     * handleBarSelection both rely on adjacent entries being in x order.
     */
    private List<DataPoint> mDatas = new LinkedList<>();

    private float mLineWidth;

    /**
     * One label per equal-width slot across the x axis; the label count, not mXMax/mXMin, decides
     * label spacing.
     */
    private List<String> mXTexts = new ArrayList<>();

    /**
     * Data x values in [mXMin, mXMax] map linearly onto the axis length; a range of zero or less
     * falls back to 24 units in onDraw.
     */
    private float mXMax;

    private float mXMin;

    private ValueAnimator mAnim;

    /**
     * Vertical scale from 0 to 1 applied to every y while animating; 1 means points sit at full
     * height.
     */
    private float mAnimProcess = 1.0f;

    /**
     * Template whose measured width sets the left gutter for y labels; setDatas rebuilds it from
     * the maximum y value.
     */
    private String mMaxYLabel = "000000000";

    /**
     * Longest x label, measured to decide how sparsely x labels are drawn and how much height they
     * reserve.
     */
    private String mMaxXLabel = "00/00";

    private GestureDetectorCompat mDetector;

    /**
     * x轴数据坐标映射表
     */
    private Map<DataPoint, Float> mDataLocationMap = new HashMap<>();

    private OnGestureListener mOnGestureListener;

    /**
     * Stays set until a touch matches another point, and setDatas does not clear it, so the
     * highlight survives only if the same DataPoint object is passed in again.
     */
    private DataPoint mSelectedPoint;
    private BarSelectionListener mBarSelectionListener;

    public LineChartView(Context context) {
        super(context);
        init();
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setBarSelectionListener(BarSelectionListener barSelectionListener) {
        this.mBarSelectionListener = barSelectionListener;
    }

    public void setOnGestureListener(OnGestureListener onGestureListener){
        this.mOnGestureListener = onGestureListener;
    }


    /**
     * Paints are allocated once and reconfigured on each draw; the defaults set here (7-unit x
     * range, 2dp line, colors) apply until setDatas is called.
     */
    private void init() {
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mBarPaint = new Paint();
        mBarPaint.setAntiAlias(true);

        mTextSize = ViewUtil.sp2px(getContext(), 10);
        mTextColor = 0x721D1D1F;
        mLineColor = 0x3F57C7E6;
        // Keeps the line's RGB and swaps its alpha for 0x0D: 0x3F57C7E6 becomes 0x0D57C7E6.
        mLineFillColor = ((0xFFFFFF & mLineColor) | 0x0D000000);
        mAxisColor = 0xFFF6F6F6;

        mXMax = 7;
        mXMin = 0;
        mLineWidth = ViewUtil.dip2px(getContext(), 2);

        // Only fling direction is reported; a negative velocityX means the finger moved left, so
        // the listener gets true.
        mDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                LogUtil.i(TAG, "onFling velocityX : " + velocityX);
                if (mOnGestureListener != null){
                    mOnGestureListener.onFling(velocityX < 0);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the gesture detector first, so flings are seen even when selection
        // returns false.
        mDetector.onTouchEvent(event);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // If ACTION_DOWN returns false (no data or no point matched), the framework sends
                // no further events of that gesture here, so neither dragging selection nor the
                // fling detector sees them.
                return handleBarSelection(event);
            default:
                break;
        }
        return false;
    }

    /**
     * Picks the point whose drawn x is nearest the touch. This is an exact hit within half the
     * line width, the closer of two neighbours when the touch lies between them, or the first or
     * last point when the touch is beyond either end. Example: points drawn at 100 and 150, line
     * width 4, touch at 130. There is no hit at 100, but 130 lies between, at distances 30 and 20,
     * so the point at 150 wins; at 125 the tie keeps the left point.
     */
    private boolean handleBarSelection(MotionEvent event) {
        boolean needInvalidate = false;
        float x = event.getX();
        if (mDatas != null && !mDatas.isEmpty()) {

            for (int i = 0; i < mDatas.size(); i++) {
                DataPoint dataPoint = mDatas.get(i);
                // Points not yet laid out by onDraw have no entry and are skipped.
                Float location = mDataLocationMap.get(dataPoint);
                if (location != null) {
                    float distance = Math.abs(location - x);
                    if (distance <= mLineWidth / 2) {
                        // 正中
                        mSelectedPoint = dataPoint;
                        needInvalidate = true;
                        break;
                    } else {
                        DataPoint nextDataPoint = null;
                        Float nextLocation = null;
                        if (i + 1 < mDatas.size()) {
                            nextDataPoint = mDatas.get(i + 1);
                        }
                        if (nextDataPoint != null) {
                            nextLocation = mDataLocationMap.get(nextDataPoint);
                        }
                        // The first bracketing pair found is used; since the list is sorted, later
                        // pairs lie further right.
                        if (nextDataPoint != null && nextLocation != null && x <= nextLocation && x >= location) { // 刚好在中间
                            float abs1 = Math.abs(nextLocation - x);
                            float abs2 = Math.abs(location - x);
                            mSelectedPoint = (abs1 < abs2) ? nextDataPoint : dataPoint;
                            needInvalidate = true;
                            break;
                        } else if ((i == 0 && x <= location)) { // 在最左边
                            mSelectedPoint = dataPoint;
                            needInvalidate = true;
                            break;
                        } else if (i == mDatas.size() - 1 && x >= location) { // 在最右边
                            mSelectedPoint = dataPoint;
                            needInvalidate = true;
                            break;
                        }
                    }
                }

            }

            // Tests the field, not this touch's result, so a previously selected point is reported
            // and redrawn again even when this touch matched nothing.
            if (mSelectedPoint != null) {// 有点被击中了
                onBarSelected(mSelectedPoint);
                invalidate();
            }

        }

        // True only when this event matched a point.
        return needInvalidate;
    }

    private void onBarSelected(DataPoint dataPoint) {
        if (mBarSelectionListener != null && dataPoint != null) {
            mBarSelectionListener.onBarSelected(dataPoint);
        }
    }


    /**
     * Replaces all chart state. Points and x labels are copied into the view's own lists, so later
     * changes to the caller's lists (but not to the DataPoint objects) do not affect drawing. With
     * animate true the curve grows from the baseline over 500 ms; otherwise it shows at full
     * height at once.
     */
    public void setDatas(List<DataPoint> datas, float xMax, float xMin, float lineWidth, List<String> xTexts, int lineColor, boolean animate) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
            Collections.sort(mDatas, new Comparator<DataPoint>() {
                @Override
                public int compare(DataPoint o1, DataPoint o2) {
                    // Orders null entries before all others.
                    if (o1 == null) {
                        return -1;
                    } else if (o2 == null) {
                        return 1;
                    }
                    return Float.compare(o1.xValue, o2.xValue);
                }
            });
        }

        mXMax = xMax;
        mXMin = xMin;
        mLineWidth = lineWidth;
        mXTexts.clear();
        if (xTexts != null) {
            mXTexts.addAll(xTexts);
        }
        mLineColor = lineColor;
        // Same alpha swap as in init: lineColor 0xFF112233 gives fill 0x0D112233.
        mLineFillColor = (0x0D000000 | (lineColor & 0x00FFFFFF));

        float maxYValue = calMaxYValue();
        mMaxYLabel = DecimalFormatUtils.getZero(maxYValue);
        if (!TextUtils.isEmpty(mMaxYLabel)) {
            // Every digit becomes 0, so the template keeps the label's length and separators while
            // the measured width no longer depends on which digits occur.
            mMaxYLabel = mMaxYLabel.replaceAll("[0-9]", "0");
        }
        mMaxXLabel = calMaxXLabel();

        invalidate();

        if (animate) {
            startAnim();
        } else {
            stopAnim();
        }

    }

    /**
     * Picks the longest non-empty x label by character count, keeping the earlier one on ties; if
     * no label exceeds two characters, the result stays "00".
     */
    private String calMaxXLabel() {
        String result = "00";
        if (mXTexts != null && !mXTexts.isEmpty()) {
            for (String indicator : mXTexts) {
                if (!TextUtils.isEmpty(indicator)) {
                    if (indicator.length() > result.length()) {
                        result = indicator;
                    }
                }
            }
        }
        return result;
    }

    private void stopAnim() {
        if (mAnim != null) {
            mAnim.cancel();
        }
        // Forces full height so a cancelled animation never leaves the curve partly grown.
        mAnimProcess = 1;
    }

    /**
     * Cancels any running animator first so only one writes mAnimProcess.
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
            public void onAnimationUpdate(ValueAnimator value) {
                // Each frame stores the 0..1 fraction and redraws.
                mAnimProcess = (Float) value.getAnimatedValue();
                invalidate();
            }
        });
        mAnim.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int width = getWidth();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int height = getHeight();
        int paddingBottom = getPaddingBottom();
        // originY is the bottom content edge; the x label band is reserved above it.
        int originX = paddingLeft;
        int totalWidth = width - paddingRight - originX;
        int originY = height - paddingBottom;

        // Recomputed on each draw from the current data, with 20% headroom above the largest y
        // (see calMaxYValue).
        final float maxYValue = calMaxYValue();


        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        // y轴每项的最大宽度
        String mostYLabel = mMaxYLabel;
        Rect rect = new Rect();
        // Measures the y template so the plot starts right of the widest y label plus a 5dp gap.
        mTextPaint.getTextBounds(mostYLabel, 0, mostYLabel.length(), rect);
        final int textWidth_Y = rect.width();
        final int textHeight_Y = rect.height();

        // x轴标签的宽度
        rect = new Rect();
        mostYLabel = mMaxXLabel;
        mTextPaint.getTextBounds(mostYLabel, 0, mostYLabel.length(), rect);
        final float xAxisL = ViewUtil.dip2px(getContext(), 6);
        final float xAxisTextMtb = ViewUtil.dip2px(getContext(), 4);
        final int xTextHeight = rect.height();
        // Each x label needs its own width plus 8dp; slots narrower than this cause labels to be
        // skipped below.
        final float xTextLimitWidth = ViewUtil.dip2px(getContext(), 8) + rect.width();
        final float yTextMargR = ViewUtil.dip2px(getContext(), 5);

        // Plot origin sits right of the y gutter, and above a band holding a 6dp gap, the x label
        // height and a 4dp margin.
        final float xOriginPoint = originX + textWidth_Y + yTextMargR;
        final float yOriginPoint = originY - xAxisL - xTextHeight - xAxisTextMtb;
        // The x axis runs to the right padding. The next value is pixels per y unit: 240 px of
        // plot height over maxYValue 600 gives 0.4 px per unit, with room kept at the top for one
        // label's height.
        final float xAxisLength = width - paddingRight - xOriginPoint;
        // y方向每1个单位数值的长度
        final float yAxisLength = (yOriginPoint - (paddingTop + textHeight_Y)) / maxYValue;


        // 因为不衡量整个视图的绘制高度，所以在外部也就是绘制的Y轴原点要去掉y轴数值的高度
        // y轴
        mLinePaint.setColor(mAxisColor);
        mLinePaint.setStyle(Paint.Style.STROKE);
        float lineWidth = ViewUtil.dip2px(getContext(), 1);
        mLinePaint.setStrokeWidth(lineWidth * 1f);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Subtracting this midpoint of the font's top and bottom from a y gives the baseline that
        // centers text vertically on that y.
        float fontHeightOffset = (fontMetrics.bottom + fontMetrics.top) / 2;
        // Left axis line, from the origin up to maxYValue, which is the top of the plot.
        canvas.drawLine(
                xOriginPoint,
                yOriginPoint,
                xOriginPoint,
                yOriginPoint - maxYValue * yAxisLength,
                mLinePaint);

        // y轴最远端
        canvas.drawLine(
                xOriginPoint + xAxisLength - mLinePaint.getStrokeWidth() / 2,
                yOriginPoint,
                xOriginPoint + xAxisLength - mLinePaint.getStrokeWidth() / 2,
                yOriginPoint - maxYValue * yAxisLength,
                mLinePaint);


        // calMaxYValue never returns zero or less, so the four grid lines are drawn whenever it is
        // used.
        if (maxYValue > 0) {
            // y轴刻度
            float yG = maxYValue / 4;

            for (int i = 1; i <= 4; i++) {
                // Ticks sit at quarters of maxYValue, truncated to whole numbers, and each line is
                // placed at the truncated value: maxYValue 250 gives ticks 62, 125, 187 and 250.
                int yNum = (int) (i * yG); // 刻度数值
                String value = String.valueOf(yNum);
                // y轴数值
                rect = new Rect();
                mTextPaint.getTextBounds(value, 0, value.length(), rect);


                // y轴
                float offsetY = yNum * yAxisLength; // 竖直方向的偏移距离
                // Right-aligned against the 5dp gap left of the axis and centered on its grid
                // line.
                canvas.drawText(
                        value,
                        xOriginPoint - yTextMargR - rect.width(),
                        (yOriginPoint - offsetY) - fontHeightOffset,
                        mTextPaint);

                // y轴分割线
                canvas.drawLine(
                        xOriginPoint,
                        yOriginPoint - offsetY,
                        xOriginPoint + xAxisLength,
                        yOriginPoint - offsetY,
                        mLinePaint);

            }
        }

        // The zero label and baseline use the same alignment as the other ticks; the baseline
        // doubles as the x axis.
        mLinePaint.setColor(mAxisColor);
        // y轴0标签
        rect = new Rect();
        mTextPaint.getTextBounds("0", 0, 1, rect);
        canvas.drawText("0",
                xOriginPoint - yTextMargR - rect.width(),
                yOriginPoint - fontHeightOffset,
                mTextPaint);
        // y轴0处分割线
        canvas.drawLine(
                xOriginPoint,
                yOriginPoint,
                xOriginPoint + xAxisLength,
                yOriginPoint,
                mLinePaint);


        // x轴
        if (mXTexts != null && mXTexts.size() > 0) {
            // Labels get equal slots across the axis, each drawn left-aligned at its slot start.
            float xGap = xAxisLength / mXTexts.size();
            // 计算稀疏度，如果宽度不够显示每一个XText宽度，就不全部显示
            int mod = (int) Math.ceil(xTextLimitWidth / xGap);
            // mod is the stride between drawn labels. A 300 px axis with 7 labels gives slots of
            // about 42.9 px; a 50 px limit gives ceil(1.17) = 2, so labels 0, 2, 4 and 6 are
            // drawn.
            if (mod < 1) {
                mod = 1;
            }
            for (int index = 0; index < mXTexts.size(); index += mod) {
                String xText = mXTexts.get(index);
                float x = xOriginPoint + index * xGap;
                rect = new Rect();
                mTextPaint.getTextBounds(xText, 0, xText.length(), rect);
                float centerY = yOriginPoint + xAxisL + rect.height() / 2;
                // Stops at the first label that would overrun the right content edge, since later
                // labels lie further right.
                if (rect.width() + x > paddingLeft + totalWidth) {
                    break;
                }
                canvas.drawText(xText, x, centerY - fontHeightOffset, mTextPaint);
            }
        }


        // 数据处理
        // 每1个单位的长度
        float xUnit = xAxisLength / ((mXMax - mXMin) > 0 ? (mXMax - mXMin) : 24);

        // Pixels per x unit: 300 px over a range of 7 is about 42.9 px, so xValue 3.5 with mXMin 0
        // lands about 150 px right of the origin.
        if (mDatas != null) {
            // Rebuilt on every draw so touch selection matches the positions on screen. DataPoint
            // does not override equals or hashCode, so the map is keyed by object identity.
            mDataLocationMap.clear();
            Path path = new Path();
            float x = xOriginPoint, y = yOriginPoint;
            // 第一个点的x坐标，用于闭合填充区域
            float startX = xOriginPoint;
            PointF selectedPointPosition = null;
            for (int i = 0; i < mDatas.size(); i++) {
                DataPoint dataPoint = mDatas.get(i);
                x = xOriginPoint + (dataPoint.xValue - mXMin) * xUnit;
                // y is scaled by mAnimProcess, so during the animation all points rise together
                // from the baseline.
                y = yOriginPoint - dataPoint.yValue * yAxisLength * mAnimProcess;
                mDataLocationMap.put(dataPoint, x);
                // 折线
                if (i == 0) {
                    path.moveTo(x, y);
                    startX = x;
                } else {
                    DataPoint lastPoint = mDatas.get(i - 1);
                    // Both control points share the x midway between the two points, holding first
                    // the previous y and then the new y. This gives an S-shaped segment that is
                    // flat at each data point.
                    float centerX = ((lastPoint.xValue + dataPoint.xValue) / 2 - mXMin) * xUnit + xOriginPoint;
                    path.cubicTo(centerX,
                            yOriginPoint - (lastPoint.yValue) * yAxisLength * mAnimProcess,
                            centerX,
                            y, x, y);
                }

                // The outline is stroked before the path is extended down to the baseline, so the
                // closing edges are filled but never stroked.
                if (i == mDatas.size() - 1 && i > 0) { // 最后一个点了
                    mBarPaint.setStyle(Paint.Style.STROKE);
                    mBarPaint.setStrokeWidth(mLineWidth);
                    mBarPaint.setColor(mLineColor);
                    canvas.drawPath(path, mBarPaint);
                } else if (i == mDatas.size() - 1 && i == 0) { // 只有一个点
                    mBarPaint.setStyle(Paint.Style.STROKE);
                    mBarPaint.setStrokeWidth(mLineWidth);
                    mBarPaint.setColor(mLineColor);
                    canvas.drawCircle(x, y, mLineWidth, mBarPaint);
                }

                // Closes the curve down to the baseline at the last x and back along it to the
                // first point's x, then fills that region in the low-alpha fill color.
                if (i == mDatas.size() - 1 && i != 0) {// 画路径下面的填充
                    path.lineTo(x, yOriginPoint);
                    path.lineTo(startX, yOriginPoint);
                    path.close();
                    mBarPaint.setStyle(Paint.Style.FILL);
                    mBarPaint.setColor(mLineFillColor);
                    canvas.drawPath(path, mBarPaint);
                }
                // Compared by reference, so the highlight appears only if that very object is
                // still in the data.
                if (mSelectedPoint == dataPoint) {
                    selectedPointPosition = new PointF(x, y);
                }
            }

            // Drawn after the loop so the marker sits on top of the line and the fill.
            if (selectedPointPosition != null) {
                mBarPaint.setStyle(Paint.Style.FILL);
                mBarPaint.setStrokeWidth(mLineWidth);
                mBarPaint.setColor(getHighLightColor());
                canvas.drawCircle(selectedPointPosition.x, selectedPointPosition.y, mLineWidth, mBarPaint);
            }

        }


    }

    /**
     * Largest yValue, or 6000 when none is positive, plus 20% headroom: a maximum of 500 yields
     * 600, and empty data yields 7200.
     */
    private float calMaxYValue() {
        float max = 0;
        if (mDatas != null) {
            for (DataPoint data : mDatas) {
                if (data.yValue > max) {
                    max = data.yValue;
                }
            }
        }

        if (max <= 0) {
            max = 6000;
        }

        return max * 1.2f;
    }


    /**
     * 获取折线点点高亮颜色
     */
    private int getHighLightColor() {
        // Darkens each channel to 80% at full opacity: 0x3F57C7E6 gives red 87→69, green 199→159,
        // blue 230→184.
        int color = mLineColor;
        int alpha_result = 255;
        int red = (0x00FF0000 & color) >> 16;
        int red_result = (int) (red * 0.8f);
        int green = (0x0000FF00 & color) >> 8;
        int green_result = (int) (green * 0.8f);
        int blue = (0x000000FF & color);
        int blue_result = (int) (blue * 0.8f);
        return Color.argb(alpha_result, red_result, green_result, blue_result);
    }

    /**
     * dataItem is never read by the view; it travels with the point to BarSelectionListener.
     */
    public static class DataPoint {
        public float xValue;

        public String xStr;

        public float yValue;

        public Object dataItem;

        @Override
        public String toString() {
            return "DataPoint{" +
                    "xValue=" + xValue +
                    ", xStr='" + xStr + '\'' +
                    ", yValue=" + yValue +
                    '}';
        }

        public DataPoint(float pXValue, String pXStr, float pYValue) {
            xValue = pXValue;
            xStr = pXStr;
            yValue = pYValue;
        }
    }

    /**
     * Called on each DOWN or MOVE event while a point is selected, so it can fire repeatedly for
     * the same point during a drag.
     */
    public interface BarSelectionListener {
        void onBarSelected(DataPoint selection);
    }

    public interface OnGestureListener {
        /**
         * 滑动手势
         *
         * @param toLeftSlide true则为向左滑
         */
        void onFling(boolean toLeftSlide);
    }

}
