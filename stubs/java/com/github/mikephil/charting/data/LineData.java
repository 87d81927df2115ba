/*
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls, plus what the chart needs to draw them.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The x labels of a chart and the data set drawn against them. */
public class LineData {
    private final List<String> xVals;
    private final List<LineDataSet> dataSets = new ArrayList<>();

    public LineData(List<String> xVals, LineDataSet dataSet) {
        this.xVals = xVals != null ? new ArrayList<>(xVals) : new ArrayList<String>();
        if (dataSet != null) {
            dataSets.add(dataSet);
        }
    }

    public List<String> getXVals() {
        return Collections.unmodifiableList(xVals);
    }

    public int getXValCount() {
        return xVals.size();
    }

    public List<LineDataSet> getDataSets() {
        return Collections.unmodifiableList(dataSets);
    }

    public int getYValCount() {
        int count = 0;
        for (LineDataSet set : dataSets) {
            count += set.getYVals().size();
        }
        return count;
    }

    /** The smallest value of all entries, 0 with none. */
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            for (Entry e : set.getYVals()) {
                min = Math.min(min, e.getVal());
            }
        }
        return getYValCount() == 0 ? 0f : min;
    }

    /** The largest value of all entries, 0 with none. */
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            for (Entry e : set.getYVals()) {
                max = Math.max(max, e.getVal());
            }
        }
        return getYValCount() == 0 ? 0f : max;
    }

    /** The mean of all entry values; NaN with no entries. */
    public float getAverage() {
        float sum = 0f;
        for (LineDataSet set : dataSets) {
            for (Entry e : set.getYVals()) {
                sum += e.getVal();
            }
        }
        return sum / getYValCount();
    }
}
