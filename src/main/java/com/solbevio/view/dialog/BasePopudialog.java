package com.solbevio.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow base of the picker sheets. Subclasses set the content, size and animation and show
 * it with showAtLocation. It takes focus, so the back key closes it, and by default a tap
 * outside closes it too. The click listener l is only stored; subclasses decide when to call it.
 */
public class BasePopudialog extends PopupWindow {

    protected Context mContext;
    protected View.OnClickListener l;

    public BasePopudialog(Context context) {
        super(context);
        this.mContext = context;
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is needed for outside taps and the back key to reach the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnClickListener(View.OnClickListener l) {
        this.l = l;
    }

    /**
     * Whether a tap outside the content closes the window. Sheets that fill the screen pass false
     * and handle taps on their empty area themselves.
     */
    public void setOutsideTouchables(boolean touchable) {
        setOutsideTouchable(touchable);
    }
}
