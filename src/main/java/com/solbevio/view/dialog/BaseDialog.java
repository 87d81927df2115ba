package com.solbevio.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.solbevio.view.R;

/**
 * Holder of a centred Dialog. Subclasses put their content into the public dialog field
 * (addContentView with their own size, or addView) and show it with showDialog. The click
 * listener l is only stored; subclasses decide when it is called.
 */
public class BaseDialog {

    public Dialog dialog;
    protected Context context;
    protected View.OnClickListener l;

    public BaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Sets the content; the window is 85% of the screen width and wraps the content height.
     */
    public void addView(View view) {
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public void setOnClickListener(View.OnClickListener l) {
        this.l = l;
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
