/*
 * Single enum used for the sex, spec, dayAction and weather fields of WaterTargetLocalBean.
 */
package com.solbevio.waterdrink.model

enum class TargetActionType {
    NONE, PREGNANCY, LACTATION, MEN, WOMEN,
    NO_SPORT, WEAK_SPORT, MIDLE_SPORT, LARGE_SPORT, VERY_HORT, HORT,
    HEALTH, CLOD, ML, US_OZ, UK_OZ,
}
