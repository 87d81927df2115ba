/*
 * Draws a six-axis radar chart: a hexagonal grid of four rings and three axis lines, a title at
 * each vertex, the current values as an outlined hexagon and, optionally, previous values as a
 * translucent filled hexagon. Vertex i lies at i times 60 degrees clockwise from the top. Each
 * value from 0 to 1 scales the distance from the centre out to the outer ring. Either
 * setDataValues overload stores the arrays and triggers a redraw.
 */
package com.solbevio.wearable.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.util.ViewUtil;
import com.solbevio.wearable.R;

public class RadarView extends View {
    /**
     * Expected to hold exactly six entries; null or any other length skips this shape.
     */
    private float[] dataValues; // 6个数值（0~1）
    private float[] lastDataValues; // 上次的6个数值（0~1）
    private Paint radarPaint; // 用于绘制雷达的Paint
    private Paint dataPaint; // 用于绘制数据的Paint
    private Paint lastDataPaint; // 用于绘制上次数据的Paint
    private Paint textPaint; // 用于绘制文字的Paint
    Context context;

    public RadarView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        radarPaint = new Paint();
        radarPaint.setStyle(Paint.Style.STROKE);
        radarPaint.setColor(Color.rgb(233, 233, 233));
        radarPaint.setStrokeWidth(ViewUtil.dip2px(context, 1));

        dataPaint = new Paint();
        dataPaint.setStyle(Paint.Style.STROKE);
        dataPaint.setColor(Color.rgb(255, 124, 74));
        dataPaint.setStrokeWidth(ViewUtil.dip2px(context, 2));

        lastDataPaint = new Paint();
        lastDataPaint.setStyle(Paint.Style.FILL);
        lastDataPaint.setColor(Color.rgb(255, 124, 74));
        // 20 percent alpha: 20 * 255 / 100 = 51.
        lastDataPaint.setAlpha((int) (20 * 255 / 100f));

        textPaint = new Paint();
        // 45 * 255 / 100 = 114.75, truncated to alpha 114.
        textPaint.setColor(Color.argb((int) (45 * 255 / 100f), 0, 0, 0)); // 45%透明度黑色
        textPaint.setTextSize(ViewUtil.dip2px(context, 12)); // 设置文字大小
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // A 400 by 300 view gives centre (200, 150) and radius 0.9 * 150 = 135.
        float radius = Math.min(centerX, centerY) * 0.9f; // 雷达半径
        Path path = new Path();
        // The grid rings at 100, 50, 25 and 75 percent of the radius, then the axes and titles,
        // share one Path, so each helper strokes everything appended to it so far.
        drawRadar(path,canvas, centerX, centerY, radius, 1f);
        drawRadar(path,canvas, centerX, centerY, radius, 0.5f);
        drawRadar(path,canvas, centerX, centerY, radius, 0.25f);
        drawRadar(path,canvas, centerX, centerY, radius, 0.75f);
        drawRadarLine(path,canvas, centerX, centerY, radius);
        drawRadarTitle(path,canvas, centerX, centerY, radius);

        if (dataValues != null && dataValues.length == 6) {
            Path dataPath = new Path();
            for (int i = 0; i < 6; i++) {
                float value = dataValues[i] * radius;
                float angle = (float) (i * Math.PI / 3); // 每个点的角度差60度
                // sin on x and minus cos on y put angle 0 at the top and turn clockwise: a value
                // of 0.5 on axis 1 (60 degrees) lands near (centerX + 0.433 r, centerY - 0.25 r).
                float x = (float) (centerX + value * Math.sin(angle));
                float y = (float) (centerY - value * Math.cos(angle));
                if (i == 0) {
                    dataPath.moveTo(x, y);
                } else {
                    dataPath.lineTo(x, y);
                }
            }
            dataPath.close();
            canvas.drawPath(dataPath, dataPaint);
        }
        // Previous values are filled rather than stroked and drawn after the current outline, so
        // the fill lies over it.
        if (lastDataValues != null && lastDataValues.length == 6) {
            Path dataPath = new Path();
            for (int i = 0; i < 6; i++) {
                float value = lastDataValues[i] * radius;
                float angle = (float) (i * Math.PI / 3); // 每个点的角度差60度
                float x = (float) (centerX + value * Math.sin(angle));
                float y = (float) (centerY - value * Math.cos(angle));
                if (i == 0) {
                    dataPath.moveTo(x, y);
                } else {
                    dataPath.lineTo(x, y);
                }
            }
            dataPath.close();
            canvas.drawPath(dataPath, lastDataPaint);
        }
    }

    private void drawRadarLine(Path path,Canvas canvas, int centerX, int centerY, float radius) {
        // The first axis joins the top and bottom vertices; the next two join the vertices at 60
        // and 240 degrees and at 120 and 300 degrees, giving three lines through the centre.
        path.moveTo(centerX, centerY - radius);
        path.lineTo(centerX, centerY + radius);
        path.close();

        float x0 = (float) (centerX + radius * Math.sin((float) (Math.PI / 3)));
        float y0 = (float) (centerY - radius * Math.cos((float) (Math.PI / 3)));
        float x1 = (float) (centerX + radius * Math.sin((float) (4 * Math.PI / 3)));
        float y1 = (float) (centerY - radius * Math.cos((float) (4 * Math.PI / 3)));
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);

        float x2 = (float) (centerX + radius * Math.sin((float) (2 * Math.PI / 3)));
        float y2 = (float) (centerY - radius * Math.cos((float) (2 * Math.PI / 3)));
        float x3 = (float) (centerX + radius * Math.sin((float) (5 * Math.PI / 3)));
        float y3 = (float) (centerY - radius * Math.cos((float) (5 * Math.PI / 3)));
        path.moveTo(x2, y2);
        path.lineTo(x3, y3);

        canvas.drawPath(path, radarPaint);
    }


    private void drawRadar(Path path,Canvas canvas, int centerX, int centerY, float radius, float rate) {
        for (int i = 0; i < 6; i++) {
            float angle = (float) (i * Math.PI / 3); // 每个点的角度差60度
            float x = (float) (centerX + (radius * Math.sin(angle)) * rate);
            // rate scales the hexagon toward the centre, so 0.5 places every vertex halfway along
            // its axis.
            float y = (float) (centerY - (radius * Math.cos(angle)) * rate);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, radarPaint);
    }

    private void drawRadarTitle(Path path,Canvas canvas, int centerX, int centerY, float radius) {
        float x, y;
        // Title order matches the axis order of the data arrays: index 0 is the top vertex, then
        // clockwise.
        String[] title = new String[]{
                context.getString(R.string.step),
                context.getString(R.string.duration),
                context.getString(R.string.wr_days),
                context.getString(R.string.wr_times),
                context.getString(R.string.distance),
                context.getString(R.string.consumption)};

        // drawText anchors text at its left end on the baseline, so left-side labels (indices 4
        // and 5) shift left 30 dp to end near their vertex, the top and bottom labels shift left
        // 15 dp, and the top one also moves up while the bottom one moves down by 15 dp.
        for (int i = 0; i < 6; i++) {
            float value = radius;
            float angle = (float) (i * Math.PI / 3);
            x = (float) (centerX + value * Math.sin(angle));
            y = (float) (centerY - value * Math.cos(angle));

            // 特殊处理顶部的点
            if (i == 0) {
                x -= ViewUtil.dip2px(context, 15);
                y -= ViewUtil.dip2px(context, 15);
            } else if (i == 1) {
                x += ViewUtil.dip2px(context, 7.5f);
            } else if (i == 2) {
                x += ViewUtil.dip2px(context, 7.5f);
            } else if (i == 3) {
                x -= ViewUtil.dip2px(context, 15);
                y += ViewUtil.dip2px(context, 15);
            } else if (i == 4) {
                x -= ViewUtil.dip2px(context, 30);
            } else if (i == 5) { // 第六个点
                x -= ViewUtil.dip2px(context, 30);
            }

            canvas.drawText(title[i], x, y, textPaint);
        }
    }

    public void setDataValues(float[] values) {
        // Clears the previous values, so only the current outline is drawn.
        this.dataValues = values;
        this.lastDataValues = null;
        invalidate(); // 将数据变化后，调用invalidate来重新绘制
    }

    public void setDataValues(float[] values, float[] lastValues) {
        this.dataValues = values;
        // Either array may be null or of another length to skip its shape.
        this.lastDataValues = lastValues;
        invalidate(); // 将数据变化后，调用invalidate来重新绘制
    }
}
