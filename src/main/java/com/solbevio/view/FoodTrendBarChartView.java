/*
 * Draws a vertical bar chart of DataPoints. The y scale is sized from the larger of the data
 * maximum and a goal value, with labelled grid lines at the goal and half the goal, a zero line,
 * and x-axis labels thinned so they don't collide. setDatas copies the points and sorts them by
 * xValue. It also rebuilds the template strings that size the widest y and x labels, then either
 * animates bar heights from zero or draws them at full height. onDraw lays out the axes from those
 * templates and records each bar's center x in mDataLocationMap. Touch selection reads that map,
 * so bars can be picked only after a draw; flings are reported separately through
 * OnGestureListener.
 */
package com.solbevio.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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

public class FoodTrendBarChartView extends View {

    private static final String TAG = "FoodTrendBarChartView";

    private Paint mTextPaint;
    private Paint mLinePaint;
    private Paint mBarPaint;
    /**
     * Always the view's own list, never reassigned; setDatas clears and refills it in ascending
     * xValue order.
     */
    private List<DataPoint> mDatas = new LinkedList<>();
    /**
     * DataPoint does not override equals or hashCode, so keys match by identity; rebuilt on every
     * draw and read by handleBarSelection.
     */
    private Map<DataPoint, Float> mDataLocationMap = new HashMap<>();
    /**
     * Compared by reference; set to null when a touch lands between bars.
     */
    private DataPoint mSelectedPoint; //当前选中的DataPoint
    private List<String> mXTexts = new ArrayList<>();
    /**
     * Number of equal x-axis slots used to size bars and hit-test touches; init sets 7 and
     * setDatas replaces it.
     */
    private int mMaxBarCount = 31;
    /**
     * Together with mXMin, the data x range that is stretched over the full x-axis length.
     */
    private float mXMax;
    private float mXMin;
    /**
     * Upper bound in pixels; the drawn width is the slot width minus 4dp, capped by this and never
     * below 4dp.
     */
    private float mBarWidth = 8;   //保存最大宽度
    private int mTextColor;
    private int mBarColor;
    private int mAxisColor;
    private int mLineColor;
    private float mTextSize;
    private ValueAnimator mAnim;
    /**
     * Fraction from 0 to 1 multiplied into every bar height; 1 means full height.
     */
    private float mAnimProcess = 1;
    /**
     * Measured only for its width, which reserves room left of the y axis for the y labels.
     */
    private String mMaxYLabel = "000000000";
    /**
     * Measured only for its height and width, which set the space under the x axis and the label
     * thinning.
     */
    private String mMaxXLabel = "00/00";
    /**
     * Bars at or above the goal get the full bar color; with a goal of zero or less, no goal lines
     * are drawn and every unselected bar is dim.
     */
    private long mGoalValue = 2500;
    private GestureDetectorCompat mDetector;
    private OnGestureListener mOnGestureListener;
    private BarSelectionListener mBarSelectionListener;

    public void setOnGestureListener(OnGestureListener mOnGestureListener) {
        this.mOnGestureListener = mOnGestureListener;
    }

    public void setBarSelectionListener(BarSelectionListener barSelectionListener) {
        mBarSelectionListener = barSelectionListener;
    }

    public FoodTrendBarChartView(Context context) {
        super(context);
        init();
    }

    public FoodTrendBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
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
        // Reports only the direction: a negative velocityX, meaning a right-to-left swipe, passes
        // true.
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
        // The detector sees every event first, so flings are still recognized when selection
        // handling consumes the touch.
        boolean gestureHandled = mDetector.onTouchEvent(event);
        if (mBarSelectionListener == null) {
            // Without a selection listener or gesture listener touches are not consumed and pass
            // on to the parent.
            return mOnGestureListener != null || gestureHandled;
        }
        // Only down and move change the selection; up and cancel keep the last selected bar and
        // still consume the event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                return handleBarSelection(event);
        }
        return true;
    }

    /**
     * Picks the first bar whose recorded center lies within half a slot of the touch x. The slot
     * here is the padded width divided by mMaxBarCount: with 700px and 7 slots it is 100px, so a
     * touch within 50px of a center selects that bar. Points not yet in mDataLocationMap cannot be
     * hit. The listener fires only when the selection changes, but the view redraws on every call.
     */
    private boolean handleBarSelection(MotionEvent event) {
        float x = event.getX();
        if (mDatas == null || mDatas.isEmpty()) {
            return true;
        }
        DataPoint oldSelectedPoint = mSelectedPoint;
        // Cleared first, so a touch that matches no bar leaves the selection null and reports null
        // to the listener.
        mSelectedPoint = null;
        for (int i = 0; i < mDatas.size(); i++) {
            DataPoint dp = mDatas.get(i);
            Float dpXValue = mDataLocationMap.get(dp);
            if (dpXValue != null) {
                //柱状条的宽度
                float barWidth = mMaxBarCount > 0 ? (float) (getWidth() - getPaddingStart() - getPaddingEnd()) / mMaxBarCount : mBarWidth;
                if (Math.abs(dpXValue - x) <= barWidth / 2f) {
                    mSelectedPoint = dp;
                    break;
                }
            }
        }
        if (mSelectedPoint != oldSelectedPoint) {
            onBarSelected(mSelectedPoint);
        }
        invalidate();
        return true;
    }

    private void onBarSelected(DataPoint selectedBar) {
        if (mBarSelectionListener != null) {
            mBarSelectionListener.onBarSelected(selectedBar);
        }
    }

    /**
     * Replaces all chart state in one call. xMax and xMin set the data range mapped onto the axis,
     * maxBarCount the slot count, maxBarWidth the bar width cap, and goalValue the goal lines and
     * bar coloring. The point and label lists are copied into the view's own lists.
     */
    public void setDatas(List<DataPoint> datas, float xMax, float xMin, int maxBarCount, float maxBarWidth, List<String> xTexts, int barColor, boolean anim, long goalValue) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
            // Sorts by xValue ascending; null entries go to the front.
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
        mGoalValue = goalValue;
        mXMax = xMax;
        mXMin = xMin;
        mMaxBarCount = maxBarCount;
        mBarWidth = maxBarWidth;
        mXTexts.clear();
        if (xTexts != null) {
            mXTexts.addAll(xTexts);
        }
        mBarColor = barColor;
        // The scaled maximum from calMaxYValue is formatted, and every digit is then replaced with
        // 0, so only the string's length and shape affect the measured width.
        mMaxYLabel = DecimalFormatUtils.getZero(calMaxYValue());
        if (!TextUtils.isEmpty(mMaxYLabel)) {
            mMaxYLabel = mMaxYLabel.replaceAll("[0-9]", "0");
        }
        // The x template is measured in onDraw to size the label row and decide how many labels to
        // skip.
        mMaxXLabel = calMaxXLabel();
        invalidate();
        if (anim) {
            startAnim();
        } else {
            stopAnim();
        }
    }

    /**
     * Returns the non-empty x text with the most characters, keeping the earlier one on ties, or
     * "00" when none is longer than two characters.
     */
    private String calMaxXLabel() {
        String text = "00";
        if (mXTexts == null || mXTexts.isEmpty()) {
            return text;
        }
        for (String xt : mXTexts) {
            if (!TextUtils.isEmpty(xt) && xt.length() > text.length()) {
                text = xt;
            }
        }
        return text;
    }

    private void stopAnim() {
        if (mAnim != null) {
            mAnim.cancel();
        }
        // Set after cancel so bars draw at full height from the next frame.
        mAnimProcess = 1;
    }

    /**
     * Cancels any running growth and restarts it from zero over 500 ms, storing each frame's
     * fraction and redrawing.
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
                mAnimProcess = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnim.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float paddingLeft = getPaddingLeft();
        float paddingRight = getWidth() - getPaddingRight();
        float paddingTop = getPaddingTop();
        float paddingBottom = getHeight() - getPaddingBottom();
        float width = paddingRight - paddingLeft;

        //开始布局
        float maxValue = calMaxYValue();
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        String text;
        //y轴坐标顶部的max值
        text = mMaxYLabel;
        Rect bounds = new Rect();
        mTextPaint.getTextBounds(text, 0, text.length(), bounds);
        float maxYLabelWidth = bounds.width();
        float maxYLabelHeight = bounds.height();
        //x轴最长的label
        bounds = new Rect();
        text = mMaxXLabel;
        mTextPaint.getTextBounds(text, 0, text.length(), bounds);
        float xLabelMarginTop = ViewUtil.dip2px(getContext(), 6);
        float xLeftMinGapToBar = ViewUtil.dip2px(getContext(), 4);
        float xLabelHeight = bounds.height();
        float xLabelMarginLeft = ViewUtil.dip2px(getContext(), 8);
        float xLabelWidth = bounds.width();
        {
            //y轴坐标label到y轴的距离
            float xLeftMarginLeft = ViewUtil.dip2px(getContext(), 5);
            //y轴的x坐标
            float yAxisMarginLeft = paddingLeft + maxYLabelWidth + xLeftMarginLeft;
            //x轴的y坐标
            float xAxisMarginBottom = paddingBottom - xLabelMarginTop - xLabelHeight - xLeftMinGapToBar;
            //X轴长度
            float xAxisLength = width - (yAxisMarginLeft - paddingLeft);
            //Y轴长度
            float yAxisLength = xAxisMarginBottom - (paddingTop + maxYLabelHeight);
            //Y轴单位值长度
            float step = yAxisLength / maxValue;

            mLinePaint.setColor(mAxisColor);
            mLinePaint.setStyle(Paint.Style.STROKE);
            float ddpStrokeWidth = ViewUtil.dip2px(getContext(), 1);
            mLinePaint.setStrokeWidth(1 * ddpStrokeWidth);

            //文字垂直居中的偏移
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            // top plus bottom is negative, so subtracting half of it lowers the baseline until the
            // text is vertically centered on the given y.
            float dx = (metrics.bottom + metrics.top) / 2;

            // Draws a label and a full-width line at half the goal and at the goal. A goal of 2500
            // gives a solid line at 1250 and a dashed line at 2500; an odd goal truncates, so 2501
            // gives 1250.
            if (mGoalValue > 0) {
                float middleVal = mGoalValue / 2f;
                for (int i = 1; i <= 2; i++) {
                    int val = (int) (middleVal * i);
                    String middleText = String.valueOf(val);
                    Rect middleBounds = new Rect();
                    mTextPaint.getTextBounds(middleText, 0, middleText.length(), middleBounds);
                    float middleYPointer = xAxisMarginBottom - val * step;
                    // Labels are right-aligned 5dp left of the y axis.
                    canvas.drawText(middleText, yAxisMarginLeft - xLeftMarginLeft - middleBounds.width(), middleYPointer - dx, mTextPaint);

                    if (i >= 2) {
                        // The dash pattern is 3dp on and 2dp off.
                        mLinePaint.setPathEffect(new DashPathEffect(new float[]{3 * ddpStrokeWidth, 2 * ddpStrokeWidth}, 0));
                    } else {
                        mLinePaint.setPathEffect(null);
                    }
                    canvas.drawLine(yAxisMarginLeft, middleYPointer, yAxisMarginLeft + xAxisLength, middleYPointer, mLinePaint);
                }
                // Reset so the x axis, drawn next with the same paint, comes out solid.
                mLinePaint.setPathEffect(null);
            }
            mLinePaint.setColor(mAxisColor);
            //在y轴下标起始点绘制起点值
            Rect minTextBound = new Rect();
            mTextPaint.getTextBounds("0", 0, 1, minTextBound);
            text = "0";
            canvas.drawText(text, yAxisMarginLeft - xLeftMarginLeft - minTextBound.width(), xAxisMarginBottom - dx, mTextPaint);


            //绘制X轴
            canvas.drawLine(yAxisMarginLeft, xAxisMarginBottom, yAxisMarginLeft + xAxisLength, xAxisMarginBottom, mLinePaint);

            // Each label gets an equal share of the axis. When the widest label plus 8dp does not
            // fit one share, only every skipNumber-th label is drawn: a 30px share against a 70px
            // need gives skipNumber 3, so labels 0, 3, 6 and so on are drawn.
            if (mXTexts != null && mXTexts.size() > 0) {
                //x轴间隔 即每个刻度x方向的时长
                float xGapInterval = xAxisLength / mXTexts.size();
                float gap = xLabelWidth + xLabelMarginLeft;
                //绘制X轴刻度
                int skipNumber = (int) Math.ceil(gap / xGapInterval);
                // Keeps the loop step at least one.
                if (skipNumber < 1) {
                    skipNumber = 1;
                }
                for (int i = 0; i < mXTexts.size(); i += skipNumber) {
                    text = mXTexts.get(i);
                    // Labels are left-aligned at the start of their share.
                    float textLeft = yAxisMarginLeft + i * xGapInterval;
                    bounds = new Rect();
                    mTextPaint.getTextBounds(text, 0, text.length(), bounds);
                    float textBottom = xAxisMarginBottom + xLabelMarginTop + bounds.height() / 2;
                    // Stops at the first label that would cross the right padding; later labels
                    // lie further right.
                    if (textLeft + bounds.width() > paddingRight) {
                        break;
                    }
                    canvas.drawText(text, textLeft, textBottom - dx, mTextPaint);
                }
            }

            // Pixels per x unit; a range of 0 to 7 over 700px gives 100. An empty or inverted
            // range falls back to dividing the axis into 24 units.
            float xValueScale;
            float diffx = mXMax - mXMin;
            if (diffx > 0) {
                xValueScale = xAxisLength / diffx;
            } else {
                xValueScale = xAxisLength / 24f;
            }
            float xGap = ViewUtil.dip2px(getContext(), 4);
            float minBarWidth = ViewUtil.dip2px(getContext(), 4);
            float averBarWidth = xAxisLength / (float) mMaxBarCount - xGap;
            float barWidth = averBarWidth;
            if (barWidth > mBarWidth) {
                barWidth = mBarWidth;
            }
            if (barWidth < minBarWidth) {
                barWidth = minBarWidth;
            }

            //保存画布状态绘制柱状条
            canvas.save();
            if (mDatas != null) {
                mDataLocationMap.clear();
                // Clips to the plot area above the x axis, so tall bars and the bottom round caps
                // cannot cover labels.
                canvas.clipRect(new RectF(yAxisMarginLeft, paddingTop, paddingRight, xAxisMarginBottom));
                float startX;
                float startY;
                float endX;
                float endY;
                // Each bar is a thick round-capped line, and each cap extends half the bar width
                // past its end point.
                mBarPaint.setStyle(Paint.Style.STROKE);
                mBarPaint.setStrokeWidth(barWidth);
                mBarPaint.setStrokeCap(Paint.Cap.ROUND);
                for (DataPoint dataPoint : mDatas) {
                    // Selection takes precedence over the goal coloring.
                    if (mSelectedPoint == dataPoint) {
                        mBarPaint.setColor(getHighLightColor());
                    } else if (mGoalValue > 0 && mGoalValue <= dataPoint.yValue) {
                        mBarPaint.setColor(mBarColor);
                    } else {
                        mBarPaint.setColor(getDimColor());
                    }

                    //目前只是左对齐
                    startX = yAxisMarginLeft + (dataPoint.xValue - mXMin) * xValueScale;
                    endX = startX;
                    startY = xAxisMarginBottom;
                    endY = startY - dataPoint.yValue * mAnimProcess * step;
                    // The top cap would rise half a width above endY, so endY is lowered by that
                    // much to keep the cap's top at the value. A bar shorter than half a width
                    // collapses to the axis, and its lower half is clipped.
                    if (endY + barWidth / 2 > xAxisMarginBottom) {
                        endY = xAxisMarginBottom;
                    } else {
                        endY = endY + barWidth / 2;
                    }
                    // Shifts the line by half a width so the computed x becomes the bar's left
                    // edge and the stored x is its center.
                    startX += barWidth / 2;
                    endX += barWidth / 2;
                    canvas.drawLine(startX, startY, endX, endY, mBarPaint);
                    //保存柱状条的中心位置
                    mDataLocationMap.put(dataPoint, startX);
                }
            }
            canvas.restore();
        }
    }

    /**
     * Keeps the bar color's RGB and replaces its alpha with 0x40.
     */
    private int getDimColor() {
        return 0x40000000 | (0x00ffffff & mBarColor);
    }

    /**
     * An opaque bar color with each RGB channel scaled to 80% and truncated, so a channel of 100
     * becomes 80.
     */
    private int getHighLightColor() {
        float ratio = 0.8f;
        int iR = (mBarColor & 0x00ff0000) >> 16;
        int iG = (mBarColor & 0x0000ff00) >> 8;
        int iB = (mBarColor & 0x000000ff);
        float fR = iR * ratio + 0;
        float fG = iG * ratio + 0;
        float fB = iB * ratio + 0;

        return Color.argb(0xff, (int) fR, (int) fG, (int) fB);
    }

    /**
     * Takes the larger of the data maximum and the goal, falls back to 2500 when that is not
     * positive (the negated test also catches NaN), then adds 20% headroom. A data maximum of 1800
     * with a goal of 2500 gives 3000.
     */
    private float calMaxYValue() {
        float maxValue = 0;
        if (mDatas != null) {
            for (DataPoint data : mDatas) {
                if (data.yValue > maxValue) {
                    maxValue = data.yValue;
                }
            }
        }
        if (mGoalValue > maxValue) {
            maxValue = mGoalValue;
        }
        //顶部预留 1.2倍的最大值预留 用作间隔
        if (!(maxValue > 0)) {
            maxValue = 2500;
        }
        maxValue = maxValue * 1.2f;
        return maxValue;
    }

    /**
     * 图表上某个点的数据
     */
    public static class DataPoint {
        /**
         * Same units as mXMin and mXMax; it sets the bar's position along the axis.
         */
        public float xValue;
        public float yValue;
        public String xStr;
        /**
         * The chart never reads this payload; it reaches callers with the DataPoint passed to
         * onBarSelected.
         */
        public Object dataItem;

        public DataPoint(float x, String xStr, float y) {
            this.xValue = x;
            this.xStr = xStr;
            this.yValue = y;
        }

        @Override
        public String toString() {
            return "DataPoint{" +
                    "xValue=" + xValue +
                    ", xStr='" + xStr + '\'' +
                    ", yValue=" + yValue +
                    '}';
        }
    }

    public interface OnGestureListener {
        /**
         * True for a leftward fling, meaning a negative x velocity.
         */
        void onFling(boolean xleft); //是否向左滑动
    }

    public interface BarSelectionListener {
        /**
         * Receives the bar under the touch, or null when the touch misses every bar.
         */
        void onBarSelected(DataPoint selectedBar);
    }
}
