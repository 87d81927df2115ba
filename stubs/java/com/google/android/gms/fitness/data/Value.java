/*
 * Stand-in for Google Fit (play-services-fitness), which no registry serves: only the members this
 * app calls. The value of one field of a data point.
 */
package com.google.android.gms.fitness.data;

public final class Value {

    private final Field field;
    private boolean set;
    private float floatValue;

    Value(Field field) {
        this.field = field;
    }

    public void setFloat(float value) {
        this.floatValue = value;
        this.set = true;
    }

    boolean isSet() {
        return set;
    }

    @Override
    public String toString() {
        return field + "=" + (set ? String.valueOf(floatValue) : "unset");
    }
}
