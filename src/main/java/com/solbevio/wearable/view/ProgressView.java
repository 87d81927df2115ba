/*
 * Draws a row of seven ring progress indicators with a weekday label under each. Colours come from
 * the theme string, and any value other than green or blue falls back to pink-red. Constructors
 * build paints and labels with no theme; setProgress stores new fractions and theme, rebuilds
 * everything through init and requests a redraw. onDraw splits the width into equal cells, sweeps
 * each ring from the top by its fraction and adds a check mark once a fraction reaches 1.
 */
package com.solbevio.wearable.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class ProgressView extends View {
    /**
     * One completion fraction per ring, where 1 is a full circle.
     */
    private float[] progress = {0, 0, 0, 0, 0, 0, 0};
    private String theme;
    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint checkMarkPaint;
    private Paint textPaint;
    private Context context;
    private String[] texts;
    private static final String TAG = "ProgressView";
    private RectF arcRect;

    public ProgressView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Rebuilds every paint and the day labels from the current theme, so it has to run again
     * whenever the theme changes.
     */
    private void init() {
        // 初始化背景画笔
        backgroundPaint = new Paint();
        progressPaint = new Paint();

        // 根据主题设置颜色
        if (Objects.equals(theme, "green")) {
            progressPaint.setColor(Color.rgb(58, 200, 200));
            // The background ring uses the same hue at alpha 25 of 255, about 10 percent.
            backgroundPaint.setColor(Color.argb(25, 58, 200, 200));
        } else if (Objects.equals(theme, "blue")) {
            progressPaint.setColor(Color.rgb(116, 145, 255));
            backgroundPaint.setColor(Color.argb(25, 116, 145, 255));
        } else {
            progressPaint.setColor(Color.rgb(255, 110, 135));
            backgroundPaint.setColor(Color.argb(25, 255, 110, 135));
        }

        progressPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ViewUtil.dip2px(context, 4));
        backgroundPaint.setStrokeWidth(ViewUtil.dip2px(context, 4));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        checkMarkPaint = new Paint();
        if (Objects.equals(theme, "green")) {
            checkMarkPaint.setColor(Color.rgb(58, 200, 200));
        } else if (Objects.equals(theme, "blue")) {
            checkMarkPaint.setColor(Color.rgb(116, 145, 255));
        } else {
            checkMarkPaint.setColor(Color.rgb(255, 110, 135));
        }
        checkMarkPaint.setStyle(Paint.Style.STROKE);
        checkMarkPaint.setStrokeWidth(ViewUtil.dip2px(context, 3));
        checkMarkPaint.setStrokeCap(Paint.Cap.ROUND);

        arcRect = new RectF();

        // 文本画笔
        textPaint = new Paint();
        textPaint.setColor(Color.argb(64, 29, 29, 31)); // 25%的透明度+#1D1D1F
        textPaint.setTextSize(ViewUtil.sp2px(context, 13));
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Moves the calendar to the first day of the current week by the locale's week start; each
        // label then comes from TimeUtil for that date with offsets 0 to 6.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        texts = new String[7];
        for (int i = 0; i < 7; i++) {
            Date date = TimeUtil.getBeforeOrAfterDate(calendar.getTime(), i);
            texts[i] = TimeUtil.getWeekNum(context, date);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int spacing = ViewUtil.dip2px(context, 10);

        // Holds the side of each square cell rather than a radius: seven cells and six gaps fill
        // the width, so a 700 px width with 30 px gaps gives (700 - 180) / 7 = 74.
        int circleRadius = (width - spacing * 6) / 7;
        int circleTextSpacing = ViewUtil.sp2px(context, 13);
        // Half the stroke width, used to inset each ring so its stroke stays inside its cell.
        int offset = (int) (progressPaint.getStrokeWidth() / 2);

        for (int i = 0; i < progress.length; i++) {
            float left = offset + i * circleRadius + i * spacing;
            float top = offset;

            arcRect.set(left, top, i * circleRadius + (circleRadius - offset) + i * spacing, circleRadius - offset);

            // 绘制背景环
            canvas.drawArc(arcRect, -90, 360, false, backgroundPaint);  // 使用背景画笔绘制背景环
            // The sweep starts at -90 degrees, the top, and runs clockwise; a fraction of 0.25
            // gives 90 degrees.
            canvas.drawArc(arcRect, -90, 360 * progress[i], false, progressPaint);  // 使用前景画笔绘制进度环

            // 绘制对号
            if (progress[i] >= 1) {
                Path path = new Path();
                // The tick runs through three points given as fractions of the cell, measured from
                // the cell's outer top-left corner, which is why offset is subtracted back out.
                path.moveTo(left - offset + circleRadius * 0.35f, top - offset + circleRadius * 0.5f);
                path.lineTo(left - offset + circleRadius * 0.45f, top - offset + circleRadius * 0.6f);
                path.lineTo(left - offset + circleRadius * 0.65f, top - offset + circleRadius * 0.4f);
                canvas.drawPath(path, checkMarkPaint);
            }

            float text_width = textPaint.measureText(texts[i]);

            float text_x = left + circleRadius / 2 - text_width / 2;
            // The label baseline sits 8 sp plus 13 sp below the ring's bottom edge and is centred
            // on the cell by its measured width.
            float text_y = (float) (circleRadius - offset) + ViewUtil.sp2px(context, 8) + circleTextSpacing;
            canvas.drawText(texts[i], text_x, text_y, textPaint);
        }
    }

    // 提供一个公共方法来设置进度和主题
    public void setProgress(float[] progress, String theme) {
        this.progress = progress;
        this.theme = theme;
        init();
        invalidate();  // 通知View需要重新绘制
    }

}
