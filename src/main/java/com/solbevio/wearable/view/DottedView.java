/*
 * Draws one grey dashed horizontal line across the full width of the view, vertically centred.
 */
package com.solbevio.wearable.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class DottedView extends View {
    private Paint mPaint;


    public DottedView(Context context) {
        super(context);
        init();
    }

    public DottedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DottedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.rgb(180,180,180));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(5);
        // Dashes and gaps are each 10 px long, starting with a dash at the left edge.
        mPaint.setPathEffect(new DashPathEffect(new float[]{10,10},0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        // Integer half-height puts the line on row 5 for an 11 px tall view, with the 5 px stroke
        // centred on that row.
        path.moveTo(0,getHeight()/2);
        path.lineTo(getWidth(),getHeight()/2);
        canvas.drawPath(path,mPaint);
    }
}
