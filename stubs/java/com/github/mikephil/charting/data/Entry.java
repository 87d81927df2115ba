/*
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls, plus what the chart needs to draw them.
 */
package com.github.mikephil.charting.data;

/** One value of a data set, at a position (index) on the x axis. */
public class Entry {
    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
