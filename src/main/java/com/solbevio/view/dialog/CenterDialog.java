/*
 * Base dialog that is centered in its window and shown as soon as it is constructed. The addView
 * overloads set the content view to the full screen pixel width. Optional left and right margins
 * are given in dp and converted with dip2px. The optional height is passed through unconverted.
 * The stored click listener l is only kept here, for subclasses to call.
 */
package com.solbevio.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.R;

public class CenterDialog extends AlertDialog {

    protected Context context;
    protected View.OnClickListener l;

    public CenterDialog(Context context) {
        super(context, R.style.dialog_style);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        // Showing happens inside the constructor, so a subclass sets its content after the dialog
        // is already visible.
        show();
    }

    /**
     * The width comes from the default display's current metrics, so the view spans the full
     * screen width in pixels.
     */
    public void addView(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        d.getMetrics(dm);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dm.widthPixels, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(view, layoutParams);
    }

    public void addView(View view, int margin_left, int margin_right) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        d.getMetrics(dm);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dm.widthPixels, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ViewUtil.dip2px(context, margin_left);
        layoutParams.rightMargin = ViewUtil.dip2px(context, margin_right);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(view, layoutParams);
    }

    /**
     * Unlike the margins, height goes straight into LayoutParams. It is taken as pixels or a
     * LayoutParams constant, not as dp.
     */
    public void addView(View view, int margin_left, int margin_right, int height) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        d.getMetrics(dm);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dm.widthPixels, height);
        layoutParams.leftMargin = ViewUtil.dip2px(context, margin_left);
        layoutParams.rightMargin = ViewUtil.dip2px(context, margin_right);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(view, layoutParams);
    }

    public void setOnClickListener(View.OnClickListener l) {
        this.l = l;
    }
}
