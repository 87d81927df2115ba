/*
 * Stand-in for the ViewfinderView of zxing-lite 2.x, which is absent from the served zxing-lite
 * 3.2.0: only what this app uses (a view in its scan layout and binding). A plain View that draws
 * nothing. It extends the view that the served BarcodeCameraScanActivity (the base of
 * CaptureActivity here) casts the found viewfinder to.
 */
package com.king.zxing;

import android.content.Context;
import android.util.AttributeSet;

public class ViewfinderView extends com.king.view.viewfinderview.ViewfinderView {

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
