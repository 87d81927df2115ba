/*
 * Builds the spinner in code instead of from a layout: a FrameLayout holds an indeterminate
 * ProgressBar, set in a transparent window with no title. The constructor is private, so the
 * null-checked factory is the only way to get an instance.
 */
package com.solbevio.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.solbevio.view.R;

/**
 * Small centred spinner shown while a request runs. getShowDialog only builds it; callers call
 * show() and dismiss() themselves. A tap outside does not close it; the back key does.
 */
public class LoadDialog extends Dialog {

    public static LoadDialog getShowDialog(Context context) {
        if (context == null) {
            // With no context there is no dialog, so callers must check for null before calling
            // show().
            return null;
        }
        return new LoadDialog(context);
    }

    private LoadDialog(Context context) {
        super(context, R.style.dialog_style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 48 dp to pixels. At density 2.0 the bar is 96 px square; the cast truncates
        // fractions.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        root.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
        setCanceledOnTouchOutside(false);
    }
}
