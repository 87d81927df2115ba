/*
 * Plain mutable holder that carries, in one object, two text/unit pairs, the inputs for a
 * BarChartView bar chart (data points, x range, bar count, bar width, bar color, axis labels,
 * animation flag) and a list of sport records. Nothing is computed: each getter returns the stored
 * field and each setter overwrites it. The list setters keep the caller's list reference rather
 * than copying it, so later changes to that list show through the getters.
 */
package com.solbevio.wearable.model;

import com.solbevio.view.BarChartView;

import java.util.List;

public class SportAnalysisDataType1 {
    /**
     * Paired with topValueUnit, and topValue2/topValueUnit2 follow the same pattern. All four are
     * plain strings, so any number formatting must happen before they are set.
     */
    private String topValue;
    private String topValueUnit;
    private String topValue2;
    private String topValueUnit2;
    private List<BarChartView.DataPoint> dataPoints;
    /**
     * xMax and xMin default to 0f until set, and nothing here checks that xMin is below xMax.
     */
    private float xMax;
    private float xMin;
    private int maxBarCount;
    private float barWidth;
    /**
     * Stored as an int and handed back unchanged, with no conversion or validation here.
     */
    private int barColor;
    private List<String> xTexts;
    private boolean anim;
    private List<SportAnalysisRecordItem> sportRecords;

    public String getTopValue() {
        return topValue;
    }

    public void setTopValue(String topValue) {
        this.topValue = topValue;
    }

    public String getTopValueUnit() {
        return topValueUnit;
    }

    public void setTopValueUnit(String topValueUnit) {
        this.topValueUnit = topValueUnit;
    }

    public List<SportAnalysisRecordItem> getSportRecords() {
        return sportRecords;
    }

    public void setSportRecords(List<SportAnalysisRecordItem> sportRecords) {
        this.sportRecords = sportRecords;
    }

    public String getTopValue2() {
        return topValue2;
    }

    public void setTopValue2(String topValue2) {
        this.topValue2 = topValue2;
    }

    public String getTopValueUnit2() {
        return topValueUnit2;
    }

    public void setTopValueUnit2(String topValueUnit2) {
        this.topValueUnit2 = topValueUnit2;
    }

    public List<BarChartView.DataPoint> getDataPoints() {
        return dataPoints;
    }

    public void setDataPoints(List<BarChartView.DataPoint> dataPoints) {
        this.dataPoints = dataPoints;
    }

    public float getxMax() {
        return xMax;
    }

    public void setxMax(float xMax) {
        this.xMax = xMax;
    }

    public float getxMin() {
        return xMin;
    }

    public void setxMin(float xMin) {
        this.xMin = xMin;
    }

    public int getMaxBarCount() {
        return maxBarCount;
    }

    public void setMaxBarCount(int maxBarCount) {
        this.maxBarCount = maxBarCount;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public List<String> getxTexts() {
        return xTexts;
    }

    public void setxTexts(List<String> xTexts) {
        this.xTexts = xTexts;
    }

    public int getBarColor() {
        return barColor;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    public boolean isAnim() {
        return anim;
    }

    public void setAnim(boolean anim) {
        this.anim = anim;
    }
}
