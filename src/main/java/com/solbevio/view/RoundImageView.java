/*
 * Clips an ImageView's drawing to a rounded rectangle covering the whole view, with one radius for
 * all corners that starts at ViewUtil.dip2px(24) and is replaced by setRadius, which redraws.
 */
package com.solbevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solbevio.code.util.ViewUtil;

public class RoundImageView extends ImageView {

    private float mRoundRadius;

    public RoundImageView(Context context) {
        super(context);
        initValue();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initValue();
    }

    private void initValue() {
        mRoundRadius = ViewUtil.dip2px(getContext(), 24);
    }

    public void setRadius(float radiusInDp) {
        mRoundRadius = ViewUtil.dip2px(getContext(), radiusInDp);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the full view bounds and ignores padding; the path is rebuilt every frame, so size
        // changes need no extra handling.
        RectF roundRect = new RectF(0, 0, getWidth(), getHeight());
        Path path = new Path();
        path.addRoundRect(roundRect, mRoundRadius, mRoundRadius,
                Path.Direction.CW);
        // Clipping before super.onDraw limits the image drawing to the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
