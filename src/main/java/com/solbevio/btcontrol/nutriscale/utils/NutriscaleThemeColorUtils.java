/*
 * Swaps one specific app colour for the nutrition scale's default theme colour.
 */
package com.solbevio.btcontrol.nutriscale.utils;

public class NutriscaleThemeColorUtils {
    //默认主题色
    public static final int DEFAULT_ROPE_THEME_COLOR = 0xFF4AD2AA;

    /**
     * 颜色（忽略透明度）为0x649CFD时替换为默认主题色，否则原样返回。
     */
    public static final int getNutriscaleThemeColor(int color) {
        // Alpha is masked off, so 0x80649CFD and 0xFF649CFD both return the default.
        int app_color = color & 0xFFFFFF;
        if (app_color == 0x649CFD) {
            return DEFAULT_ROPE_THEME_COLOR;
        }
        return color;
    }
}
