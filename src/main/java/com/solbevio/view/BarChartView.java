/*
 * Draws a bar chart with a left value axis, four gridlines, thinned x-axis labels and round-capped
 * bars, and reports flings and bar touches to listeners. Callers feed it through setDatas, which
 * copies and sorts the points, prepares placeholder label strings for measuring, and optionally
 * starts a growth animation. onDraw lays out the plot area from those placeholders, draws
 * everything and records each bar's center x in mDataLocationMap. Touch handling matches touches
 * against those recorded centers, so selection only works after at least one draw. The selected
 * point is drawn in a darker, opaque variant of the bar color.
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

public class BarChartView extends View {
    private static final String TAG = "BarChartView";
    private Paint mTextPaint, mLinePaint, mBarPaint;
    private float mTextSize;
    private int mTextColor, mAxisColor, mLineColor, mBarColor;

    /**
     * Center x of each bar from the most recent onDraw, used for hit testing; DataPoint keeps
     * Object's equals and hashCode, so lookups match by instance, not by value.
     */
    private Map<DataPoint, Float> mDataLocationMap = new HashMap<>();
    /**
     * Kept sorted by xValue ascending by setDatas, and both drawing and hit testing walk it in
     * that order.
     */
    private List<DataPoint> mDatas = new LinkedList<>();
    /**
     * x range mapped onto the plot width: a bar's left edge sits at (xValue - mXMin) times plot
     * width divided by (mXMax - mXMin).
     */
    private float mXMax, mXMin;
    /**
     * Axis labels spread evenly over the plot width, one slot each, independent of the data
     * points' positions.
     */
    private List<String> mXTexts = new ArrayList<>();

    public BarChartView(Context context) {
        super(context);
        init();
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Field initializers run before the constructors call init(), so init() replaces these with 7
     * slots and a 16dp cap.
     */
    private int mMaxBarCount = 31;
    private float mBarWidth = 8;

    /**
     * Receives horizontal flings; slideToLeft is true when the fling's x velocity is negative,
     * meaning the finger moved left.
     */
    public interface OnGestureListener {
        void onFling(boolean slideToLeft);
    }

    private OnGestureListener mOnGestureListener;

    public void setOnGestureListener(OnGestureListener listener) {
        mOnGestureListener = listener;
    }

    public interface BarSelectionListener {
        //选中的对应的条形图信息
        void onBarSelected(DataPoint dataPoint);
    }

    private BarSelectionListener mBarSelectionListener;

    public void setBarSelectionListener(BarSelectionListener barSelectionListener) {
        mBarSelectionListener = barSelectionListener;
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

        mXMax = 7f;
        mXMin = 0f;
        mMaxBarCount = 7;

        mBarWidth = ViewUtil.dip2px(getContext(), 16);
        mDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                LogUtil.i(TAG, "onFling velocityX : " + velocityX);
                if (mOnGestureListener != null) {
                    // Any negative x velocity counts as a leftward slide; its magnitude and the y
                    // velocity are ignored.
                    mOnGestureListener.onFling(velocityX < 0);
                }
                return true;
            }
        });
    }

    private GestureDetectorCompat mDetector;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so flings are still reported while bars are being
        // selected.
        mDetector.onTouchEvent(event);
        // With no selection listener, touches are consumed only when a gesture listener is set.
        if (mBarSelectionListener == null) {
            return mOnGestureListener != null;
        }

        // Only down and move update the selection, so dragging across bars moves the highlight and
        // lifting the finger keeps the last one; returning true on ACTION_DOWN keeps the rest of
        // the gesture coming here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                handleBarSelection(event);
                break;
            default:
                break;
        }

        return true;
    }

    //处理条形图选中动作
    private boolean handleBarSelection(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        if (mDatas == null || mDatas.isEmpty()) {
            return true;
        }

        // Remembered so the listener fires only when the selection changes, compared by reference.
        DataPoint old = mSelectedPoint;

        Float aFloat;
        for (int i = 0; i < mDatas.size(); i++) {
            DataPoint p = mDatas.get(i);
            aFloat = mDataLocationMap.get(p);
            if (aFloat != null) {
                //选择范围
                float barWidth = mMaxBarCount > 0 ? (getWidth() - getPaddingStart() - getPaddingEnd()) / (float) mMaxBarCount : mBarWidth;
                if (Math.abs(aFloat - x) <= barWidth / 2) {
                    mSelectedPoint = p;
                    break;
                }
            }
            // Reached only when no bar matched, since a match breaks out first (even on the last
            // bar), so a touch away from every bar clears the selection and the listener receives
            // null.
            if (i == mDatas.size() - 1) {
                mSelectedPoint = null;
            }
        }

        if (mSelectedPoint != old) {
            onBarSelected(mSelectedPoint);
        }

        invalidate();

        return true;
    }

    //选中回调事件
    private void onBarSelected(DataPoint selectedPoint) {
        if (mBarSelectionListener != null) {
            mBarSelectionListener.onBarSelected(selectedPoint);
        }
    }

    private float mAnimProcess = 1f;

    /**
     * Replaces all chart state in one call: the caller's list is copied into mDatas, though the
     * DataPoint objects themselves are shared, and maxBarCount drives both the drawn bar width and
     * the touch hit slot.
     */
    public void setDatas(List<DataPoint> datas, float xMax, float xMin, int maxBarCount, float barWidth, List<String> xStr, int barColor, boolean isAnim) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
            //从小到大排列
            Collections.sort(mDatas, new Comparator<DataPoint>() {
                @Override
                public int compare(DataPoint o1, DataPoint o2) {
                    if (o1 == null) {
                        return -1;
                    }
                    if (o2 == null) {
                        return 1;
                    }
                    return Float.compare(o1.xValue, o2.xValue);
                }
            });
        }

        mXMax = xMax;
        mXMin = xMin;
        mMaxBarCount = maxBarCount;
        mBarWidth = barWidth;

        mXTexts.clear();
        if (xStr != null) {
            mXTexts.addAll(xStr);
        }

        mBarColor = barColor;

        // The y label is only a width placeholder: every digit of the string that
        // DecimalFormatUtils.getZero returns for the scaled maximum becomes 0, so onDraw can
        // measure the widest value text.
        float yValue = calMaxYValue();
        mMaxYLabel = DecimalFormatUtils.getZero(yValue);
        if (!TextUtils.isEmpty(mMaxYLabel)) {
            mMaxYLabel = mMaxYLabel.replaceAll("[0-9]", "0");
        }

        mMaxXLabel = calMaxXLabel();

        invalidate();

        // Animating regrows bar heights from zero; otherwise any running animation is cancelled
        // and bars show at full height.
        if (isAnim) {
            startAnim();
        } else {
            stopAnim();
        }
    }

    //最长的X轴标签
    private String calMaxXLabel() {
        // Picks the longest non-empty label, never shorter than "00"; ties keep the earlier one
        // because the length must be strictly greater, e.g. ["1","12","34"] gives "12".
        String label = "00";

        if (mXTexts == null || mXTexts.isEmpty()) {
            return label;
        } else {
            for (String x : mXTexts) {
                if (!TextUtils.isEmpty(x) && x.length() > label.length()) {
                    label = x;
                }
            }
        }

        return label;
    }

    /**
     * Cancelling alone could leave mAnimProcess partway, so it is forced back to 1, which is full
     * height.
     */
    private void stopAnim() {
        if (mAnim != null) {
            mAnim.cancel();
        }
        mAnimProcess = 1f;
    }

    private ValueAnimator mAnim;

    /**
     * Runs mAnimProcess once from 0 to 1 over 500 ms, invalidating on every frame; onDraw
     * multiplies each bar's height by it, and any earlier animator is cancelled first so two never
     * update the value together.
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
                mAnimProcess = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        mAnim.start();
    }

    /**
     * Initial placeholders used until setDatas runs; onDraw only measures these strings and never
     * draws them.
     */
    private String mMaxYLabel = "000000000";
    //X轴标签待占宽度
    private String mMaxXLabel = "00/00";//最大的占位

    /**
     * Set by touch selection and compared by reference in onDraw to choose the highlight color.
     */
    private DataPoint mSelectedPoint;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //图形实际上下左右边界
        float viewLeft = getPaddingLeft();
        float viewTop = getPaddingTop();
        float viewRight = getWidth() - getPaddingRight();
        float viewBottom = getHeight() - getPaddingBottom();

        float coordinateHeight, coordinateWidth;//坐标系高度宽度
        float coordinateLeft, coordinateBottom, coordinateRight, coordinateTop;//坐标系边界
        float valueTotal;//数据最大值

        //纵轴最大值
        valueTotal = calMaxYValue();

        //纵轴标签占位
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);

        // The plot is inset using the measured placeholder labels rather than the drawn ones, so
        // the layout does not shift between values of the same digit count.
        String yLabel = mMaxYLabel;
        Rect yLabelRect = new Rect();
        mTextPaint.getTextBounds(yLabel, 0, yLabel.length(), yLabelRect);
        float labelWidth = yLabelRect.width();
        float labelHeight = yLabelRect.height();

        String xLabel = mMaxXLabel;
        Rect xLabelRect = new Rect();
        mTextPaint.getTextBounds(xLabel, 0, xLabel.length(), xLabelRect);

        float xLabelMarginTop = ViewUtil.dip2px(getContext(), 6);
        float xLabelMarginBottom = ViewUtil.dip2px(getContext(), 4);
        float xLabelHeight = xLabelRect.height();
        //每个标签最小占位宽度
        float xLabelSpaceWidth = ViewUtil.dip2px(getContext(), 8) + xLabelRect.width();//特意多出点

        float valueLabelMarginRight = ViewUtil.dip2px(getContext(), 5);

        // The left edge leaves room for the widest y label plus a 5dp gap; the bottom reserves the
        // x label height with 6dp above and 4dp below it.
        coordinateLeft = viewLeft + labelWidth + valueLabelMarginRight;
        coordinateBottom = viewBottom - xLabelMarginTop - xLabelHeight - xLabelMarginBottom;
        coordinateRight = viewRight;
        coordinateTop = viewTop;

        coordinateWidth = coordinateRight - coordinateLeft;
        // One label height is taken off the top so the topmost gridline label, centered on its
        // line, is not cut off.
        coordinateHeight = coordinateBottom - (coordinateTop + labelHeight)/*上面文字的高度*/;

        //绘制纵轴
        mLinePaint.setColor(mAxisColor);
        mLinePaint.setStyle(Paint.Style.STROKE);
        int dip1 = ViewUtil.dip2px(getContext(), 1);
        mLinePaint.setStrokeWidth(1f * dip1);

        //文字的纵向居中处理
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Half of top plus bottom is the baseline-to-center offset and is negative, so drawing at
        // y1 - y centers a label vertically on y1.
        float y = (fontMetrics.bottom + fontMetrics.top) / 2;

        // valueTotal is always positive here because calMaxYValue falls back to 6000 before
        // scaling.
        float yPerValue = coordinateHeight / valueTotal;

        canvas.drawLine(coordinateLeft, coordinateBottom, coordinateLeft, coordinateBottom - valueTotal * yPerValue, mLinePaint);//纵轴
        //右侧纵轴
        float rightAxisX = coordinateLeft + coordinateWidth - mLinePaint.getStrokeWidth() / 2;//线条宽度
        canvas.drawLine(rightAxisX, coordinateBottom, rightAxisX, coordinateBottom - valueTotal * yPerValue, mLinePaint);//纵轴

        if (valueTotal > 0) {
            // Four gridlines at truncated quarters of valueTotal; e.g. valueTotal 600 gives lines
            // and labels at 150, 300, 450 and 600, each placed at the truncated value so label and
            // line agree.
            int count = 4;
            float vPerlable = valueTotal / count;
            int t;
            for (int i = 1; i <= count; i++) {
                t = (int) (i * vPerlable);
                String label = String.valueOf(t);//标注线取整
                Rect rect = new Rect();
                mTextPaint.getTextBounds(label, 0, label.length(), rect);
                //绘制横线上的数字标签
                float y1 = coordinateBottom - t * yPerValue;
                canvas.drawText(label,
                        coordinateLeft - valueLabelMarginRight - rect.width()
                        , y1 - y
                        , mTextPaint);

                //绘制水平样式线
                canvas.drawLine(coordinateLeft, y1, coordinateLeft + coordinateWidth, y1, mLinePaint);
            }
        }

        //绘制零值标签
        float h = coordinateBottom - y;
        mLinePaint.setColor(mAxisColor);
        // The 0 label uses the same right alignment and vertical centering as the gridline labels,
        // on the baseline.
        String label = String.valueOf(0);//标注线取整
        Rect rect = new Rect();
        mTextPaint.getTextBounds(label, 0, label.length(), rect);
        canvas.drawText(label
                , coordinateLeft - valueLabelMarginRight - rect.width()
                , h
                , mTextPaint);

        // The baseline for value 0 spans the full plot width.
        canvas.drawLine(coordinateLeft, coordinateBottom, coordinateLeft + coordinateWidth, coordinateBottom, mLinePaint);

        //绘制横轴标签
        if (mXTexts != null && mXTexts.size() > 0) {
            //横轴长度/横轴差份数 = 每个差分的宽度
            float xPerWidth = coordinateWidth / mXTexts.size();
            // Labels are thinned to every xInter-th one so each gets its measured width plus 8dp;
            // e.g. 31 labels over 310px give 10px slots, and a 40px need gives xInter 4.
            int xInter = (int) Math.ceil(xLabelSpaceWidth / xPerWidth);//要跳过一定的解决重叠

            // Keeps the loop step positive.
            if (xInter < 1) {
                xInter = 1;
            }
            for (int i = 0; i < mXTexts.size(); i += xInter) {
                String label1 = mXTexts.get(i);
                // Labels are drawn left-aligned at the start of their slot, not centered in it.
                float x = i * xPerWidth + coordinateLeft;
                Rect rect1 = new Rect();
                mTextPaint.getTextBounds(label1, 0, label1.length(), rect1);

                float y1 = coordinateBottom + xLabelMarginTop + rect1.height() / 2;
                // Stops at the first label that would run past the right edge, since every later
                // label lies further right.
                if (rect1.width() + x > viewRight) {//溢出可视区
                    break;
                }
                canvas.drawText(label1, x, y1 - y, mTextPaint);
            }
        }

        // An empty or inverted x range falls back to 24 units across the plot.
        float xValueTotal = mXMax - mXMin;

        //每一个差分的横向宽度
        float xPerWidth;
        if (xValueTotal <= 0) {
            xValueTotal = 24f;//默认24份
        }
        xPerWidth = coordinateWidth / xValueTotal;

        float gapWidth = ViewUtil.dip2px(getContext(), 4);//间隔宽度
        float maxBarWidth = ViewUtil.dip2px(getContext(), 4);//最小条形图宽度
        // Bar width is the slot width minus a 4dp gap, capped at mBarWidth and raised to at least
        // maxBarWidth (4dp); e.g. 700px, 7 slots, an 8px gap and a 32px cap give min(92, 32) = 32.
        float barWidth = coordinateWidth / mMaxBarCount - gapWidth * 1;
        if (barWidth > mBarWidth) {
            barWidth = mBarWidth;
        }
        if (barWidth < maxBarWidth) {
            barWidth = maxBarWidth;
        }

        //绘制数据条形
        canvas.save();
        if (mDatas != null) {
            // Cleared on every draw so positions from earlier data are not hit-tested.
            mDataLocationMap.clear();

            // Clipping to the plot area hides the round cap that would otherwise stick out below
            // the baseline.
            canvas.clipRect(new RectF(coordinateLeft, coordinateTop, coordinateRight, coordinateBottom));

            //修改画笔
            mBarPaint.setStyle(Paint.Style.STROKE);
            // Each bar is one thick round-capped line, so the stroke width sets the bar width.
            mBarPaint.setStrokeWidth(barWidth);
            mBarPaint.setStrokeCap(Paint.Cap.ROUND);

            for (int i = 0; i < mDatas.size(); i++) {
                DataPoint point = mDatas.get(i);
                if (mSelectedPoint == point) {
                    mBarPaint.setColor(getHighLightColor());
                } else {
                    mBarPaint.setColor(mBarColor);
                }

                // This is the bar's left edge, and the line is drawn half a bar width to the right
                // of it; e.g. xValue 3 with mXMin 0 and 100px per unit puts the bar center 300 +
                // barWidth/2 right of the plot's left.
                float v = coordinateLeft + (point.xValue - mXMin) * xPerWidth;//x坐标
                // Height scales with mAnimProcess during the growth animation, and the end is
                // lowered by half the bar width because the round cap extends that far beyond it,
                // so the rounded top lands at the value.
                float h1 = coordinateBottom - point.yValue * mAnimProcess * yPerValue;//y坐标
                h1 += barWidth / 2;//补偿
                //使列不高于底部
                if (h1 > coordinateBottom) {
                    h1 = coordinateBottom;
                }
                canvas.drawLine(v + barWidth / 2, coordinateBottom, v + barWidth / 2, h1, mBarPaint);

                //后续选择使用
                mDataLocationMap.put(point, v + barWidth / 2);//起始 + 边距 + 线宽度一半
            }
        }

        //恢复画布
        canvas.restore();
    }

    /**
     * Returns an opaque, darker variant of the bar color: alpha becomes 255 and each channel is
     * scaled by 0.8, while a is 0, so the blend term adds nothing; e.g. a channel of 200 becomes
     * 160.
     */
    private int getHighLightColor() {
        double a = 0;
        double f = 0.8;
        int bleandColor = 255;
        int r = (int) (((0x00FF0000 & mBarColor) >> 16) * f + (int) (a * (1 - f)));
        int g = (int) (((0x0000FF00 & mBarColor) >> 8) * f + (int) (a * (1 - f)));
        int b = (int) ((mBarColor & 0x000000FF) * f + (int) (a * (1 - f)));
        return Color.argb(bleandColor, r, g, b);
    }

    /**
     * Returns the largest yValue plus 20% headroom, e.g. a max of 500 gives 600; with no data or
     * no positive value it uses 6000, so the axis tops out at 7200.
     */
    private float calMaxYValue() {
        float valueTotal = 0;
        if (mDatas != null) {
            for (DataPoint value : mDatas) {
                if (value.yValue > valueTotal) {
                    valueTotal = value.yValue;
                }
            }
        }
        if (valueTotal <= 0) {
            valueTotal = 6000;
        }
        //增加点边界
        valueTotal *= 1.2f;
        return valueTotal;
    }

    /**
     * One bar: xValue sets its horizontal position within the mXMin to mXMax range and yValue its
     * height, while xStr and dataItem are only stored here, with xStr also printed by toString.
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

        public DataPoint(float xValue, String xStr, float yValue) {
            this.xValue = xValue;
            this.xStr = xStr;
            this.yValue = yValue;
        }
    }
}
