/*
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls, plus what the chart needs to draw them.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A line of entries and how it is drawn. Sizes and widths are in dp. */
public class LineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = 0xFF8CEAFF;
    private int circleColor = 0xFF8CEAFF;
    private int circleColorHole = 0xFFFFFFFF;
    private float circleSize = 4f;
    private float lineWidth = 1f;
    private boolean drawCubic;
    private boolean drawValues = true;

    public LineDataSet(List<Entry> yVals, String label) {
        this.entries = yVals != null ? new ArrayList<>(yVals) : new ArrayList<Entry>();
        this.label = label;
    }

    public List<Entry> getYVals() {
        return Collections.unmodifiableList(entries);
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    /** The colour of the hole in the middle of each circle. */
    public void setCircleColorHole(int color) {
        this.circleColorHole = color;
    }

    public int getCircleHoleColor() {
        return circleColorHole;
    }

    /** The circle radius in dp; 0 draws no circles. */
    public void setCircleSize(float size) {
        this.circleSize = Math.max(0f, size);
    }

    public float getCircleSize() {
        return circleSize;
    }

    /** The line width in dp; 0 draws no line. */
    public void setLineWidth(float width) {
        this.lineWidth = Math.max(0f, width);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Draws the line as a smooth curve through the entries instead of straight segments. */
    public void setDrawCubic(boolean enabled) {
        this.drawCubic = enabled;
    }

    public boolean isDrawCubicEnabled() {
        return drawCubic;
    }

    /** Draws each entry's value as text above it. */
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
