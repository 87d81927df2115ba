/*
 * Computes a daily water target in ml from body weight, sex or special stage, activity level and
 * weather. A base is picked by weight band and group, fixed offsets for activity and then weather
 * are added, and the result is truncated to Int.
 */
package com.solbevio.waterdrink.utils

import com.solbevio.waterdrink.model.TargetActionType

object TargetValueStr {
    fun getTargetValue(
        weight: Float,
        sexType: TargetActionType,
        specialSegmentValue: TargetActionType,
        dayActionType: TargetActionType,
        weatherType: TargetActionType
    ): Int {
        // 限定在30~300之间，仅用于选择区间
        val weightValue = (if (weight < 30) 30f else weight).run { if (this > 300) 300f else this }
        // The clamped value only picks the band, while the formulas use the raw weight: a 20 kg
        // man gets 20*(20-30)+1600 = 1400. At 50 kg both bands agree, e.g. 2000 for men.
        val weightValueBase: Float = if (30 <= weightValue && weightValue <= 50) {
            if (sexType == TargetActionType.MEN) 20 * (weight - 30) + 1600 else {
                when (specialSegmentValue) {
                    TargetActionType.PREGNANCY -> 20 * (weight - 30) + 1750
                    TargetActionType.LACTATION -> 20 * (weight - 30) + 2150
                    else -> 20 * (weight - 30) + 1450
                }
            }
        } else {
            if (sexType == TargetActionType.MEN) 10 * (weight - 50) + 2000 else {
                when (specialSegmentValue) {
                    TargetActionType.PREGNANCY -> 10 * (weight - 50) + 2150
                    TargetActionType.LACTATION -> 10 * (weight - 50) + 2550
                    else -> 10 * (weight - 50) + 1850
                }
            }
        }

        val weightValueProtected: Float = when (dayActionType) {
            TargetActionType.NO_SPORT -> weightValueBase - 300
            TargetActionType.MIDLE_SPORT -> weightValueBase + 300
            TargetActionType.LARGE_SPORT -> weightValueBase + 500
            else -> weightValueBase
        }

        // Example: a 60 kg woman with no special stage, MIDLE_SPORT and HORT gets 1850+100 = 1950,
        // then +300 = 2250, then +250 = 2500.
        val weightValueResult: Float = when (weatherType) {
            TargetActionType.VERY_HORT -> weightValueProtected + 500
            TargetActionType.HORT -> weightValueProtected + 250
            TargetActionType.CLOD -> weightValueProtected - 200
            else -> weightValueProtected
        }

        return weightValueResult.toInt()
    }
}
