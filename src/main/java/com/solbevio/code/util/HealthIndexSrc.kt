/*
 * Supplies localized labels for body-composition and wearable health indices. getDefDatas builds
 * the default list of seventeen body-composition entries, each pairing a label with a false flag,
 * a position number and its IndexType. getName maps a single IndexType to its label text. Both
 * read strings through the passed Context, so they return text in the current locale and need a
 * live Context. The two stay in step: each entry's label in the list is the same string resource
 * that getName returns for that entry's type.
 */
package com.solbevio.code.util

import android.content.Context
import com.solbevio.code.R
import com.solbevio.mode.HealthIndicesInfo
import com.solbevio.mode.IndexType

object HealthIndexSrc {
    /**
     * Returns a fresh mutable list on every call, so callers can reorder or toggle entries without
     * affecting later calls. Position numbers run from 1 to 17 in list order, e.g. BMI is second
     * with number 2 and LEAN_BODY_MASS is last with 17. Adding an entry means extending that
     * sequence and adding its label case to getName. The wearable types have labels in getName but
     * no entry here.
     */
    fun getDefDatas(context: Context): MutableList<HealthIndicesInfo> {
        return mutableListOf(
            HealthIndicesInfo(context.getString(R.string.weight), false, 1,IndexType.WEIGHT),
            HealthIndicesInfo(context.getString(R.string.bmi), false, 2,IndexType.BMI),
            HealthIndicesInfo(context.getString(R.string.axunge), false, 3, IndexType.BODY_FAT_PERCENTAGE),
            HealthIndicesInfo(context.getString(R.string.axunge_weight), false, 4,IndexType.BODY_FAT_WEIGHT),
            HealthIndicesInfo(context.getString(R.string.weight_MSL), false, 5,IndexType.SKELETAL_MUSCLE_RATE),
            HealthIndicesInfo(context.getString(R.string.weight_MSL_weight), false, 6,IndexType.SKELETAL_MUSCLE_WEIGHT),
            HealthIndicesInfo(context.getString(R.string.muscle), false, 7,IndexType.MUSCLE_RATE),
            HealthIndicesInfo(context.getString(R.string.muscle_weight), false, 8,IndexType.MUSCLE_WEIGHT),
            HealthIndicesInfo(context.getString(R.string.water), false, 9,IndexType.MOISTURE),
            HealthIndicesInfo(context.getString(R.string.report_WaterContent_tip), false, 10, IndexType.WATER_CONTENT),
            HealthIndicesInfo(context.getString(R.string.andkey_detailViscera), false, 11, IndexType.VISCERAL_FAT),
            HealthIndicesInfo(context.getString(R.string.bone_mass), false, 12, IndexType.BONE_MASS),
            HealthIndicesInfo(context.getString(R.string.metabolism), false, 13,IndexType.BASAL_METABOLISM),
            HealthIndicesInfo(context.getString(R.string.report_Protein_tip), false, 14,IndexType.PROTEIN),
            HealthIndicesInfo(context.getString(R.string.report_Obesity_tip), false, 15,IndexType.OBESITY),
            HealthIndicesInfo(context.getString(R.string.body_age), false, 16,IndexType.PHYSICAL_AGE),
            HealthIndicesInfo(context.getString(R.string.report_LeanBodyMass_tip), false, 17,IndexType.LEAN_BODY_MASS))
    }

    /**
     * Resolves the display label for one IndexType. Body-composition cases reuse the resources
     * from getDefDatas, and wearable cases add heart rate, sleep, step, consumption, blood and
     * sport labels.
     */
    fun getName(indexType: IndexType, context: Context): String {
        // Any type not listed here falls back to the weight label rather than failing, so a newly
        // added IndexType shows as weight until a case is added for it.
        return when (indexType) {
            IndexType.WEIGHT -> context.getString(R.string.weight)
            IndexType.BMI -> context.getString(R.string.bmi)
            IndexType.BODY_FAT_PERCENTAGE -> context.getString(R.string.axunge)
            IndexType.BODY_FAT_WEIGHT -> context.getString(R.string.axunge_weight)
            IndexType.SKELETAL_MUSCLE_RATE -> context.getString(R.string.weight_MSL)
            IndexType.SKELETAL_MUSCLE_WEIGHT -> context.getString(R.string.weight_MSL_weight)
            IndexType.MUSCLE_RATE -> context.getString(R.string.muscle)
            IndexType.MUSCLE_WEIGHT -> context.getString(R.string.muscle_weight)
            IndexType.MOISTURE -> context.getString(R.string.water)
            IndexType.WATER_CONTENT -> context.getString(R.string.report_WaterContent_tip)
            IndexType.VISCERAL_FAT -> context.getString(R.string.andkey_detailViscera)
            IndexType.BONE_MASS -> context.getString(R.string.bone_mass)
            IndexType.BASAL_METABOLISM -> context.getString(R.string.metabolism)
            IndexType.PROTEIN -> context.getString(R.string.report_Protein_tip)
            IndexType.OBESITY -> context.getString(R.string.report_Obesity_tip)
            IndexType.PHYSICAL_AGE -> context.getString(R.string.body_age)
            IndexType.LEAN_BODY_MASS -> context.getString(R.string.report_LeanBodyMass_tip)
            IndexType.WEARABLE_HEART -> context.getString(R.string.heart_rate)
            IndexType.WEARABLE_SLEEP -> context.getString(R.string.sleep)
            IndexType.WEARABLE_STEP -> context.getString(R.string.step)
            IndexType.WEARABLE_CONSUME -> context.getString(R.string.consumption)
            IndexType.WEARABLE_BLOOD_OX -> context.getString(R.string.blood_oxygen)
            IndexType.WEARABLE_BLOOD_SU -> context.getString(R.string.blood_sugar)
            IndexType.WEARABLE_BLOOD_PR -> context.getString(R.string.blood_pressure)
            IndexType.WEARABLE_SPORT -> context.getString(R.string.watch_sport)
            else -> context.getString(R.string.weight)
        }
    }
}
