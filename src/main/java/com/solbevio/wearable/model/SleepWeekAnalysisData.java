/*
 * A mutable bundle for a weekly sleep bar chart. It holds a headline value and time text,
 * SleepBarChartView points, axis texts, x range, bar width, bar count, per-stage colours and an
 * animation flag. It has no logic. Lists and the colour array are stored and returned by
 * reference.
 */
package com.solbevio.wearable.model;

import com.solbevio.view.SleepBarChartView;

import java.util.List;

public class SleepWeekAnalysisData {
    private String topValue;

    /**
     * Stored as given; changes the caller makes to the list show through getDataPoints.
     */
    private List<SleepBarChartView.DataPoint> dataPoints;
    private String topTime;
    private List<String> xTexts;
    /**
     * These default to 0 until set.
     */
    private float xMax, xMin, barWidth;
    private int maxBarCount;
    /**
     * Defaults to the SleepQuality colours in the order DEEP, LIGHT, AWAKE, so index 0 is deep
     * sleep, 1 is light and 2 is awake. The array itself is returned by getBarColor, so writing
     * into it changes this object. setBarColor replaces the whole array and does not check its
     * length.
     */
    private int[] barColor = new int[]{SleepQuality.getColor(SleepQuality.DEEP), SleepQuality.getColor(SleepQuality.LIGHT), SleepQuality.getColor(SleepQuality.AWAKE)};
    private boolean anim;

    public String getTopValue() {
        return topValue;
    }

    public void setTopValue(String topValue) {
        this.topValue = topValue;
    }

    /**
     * The lower-case x follows the field name, giving getxMax and setxMax.
     */
    public float getxMax() {
        return xMax;
    }

    public void setxMax(float xMax) {
        this.xMax = xMax;
    }

    public List<SleepBarChartView.DataPoint> getDataPoints() {
        return dataPoints;
    }

    public void setDataPoints(List<SleepBarChartView.DataPoint> dataPoints) {
        this.dataPoints = dataPoints;
    }

    public String getTopTime() {
        return topTime;
    }

    public void setTopTime(String topTime) {
        this.topTime = topTime;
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

    public int[] getBarColor() {
        return barColor;
    }

    public void setBarColor(int[] barColor) {
        this.barColor = barColor;
    }

    public boolean isAnim() {
        return anim;
    }

    public void setAnim(boolean anim) {
        this.anim = anim;
    }
}
