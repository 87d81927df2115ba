/*
 * Stand-in for Google Fit (play-services-fitness), which no registry serves: only the members this
 * app calls. One reading: a timestamp and a value for each field of its source's data type.
 */
package com.google.android.gms.fitness.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {

    private final DataSource dataSource;
    private final Map<Field, Value> values = new LinkedHashMap<>();
    private long timestampNanos;

    DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
        for (Field field : dataSource.dataType().fields()) {
            values.put(field, new Value(field));
        }
    }

    public DataPoint setTimestamp(long timestamp, TimeUnit timeUnit) {
        this.timestampNanos = timeUnit.toNanos(timestamp);
        return this;
    }

    /** The value of one of this point's fields; a field its data type lacks is an error. */
    public Value getValue(Field field) {
        Value value = values.get(field);
        if (value == null) {
            throw new IllegalArgumentException(field + " not a field of " + dataSource.dataType());
        }
        return value;
    }

    DataSource dataSource() {
        return dataSource;
    }

    long timestampNanos() {
        return timestampNanos;
    }

    boolean allValuesSet() {
        for (Value value : values.values()) {
            if (!value.isSet()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "DataPoint{" + values.values() + " @" + timestampNanos + "ns}";
    }
}
