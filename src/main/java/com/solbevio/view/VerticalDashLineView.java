/*
 * Draws one vertical dashed line, centred across the padded width and running from the top padding
 * edge to the bottom padding edge. Both constructors call init, which sets a 1dp stroke width and
 * a light grey default colour. onDraw rebuilds the path and dash effect on every pass, and
 * setColor changes the colour used by the next draw.
 */
package com.solbevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.util.ViewUtil;

public class VerticalDashLineView extends View {
    private Paint mPaint;
    private float mWidth;
    private int mColor;

    public VerticalDashLineView(Context context) {
        super(context);
        init();
    }

    private void init() {
        //构建画笔
        mPaint = new Paint();
        //设置抗锯齿
        mPaint.setAntiAlias(true);
        //设置默认线宽
        mWidth = ViewUtil.dip2px(getContext(), 1);
        //默认颜色
        mColor = 0xffe6e6e6;
    }

    public VerticalDashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //获得宽
        int width = getWidth() - getPaddingStart() - getPaddingEnd();
        //获取高度
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        //开始和结束X坐标
        float x = getPaddingLeft() + (float) width / 2;
        //设置画笔样式为空心
        mPaint.setStyle(Paint.Style.STROKE);

        mPaint.setColor(mColor);
        //设置画笔线宽
        mPaint.setStrokeWidth(mWidth);
        //构建路径
        Path myPath = new Path();
        //将实线加入路径
        myPath.moveTo(x, getPaddingTop());
        myPath.lineTo(x, getPaddingTop() + height);
        //虚线属性
        float lineLength = ViewUtil.dip2px(getContext(), 2);
        float spaceLength = ViewUtil.dip2px(getContext(), 2);
        // The dash pattern alternates 2dp drawn and 2dp blank with zero phase, so the line starts
        // with a dash at the top padding edge.
        DashPathEffect effects = new DashPathEffect(new float[]{lineLength, spaceLength}, 0.0F);
        mPaint.setPathEffect(effects);
        canvas.drawPath(myPath, mPaint);
    }

    /**
     * Stores the colour that onDraw reads, and invalidates so the line is redrawn with it.
     */
    public void setColor(int color) {
        this.mColor = color;
        invalidate();
    }
}
