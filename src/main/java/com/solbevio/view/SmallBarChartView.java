/*
 * Draws a compact vertical bar chart with rounded bars. Each point's x value is mapped to one of
 * mMaxBarCount equal-width slots. Within a slot, the point that comes later in the list replaces
 * earlier ones. Bar heights are scaled against 1.2 times the largest y value, which leaves
 * headroom above the tallest bar. When setDatas asks for animation, a 500 ms animator drives
 * mAnimProcess from 0 to 1 and redraws on every frame, so the bars grow upward. With no data and
 * mShowEmptyBar set, faint full-height placeholder bars fill the slots instead.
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

public class SmallBarChartView extends View {
    private static final String TAG = "SmallBarChartView";

    private Paint mPaint;

    private List<DataPoint> mDatas = new LinkedList<DataPoint>();
    private float mXMax;
    private int mBarColor;
    /**
     * Requested bar thickness in px; onDraw may narrow it to fit a slot.
     */
    private float mBarWidth = 6f;
    private int mMaxBarCount = 24;
    private ValueAnimator mAnim;
    /**
     * Height multiplier from 0 to 1 applied to every bar; it stays at 1 when no animation is
     * running.
     */
    private float mAnimProcess = 1f;
    private boolean mShowEmptyBar = false;

    public void setColor(int color) {
        mBarColor = color;
        invalidate();
    }

    public SmallBarChartView(Context context) {
        super(context);
        init();
    }

    public SmallBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setShowEmptyBar(boolean show) {
        mShowEmptyBar = show;
        invalidate();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mBarColor = 0xffff6e87;

        mXMax = 24f;
        mMaxBarCount = 24;
        mBarWidth = ViewUtil.dip2px(getContext(), 2f);

        // Placeholder data: 25 random points, at x from 0 to 24, shown until setDatas is called.
        for (int i = 0; i <= 24; i++) {
            mDatas.add(new DataPoint(i, (float) (Math.random() * 100)));
        }
    }

    /**
     * @param datas
     * @param xMax  图表显示的最大范围
     */
    public void setDatas(List<DataPoint> datas, float xMax, int maxBarCount,
                         float barWidth, int barColor, boolean anim) {
        // Replaces all chart settings together and redraws. The anim flag chooses between
        // restarting the grow-in animation and jumping straight to full height.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mXMax = xMax;
        mBarColor = barColor;
        mMaxBarCount = maxBarCount;
        mBarWidth = barWidth;

        invalidate();

        if (anim) {
            startAnim();
        } else {
            stopAnim();
        }
    }

    private void stopAnim() {
        if (mAnim != null) {
            mAnim.cancel();
        }
        mAnimProcess = 1f;
    }

    private void startAnim() {
        // Cancelling any running animator first stops two animators from writing mAnimProcess at
        // once.
        if (mAnim != null) {
            mAnim.cancel();
        }
        mAnim = ValueAnimator.ofFloat(0, 1f);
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

        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();

        float drawWidth = right - left;
        float drawHeight = bottom - top;

        //预先取一个较大的maxYValue,以保证最好柱体顶部有一定的空隙
        float maxYValue = calMaxYValue();

        float xScale = 1f;
        if (mXMax > 0) {
            xScale = drawWidth / mXMax;
        }
        float barSpaceWidth = drawWidth;
        if (mMaxBarCount > 0) {
            barSpaceWidth = drawWidth / mMaxBarCount;
        }
        // Keeps a 2dp gap inside each slot. Example at 2px per dp: slot 10, mBarWidth 8, and 8 + 4
        // > 10, so the bar becomes 6. If the result is not positive (or NaN), it falls back to
        // 2dp.
        float barWidth = ViewUtil.dip2px(getContext(), 2f);
        barWidth = mBarWidth + barWidth > barSpaceWidth ? barSpaceWidth - barWidth : mBarWidth;
        if (!(barWidth > 0)) {
            barWidth = ViewUtil.dip2px(getContext(), 2f);
        }

        // The save and restore pair scopes the clip to this draw, so round caps cannot spill into
        // the padding.
        canvas.save();
        if (mDatas != null && !mDatas.isEmpty() && mXMax > 0 && barSpaceWidth > 0) {
            // Maps slot index to bar height; put overwrites, so the last point in a slot wins.
            Map<Integer, Float> bars = new HashMap<Integer, Float>();

            canvas.clipRect(new RectF(left, top, right, bottom));

            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(barWidth);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setColor(mBarColor);

            for (DataPoint d : mDatas) {
                int x = calBarX(d.xValue, xScale, barSpaceWidth);

                Float originValue = bars.get(x);
                if (originValue == null) {
                    originValue = Float.valueOf(0f);
                }

                Float y = Float.valueOf(d.yValue);
                if (y > maxYValue) {
                    maxYValue = y;
                }
                bars.put(x, y);
            }

            // Example: a max of 50 becomes 60, so the tallest bar reaches 50/60, about 83%, of
            // drawHeight.
            maxYValue = maxYValue * 1.2f;
            float yScale = 1f;
            if (maxYValue > 0) {
                yScale = drawHeight / maxYValue;
            }

            for (Map.Entry<Integer, Float> b : bars.entrySet()) {
                Integer x = b.getKey();
                Float y = b.getValue();
                if (y != null && y > 0) {
                    // The stroke is centered on trueX, so adding half the width aligns the bar's
                    // left edge with the slot start.
                    float trueX = left + (x == null ? 0 : x) * barSpaceWidth + barWidth / 2;
                    // A round cap extends half the stroke width past the endpoint; moving the top
                    // down by that amount keeps the visible top at the scaled height.
                    float topY = bottom - y * mAnimProcess * yScale + barWidth / 2;
                    // Stops very short bars from flipping below the baseline once the cap offset
                    // is added.
                    topY = topY > bottom ? bottom : topY;
                    canvas.drawLine(trueX, bottom, trueX, topY, mPaint);
                }
            }
        } else if (mShowEmptyBar && mXMax > 0 && barSpaceWidth > 0) {
            canvas.clipRect(new RectF(left, top, right, bottom));

            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(barWidth);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            // Keeps the bar's RGB but forces alpha to 0x1a, which gives the faint placeholder
            // tone.
            mPaint.setColor((mBarColor & 0xffffff) | 0x1a000000);

            // Each whole x from 0 up to mXMax is mapped to a slot, so several values can redraw
            // the same slot.
            for (int i = 0; i < mXMax; i++) {
                int x = calBarX(i, xScale, barSpaceWidth);

                float trueX = left + x * barSpaceWidth + barWidth / 2;
                float topY = bottom - drawHeight * mAnimProcess + barWidth / 2;

                canvas.drawLine(trueX, bottom, trueX, topY, mPaint);
            }
        }
        canvas.restore();
    }

    /**
     * Slot index equals xValue * mMaxBarCount / mXMax, truncated toward zero. Example: mXMax 24
     * and 12 slots map x 5 to 2.5, so slot 2.
     */
    private int calBarX(float xValue, float xScale, float barSpaceWidth) {
        int x = 0;
        if (mXMax > 0 && barSpaceWidth > 0) {
            x = (int) (xValue * xScale / barSpaceWidth);
        }
        return x;
    }

    private float calMaxYValue() {
        float maxY = 0;
        if (mDatas != null) {
            for (DataPoint d : mDatas) {
                if (d.yValue > maxY) {
                    maxY = d.yValue;
                }
            }
        }
        return maxY;
    }

    public static class DataPoint {
        public float xValue;
        public float yValue;

        public DataPoint(float xValue, float yValue) {
            this.xValue = xValue;
            this.yValue = yValue;
        }

        @Override
        public String toString() {
            return "DataPoint{" +
                    "xValue=" + xValue +
                    ", yValue=" + yValue +
                    '}';
        }
    }

}
