/*
 * Draws a ring chart split into coloured arcs, each sweeping its value's share of a sum. Callers
 * store numbers through the setters and pick a dataset with setAnsType: 0 uses zaoValue,
 * zhongValue and wanValue, 1 uses metabolismValue and allSportValue, and any other value uses
 * carbonValue, fatValue and proteinValue. The setters only store fields and redraw nothing, so new
 * values appear on the next draw pass, for example after invalidate(). Each arc starts at twelve
 * o'clock or where the previous arc ended.
 */
package com.solbevio.btcontrol.solution.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class FoodPreCarViewV2 extends View {
    private static final String TAG = "FoodPreCarViewV2";
    private Paint pathPaint = null;
    private boolean reset = false;
    private int width;
    private int height;
    /**
     * Stroke thickness in pixels, 8dp from the constructor; onDraw also insets the ring by it.
     */
    private float pathWidth;
    private float zaoValue, zhongValue, wanValue, max, radius;

    private int ansType;
    private float metabolismValue;
    private float allSportValue;
    private float carbonValue;
    private float fatValue;
    private float proteinValue;

    /**
     * One bounding box reused for every arc, refilled in onDraw rather than allocated per frame.
     */
    private RectF oval;

    public FoodPreCarViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathWidth = dip2px(context, 8f);
        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
        pathPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setDither(true);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeWidth(pathWidth);
        oval = new RectF();
    }

    public void setAnsType(int ansType) {
        this.ansType = ansType;
    }

    public void setMetabolismValue(float metabolismValue) {
        this.metabolismValue = metabolismValue;
    }

    public void setAllSportValue(float allSportValue) {
        this.allSportValue = allSportValue;
    }

    public void setZaoValue(float zaoValue) {
        this.zaoValue = zaoValue;
    }

    public void setZhongValue(float zhongValue) {
        this.zhongValue = zhongValue;
    }

    public void setWanValue(float wanValue) {
        this.wanValue = wanValue;
    }

    public void setCarbonValue(float carbonValue) {
        this.carbonValue = carbonValue;
    }

    public void setFatValue(float fatValue) {
        this.fatValue = fatValue;
    }

    public void setProteinValue(float proteinValue) {
        this.proteinValue = proteinValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (reset) {
            canvas.drawColor(Color.TRANSPARENT);
            reset = false;
        }

        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();
        // width / 2 is integer division before the float subtraction: width 300 and pathWidth 24
        // give radius 126, and since a stroke is centred on its path the ring's outer edge sits 12
        // px inside the view. Height only places the centre.
        radius = width / 2 - pathWidth;
        Log.i(TAG, "width:" + width + "++height:" + height+"+++radius:"+radius);

        oval.set(width / 2 - radius, height / 2 - radius, width / 2 + radius, height / 2 + radius);
        // Angles are degrees clockwise from three o'clock, so -90 starts at the top.
        if (ansType == 0) {
            // An all-zero meal dataset gets a light grey full ring.
            if (zaoValue == 0 && zhongValue == 0 && wanValue == 0) {
                pathPaint.setColor(0xFFF8F8F8);
                canvas.drawArc(oval, 0, 360, false, pathPaint);
                return;
            }
            // Example: zao 2, zhong 1, wan 1 give max 4; the arcs sweep 180 from -90, 90 from 90,
            // and 90 from 180, closing the circle.
            max = zaoValue + zhongValue + wanValue;

            pathPaint.setColor(0xFFFFCF6F);
            float zaoPercent = zaoValue / max;
            canvas.drawArc(oval, -90, 360 * zaoPercent, false, pathPaint);

            pathPaint.setColor(0xFFFFA25D);
            float zhongPercent = zhongValue / max;
            canvas.drawArc(oval, -90 + 360 * zaoPercent, (360 * zhongPercent), false, pathPaint);

            pathPaint.setColor(0xFFFF7750);
            float wanPercent = wanValue / max;
            canvas.drawArc(oval, -90 + 360 * zaoPercent + 360 * zhongPercent, (360 * wanPercent), false, pathPaint);
        } else if (ansType == 1) {
            max = metabolismValue + allSportValue;
            pathPaint.setColor(0xFFFFD2AE);
            float metabolismPercent = metabolismValue / max;
            canvas.drawArc(oval, -90, 360 * metabolismPercent, false, pathPaint);

            pathPaint.setColor(0xFFFF8728);
            float allSportValuePercent = allSportValue / max;
            canvas.drawArc(oval, -90 + 360 * metabolismPercent, (360 * allSportValuePercent), false, pathPaint);
        } else {
            // The sum is used as a divisor only when some macro value is positive; otherwise a
            // grey placeholder ring is drawn.
            if (carbonValue > 0 || fatValue > 0 || proteinValue > 0) {
                max = carbonValue + fatValue + proteinValue;

                pathPaint.setColor(0xFFF7B06B);
                float carbonPercent = carbonValue / max;
                canvas.drawArc(oval, -90, 360 * carbonPercent, false, pathPaint);

                pathPaint.setColor(0xFFF37987);
                float fatPercent = fatValue / max;
                canvas.drawArc(oval, -90 + 360 * carbonPercent, (360 * fatPercent), false, pathPaint);

                pathPaint.setColor(0xFF5280D1);
                float proteinPercent = proteinValue / max;
                canvas.drawArc(oval, -90 + 360 * carbonPercent + 360 * fatPercent, (360 * proteinPercent), false, pathPaint);
            } else {
                pathPaint.setColor(0xFFF2F2F2);
                canvas.drawArc(oval, 0, 360, false, pathPaint);
            }
        }
    }

    /**
     * Sets only the field; the paint keeps the stroke width from the constructor, while the next
     * onDraw uses the new value for the inset.
     */
    public void setSetWidth(int width) {
        this.pathWidth = width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are taken whatever their mode, so wrap_content fills the space the parent
        // offers.
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), heightSize);
    }

    private int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 8dp at density 1.33 gives
        // 11.14, stored as 11, where truncation alone would give 10.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
