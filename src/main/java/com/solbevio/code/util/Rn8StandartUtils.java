package com.solbevio.code.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.solbevio.code.R;

/**
 * 八电极体脂秤分段（四肢、躯干）脂肪率的等级判定
 */
public class Rn8StandartUtils {

    //0 偏低 1 标准 2 偏高 (same names and colors as BodyMeasureRn8Utils)
    private static final int[] LEVEL_NAMES = new int[]{
            R.string.slight_low_1,
            R.string.appropriate,
            R.string.andkey_reportHigh1
    };

    private static final int[] LEVEL_COLORS = new int[]{
            R.color.v2_level_color1,
            R.color.v2_level_color2,
            R.color.v2_level_color3
    };

    /**
     * Level of one segment's fat percentage. The standard band is the whole-body fat percentage
     * band for the sex (1 male, otherwise female) and age from HowbodyPomeloStandardUtils
     * (for example 10-20 % for a man up to 39): below it is level 0, inside it level 1 and from
     * its upper bound on level 2. The same band applies to the trunk (isTrunk) and the limbs.
     * Only fat percentages have standards here, so isFat must be true.
     */
    public static Rn8Item getRn8Item(Context context, boolean isFat, float value, boolean isTrunk, int sex, int age) {
        if (!isFat) {
            throw new IllegalArgumentException("Rn8StandartUtils only rates segment fat percentages");
        }
        float[] range = HowbodyPomeloStandardUtils.getAxungeStandardRange(sex == 1 ? "男" : "女", age);
        float low = range[1];
        float high = range[2];
        int level;
        if (value < low) {
            level = 0;
        } else if (value < high) {
            level = 1;
        } else {
            level = 2;
        }
        return new Rn8Item(level, context.getString(LEVEL_NAMES[level]), ContextCompat.getColor(context, LEVEL_COLORS[level]));
    }
}
