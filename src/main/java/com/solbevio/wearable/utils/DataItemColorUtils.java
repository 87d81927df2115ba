/*
 * Fixed ARGB color ints that the card binders pass to each metric's chart, so every chart always
 * uses the same color.
 */
package com.solbevio.wearable.utils;

public class DataItemColorUtils {
    public static final int STEP_COLOR = 0xFF3AC8C8;
    public static final int SPORT_COLOR = 0xFF7491FF;
    public static final int CALORIES_COLOR = 0xFFFF6E87;
    public static final int HEART_RATE_COLOR = 0xFFF26A69;
    public static final int BLOOD_OX_COLOR = 0xFFE65BA2;
    public static final int BLOOD_SUGAR_COLOR = 0xFFE86F70;
    public static final int BLOOD_PRESSURE_COLOR = 0xFFF9B651;
}
