package com.solbevio.btcontrol.activity.imagepre;

/**
 * Factors compound: 1.1 followed by 1.1 gives a total scale of 1.21.
 */
public interface OnScaleChangedListener {
    /**
     * Callback for when the scale changes
     *
     * @param scaleFactor the factor by which the current scale is multiplied by
     * @param focusX      focal point X position
     * @param focusY      focal point Y position
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
