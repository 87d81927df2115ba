/*
 * Stand-in for Google Fit (play-services-fitness), which no registry serves: only the members this
 * app calls. A named field of a data type; every field the app writes holds a float.
 */
package com.google.android.gms.fitness.data;

public final class Field {

    /** Body weight in kilograms. */
    public static final Field FIELD_WEIGHT = new Field("weight");
    /** A percentage on the 0-100 scale. */
    public static final Field FIELD_PERCENTAGE = new Field("percentage");
    /** A volume in liters. */
    public static final Field FIELD_VOLUME = new Field("volume");

    private final String name;

    private Field(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name + "(f)";
    }
}
