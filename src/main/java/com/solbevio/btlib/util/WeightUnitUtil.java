package com.solbevio.btlib.util;

/**
 * Weight unit conversions to and from kilograms. Stone weights are written "stone:pound" with the
 * pounds to one decimal, e.g. "10:5.3" (1 st = 14 lb).
 */
public class WeightUnitUtil {

    private static final float LB_PER_KG = 2.2046226f;
    private static final float LB_PER_ST = 14f;
    private static final float JIN_PER_KG = 2f;

    private WeightUnitUtil() {
    }

    /**
     * "stone:pound" text (e.g. "10:5.3", unit letters are ignored) in kilograms; a text without ':'
     * is read as stones. Text without a number gives 0.
     */
    public static float ST2KG(String stlb) {
        if (stlb == null) {
            return 0f;
        }
        String[] parts = stlb.split(":");
        float stone = parseNumber(parts[0]);
        float pound = parts.length > 1 ? parseNumber(parts[1]) : 0f;
        boolean negative = stlb.trim().startsWith("-");
        float lb = stone * LB_PER_ST + pound;
        float kg = lb / LB_PER_KG;
        return negative ? -kg : kg;
    }

    /**
     * Kilograms as "stone:pound" text, pounds rounded to one decimal (65 kg gives "10:3.3").
     */
    public static String KG2ST(float kg) {
        boolean negative = kg < 0;
        long tenths = Math.round(Math.abs(kg) * LB_PER_KG * 10);
        long tenthsPerStone = (long) (LB_PER_ST * 10);
        long stone = tenths / tenthsPerStone;
        long poundTenths = tenths % tenthsPerStone;
        String text = stone + ":" + (poundTenths / 10) + "." + (poundTenths % 10);
        return negative ? "-" + text : text;
    }

    public static float LB2KG(float lb) {
        return lb / LB_PER_KG;
    }

    public static float JIN2KG(float jin) {
        return jin / JIN_PER_KG;
    }

    /**
     * The first decimal number in text (digits and one '.'), 0 when there is none.
     */
    private static float parseNumber(String text) {
        StringBuilder number = new StringBuilder();
        boolean dot = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                number.append(c);
            } else if ((c == '.' || c == ',') && !dot && number.length() > 0) {
                number.append('.');
                dot = true;
            } else if (number.length() > 0) {
                break;
            }
        }
        if (number.length() == 0) {
            return 0f;
        }
        try {
            return Float.parseFloat(number.toString());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
