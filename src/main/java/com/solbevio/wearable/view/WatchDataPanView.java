/*
 * Draws three concentric activity rings for calories, steps and time, outer to inner, each a faint
 * full track under a coloured arc whose length follows a 0 to 100 percent value. All sizes are
 * fractions of the smaller content dimension on a 144-unit scale. The canvas is rotated 90 degrees
 * so every arc and its white start dot begin at the bottom. setPercent stores the three values and
 * requests a redraw.
 */
package com.solbevio.wearable.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class WatchDataPanView extends View {
    private int stepColor = 0xFF3AC8C8;
    private int caloriesColor = 0xFFFF6E87;
    private int timeColor = 0xFF7491FF;
    private int startPointColor = 0xFFFFFFFF;
    /**
     * Percent values; drawBar clamps them to 0 to 100.
     */
    private float stepProgress = 20;
    private float caloriesProgress = 20;
    private float timeProgress = 20;

    private Paint paint;

    public WatchDataPanView(Context context) {
        super(context);
        init();
    }

    public WatchDataPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float centerX = (left + right) / 2;
        float centerY = (top + bottom) / 2;
        float diameter = Math.min(right - left, bottom - top);

        // On the 144-unit scale the rings sit at radii 64, 42.5 and 21 with a 16-unit stroke,
        // leaving 5.5 units between them; a 288 px diameter doubles each, giving a calories radius
        // of 128 px and a 32 px stroke.
        float spacing = 2.5f*diameter / 144;  // 起点圆点半径
        float caloriesRadius = 64*diameter / 144;
        float stepRadius = 42.5f*diameter / 144;
        float timeRadius = 21*diameter / 144;

        // Reset on every draw because drawStartPoint leaves the shared paint in FILL style.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(16*diameter / 144);  // 设置线宽
        paint.setStrokeCap(Paint.Cap.ROUND);  // 设置线段两端为圆形

        // 保存画布当前状态
        canvas.save();

        // 旋转画布 90 度
        canvas.rotate(90, centerX, centerY);
        // After the 90 degree clockwise rotation, drawArc's angle 0 points down instead of right.
        drawBar(canvas, caloriesProgress, caloriesColor, caloriesRadius, centerX, centerY, paint);
        drawBar(canvas, stepProgress, stepColor, stepRadius, centerX, centerY, paint);
        drawBar(canvas, timeProgress, timeColor, timeRadius, centerX, centerY, paint);

        // Start dots come after all arcs so they sit on top; in the rotated frame (centerX +
        // radius, centerY) is the bottom of each ring.
        drawStartPoint(canvas, centerX, centerY, caloriesRadius, paint,spacing);
        drawStartPoint(canvas, centerX, centerY, stepRadius, paint,spacing);
        drawStartPoint(canvas, centerX, centerY, timeRadius, paint,spacing);

        // 恢复画布到之前的状态
        canvas.restore();

    }

    private void drawStartPoint(Canvas canvas, float centerX, float centerY, float radius, Paint paint,float spacing) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(startPointColor);
        canvas.drawCircle(centerX + radius, centerY, spacing, paint);
    }

    private void drawBar(Canvas canvas, float progress, int color, float radius, float centerX, float centerY, Paint paint) {
        int bkColor = getBkColor(color);
        RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        paint.setColor(bkColor);
        canvas.drawArc(rectF, 0, 360, false, paint);
        paint.setColor(color);
        // The sweep is progress / 100 clamped to 0..1, so 50 gives 180 degrees and 150 a full
        // circle.
        canvas.drawArc(rectF, 0, 360 * Math.min(1, Math.max(0, progress / 100)), false, paint);
    }


    public void setPercent(float calories,float step, float time) {
        this.stepProgress = step;
        this.caloriesProgress = calories;
        this.timeProgress = time;
        invalidate();
    }

    private int getBkColor(int color) {
        // Keeps the RGB bits and sets alpha to 26, so 0xFF3AC8C8 becomes 0x1A3AC8C8.
        return (color & 0xFFFFFF) | (26 << 24);
    }


}
