package com.solbevio.view.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * Size helpers for the hand-drawn charts.
 */
public class Utili {

    /**
     * dp to pixels with the system display density (no Context needed), rounded.
     */
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A size in sp converted to pixels for the given context, e.g. for Paint.setTextSize.
     */
    public static float size2sp(float size, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Height of one line of text drawn with the paint (descent minus ascent).
     */
    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }
}
