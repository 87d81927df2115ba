/*
 * Mutable holder that is filled field by field through setters and read by the day view. There is
 * no constructor taking values, so each String getter and the list getter return null, and getxMax
 * returns 0, until the matching setter has run.
 */
package com.solbevio.wearable.model;

import com.solbevio.view.SleepQualityChartView;

import java.util.List;

/**
 * One day of sleep for the day view: start and end labels, the top label and value, the chart
 * segments and the chart's x span (seconds).
 */
public class SleepDayAnalysisData {

    private String startTime;
    private String endTime;
    private String topLabel;
    private String topValue;
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show up here.
     */
    private List<SleepQualityChartView.DataPoint> mDataPoints;
    /**
     * Upper bound of the chart's x axis; nothing ties it to the points in mDataPoints.
     */
    private float xMax;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTopLabel() {
        return topLabel;
    }

    public void setTopLabel(String topLabel) {
        this.topLabel = topLabel;
    }

    public String getTopValue() {
        return topValue;
    }

    public void setTopValue(String topValue) {
        this.topValue = topValue;
    }

    /**
     * The accessor names keep the field's m prefix and lower-case x, and callers use these exact
     * names.
     */
    public List<SleepQualityChartView.DataPoint> getmDataPoints() {
        return mDataPoints;
    }

    public void setmDataPoints(List<SleepQualityChartView.DataPoint> mDataPoints) {
        this.mDataPoints = mDataPoints;
    }

    public float getxMax() {
        return xMax;
    }

    public void setxMax(float xMax) {
        this.xMax = xMax;
    }
}
