/*
 * Draws a line chart of PointUtil values with a label above each point, x-axis labels below, and a
 * gradient-filled area under the line, and lets the user drag it sideways or pinch to change point
 * spacing. setData and onSizeChanged run one fixed pipeline: y range, layout rects, point spacing,
 * pixel coordinates written back into each point through setXY, and the scroll limit. onDraw only
 * reads those stored coordinates and translates the canvas by offsetX. Touch handling changes
 * offsetX and realBetween, then recomputes coordinates and the scroll limit. Seven or fewer points
 * are centred at a fixed spacing, while longer series start at the left edge and can scroll.
 */
package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.PointUtil;
import com.solbevio.view.utils.Utili;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom view holding all of its chart state in fields, so every recompute step relies on the
 * fields set by the steps before it.
 */
public class BodyroundTrendView extends View {

    /**
     * Per-step spacing factors for pinch zoom, applied once per qualifying move whatever the pinch
     * size, so zooming happens in steps of 5% of spacing.
     */
    public static final float MIN_SCALE = 0.95f;

    public static final float MAX_SCALE =  1.05F;


    /**
     * Point radius in dp, converted to pixels in the constructor.
     */
    private static final int RADIUS = 3;

    private static final int TE_SHU_POINT = 7;//数据不超过该数量时居中显示

    /**
     * Points to plot; the chart writes each point's pixel position back into these objects, so the
     * caller's list is changed.
     */
    private List<PointUtil> datas;
    private int bgColor;
    //内边距rect
    private RectF validArea;
    //x轴绘制的rect
    private RectF xArea;
    //y轴绘制的rect
    private RectF yArea;
    //数据绘制的rect
    private RectF contentArea;
    //x轴开始显示的x位置相对于第一个数据的x位置
    private float offsetX;
    //内边距
    private int basePadding = 4;
    //x轴刻度文字宽度
    private float textWidth;
    //x轴文字的高度
    private float textHeight;
    //最小的数据
    private PointUtil minY;
    //最大的数据
    private PointUtil maxY;
    //当前点与点的间距
    private float realBetween;
    //点与点最小的间距
    private float minRealBetween;
    //点与点最大的间距
    private float maxRealBetween;
    //绘制数据实际高度
    private float realHeight;
    //圆点半径
    private int radius;
    //x轴坐标文本大小
    private float defaultXySize = 8;
    //数字大小默认
    private float defaultValueSize = 8;

    //视图移动到x轴最大的偏移量
    private float maxOffsetX;
    /**
     * Touch positions: first* is where the gesture began (tap check), last* is the previous event,
     * used for per-move deltas.
     */
    private float firstX;
    private float firstY;
    private float lastX;
    private float lastY;
    private Scroller scroller;
    //x轴文本画笔
    private Paint textPaint;
    //值文本画笔
    private Paint valuePaint;
    //线画笔
    private Paint linePaint;
    //圆点画笔
    private Paint circlePaint;
    //背景画笔
    private Paint bgPaint;

    /**
     * Fills the small solid dot drawn inside each ring.
     */
    private Paint centerDotPaint;

    /**
     * Zero means no custom colour was given; buildPaintColor then keeps the default resource
     * gradient.
     */
    int paintColor;
    /**
     * Chooses cubic curves instead of straight segments in drawLineAndShade; it takes effect on
     * the next draw.
     */
    private boolean curveTag = false;
    private VelocityTracker velocityTracker;
    private int maxVelocity;

    public void setCurveTag(boolean curveTag) {
        this.curveTag = curveTag;
    }

    /**
     * Keeps the parent (for example a scrolling container) from stealing horizontal drags while
     * the chart can scroll, and gives interception back on release.
     */
    public View.OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                // With maxOffsetX at 0 nothing can scroll, so the parent is left free to
                // intercept.
                if (maxOffsetX > 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
            // Returning false lets the event continue to onTouchEvent, where dragging and zooming
            // are done.
            return false;
        }
    };

    /**
     * The data list must be non-empty: getMaxYPoint reads element 0 first. Each later step reads
     * fields set by the one before it.
     */
    public void setData(List<PointUtil> datas, int bgColor) {
        this.datas = datas;
        this.bgColor = bgColor;
        calYMaxMin(getMaxYPoint());
        calcAreas();
        refrshBetween();
        calcDataXY();
        calcMaxOffset();
        // Starts fully scrolled, so the newest points, at the right end, are visible first.
        offsetX = -maxOffsetX;
        invalidate();
    }

    /**
     * Same pipeline as the two-argument setData, but it also recolours the paints and sets
     * paintColor, which switches the fill to a paintColor-to-bgColor gradient.
     */
    public void setData(List<PointUtil> datas, int bgColor, int paintColor) {
        this.datas = datas;
        this.bgColor = bgColor;
        this.paintColor = paintColor;
        textPaint.setColor(Color.parseColor("#B4B4B4"));
        valuePaint.setColor(Color.parseColor("#646464"));
        linePaint.setColor(paintColor);
        circlePaint.setColor(paintColor);
        calYMaxMin(getMaxYPoint());
        calcAreas();
        refrshBetween();
        calcDataXY();
        calcMaxOffset();
        offsetX = -maxOffsetX;
        invalidate();
    }

    public BodyroundTrendView(Context context) {
        this(context, null);
    }

    public BodyroundTrendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds every paint once here, so drawing allocates none. Sizes are scaled by screen density,
     * and the value font is loaded from the app's assets.
     */
    public BodyroundTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        basePadding = Utili.dip2px(basePadding);
        radius = (int) (RADIUS * Resources.getSystem().getDisplayMetrics().density);
        scroller = new Scroller(context);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(Utili.size2sp(12, getContext()));
        textPaint.setColor(Color.parseColor("#ffffff"));
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextSize(Utili.size2sp(16, getContext()));
        valuePaint.setColor(Color.parseColor("#ffffff"));
        valuePaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/cond_medium.otf"));
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#ffffff"));
        linePaint.setStrokeWidth(Utili.size2sp(0.2f, getContext()));
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.parseColor("#ffffff"));
        circlePaint.setStrokeWidth((float) (1.5 * Resources.getSystem().getDisplayMetrics().density));
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(Color.parseColor("#00000000"));
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bgPaint.setStrokeWidth(Resources.getSystem().getDisplayMetrics().density);
        centerDotPaint = new Paint();
        centerDotPaint.setAntiAlias(true);
        centerDotPaint.setColor(getResources().getColor(R.color.white));
        centerDotPaint.setStyle(Paint.Style.FILL);
        centerDotPaint.setStrokeWidth(Resources.getSystem().getDisplayMetrics().density);
        setOnTouchListener(onTouchListener);

    }

    /**
     * Despite its local names, the returned list holds the lowest-value point at index 0 and the
     * highest at index 1, which is the order calYMaxMin reads. It calls get(0), so an empty list
     * throws.
     */
    public List<PointUtil> getMaxYPoint() {
        List<PointUtil> pointUtils = new ArrayList<>();
        PointUtil maxPoint;
        PointUtil minPoint;

        maxPoint = datas.get(0).clone();
        minPoint = datas.get(0).clone();
        for (int i = 1; i < datas.size(); i++) {
            // The first test replaces the running lowest value. The else branch is enough for the
            // highest, because a new lowest can never also be a new highest.
            if (maxPoint.getValue() > datas.get(i).getValue()) {
                maxPoint = datas.get(i).clone();
            } else if (minPoint.getValue() < datas.get(i).getValue()) {
                minPoint = datas.get(i).clone();
            }
        }
        pointUtils.add(maxPoint);
        pointUtils.add(minPoint);
        return pointUtils;
    }

    /**
     * 计算y轴最大值和最小值
     */

    private void calYMaxMin(List<PointUtil> pointUtils) {
        // Widens the y range by the data span on both sides, so the line sits in the middle third.
        // For example, values 60..70 (span 10) give min 50 and max 80.
        PointUtil minPoint = pointUtils.get(0);
        PointUtil maxPoint = pointUtils.get(1);
        float val = Math.abs(maxPoint.getValue() - minPoint.getValue());
        // A flat series is padded by 5 instead. Value 3 gives max 8 and min -2, which is clamped
        // to 0. Either way max minus min stays positive, so getYCalAxle never divides by zero.
        if (val == 0) {
            maxPoint.setValue(maxPoint.getValue() + 5);
            this.maxY = maxPoint;
            minPoint.setValue(minPoint.getValue() - 5);
            if (minPoint.getValue() < 0) {
                minPoint.setValue(0);
            }
            this.minY = minPoint;
            return;
        }
        maxPoint.setValue(maxPoint.getValue() + val);
        this.maxY = maxPoint;
        minPoint.setValue(minPoint.getValue() - val);
        if (minPoint.getValue() < 0) {
            minPoint.setValue(0);
        }
        this.minY = minPoint;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.i("TrendView", "onSizeChanged: 调用");
        // Before data arrives there is nothing to lay out. With data, the layout is rebuilt
        // because spacing and positions depend on the measured width.
        if (datas == null || datas.isEmpty()) {
            return;
        }

        calcAreas();
        refrshBetween();
        calcDataXY();
        calcMaxOffset();
        offsetX = -maxOffsetX;
        invalidate();
    }

    private void calcAreas() {
        // Uses a sample date-like string as the width budget for the y-axis column, so longer
        // labels are not reserved for.
        textWidth = textPaint.measureText("10-21");
        textHeight = Utili.getTextHeight(textPaint);
        // Built from getMeasuredWidth/Height, so before measurement all the rects collapse to zero
        // width.
        validArea = new RectF(getPaddingLeft() + basePadding, getPaddingTop() + basePadding * 2, getMeasuredWidth() - getPaddingRight(), getMeasuredHeight() - getPaddingBottom());
        //x轴区域
        xArea = new RectF(validArea.left, validArea.bottom - textHeight - basePadding * 5, validArea.right - basePadding * 2, validArea.bottom);
        //y轴区域---去除文字的高度
        yArea = new RectF(validArea.left, validArea.top, validArea.left + textWidth + basePadding, xArea.top);
        //实际内容绘制区域
        contentArea = new RectF(yArea.left, yArea.top, xArea.right, xArea.top);
    }

    /**
     * 重新计算实际间距
     */
    public void refrshBetween() {
        if (datas.isEmpty()) {
            return;
        }
        // The default and largest spacing fits seven points across the content width, minus one
        // diameter so the end circles are not clipped. For example, width 620 and radius 9 give
        // 602/6 ≈ 100.3.
        realBetween = maxRealBetween = (contentArea.width() - radius * 2) / 6f;
        maxOffsetX = 0;

        // The smallest spacing squeezes the whole series into one screen. For example, 13 points
        // give 602/12 ≈ 50.2.
        if (datas.size() > TE_SHU_POINT) {
            minRealBetween = (contentArea.width() - radius * 2) / (datas.size() - 1);
        }
        //校对数据实际高度,去除上下文字的高度
        realHeight = yArea.height() - textHeight;
        // Zoom-in cap ratio, about 2 in the example above. With seven or fewer points
        // minRealBetween is not updated here, but zoom never reaches the cap check for such
        // series.
        maxScale = maxRealBetween / minRealBetween;
    }


    /**
     * 计算实际绘制的xy轴值
     */
    private void calcDataXY() {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            // Uses the point's own position, not the loop index, for x. Must run after
            // refrshBetween and calYMaxMin, whose fields the two axis helpers read.
            datas.get(i).setXY(new PointF(getXCalAxle(datas.get(i).getPositon()), getYCalAxle(datas.get(i).getValue())));
        }
    }


    public void calcMaxOffset() {
        // How far the last point lies beyond the visible width. For example, left 40, spacing 100,
        // 13 points: x = 1240, and 1240 − 620 − 40 + 18 = 598. A negative result means everything
        // fits, so the offset is 0.
        float offsetMax = getXCalAxle(datas.size() - 1) - contentArea.width() - contentArea.left + radius * 2;
        if (offsetMax < 0) {
            offsetMax = 0;
        }
        maxOffsetX = offsetMax;
        Log.i("maxOffsetX", "maxOffsetX:" + maxOffsetX);
    }

    private double getMiddleX(MotionEvent e) {
        // Converts the two-finger midpoint from view pixels into unscrolled content coordinates;
        // it needs two pointers.
        return (e.getX(0) + e.getX(1)) / 2 - offsetX - contentArea.left;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (datas == null || datas.isEmpty()) {
            return;
        }
        //x轴部分绘制
        canvas.save();
        // X labels and data are clipped separately, so scrolled labels cannot spill into the y
        // column or over the plot.
        canvas.clipRect(xArea.left, xArea.top, xArea.right, xArea.bottom + 1);
        // offsetX is never positive, so this shifts content left to reveal later points.
        canvas.translate(offsetX, 0);
        drawXAxle(canvas);
        canvas.restore();
        //数据部分绘制
        canvas.save();
        canvas.clipRect(contentArea.left, contentArea.top, contentArea.right, contentArea.bottom);
        canvas.translate(offsetX, 0);
        drawData(canvas);
        canvas.restore();
        Log.i("onDraw", "offsetX:" + offsetX);
    }

    private void drawData(Canvas canvas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        //设置背景颜色
        bgPaint.setColor(bgColor);
        //绘制线
        drawLineAndShade(canvas);
        //绘制圆点
        for (int i = 0; i < datas.size(); i++) {
            float x = datas.get(i).getXY().x;
            float y = datas.get(i).getXY().y;
            if (i == 0 && datas.size() > TE_SHU_POINT) {
                // When the chart scrolls, the first point starts on contentArea.left, so it is
                // shifted right by radius + 1dp to keep its circle inside the clip.
                x += radius + Resources.getSystem().getDisplayMetrics().density * 1;
            }
            // The ring is drawn after the line and fill so it sits on top of them; the small
            // filled dot goes over the ring.
            canvas.drawCircle(x, y, radius - 2, circlePaint);
            canvas.drawCircle(x, y, radius / 2, centerDotPaint);
        }

        //绘制值
        drawValueText(canvas);
        //还原
        textPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public void drawValueText(Canvas canvas) {
        for (int i = 0; i < datas.size(); i++) {
            String text = datas.get(i).getValueStr();
            if (i == 0) {
                // For scrollable series the first label is left-aligned and the last
                // right-aligned, so their text grows inward and is not cut by the content clip.
                // Centred series centre every label.
                valuePaint.setTextAlign(datas.size() <= TE_SHU_POINT ? Paint.Align.CENTER : Paint.Align.LEFT);
            } else {
                if (i == datas.size() - 1) {
                    valuePaint.setTextAlign(datas.size() <= TE_SHU_POINT ? Paint.Align.CENTER : Paint.Align.RIGHT);
                } else {
                    valuePaint.setTextAlign(Paint.Align.CENTER);
                }
            }
            // The label baseline sits 10sp above the point centre.
            canvas.drawText(text, datas.get(i).getXY().x, datas.get(i).getXY().y - Utili.size2sp(10, getContext()), valuePaint);
        }
    }

    /**
     * Reused for every draw so onDraw creates no Path objects; it is reset before and after use.
     */
    private Path path = new Path();

    public void drawLineAndShade(Canvas canvas) {
        path.reset();
        for (int i = 0; i < datas.size(); i++) {
            if (i == 0) {
                // Starts one radius right of the first point, so the line begins at the ring's
                // edge and not at its centre.
                path.moveTo(datas.get(0).getXY().x + radius, datas.get(0).getXY().y);
            } else {
                if (!curveTag) {
                    path.lineTo(datas.get(i).getXY().x, datas.get(i).getXY().y);
                } else {
                    PointUtil preData = datas.get(i - 1);
                    // Both control points sit at the midpoint x, giving flat tangents at each end.
                    // The first control y scales the previous point's height above the bottom by
                    // its percent: 1 keeps prevY, and 0 pulls the curve down to the bottom.
                    path.cubicTo((preData.getXY().x + datas.get(i).getXY().x) / 2,
                            contentArea.bottom - (contentArea.bottom - preData.getXY().y) * preData.getPercent(),
                            (preData.getXY().x + datas.get(i).getXY().x) / 2, datas.get(i).getXY().y, datas.get(i).getXY().x, datas.get(i).getXY().y);
                }
            }
        }
        // circlePaint is a stroke paint, so this draws only the line. The same path is then
        // extended into a closed shape for the fill.
        canvas.drawPath(path, circlePaint);

        // Drops to the bottom under the last point and runs back under the first, closing the area
        // beneath the line.
        path.lineTo(datas.get(datas.size() - 1).getXY().x, contentArea.bottom);
        path.lineTo(datas.get(0).getXY().x, contentArea.bottom);
        path.close();
        paints.setShader(buildPaintColor());
        canvas.drawPath(path, paints);
        path.reset();
    }

    private Paint paints = new Paint();

    private LinearGradient buildPaintColor() {
        // Default fill is a single resource colour at both ends, so the gradient is solid.
        int[] colors = new int[]{getContext().getResources().getColor(R.color.trend_color_bg), getContext().getResources().getColor(R.color.trend_color_bg)};
        // A custom paintColor fades from paintColor at the top to bgColor at the bottom.
        if (paintColor != 0) {
            colors[0] = paintColor;
            colors[1] = bgColor;
        }
        // Vertical gradient across the content rect; CLAMP keeps the end colours beyond it.
        return new LinearGradient(contentArea.left, contentArea.top, contentArea.left, contentArea.bottom, colors, null, Shader.TileMode.CLAMP);
    }

    private void drawXAxle(Canvas canvas) {

        lastXRight = 0;

        float x;
        String text;
        for (int i = 0; i < datas.size(); i++) {
            text = datas.get(i).getxText();
            // Points with an empty label get no x text but still take part in the line.
            if (!TextUtils.isEmpty(text)) {

                // The alignment rules match drawValueText, so the x label lines up under its value
                // label.
                if (i == 0) {
                    textPaint.setTextAlign(datas.size() <= TE_SHU_POINT ? Paint.Align.CENTER : Paint.Align.LEFT);
                    x = datas.get(i).getXY().x;
                } else if (i == datas.size() - 1) {
                    textPaint.setTextAlign(datas.size() <= TE_SHU_POINT ? Paint.Align.CENTER : Paint.Align.RIGHT);
                    x = datas.get(i).getXY().x - textWidth;
                } else {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    x = datas.get(i).getXY().x - textWidth / 2;
                }
                // The text is anchored at the point's own x, and its baseline sits two paddings
                // above the bottom of the x area.
                canvas.drawText(text, datas.get(i).getXY().x, xArea.bottom - basePadding * 2, textPaint);
                lastXRight = x + textWidth * 2;
            }
        }
    }

    float lastXRight = 0;


    public float getYCalAxle(float value) {
        // Linear map from value to pixels, with larger values higher. For example, with max 80,
        // min 50 and value 70, the point lies one third of realHeight below the top (plus half a
        // text height).
        float result = yArea.top + textHeight / 2 + realHeight * ((maxY.getValue() - value) / (maxY.getValue() - minY.getValue()));
        // Clamps low points so a circle stays at least radius plus 1dp above the x-axis area and
        // is not clipped.
        return result >= xArea.top - radius - Resources.getSystem().getDisplayMetrics().density ? xArea.top - radius - Resources.getSystem().getDisplayMetrics().density : result;
    }

    public float getXCalAxle(int positon) {
        float x = 0;
        if (datas.size() <= TE_SHU_POINT) {
            // Centres the whole series: the width left over after (n−1) maximum gaps is split on
            // both sides. For example, 3 points with a 100.3 gap leave (602−200.6)/2 ≈ 200.7
            // before the first point.
            x = contentArea.left + (contentArea.width() - radius * 2 - ((datas.size() - 1) * maxRealBetween)) / 2 + realBetween * positon;
        } else {
            // Scrollable series start exactly at the content left edge, which is why drawData
            // nudges the first circle right.
            x = contentArea.left + realBetween * positon;
        }

        return x;
    }


    /**
     * Gesture state: MOVE drags with one finger, ZOOM pinches with two, and NONE ignores moves
     * until a new ACTION_DOWN.
     */
    private int mode = NONE;
    private static final int NONE = 0;
    private static final int MOVE = 0X01;
    private static final int ZOOM = 0X02;


    public static final int ZOOM_MIN_DISTANCE = 10;


    float orientationX;   //存放单次滑动事件的 x 方向上的增量，即 newX-lastX
    float orientationY;  //存放单次滑动事件的 y 方向上的增量，即 newY-lastY
    float maxScale;       //最大间距与最小间距的比值


    private double beforeLength = 0;  //记录两触点距离
    private double afterLength = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (datas == null || datas.isEmpty()) {
            recycleVelocityTracker();
            return false;
        }

        Log.i("MotionEvent", event.getActionMasked() + "");
        Log.i("MotionEvent", "offsetX---->" + offsetX);
        switch (event.getActionMasked()) {
            //单点触屏

            case MotionEvent.ACTION_DOWN:
                // Returns true so this view keeps receiving the rest of the gesture. Any running
                // scroller animation is stopped so the finger takes over.
                if (event.getPointerCount() == 1) {
                    mode = MOVE;
                    lastX = event.getX();
                    lastY = event.getY();
                    firstX = lastX;//存储第一次的触屏位置，
                    firstY = lastY;
                    scroller.abortAnimation();
                    initOrResetVelocityTracker();
                    velocityTracker.addMovement(event);
                    super.onTouchEvent(event);
                }
                return true;

            //多点触屏
            case MotionEvent.ACTION_POINTER_DOWN:    //单点触屏后，后续手指触屏
                // Pinch zoom needs exactly two fingers and more than three points; otherwise the
                // mode stays MOVE.
                if (event.getPointerCount() == 2 && datas.size() > 3) {
                    mode = ZOOM;
                    beforeLength = getDistance(event);  //获取两点的距离
                    Log.i("ACTION_POINTER_DOWN", "获取初始两点的距离");
                }
                break;

            case MotionEvent.ACTION_MOVE:

                if (mode == ZOOM) {
                    afterLength = getDistance(event);
                    // beforeLength is not updated here, so small changes add up until the distance
                    // changes by more than 10dp. Centred series (seven or fewer points) never
                    // zoom.
                    if (Math.abs(afterLength - beforeLength) < ZOOM_MIN_DISTANCE * getResources().getDisplayMetrics().density || datas.size() <= TE_SHU_POINT) {
                        break;
                    }
                    // Only the direction of this ratio is used: below 1 shrinks spacing by
                    // MIN_SCALE, otherwise it grows by MAX_SCALE.
                    double gapLenght = afterLength / beforeLength;  //缩放的倍率
                    float end = 1;
                    if (gapLenght < 1) {
                        end = MIN_SCALE;
                    } else {
                        end = MAX_SCALE;
                    }
                    // maxScale × minRealBetween equals maxRealBetween, so further zoom-in steps
                    // are dropped once spacing reaches the default.
                    if (realBetween >= maxScale * minRealBetween && end > 1) {// 达到最大值不再放大
                        beforeLength = afterLength;
                        break;
                    }
                    realBetween *= end;
                    realBetween = realBetween > minRealBetween ? realBetween : minRealBetween;//最小缩放
                    realBetween = realBetween < maxRealBetween ? realBetween : maxRealBetween; //最大缩放

                    calcMaxOffset();//缩放时计算最大缩放偏移
                    calcDataXY();

                    double mX = getMiddleX(event);
                    // Keeps the content under the pinch midpoint roughly in place. For example, mX
                    // 300 and end 1.05 move offsetX 15px further left, matching the 5% growth to
                    // the left of the fingers.
                    offsetX = (float) (offsetX - (end * mX - mX));
                    //最大最小偏移
                    offsetX = Math.abs(offsetX) >= Math.abs(maxOffsetX) ? -maxOffsetX : offsetX;
                    offsetX = offsetX > 0 ? 0 : offsetX;
                    //刷新
                    invalidate();
                    beforeLength = afterLength;
                } else if (mode == MOVE) {
                    orientationX = event.getX() - lastX;
                    orientationY = event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                    Log.i("ACTION_MOVE", "orientationX---->" + orientationX + " ,orientationY--->" + orientationY);
                    // Moves under 1.5px are treated as zero to damp finger jitter; the y delta is
                    // recorded but onScrollX ignores it.
                    orientationX = Math.abs(orientationX) < 1.5 ? 0 : orientationX;
                    orientationY = Math.abs(orientationY) < 1.5 ? 0 : orientationY;
                    onScrollX(orientationX, orientationY);
                    //宽度和高度的滑动速度
                    velocityTracker.addMovement(event);
                }
                break;

            //单点抬起
            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_CANCEL:
                if (this.mode == MOVE) {
                    // A release within 20px of the start counts as a tap, which here is only
                    // logged.
                    if (Math.abs(event.getX() - (firstX)) < 20 && Math.abs(event.getY() - firstY) < 20) {
                        Log.i("点击", "点击 +　event.getX() -offset " + (event.getX() - offsetX));
                    }
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                    velocityTracker.clear();
                    lastX = event.getX();
                    lastY = event.getY();
                }
                this.mode = NONE;
                break;
            //多点抬起
            case MotionEvent.ACTION_POINTER_UP:

                // Picks the lowest remaining pointer id, skipping the one being lifted, and moves
                // last* to it so a later delta would not jump.
                if (this.mode == MOVE) {
                    int id = event.getPointerId(0);//获取第一个点的id
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        int id1 = event.getPointerId(i);
                        if (id1 <= id) {
                            id = id1;
                        }
                    }
                    // Assumes the next index exists, which holds while at least two pointers are
                    // down during ACTION_POINTER_UP.
                    if (event.getPointerId(event.getActionIndex()) == id) {
                        id = event.getPointerId(event.getActionIndex() + 1);
                    }
                    final int pointerIndex = event.findPointerIndex(id);
                    lastX = event.getX(pointerIndex);
                    lastY = event.getY(pointerIndex);
                }
                // Any finger lifting ends both drag and zoom, so movement stops until a new
                // ACTION_DOWN.
                this.mode = NONE;
                break;
        }

        // Other cases go to the base View handling, which deals with clicks and long-clicks.
        return super.onTouchEvent(event);
    }

    private double getDistance(MotionEvent event) {
        // Straight-line distance between the first two pointers, used as the pinch span.
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);
        return Math.sqrt(x * x + y * y);
    }

    private void initOrResetVelocityTracker() {
        // One tracker is reused across gestures; it is only released when touch arrives with no
        // data.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void onScrollX(float x, float y) {
        if (mode == ZOOM) {
            return;
        }
        offsetX += x;
        // Clamps to [−maxOffsetX, 0]: dragging right (positive x) reveals earlier points, and no
        // further than the first.
        offsetX = offsetX > 0 ? 0 : offsetX;
        offsetX = Math.abs(offsetX) > maxOffsetX ? -maxOffsetX : offsetX;
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Feeds the scroller's step since the last frame as a drag delta, reusing the same
            // clamping, while an animation is running.
            onScrollX(scroller.getCurrX() - lastX, scroller.getCurrY() - lastY);
            lastX = scroller.getCurrX();
            lastY = scroller.getCurrY();
            postInvalidate();
        }
    }

}
