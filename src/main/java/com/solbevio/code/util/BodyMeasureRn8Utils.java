/*
 * Holds two parallel three-entry tables, a level string and a level color, indexed by the same
 * body-part fat level 0, 1 or 2.
 */
package com.solbevio.code.util;

import com.solbevio.code.R;

public class BodyMeasureRn8Utils {
    //0 减脂偏瘦 1 标准 2 超标

    private static int[] BODY_PART_FAT_LEVEL_NAMES = new int[]{
            R.string.slight_low_1,
            R.string.appropriate,
            R.string.andkey_reportHigh1
    };

    private static int[] BODY_PART_FAT_LEVEL_COLORS = new int[]{
            R.color.v2_level_color1,
            R.color.v2_level_color2,
            R.color.v2_level_color3
    };
}
