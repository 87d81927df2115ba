/*
 * Converts a food quantity from one unit to another. Each unit is expressed as the gram weight of
 * 1000 of that unit through UnitUtil, and the quantity is scaled by the ratio of the two weights.
 */
package com.solbevio.btcontrol.nutriscale.utils;

import android.text.TextUtils;

import com.solbevio.btcontrol.nutriscale.connection.protocol.okok.UnitUtil;

import java.util.Objects;

/**
 * FoodUnitConvertUtils
 * description: 厨秤单位转换
 */
public class FoodUnitConvertUtils {

    private static final String TAG = "FoodUnitConvertUtils";


    /**
     * 单位转换
     *
     * @param oldUnit
     * @param newUnit
     * @param oldQuantity
     * @return
     */
    public static float calQuantityAfterUnitConvert(String oldUnit, String newUnit, float oldQuantity) {
        // Equal units return the quantity unchanged; both null also counts as equal.
        if (Objects.equals(oldUnit, newUnit)) {
            return oldQuantity;
        }
        // Both weights start at 1000, so any unit not matched below keeps the factor for 1000
        // grams.
        float oldUnitGrams = 1000f;
        float newUnitGrams = 1000f;
        // Only ml and oz change the divisor here; every other new unit keeps 1000.
        if (TextUtils.equals("ml", newUnit)) {
            newUnitGrams = UnitUtil.ml_w2g(newUnitGrams);
        } else if (TextUtils.equals("oz", newUnit)) {
            newUnitGrams = UnitUtil.oz2g(newUnitGrams);
        }

        if (TextUtils.equals("ml", oldUnit)) {
            oldUnitGrams = UnitUtil.ml_w2g(oldUnitGrams);
        } else if (TextUtils.equals("oz", oldUnit)) {
            oldUnitGrams = UnitUtil.oz2g(oldUnitGrams);
        } else if (TextUtils.equals("fl'oz", oldUnit)) {
            oldUnitGrams = UnitUtil.floz_w2g(oldUnitGrams);
        } else if (TextUtils.equals("kg", oldUnit)) {
            oldUnitGrams = UnitUtil.kg2g(oldUnitGrams);
        } else if (TextUtils.equals("lb", oldUnit)) {
            oldUnitGrams = UnitUtil.lb2g(oldUnitGrams);
        } else if (TextUtils.equals("lb:oz", oldUnit)) {
            // "lb:oz" uses the same oz factor as plain oz.
            oldUnitGrams = UnitUtil.oz2g(oldUnitGrams);
        } else if (TextUtils.equals("jin", oldUnit)) {
            oldUnitGrams = UnitUtil.jin2g(oldUnitGrams);
        }
        // 按对应的转化比例换算
        if (newUnitGrams > 0) {
            // Example: if UnitUtil gives G grams for 1000 oz and the new unit keeps 1000, then 2
            // oz becomes G times 2 divided by 1000.
            return oldUnitGrams * oldQuantity / newUnitGrams;
        }
        return oldQuantity;
    }
}
