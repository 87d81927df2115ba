package com.solbevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Body figure of the composition report. With data, the figure is coloured from the feet up in
 * three bands whose heights follow the three percentages given to setDatas (bone share, protein
 * rate, fat rate, each 0..100; together capped at the full height). Only the figure's own pixels
 * are coloured. Without data the plain figure is shown.
 */
public class ReportBodyImageView extends ImageView {

    private static final int[] BAND_COLORS = {0x998A9BB3, 0x992FC5A4, 0x99FFB74D};

    private final Paint mBandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mHasData;
    private final float[] mPercents = new float[3];

    public ReportBodyImageView(Context context) {
        this(context, null);
    }

    public ReportBodyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBandPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    public void setDatas(boolean hasData, float bonePercent, float proteinPercent, float fatPercent) {
        mHasData = hasData;
        mPercents[0] = clean(bonePercent);
        mPercents[1] = clean(proteinPercent);
        mPercents[2] = clean(fatPercent);
        invalidate();
    }

    private static float clean(float percent) {
        if (Float.isNaN(percent) || Float.isInfinite(percent)) {
            return 0f;
        }
        return Math.max(0f, Math.min(100f, percent));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mHasData || getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        float bottom = getHeight() - getPaddingBottom();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < mPercents.length; i++) {
            float bandHeight = height * mPercents[i] / 100f;
            float top = Math.max(getPaddingTop(), bottom - bandHeight);
            if (bandHeight > 0) {
                mBandPaint.setColor(BAND_COLORS[i]);
                canvas.drawRect(0, top, getWidth(), bottom, mBandPaint);
            }
            bottom = top;
        }
        canvas.restoreToCount(layer);
    }
}
