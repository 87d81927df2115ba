package com.solbevio.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.solbevio.view.R;

/**
 * Dialog anchored to the bottom of the screen (or to the gravity given to the constructor).
 * Subclasses build their content and hand it to one of the addView methods, which set it as the
 * content view and size the window. A bottom sheet (the default gravity) is also shown there:
 * several pickers are built by their callers without a show() call, so adding the content is what
 * makes them appear. A dialog built with another gravity (e.g. Gravity.CENTER) waits for show(),
 * as its callers build some of them ahead of time and show them later.
 */
public class BottomDialog extends Dialog {

    /** The context the dialog was built with, for subclasses inflating their content. */
    protected Context context;
    /** The listener that subclasses hand their clicks on to. */
    protected View.OnClickListener l;
    private final int gravity;

    public BottomDialog(Context context) {
        this(context, R.style.dialog_style, Gravity.BOTTOM);
    }

    public BottomDialog(Context context, int gravity) {
        this(context, R.style.dialog_style, gravity);
    }

    public BottomDialog(Context context, int themeResId, int gravity) {
        super(context, themeResId);
        this.context = context;
        this.gravity = gravity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
        }
    }

    private int screenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Applies gravity, size and offsets to the window, then shows a bottom sheet unless its
     * activity is already going away.
     */
    private void applyWindow(int windowGravity, int width, int height, int x, int y) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(windowGravity);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            lp.height = height;
            lp.x = x;
            lp.y = y;
            window.setAttributes(lp);
        }
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) != Gravity.BOTTOM) {
            return;
        }
        Context host = getContext();
        while (host instanceof android.content.ContextWrapper && !(host instanceof Activity)) {
            Context base = ((android.content.ContextWrapper) host).getBaseContext();
            if (base == host) {
                break;
            }
            host = base;
        }
        if (host instanceof Activity && (((Activity) host).isFinishing() || ((Activity) host).isDestroyed())) {
            return;
        }
        show();
    }

    /**
     * Full screen width, height wrapping the content.
     */
    public void setOnClickListener(View.OnClickListener l) {
        this.l = l;
    }

    public void addView(View view) {
        setContentView(view);
        applyWindow(gravity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);
    }

    /**
     * Keeps marginLeftDp and marginRightDp free on the two sides; the height wraps the content.
     */
    public void addView(View view, int marginLeftDp, int marginRightDp) {
        setContentView(view);
        int left = dp(marginLeftDp);
        int right = dp(marginRightDp);
        applyWindow(gravity, Math.max(0, screenWidth() - left - right), ViewGroup.LayoutParams.WRAP_CONTENT,
                (left - right) / 2, 0);
    }

    /**
     * Like addView(View, int, int) with a fixed window height in pixels.
     */
    public void addView(View view, int marginLeftDp, int marginRightDp, int height) {
        setContentView(view);
        int left = dp(marginLeftDp);
        int right = dp(marginRightDp);
        applyWindow(gravity, Math.max(0, screenWidth() - left - right), height, (left - right) / 2, 0);
    }

    /**
     * marginDp is kept free on the left and on the right; a maxHeightDp above 0 caps the content
     * height (longer content must scroll inside the view).
     */
    public void addView2(View view, int marginDp, int maxHeightDp) {
        final int maxHeight = maxHeightDp > 0 ? dp(maxHeightDp) : 0;
        if (maxHeight > 0) {
            FrameLayout container = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    int mode = MeasureSpec.getMode(heightMeasureSpec);
                    int size = MeasureSpec.getSize(heightMeasureSpec);
                    if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                    }
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            };
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            setContentView(container);
        } else {
            setContentView(view);
        }
        int width = Math.max(0, screenWidth() - 2 * dp(marginDp));
        applyWindow(gravity, width, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);
    }

    /**
     * Width is widthRatio of the screen width. A gravity of 0 keeps the constructor's gravity.
     */
    public void addView3(View view, int gravity, float widthRatio) {
        setContentView(view);
        int g = gravity != 0 ? gravity : this.gravity;
        applyWindow(g, (int) (screenWidth() * widthRatio), ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);
    }

    /**
     * A card that keeps horizontalMargin pixels free on both sides and sits verticalMargin pixels
     * away from the gravity edge. Calling it again replaces the content.
     */
    public void addView4(View view, int horizontalMargin, int verticalMargin) {
        setContentView(view);
        int width = Math.max(0, screenWidth() - 2 * horizontalMargin);
        applyWindow(gravity, width, ViewGroup.LayoutParams.WRAP_CONTENT, 0, verticalMargin);
    }

    /**
     * The content fills the whole screen.
     */
    public void addViewForFullScreen(View view) {
        setContentView(view);
        applyWindow(gravity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0);
    }
}
