/*
 * A horizontally scrollable line chart of weight values laid out over numbered x slots. It can
 * draw two reference series, standard1 and standard3, with the band between them filled, plus a
 * measured series drawn as a line with dots and value labels. setStandard and onMeasure both
 * rebuild the three layout rectangles with calcAreas, write pixel positions into every PointUtil
 * with calStandXYAxle, and place offsetX so the first measured point is in view. onDraw draws the
 * y labels fixed, then clips and translates by offsetX for the x labels and series. Drags and
 * flings move offsetX within [-maxOffsetX, 0], and a short tap on a measured point reports its
 * position through TrendCallBack.
 */
package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.solbevio.code.pregnant.PregnantModeManager;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.PointUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.utils.Utili;

import java.util.ArrayList;
import java.util.List;

public class PwTrendView extends View {

    private static final String TAG = "PwTrendView";

    /**
     * Both stay 0 until onMeasure runs; onMeasure recomputes the areas and every pixel position
     * from them.
     */
    private int mWidth;
    private int mHeight;

    /**
     * Rebuilt by calcAreas: yArea is the left label column, xArea the bottom label strip, and
     * contentArea the plot above xArea and right of yArea.
     */
    private RectF yArea;
    private RectF xArea;
    private RectF contentArea;

    /**
     * ySesiton is the number of y intervals, giving ySesiton + 1 labels. xSesiton slots fill one
     * xArea width, so any slot beyond 7 lies past the right edge and is reached by scrolling.
     */
    private int ySesiton = 8;
    private int xSesiton = 7;
    /**
     * Given in dp here and converted to pixels in the three-argument constructor.
     */
    private int basePadding = 4;
    private float defaultXySize = 8;

    /**
     * maxValue maps to the top of yArea and minValue to its bottom. The two must differ, or the
     * division in getYCalAxle yields infinity or NaN.
     */
    private float minValue;
    private float maxValue;

    /**
     * When suggestion is above 0 it gets a coloured line and label. When it is 0, a "- -"
     * placeholder takes the top line. pregnantBeforeWeight is only tested for being above 0, which
     * decides whether the reference lines and band are drawn.
     */
    private float suggestion;
    private float pregnantBeforeWeight;

    private Paint textPaint;
    private Paint valuePaint;
    private Paint graylinePaint;
    private Paint typeLinePaint;
    private Paint typeCirclPaint;

    /**
     * 标准点 1
     */
    private List<PointUtil> standard1 = new ArrayList<>();
    /**
     * 标准点 3
     */
    private List<PointUtil> standard3 = new ArrayList<>();

    /**
     * Measured series: each point's getPositon picks its x slot, and values of 0 or less are
     * neither drawn nor connected.
     */
    private List<PointUtil> points = new ArrayList<>();

    /**
     * Dot radius, 0 until setStandard sets it to 2.5 dp.
     */
    private float porintRadio = 0;
    private int typeColor = PregnantModeManager.getCurThemeColor();
    private int typeBgColor = 0x1098DC6E;

    public PwTrendView(Context context) {
        super(context);
    }

    public PwTrendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Besides the paints, creates the Scroller and reads the fling velocity cap that the ACTION_UP
     * branch uses.
     */
    public PwTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        scroller = new Scroller(context);
        maxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        basePadding = Utili.dip2px(basePadding);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(Utili.size2sp(defaultXySize, getContext()));
        textPaint.setColor(Color.parseColor("#FF505050"));

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(Utili.size2sp(defaultXySize + 2, getContext()));

        graylinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        graylinePaint.setColor(Color.parseColor("#C8C8C8"));
        graylinePaint.setStyle(Paint.Style.STROKE);
        graylinePaint.setStrokeWidth(Utili.size2sp(0.5f, getContext()));
        // Grid lines are dashed, 10 px drawn and 10 px skipped.
        graylinePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

        typeLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        typeLinePaint.setStyle(Paint.Style.STROKE);
        typeLinePaint.setStrokeWidth(4);

        typeCirclPaint = new Paint();
        typeCirclPaint.setStyle(Paint.Style.FILL);
        typeCirclPaint.setStrokeWidth(4);
        // The listener runs before onTouchEvent and always returns false, so it only steers parent
        // interception and onTouchEvent still handles every event.
        setOnTouchListener(onTouchListener);
    }

    /**
     * The lists are kept by reference, and calStandXYAxle writes pixel coordinates into the
     * caller's PointUtil objects. standard1 must be non-empty because its last element is read
     * without a check. calcAreas has to run before calStandXYAxle, since positions are derived
     * from the area sizes.
     */
    public void setStandard(List<PointUtil> standard1,
                            List<PointUtil> standard3,
                            List<PointUtil> points,
                            int typeColor, int typeBgColor,
                            float minValue, float maxValue,
                            float suggestion,
                            float pregnantBeforeWeight) {
        this.standard1 = standard1;
        this.standard3 = standard3;
        this.points = points;

        this.typeColor = typeColor;
        this.typeBgColor = typeBgColor;

        this.minValue = minValue;
        this.maxValue = maxValue;

        this.suggestion = suggestion;
        this.pregnantBeforeWeight = pregnantBeforeWeight;

        porintRadio = ViewUtil.dip2px(getContext(), 2.5f);
        calcAreas();
        calStandXYAxle();
        // Scrolling left stops once the last reference slot reaches three quarters of the view
        // width. Example: last x 2000 in a 1000 px view gives maxOffsetX 1250.
        maxOffsetX= Math.max(0f, standard1.get(standard1.size()-1).getXY().x-mWidth*3/4);
        if(!points.isEmpty()){
            // This puts the first measured point at screen x = mWidth - yArea.width() -
            // contentArea.width() / 2, then clamps it to the scroll range. Example: a 1000 px
            // width with 12 px padding gives yArea width 72 and content width 916, so the point
            // lands at 470.
            offsetX = -(points.get(0).getXY().x - (mWidth - yArea.width()) + contentArea.width() / 2);
            if (offsetX > 0) offsetX = 0;
            else if (Math.abs(offsetX) > maxOffsetX) offsetX = -maxOffsetX;
        }else{
            // With no measured points the chart starts at its left edge.
            offsetX = 0;
        }
        invalidate();
    }

    /**
     * Runs on every measure pass and resets offsetX to the first measured point, so a relayout
     * discards the user's scroll position.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        calcAreas();
        calStandXYAxle();
        // Guarded because onMeasure can run before any data has been set.
        if(!standard1.isEmpty()) {
            maxOffsetX = Math.max(0f, standard1.get(standard1.size() - 1).getXY().x - mWidth * 3 / 4);
        }
        if(!points.isEmpty()){
            offsetX = -(points.get(0).getXY().x - (mWidth - yArea.width()) + contentArea.width() / 2);
            if (offsetX > 0) offsetX = 0;
            else if (Math.abs(offsetX) > maxOffsetX) offsetX = -maxOffsetX;
        }

    }

    /**
     * Reference series use their list index as the x slot, while measured points use getPositon,
     * so a measured point lines up with the reference point of the same slot. Example: content
     * width 916 / 7 ≈ 130.9 per slot, so slot 3 maps to 72 + 392.6 = 464.6.
     */
    private void calStandXYAxle() {
        for (int i = 0; i < standard1.size(); i++) {
            PointUtil point = standard1.get(i);
            point.setXY(new PointF(getXCalAxle(i), getYCalAxle(point.getValue())));
        }
        for (int i = 0; i < standard3.size(); i++) {
            PointUtil point = standard3.get(i);
            point.setXY(new PointF(getXCalAxle(i), getYCalAxle(point.getValue())));
        }
        for (int i = 0; i < points.size(); i++) {
            PointUtil point = points.get(i);
            point.setXY(new PointF(getXCalAxle(point.getPositon()), getYCalAxle(point.getValue())));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (standard1 == null) return;
        // The y labels are drawn before translating, so they stay fixed while the rest scrolls.
        ondrawYArem(canvas);
        canvas.save();
        // The x label clip reaches 2 * basePadding left of xArea, so a label at the first slot is
        // not cut in half.
        canvas.clipRect(xArea.left - 2 * basePadding, xArea.top, xArea.right, xArea.bottom);
        canvas.translate(offsetX, 0);
        ondrawXArem(canvas);
        canvas.restore();

        canvas.save();
        // The series are clipped to contentArea so scrolled lines never cover the y labels.
        canvas.clipRect(contentArea.left, contentArea.top, contentArea.right, contentArea.bottom);
        canvas.translate(offsetX, 0);

        ondrawStandard(canvas);
        canvas.restore();

    }

    /**
     * 绘制标准值
     */
    private void ondrawStandard(Canvas canvas) {
        // The reference lines use the band colour. typeLinePaint is switched to typeColor
        // afterwards for the measured line, which is drawn later and so sits on top of the band.
        typeLinePaint.setColor(typeBgColor);
        typeCirclPaint.setColor(typeColor);
        if (pregnantBeforeWeight > 0) {
            drawLine(canvas, standard1, 1);
            drawLine(canvas, standard3, 2);
        }
        //绘制阴影
        if (pregnantBeforeWeight > 0) {
            drawShader(canvas);
        }
        //标注线
        typeLinePaint.setColor(typeColor);
        drawLine(canvas, points, 3);
        valuePaint.setColor(typeColor);
        for (int i = 0; i < points.size(); i++) {
            PointUtil point = points.get(i);
            // Only positive values get a dot and a label, matching the gap rule in drawLine.
            if (point.getValue() > 0) {
                // The nudge depends on list index 0, not on slot 0. The dot is shifted right by
                // 0.95 of its radius.
                if (i == 0) {
                    canvas.drawCircle(point.getXY().x + porintRadio * 0.95f, point.getValue() == 0 ? point.getXY().y - porintRadio : point.getXY().y - porintRadio / 3, porintRadio, typeCirclPaint);
                } else {
                    canvas.drawCircle(point.getXY().x, point.getValue() == 0 ? point.getXY().y - porintRadio : point.getXY().y - porintRadio / 3, porintRadio, typeCirclPaint);
                }
                // A label at slot 0 is left-aligned so it starts at the point instead of being
                // centred across the clip edge. Every label sits porintRadio + basePadding above
                // the point.
                valuePaint.setTextAlign(point.getPositon() == 0 ? Paint.Align.LEFT : Paint.Align.CENTER);
                canvas.drawText(point.getValueStr(), point.getXY().x, point.getXY().y - porintRadio - basePadding, valuePaint);
            }
        }
    }

    /**
     * The outline runs forward along standard1 and back along standard3, so the closed path
     * encloses the band between them without crossing itself. Both lists are expected to cover the
     * same slots.
     */
    private void drawShader(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i < standard1.size(); i++) {
            PointUtil pointUtil = standard1.get(i);
            if (i == 0) {
                path.moveTo(pointUtil.getXY().x, pointUtil.getXY().y);
            } else {
                path.lineTo(pointUtil.getXY().x, pointUtil.getXY().y);
            }
        }
        for (int i = standard3.size() - 1; i >= 0; i--) {
            PointUtil pointUtil = standard3.get(i);
            path.lineTo(pointUtil.getXY().x, pointUtil.getXY().y);
        }
        path.close();
        shaderPaint.setShader(buildPaintColor());
        canvas.drawPath(path, shaderPaint);
    }

    /**
     * Records whether the current path has a start point yet. It is reset at the start of every
     * drawLine call.
     */
    private boolean isMoveTo;

    /**
     * For type 3, non-positive values are skipped: the first positive value starts the path and
     * later positives join it with lineTo, so the line bridges over gaps. Example: [0, 50, 0, 52]
     * gives moveTo at index 1 and lineTo at index 3. Types 1 and 2 connect every point.
     */
    private void drawLine(Canvas canvas, List<PointUtil> values, int type) {
        Path path = new Path();
        path.reset();
        isMoveTo = false;
        for (int i = 0; i < values.size(); i++) {
            PointUtil point = values.get(i);
            if (i == 0) {
                if (type == 3) {
                    if (point.getValue() > 0) {
                        isMoveTo = true;
                        path.moveTo(point.getXY().x, point.getXY().y);
                    }

                } else {
                    path.moveTo(point.getXY().x, point.getXY().y);
                }

            } else {
                if (type == 3) {
                    if (point.getValue() > 0) {
                        if (!isMoveTo) {
                            isMoveTo = true;
                            path.moveTo(point.getXY().x, point.getXY().y);
                        } else {
                            path.lineTo(point.getXY().x, point.getXY().y);
                        }
                    }
                } else {
                    path.lineTo(point.getXY().x, point.getXY().y);
                }
            }
        }
        canvas.drawPath(path, typeLinePaint);
    }

    /**
     * Both gradient stops are typeBgColor, so the band fill is one solid colour. The null
     * positions array spaces the stops evenly.
     */
    private LinearGradient buildPaintColor() {
        int[] paintColors = {typeBgColor, typeBgColor};
        return new LinearGradient(contentArea.left, contentArea.top, contentArea.left, contentArea.bottom, paintColors, null, Shader.TileMode.CLAMP);
    }

    /**
     * Measured in ondrawYArem and reused by ondrawXArem, which relies on onDraw drawing the y axis
     * first.
     */
    float textHeight;

    /**
     * Draws ySesiton + 1 labels and grid lines evenly spaced from minValue to maxValue, each
     * rounded by getOneFloat. Each baseline is moved down half a text height so the label centres
     * on its line. Example: range 40 to 80 with 8 intervals gives yPiece 5 and labels 40, 45, …,
     * 80.
     */
    private void ondrawYArem(Canvas canvas) {
        textHeight = Utili.getTextHeight(textPaint);
        float yPiece = (maxValue - this.minValue) / ySesiton;
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < ySesiton + 1; i++) {
            float value = DecimalFormatUtils.getOneFloat(this.minValue + i * yPiece);
            float yAxle = getYCalAxle(value) + textHeight / 2;
            if (i == 0 || i == ySesiton) {
                if (i == ySesiton) {
                    // Without a suggestion, the top label and line move one unit down (79 in the
                    // example) to free the top line for the "- -" placeholder.
                    if (suggestion == 0) {
                        float hide = DecimalFormatUtils.getOneFloat(this.minValue + i * yPiece - 1);
                        yAxle = getYCalAxle(hide) + textHeight / 2;
                        canvas.drawText(StandardUtil.getInstance(getContext()).getWeightExchangeValue(hide, "", (byte) 1), yArea.right - basePadding, yAxle, textPaint);
                        canvas.drawLine(yArea.right, yAxle - textHeight / 2, xArea.right, yAxle - textHeight / 2, graylinePaint);
                    } else {
                        canvas.drawText(StandardUtil.getInstance(getContext()).getWeightExchangeValue(value, "", (byte) 1), yArea.right - basePadding, yAxle, textPaint);
                        canvas.drawLine(yArea.right, yAxle - textHeight / 2, xArea.right, yAxle - textHeight / 2, graylinePaint);
                    }
                } else {
                    canvas.drawText(StandardUtil.getInstance(getContext()).getWeightExchangeValue(value, "", (byte) 1), yArea.right - basePadding, yAxle, textPaint);
                    canvas.drawLine(yArea.right, yAxle - textHeight / 2, xArea.right, yAxle - textHeight / 2, graylinePaint);
                }
            } else {
                canvas.drawText(StandardUtil.getInstance(getContext()).getWeightExchangeValue(value, "", (byte) 1), yArea.right - basePadding, yAxle, textPaint);
                canvas.drawLine(yArea.right, yAxle - textHeight / 2, xArea.right, yAxle - textHeight / 2, graylinePaint);
            }
        }
        // The shared grey paint is recoloured for the suggestion line. The grid stays grey on the
        // next frame only because ondrawXArem resets this colour.
        graylinePaint.setColor(typeColor);
        float yAxle;
        if (suggestion > 0) {
            yAxle = getYCalAxle(suggestion) + textHeight / 2;
            canvas.drawText(StandardUtil.getInstance(getContext()).getWeightExchangeValue(suggestion, "", (byte) 1), yArea.right - basePadding, yAxle, textPaint);
            canvas.drawLine(yArea.right, yAxle - textHeight / 2, xArea.right, yAxle - textHeight / 2, graylinePaint);
        } else {
            // Without a suggestion, the placeholder goes on the maxValue line.
            float legendValue = DecimalFormatUtils.getOneFloat(this.minValue + ySesiton * yPiece);
            yAxle = getYCalAxle(legendValue) + textHeight / 2;
            canvas.drawText("- -", yArea.right - basePadding, yAxle, textPaint);
            canvas.drawLine(yArea.right, yAxle - textHeight / 2, xArea.right, yAxle - textHeight / 2, graylinePaint);
        }
    }


    /**
     * 绘制X轴
     */
    private void ondrawXArem(Canvas canvas) {
        // Resets the colour and alignment that ondrawYArem changed on the shared paints.
        graylinePaint.setColor(Color.parseColor("#C8C8C8"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < standard1.size(); i++) {
            PointUtil point = standard1.get(i);
            if (i == 0){
                // The first label is pushed right by one text height so it stays inside the clip.
                canvas.drawText(point.getxText(), point.getXY().x + textHeight, xArea.top + basePadding+textHeight, textPaint);
            }else {
                canvas.drawText(point.getxText(), point.getXY().x,  xArea.top + basePadding+textHeight, textPaint);
            }
        }
    }


    /**
     * 计算区域
     */
    private void calcAreas(){
        // yArea is 6 paddings wide and spans from basePadding to mHeight - 4 * basePadding. xArea
        // fills that bottom strip right of yArea, ending one padding before the right edge.
        // Example: height 600 with 12 px padding gives yArea from y 12 to 552.
        yArea = new RectF(0,basePadding,basePadding*6,mHeight-basePadding*4);
        xArea = new RectF(yArea.right,yArea.bottom,mWidth-basePadding,mHeight);
        contentArea = new RectF(yArea.right,yArea.top,xArea.right,xArea.top);

    }

    /**
     * 计算Y轴
     */
    public float getYCalAxle(float value) {
        // A linear map: maxValue goes to basePadding (yArea.top) and minValue to yArea.bottom.
        // Out-of-range values fall outside the plot and are clipped. Example: range 40 to 80 with
        // height 540 puts 60 at 12 + 0.5 * 540 = 282.
        float per = (maxValue - value) / (maxValue - minValue);
        return basePadding + per * yArea.height();
    }

    /**
     * 计算X轴
     */
    public float getXCalAxle(int value) {
        // A slot index is multiplied by xArea.width() / xSesiton and offset by the y label column.
        float xPiece = xArea.width() / xSesiton;
        return yArea.right + value * xPiece;
    }


    //移动
    /**
     * 横向偏移量
     **/
    private float offsetX;

    /**
     * 上次触摸或滚动的x坐标
     **/
    private float lastX;

    /**
     * The Scroller drives flings, read back in computeScroll. The tracker exists only between
     * ACTION_DOWN and ACTION_UP.
     */
    private Scroller scroller;
    private int maxVelocity;
    private VelocityTracker velocityTracker;

    /**
     * The horizontal change since the previous move event.
     */
    float orientationX;

    /**
     * A plain paint whose shader is replaced on each drawShader call.
     */
    private Paint shaderPaint = new Paint();

    private float maxOffsetX;

    /**
     * The ACTION_DOWN time, used to tell a tap from a drag.
     */
    private long timelong;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no reference data the gesture is refused and any tracker is released.
        if (standard1 == null || standard1.isEmpty()) {
            recycleVelocityTracker();
            return false;
        }
        final int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A single-pointer down stops any fling, records the start x and opens a fresh
                // velocity tracker. Returning true keeps the rest of the gesture coming here.
                if (ev.getPointerCount() == 1) {
                    timelong = System.currentTimeMillis();
                    lastX = ev.getX();
                    scroller.abortAnimation();
                    initOrResetVelocityTracker();
                    velocityTracker.addMovement(ev);
                    super.onTouchEvent(ev);
                }                //记录按下时的x坐标
                return true;

            case MotionEvent.ACTION_MOVE:
                orientationX = (ev.getX() - lastX);
                lastX = ev.getX();
                // Moves under 1.5 px are dropped so a resting finger does not jitter the chart.
                orientationX = (Math.abs(orientationX) < 1.5 ? 0 : orientationX);//去除微小抖动
                onScrollX(orientationX);
                velocityTracker.addMovement(ev);
                break;

            case MotionEvent.ACTION_UP:
                velocityTracker.addMovement(ev);
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                int vX = (int) velocityTracker.getXVelocity();
                // Flings at half the tracked velocity with no x bounds, since onScrollX clamps
                // every step. The start x matches the last lastX, so computeScroll's deltas
                // continue from the drag.
                scroller.fling((int) ev.getX(), (int) ev.getY(), vX / 2, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                invalidate();
                velocityTracker.clear();
                recycleVelocityTracker();
                // Any gesture under 200 ms, including a quick swipe, counts as a tap.
                if (System.currentTimeMillis() - timelong < 200) {
                    //用以获取点击事件的 x和y坐标
                    Log.i("点击", "点击 X=== " + (ev.getX() - offsetX));
                    Log.i("点击", "点击 Y=== " + ev.getY());
                    // Subtracting offsetX turns the touch x into content coordinates. y needs no
                    // change because only x is translated.
                    int nextIndex = getIndex(ev.getX() - offsetX, ev.getY());
                    // A hit on the last reference slot is never reported.
                    if (nextIndex != -1 && nextIndex != standard1.size() - 1 && callBack != null) {
                        callBack.clickIndex(nextIndex);
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                break;

            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Each measured point is tested against a 40 px box around its pixel position. The first match
     * in list order returns its slot position, not its list index, and -1 means no hit.
     */
    public int getIndex(float x, float y) {
        for (int i = 0; i < points.size(); i++) {
            PointUtil point = points.get(i);
            if (Math.abs(x - point.getXY().x) < 40 && Math.abs(y - point.getXY().y) < 40) {
                return point.getPositon();
            }
        }
        return -1;
    }

    private TrendCallBack callBack;

    public void setCallBack(TrendCallBack callBack) {
        this.callBack = callBack;
    }

    public interface TrendCallBack {
        void clickIndex(int index);
    }

    /**
     * Clamps offsetX to [-maxOffsetX, 0] after each step, so drags and flings share the same
     * limits.
     */
    private void onScrollX(float x) {
        offsetX += x;
        if (offsetX > 0) offsetX = 0;
        else if (Math.abs(offsetX) > maxOffsetX) offsetX = -maxOffsetX;
        invalidate();
    }

    /**
     * Each fling frame scrolls by the change in the Scroller's x since lastX, the same delta
     * scheme that drags use.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            onScrollX(scroller.getCurrX() - lastX);
            lastX = scroller.getCurrX();   //保存最后一次滚动的坐标
            postInvalidate();
        }
    }

    /**
     * Reuses an existing tracker by clearing it rather than obtaining a new one.
     */
    private void initOrResetVelocityTracker() {
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    /**
     * The tracker is recycled and set to null, so the next gesture has to obtain a new one.
     */
    private void recycleVelocityTracker() {
        if (null != velocityTracker) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * While the chart can still scroll either way (offsetX strictly between -maxOffsetX and 0),
     * the parent is asked not to intercept so the drag stays here. At either end the parent may
     * take the gesture, and ACTION_UP always hands control back.
     */
    public View.OnTouchListener onTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_UP){
                getParent().requestDisallowInterceptTouchEvent(false);
            }else{
                if(maxOffsetX > 0 && (-offsetX) < maxOffsetX && offsetX < 0){
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }


            return false;
        }
    };

}
