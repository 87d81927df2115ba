package com.solbevio.code.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * 颜色工具
 */
public class ColorUtils {

    /**
     * The color value of a color resource, for the context's theme.
     */
    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
