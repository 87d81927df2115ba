package com.solbevio.btcontrol.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.solbevio.view.CropImageView;

/**
 * Clip view of ClipImageActivity: the cropper of com.solbevio.view.CropImageView with a frame
 * whose width:height is set with setAspect (square by default) and which is drawn as a circle when
 * setCircle(true). clip() returns the part inside the frame at the picture's own resolution.
 */
public class ClipImageView extends CropImageView {

    public ClipImageView(Context context) {
        super(context);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspect(int aspectX, int aspectY) {
        setFrameAspect(aspectX, aspectY);
    }

    public void setCircle(boolean circle) {
        setFrameCircle(circle);
    }

    public Bitmap clip() {
        return getCroppedImage();
    }
}
