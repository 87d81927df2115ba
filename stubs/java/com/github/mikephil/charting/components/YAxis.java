/*
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls, plus what the chart needs to draw them.
 */
package com.github.mikephil.charting.components;

/**
 * A y axis. Its range follows the data (with 10% room above and below, or from zero when it starts
 * at zero) unless fixed with setAxisMinValue / setAxisMaxValue.
 */
public class YAxis {
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private boolean startAtZero = true;
    private boolean customMax;
    private boolean customMin;
    private float axisMax;
    private float axisMin;

    public void setAxisMaxValue(float max) {
        this.customMax = true;
        this.axisMax = max;
    }

    public void setAxisMinValue(float min) {
        this.customMin = true;
        this.axisMin = min;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** When on (the default), a range computed from non-negative data starts at zero. */
    public void setStartAtZero(boolean enabled) {
        this.startAtZero = enabled;
    }

    /** The axis range for data spanning dataMin..dataMax: {min, max}, with max > min. */
    public float[] computeRange(float dataMin, float dataMax) {
        float span = Math.abs(dataMax - dataMin);
        if (span == 0f) {
            span = Math.max(1f, Math.abs(dataMax));
        }
        float min = dataMin - span * 0.1f;
        float max = dataMax + span * 0.1f;
        if (startAtZero) {
            if (dataMin >= 0f) {
                min = 0f;
            } else if (dataMax <= 0f) {
                max = 0f;
            }
        }
        if (customMin) {
            min = axisMin;
        }
        if (customMax) {
            max = axisMax;
        }
        if (max <= min) {
            if (customMax && !customMin) {
                min = max - 1f;
            } else {
                max = min + 1f;
            }
        }
        return new float[]{min, max};
    }
}
