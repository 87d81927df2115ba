/*
 * Screen and window helpers for activities and views: display size, status bar styling and
 * spacing, navigation bar padding, soft keyboard control and capturing views into bitmaps. Every
 * capture method ends in drawView, which creates a new ARGB_8888 bitmap, fills the background and
 * lets the view draw itself. Display size falls back to system resources when no context is given.
 */
package com.solbevio.code.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * 屏幕相关工具：尺寸、状态栏、截图、软键盘
 */
public class ScreenUtils {
    private static final String TAG = "ScreenUtils";

    // Shared time stamp for callers that debounce clicks themselves.
    public static long lastClickTime = 0;

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return ViewUtil.getStatusBarHeight(context);
    }

    /**
     * Lets the layout run under a status bar of the given color; the icons turn dark when the
     * color is light, so they stay readable.
     */
    public static void setScreenFullStyle(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep light
        // icons even on a light color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isLightColor(color)) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        // The status bar itself is transparent, so this decor background color is what shows
        // behind it.
        window.getDecorView().setBackgroundColor(color);
    }

    /**
     * Gives the placeholder view (or view stub) with that id the height of the status bar, so the
     * content of a full-screen layout starts below it.
     */
    public static void setupStatusBarStub(Activity activity, int stubId) {
        if (activity == null) {
            return;
        }
        View view = activity.findViewById(stubId);
        if (view instanceof ViewStub) {
            // An uninflated stub is inflated, and the resulting view is sized instead, because the
            // stub is replaced in the layout.
            view = ((ViewStub) view).inflate();
        }
        if (view == null) {
            return;
        }
        int height = getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        } else {
            // A view with no layout params cannot take a height this way, so the height is set as
            // its minimum height instead.
            view.setMinimumHeight(height);
        }
    }

    /**
     * Pads the view at the bottom by the navigation bar height (edge-to-edge layouts).
     */
    public static void fitSystemBottomBar(final View view) {
        if (view == null) {
            return;
        }
        // The original bottom padding is captured once, so repeated inset dispatches don't stack.
        // With 16 px padding and a 48 px bar, every dispatch sets 64 px, not 112.
        final int baseBottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), baseBottom + bars.bottom);
            return insets;
        });
        // Requests a new inset pass so the listener also runs for a view that already received its
        // insets.
        ViewCompat.requestApplyInsets(view);
    }

    public static void showSoftKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // The view takes focus first because showSoftInput targets the view that has input focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Without a focused view, the decor view still supplies the window token that
            // hideSoftInputFromWindow needs.
            view = activity.getWindow().getDecorView();
        }
        hideSoftKeyboard(view);
    }

    public static void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Draws the view as it is laid out, over a white background. Null if it has no size.
     */
    public static Bitmap getViewBitmap(View view) {
        return drawView(view, view == null ? 0 : view.getWidth(), view == null ? 0 : view.getHeight(), Color.WHITE);
    }

    /**
     * Draws the view as it is laid out, keeping transparent parts transparent.
     */
    public static Bitmap getViewBitmapWithNoBkColor(View view) {
        return drawView(view, view == null ? 0 : view.getWidth(), view == null ? 0 : view.getHeight(), Color.TRANSPARENT);
    }

    /**
     * Draws the whole content of a scroll container, including the parts scrolled out of sight.
     */
    public static Bitmap getScrollViewBitmap(ViewGroup scrollView) {
        if (scrollView == null) {
            return null;
        }
        int height = 0;
        // The content height is the sum of the children's heights. For example, one 4000 px child
        // inside an 800 px scroll view gives a 4000 px bitmap. With no children, or none laid out,
        // the visible height is used.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        if (height <= 0) {
            height = scrollView.getHeight();
        }
        return drawView(scrollView, scrollView.getWidth(), height, Color.WHITE);
    }

    public static Bitmap oneKeyShoot(ViewGroup scrollView) {
        return getScrollViewBitmap(scrollView);
    }

    /**
     * Captures the activity's window content.
     */
    public static Bitmap oneKeyShoot(Activity activity) {
        if (activity == null) {
            return null;
        }
        return getViewBitmap(activity.getWindow().getDecorView());
    }

    /**
     * Writes the bitmap as PNG into FileUtil.PATH_PHOTO_SHARE under fileName.
     */
    public static boolean storeShotToFile(Bitmap bitmap, String fileName) {
        return FileUtil.storeShotToFile(bitmap, fileName);
    }

    private static Bitmap drawView(View view, int width, int height, int bkColor) {
        if (view == null || width <= 0 || height <= 0) {
            return null;
        }
        try {
            // ARGB_8888 takes 4 bytes per pixel, so a 1080x5000 capture needs about 21.6 MB.
            // Running out of memory is caught below and yields null.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A view background is drawn first. Otherwise a non-transparent bkColor fills the
            // bitmap, which is how getViewBitmap gets white behind transparent parts.
            Drawable background = view.getBackground();
            if (background != null) {
                background.draw(canvas);
            } else if (bkColor != Color.TRANSPARENT) {
                canvas.drawColor(bkColor);
            }
            view.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            LogUtil.e(TAG, "drawView: " + e.getMessage());
            return null;
        }
    }

    private static boolean isLightColor(int color) {
        // Weighted brightness from 0 to 1: white gives 1.0 and counts as light, pure red gives
        // 0.299 and counts as dark. Any color under half opacity is also treated as light.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return Color.alpha(color) < 128 || luminance > 0.5;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        if (context != null) {
            return context.getResources().getDisplayMetrics();
        }
        // Without a context, the system-wide resources supply the display metrics.
        return android.content.res.Resources.getSystem().getDisplayMetrics();
    }
}
