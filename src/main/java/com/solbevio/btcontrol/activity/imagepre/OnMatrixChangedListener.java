package com.solbevio.btcontrol.activity.imagepre;

import android.graphics.RectF;

/**
 * Implemented by code that tracks where the displayed drawable currently sits.
 */
public interface OnMatrixChangedListener {

    /**
     * Callback for when the Matrix displaying the Drawable has changed.
     * @param rect - Rectangle displaying the updated Matrix being used
     */
    void onMatrixChanged(RectF rect);

}
