/*
 * A mutable bundle of display values for one analysis item backed by a two-value bar chart. It
 * holds a headline value with unit and time text, four bottom values, four matching label strings,
 * TwoValueBarChartView points, axis texts, x range, bar width, bar count, colour and an animation
 * flag. It has no logic. Lists are stored and returned by reference, so the caller and this object
 * share them.
 */
package com.solbevio.wearable.model;

import com.solbevio.view.TwoValueBarChartView;

import java.util.List;

public class ItemAnalysisDataType2 {

    /**
     * All strings stay null until set.
     */
    private String topValue, topValueUnit, topValueTimsStamp, bottomValue1, bottomValue2, bottomValue3, bottomValue4;

    /**
     * Because the field names start with get, the accessors read getGetBottomValueLabelN.
     */
    private String getBottomValueLabel1, getBottomValueLabel2, getBottomValueLabel3, getBottomValueLabel4;
    /**
     * The element type differs from ItemAnalysisDataType1, so the two bundles are not
     * interchangeable for the same chart.
     */
    private List<TwoValueBarChartView.DataPoint> dataPoints;
    private List<String> xTexts;
    /**
     * The floats and ints default to 0, and anim to false, if never set.
     */
    private float xMax, xMin, barWidth;
    private int maxBarCount, barColor;
    private boolean anim;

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

    public String getTopValueTimsStamp() {
        return topValueTimsStamp;
    }

    public void setTopValueTimsStamp(String topValueTimsStamp) {
        this.topValueTimsStamp = topValueTimsStamp;
    }

    public String getBottomValue1() {
        return bottomValue1;
    }

    public void setBottomValue1(String bottomValue1) {
        this.bottomValue1 = bottomValue1;
    }

    /**
     * This doubled accessor name follows from the field name.
     */
    public String getGetBottomValueLabel1() {
        return getBottomValueLabel1;
    }

    public void setGetBottomValueLabel1(String getBottomValueLabel1) {
        this.getBottomValueLabel1 = getBottomValueLabel1;
    }

    public String getBottomValue2() {
        return bottomValue2;
    }

    public void setBottomValue2(String bottomValue2) {
        this.bottomValue2 = bottomValue2;
    }

    public String getGetBottomValueLabel2() {
        return getBottomValueLabel2;
    }

    public void setGetBottomValueLabel2(String getBottomValueLabel2) {
        this.getBottomValueLabel2 = getBottomValueLabel2;
    }

    public String getBottomValue3() {
        return bottomValue3;
    }

    public void setBottomValue3(String bottomValue3) {
        this.bottomValue3 = bottomValue3;
    }

    public String getGetBottomValueLabel3() {
        return getBottomValueLabel3;
    }

    public void setGetBottomValueLabel3(String getBottomValueLabel3) {
        this.getBottomValueLabel3 = getBottomValueLabel3;
    }

    public String getBottomValue4() {
        return bottomValue4;
    }

    public void setBottomValue4(String bottomValue4) {
        this.bottomValue4 = bottomValue4;
    }

    public String getGetBottomValueLabel4() {
        return getBottomValueLabel4;
    }

    public void setGetBottomValueLabel4(String getBottomValueLabel4) {
        this.getBottomValueLabel4 = getBottomValueLabel4;
    }

    public List<TwoValueBarChartView.DataPoint> getDataPoints() {
        return dataPoints;
    }

    public void setDataPoints(List<TwoValueBarChartView.DataPoint> dataPoints) {
        this.dataPoints = dataPoints;
    }

    /**
     * The lower-case x after get mirrors the field name xMax.
     */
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

    /**
     * Hands back the stored list itself, so edits through it change this object.
     */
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
