/*
 * Converts between the fractional part of a food quantity, a display string and its decimal value,
 * using two parallel arrays where the string at index i stands for the float at index i. Index 0,
 * the dash, means no fraction and has the value 0. Callers can look up a string by index, a value
 * by string, or round a decimal to the nearest listed fraction, and getQuantityShowStr builds the
 * text shown next to a whole number.
 */
package com.solbevio.btcontrol.nutriscale.utils;

import android.text.TextUtils;

import com.solbevio.code.util.DecimalFormatUtils;

public class FoodPercentageQuantityUtils {

    /**
     * Must stay the same length and order as the values array, because every lookup shares one
     * index between the two arrays.
     */
    private static final String[] FOOD_PERCENTAGE_QUANTITY_CHARS = {"-", "\u215B", "\u00BC", "\u2153", "\u215C", "\u00BD", "\u215D", "\u2154", "\u00BE", "\u215E"};

    /**
     * Values must stay in ascending order: converDecimalToPercentage stops at the first value
     * larger than the fraction.
     */
    private static final float[] FOOD_PERCENTAGE_QUANTITIES_VALUES = {0.0f, 0.125f, 0.25f, 0.333f, 0.375f, 0.5f, 0.625f, 0.667f, 0.75f, 0.875f};

    /**
     * Takes an array index, not a percent; any index outside 0..9 returns an empty string.
     */
    public static String getPercentageChar(int percentage) {
        if (percentage >= 0 && percentage < FOOD_PERCENTAGE_QUANTITY_CHARS.length) {
            return FOOD_PERCENTAGE_QUANTITY_CHARS[percentage];
        }
        return "";
    }

    /**
     * An unknown or null string gives 0, the same result as the dash entry.
     */
    public static float getPercentageValue(String quantity) {
        int index = findCharIndex(quantity);
        if (index >= 0 && index < FOOD_PERCENTAGE_QUANTITIES_VALUES.length) {
            return FOOD_PERCENTAGE_QUANTITIES_VALUES[index];
        }
        return 0.0f;
    }

    private static int findCharIndex(String quantity) {
        for (int i = 0; i < FOOD_PERCENTAGE_QUANTITY_CHARS.length; i++) {
            if (TextUtils.equals(quantity, FOOD_PERCENTAGE_QUANTITY_CHARS[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the internal array itself, so a caller that writes into it changes every later
     * lookup.
     */
    public static String[] getPercentageList() {
        return FOOD_PERCENTAGE_QUANTITY_CHARS;
    }

    /**
     * Rounds the fractional part to the nearest listed value, and a tie goes to the lower one.
     * Example: 2.3 gives a fraction of about 0.3, the loop stops at 0.333, the distance back to
     * 0.25 is 0.05 and forward is 0.033, so index 3 is chosen. A fraction above 0.875, such as
     * 0.95, never breaks the loop and stays at index 9. A negative input such as -1.5 gives a
     * fraction of -0.5, stops at i=0 and returns the dash.
     */
    public static String converDecimalToPercentage(float decimal) {
        float fraction = decimal - (int) decimal;
        int index = 0;
        for (int i = 0; i < FOOD_PERCENTAGE_QUANTITIES_VALUES.length; i++) {
            float value = FOOD_PERCENTAGE_QUANTITIES_VALUES[i];
            if (fraction >= value) {
                index = i;
            } else {
                int preIndex = i - 1;
                if (preIndex >= 0) {
                    float disPre = fraction - FOOD_PERCENTAGE_QUANTITIES_VALUES[preIndex];
                    float disNext = value - fraction;
                    index = disPre <= disNext ? preIndex : i;
                }
                break;
            }
        }
        if (index >= 0 && index < FOOD_PERCENTAGE_QUANTITY_CHARS.length) {
            return FOOD_PERCENTAGE_QUANTITY_CHARS[index];
        } else {
            return FOOD_PERCENTAGE_QUANTITY_CHARS[0];
        }

    }

    /**
     * An empty unit or the dash means there is no fraction, so the whole number is formatted.
     * Otherwise the unit is a fraction string with the integer part put before it, and 0 is
     * omitted: 2.5 gives "2" plus the unit, 0.5 gives the unit alone. The float's own fraction is
     * ignored here.
     */
    public static String getQuantityShowStr(float quantity, String unit) {
        if (TextUtils.isEmpty(unit) || TextUtils.equals(unit, "-")) {
            return DecimalFormatUtils.formatAutoThreeFloatNum(quantity);
        }
        int value = (int) quantity;
        return (value > 0 ? String.valueOf(value) : "") + unit;
    }

}
