/*
 * Draws the ImageView's own picture clipped to a circle centred in the padded area, then an
 * optional ring on top. Border colour and width live in fields that onDraw reads on every frame.
 * Each setter redraws only when the value actually changes.
 */
package com.solbevio.code.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：内容裁剪成圆形，可选描边
 */
public class CircleImageView extends ImageView {

    private int mBorderColor = Color.WHITE;
    private int mBorderWidth = 0;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == mBorderColor) {
            return;
        }
        mBorderColor = borderColor;
        invalidate();
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }

    /**
     * Border width in pixels; 0 draws no border.
     */
    public void setBorderWidth(int borderWidth) {
        if (borderWidth == mBorderWidth) {
            return;
        }
        // A negative width is stored as 0, so no border is drawn.
        mBorderWidth = Math.max(0, borderWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no room left inside the padding, the picture is drawn unclipped and no border is
        // drawn.
        if (width <= 0 || height <= 0) {
            super.onDraw(canvas);
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // The circle fits the shorter side, for example a 100 by 60 content area gives a radius of
        // 30.
        float radius = Math.min(width, height) / 2f;

        // The picture fills the circle inside the border.
        mClipPath.reset();
        // Example: a radius of 30 and a 4 pixel border clip the picture at 26.
        mClipPath.addCircle(cx, cy, radius - mBorderWidth, Path.Direction.CW);
        // The clip is saved and restored around the picture alone, so the border stroke is not cut
        // off by it.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);

        if (mBorderWidth > 0) {
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            // The stroke is centred on its path, so a path at radius minus half the width covers
            // exactly the ring between the clip edge and the outer edge. For example, a radius of
            // 30 and a width of 4 put the path at 28, and the stroke spans 26 to 30.
            canvas.drawCircle(cx, cy, radius - mBorderWidth / 2f, mBorderPaint);
        }
    }
}
