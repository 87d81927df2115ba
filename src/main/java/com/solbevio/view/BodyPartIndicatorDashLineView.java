/*
 * Draws a dashed two-segment leader line: a horizontal run from one corner of the padded area to a
 * bend at a set percentage of the content width, then a diagonal to the far corner. The body_part
 * attribute chooses the starting corner and direction, and horizontal_percent sets where the bend
 * falls. onDraw rebuilds the path from the current size on each pass through setupPath.
 */
package com.solbevio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.util.ViewUtil;

public class BodyPartIndicatorDashLineView extends View {
    private Paint mPaint;
    private int mColor;
    private float mWidth;
    /**
     * Stays 0 when built without attributes; 0 matches no case in setupPath, so the default
     * top-left to bottom-right shape is drawn. From XML the default is 1.
     */
    private int mPart = 0;
    private float mHorizontalPercent = 60;

    public BodyPartIndicatorDashLineView(Context context) {
        super(context);
        init();
    }

    public BodyPartIndicatorDashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BodyPartDashLine);
        mHorizontalPercent = array.getFloat(R.styleable.BodyPartDashLine_horizontal_percent, 60);
        mPart = array.getInt(R.styleable.BodyPartDashLine_body_part, 1);
        array.recycle();
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mWidth = ViewUtil.dip2px(getContext(), 1);
        mColor = 0xffe6e6e6;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();

        setupPath(path);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mColor);
        mPaint.setStrokeWidth(mWidth);
        float dashWidth = ViewUtil.dip2px(getContext(), 2);
        float dashHeight = ViewUtil.dip2px(getContext(), 2);
        // Dashes 2dp long with 2dp gaps.
        DashPathEffect mDashPathEffect = new DashPathEffect(new float[]{dashWidth, dashHeight}, 0);
        mPaint.setPathEffect(mDashPathEffect);

        canvas.drawPath(path, mPaint);
    }

    private void setupPath(Path path) {
        int width = getWidth();
        int height = getHeight();
        //默认从左上到右下的折线
        float startX = getPaddingStart(), startY = getPaddingTop() + mWidth / 2;
        float endX = width - getPaddingEnd(), endY = height - getPaddingBottom() - mWidth / 2;
        // E.g. 200px of content at 60 puts the bend 120px from the start.
        float midX = startX + (width - getPaddingEnd() - getPaddingStart()) * (mHorizontalPercent / 100f);
        switch (mPart) {
            // Case 1 ends at the start height, so both segments lie on one straight line along the
            // top; case 2 starts bottom-left and rises to top-right; cases 3 and 4 start at the
            // right and run left, then go down or up to the left corner.
            case 1:
                endY = startY;
                break;
            case 2:
                startY = height - getPaddingBottom() - mWidth / 2;
                endY = getPaddingTop() + mWidth / 2;
                break;
            case 3:
                startX = endX;
                midX = startX - (width - getPaddingEnd() - getPaddingStart()) * (mHorizontalPercent / 100f);
                endX = getPaddingStart();
                break;
            case 4:
                endY = startY;
                endX = startX;
                startX = width - getPaddingEnd();
                startY = height - getPaddingBottom() - mWidth / 2;
                midX = startX - (width - getPaddingEnd() - getPaddingStart()) * (mHorizontalPercent / 100f);
                break;
        }
        path.moveTo(startX, startY);
        path.lineTo(midX, startY);
        path.lineTo(endX, endY);
    }
}
