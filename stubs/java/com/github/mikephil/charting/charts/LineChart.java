/*
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls, plus what the chart needs to draw them.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;
import java.util.Locale;

/**
 * A line chart: x labels from the data, y axes on the left and right, the data sets drawn as lines
 * with circles (plotted against the left axis), a legend below and a description at the bottom
 * right. The user can drag and pinch to zoom when enabled.
 */
public class LineChart extends View {
    private static final float MAX_ZOOM = 20f;
    private static final int AXIS_LABEL_COLOR = 0xFF444444;
    private static final int GRID_COLOR = 0xFFD0D0D0;
    private static final int GRID_BACKGROUND = 0xFFF0F0F0;

    private LineData data;
    private String description = "Description";
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();

    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean drawBorders;
    private boolean drawGridBackground = true;

    /** Animation phases: the share of entries drawn, and how far the values have risen. */
    private float phaseX = 1f;
    private float phaseY = 1f;
    private ValueAnimator animatorX;
    private ValueAnimator animatorY;

    /** The viewport: zoom factors (1 = all data) and offsets in pixels. */
    private float zoomX = 1f;
    private float zoomY = 1f;
    private float transX;
    private float transY;
    private float lastTouchX;
    private float lastTouchY;
    private ScaleGestureDetector scaleDetector;

    private final RectF content = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context) {
        super(context);
        init(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return zoom(detector);
            }
        });
    }

    public void setDescription(String desc) {
        this.description = desc != null ? desc : "";
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    /** Turns zooming on both axes on or off. */
    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    /** When on, a pinch zooms both axes alike; when off, each axis follows its own finger spread. */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Removes the data; the chart shows that it has none. */
    public void clear() {
        this.data = null;
        invalidate();
    }

    /**
     * Draws the entries in from left to right over durationMillisX and lets the values rise from
     * the bottom of the axis over durationMillisY.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        if (animatorX != null) {
            animatorX.cancel();
        }
        if (animatorY != null) {
            animatorY.cancel();
        }
        phaseX = 0f;
        phaseY = 0f;
        animatorX = ValueAnimator.ofFloat(0f, 1f);
        animatorX.setDuration(Math.max(0, durationMillisX));
        animatorX.addUpdateListener(a -> {
            phaseX = (Float) a.getAnimatedValue();
            postInvalidate();
        });
        animatorY = ValueAnimator.ofFloat(0f, 1f);
        animatorY.setDuration(Math.max(0, durationMillisY));
        animatorY.addUpdateListener(a -> {
            phaseY = (Float) a.getAnimatedValue();
            postInvalidate();
        });
        animatorX.start();
        animatorY.start();
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (data == null) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", width / 2f, height / 2f, textPaint);
            return;
        }

        float dataMin = data.getYMin();
        float dataMax = data.getYMax();
        float[] leftRange = axisLeft.computeRange(dataMin, dataMax);
        float[] rightRange = axisRight.computeRange(dataMin, dataMax);

        // Offsets around the content area.
        float offset = dp(10);
        float xLabelHeight = textHeight(dp(xAxis.getTextSize()));
        float legendHeight = legendHeight();
        float left = offset + (axisLeft.isDrawLabelsEnabled() ? maxLabelWidth(leftRange) + dp(5) : 0);
        float right = width - offset - (axisRight.isDrawLabelsEnabled() ? maxLabelWidth(rightRange) + dp(5) : 0);
        float top = offset;
        float bottom = height - offset - legendHeight;
        if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            bottom -= xLabelHeight + dp(4);
        } else {
            top += xLabelHeight + dp(4);
        }
        if (right - left < 1 || bottom - top < 1) {
            return;
        }
        content.set(left, top, right, bottom);
        clampTranslation();

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(GRID_BACKGROUND);
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, leftRange, true);
        drawYAxis(canvas, axisRight, rightRange, false);
        drawXAxis(canvas, xLabelHeight);

        canvas.save();
        canvas.clipRect(content);
        for (LineDataSet set : data.getDataSets()) {
            // Every data set is plotted against the left axis range here, whereas the real chart
            // scales each set by the axis it depends on, so a set bound to the right axis uses the
            // right axis range.
            drawDataSet(canvas, set, leftRange);
        }
        canvas.restore();

        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        drawLegend(canvas, height - offset - legendHeight);
        drawDescription(canvas, width, height);
    }

    private static float textHeight(float textSize) {
        Paint p = new Paint();
        p.setTextSize(textSize);
        Paint.FontMetrics fm = p.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** The y label step for a range: 1, 2 or 5 times a power of ten, giving about five steps. */
    private static float labelStep(float[] range) {
        double raw = (range[1] - range[0]) / 5.0;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / magnitude;
        double step = norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10;
        return (float) (step * magnitude);
    }

    private static String formatLabel(float value, float step) {
        int decimals = step >= 1f ? 0 : (int) Math.ceil(-Math.log10(step));
        return String.format(Locale.getDefault(), "%." + decimals + "f", value);
    }

    private float maxLabelWidth(float[] range) {
        textPaint.setTextSize(dp(10));
        float step = labelStep(range);
        float widest = 0;
        for (float v : labelValues(range, step)) {
            widest = Math.max(widest, textPaint.measureText(formatLabel(v, step)));
        }
        return widest;
    }

    /** The multiples of step within the range, at most 100 of them. */
    private static float[] labelValues(float[] range, float step) {
        long first = (long) Math.ceil(range[0] / step - 1e-4);
        long last = (long) Math.floor(range[1] / step + 1e-4);
        int n = (int) Math.max(0, Math.min(100, last - first + 1));
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = (float) ((first + i) * (double) step);
        }
        return values;
    }

    /** The pixel x of an x index, after zoom and drag. */
    private float xPixel(float xIndex) {
        int count = data.getXValCount();
        if (count <= 1) {
            return content.centerX() + transX;
        }
        return content.left + transX + xIndex / (count - 1) * content.width() * zoomX;
    }

    /** The pixel y of a value on an axis range, after zoom and drag. */
    private float yPixel(float value, float[] range) {
        return content.bottom + transY - (value - range[0]) / (range[1] - range[0]) * content.height() * zoomY;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, boolean isLeft) {
        float step = labelStep(range);
        textPaint.setTextSize(dp(10));
        textPaint.setColor(AXIS_LABEL_COLOR);
        textPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textOffset = textHeight(dp(10)) / 3f;
        for (float v : labelValues(range, step)) {
            float y = yPixel(v, range);
            if (y < content.top - 1 || y > content.bottom + 1) {
                continue;
            }
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(0.5f));
                paint.setColor(GRID_COLOR);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float x = isLeft ? content.left - dp(5) : content.right + dp(5);
                canvas.drawText(formatLabel(v, step), x, y + textOffset, textPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.GRAY);
            float x = isLeft ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, float labelHeight) {
        List<String> labels = data.getXVals();
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float widest = 0;
        for (String label : labels) {
            widest = Math.max(widest, textPaint.measureText(label != null ? label : ""));
        }
        // Shows every n-th label so that neighbours do not overlap.
        float perIndex = labels.size() > 1 ? content.width() * zoomX / (labels.size() - 1) : content.width();
        int every = Math.max(1, (int) Math.ceil((widest + dp(4)) / Math.max(perIndex, 1f)));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = bottom ? content.bottom + dp(4) - fm.ascent : content.top - dp(4) - fm.descent;
        for (int i = 0; i < labels.size(); i += every) {
            float x = xPixel(i);
            if (x < content.left - 1 || x > content.right + 1) {
                continue;
            }
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(0.5f));
                paint.setColor(GRID_COLOR);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            String label = labels.get(i);
            if (label != null && !label.isEmpty()) {
                canvas.drawText(label, x, baseline, textPaint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.GRAY);
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float[] range) {
        List<Entry> entries = set.getYVals();
        int count = (int) Math.ceil(entries.size() * phaseX);
        if (count <= 0) {
            return;
        }
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            Entry e = entries.get(i);
            float animated = range[0] + (e.getVal() - range[0]) * phaseY;
            xs[i] = xPixel(e.getXIndex());
            ys[i] = yPixel(animated, range);
        }

        if (set.getLineWidth() > 0 && count > 1) {
            path.reset();
            path.moveTo(xs[0], ys[0]);
            // Cubic curves here always use an intensity of 0.2, whereas the real chart reads the
            // data set's cubic intensity, of which 0.2 is only the default.
            if (set.isDrawCubicEnabled()) {
                // Each segment is a Bezier curve whose control points follow the neighbouring
                // points, so the curve passes smoothly through every entry.
                final float intensity = 0.2f;
                for (int i = 1; i < count; i++) {
                    int before = Math.max(0, i - 2);
                    int after = Math.min(count - 1, i + 1);
                    float c1x = xs[i - 1] + (xs[i] - xs[before]) * intensity;
                    float c1y = ys[i - 1] + (ys[i] - ys[before]) * intensity;
                    float c2x = xs[i] - (xs[after] - xs[i - 1]) * intensity;
                    float c2y = ys[i] - (ys[after] - ys[i - 1]) * intensity;
                    path.cubicTo(c1x, c1y, c2x, c2y, xs[i], ys[i]);
                }
            } else {
                for (int i = 1; i < count; i++) {
                    path.lineTo(xs[i], ys[i]);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
        }

        float radius = dp(set.getCircleSize());
        // Circles and their holes are drawn whenever the circle size is above zero, whereas the
        // real chart also checks the data set's flags for drawing circles and circle holes.
        if (radius > 0) {
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(xs[i], ys[i], radius, paint);
                paint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(xs[i], ys[i], radius / 2f, paint);
            }
        }

        if (set.isDrawValuesEnabled()) {
            textPaint.setTextSize(dp(9));
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                // Values always get one decimal here, whereas the real chart formats them with the
                // data set's value formatter.
                String text = String.format(Locale.getDefault(), "%.1f", entries.get(i).getVal());
                canvas.drawText(text, xs[i], ys[i] - radius - dp(4), textPaint);
            }
        }
    }

    /** The height of the legend row, 0 when it shows nothing. */
    private float legendHeight() {
        if (data == null) {
            return 0;
        }
        boolean shows = false;
        for (LineDataSet set : data.getDataSets()) {
            String label = set.getLabel();
            if (legend.getFormSize() > 0 || (label != null && !label.isEmpty())) {
                shows = true;
            }
        }
        return shows ? Math.max(dp(legend.getFormSize()), textHeight(dp(9))) + dp(5) : 0;
    }

    private void drawLegend(Canvas canvas, float top) {
        float height = legendHeight();
        if (height <= 0) {
            return;
        }
        float centerY = top + dp(5) + (height - dp(5)) / 2f;
        float x = dp(10);
        float formSize = dp(legend.getFormSize());
        textPaint.setTextSize(dp(9));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (LineDataSet set : data.getDataSets()) {
            if (formSize > 0) {
                paint.setColor(set.getColor());
                if (legend.getForm() == Legend.LegendForm.LINE) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dp(3));
                    canvas.drawLine(x, centerY, x + formSize, centerY, paint);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, paint);
                }
                x += formSize + dp(5);
            }
            String label = set.getLabel();
            if (label != null && !label.isEmpty()) {
                canvas.drawText(label, x, centerY - (fm.ascent + fm.descent) / 2f, textPaint);
                x += textPaint.measureText(label) + dp(10);
            }
        }
    }

    private void drawDescription(Canvas canvas, int width, int height) {
        if (description.isEmpty()) {
            return;
        }
        textPaint.setTextSize(dp(9));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, width - dp(10), height - dp(10), textPaint);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        if (scaleXEnabled || scaleYEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger continues the drag from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastTouchX = event.getX(index);
                lastTouchY = event.getY(index);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    float dx = event.getX() - lastTouchX;
                    float dy = event.getY() - lastTouchY;
                    if (zoomX > 1f || zoomY > 1f) {
                        transX += dx;
                        transY += dy;
                        clampTranslation();
                        holdTouches();
                        invalidate();
                    }
                }
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A tap only performs a click in this stub, whereas the real chart by default also
                // highlights the touched entry and zooms in on a double tap.
                performClick();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private boolean zoom(ScaleGestureDetector detector) {
        float fx;
        float fy;
        if (pinchZoom) {
            fx = detector.getScaleFactor();
            fy = fx;
        } else {
            float spanX = Math.abs(detector.getCurrentSpanX());
            float spanY = Math.abs(detector.getCurrentSpanY());
            float prevX = Math.abs(detector.getPreviousSpanX());
            float prevY = Math.abs(detector.getPreviousSpanY());
            boolean horizontal = spanX >= spanY;
            fx = horizontal && prevX > 0 ? spanX / prevX : 1f;
            fy = !horizontal && prevY > 0 ? spanY / prevY : 1f;
        }
        if (!scaleXEnabled) {
            fx = 1f;
        }
        if (!scaleYEnabled) {
            fy = 1f;
        }
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        float newZoomX = Math.max(1f, Math.min(MAX_ZOOM, zoomX * fx));
        float newZoomY = Math.max(1f, Math.min(MAX_ZOOM, zoomY * fy));
        // Keeps the point under the fingers in place.
        fx = newZoomX / zoomX;
        fy = newZoomY / zoomY;
        transX = focusX - content.left - (focusX - content.left - transX) * fx;
        transY = focusY - content.bottom + (content.bottom + transY - focusY) * fy;
        zoomX = newZoomX;
        zoomY = newZoomY;
        clampTranslation();
        holdTouches();
        invalidate();
        return true;
    }

    /** Keeps the parent (a list, a pager) from taking over the gesture. */
    private void holdTouches() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void clampTranslation() {
        transX = Math.min(0f, Math.max(-(zoomX - 1f) * content.width(), transX));
        transY = Math.max(0f, Math.min((zoomY - 1f) * content.height(), transY));
    }
}
