/*
 * Three sleep stages, each mapped by getColor to a fixed ARGB colour int.
 */
package com.solbevio.wearable.model;

public enum SleepQuality {

    DEEP, LIGHT, AWAKE;

    public static int getColor(SleepQuality quality) {
        // A null quality returns the same colour as AWAKE, which also shares the default branch.
        if (quality == null) {
            return 0xffffdc67;
        }
        switch (quality) {
            case DEEP:
                return 0xff8b60eb;
            case LIGHT:
                return 0xffa9a7ff;
            case AWAKE:
            default:
                return 0xffffdc67;
        }
    }

}
