/*
 * Stand-in for the ViewfinderView library (com.github.jenly1314:viewfinderview), which no registry
 * serves: the served zxing-lite 3.2.0 only finds this view by id and casts it, and its
 * zxl_camera_scan layout inflates it. A plain View that draws nothing.
 */
package com.king.view.viewfinderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
