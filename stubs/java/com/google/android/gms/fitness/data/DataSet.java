/*
 * Stand-in for Google Fit (play-services-fitness), which no registry serves: only the members this
 * app calls. A list of points from one data source, built by the app and then inserted.
 */
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {

    private final DataSource dataSource;
    private final List<DataPoint> points = new ArrayList<>();

    private DataSet(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static DataSet create(DataSource dataSource) {
        if (dataSource == null) {
            throw new NullPointerException("Must specify a valid data source");
        }
        return new DataSet(dataSource);
    }

    /** A new point for this set's source; it is not in the set until {@link #add} is called. */
    public DataPoint createDataPoint() {
        return new DataPoint(dataSource);
    }

    public void add(DataPoint dataPoint) {
        if (dataPoint.dataSource() != dataSource) {
            throw new IllegalArgumentException("Data point's source " + dataPoint.dataSource()
                    + " does not match the data set's source " + dataSource);
        }
        if (dataPoint.timestampNanos() <= 0) {
            throw new IllegalArgumentException("Data point has no timestamp: " + dataPoint);
        }
        if (!dataPoint.allValuesSet()) {
            throw new IllegalArgumentException("Data point has unset values: " + dataPoint);
        }
        points.add(dataPoint);
    }

    @Override
    public String toString() {
        return "DataSet{" + dataSource + " " + points + "}";
    }
}
