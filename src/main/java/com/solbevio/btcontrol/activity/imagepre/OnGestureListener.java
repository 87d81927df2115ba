/*
 * Receives drag, fling and scale gestures as plain coordinates, velocities and factors.
 */
package com.solbevio.btcontrol.activity.imagepre;

interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
