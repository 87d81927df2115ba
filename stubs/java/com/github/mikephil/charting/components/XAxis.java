/*
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls, plus what the chart needs to draw them.
 */
package com.github.mikephil.charting.components;

/** The x axis: its labels come from the chart data's x values. Text size is in dp. */
public class XAxis {
    /** Where the labels are drawn. */
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private XAxisPosition position = XAxisPosition.TOP;
    private int textColor = 0xFF000000;
    private float textSize = 10f;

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

    public void setPosition(XAxisPosition position) {
        if (position != null) {
            this.position = position;
        }
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** The label text size in dp, kept within 6..24. */
    public void setTextSize(float size) {
        this.textSize = Math.max(6f, Math.min(24f, size));
    }

    public float getTextSize() {
        return textSize;
    }
}
