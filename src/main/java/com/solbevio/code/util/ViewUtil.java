package com.solbevio.code.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solbevio.code.MyAplication;

/**
 * View 相关工具：尺寸换算、背景着色、文字处理
 */
public class ViewUtil {

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = getDisplayResources(context).getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dip2px for a whole number of dp (Kotlin callers pass Int values).
     */
    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    /**
     * Same as dip2px(Context, float) with the application context.
     */
    public static int dip2px(float dpValue) {
        return dip2px(MyAplication.context, dpValue);
    }

    /**
     * sp to px, rounded to the nearest pixel; follows the user's font scale.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = getDisplayResources(context).getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = getDisplayResources(context);
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return res.getDimensionPixelSize(resourceId);
        }
        // No system dimension: the usual 24dp.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, res.getDisplayMetrics());
    }

    /**
     * Fills the view's background shape with color; a background that is not a shape is replaced
     * by a plain shape of that color.
     */
    public static void setBkDBColor(View view, int color) {
        if (view == null) {
            return;
        }
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable drawable = (GradientDrawable) background.mutate();
            drawable.setColor(color);
            view.setBackground(drawable);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background.mutate()).setColor(color);
        } else if (background != null) {
            Drawable drawable = background.mutate();
            drawable.setTint(color);
            view.setBackground(drawable);
        } else {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            view.setBackground(drawable);
        }
    }

    /**
     * Gives the view's background shape a stroke of the given color and width (px).
     */
    public static void setBkDBorder(View view, int color, int width) {
        if (view == null) {
            return;
        }
        Drawable background = view.getBackground();
        GradientDrawable drawable;
        if (background instanceof GradientDrawable) {
            drawable = (GradientDrawable) background.mutate();
        } else {
            drawable = new GradientDrawable();
        }
        drawable.setStroke(width, color);
        view.setBackground(drawable);
    }

    /**
     * Fills the view's background shape with a gradient of the given colors.
     */
    public static void setBkDGradientColors(View view, int[] colors) {
        if (view == null || colors == null) {
            return;
        }
        Drawable background = view.getBackground();
        GradientDrawable drawable;
        if (background instanceof GradientDrawable) {
            drawable = (GradientDrawable) background.mutate();
        } else {
            drawable = new GradientDrawable();
        }
        setDrawableGradientColors(drawable, colors);
        view.setBackground(drawable);
    }

    public static void setDrawableColor(Drawable drawable, int color) {
        if (drawable == null) {
            return;
        }
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(color);
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(color);
        } else {
            drawable.setTint(color);
        }
    }

    public static void setDrawableBorder(Drawable drawable, int color, int width) {
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setStroke(width, color);
        }
    }

    public static void setDrawableGradientColors(Drawable drawable, int[] colors) {
        if (!(drawable instanceof GradientDrawable) || colors == null) {
            return;
        }
        GradientDrawable gradientDrawable = (GradientDrawable) drawable;
        if (colors.length == 1) {
            // A gradient needs two colors; one color is a plain fill.
            gradientDrawable.setColor(colors[0]);
        } else {
            gradientDrawable.setColors(colors);
        }
    }

    /**
     * Tints the view's background with a color resource.
     */
    public static void changeDrawableColor(View view, int colorResId) {
        if (view == null) {
            return;
        }
        setBkDBColor(view, ContextCompat.getColor(view.getContext(), colorResId));
    }

    /**
     * Tints the view's background with a color value (ARGB).
     */
    public static void changeDrawableColor1(View view, int color) {
        setBkDBColor(view, color);
    }

    /**
     * Sets the alpha (0-255) of the text view's background and compound drawables.
     */
    public static void changeDrawableAlpha(TextView textView, int alpha) {
        if (textView == null) {
            return;
        }
        Drawable background = textView.getBackground();
        if (background != null) {
            background.mutate().setAlpha(alpha);
        }
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.mutate().setAlpha(alpha);
            }
        }
    }

    /**
     * Puts a drawable on one side of the text view: 0 left, 1 top, 2 right, 3 bottom.
     */
    public static void setViewDrawable(Context context, TextView textView, int resId, int position) {
        if (context == null || textView == null) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        switch (position) {
            case 0:
                textView.setCompoundDrawables(drawable, null, null, null);
                break;
            case 1:
                textView.setCompoundDrawables(null, drawable, null, null);
                break;
            case 2:
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
            default:
                textView.setCompoundDrawables(null, null, null, drawable);
                break;
        }
    }

    /**
     * Keeps only the number part of a value-with-unit text (digits, '.', ':'), so "10:5.3st:lb"
     * becomes "10:5.3:" and "63.5kg" becomes "63.5".
     */
    public static String canleStr(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if ((c >= '0' && c <= '9') || c == '.' || c == ':') {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Right-to-left variant of canleStr: Arabic-Indic digits and separators are turned into ASCII
     * first, and separators left over at either end by the unit text are dropped.
     */
    public static String canleArStr(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder ascii = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '\u0660' && c <= '\u0669') {
                c = (char) ('0' + (c - '\u0660'));
            } else if (c >= '\u06F0' && c <= '\u06F9') {
                c = (char) ('0' + (c - '\u06F0'));
            } else if (c == '\u066B') {
                c = '.';
            }
            ascii.append(c);
        }
        String result = canleStr(ascii.toString());
        int start = 0;
        int end = result.length();
        while (start < end && (result.charAt(start) == ':' || result.charAt(start) == '.')) {
            start++;
        }
        while (end > start && (result.charAt(end - 1) == ':' || result.charAt(end - 1) == '.')) {
            end--;
        }
        return result.substring(start, end);
    }

    private static Resources getDisplayResources(Context context) {
        if (context != null) {
            return context.getResources();
        }
        return Resources.getSystem();
    }
}
