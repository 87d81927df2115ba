package com.solbevio.btcontrol.activity.imagepre;

import android.widget.ImageView;

/**
 * Fires for taps that land outside the displayed photo, not on it.
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback to receive a notification when the outside photo view is tapped.
     */
    void onOutsidePhotoTap(ImageView imageView);

}
