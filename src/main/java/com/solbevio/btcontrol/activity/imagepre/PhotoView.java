package com.solbevio.btcontrol.activity.imagepre;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable picture view of the preview pages: the photo picker library's PhotoView (pinch and
 * double-tap zoom, drag, fling; a tap is a click) under the name the preview layout uses.
 */
public class PhotoView extends com.luck.picture.lib.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
