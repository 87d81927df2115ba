/*
 * Clips an ImageView's content to a rectangle whose four corners each have their own radius.
 * setCornerRadius passes the four values through ViewUtil.dip2px and redraws. onDraw traces the
 * outline anticlockwise from the middle of the top edge, adding a quarter arc for each corner with
 * a positive radius and a sharp corner otherwise, then clips the canvas before ImageView draws.
 * All radii start at 0, so until setCornerRadius is called the clip is the plain view rectangle.
 */
package com.solbevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solbevio.code.util.ViewUtil;

public class RoundCornerImageView extends ImageView {
    private float mLeftTopRadius;
    private float mRightTopRadius;
    private float mLeftBottomRadius;
    private float mRightBottomRadius;

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(float leftTopRadius, float rightTopRadius,
                                float leftBottomRadius,
                                float rightBottomRadius) {
        Context context = getContext();
        mLeftTopRadius = ViewUtil.dip2px(context, leftTopRadius);
        mRightTopRadius = ViewUtil.dip2px(context, rightTopRadius);
        mLeftBottomRadius = ViewUtil.dip2px(context, leftBottomRadius);
        mRightBottomRadius = ViewUtil.dip2px(context, rightBottomRadius);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();

        Path path = new Path();
        path.moveTo(width / 2, 0);

        if (mLeftTopRadius > 0) {
            path.lineTo(mLeftTopRadius, 0);
            // Negative sweeps turn anticlockwise: this arc runs from the top of its oval (-90) to
            // its left side (-180), ending on the left edge at y = radius.
            path.arcTo(new RectF(0, 0, mLeftTopRadius * 2, mLeftTopRadius * 2),
                    -90, -90);
        } else {
            path.lineTo(0, 0);
        }

        if (mLeftBottomRadius > 0) {
            path.lineTo(0, height - mLeftBottomRadius);
            // Runs from the left of the oval (-180) to its bottom (-270), so the path reaches the
            // bottom edge at x = radius.
            path.arcTo(new RectF(0, height - mLeftBottomRadius * 2,
                    mLeftBottomRadius * 2, height), -180, -90);
        } else {
            path.lineTo(0, height);
        }

        if (mRightBottomRadius > 0) {
            path.lineTo(width - mRightBottomRadius, height);
            // Runs from the bottom of the oval (-270, the same as 90) to its right side (0).
            path.arcTo(new RectF(width - mRightBottomRadius * 2,
                    height - mRightBottomRadius * 2, width, height),
                    -270, -90);
        } else {
            path.lineTo(width, height);
        }

        if (mRightTopRadius > 0) {
            path.lineTo(width, mRightTopRadius);
            // Runs from the right side of the oval (0) to its top (-90), ending on the top edge,
            // where close joins back to the start.
            path.arcTo(new RectF(width - mRightTopRadius * 2, 0, width,
                    mRightTopRadius * 2), 0, -90);
        } else {
            path.lineTo(width, 0);
        }

        path.close();
        // The clip is applied before super.onDraw so the drawable and anything else ImageView
        // paints in onDraw are cut to the path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
