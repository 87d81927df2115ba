/*
 * Line chart of per-item values built on MPAndroidChart's LineChart. The two-argument constructor
 * styles axes, legend and touch; setItemData loads values, fits the left axis to the positive ones
 * and animates the redraw. setLastItemData computes statistics for a separate array, read back
 * through getLasAverage, getLastYMMax and getLastYMMin, and does not touch the drawn data.
 * Non-positive values count as missing in both: they stay out of the line and out of every min,
 * max and average.
 */
package com.solbevio.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

/**
 * item values chart
 *
 */
public class CustomBarChart extends LineChart {

    protected String[] mMonths = new String[]{ // month names
            "Jan", "Feb", "Mar",
            "Apr", "May", "Jun",
            "Jul", "Aug", "Sep",
            "Okt", "Nov", "Dec"
    };

    /**
     * Results of setLastItemData only; they are independent of the chart data behind getAverage,
     * getYMMax and getYMMin.
     */
    private float lasAverage;
    private float lastYMMax;
    private float lastYMMin;

    private String[] mWeeks;

    /**
     * Set by setItemData: how many values were positive, out of how many values in total.
     */
    private int validCount;
    private int count;

    public CustomBarChart(Context context) {
        super(context);
    }

    /**
     * Only this constructor runs initChart; the other two keep the library's default styling.
     */
    public CustomBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChart(context);
    }

    public CustomBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initChart(Context context) {
        setPinchZoom(false);
        setDrawGridBackground(false);
        setDescription("");
        setDrawBorders(false);

        setTouchEnabled(true);
        setDragEnabled(true);
        // General scaling is off but X-only scaling is turned back on, so users can zoom
        // horizontally only.
        setScaleEnabled(false);
        setScaleXEnabled(true);

        XAxis xAxis = getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setTextSize(getFontSize(context, 8));

        YAxis leftAxis = getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        // The left axis does not start at zero; setItemData sets its range from the data.
        leftAxis.setStartAtZero(false);

        YAxis rightAxis = getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);

        Legend legend = getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        // A zero-size legend form keeps the legend from drawing a visible marker.
        legend.setFormSize(0);
        invalidate();
    }

    private int getFontSize(Context context, int size) {
        final DisplayMetrics metrics = new DisplayMetrics();
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Scales the size by screen height relative to 1280 pixels and truncates; for example 8 on
        // a 1920-pixel-high screen gives 12.
        return (int) ((float) size * metrics.heightPixels / 1280f);
    }

    public float getAverage() {
        // The library average can be NaN, and it is reported as 0 instead.
        if(Float.valueOf(getData().getAverage()).isNaN()) return 0;
        return getData().getAverage();
    }

    public float getYMMax() {
        return getData().getYMax();
    }

    public float getYMMin() {
        return getData().getYMin();
    }

    public void setLastItemData(float[] array){
        if(array == null || array.length <= 0){
            return;
        }
        // Only positive values enter sum, min, max and validCount. For example, {0, 60, 62}
        // gives min 60, max 62 and average 122/2 = 61.
        float sum = 0;
        float min = 0;
        float max = 0;
        int validCount = 0;
        for(int i = 0 ; i < array.length ; i++){
            float item = array[i];
            if(item > 0){
                if(validCount == 0){
                    min = item;
                    max = item;
                }
                ++validCount;
                sum +=item;
                min = Math.min(min, item);
                max = Math.max(max, item);
            }
        }
        lastYMMax = max;
        lastYMMin = min;

        // With no positive values validCount is 0, so this is 0f/0 = NaN and min and max stay 0;
        // getLasAverage turns the NaN into 0.
        lasAverage = sum / validCount;
    }


    public float getLasAverage() {
        if(Float.valueOf(lasAverage).isNaN()) return 0;
        return lasAverage;
    }

    public float getLastYMMax() {
        return lastYMMax;
    }

    public float getLastYMMin() {
        return lastYMMin;
    }

    /**
     * Text such as "2 / 3" for three values of which two were positive.
     */
    public String valid(){
        return validCount + " / " + count;
    }

    public void setItemData(float[] array, ArrayList<String> labels){
        clear();
        count = array.length;
        validCount = 0;

        float max = 0;
        float min = 0;

        ArrayList<Entry> arrayList = new ArrayList<>();
        ArrayList<Entry> finalArrayList = new ArrayList<>();

        for(int i = 0 ; i < array.length ; i++){
            float item = array[i];
            if(item > 0){
                // The first positive value seeds min and max, so zeros never pull the minimum
                // down; {0, 60, 62} gives min 60 and max 62.
                if(min == 0) min = item;
                if(max == 0) max = item;
                ++validCount;
                arrayList.add(new Entry(array[i], i));
                min = Math.min(min, array[i]);
                max = Math.max(max, array[i]);
            }
            // Every value, including non-positive ones, is kept here for the fallback dataset.
            finalArrayList.add(new Entry(array[i], i));
        }

        YAxis leftAxis = getAxisLeft();

        // Pads the range by 2 units each side: {0, 60, 62} gives an axis from 58 to 64, and all
        // non-positive input gives -2 to 2.
        leftAxis.setAxisMaxValue(max + 2);
        leftAxis.setAxisMinValue(min - 2);

        LineDataSet set1;

        // With no positive values the chart still gets a dataset, but with zero line width and
        // circle size, so nothing visible is drawn.
        if(arrayList.size() == 0){
            set1 = new LineDataSet(finalArrayList, "");
            set1.setLineWidth(0);
            set1.setCircleSize(0);
        }else {
            set1 = new LineDataSet(arrayList, "");
            set1.setLineWidth(2);
            set1.setCircleSize(3.5f);
        }
        set1.setDrawValues(false);
        set1.setDrawCubic(true);
        set1.setColor(Color.WHITE);
        set1.setCircleColor(Color.WHITE);
        set1.setCircleColorHole(Color.parseColor("#129BE1"));

        // Each entry's x-index i picks labels at position i as its axis label.
        setData(new LineData(labels, set1));
        // Animates the X axis over 500 ms and the Y axis over 1000 ms.
        animateXY(500, 1000);
        invalidate();
    }
}
