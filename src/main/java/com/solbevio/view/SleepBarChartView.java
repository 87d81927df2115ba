/*
 * Draws a stacked vertical bar chart in which each point's deep, light and awake values are
 * stacked upward from a baseline, with four labeled grid lines, a row of x labels and an optional
 * grow-in animation. setDatas copies and sorts the points by x, stores the ranges and colors, and
 * precomputes the longest label strings whose measured size reserves space for the axes. onDraw
 * lays the plot out from padding and those sizes, draws every bar, and records each bar's center x
 * in mDataLocationMap. Touch handling reads that map to pick the nearest bar, so selection only
 * works once a draw has filled it.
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

public class SleepBarChartView extends View {

    private static final String TAG = "SleepBarChartView";

    private Paint mTextPaint;
    /**
     * Set to 10sp in init and applied to every axis label before measuring or drawing.
     */
    private float mTextSize;
    private int mTextColor;
    /**
     * Used for both the border lines and the horizontal grid lines.
     */
    private int mAxisColor;
    private int mLineColor;
    private Paint mLinePaint;
    //[0]-深睡颜色,[1]-浅睡颜色,[2]-醒来颜色
    private int mBarColors[] = new int[]{0xFF8B60EB, 0xFFA9A7FF, 0xFFFFDC67};

    private Paint mBarPaint;//柱状图
    /**
     * setDatas keeps this sorted by ascending xValue; handleBarSelection relies on that order when
     * it compares each point with the next one.
     */
    private List<DataPoint> mDatas = new LinkedList<>();//数据点集合
    /**
     * DataPoint does not override equals or hashCode, so lookups match the exact instance. onDraw
     * clears and refills this with each bar's center x on every draw.
     */
    private Map<DataPoint, Float> mDataLocationMap = new HashMap<>();//数据点位置索引表
    private List<String> mXTexts = new ArrayList<>();//X轴刻度
    /**
     * Together with mXMin, this sets the x range that is stretched across the plot width; onDraw
     * divides by 24 instead when the range is zero or negative.
     */
    private float mXMax;
    private float mXMin;
    /**
     * init overrides this with 7. The plot width is split into this many slots to size each bar.
     */
    private int mMaxBarCount = 31;//显示最大数据点个数

    /**
     * Caps the drawn bar thickness, and half of it is the hit tolerance for a direct touch on a
     * bar.
     */
    private float mBarWidth = 8;//柱状图最大宽度
    private ValueAnimator mAnim;
    /**
     * Multiplies every bar height, so 0 draws flat bars and 1 draws full height.
     */
    private float mAnimProcess = 1;//动画进度0-1

    /**
     * Only its measured width matters: it reserves room left of the plot for the y labels.
     */
    private String mMaxYLabel = "000000000";

    /**
     * Its measured height sets the gap below the plot, and its width plus 8dp sets the minimum
     * spacing between x labels.
     */
    private String mMaxXLabel = "00/00";

    /**
     * Compared by reference in onDraw to choose the darker highlight colors. It stays set after
     * the finger lifts.
     */
    private DataPoint mSelectedPoint;//当前被选中的数据点
    private BarSelectionListener mBarSelectionListener;

    private OnGestureListener mOnGestureListener;//触摸监听

    public SleepBarChartView(Context context) {
        super(context);
        init();
    }

    public SleepBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setBarSelectionListener(BarSelectionListener listener) {
        mBarSelectionListener = listener;
    }

    public void setOnGestureListener(OnGestureListener listener) {
        mOnGestureListener = listener;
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
        mAxisColor = 0xFFF6F6F6;
        mLineColor = 0xFFF6F6F6;

        // Defaults used until setDatas is called: an x range of 0 to 7, seven bar slots and bars
        // at most 16dp thick.
        mXMax = 7;
        mXMin = 0;
        mMaxBarCount = 7;
        mBarWidth = ViewUtil.dip2px(getContext(), 16);

        // The fling callback reports only the direction to mOnGestureListener, true when the
        // horizontal velocity is negative. It always returns true.
        mDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                LogUtil.i(TAG, "onFling velocityX : " +velocityX);
                if(mOnGestureListener != null){
                    mOnGestureListener.onFling(velocityX < 0);//velocityX < 0  表示向左滑动
                }
                return true;
            }
        });
    }

    private GestureDetectorCompat mDetector;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only DOWN and MOVE change the selection. If DOWN returns false because no bar was
        // resolved, Android stops delivering the rest of that gesture to this view.
        boolean gestureHandled = mDetector.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            return handleBarSelection(event) || gestureHandled;
        }
        return gestureHandled;
    }

    /**
     * Walks the sorted points and stops at the first rule that matches. Rule one is a direct hit
     * within half of mBarWidth. Rule two applies when the touch lies between this bar and the
     * next: the closer bar wins. Rule three clamps a touch left of the first bar or right of the
     * last bar to that end bar. Points with no recorded location are skipped, so nothing can be
     * picked before the first draw.
     */
    private boolean handleBarSelection(MotionEvent event) {
        float touchX = event.getX();

        boolean needInvalidate = false;
        if (mDatas != null && !mDatas.isEmpty()) {
            DataPoint curPoint;
            Float curPointLocation;
            int index;
            DataPoint nextPoint = null;
            Float nextPointLocation = null;
            for (index = 0; index < mDatas.size(); index++) {
                curPoint = mDatas.get(index);
                if (curPoint == null) {
                    continue;
                }
                curPointLocation = mDataLocationMap.get(curPoint);
                if (curPointLocation == null) {
                    continue;
                }

                if (Math.abs(curPointLocation - touchX) <= mBarWidth / 2) {
                    mSelectedPoint = curPoint;
                    needInvalidate = true;
                    break;
                }

                nextPoint = (index + 1) < mDatas.size() ? mDatas.get(index + 1) : null;
                nextPointLocation = null;
                if (nextPoint != null) {
                    nextPointLocation = mDataLocationMap.get(nextPoint);
                }
                if (nextPoint != null && nextPointLocation != null && touchX <= nextPointLocation && touchX >= curPointLocation) {
                    // Ties go to the current point. For example, with bars at 100 and 140 and a
                    // touch at 125, the distances are 15 and 25, so the next point is chosen.
                    mSelectedPoint = Math.abs(nextPointLocation - touchX) < Math.abs(curPointLocation - touchX) ? nextPoint : curPoint;
                    needInvalidate = true;
                    break;
                }

                if (index == 0 && touchX <= curPointLocation) {
                    mSelectedPoint = curPoint;
                    needInvalidate = true;
                    break;
                } else if (index == mDatas.size() - 1 && touchX >= curPointLocation) {
                    mSelectedPoint = curPoint;
                    needInvalidate = true;
                    break;
                }
            }
            // This runs whenever any selection exists, including one left over from an earlier
            // touch. In that case the listener fires again and the view redraws, even though the
            // method returns false.
            if (mSelectedPoint != null) {
                onBarSelected(mSelectedPoint);
                invalidate();
            }
        }
        return needInvalidate;
    }

    /**
     * 柱状回调
     */
    private void onBarSelected(DataPoint selectDataPoint) {
        if (mBarSelectionListener != null && selectDataPoint != null) {
            mBarSelectionListener.onBarSelected(selectDataPoint);
        }
    }

    /* *
     * 设置数据点集合
     * @param xMax 最大计量范围
     * @param xMin 最小计量范围
     * @param showMaxBarCount 显示最大数据点个数
     * @param maxBarWidth 柱状图最大宽度
     * @param showTexts x轴刻度显示
     * @param colors 颜色列表,[0]-深睡颜色,[1]-浅睡颜色,[2]-醒来颜色
     *               */
    public void setDatas(List<DataPoint> datas, float xMax, float xMin, int showMaxBarCount, float maxBarWidth, List<String> showTexts, int colors[], boolean needAnim) {
        // The caller's list is not kept; its elements are copied into mDatas and then sorted.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
            //对数据源进行排序
            Collections.sort(mDatas, new Comparator<DataPoint>() {

                @Override
                public int compare(DataPoint object1, DataPoint object2) {
                    if (object1 == null) {
                        return -1;
                    } else if (object2 == null) {
                        return 1;
                    } else {

                        // Points with equal x keep their incoming order, because Collections.sort
                        // is stable.
                        return Float.compare(object1.xValue, object2.xValue);
                    }
                }
            });
        }
        mXMax = xMax;
        mXMin = xMin;
        mMaxBarCount = showMaxBarCount;
        mBarWidth = maxBarWidth;
        mXTexts.clear();
        if (showTexts != null) {
            mXTexts.addAll(showTexts);
        }
        // The array is stored as given. If it is null or has fewer than three entries, onDraw
        // draws no bars at all.
        mBarColors = colors;
        // Every digit of the formatted y maximum becomes 0, so the reserved width depends on the
        // number of characters rather than on which digits they are.
        mMaxYLabel = DecimalFormatUtils.getZero(calMaxYValue());

        if (!TextUtils.isEmpty(mMaxYLabel))
            mMaxYLabel = mMaxYLabel.replaceAll("[0-9]", "0");

        mMaxXLabel = calMaxXLabel();

        invalidate();
        // stopAnim resets the progress to 1. Without that reset, skipping the animation after a
        // cancelled one would freeze the bars at a partial height.
        if (needAnim) {
            startAnim();
        } else {
            stopAnim();
        }
    }

    /**
     * Returns the non-empty label with the most characters; the first one wins on a tie. It
     * defaults to "00" when there are no labels or all are shorter.
     */
    private String calMaxXLabel() {
        String xLabel = "00";
        if (mXTexts != null && !mXTexts.isEmpty()) {
            for (String str : mXTexts) {
                if (TextUtils.isEmpty(str)) {
                    continue;
                }
                if (str.length() > xLabel.length()) {
                    xLabel = str;
                }
            }

        }
        return xLabel;
    }

    private void stopAnim() {
        if (mAnim != null)
            mAnim.cancel();
        mAnimProcess = 1;
    }

    /**
     * 启动动画
     */
    private void startAnim() {
        // Cancelling first stops an older animator from continuing to write mAnimProcess alongside
        // the new one.
        if (mAnim != null) {
            mAnim.cancel();
        }
        mAnim = ValueAnimator.ofFloat(0, 1);
        mAnim.setDuration(500);
        mAnim.setRepeatCount(0);
        mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value goes from 0 to 1 over 500ms, and each frame redraws so the bars grow
                // from the baseline.
                mAnimProcess = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnim.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float paddingLeft = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Never zero, because calMaxYValue substitutes a default. That keeps the division in
        // perHeightRate finite.
        float maxY = calMaxYValue();

        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        Rect yLabelRect = new Rect();
        String str = mMaxYLabel;
        mTextPaint.getTextBounds(str, 0, str.length(), yLabelRect);
        float yTextWidth = yLabelRect.width();
        float yTextHeight = yLabelRect.height();

        Rect xLabelRect = new Rect();
        String maxxLabel = mMaxXLabel;
        mTextPaint.getTextBounds(maxxLabel, 0, maxxLabel.length(), xLabelRect);
        float textMargin = ViewUtil.dip2px(getContext(), 6);
        float descriptMargin = ViewUtil.dip2px(getContext(), 4);
        float xTextHeight = xLabelRect.height();
        float xTextWidth = xLabelRect.width();
        float eachTextWidth = xTextWidth + ViewUtil.dip2px(getContext(), 8);

        // The plot starts to the right of the reserved y-label width plus a 5dp gap.
        float startX = paddingLeft + yTextWidth + ViewUtil.dip2px(getContext(), 5);
        float endX = right;
        // The baseline sits above the x-label row: the bottom minus a 6dp gap, the label height
        // and another 4dp.
        float startY = bottom - textMargin - xTextHeight - descriptMargin;
        float xLength = endX - startX;

        float yAxisHeight = startY - (top + yTextHeight);
        // Converts data units to pixels. For example, an axis 300px tall with maxY 600 gives 0.5px
        // per unit, so a total of 500 draws 250px tall.
        float perHeightRate = yAxisHeight / maxY;

        mLinePaint.setColor(mAxisColor);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(ViewUtil.dip2px(getContext(), 1) * 1);
        //计算文字baseline转换偏移量
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // The sum of top and bottom is negative. Subtracting half of it from a y value makes text
        // drawn there appear vertically centered on that y.
        float baseLineMargin = (fontMetrics.bottom + fontMetrics.top) / 2;

        //画坐标轴
        canvas.drawLine(startX, startY, startX, startY - maxY * perHeightRate, mLinePaint);
        // The right border is inset by half the stroke width so it is not cut off at the view
        // edge.
        canvas.drawLine(startX + xLength - mLinePaint.getStrokeWidth() / 2, startY, startX + xLength - mLinePaint.getStrokeWidth() / 2, startY - maxY * perHeightRate, mLinePaint);

        //画y轴刻度
        if (maxY > 0) {
            // Grid lines sit at quarters of maxY, truncated to int: maxY 600 gives lines and
            // labels at 150, 300, 450 and 600.
            float tempPerYHeight = maxY / 4;
            int yvalue;
            float yLineHeight;
            String ytext = "0";
            for (int i = 1; i <= 4; i++) {
                yvalue = (int) (tempPerYHeight * i);
                //显示Y坐标数值
                ytext = String.valueOf(yvalue);
                Rect textRect = new Rect();
                mTextPaint.getTextBounds(ytext, 0, ytext.length(), textRect);
                yLineHeight = startY - yvalue * perHeightRate;//坐标线高度
                canvas.drawText(ytext, startX - ViewUtil.dip2px(getContext(), 5) - textRect.width(), yLineHeight - baseLineMargin, mTextPaint);
                //画坐标线
                canvas.drawLine(startX, yLineHeight, endX, yLineHeight, mLinePaint);
            }
        }

        //画x 0 坐标线//y 0坐标线
        mLinePaint.setColor(mAxisColor);
        // The zero label and the baseline line are drawn outside the maxY check.
        String ytext = "0";
        Rect textRect = new Rect();
        mTextPaint.getTextBounds(ytext, 0, 1, textRect);
        canvas.drawText(ytext, startX - ViewUtil.dip2px(getContext(), 5) - textRect.width(), startY - baseLineMargin, mTextPaint);
        canvas.drawLine(startX, startY, endX, startY, mLinePaint);

        //画x刻度
        if (mXTexts != null && mXTexts.size() > 0) {
            // Each label gets an equal slot. perXTextCount skips labels when one label is wider
            // than its slot. For example, with xLength 700 and a 38px label width, 7 labels get
            // 100px slots and all are drawn. With 31 labels each slot is about 22.6px, ceil(1.68)
            // is 2, and every other label is drawn.
            float perWidthPrate = xLength / mXTexts.size();
            int perXTextCount = (int) Math.ceil(eachTextWidth / perWidthPrate);
            if (perXTextCount < 1) {
                perXTextCount = 1;
            }

            for (int i = 0; i < mXTexts.size(); i = i + perXTextCount) {
                String text = mXTexts.get(i);
                float tempX = i * perWidthPrate + startX;
                Rect xTextRec = new Rect();
                mTextPaint.getTextBounds(text, 0, text.length(), xTextRec);
                float tempY = startY + textMargin + xTextRec.height() / 2;
                // Drawing stops at the first label that would run past the right edge, so no later
                // label is tried.
                if (xTextRec.width() + tempX > endX) {
                    break;
                }
                canvas.drawText(text, tempX, tempY - baseLineMargin, mTextPaint);
            }

        }

        //绘制数据点
        float perMaxWidthRate = (xLength) / (mXMax - mXMin > 0 ? (mXMax - mXMin) : 24);//每一个X代表的X值长度
        float minWidth = ViewUtil.dip2px(getContext(), 4);//最小宽度
        float barMargin = ViewUtil.dip2px(getContext(), 4);//柱状之间间隔
        // The slot width minus a 4dp gap, capped at mBarWidth and floored at 4dp. For example,
        // 700px over 7 slots with an 8px gap gives 92px, which a 32px mBarWidth caps to 32.
        float barWidth = xLength / mMaxBarCount - barMargin;
        float dataPointWidth = barWidth > mBarWidth ? mBarWidth : barWidth;
        dataPointWidth = dataPointWidth < minWidth ? minWidth : dataPointWidth;


        //画图
        canvas.save();

        if (mDatas != null && mBarColors != null && mBarColors.length >= 3) {
            mDataLocationMap.clear();

            // Clipping keeps bars inside the plot area, so a bar taller than the area is cut at
            // the top.
            canvas.clipRect(new RectF(startX, top, endX, startY));

            DataPoint dataPoint;
            float currentX;

            // Each bar segment is a thick line with butt caps. Its stroke width equals the bar
            // width, and it is centered half a width to the right of the bar's left edge.
            mBarPaint.setStyle(Paint.Style.STROKE);
            mBarPaint.setStrokeWidth(dataPointWidth);
            mBarPaint.setStrokeCap(Paint.Cap.BUTT);//平头线帽
            float dataPointMaxY;
            float dataPointMinY;
            float dataPointMedY;
            for (int i = 0; i < mDatas.size(); i++) {
                dataPoint = mDatas.get(i);
                if (dataPoint == null) {
                    continue;
                }

                currentX = startX + perMaxWidthRate * (dataPoint.xValue - mXMin);

                //深睡结束
                dataPointMedY = startY - (dataPoint.yValueDeep * perHeightRate * mAnimProcess) + dataPointWidth / 2;

                dataPointMinY = startY - ((dataPoint.yValueLight + dataPoint.yValueDeep) * perHeightRate * mAnimProcess) + dataPointWidth / 2;

                dataPointMaxY = startY - ((dataPoint.yValueAwake + dataPoint.yValueDeep + dataPoint.yValueLight) * perHeightRate * mAnimProcess) + dataPointWidth / 2;


                // Clamping to the baseline means a segment shorter than half the bar width draws
                // with zero length.
                if (dataPointMedY > startY) {
                    dataPointMedY = startY;
                }
                if (dataPointMinY > startY) {
                    dataPointMinY = startY;
                }
                if (dataPointMaxY > startY) {
                    dataPointMaxY = startY;
                }
                if (mSelectedPoint == dataPoint) {
                    mBarPaint.setColor(getHighLightColor(mBarColors[0]));
                } else {
                    mBarPaint.setColor(mBarColors[0]);
                }
                canvas.drawLine(currentX + dataPointWidth / 2, startY, currentX + dataPointWidth / 2, dataPointMedY, mBarPaint);

                //浅睡结束
                if (mSelectedPoint == dataPoint) {
                    mBarPaint.setColor(getHighLightColor(mBarColors[1]));
                } else {
                    mBarPaint.setColor(mBarColors[1]);
                }
                canvas.drawLine(currentX + dataPointWidth / 2, dataPointMedY, currentX + dataPointWidth / 2, dataPointMinY, mBarPaint);

                if (mSelectedPoint == dataPoint) {
                    mBarPaint.setColor(getHighLightColor(mBarColors[2]));
                } else {
                    mBarPaint.setColor(mBarColors[2]);
                }
                canvas.drawLine(currentX + dataPointWidth / 2, dataPointMinY, currentX + dataPointWidth / 2, dataPointMaxY, mBarPaint);

                //记录坐标
                mDataLocationMap.put(dataPoint, currentX + dataPointWidth / 2);
            }
        }

        canvas.restore();
    }

    /**
     * Returns 1.2 times the largest stacked total. A largest total of 500 gives 600; with no
     * points, or only zero totals, 6000 is used, giving 7200.
     */
    private float calMaxYValue() {
        float maxYValue = 0f;
        if (mDatas != null) {
            float value;
            for (DataPoint dataPoint : mDatas) {
                value = dataPoint.yValueAwake + dataPoint.yValueDeep + dataPoint.yValueLight;
                if (value > maxYValue) {
                    maxYValue = value;
                }
            }
        }
        if (maxYValue <= 0) {
            maxYValue = 6000;
        }
        maxYValue *= 1.2f;
        return maxYValue;
    }


    /**
     * 获取指定颜色的高亮颜色,以颜色值*加深比列=最终颜色
     */
    private int getHighLightColor(int color) {
        // Scales each RGB channel by 0.8 and forces alpha to 255, so a channel of 255 becomes 204.
        float colorRate = 0.8f;
        return Color.argb(255, (int) (((color & 0xFF0000) >> 16) * colorRate + 0), (int) (((color & 0xFF00) >> 8) * colorRate + 0), (int) ((color & 0xFF) * colorRate + 0));
    }

    /**
     * xValue sets the horizontal position and the three y values set the stacked heights. xStr and
     * dataItem are never read here; dataItem comes back to the caller through
     * BarSelectionListener.
     */
    public static class DataPoint {
        public float xValue;//x轴刻度值
        public String xStr;//x轴刻度文字
        public float yValueDeep;//y轴数值1 //深睡数据
        public float yValueLight;//y轴数值2 //浅睡数据
        public float yValueAwake;//y轴数值3 //清醒数据

        public Object dataItem;//用于返回详细数据源

        public DataPoint(float xValue, String xStr, float yValueDeep, float yValueLight, float yValueAwake) {
            this.xValue = xValue;
            this.xStr = xStr;
            this.yValueDeep = yValueDeep;
            this.yValueLight = yValueLight;
            this.yValueAwake = yValueAwake;
        }
    }

    /**
     * Class for listening to series selection through touch events. The selection is on a point base and not on the
     * displayed data value.
     * 柱体选择事件
     */
    public interface BarSelectionListener {
        /**
         * Callback method to be called when a series is selected.
         *
         * @param point the selected point.
         */
        void onBarSelected(DataPoint point);
    }

    /**
     * 视图滚动回调,方便调用者处理逻辑
     */
    public interface OnGestureListener {
        /**
         * toLeft is true when the fling's horizontal velocity is negative.
         */
        void onFling(boolean toLeft);
    }
}
