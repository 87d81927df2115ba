package com.solbevio.btcontrol.activity.imagepre;

import android.view.View;

/**
 * Counterpart of OnPhotoTapListener that takes a plain View instead of an ImageView.
 */
public interface OnViewTapListener {
    /**
     * A callback to receive where the user taps on a view.
     */
    void onViewTap(View view, float x, float y);
}
