package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.solbevio.view.utils.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * The weight and indicator trend chart: the line chart of com.solbevio.view.chartview.SuitLines
 * made interactive. A tap on a point reports its index in the fed list to the CheckPointImp; a
 * pinch narrows or widens the part of the list shown, a sideways drag moves it, and each such
 * change is reported to the ScaleChangeListener; dragging past the oldest point asks the
 * GetEdgeImp for what lies beyond the left edge.
 */
public class SuitLines extends com.solbevio.view.chartview.SuitLines {

    public interface GetEdgeImp {
        void requestLeftEdge(SuitLines suitLines, int[] edgeValues);
    }

    public interface CheckPointImp {
        void checkIndex(SuitLines suitLines, int index);
    }

    public interface ScaleChangeListener {
        void onScaleChange();
    }

    /**
     * The fewest points a pinch can narrow the chart to.
     */
    private static final int MIN_SHOWN_POINTS = 3;

    private GetEdgeImp edgeImp;
    private CheckPointImp pointImp;
    private ScaleChangeListener scaleChangeListener;

    /**
     * The fed list, and the units given to the chart for it (the same list, or copies with
     * display labels); both have the same indexes.
     */
    private final List<Unit> fedUnits = new ArrayList<>();
    private final List<Unit> shownUnits = new ArrayList<>();
    private String type;
    private int sectionStart;
    private int sectionEnd = -1;
    private int lineColor = 0xFF2FC5A4;
    private float dataLineWidth;
    private final float baseLineWidth;
    private final Paint overlayLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path overlayPath = new Path();

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    private float dragRemainder;
    private boolean leftEdgeRequested;

    public SuitLines(Context context) {
        this(context, null);
    }

    public SuitLines(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuitLines(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseLineWidth = 2 * getResources().getDisplayMetrics().density;
        overlayLinePaint.setStyle(Paint.Style.STROKE);
        overlayLinePaint.setStrokeJoin(Paint.Join.ROUND);
        overlayLinePaint.setStrokeCap(Paint.Cap.ROUND);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                dragRemainder = 0;
                leftEdgeRequested = false;
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int index = findPointIndex(e.getX());
                if (index >= 0) {
                    onPointChecked(index);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (Math.abs(distanceX) < Math.abs(distanceY)) {
                    return false;
                }
                // Only a narrowed chart takes the drag from the screen around it.
                if (sectionEnd - sectionStart + 1 < fedUnits.size()) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragBy(distanceX);
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                getParent().requestDisallowInterceptTouchEvent(true);
                return zoomBy(detector.getScaleFactor());
            }
        });
    }

    public void setEdgeImp(GetEdgeImp edgeImp) {
        this.edgeImp = edgeImp;
    }

    public void setPointImp(CheckPointImp pointImp) {
        this.pointImp = pointImp;
    }

    public void setScaleChangeListener(ScaleChangeListener listener) {
        this.scaleChangeListener = listener;
    }

    /**
     * Width in pixels of the data line.
     */
    public void setDataLineWidth(int width) {
        dataLineWidth = width;
        invalidate();
    }

    /**
     * colors[0] is the line colour; colors[1], when given, the colour of the area under it,
     * otherwise the line colour at a fifth of its opacity.
     */
    public void setDefaultOneLineColor(int[] colors) {
        if (colors == null || colors.length == 0) {
            return;
        }
        int fill = colors.length > 1 ? colors[1] : (colors[0] & 0x00FFFFFF) | 0x33000000;
        setDefaultOneLineColor(colors[0], fill);
    }

    @Override
    public void setDefaultOneLineColor(int lineColor, int fillColor) {
        this.lineColor = lineColor;
        super.setDefaultOneLineColor(lineColor, fillColor);
    }

    /**
     * Draws the points in; type names the kind of data ("weight", "size", an indicator), which
     * only decides the labels of subclasses.
     */
    public void feedWithAnim(List<Unit> units, String type) {
        this.type = type;
        fedUnits.clear();
        shownUnits.clear();
        if (units != null) {
            fedUnits.addAll(units);
            shownUnits.addAll(toShownUnits(units));
        }
        sectionStart = 0;
        sectionEnd = fedUnits.size() - 1;
        super.feedWithAnim(shownUnits);
    }

    @Override
    public void feedWithAnim(List<Unit> units) {
        feedWithAnim(units, type);
    }

    @Override
    public void setDateSection(int start, int end) {
        sectionStart = Math.max(0, Math.min(start, end));
        sectionEnd = Math.min(fedUnits.size() - 1, Math.max(start, end));
        super.setDateSection(sectionStart, sectionEnd);
    }

    /**
     * The units the chart draws for the fed ones, index for index. The fed units themselves here.
     */
    protected List<Unit> toShownUnits(List<Unit> units) {
        return units;
    }

    protected String getType() {
        return type;
    }

    /**
     * A tap chose the point at this index of the fed list.
     */
    protected void onPointChecked(int index) {
        if (pointImp != null) {
            pointImp.checkIndex(this, index);
        }
    }

    /**
     * A drag went past the oldest point; edgeValues are the first and last index shown.
     */
    protected void onLeftEdgeReached(int[] edgeValues) {
        if (edgeImp != null) {
            edgeImp.requestLeftEdge(this, edgeValues);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (fedUnits.isEmpty()) {
            return super.onTouchEvent(event);
        }
        boolean handled = scaleGestureDetector.onTouchEvent(event);
        if (!scaleGestureDetector.isInProgress()) {
            handled = gestureDetector.onTouchEvent(event) || handled;
        }
        return handled || super.onTouchEvent(event);
    }

    private int findPointIndex(float x) {
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = sectionStart; i <= sectionEnd && i < shownUnits.size(); i++) {
            PointF p = shownUnits.get(i).getXY();
            if (p == null) {
                continue;
            }
            float d = Math.abs(p.x - x);
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        int count = sectionEnd - sectionStart + 1;
        float step = count > 1 ? (float) getWidth() / (count - 1) : getWidth();
        return bestDistance <= Math.max(step / 2f, 24 * getResources().getDisplayMetrics().density) ? best : -1;
    }

    /**
     * Moves the shown part by whole points; returns whether the drag was taken.
     */
    private boolean dragBy(float distanceX) {
        int count = sectionEnd - sectionStart + 1;
        if (count <= 1 || count >= fedUnits.size()) {
            if (distanceX < 0 && sectionStart == 0) {
                requestLeftEdgeOnce();
            }
            return false;
        }
        float step = (float) getWidth() / (count - 1);
        dragRemainder += distanceX;
        int shift = (int) (dragRemainder / step);
        if (shift == 0) {
            return true;
        }
        dragRemainder -= shift * step;
        int start = Math.max(0, Math.min(fedUnits.size() - count, sectionStart + shift));
        if (start != sectionStart) {
            setDateSection(start, start + count - 1);
            notifyScaleChange();
        } else if (shift < 0 && sectionStart == 0) {
            requestLeftEdgeOnce();
        }
        return true;
    }

    private boolean zoomBy(float factor) {
        int total = fedUnits.size();
        int count = sectionEnd - sectionStart + 1;
        int minCount = Math.min(total, MIN_SHOWN_POINTS);
        int newCount = Math.max(minCount, Math.min(total, Math.round(count / factor)));
        if (newCount == count) {
            return false;
        }
        int center = (sectionStart + sectionEnd) / 2;
        int start = Math.max(0, Math.min(total - newCount, center - newCount / 2));
        setDateSection(start, start + newCount - 1);
        notifyScaleChange();
        return true;
    }

    private void requestLeftEdgeOnce() {
        if (!leftEdgeRequested) {
            leftEdgeRequested = true;
            onLeftEdgeReached(new int[]{sectionStart, sectionEnd});
        }
    }

    private void notifyScaleChange() {
        if (scaleChangeListener != null) {
            scaleChangeListener.onScaleChange();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The chart draws its line at the base width; a wider data line is stroked over it.
        if (dataLineWidth > baseLineWidth && sectionEnd > sectionStart) {
            overlayPath.reset();
            boolean first = true;
            for (int i = sectionStart; i <= sectionEnd && i < shownUnits.size(); i++) {
                PointF p = shownUnits.get(i).getXY();
                if (p == null) {
                    continue;
                }
                if (first) {
                    overlayPath.moveTo(p.x, p.y);
                    first = false;
                } else {
                    overlayPath.lineTo(p.x, p.y);
                }
            }
            overlayLinePaint.setColor(lineColor);
            overlayLinePaint.setStrokeWidth(dataLineWidth);
            canvas.drawPath(overlayPath, overlayLinePaint);
        }
    }
}
