/*
 * MET arithmetic for sports. Energy per minute follows the usual oxygen-cost formula:
 * kcal/min = MET * 3.5 ml/kg/min * weight (kg) / 200. A quantity is minutes for unit type 0 and
 * a number of repetitions for unit type 1; repetitions are counted as SECONDS_PER_REPETITION
 * seconds of activity each. The sex argument is accepted for the callers' signature; the formula
 * itself does not depend on it. MetLevel gives the MET used for a light, moderate or vigorous
 * effort.
 */
package com.solbevio.code.sport.model;

public class SportMetModel {

    /** Resting oxygen uptake in ml per kg per minute (one MET). */
    private static final float VO2_REST = 3.5f;
    /** Seconds of activity counted for one repetition of a "times" sport. */
    private static final float SECONDS_PER_REPETITION = 2f;

    private static final float MET_LOW = 3.0f;
    private static final float MET_MEDIUM = 5.0f;
    private static final float MET_HIGH = 8.0f;

    public enum MetLevel {
        Low, Medium, High
    }

    private SportMetModel() {
    }

    /**
     * The MET of an effort level. The bands are the same for both unit types, since a count is
     * turned into active minutes before the MET is applied.
     */
    public static float getMetOfLevel(MetLevel level, int type) {
        if (level == null) {
            return MET_MEDIUM;
        }
        switch (level) {
            case Low:
                return MET_LOW;
            case High:
                return MET_HIGH;
            case Medium:
            default:
                return MET_MEDIUM;
        }
    }

    /**
     * Calories burnt doing a sport of the given MET for the given quantity. For example MET 5,
     * 30 minutes at 60 kg gives 5 * 3.5 * 60 / 200 * 30 = 157.5 kcal. Returns 0 for a
     * non-positive MET, quantity or weight.
     */
    public static float calSportCalory(float met, float quantity, int type, float weight, int sex) {
        float minutes = toMinutes(quantity, type);
        if (met <= 0 || minutes <= 0 || weight <= 0) {
            return 0f;
        }
        return met * VO2_REST * weight / 200f * minutes;
    }

    /**
     * The MET that burns the given calories over the given quantity: the inverse of
     * calSportCalory. Returns 0 when the quantity or weight is not positive.
     */
    public static float calMetFromCalory(float calory, float quantity, int type, float weight, int sex) {
        float minutes = toMinutes(quantity, type);
        if (calory <= 0 || minutes <= 0 || weight <= 0) {
            return 0f;
        }
        return calory * 200f / (VO2_REST * weight * minutes);
    }

    private static float toMinutes(float quantity, int type) {
        if (type == 1) {
            return quantity * SECONDS_PER_REPETITION / 60f;
        }
        return quantity;
    }
}
