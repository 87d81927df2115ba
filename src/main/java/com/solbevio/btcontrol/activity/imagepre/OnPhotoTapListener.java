package com.solbevio.btcontrol.activity.imagepre;

import android.widget.ImageView;

/**
 * Implemented by code that reacts to taps landing on the photo itself.
 */
public interface OnPhotoTapListener {

    /**
     * A callback to receive a notification when the user taps on a photo view.
     */
    void onPhotoTap(ImageView view, float x, float y);

}
