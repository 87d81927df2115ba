package com.solbevio.rope.utils;

/**
 * Colour of the rope screens, charts and home card.
 */
public class RopeThemeColorUtils {

    /**
     * The rope screens follow the skin: the colour is the skin's main colour, made opaque so that
     * charts and progress rings drawn with it are not see-through.
     */
    public static int getRopeThemeColor(int skinMainColor) {
        return skinMainColor | 0xFF000000;
    }
}
