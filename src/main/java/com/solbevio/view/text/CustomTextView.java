/*
 * Makes a TextView whose XML constructor reads a size, a typeface code and text from the
 * CustomTextView styleable attributes, then applies them. The size is treated as a value for a
 * screen 1280 pixels tall: getFontSize scales it by the real screen height, and setTextSize(int)
 * applies the result in raw pixels. The typeface code is mapped onto font assets by
 * setTypeface(int). For Chinese locales the three sanfranciscotext getters return the system sans
 * serif instead of an asset. Only the two-argument constructor reads attributes; the other
 * constructors only store the context.
 */
package com.solbevio.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;

import com.solbevio.view.R;

import java.util.Locale;

public class CustomTextView extends TextView {

    /**
     * Kept for getFontSize and the typeface getters, which need resources, assets and the window
     * service after construction.
     */
    protected Context mContext;

    /**
     * These ints are the codes accepted by setTypeface(int) and by the customtTypeface attribute;
     * codes 0 through 8 all resolve to the same medium font.
     */
    public final static int EX = 0;

    public final static int HVCN = 1;

    public final static int LTEX = 2;

    public final static int LT = 3;

    public final static int CONDL = 4;

    public final static int CONDM = 5;

    public final static int PROL = 6;

    public final static int PROR = 7;

    public final static int MEDIUM = 8;

    public final static int REGULAR = 9;

    public final static int SEMIBOLD = 10;

    public final static int D_DIN_BOLD = 11;

    public final static int D_DIN_CONDENSED = 12;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomTextView);
        // Defaults to 35 when the attribute is absent; the value still goes through the height
        // scaling in setTextSize(int).
        setTextSize(typedArray.getInt(R.styleable.CustomTextView_customtTextSize, 35));
        // Defaults to LTEX, which falls into the medium-font group.
        setTypeface(typedArray.getInt(R.styleable.CustomTextView_customtTypeface, LTEX));
        setText(typedArray.getString(R.styleable.CustomTextView_localText));
        typedArray.recycle();
    }

    public CustomTextView(Context context) {
        super(context);
        mContext = context;
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Scales to pixels through getFontSize. For example, 35 on a screen 1920 pixels high gives 35
     * * 1920 / 1280 = 52.5, truncated to 52 px.
     */
    public void setTextSize(int textSize) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize(mContext, textSize));
    }

    public void setTypeface(int typeface) {
        // A code outside 0 to 12 matches no case, so the current typeface is left as it was.
        switch (typeface) {
            case EX:
            case HVCN:
            case LTEX:
            case LT:
            case CONDL:
            case CONDM:
            case PROL:
            case PROR:
            case MEDIUM:
                setTypeface(getSanfranciscotextMediumTypeface(mContext));
                break;
            case REGULAR:
                setTypeface(getSanfranciscotextRegularTypeface(mContext));
                break;
            case SEMIBOLD:
                setTypeface(getSanfranciscotextSemiboldTypeface(mContext));
                break;
            case D_DIN_BOLD:
                setTypeface(getD_DIN_Bold_Typeface(mContext));
                break;
            case D_DIN_CONDENSED:
                setTypeface(getD_DINCondensed_Typeface(mContext));
                break;
        }
    }

    /**
     * Compares language names rather than locale objects, so any region variant of Chinese
     * matches. Both names are rendered in the default locale's language.
     */
    private static boolean isChinese(Context context) {
        return context.getResources().getConfiguration().locale.getDisplayLanguage()
                .equals(Locale.CHINESE.getDisplayLanguage());
    }

    /**
     * Each call creates a new Typeface from the asset file; nothing is cached between calls.
     */
    public static Typeface getSanfranciscotextMediumTypeface(Context context) {
        if (!isChinese(context)) {
            return Typeface.createFromAsset(context.getAssets(),
                    "fonts/sanfranciscotext-medium-webfont.ttf");
        } else {
            return Typeface.SANS_SERIF;
        }
    }

    public static Typeface getSanfranciscotextRegularTypeface(Context context) {
        if (!isChinese(context)) {
            return Typeface.createFromAsset(context.getAssets(),
                    "fonts/sanfranciscotext-regular-webfont.ttf");
        } else {
            return Typeface.SANS_SERIF;
        }
    }

    public static Typeface getSanfranciscotextSemiboldTypeface(Context context) {
        if (!isChinese(context)) {
            return Typeface.createFromAsset(context.getAssets(),
                    "fonts/sanfranciscotext-semibold-webfont.ttf");
        } else {
            return Typeface.SANS_SERIF;
        }
    }

    /**
     * The D-DIN getters ignore the locale and always load from assets.
     */
    public static Typeface getD_DIN_Bold_Typeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(),
                "fonts/D-DIN-Bold.ttf");
    }

    public static Typeface getD_DINCondensed_Typeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(),
                "fonts/D-DINCondensed.ttf");
    }

    /**
     * Scales fontSize linearly by screen height over 1280 and drops any fraction with the int
     * cast. The variable named density holds heightPixels, not a density.
     */
    private int getFontSize(Context context, int fontSize) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        (wm.getDefaultDisplay()).getMetrics(dm);

        float density = dm.heightPixels;
        return (int) (fontSize * density / 1280);
    }
}
