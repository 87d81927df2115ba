/*
 * Shortens a long count by dividing it by the largest unit among G, M and K (powers of 1000) that
 * it exceeds nine times over and appending that letter; smaller values print as plain digits.
 */
package com.solbevio.code.util;

/**
 * 将较大的数值格式化为带 K/M/G 单位的简短形式
 */
public class NumFormatForShortUtils {
    public static float UNIT_K = 1000;
    public static float UNIT_M = UNIT_K * UNIT_K;
    public static float UNIT_G = UNIT_K * UNIT_K * UNIT_K;



    public static String format(long value) {
        float currentFloat = value;
        // The thresholds are nine units, not one: 9500 exceeds 9*UNIT_K and becomes getOne(9.5)
        // plus "K", while exactly 9000 does not and prints as "9000".
        if (currentFloat > 9 * UNIT_G) {
            return DecimalFormatUtils.getOne(currentFloat / UNIT_G) + "G";
        } else if (currentFloat > 9 * UNIT_M) {
            return DecimalFormatUtils.getOne(currentFloat / UNIT_M) + "M";
        } else if (currentFloat > 9 * UNIT_K) {
            return DecimalFormatUtils.getOne(currentFloat / UNIT_K) + "K";
        } else {
            return String.valueOf(value);
        }
    }
}
